package listeners;

import com.dorridex.edgelightcolors.ui.SplashActivity;

import ads.AdManager;
import ads.InitializationListener;

/**
 * Opens the main screen once the ads SDK reports that it is initialised.
 */
public class AdsInitListener implements InitializationListener {

    private final SplashActivity activity;

    /**
     * Holds the splash so the callback, whenever it arrives, can open the main screen from it.
     */
    public AdsInitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitialized(AdManager manager) {
        activity.launchMainActivity();
    }
}
