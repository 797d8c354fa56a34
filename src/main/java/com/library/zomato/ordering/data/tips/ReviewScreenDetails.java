/*
 * Carries three TextAndColorObject values for a review screen: title, subtitle and savings text.
 * Gson fills each one from its JSON key. The class implements Serializable, so Java serialization
 * can write it whole as long as TextAndColorObject is serializable too.
 */
package com.library.zomato.ordering.data.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.TextAndColorObject;

import java.io.Serializable;

public class ReviewScreenDetails implements Serializable {

    @Expose
    @SerializedName("savings_text")
    private TextAndColorObject savingsText;

    @Expose
    @SerializedName("subtitle")
    private TextAndColorObject subtitle;

    @Expose
    @SerializedName("title")
    private TextAndColorObject title;

    /**
     * savingsText has a getter but no setter, so outside this class only deserialization fills it.
     */
    public TextAndColorObject getSavingsText() {
        return savingsText;
    }

    public TextAndColorObject getSubtitle() {
        return subtitle;
    }

    public TextAndColorObject getTitle() {
        return title;
    }

    public void setSubtitle(TextAndColorObject subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(TextAndColorObject title) {
        this.title = title;
    }
}
