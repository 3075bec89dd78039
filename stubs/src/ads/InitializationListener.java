package ads;

/**
 * Stand-in for the CAS ads SDK's callback that reports a finished initialisation.
 */
public interface InitializationListener {
    void onInitialized(AdManager manager);
}
