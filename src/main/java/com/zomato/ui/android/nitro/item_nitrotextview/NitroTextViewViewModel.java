/*
 * Holds one NitroTextViewRvData for a data-bound text row. setItem casts the list item to that
 * class, throwing ClassCastException for any other type, and signals the bindings to refresh.
 */
package com.zomato.ui.android.nitro.item_nitrotextview;

import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class NitroTextViewViewModel extends RecyclerItemViewModel {
    public NitroTextViewRvData data;
    public NitroTextViewViewModel() {
    }
    public NitroTextViewViewModel(NitroTextView.SpanClickCallback spanClickCallback) {
    }
    @Override
    public final void setItem(Object item) {
        this.data = (NitroTextViewRvData) item;
        notifyChange();
    }
}
