/*
 * List row holding separator data; setItem stores the passed object, which must be a
 * SeperatorData, and calls notifyChange so bound views refresh.
 */
package com.application.zomato.user.profile.viewModel;

import com.zomato.restaurantkit.newRestaurant.models.SeperatorData;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class SeparatorViewModel extends RecyclerItemViewModel {
    public SeperatorData separatorData;

    @Override
    public final void setItem(Object seperatorData) {
        this.separatorData = (SeperatorData) seperatorData;
        notifyChange();
    }
}
