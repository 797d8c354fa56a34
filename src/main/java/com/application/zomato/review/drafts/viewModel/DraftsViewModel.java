/*
 * Runs the drafts screen. The constructor creates a DraftsRepository with this view model as
 * listener and asks the database for all drafts; the result returns through DraftsCallback into
 * onDismiss. Later events reach the repository, which edits its list and calls the onDraft
 * callbacks here to update the adapter. Row taps arrive as onEditDraft and onDeleteDraft.
 * onDestroy sets destroyed and cancels the repository.
 */
package com.application.zomato.review.drafts.viewModel;

import android.app.Dialog;
import android.content.Intent;

import com.application.zomato.R;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.db.DraftDBWrapper;
import com.application.zomato.helpers.UserPrefsHelper;
import com.application.zomato.review.drafts.model.DraftItem;
import com.application.zomato.review.drafts.repository.DraftsCallback;
import com.application.zomato.review.drafts.repository.DraftsRepository;
import com.application.zomato.review.drafts.repository.DraftsRepositoryListener;
import com.application.zomato.review.drafts.view.DeleteDraftDialogListener;
import com.application.zomato.review.drafts.view.DraftsAdapter;
import com.application.zomato.review.drafts.view.ReviewDraftsActivity;
import com.application.zomato.upload.UploadManager;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.library.mediakit.model.Draft;
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.simpleRvActivity.RecyclerOverlayViewModel;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter;
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class DraftsViewModel extends RecyclerOverlayViewModel implements DraftItemViewModel.DraftItemListener, DraftsRepositoryListener {
    public DraftsNavigator navigator;
    public DraftsRepository repository;
    /**
     * Checked by onEditDraft, onDeleteDraft and DeleteDraftDialogListener before they act.
     */
    public boolean destroyed = false;

    public interface DraftsNavigator {}

    public DraftsViewModel(DraftsNavigator draftsNavigator) {
        this.navigator = draftsNavigator;
        this.repository = new DraftsRepository(this);
        this.progressOverlay.setSizeType(1);
        DraftsRepository draftsRepository = this.repository;
        DraftDBWrapper draftDBWrapper = new DraftDBWrapper(ZomatoApp.instance);
        UserPrefsHelper.getUid2();
        draftDBWrapper.getAllDrafts(new DraftsCallback(draftsRepository, 0));
    }

    /**
     * Example: [d1, null, d2] gives [header, d1, d2]. A null or empty list gives an empty list
     * with no header, which callers treat as the empty state.
     */
    public static ArrayList buildItems(ArrayList list) {
        ArrayList arrayList = new ArrayList();
        if (ListUtils.isNullOrEmpty(list)) {
            return arrayList;
        }
        arrayList.add(new PageHeaderItem(ResourceHelper.getString(R.string.drafts_small)));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Draft draft = (Draft) it.next();
            if (draft != null) {
                arrayList.add(new DraftItem(draft));
            }
        }
        return arrayList;
    }

    /**
     * Called by DraftsCallback when the first load ends. The adapter rows are replaced wholesale,
     * and with no drafts the empty overlay (type 2) is shown.
     */
    @Override
    public final void onDismiss() {
        showLoader(false);
        ArrayList b = buildItems(this.repository.drafts);
        ((DraftsAdapter) createAdapter()).replaceItems(b);
        if (ListUtils.isNullOrEmpty(b)) {
            showLoader(false);
            setOverlayState(2, true);
        }
    }

    @Override
    public final void onDraftAdded(Draft draft) {
        if (draft == null) {
            return;
        }
        DraftsAdapter draftsAdapter = (DraftsAdapter) createAdapter();
        DraftItem draftItem = new DraftItem(draft);
        // New rows go to the end, matching the append in DraftsRepository.
        draftsAdapter.append(draftItem);
    }

    @Override
    public final void onDraftChanged(Draft draft) {
        if (draft == null) {
            return;
        }
        DraftsAdapter draftsAdapter = (DraftsAdapter) createAdapter();
        // A fresh DraftItem finds the old row because DraftItem.equals compares drafts.
        DraftItem draftItem = new DraftItem(draft);
        if (draftsAdapter.getItems() != null) {
            int i = 0;
            while (true) {
                if (i >= draftsAdapter.getItems().size()) {
                    break;
                }
                if (draftItem.equals(draftsAdapter.getItems().get(i))) {
                    // Only the changed position is redrawn.
                    draftsAdapter.getItems().set(i, draftItem);
                    draftsAdapter.notifyItemChanged(i);
                    break;
                }
                i++;
            }
        }
    }

    @Override
    public final void onDraftRemoved(Draft draft) {
        boolean onlyHeaderLeft;
        DraftsAdapter draftsAdapter = (DraftsAdapter) createAdapter();
        DraftItem draftItem = new DraftItem(draft);
        if (draftsAdapter.getItems() != null) {
            int i = 0;
            while (true) {
                if (i >= draftsAdapter.getItems().size()) {
                    break;
                }
                if (draftItem.equals(draftsAdapter.getItems().get(i))) {
                    draftsAdapter.getItems().remove(i);
                    draftsAdapter.notifyItemRemoved(i);
                    break;
                }
                i++;
            }
        }
        // Only the page header is left
        if (((DraftsAdapter) createAdapter()).getItemCount() <= 1) {
            onlyHeaderLeft = true;
        }
        else {
            onlyHeaderLeft = false;
        }
        // The count includes the header. Removing the last draft from [header, d1] leaves a count
        // of 1, so the activity closes.
        if (onlyHeaderLeft) {
            ((ReviewDraftsActivity) this.navigator).finish();
        }
    }

    @Override
    public final void onDraftsUpdated() {
        // Rebuilds all rows after an upload result or a failed upload. With no drafts the old rows
        // stay and only the empty overlay is shown.
        ArrayList b = buildItems(this.repository.drafts);
        if (ListUtils.isNullOrEmpty(b)) {
            showLoader(false);
            setOverlayState(2, true);
        }
        else {
            ((DraftsAdapter) createAdapter()).replaceItems(b);
            showLoader(false);
            setOverlayState(2, false);
        }
    }

    @Override
    public final void onEditDraft(Draft draft) {
        if (this.destroyed) {
            return;
        }
        DraftsNavigator draftsNavigator = this.navigator;
        if (draftsNavigator != null) {
            ReviewDraftsActivity reviewDraftsActivity = (ReviewDraftsActivity) draftsNavigator;
            // A signed-out user is sent to login instead of the review editor.
            if (!reviewDraftsActivity.isFinishing() && draft != null) {
                boolean isLoggedIn = AppNavigator.isLoggedIn();
                if (isLoggedIn) {
                    Intent intent = new Intent(reviewDraftsActivity, WriteReviewActivity.class);
                    intent.putExtra("draft", draft);
                    intent.putExtra("experience_type", draft.getExperience());
                    intent.putExtra("trigger_page", "draft_page");
                    reviewDraftsActivity.startActivity(intent);
                }
                else {
                    AppNavigator.navigateToLogin(false, reviewDraftsActivity, "ReviewPage", null);
                }
            }
        }
    }

    /**
     * Shows the overlay with type 1, where the empty-list paths use type 2.
     */
    @Override
    public final void onError(String message) {
        showLoader(false);
        setOverlayState(1, true);
    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onRefresh() {
        showLoader(true);
    }

    @Override
    public final MvvmRecyclerAdapter createAdapter2() {
        // DraftsAdapter passes this view model on to each draft row as its listener.
        return new DraftsAdapter(this);
    }

    @Override
    public final void onDestroy() {
        // Unregistering stops upload events. cancelled makes DraftsCallback drop the pending
        // database result.
        super.onDestroy();
        this.destroyed = true;
        DraftsRepository draftsRepository = this.repository;
        draftsRepository.cancelled = true;
        UploadManager.unregisterListener(draftsRepository);
    }

    @Override
    public final void onDeleteDraft(Draft draft) {
        ReviewDraftsActivity reviewDraftsActivity;
        if (this.destroyed)
        return;
        DraftsNavigator draftsNavigator = this.navigator;
        if (draftsNavigator != null) {
            reviewDraftsActivity = (ReviewDraftsActivity) draftsNavigator;
            // Any prompt still open is dismissed, and the new one is stored in the activity's
            // dialog field.
            Dialog dialog = reviewDraftsActivity.dialog;
            if (dialog != null && dialog.isShowing()) {
                reviewDraftsActivity.dialog.dismiss();
            }
            CustomDialog.CustomDialogBuilder customDialogBuilder = new CustomDialog.CustomDialogBuilder(reviewDraftsActivity);
            customDialogBuilder.setMessage(ResourceHelper.getString(R.string.ask_delete_draft));
            customDialogBuilder.setPositiveText(ResourceHelper.getString(R.string.yes));
            customDialogBuilder.setNegativeText(ResourceHelper.getString(R.string.no));
            // The row goes away only when the 1523 event comes back from the delete.
            customDialogBuilder.setActionListener(new DeleteDraftDialogListener(reviewDraftsActivity, draft));

            reviewDraftsActivity.dialog = customDialogBuilder.show();
        }
    }

    /**
     * show maps to overlay type 2 and hide to 0, and the overlay is then pushed to the view.
     */
    public final void showLoader(boolean show) {
        NitroOverlayData overlay = this.progressOverlay;
        int overlayType1 = 0;
        if (show) {
            overlayType1 = 2;
        }
        overlay.setOverlayType(overlayType1);
        setProgressOverlay(overlay);
    }

    /**
     * Unlike showLoader, this does not call setProgressOverlay. It only edits progressOverlay,
     * setting type 1 when shown and 0 when hidden.
     */
    public final void setOverlayState(int ncvType1, boolean show) {

        NitroOverlayData overlay = this.progressOverlay;
        int overlayType = 0;
        if (show) {
            overlayType = 1;
        }
        overlay.setOverlayType(overlayType);
        overlay.setNcvType(ncvType1);
    }
}
