/*
 * Click listener that ignores every click.
 */
package com.application.zomato.gallery;

import android.view.View;

public final class NoOpSecondaryClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        //Nothing to do
    }
}
