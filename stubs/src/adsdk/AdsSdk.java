package adsdk;

import com.cleveradssolutions.internal.impl.a_2;

/**
 * Stand-in for the CAS ads SDK's entry point: its shared settings.
 */
public class AdsSdk {
    public static final a_2 settings = new a_2();
}
