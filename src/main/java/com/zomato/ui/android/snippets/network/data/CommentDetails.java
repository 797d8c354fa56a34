/*
 * Gson model for one comment's JSON object, where each field is bound to its JSON key by
 * @SerializedName and only the id has a getter.
 */
package com.zomato.ui.android.snippets.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CommentDetails {

    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("timestamp")
    private String timestamp;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("likers")
    private Long likers;
    @Expose
    @SerializedName("is_liked")
    private Boolean isLiked;
    @Expose
    @SerializedName("tag_struct_array")
    private TagStructure tagStruct;

    /**
     * The id is a boxed Long, so this returns null when the JSON omits id.
     */
    public final Long getId() {
        return id;
    }
}
