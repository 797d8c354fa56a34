/*
 * Finds the progress view and the no-content view inside a given root view once, when constructed,
 * and switches between them. showNoContent(true) hides the progress view and shows the no-content
 * view, picking its type from the current network state. showNoContent(false) only hides the
 * no-content view.
 */
package com.library.zomato.chat.ui;

import android.view.View;

import com.application.zomato.R;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public final class ChatStateView {
    public ZProgressView progressView;
    public View rootView;
    public NoContentView noContentView;

    public ChatStateView(View view) {
        this.rootView = view;
        this.progressView = (ZProgressView) view.findViewById(R.id.progress_view);
        this.noContentView = (NoContentView) view.findViewById(R.id.no_content_view);
    }

    public final void showNoContent(boolean show) {
        if (show) {
            this.progressView.setVisibility(View.GONE);
            this.noContentView.setVisibility(View.VISIBLE);
            // Type 1 is used when a network connection is present and type 0 when it is not. The
            // state is checked on every call, so a later call can switch the type.
            if (NetworkUtils.isNetworkConnected(this.rootView.getContext())) {
                this.noContentView.setNoContentViewType(1);
            } else {
                this.noContentView.setNoContentViewType(0);
            }
        } else {
            // The progress view is left as it is here; showing it again is up to the caller.
            this.noContentView.setVisibility(View.GONE);
        }
    }
}
