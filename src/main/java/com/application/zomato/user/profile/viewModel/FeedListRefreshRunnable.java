/*
 * Runnable that asks the repository of its owner's outer view model to load the next page; each
 * run requests one more page.
 */
package com.application.zomato.user.profile.viewModel;

public final class FeedListRefreshRunnable implements Runnable {
    public final FeedListFragmentViewModel.LoadMoreListener owner;

    public FeedListRefreshRunnable(FeedListFragmentViewModel.LoadMoreListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.outer.repository.loadNextPage();
    }
}
