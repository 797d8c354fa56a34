/*
 * Exposes one header item and a click listener to a data-bound row. Clicks go through
 * onClickListener to the optional HeaderItemClickListener, which receives the current item.
 */
package com.zomato.ui.android.nitro.header.mvvm.viewmodel;

import android.view.View;

import com.zomato.ui.android.nitro.header.mvvm.data.HeaderItemData;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class HeaderViewModel<T extends HeaderItemData> extends RecyclerItemViewModel {
    public T item;
    /**
     * Reads listener and item at click time, so a later setItem or listener change takes effect
     * without a new click listener. A click while either is null does nothing.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            HeaderItemClickListener headerItemClickListener = HeaderViewModel.this.listener;
            if (headerItemClickListener != null) {
                T t = HeaderViewModel.this.item;
                if (t != null) {
                    headerItemClickListener.onItemClick(t);
                }
            }
        }
    };
    public HeaderItemClickListener listener;

    public interface HeaderItemClickListener {
        <T extends HeaderItemData> void onItemClick(T t);
    }

    public HeaderViewModel() {
    }

    public HeaderViewModel(HeaderItemClickListener headerItemClickListener) {
        this.listener = headerItemClickListener;
    }

    public HeaderViewModel(T t) {
        this.item = t;
    }

    @Override
    public final void setItem(Object item) {
        // The unchecked cast is to T's bound, so an object that is not a HeaderItemData throws
        // ClassCastException. notifyChange then tells the bindings to re-read the model.
        this.item = (T) item;
        notifyChange();
    }
}
