/*
 * Restarts the bookmarks load from the first page when the retry view is clicked, but only while
 * the network is connected; clicks while offline do nothing.
 */
package com.application.zomato.user.bookmarks;

import android.view.View;

import com.zomato.commons.network.utils.NetworkUtils;

public final class RetryClickListener implements View.OnClickListener {

    public final BookmarksViewModel viewModel;

    public RetryClickListener(BookmarksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view) {
        if (NetworkUtils.isNetworkConnected()) viewModel.repository.refresh();
    }
}
