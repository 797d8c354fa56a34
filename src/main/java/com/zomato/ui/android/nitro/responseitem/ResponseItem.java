/*
 * Plain holder of a title and a list of check-label items, read by ResponseCheckboxItem.setItem.
 */
package com.zomato.ui.android.nitro.responseitem;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

import java.util.ArrayList;

public class ResponseItem<T extends ZCheckLabel.CheckLabelItem> {

    public String title;
    public ArrayList<T> items;

}
