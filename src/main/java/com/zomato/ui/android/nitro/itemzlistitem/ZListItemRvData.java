/*
 * Adds a settable recycler view type to ZListItemData and returns 0 from each background color and
 * padding getter.
 */
package com.zomato.ui.android.nitro.itemzlistitem;

import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.ui.android.nitro.tablecell.ZListItemData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

public class ZListItemRvData extends ZListItemData implements RecyclerItem, UniversalRvData {

    /**
     * Stays -1 until setType is called; getType returns whatever was last set, with no range
     * check.
     */
    private int type = -1;

    @Override
    public int getType() {
        return type;
    }

    public void setType(int newType){
        type = newType;
    }

    public int getItemBackgroundColor() {
        return 0;
    }

    public int getItemBottomPadding() {
        return 0;
    }

    public int getItemEndPadding() {
        return 0;
    }

    public int getItemStartPadding() {
        return 0;
    }

    public int getItemTopPadding() {
        return 0;
    }

}
