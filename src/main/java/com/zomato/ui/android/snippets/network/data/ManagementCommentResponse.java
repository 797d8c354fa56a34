/*
 * Serializable Gson model holding a management_comments array of containers, with a helper that
 * unwraps each container into its ManagementComment.
 */
package com.zomato.ui.android.snippets.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ManagementComment;

import java.io.Serializable;
import java.util.ArrayList;

public class ManagementCommentResponse implements Serializable{

    @Expose
    @SerializedName("management_comments")
    public ArrayList<ManagementComment.Container> managementCommentContainers;

    public ArrayList<ManagementComment.Container> getManagementCommentContainers() {
        return managementCommentContainers;
    }

    /**
     * Builds a fresh list on each call, so changes to the returned list never touch the stored
     * containers.
     */
    public ArrayList<ManagementComment> getManagementComments() {
        ArrayList<ManagementComment> comments = new ArrayList<ManagementComment>(1);
        // A missing JSON key leaves the field null, and in that case an empty list is returned
        // instead of null.
        if (managementCommentContainers == null) {
            return comments;
        }
        // Adds one entry per container, in order, so a container whose comment is null adds a null
        // entry.
        for (ManagementComment.Container ManagementCommentContainer : managementCommentContainers) {
            comments.add(ManagementCommentContainer.getManagementComment());
        }
        return comments;
    }

    public void setManagementCommentContainers(ArrayList<ManagementComment.Container> managementCommentContainers) {
        this.managementCommentContainers = managementCommentContainers;
    }
}
