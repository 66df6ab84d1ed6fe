/*
 * Exposes the package's C2D_MESSAGE permission name as a string constant.
 */
package com.lorvilix.gcm;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.lorvilix.gcm.permission.C2D_MESSAGE";
    }
}
