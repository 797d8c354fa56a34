/*
 * Retries loading more likes after a failed page load, from the list footer.
 */
package com.application.zomato.gallery;

import android.view.View;

import com.application.zomato.R;

public final class RetryClickListener implements View.OnClickListener {
    public final ZPhotoCommentsLikes likes;
    public final String pageKey;

    public RetryClickListener(ZPhotoCommentsLikes zRhCommentsLikes, String pageKey) {
        this.likes = zRhCommentsLikes;
        this.pageKey = pageKey;
    }

    @Override
    public final void onClick(View view) {
        // The retry text must be hidden: GalleryScrollListener auto-loads only while it is gone,
        // so this also re-enables loading on scroll.
        likes.footerView.findViewById(R.id.footer_retry_text).setVisibility(View.GONE);
        likes.footerView.findViewById(R.id.footer_progress_bar_small).setVisibility(View.VISIBLE);
        // Loads directly without checking isLoading or the total count.
        ZPhotoCommentsLikes.loadMoreLikes(likes, new String[]{pageKey});
    }
}
