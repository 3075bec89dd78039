package com.cleveradssolutions.internal.services;

import android.content.Context;

/**
 * Stand-in for the CAS ads SDK's holder of the context it is built with.
 */
public class r_2 {

    public final Context context;

    private r_2(Context context) {
        this.context = context;
    }

    public static r_2 a(Context context) {
        return new r_2(context.getApplicationContext());
    }
}
