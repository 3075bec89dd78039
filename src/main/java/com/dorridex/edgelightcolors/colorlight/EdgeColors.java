package com.dorridex.edgelightcolors.colorlight;

import android.app.Application;
import android.content.Context;

/**
 * The application; keeps its context for code that has no other, such as the ad loads.
 */
public class EdgeColors extends Application {

    /**
     * Null until onCreate has run; set from the application, so it outlives any activity.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
