/*
 * Adapts View.OnClickListener to a single ClickTarget method, passing the fixed callbackId given
 * at construction so that one target can serve many views and tell them apart.
 */
package com.zomato.restaurantkit.generated.callback;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
    public final ClickTarget listener;
    public final int callbackId;

    public CallbackClickListener(ClickTarget listener, int callbackId){
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public final void onClick(View view) {
        listener._internalCallbackOnClick(this.callbackId, view);
    }

    public interface ClickTarget {
        void _internalCallbackOnClick(int callbackId, View view);
    }
}
