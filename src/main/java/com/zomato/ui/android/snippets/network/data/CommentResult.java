/*
 * Gson model for the add-comment result: status, review id, message and the comment's details, of
 * which only the comment has a getter.
 */
package com.zomato.ui.android.snippets.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CommentResult {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("review_id")
    private String reviewId;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("comment")
    private CommentDetails comment;

    public final CommentDetails getComment() {
        return comment;
    }
}
