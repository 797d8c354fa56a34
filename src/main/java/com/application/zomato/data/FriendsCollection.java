/*
 * Sorts users from a reply read by Gson into three lists under the keys following, not_signed_up
 * and not_following. Each list starts empty, so a missing key yields an empty list, and the
 * getters return the stored lists themselves, so changes a caller makes to them show up in this
 * object.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FriendsCollection implements Serializable {
    @Expose
    @SerializedName("following") public ArrayList<User> followingContainer = new ArrayList<>();
    @Expose
    @SerializedName("not_signed_up") public ArrayList<User> notSignedUpContainer = new ArrayList<>();
    @Expose
    @SerializedName("not_following") public ArrayList<User> notFollowingContainer = new ArrayList<>();
    
    public ArrayList<User> getFollowingUsers() {
        return followingContainer;
    }
    
    public ArrayList<User> getNotFollowingUsers() {
        return notFollowingContainer;
    }
    
    public ArrayList<User> getNotSignedUpUsers() {
        return notSignedUpContainer;
    }   

}
