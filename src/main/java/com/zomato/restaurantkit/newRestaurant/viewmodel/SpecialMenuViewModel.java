/*
 * Presents a special menu as a feed card with a row of menu-page thumbnails, all read from the
 * FeedSpecialMenuData given to setItem. The title, type and a formatted start-to-end date come
 * from its zSpecialMenu. Page URLs, the page count and the see-all label come from that menu's
 * page list, each guarded so that missing data yields "", 0 or false. Selecting a page reports its
 * index and the whole menu data to the listener, which also receives item and header clicks.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.models.FeedSpecialMenuData;
import com.zomato.restaurantkit.newRestaurant.models.RestaurantMenuItemData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedHeaderProvider;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedItemListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.MerchantPostListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.SelectableBottomBar;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.viewInterface.ExpandableState;
import com.zomato.zdatakit.restaurantModals.RestaurantMenu;

import java.util.List;

public final class SpecialMenuViewModel extends BaseMenuItemViewModel implements SelectableBottomBar, FeedHeaderProvider, ExpandableState {
    public SpecialMenuViewModel.SpecialMenuListener listener;

    public FeedSpecialMenuData menuData;

    public SpecialMenuViewModel(SpecialMenuViewModel.SpecialMenuListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public int getMaxCount() {
        return this.menuData == null ? 0 : menuData.getBottomSeperatorType();
    }

    @Override
    public int getCurrentCount() {
        // Reads menuData with no null check, so setItem must run before this is called.
        return this.menuData.isShowBottomSeparator() ? View.VISIBLE : View.GONE;

    }

    @Override
    public String getTitle() {
        return menuData != null && menuData.zSpecialMenu != null ? menuData.zSpecialMenu.getText() : "";
    }

    @Override
    public String getSubtitle() {
        String type;
        type = menuData != null && menuData.zSpecialMenu != null ? this.menuData.zSpecialMenu.getType() : "";
        return type;
    }

    @Override
    public String getDescription() {
        String description;
        description = menuData != null && menuData.zSpecialMenu != null ?
                ResourceHelper.getFormattedString(R.string.start_date_to_end_date, menuData.zSpecialMenu.getFriendlyStartDate(), menuData.zSpecialMenu.getFriendlyEndDate()) :
                "";
        return description;
    }

    @Override
    public int getQuantity() {
        return menuData == null ? View.GONE : menuData.showShareButton() ? View.VISIBLE : View.GONE;
    }

    @Override
    public FeedHeaderSnippet.SnippetClickListener getHeaderPrimary() {
        return listener;
    }

    @Override
    public FeedHeaderSnippet.SnippetData getHeaderSecondary() {
        return menuData == null ? null : menuData.feedHeaderSnippetData;
    }

    @Override
    public RestaurantMenuItemData getMenuItemData() {
        return menuData;
    }

    @Override
    public void setItem(Object item) {
        this.menuData = (FeedSpecialMenuData) item;
        notifyChange();
    }

    /**
     * Counts the pages in zSpecialMenu, returning 0 when the menu or its page list is absent;
     * getBottomText and hasBottomText both build on this count.
     */
    public int getPageCount() {
        if (menuData != null && menuData.zSpecialMenu != null && menuData.zSpecialMenu.getMenuPages() != null) {
            return menuData.zSpecialMenu.getMenuPages().size();
        }
        return 0;
    }

    @Override
    public String getTextAt(int position) {
        // Each link in the chain is checked, and a null page entry also gives an empty string:
        // with pages [A, null], both position 1 and position 2 return "".
        if (menuData != null && menuData.zSpecialMenu != null && menuData.zSpecialMenu.getMenuPages() != null &&
                menuData.zSpecialMenu.getMenuPages().size() > position && menuData.zSpecialMenu.getMenuPages().get(position) != null) {
            return menuData.zSpecialMenu.getMenuPages().get(position).getUrl();
        }

        return "";
    }

    @Override
    public String getBottomText() {
        // Unlike MenuThumbViewModel, this formats the label even when there are no pages, using a
        // count of 0.
        return ResourceHelper.getStringWithInt(R.string.see_all_n, getPageCount());
    }

    @Override
    public boolean hasBottomText() {
        // True from six pages upward: 6 pages gives true, 5 gives false.
        return getPageCount() > 5;
    }

    @Override
    public boolean isExpanded() {
        return getMaxCount() != 5;
    }

    @Override
    public void setSelectedPosition(int position) {
        // Sends the tapped page index with the whole menu data; nothing happens when no listener
        // is set.
        if (listener != null) listener.onFeedItemClicked(position, menuData);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isItemSelected(int position) {
        // Unlike getTextAt, a position holding a null page still counts as selected here, because
        // only the list size is checked.
        if (menuData != null && menuData.zSpecialMenu != null) {
            List<RestaurantMenu> pages = menuData.zSpecialMenu.getMenuPages();
            return !ListUtils.isNullOrEmpty(pages) && pages.size() > position;
        }
        return false;
    }

    public interface SpecialMenuListener extends ItemClickListener, FeedItemListener, FeedHeaderSnippet.SnippetClickListener, MerchantPostListener {
    }
}
