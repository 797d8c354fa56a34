package com.application.zomato.settings.generic.data;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

/**
 * A plain text block of a settings list page. Clickable spans in the text stay clickable.
 */
public class NitroSimpleTextData extends CustomRecyclerViewData {

    public CharSequence text;

    public NitroSimpleTextData(CharSequence text) {
        this.text = text;
    }
}
