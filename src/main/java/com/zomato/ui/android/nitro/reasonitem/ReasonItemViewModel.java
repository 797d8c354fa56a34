/*
 * Bindable model pairing a title with a list of ZListItemViewModel rows; the constructor stores
 * both and notifies a property change after each.
 */
package com.zomato.ui.android.nitro.reasonitem;

import com.zomato.ui.android.nitro.itemzlistitem.ZListItemViewModel;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.util.ArrayList;

public final class ReasonItemViewModel extends ViewModel {

    public String title;
    public ArrayList<ZListItemViewModel> items;

    public ReasonItemViewModel(String title, ArrayList<ZListItemViewModel> items) {

        super();
        this.title = title;
        notifyPropertyChanged(705);
        // The caller's list reference is stored as is.
        this.items = items;
        notifyPropertyChanged(312);
    }
}
