/*
 * Base type for the entries in the shared list. It records the object an entry was created for, so
 * that registration and removal can compare by identity.
 */
package com.library.zomato.ordering.loginless;

abstract class UserLoggedInCallBackObject implements UserLoggedInCallBack {
    private final Object listener;
    public UserLoggedInCallBackObject(Object listener) {
        this.listener = listener;
    }
    public Object getListener() {
        return listener;
    }

    public abstract void userHasLoggedIn();

    public abstract UserLoggedInAction getUserLoggedInAction();
}
