/*
 * Jumps the comments list to its last row on click, and does nothing when there is no adapter or
 * it is empty.
 */
package com.application.zomato.gallery;

import android.view.View;

public final class CommentsScrollClickListener implements View.OnClickListener {
    public final ZPhotoCommentsLikes likes;

    public CommentsScrollClickListener(ZPhotoCommentsLikes likes) {
        this.likes = likes;
    }

    @Override
    public final void onClick(View v) {
        if (this.likes.commentsAdapter != null && this.likes.commentsAdapter.getCount() != 0) {
            // With 5 comments this selects index 4.
            this.likes.commentsList.setSelection(this.likes.commentsAdapter.getCount() - 1);
        }
    }
}
