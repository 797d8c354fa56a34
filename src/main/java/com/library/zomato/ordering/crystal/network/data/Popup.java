/*
 * Gson model for a popup with an emoji, a title and a subtitle, each mapped by its JSON key. A key
 * missing from the JSON leaves its field null.
 */
package com.library.zomato.ordering.crystal.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Popup {

    @SerializedName("emoji")
    @Expose
    private String mEmoji;
    @SerializedName("subtitle")
    @Expose
    private String mSubtitle;
    @SerializedName("title")
    @Expose
    private String mTitle;

    /**
     * 
     * @return
     *     The emoji
     */
    public String getEmoji() {
        return mEmoji;
    }

    /**
     * 
     * @param mEmoji
     *     The emoji
     */
    public void setEmoji(String mEmoji) {
        this.mEmoji = mEmoji;
    }

    /**
     * 
     * @return
     *     The subtitle
     */
    public String getSubtitle() {
        return mSubtitle;
    }

    /**
     * 
     * @param mSubtitle
     *     The subtitle
     */
    public void setSubtitle(String mSubtitle) {
        this.mSubtitle = mSubtitle;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * 
     * @param mTitle
     *     The title
     */
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

}
