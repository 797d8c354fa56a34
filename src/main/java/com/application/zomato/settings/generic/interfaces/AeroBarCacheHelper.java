package com.application.zomato.settings.generic.interfaces;

import com.application.zomato.settings.generic.data.EditTextItem;

/**
 * A page listener that hears the text typed into the page's fields.
 */
public interface AeroBarCacheHelper extends AeroBarClickListener {

    void onEditTextSubmitted(EditTextItem itemData, String text);
}
