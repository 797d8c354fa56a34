/*
 * Gson model whose response key holds the CommentResult returned by
 * ReviewService.addReviewComment.
 */
package com.zomato.ui.android.snippets.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper data-structure for the {@link CommentResult}.
 */

public final class CommentEnvelope {

    @Expose
    @SerializedName("response")
    private CommentResult response;

    /**
     * Returns null if the JSON had no response key.
     */
    public final CommentResult getResponse() {
        return response;
    }
}
