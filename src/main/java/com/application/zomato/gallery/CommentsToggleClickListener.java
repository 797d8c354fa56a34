/*
 * Switches the popup between its comments view and its likes view, with the comments container's
 * visibility deciding which way to go.
 */
package com.application.zomato.gallery;

import android.view.View;
import android.widget.ImageView;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;

public final class CommentsToggleClickListener implements View.OnClickListener {
    public final ZPhotoCommentsLikes likes;

    public CommentsToggleClickListener(ZPhotoCommentsLikes zRhCommentsLikes) {
        this.likes = zRhCommentsLikes;
    }

    @Override
    public final void onClick(View view) {
        // Comments showing means the tap switches to likes, so commentsVisible is cleared to let
        // other handlers such as the retry listener know which view is active.
        if (likes.findViewById(R.id.gallery_comments_container).getVisibility() == View.VISIBLE) {
            likes.commentsVisible = false;
            ((ImageView) likes.findViewById(R.id.arrow_down)).setImageDrawable(ResourceHelper.getDrawable(R.drawable.pointer));
            // The adapter is refilled only when likers has entries; a null or empty list leaves
            // the adapter's previous users in place.
            if (likes.likers != null && !likes.likers.isEmpty()) {
                ZPhotoCommentsLikes.LikesAdapter adapter = likes.likesAdapter;
                adapter.users = likes.likers;
                adapter.notifyDataSetChanged();
            }
            // true opens the likes panel; the branch below passes false when comments were hidden.
            likes.toggleLikesPanel(true);
            return;
        }
        ((ImageView) likes.findViewById(R.id.arrow_down)).setImageDrawable(ResourceHelper.getDrawable(R.drawable.pointer));
        likes.toggleLikesPanel(false);
    }
}
