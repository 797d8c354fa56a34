/*
 * Keeps the in-memory list of review drafts in step with events from UploadManager, which the
 * constructor subscribes to. DraftsViewModel.onDestroy unsubscribes it and sets cancelled. Events
 * are told apart by code: 100 and 101 for uploads, 1520 for an added draft, 1521 for a changed one
 * and 1523 for a deleted one. After each edit to the list, the matching listener callback tells
 * the view model how to update its adapter.
 */
package com.application.zomato.review.drafts.repository;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.db.DraftDBWrapper;
import com.application.zomato.helpers.UserPrefsHelper;
import com.application.zomato.upload.UploadManager;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.library.mediakit.model.Draft;
import com.zomato.ui.android.mvvm.repository.DataRepository;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.upload.UploadListener;

import java.util.ArrayList;

public final class DraftsRepository extends DataRepository<DraftsRepositoryListener> implements UploadListener {
    /**
     * Filled by the database load in DraftsCallback, then edited in place. Lookups match entries
     * by resid and experience, ignoring case, except in onUploadResult, which uses resid alone.
     */
    public ArrayList<Draft> drafts = new ArrayList<>();
    /**
     * Set when the owning view model is destroyed; DraftsCallback then ignores the database
     * result.
     */
    public boolean cancelled;

    public DraftsRepository(DraftsRepositoryListener listener) {
        this.listener = listener;
        UploadManager.registerListener(this);
    }

    @Override
    public final void onUploadResult(int uploadType, int code, Object data) {
        // Only upload type 100 with an UploadObject payload is handled. For example, an upload
        // result for resid 42 removes the first draft whose resid is 42 and then calls
        // onDraftsUpdated.
        if (uploadType != 100 || data == null || !(data instanceof UploadObject)) {
            return;
        }
        UploadObject upload = (UploadObject) data;
        for (int i = 0; i < drafts.size(); i++) {
            // Only the first match is removed, so other drafts for the same resid stay.
            if (drafts.get(i).getResid() == upload.resId) {
                drafts.remove(i);
                DataRepository.ActionListener listener = this.listener;
                if (listener != null) {
                    ((DraftsRepositoryListener) listener).onDraftsUpdated();
                }
                return;
            }
        }
    }

    /**
     * data carries the event code, checkPointResid the resid involved and actionCode the payload.
     * The payload is a Review for codes 100 and 101 and a Draft for 1520, 1521 and 1523.
     */
    @Override
    public final void onUploadStatus(int data, int errorType, int checkPointResid, Object actionCode, int i, boolean success, String message) {
        Draft draft2;
        String sUid = String.valueOf(UserPrefsHelper.getUid2());
        if (data == 100 || data == 101) {
            // A failed upload puts the draft back. It is reread from the database by resid, user
            // id and the review's experience, then inserted at the top of the list.
            if (!success) {
                if (this.drafts == null) {
                    return;
                }
                Draft draft = new DraftDBWrapper(ZomatoApp.instance).getDraft(checkPointResid, Integer.valueOf(sUid), ((Review) actionCode).getExperience());
                // With a checkPointResid of 0, or a stored draft whose resid is 0, nothing is
                // added and no listener is called.
                if (checkPointResid > 0 && draft.getResid() > 0) {
                    this.drafts.add(0, draft);
                    DataRepository.ActionListener listener = this.listener;
                    if (listener != null) {
                        ((DraftsRepositoryListener) listener).onDraftsUpdated();
                        return;
                    }
                    return;
                }
            }
            return;
        }
        // Any code other than 1520, 1521 and 1523 reaches the final return with no effect.
        if (data != 1520) {
            if (data == 1521) {
                // Draft changed: replace the matching entry
                ArrayList<Draft> list2 = this.drafts;
                if (!ListUtils.isNullOrEmpty(list2) && actionCode != null && actionCode instanceof Draft) {
                    // The first entry with the same resid and experience is replaced in place, so
                    // it keeps its position.
                    if (success) {
                        draft2 = (Draft) actionCode;
                        for (int i2 = 0; i2 < this.drafts.size(); i2++) {
                            Draft draft1 = list2.get(i2);
                            // A null entry ends the scan, so entries after it are never checked.
                            if (draft1 == null) {
                                return;
                            }
                            if (draft1.getResid() == draft2.getResid() && draft1.getExperience().equalsIgnoreCase(draft2.getExperience())) {
                                list2.set(i2, draft2);
                                DataRepository.ActionListener listener2 = this.listener;
                                if (listener2 != null) {
                                    ((DraftsRepositoryListener) listener2).onDraftChanged(draft2);
                                }
                                return;
                            }
                        }
                    }
                    return;
                }
                return;
            } else {
                if (data == 1523) {
                    // Draft deleted: remove the matching entry
                    ArrayList<Draft> list3 = this.drafts;
                    if (!ListUtils.isNullOrEmpty(list3) && actionCode != null && (actionCode instanceof Draft)) {
                        if (success) {
                            for (int i3 = 0; i3 < this.drafts.size(); i3++) {
                                Draft draft = list3.get(i3);
                                if (draft == null) {
                                    return;
                                }
                                // The resid here comes from checkPointResid, not from the payload
                                // draft. The entry taken out of the list is the one handed to
                                // onDraftRemoved.
                                if (draft.getResid() == checkPointResid && draft.getExperience().equalsIgnoreCase((((Draft) actionCode).getExperience()))) {
                                    list3.remove(i3);
                                    DataRepository.ActionListener listener3 = this.listener;
                                    if (listener3 != null) {
                                        ((DraftsRepositoryListener) listener3).onDraftRemoved(draft);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            return;
        }
        // Draft added: append it unless an entry for it already exists
        ArrayList<Draft> list4 = this.drafts;
        // With a null list the added draft is not appended and no listener call is made.
        if (list4 != null && actionCode != null && (actionCode instanceof Draft)) {
            if (success) {
                draft2 = (Draft) actionCode;
                int matchIndex = 0;
                // Stops at the first entry matching checkPointResid and the experience, ignoring
                // case. If matchIndex reaches the size, nothing matched.
                while (matchIndex < this.drafts.size() && (list4.get(matchIndex).getResid() != ((long) checkPointResid) || !list4.get(matchIndex).getExperience().equalsIgnoreCase(draft2.getExperience()))) {
                    ++matchIndex;
                }
                // Example: with drafts for resids 5 and 9, an add event for resid 9 with the same
                // experience stops at index 1, so nothing is appended and onDraftAdded is not
                // called.
                if (matchIndex == this.drafts.size()) {
                    list4.add(draft2);
                    DataRepository.ActionListener listener5 = this.listener;
                    if ((listener5) != null) {
                        ((DraftsRepositoryListener) listener5).onDraftAdded(draft2);
                    }
                }
            }
        }
    }
}
