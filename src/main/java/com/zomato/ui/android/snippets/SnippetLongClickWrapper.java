/*
 * Adapts a ViewClickListener to a long-click listener that forwards the view and returns true,
 * marking every long press as consumed.
 */
package com.zomato.ui.android.snippets;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener;

public final class SnippetLongClickWrapper implements View.OnLongClickListener {

    public final ViewClickListener listener;

    public SnippetLongClickWrapper(final ViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onLongClick(View v) {
        listener.onClick(v);
        return true;
    }
}
