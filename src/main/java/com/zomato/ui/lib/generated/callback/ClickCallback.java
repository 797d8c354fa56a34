package com.zomato.ui.lib.generated.callback;

import android.view.View;

/**
 * Click listener of the ui-lib bindings: hands every click to the binding together with the
 * source id fixed at construction, so the binding can tell which view was clicked.
 */
public final class ClickCallback implements View.OnClickListener {
    public interface ClickListener {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    public final ClickListener listener;
    public final int sourceId;

    public ClickCallback(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }
}
