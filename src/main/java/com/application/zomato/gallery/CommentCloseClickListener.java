/*
 * Closes the comments screen on tap by running its back handling, then hides the soft keyboard
 * that the comment field may have opened.
 */
package com.application.zomato.gallery;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.application.zomato.R;

public final class CommentCloseClickListener implements View.OnClickListener {
    public final ZPhotoCommentsLikes likes;

    public CommentCloseClickListener(ZPhotoCommentsLikes galleryCommentsLikes) {
        this.likes = galleryCommentsLikes;
    }

    @Override
    public final void onClick(View view) {
        // Back handling runs first, so the screen closes even if hiding the keyboard fails.
        likes.onBackPressed();
        // Any exception from the service lookup or the field lookup is swallowed, so this step can
        // never undo or block the close.
        try {
            InputMethodManager imm = (InputMethodManager) likes.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The comment field's window token selects which window's keyboard to hide; 0 requests
            // no extra flags.
            imm.hideSoftInputFromWindow(likes.findViewById(R.id.view_edit_comment_text).getWindowToken(), 0);
        } catch (Exception e) {
        }
    }
}
