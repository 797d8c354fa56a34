/*
 * Serializable Gson model for a comments array of containers, unwrapped on demand into a list of
 * ZComment.
 */
package com.zomato.ui.android.snippets.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.zdatakit.restaurantModals.ZComment;

import java.io.Serializable;
import java.util.ArrayList;

public class ReviewCommentResponse implements Serializable{

    @Expose
    @SerializedName("comments")
    public ArrayList<ZComment.Container> commentsContainers;

    /**
     * Returns a new list on each call, and a null or empty comments array yields an empty list.
     */
    public ArrayList<ZComment> getComments() {
        ArrayList<ZComment> comments = new ArrayList<ZComment>(1);
        if (!ListUtils.isNullOrEmpty(commentsContainers)) {
            for (ZComment.Container commentContainer : commentsContainers) {
                // Containers without a comment are skipped, so the result may be shorter than
                // commentsContainers.
                if (commentContainer.getComment() != null) {
                    comments.add(commentContainer.getComment());
                }
            }
        }
        return comments;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public ArrayList<ZComment.Container> getCommentsContainers() {
        return commentsContainers;
    }

    public void setCommentsContainers(ArrayList<ZComment.Container> commentsContainers) {
        this.commentsContainers = commentsContainers;
    }
}
