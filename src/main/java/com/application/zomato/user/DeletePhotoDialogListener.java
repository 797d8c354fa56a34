/*
 * Handles the two buttons of the remove-picture confirmation dialog. Cancel only dismisses the
 * dialog, while confirm dismisses it, starts the profile-picture removal task on AsyncTask's
 * shared thread pool and shows the activity's binding container.
 */
package com.application.zomato.user;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.application.zomato.upload.UploadManager;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;

public final class DeletePhotoDialogListener implements CustomDialog.DialogActionListener {
    public final EditProfileActivity activity;

    public DeletePhotoDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNegativeClick(CustomDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final void onPositiveClick(CustomDialog dialog) {
        dialog.dismiss();
        Context context = UploadManager.appContext;
        // Removes the profile photo in the background
        new UploadManager.RemoveProfilePictureTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        // The container is made visible as soon as the task has been started, without waiting for
        // the removal to finish.
        activity.binding.container.setVisibility(View.VISIBLE);
    }
}
