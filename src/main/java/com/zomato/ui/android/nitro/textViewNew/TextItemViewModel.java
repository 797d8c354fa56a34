/*
 * Exposes a TextItemData to bindings: setItem stores the item and calls notifyChange so bound
 * views read the getters again, and the text and image getters return empty strings for a null
 * item. getLayoutType yields 0 when the title is non-empty and 8 when the item is null or its
 * title is empty.
 */
package com.zomato.ui.android.nitro.textViewNew;

import android.text.TextUtils;

import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public class TextItemViewModel<T extends TextItemData> extends RecyclerItemViewModel<T> implements TextViewNewItem<T> {

    public T item;

    @Override
    public final void setItem(T item) {
        this.item = item;
        notifyChange();
    }

    @Override
    public final String getText() {
        if (item == null)
            return "";
        return item.title;
    }

    @Override
    public final int getLayoutType() {
        if (item != null && (!TextUtils.isEmpty(item.title))) {
            return 0;
        } else {
            return 8;
        }
    }

    @Override
    public final String getImageUrl() {
        if (item == null)
            return "";
        return item.imageUrl;
    }

}
