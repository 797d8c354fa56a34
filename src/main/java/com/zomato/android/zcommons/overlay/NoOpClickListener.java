/*
 * Click listener that ignores every click; setting it makes a view clickable so it consumes taps.
 */
package com.zomato.android.zcommons.overlay;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
    }
}
