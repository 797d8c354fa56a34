/*
 * Groups three PopupObject entries parsed from the JSON keys "multi_select", "no_select" and
 * "repeat_select". The class has only getters, so Gson sets the fields reflectively, and a missing
 * key leaves that popup null.
 */
package com.library.zomato.ordering.deprecated.combo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.PopupObject;

import java.io.Serializable;

public class ErrorPopups implements Serializable  {

    @Expose
    @SerializedName("multi_select")
    private PopupObject multiSelect;
    @Expose
    @SerializedName("no_select")
    private PopupObject noSelect;
    @Expose
    @SerializedName("repeat_select")
    private PopupObject repeatSelect;

    public PopupObject getMultiSelect() {
        return multiSelect;
    }

    public PopupObject getNoSelect() {
        return noSelect;
    }

    public PopupObject getRepeatSelect() {
        return repeatSelect;
    }

}
