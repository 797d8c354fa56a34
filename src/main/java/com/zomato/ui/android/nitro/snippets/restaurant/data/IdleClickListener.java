/*
 * No-op click listener: onClick receives the tapped view and returns at once.
 */
package com.zomato.ui.android.nitro.snippets.restaurant.data;

import android.view.View;

public final class IdleClickListener implements View.OnClickListener {
    public IdleClickListener() {}

    @Override
    public final void onClick(View it) {

    }
}
