/*
 * Wraps a container that holds a progress view and a no-content view, looked up by id once in the
 * constructor, and switches which of the two shows. Showing either one hides the other, while
 * hiding one leaves the other as it was.
 */
package com.zomato.ui.android.emptyStates;

import android.view.View;

import com.application.zomato.R;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public final class EmptyStateViews {

    public View container;
    public ZProgressView progressView;
    public NoContentView noContentView;

    public EmptyStateViews(View container) {
        this.container = container;
        progressView = (ZProgressView) container.findViewById(R.id.progress_view);
        noContentView = (NoContentView) container.findViewById(R.id.no_content_view);
    }

    public void setContainerVisible(boolean show) {
        container.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setNoContentVisible(boolean show) {
        if (show) {
            progressView.setVisibility(View.GONE);
            noContentView.setVisibility(View.VISIBLE);
            // The type is chosen again on each show: 1 when a network connection is present and 0
            // otherwise, so the view reflects the connection at the moment it appears.
            if (NetworkUtils.isNetworkConnected(noContentView.getContext())) {
                noContentView.setNoContentViewType(1);
            } else {
                noContentView.setNoContentViewType(0);
            }
        } else {
            noContentView.setVisibility(View.GONE);
        }
    }

    public void setProgressVisible(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            noContentView.setVisibility(View.GONE);
        }
    }

}
