/*
 * Forwards each click to the handler along with the callbackId fixed at construction, so one
 * handler can serve many views and tell them apart by id.
 */
package com.application.zomato.generated.callback;

import android.view.View;

public final class CallbackClickListener
        implements View.OnClickListener {

    public final ClickCallback handler;
    public final int callbackId;

    public CallbackClickListener(ClickCallback handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public final void onClick(View v) {
        handler._internalCallbackOnClick(callbackId, v);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int callbackId, View view);
    }
}
