/*
 * Holds the app-specific C2D_MESSAGE permission name as a constant.
 */
package com.jalsalio.raigadmedicalassociation;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.jalsalio.raigadmedicalassociation.C2D_MESSAGE";
    }
}
