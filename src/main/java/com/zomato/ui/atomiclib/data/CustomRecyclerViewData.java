package com.zomato.ui.atomiclib.data;

import java.io.Serializable;

/**
 * Base of an item in a multi-type list: type is the view type the item is rendered with.
 */
public class CustomRecyclerViewData implements Serializable {

    protected int type;

    public CustomRecyclerViewData() {
    }

    public CustomRecyclerViewData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
