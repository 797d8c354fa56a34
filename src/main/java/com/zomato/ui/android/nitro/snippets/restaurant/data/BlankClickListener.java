/*
 * Click listener whose onClick ignores the view, so a tap has no effect.
 */
package com.zomato.ui.android.nitro.snippets.restaurant.data;

import android.view.View;

public final class BlankClickListener implements View.OnClickListener {
    public BlankClickListener() {}

    @Override
    public final void onClick(View it) {

    }
}
