/*
 * Plain recycler item holding a title, an image URL and an integer type that getType reports to
 * the list; the no-argument constructor starts with type 0 and empty strings.
 */
package com.zomato.ui.android.nitro.textViewNew;

import com.zomato.android.zcommons.recyclerview.RecyclerItem;

public class TextItemData implements RecyclerItem {
    public int type;
    public String title;
    public String imageUrl;

    public TextItemData() {
        type = 0;
        title = "";
        imageUrl = "";
    }

    public TextItemData(String title, String imageUrl, int type) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.type = type;
    }

    @Override
    public final int getType() {
        return type;
    }
}
