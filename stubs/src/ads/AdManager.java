package ads;

/**
 * Stand-in for the CAS ads SDK's manager: the initialised SDK, which the app only keeps.
 */
public class AdManager {
}
