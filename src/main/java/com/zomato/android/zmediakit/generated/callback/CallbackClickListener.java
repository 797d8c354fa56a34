/*
 * Forwards a view's click to a shared ClickCallback along with the viewId fixed at construction,
 * so one callback can serve many views and tell them apart by that id.
 */
package com.zomato.android.zmediakit.generated.callback;

import android.view.View;

public final class CallbackClickListener implements android.view.View.OnClickListener {
    public final ClickCallback callback;
    public final int viewId;
    public CallbackClickListener(ClickCallback clickCallback, int viewId) {

        callback = clickCallback;
        this.viewId = viewId;
    }

    @Override
    public final void onClick(android.view.View view) {
        callback._internalCallbackOnClick(viewId, view);
    }
    public interface ClickCallback {

        void _internalCallbackOnClick(int viewId, View view);
    }
}
