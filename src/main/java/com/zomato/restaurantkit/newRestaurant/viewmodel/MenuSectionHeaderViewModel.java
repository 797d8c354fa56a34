package com.zomato.restaurantkit.newRestaurant.viewmodel;

import com.zomato.restaurantkit.newRestaurant.models.kt.MenuSectionHeaderData;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class MenuSectionHeaderViewModel extends RecyclerItemViewModel {
    public MenuSectionHeaderData headerData;

    @Override
    public void setItem(Object item) {
        // Any item other than MenuSectionHeaderData throws ClassCastException. notifyChange then
        // rebinds the header.
        headerData = (MenuSectionHeaderData) item;
        notifyChange();
    }
}
