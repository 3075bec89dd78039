package ads;

/**
 * Stand-in for the CAS ads SDK's ad formats; each has one bit of the enabled-formats mask.
 */
public enum AdFormat {
    Interstitial, Rewarded, AppOpen;

    public int toMask() {
        return 1 << ordinal();
    }
}
