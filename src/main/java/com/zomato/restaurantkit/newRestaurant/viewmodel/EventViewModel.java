/*
 * Presents a merchant event as a feed card. setItem stores a FeedMerchantEventData and notifies
 * bindings, and the getters read the title and timing from its zEvent, plus separator settings,
 * share visibility and header snippet data from the model. When data is missing they fall back to
 * empty strings, 0, GONE or null. One listener serves as the item click target, the header click
 * listener and the feed click receiver.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.view.View;

import com.zomato.chatsdk.activities.ClickDispatcher;
import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantEventData;
import com.zomato.restaurantkit.newRestaurant.models.RestaurantMenuItemData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedHeaderProvider;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedItemListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.MerchantPostListener;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.viewInterface.ExpandableState;

public final class EventViewModel extends BaseMenuItemViewModel implements FeedHeaderProvider, ExpandableState {
    public EventViewModel.EventViewModelListener listener;
    public FeedMerchantEventData eventData;

    /**
     * Reports each tap at position 0 together with the whole event data; taps before setItem, or
     * with no listener set, are ignored.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null && eventData != null) {
                listener.onFeedItemClicked(0, eventData);
            }
        }
    };

    public ClickDispatcher clickDispatcher = new ClickDispatcher(this, 22);

    public EventViewModel(EventViewModel.EventViewModelListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public int getMaxCount() {
        // Passes the model's separator type through unchanged, or returns 0 before any data is
        // set.
        return this.eventData == null ? 0 : eventData.getBottomSeperatorType();
    }

    @Override
    public int getCurrentCount() {
        // Returns a View visibility constant: VISIBLE only when data exists and asks for the
        // bottom separator, otherwise GONE.
        return this.eventData != null && this.eventData.isShowBottomSeparator() ? View.VISIBLE : View.GONE;

    }

    @Override
    public String getTitle() {
        if (eventData != null && eventData.zEvent != null) {
            return eventData.zEvent.getTitle();
        }
        return "";
    }

    @Override
    public String getSubtitle() {
        // A fixed label regardless of data, unlike the promo and special-menu subtitles, which
        // come from the model's type.
        return "EVENT";
    }

    @Override
    public String getDescription() {
        if (eventData != null && eventData.zEvent != null) {
            return eventData.zEvent.getFriendlyTiming();
        }
        return "";
    }

    @Override
    public int getQuantity() {
        // VISIBLE, which is 0, makes the base getMaxQuantity return side padding; GONE, which is
        // 8, gives none.
        return eventData == null ? View.GONE : eventData.showShareButton() ? View.VISIBLE : View.GONE;
    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    public FeedHeaderSnippet.SnippetClickListener getHeaderPrimary() {
        return listener;
    }

    @Override
    public FeedHeaderSnippet.SnippetData getHeaderSecondary() {
        return eventData == null ? null : eventData.feedHeaderSnippetData;
    }

    @Override
    public RestaurantMenuItemData getMenuItemData() {
        return eventData;
    }

    @Override
    public void setItem(Object item) {
        this.eventData = (FeedMerchantEventData) item;
        notifyChange();
    }

    public interface EventViewModelListener extends ItemClickListener, FeedHeaderSnippet.SnippetClickListener, FeedItemListener, MerchantPostListener {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

}
