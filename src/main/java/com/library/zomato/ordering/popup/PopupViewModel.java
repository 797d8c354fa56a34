/*
 * Holds the two lists of timing rows and the title that a popup shows.
 */
package com.library.zomato.ordering.popup;

import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.util.List;

public final class PopupViewModel extends ViewModel {
    public List<TimingViewModel> primaryItems;
    public List<TimingViewModel> secondaryItems;
    public TextData title;

    public PopupViewModel(List<TimingViewModel> primaryItems, List<TimingViewModel> secondaryList, TextData t) {
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryList;
        this.title = t;
        // The constructor stores the given lists as they are, then calls notifyChange so that any
        // bound observers refresh at once.
        this.notifyChange();
    }
}
