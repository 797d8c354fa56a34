/*
 * Loads the next page of likes when the likes list is scrolled to its bottom, at most one request
 * at a time.
 */
package com.application.zomato.gallery;

import android.view.View;
import android.widget.AbsListView;

import com.application.zomato.R;

public final class GalleryScrollListener implements AbsListView.OnScrollListener {
    public final ZPhotoCommentsLikes likes;
    public final String pageKey;

    public GalleryScrollListener(ZPhotoCommentsLikes zRhCommentsLikes, String pageKey) {
        this.likes = zRhCommentsLikes;
        this.pageKey = pageKey;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The bottom is reached when the first visible row equals total minus visible, e.g. 20
        // rows with 8 visible gives first row 12; likers must be non-null, since isEmpty is called
        // directly.
        if (!likes.likers.isEmpty() && likes.isLoading == 0 && firstVisibleItem == totalItemCount - visibleItemCount) {
            // A visible retry text means the last load failed and waits for RetryClickListener; no
            // auto-load is triggered while fewer likers are loaded than the total count.
            if (likes.footerView.findViewById(R.id.footer_retry_text).getVisibility() == View.GONE && likes.likers.size() < likes.totalLikesCount) {
                // Set before loading so further scroll events cannot start a second request while
                // this one runs.
                likes.isLoading = 1;
                ZPhotoCommentsLikes.loadMoreLikes(likes, new String[]{pageKey});
            }
        }
    }
}
