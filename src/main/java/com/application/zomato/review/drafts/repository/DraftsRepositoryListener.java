/*
 * Callbacks through which DraftsRepository reports one added, changed or removed draft, or a full
 * list rebuild.
 */
package com.application.zomato.review.drafts.repository;

import com.zomato.library.mediakit.model.Draft;
import com.zomato.ui.android.mvvm.repository.DataRepository;

public interface DraftsRepositoryListener extends DataRepository.ActionListener {

    void onDraftAdded(Draft draft);

    void onDraftChanged(Draft draft);

    void onDraftRemoved(Draft draft);

    void onDraftsUpdated();
}
