/*
 * Static helpers that store and read single string or integer values in the default
 * SharedPreferences, keyed by the text argument.
 */
package com.dorridex.edgelightcolors.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Utility {

    Context mContext;

    public Utility(Context context){
        this.mContext = context;
    }

    /**
     * apply updates the in-memory store at once and writes to disk in the background, so an
     * immediate read sees the new value.
     */
    public static void setPrefString(Context context, String text, String value) {
        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(text, value);
        editor.apply();
    }

    /**
     * A null value throws NullPointerException when unboxed for putInt.
     */
    public static void setPrefInteger(Context context, String text, Integer value) {
        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(text, value);
        editor.apply();
    }

    public static String getPrefString(Context context, String text) {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key returns "", which looks the same as a stored empty string.
        return sharedPreferences.getString(text, "");
    }

    public static Integer getPrefInteger(Context context, String text) {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key returns 0; a key holding a non-int value throws ClassCastException.
        return sharedPreferences.getInt(text, 0);
    }

}
