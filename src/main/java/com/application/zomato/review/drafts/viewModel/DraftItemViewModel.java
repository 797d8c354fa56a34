/*
 * View model for one draft row. It holds the DraftItem being shown and the listener that takes
 * edit and delete requests, and maps a star rating to a color.
 */
package com.application.zomato.review.drafts.viewModel;

import com.application.zomato.review.drafts.model.DraftItem;
import com.zomato.library.mediakit.model.Draft;
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class DraftItemViewModel extends RecyclerItemViewModel {
    public DraftItem item;
    public DraftItemListener listener;

    public interface DraftItemListener extends DeprecatedInteractions {
        void onDeleteDraft(Draft draft);

        void onEditDraft(Draft draft);
    }

    public DraftItemViewModel(DraftItemListener draftItemListener) {
        this.listener = draftItemListener;
    }

    /**
     * Ratings 1 to 5 go from red 500 through red 400, yellow 600 and green 600 to green 800. Any
     * other value, such as 0 or 6, falls back to red 500, the same as rating 1.
     */
    public static ColorData getColorData(int rating) {
        switch (rating) {
            case 1:
                return new ColorData("red", "500", null, null, null, null);
            case 2:
                return new ColorData("red", "400", null, null, null, null);
            case 3:
                return new ColorData("yellow", "600", null, null, null, null);
            case 4:
                return new ColorData("green", "600", null, null, null, null);
            case 5:
                return new ColorData("green", "800", null, null, null, null);
            default:
                return new ColorData("red", "500", null, null, null, null);
        }
    }

    @Override
    public final void setItem(Object obj) {
        this.item = (DraftItem) obj;
        // notifyChange makes the bound layout reread its properties, because the holder is reused
        // for other items.
        notifyChange();
    }
}
