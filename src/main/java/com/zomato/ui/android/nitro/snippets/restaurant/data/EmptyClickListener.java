/*
 * Listener that accepts a click and does nothing with it or its view.
 */
package com.zomato.ui.android.nitro.snippets.restaurant.data;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener() {}

    @Override
    public final void onClick(View it) {

    }
}
