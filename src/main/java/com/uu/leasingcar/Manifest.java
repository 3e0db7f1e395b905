/*
 * Holds the custom permission name string used for JPush message delivery.
 */
package com.uu.leasingcar;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.uu.leasingcar.permission.JPUSH_MESSAGE";
    }
}
