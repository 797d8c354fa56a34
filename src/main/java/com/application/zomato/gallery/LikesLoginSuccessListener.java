/*
 * Closes the comments and likes screen once the user has logged in.
 */
package com.application.zomato.gallery;

import com.zomato.android.zcommons.baseinterface.LoginListener;

public final class LikesLoginSuccessListener implements LoginListener {
    public final ZPhotoCommentsLikes likes;

    public LikesLoginSuccessListener(ZPhotoCommentsLikes zRhCommentsLikes) {
        this.likes = zRhCommentsLikes;
    }

    @Override
    public final void userHasLoggedIn() {
        // Finishing drops the screen's state, so nothing here is reloaded after login.
        likes.finish();
    }
}
