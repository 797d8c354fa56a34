/*
 * Holds a management reply to a review: the reply text, the replying user as a UserCompact, an id
 * and a display time, all read from JSON by Gson. Container wraps one comment under the
 * management_comment key. The name and user id are not stored separately but read through the
 * UserCompact, so replacing it with setUserCompact changes what getName and getUid return.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;
import com.zomato.zdatakit.userModals.UserCompact;

import java.io.Serializable;

public class ManagementComment implements Serializable {

    @Expose
    @SerializedName("text")
    private String reply;

    @Expose
    @SerializedName("user")
    private UserCompact userCompact;

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("friendly_time")
    private String friendlyTime;

    /**
     * Builds the UserCompact itself from name and uid. id and friendlyTime keep their defaults, 0
     * and null, because only JSON or setFriendlyTime supplies them.
     */
    public ManagementComment(String name, String reply, int uid) {
        this.userCompact = new UserCompact();
        userCompact.setName(name);
        userCompact.setId(uid);
        this.reply = reply;
    }

    public String getFriendlyTime() {
        return friendlyTime;
    }

    public long getId() {
        return id;
    }

    /**
     * Throws NullPointerException if userCompact was set to null; getUid does the same.
     */
    public String getName() {
        return userCompact.get_name();
    }

    /**
     * Passes the stored text through Strings.htmlToText on every call; no getter returns the raw
     * reply.
     */
    public String getReply() {
        return Strings.htmlToText(reply);
    }

    public int getUid() {
        return userCompact.getId();
    }

    public UserCompact getUserCompact() {
        return userCompact;
    }

    public void setFriendlyTime(String friendlyTime) {
        this.friendlyTime = friendlyTime;
    }

    public void setUserCompact(UserCompact userCompact) {
        this.userCompact = userCompact;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("management_comment")
        private ManagementComment managementComment;

        public ManagementComment getManagementComment() {
            return managementComment;
        }

        public void setManagementComment(ManagementComment managementComment) {
            this.managementComment = managementComment;
        }
    }
}
