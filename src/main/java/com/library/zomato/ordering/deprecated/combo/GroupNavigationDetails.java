/*
 * Gson-mapped styling for group navigation: three Active objects under the keys "active",
 * "default" and "selected", plus a "checked_color" string. Fields hold null until Gson or a setter
 * fills them.
 */
package com.library.zomato.ordering.deprecated.combo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.Active;

import java.io.Serializable;

public class GroupNavigationDetails implements Serializable {
    @Expose
    @SerializedName("active")
    private Active active;
    @Expose
    @SerializedName("checked_color")
    private String checkedColor;
    @Expose
    @SerializedName("default")
    private Active _default;
    @Expose
    @SerializedName("selected")
    private Active selected;

    public Active getActive() {
        return active;
    }

    public String getCheckedColor() {
        return checkedColor;
    }

    public Active getDefault() {
        return _default;
    }

    public Active getSelected() {
        return selected;
    }

    public void setActive(Active active) {
        this.active = active;
    }

    public void setCheckedColor(String checkedColor) {
        this.checkedColor = checkedColor;
    }

    public void setDefault(Active _default) {
        this._default = _default;
    }

    public void setSelected(Active selected) {
        this.selected = selected;
    }
}
