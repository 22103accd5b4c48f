/*
 * Holds one shared string constant, the key text for a host URI.
 */
package com.lordator.android.auth;

public class Constants {
    public static final String HOST_URI = "host-uri";
}
