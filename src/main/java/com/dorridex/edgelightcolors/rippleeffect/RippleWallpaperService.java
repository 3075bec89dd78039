package com.dorridex.edgelightcolors.rippleeffect;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

/**
 * The ripple live wallpaper: hosts RippleEffectListener on libGDX's Android backend.
 */
public class RippleWallpaperService extends AndroidLiveWallpaperService {

    @Override
    public void onCreateApplication() {
        // Uses libGDX's default Android settings.
        initialize(new RippleEffectListener(this), new AndroidApplicationConfiguration());
    }
}
