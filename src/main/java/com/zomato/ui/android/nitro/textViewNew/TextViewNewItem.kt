/*
 * Bindable item contract supplying optional text, an optional image URL and an integer layout
 * type.
 */
package com.zomato.ui.android.nitro.textViewNew

import com.zomato.ui.atomiclib.utils.recyclerview.ItemBindable

interface TextViewNewItem<T : TextItemData> : ItemBindable<T> {
    fun getText(): String?

    fun getImageUrl(): String?

    fun getLayoutType(): Int
}
