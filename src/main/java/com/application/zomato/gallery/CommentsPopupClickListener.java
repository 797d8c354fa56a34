package com.application.zomato.gallery;

import android.view.View;

import com.application.zomato.R;

/**
 * Closes the comments and likes popup with an animation that collapses toward a point derived from
 * the tag button and screen size.
 */
public final class CommentsPopupClickListener implements View.OnClickListener {
    public final ZPhotoCommentsLikes likes;

    public CommentsPopupClickListener(ZPhotoCommentsLikes zPhotoCommentsLikes) {
        this.likes = zPhotoCommentsLikes;
    }

    @Override
    public final void onClick(View view) {
        // Target x is tagButtonX plus a fortieth of the width; target y is a tenth of the width
        // above the bottom edge, e.g. a 1080x1920 screen with tagButtonX 900 gives (927, 1812).
        likes.animateClose(likes.findViewById(R.id.gallery_comments_likes_root), likes.tagButtonX + (likes.screenWidth / 40), likes.screenHeight - (likes.screenWidth / 10));
    }
}
