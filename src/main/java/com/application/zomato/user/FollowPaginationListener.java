/*
 * Asks for the next page of a UserFollowFragment list as the user scrolls, through the pager held
 * by the fragment's presenter, and shows the adapter's footer while it loads. When there is no
 * network or no page left, it hides the footer and steps the scroll listener's state back.
 */
package com.application.zomato.user;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.helpers.EndlessScrollListener;

public final class FollowPaginationListener extends EndlessScrollListener {
    public final UserFollowFragment fragment;

    public FollowPaginationListener(UserFollowFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager, 9);
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(int page, RecyclerView recyclerView) {
        if (NetworkUtils.isNetworkConnected(fragment.getContext())) {
            FollowListPresenter presenter = fragment.presenter;
            if (presenter.state.hasNextPage()) {
                presenter.state.loadNextPage();
                ((UserFollowFragment) presenter.view).adapter.setFooterVisible(true);
            } else {
                UserFollowFragment followView = (UserFollowFragment) presenter.view;
                followView.adapter.setFooterVisible(false);
                EndlessScrollListener listener = followView.scrollListener;
                listener.loading = false;
                // No page is fetched on this path, so loading is reset and currentPage is stepped
                // back by one.
                listener.currentPage -= 1;
            }
        } else {
            // Offline gets the same rollback as the case with no page left.
            fragment.adapter.setFooterVisible(false);
            EndlessScrollListener listener = fragment.scrollListener;
            listener.loading = false;
            listener.currentPage -= 1;
        }
    }
}
