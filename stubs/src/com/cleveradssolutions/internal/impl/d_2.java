package com.cleveradssolutions.internal.impl;

/**
 * Stand-in for the CAS ads SDK's ad helper type, which the app only declares.
 */
public class d_2 {
}
