package com.jalsalio.raigadmedicalassociation;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
