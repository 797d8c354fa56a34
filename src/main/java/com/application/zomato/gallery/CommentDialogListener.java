/*
 * Handles the two buttons of a comment-deletion dialog. Negative cancels the dialog. Positive
 * flags the comment as being edited, starts UploadManager.DeleteCommentTask on the shared thread
 * pool, then dismisses.
 */
package com.application.zomato.gallery;

import android.content.Context;
import android.os.AsyncTask;

import com.application.zomato.upload.UploadManager;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;
import com.zomato.zdatakit.restaurantModals.ZComment;

public final class CommentDialogListener implements CustomDialog.DialogActionListener {
    public final ZComment comment;
    public final int photoId;
    public final String text;
    public final int uid;

    public CommentDialogListener(ZComment comment, String text, int photoId, int uid) {
        this.comment = comment;
        this.text = text;
        this.photoId = photoId;
        this.uid = uid;
    }

    @Override
    public final void onNegativeClick(CustomDialog dialog) {
        dialog.cancel();
    }

    @Override
    public final void onPositiveClick(CustomDialog dialog) {
        // The flag is set before the background task starts, so the comment is marked while the
        // request is in flight.
        this.comment.setEditCommentRunning(true);
        Context context = UploadManager.appContext;
        // Four string arguments in fixed order: comment text, photo id, the type "photo_comment",
        // and uid.
        new UploadManager.DeleteCommentTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"" + this.text, this.photoId + "", "photo_comment", this.uid + ""});
        dialog.dismiss();
    }
}
