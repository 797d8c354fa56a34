/*
 * Recycler row of view type 3 that carries an image-and-text snippet's data for the address list.
 * The constructor stores the data as given, without checks.
 */
package com.library.zomato.ordering.order.address.ui.items;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33;

public class UserAddressInfoItem extends CustomRecyclerViewData {

    public ImageTextSnippetDataType33 imageTextData;
    public UserAddressInfoItem(ImageTextSnippetDataType33 imageTextData) {
        this.imageTextData = imageTextData;
        this.type = 3;
    }

}
