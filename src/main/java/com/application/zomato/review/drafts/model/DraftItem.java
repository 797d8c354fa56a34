/*
 * Wraps one Draft as a recycler row of type 2. Two rows count as equal when their drafts are
 * equal, which lets a list find the row that holds a given draft.
 */
package com.application.zomato.review.drafts.model;

import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.library.mediakit.model.Draft;

public final class DraftItem implements RecyclerItem {

    public Draft draft;

    public DraftItem(Draft draft) {
        this.draft = draft;
    }

    @Override
    public final int getType() {
        // Matches the viewType 2 branch in DraftsAdapter.onCreateViewHolder.
        return 2;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof DraftItem)) {
            return false;
        }
        Draft d = ((DraftItem) o).draft;
        if (d == null) {
            return false;
        }
        return d.equals(draft);
    }
}
