/*
 * Bindable with empty methods, given to the bottom space holder, which has no data to bind and no
 * clicks to handle.
 */
package com.zomato.android.book.checkavailability.diningpref.recyclerview;

import com.zomato.ui.atomiclib.utils.recyclerview.ItemBindable;
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6;
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetType6Interaction;

public final class NoOpResponseListener implements ItemBindable, ImageTextSnippetType6Interaction {
    @Override
    public void setItem(Object o) {

    }

    @Override
    public void onImageTextType6Click(ImageTextSnippetDataType6 item) {

    }
}
