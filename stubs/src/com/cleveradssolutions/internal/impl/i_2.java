package com.cleveradssolutions.internal.impl;

import android.os.Handler;

import com.cleveradssolutions.internal.services.r_2;

import ads.AdManager;
import ads.InitializationListener;

/**
 * Stand-in for the CAS ads SDK's manager builder: c is the app id, e the mask of enabled formats,
 * b the listener told when initialisation is done and d the test-mode flag. a() builds the
 * manager and reports it initialised on the main thread, as the SDK does once its network
 * adapters are ready.
 */
public class i_2 {
    public String c;
    public int e;
    public InitializationListener b;
    public boolean d;

    public AdManager a(r_2 context) {
        final AdManager manager = new AdManager();
        final InitializationListener listener = b;
        if (listener != null) {
            new Handler(context.context.getMainLooper()).post(() -> listener.onInitialized(manager));
        }
        return manager;
    }
}
