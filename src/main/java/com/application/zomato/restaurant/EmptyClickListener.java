/*
 * Ignores every click; setting it makes a view clickable, swallowing taps.
 */
package com.application.zomato.restaurant;

import android.view.View;

public final class EmptyClickListener implements android.view.View.OnClickListener
{
    @Override
    public final void onClick(View view) {
    }
}
