/*
 * Dialog dismiss listener that ignores the dismissal.
 */
package com.application.zomato.gallery;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {

    }
}
