package com.application.zomato;

/**
 * Binding property ids of the app. The bindings compare against literal ids; only _all (0, "every
 * property changed") is read by name.
 */
public class BR {
    public static final int _all = 0;
}
