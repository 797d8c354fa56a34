/*
 * A single no-argument hook that callers fire with no input and no result.
 */
package com.zomato.ui.android.utils.zcaller;

public interface Callback {
    void invoke();
}
