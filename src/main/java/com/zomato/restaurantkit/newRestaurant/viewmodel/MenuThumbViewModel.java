/*
 * Drives a strip of menu thumbnails from MenuThumbData. Positions index into its image URL list,
 * the bottom label offers a see-all count, and choosing a position forwards that index with the
 * menus and titles to the ItemFilterListener. Every lookup goes through getImageUrls, so a missing
 * model behaves like an empty list.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import com.application.zomato.R;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.models.MenuThumbData;
import com.zomato.restaurantkit.newRestaurant.recyclerview.adapters.ItemFilterListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.SelectableBottomBar;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

import java.util.List;

public final class MenuThumbViewModel extends RecyclerItemViewModel implements SelectableBottomBar {
    public ItemFilterListener adapter;
    public MenuThumbData thumbData;

    public MenuThumbViewModel(ItemFilterListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setItem(Object item) {
        this.thumbData = (MenuThumbData) item;
        notifyChange();
    }

    @Override
    public String getTextAt(int position) {
        // Positions past the end give an empty string: with 3 URLs, position 2 returns the third
        // URL and position 3 returns "".
        return !ListUtils.isNullOrEmpty(getImageUrls()) && getImageUrls().size() > position ? getImageUrls().get(position) : "";
    }

    @Override
    public String getBottomText() {
        return !ListUtils.isNullOrEmpty(getImageUrls()) ? ResourceHelper.getStringWithInt(R.string.see_all_n, getImageUrls().size()) : "";
    }

    @Override
    public boolean hasBottomText() {
        // True only past five thumbnails: 6 URLs gives true, 5 gives false.
        return !ListUtils.isNullOrEmpty(getImageUrls()) && getImageUrls().size() > 5;
    }

    @Override
    public void setSelectedPosition(int position) {
        if (adapter != null && thumbData != null) {
            // Does nothing until both the adapter and the thumbnail data exist.
            adapter.onFilterChanged(position, thumbData.getMenus(), thumbData.getTitles());
        }
    }

    @Override
    public boolean isItemSelected(int position) {
        return !ListUtils.isNullOrEmpty(getImageUrls()) && getImageUrls().size() > position;
    }

    public List<String> getImageUrls() {
        return thumbData != null ? thumbData.getImageUrls() : null;
    }
}
