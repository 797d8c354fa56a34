package com.zomato.library.mediakit.generated.callback;

import android.view.View;

/**
 * Data-binding click callback of this module's bindings: a click is passed to the binding with the
 * source id the callback was built with.
 */
public final class ClickCallback implements View.OnClickListener {
    public interface ClickCallbackListener {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    public final ClickCallbackListener listener;
    public final int sourceId;

    public ClickCallback(ClickCallbackListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }
}
