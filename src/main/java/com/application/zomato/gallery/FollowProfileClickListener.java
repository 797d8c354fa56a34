/*
 * Opens the profile of a user from the photo likes list when that entry is tapped, and tags the
 * launch with the source photo_likes_comments_page.
 */
package com.application.zomato.gallery;

import android.content.Intent;
import android.view.View;

import com.application.zomato.user.profile.views.UserProfileActivity;
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickListener;
import com.zomato.zdatakit.userModals.Follow;

public final class FollowProfileClickListener implements SnippetClickListener {
    public final ZPhotoCommentsLikes.LikesAdapter holder;
    public final Follow follow;

    public FollowProfileClickListener(ZPhotoCommentsLikes.LikesAdapter holder, Follow follow) {
        this.holder = holder;
        this.follow = follow;
    }

    public final void onClick(View view) {
        int userId = follow.get_id();
        // Ids of 0 or below open nothing.
        if (userId > 0) {
            Intent intent = new Intent(holder.likes.activity, UserProfileActivity.class);
            intent.putExtra("USERID", userId);
            intent.putExtra("source", "photo_likes_comments_page");
            holder.likes.startActivity(intent);
        }
    }
}
