/*
 * Callback with one no-argument method, signalled when some work completes.
 */
package com.application.zomato.main;

public interface MainCallback {
    void onComplete();
}
