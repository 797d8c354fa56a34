package com.zomato.ui.android.beacon;

import android.app.Application;

/**
 * Holder for the Application instance.
 */
public final class BeaconApplicationHolder {
    /**
     * Null until some caller assigns it; read it only after that.
     */
    public static Application application;

}
