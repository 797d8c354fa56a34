/*
 * Gson model for a tag's type and its untyped users list, with no accessors.
 */
package com.zomato.ui.android.snippets.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TagStructure {

    @Expose
    @SerializedName("tag_type")
    private String tagType;
    @Expose
    @SerializedName("users")
    private List<Object> users = null;
}
