/*
 * Supplies shared view-model behaviour for restaurant feed cards that are backed by
 * RestaurantMenuItemData. It builds one MultiActionClickListener from the item listener and
 * exposes it as the menu-cart view. It also derives side padding from the visibility value that
 * each subclass returns, and provides a default red colour and a -1 line value that subclasses may
 * override.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import com.application.zomato.R;
import com.library.zomato.ordering.menucart.views.MultiActionClickListener;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.models.RestaurantMenuItemData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.MenuCartHost;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.TitledSection;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public abstract class BaseMenuItemViewModel<T extends RestaurantMenuItemData> extends RecyclerItemViewModel<T> implements MenuCartHost, TitledSection {
    public MultiActionClickListener itemHelper;

    public BaseMenuItemViewModel(ItemClickListener listener) {
        // Passes this model as host together with the caller's listener; getMenuCartView hands
        // back this same field.
        itemHelper = new MultiActionClickListener(this, 16, listener);
    }

    @Override
    public final MultiActionClickListener getMenuCartView() {
        return itemHelper;
    }

    @Override
    public final int getMaxQuantity() {
        // Side padding is applied only while the share button is visible
        return getQuantity() == 0 ? ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding) : 0;
    }

    public abstract T getMenuItemData();

    @Override
    public int getCount() {
        // Returns a resolved colour int rather than a count; PromoViewModel overrides it with
        // blue.
        return ResourceHelper.getColor(R.color.z_red);
    }

    @Override
    public int getMaxLines() {
        return -1;
    }

    public interface ItemClickListener {
        void onItemSelected(RestaurantMenuItemData data);
    }
}
