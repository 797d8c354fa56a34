/*
 * Handles the two buttons of the delete prompt built in DraftsViewModel.onDeleteDraft. The
 * negative button only closes the dialog. The positive one asks UploadManager to delete the draft,
 * then closes it.
 */
package com.application.zomato.review.drafts.view;

import com.application.zomato.helpers.UserPrefsHelper;
import com.application.zomato.review.drafts.viewModel.DraftsViewModel;
import com.application.zomato.upload.UploadManager;
import com.zomato.library.mediakit.model.Draft;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;

public final class DeleteDraftDialogListener implements CustomDialog.DialogActionListener {
    public final ReviewDraftsActivity activity;
    public final Draft draft;

    public DeleteDraftDialogListener(ReviewDraftsActivity activity, Draft draft) {
        this.activity = activity;
        this.draft = draft;
    }

    @Override
    public final void onNegativeClick(CustomDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final void onPositiveClick(CustomDialog dialog) {
        String uid;
        ReviewDraftsActivity activity = this.activity;
        Draft draft = this.draft;
        DraftsViewModel dx = (DraftsViewModel) activity.viewModel;
        // The delete is skipped once the view model is destroyed. The list itself changes only
        // when a 1523 status event reaches DraftsRepository.
        if (!dx.destroyed && dx.repository != null) {
            uid = String.valueOf(UserPrefsHelper.getUid2());
            UploadManager.saveDraft(draft.getResid(), draft, 1523, uid, draft.getExperience());
        }
        dialog.dismiss();
    }
}
