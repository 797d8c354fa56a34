/*
 * Holds a reply read by Gson with a status, a message, the friends split into a FriendsCollection,
 * a display string for the friend count and a flag kept as text. Container maps the outer object
 * whose "response" key carries this reply, so parsing goes through Container and then
 * getFbConnect. Every field carries @Expose, so a Gson set to require that mark still reads all of
 * them.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FBConnect implements Serializable {
    @Expose
    @SerializedName("status") public String status;
    @Expose
    @SerializedName("message") public String message;
    @Expose
    @SerializedName("friends") public FriendsCollection friendsCollection = new FriendsCollection();
    @Expose
    @SerializedName("friends_count_string") public String friendsCountString = "";
    @Expose
    @SerializedName("post_to_facebook_flag") public String postToFacebook = "0";
    
    public FriendsCollection getFriendsCollection() {
        return friendsCollection;
    }
    
    public String getFriendsCountString() {
        return friendsCountString;
    }
    
    public String getMessage() {
        return message;
    }
    
    public String getPostToFacebook() {
        return postToFacebook;
    }
    
    public String getStatus() {
        return status;
    }
    
    public void setFriendsCollection(FriendsCollection friendsCollection) {
        this.friendsCollection = friendsCollection;
    }
    
    public void setFriendsCountString(String friendsCountString) {
        this.friendsCountString = friendsCountString;
    }
    
    public void setMessage(String message) {
        this.message = message;
    }
    
    public void setPostToFacebook(String postToFacebook) {
        this.postToFacebook = postToFacebook;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }
    
    public static class Container implements Serializable {

        @SerializedName("response")
        @Expose
        public FBConnect fbConnect;

        public FBConnect getFbConnect() {
            return fbConnect;
        }

        public void setFbConnect(FBConnect fbConnect) {
            this.fbConnect = fbConnect;
        }
    }
}
