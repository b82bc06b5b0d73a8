// Replacement of the SG SDK (com.soul.sdk), which no registry serves: array helpers.
package com.soul.sdk.utils;

public class Arrays {

    public static boolean contain(String[] array, String value) {
        for (String item : array) {
            if (item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
