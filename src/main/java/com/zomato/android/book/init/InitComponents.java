/*
 * Holds the three callbacks for CheckAvailabilityLauncher; launch reads errorCallback.
 */
package com.zomato.android.book.init;

public final class InitComponents {
    public CheckAvailabilityLauncher.ErrorCallback errorCallback;
    public CheckAvailabilityLauncher.InitCallback initCallback;
    public CheckAvailabilityLauncher.ResultCallback resultCallback;
}
