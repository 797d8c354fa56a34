/*
 * Adapts a ViewClickListener to View.OnClickListener by forwarding each click with its view; the
 * listener must be non-null when a click arrives.
 */
package com.zomato.ui.android.snippets;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

public final class SnippetClickWrapper implements View.OnClickListener {

    public final ViewClickListener listener;

    public SnippetClickWrapper(final ViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(final View view) {
        listener.onClick(view);
    }
}
