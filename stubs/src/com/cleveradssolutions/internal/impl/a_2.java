package com.cleveradssolutions.internal.impl;

/**
 * Stand-in for the CAS ads SDK's settings object; the app changes none of them.
 */
public class a_2 {
}
