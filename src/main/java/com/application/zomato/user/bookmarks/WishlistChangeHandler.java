/*
 * Carries the view model so the repository's upload handler can reach its adapter after a bookmark
 * change.
 */
package com.application.zomato.user.bookmarks;

public final class WishlistChangeHandler implements BookmarksRepository.WishlistChangeListener {

    public final BookmarksViewModel viewModel;

    public WishlistChangeHandler(BookmarksViewModel viewModel) {
        this.viewModel = viewModel;

    }
}
