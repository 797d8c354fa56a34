/*
 * Retries loading the popup's content after an error by swapping the no-content layout for a full
 * progress view and restarting the request.
 */
package com.application.zomato.gallery;

import android.os.AsyncTask;
import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.data.interfaces.ClickListener;

public final class LikesRetryClickListener implements ClickListener {
    public final ZPhotoCommentsLikes likes;

    public LikesRetryClickListener(ZPhotoCommentsLikes galleryCommentsLikes) {
        this.likes = galleryCommentsLikes;
    }

    @Override
    public final void onClick(View view) {
        // The error layout is hidden before the reload, so a second tap cannot stack requests from
        // the same error state.
        likes.findViewById(R.id.no_content_layout).setVisibility(View.GONE);
        likes.findViewById(R.id.likes_full_progress_container).setVisibility(View.VISIBLE);
        // commentsVisible picks the request: the likes task on the shared thread pool with
        // taskArgument, 1402 and "PHOTO_COMMENT", or a comments reload for the current photo id.
        if(likes.commentsVisible) {
            likes.new CommentLikesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, likes.taskArgument, 1402, "PHOTO_COMMENT");
        } else {
            likes.loadComments(likes.photo.getId());
        }
    }
}
