/*
 * Holds the bridge version string as a compile-time constant.
 */
package com.ixnora.bridge;

public class Version {
    public static final String VER = "2.1.1_03";

}
