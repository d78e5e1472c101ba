/*
 * Exposes the package-scoped C2D_MESSAGE permission name as a string constant.
 */
package com.norretix.candy.holic;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.norretix.candy.holic.permission.C2D_MESSAGE";
    }
}
