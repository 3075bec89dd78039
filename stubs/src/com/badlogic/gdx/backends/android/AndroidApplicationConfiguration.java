package com.badlogic.gdx.backends.android;

/**
 * Stand-in for libGDX's Android backend configuration; the defaults are all the app asks for.
 */
public class AndroidApplicationConfiguration {
}
