package com.application.zomato.settings.generic.data;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

/**
 * A free-text field of a settings list page. The typed text is handed to the page's listener
 * together with this item, so itemType tells which field it came from.
 */
public class EditTextItem extends CustomRecyclerViewData {

    public int itemType;
    public String hint;
    public int minLines = 1;
}
