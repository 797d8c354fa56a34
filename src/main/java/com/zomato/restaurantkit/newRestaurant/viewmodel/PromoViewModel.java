/*
 * Presents a merchant promotion as a feed card from the FeedMerchantPromoData given to setItem.
 * The subtitle is the promo type, and the description formats the promo's friendly start and end
 * dates into one string. Share visibility, separator settings and header snippet data come from
 * the model. It overrides the base colours with blue and white, reports itself disabled, and uses
 * a single listener for item and header clicks.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantPromoData;
import com.zomato.restaurantkit.newRestaurant.models.RestaurantMenuItemData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedHeaderProvider;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.MerchantPostListener;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.viewInterface.ExpandableState;

public final class PromoViewModel extends BaseMenuItemViewModel implements FeedHeaderProvider, ExpandableState {
    public PromoViewModel.PromoViewModelListener listener;

    public FeedMerchantPromoData promoData;

    public PromoViewModel(PromoViewModel.PromoViewModelListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public int getMaxCount() {
        return this.promoData == null ? 0 : promoData.getBottomSeperatorType();
    }

    @Override
    public int getCurrentCount() {
        // Unlike getMaxCount, this reads promoData without a null check, so setItem must have run
        // first.
        return this.promoData.isShowBottomSeparator() ? View.VISIBLE : View.GONE;

    }

    @Override
    public String getTitle() {
        // Always empty; the promo type is exposed through getSubtitle instead.
        return "";
    }

    @Override
    public String getSubtitle() {
        String type;
        type = promoData != null && promoData.zPromo != null ? this.promoData.zPromo.getType() : "";
        return type;
    }

    @Override
    public String getDescription() {
        String description;
        description = promoData != null && promoData.zPromo != null ?
                ResourceHelper.getFormattedString(R.string.start_date_to_end_date, promoData.zPromo.getFriendlyStartDate(), promoData.zPromo.getFriendlyEndDate()) :
                "";
        return description;
    }

    @Override
    public int getQuantity() {
        return promoData == null ? View.GONE : promoData.showShareButton() ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getMaxLines() {
        // Returns a resolved white colour int in place of the base class's -1.
        return ResourceHelper.getColor(R.color.color_white);
    }

    @Override
    public int getCount() {
        return ResourceHelper.getColor(R.color.z_color_blue);
    }

    @Override
    public FeedHeaderSnippet.SnippetClickListener getHeaderPrimary() {
        return listener;
    }

    @Override
    public FeedHeaderSnippet.SnippetData getHeaderSecondary() {
        return promoData == null ? null : promoData.feedHeaderSnippetData;
    }

    @Override
    public RestaurantMenuItemData getMenuItemData() {
        return promoData;
    }

    @Override
    public void setItem(Object item) {
        this.promoData = (FeedMerchantPromoData) item;
        notifyChange();
    }

    public interface PromoViewModelListener extends ItemClickListener, FeedHeaderSnippet.SnippetClickListener, MerchantPostListener {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isExpanded() {
        // True for every separator type except 5; with no data, getMaxCount gives 0, so this
        // returns true.
        return getMaxCount() != 5;
    }
}
