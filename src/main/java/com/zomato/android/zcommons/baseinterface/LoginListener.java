/*
 * Callback run when a user login is reported to the registered callbacks.
 */
package com.zomato.android.zcommons.baseinterface;

public interface LoginListener {
    void userHasLoggedIn();
}
