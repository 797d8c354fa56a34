/*
 * Gson model for a general API reply in which one of many payload fields is usually set.
 * getResponse flattens the reply into a four-slot Object array, picking the first payload present
 * in a fixed priority order. Container wraps the reply under the "response" key and starts with an
 * empty instance instead of null.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.restaurantkit.newRestaurant.data.ProfilePic;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.restaurantModals.ZPromo;
import com.zomato.zdatakit.userModals.Follow;

import java.io.Serializable;
import java.util.ArrayList;

public class ApiResponse implements Serializable {

    /**
     * message and status start as empty strings, not null.
     */
    @SerializedName("message")
    @Expose
    public String message = "";

    @SerializedName("status")
    @Expose
    public String status = "";

    @SerializedName("code")
    @Expose
    public String code;

    @SerializedName("user")
    @Expose
    public User followedUser;

    @SerializedName("token")
    @Expose
    public String token;

    @SerializedName("users")
    @Expose
    public ArrayList<Follow> userList;

    @SerializedName("comments")
    @Expose
    public ArrayList<ZComment> comments;

    @SerializedName("comment")
    @Expose
    public ZComment comment;

    @SerializedName("review")
    @Expose
    public Review review;

    /**
     * -1 marks these three ints as absent; getResponse tests against this value.
     */
    @SerializedName("comment_id")
    @Expose
    public int commentId = -1;

    @SerializedName("likes_count")
    @Expose
    public int likesCount = -1;

    @SerializedName("is_liked")
    @Expose
    public int isLiked = -1;

    @SerializedName("photo")
    @Expose
    public ZPhotoDetails photo;

    @SerializedName("offer")
    @Expose
    public ZPromo promo;

    @SerializedName("user_collections")
    @Expose
    public ArrayList<ZCollectionResponse.Container> userColl;

    @SerializedName("restaurant")
    @Expose
    public Restaurant res;

    @SerializedName("profile_image")
    @Expose
    public ProfilePic profilePic;

    public String getCode() {
        return code;
    }

    /**
     * Returns the collection from the first container only; the loop exits on its first element.
     * Returns null when the list is null or empty.
     */
    public ZCollectionResponse getCollection() {

        if (userColl != null) {
            for (ZCollectionResponse.Container col : userColl) {
                return col.getCollectionResponse();
            }
        }
        return null;
    }

    public ZComment getComment() {
        return comment;
    }

    public int getCommentId() {
        return commentId;
    }

    public ArrayList<ZComment> getComments() {
        return comments;
    }

    public ArrayList<Follow> getFollowList() {
        return userList;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public int getLikesCount() {
        return likesCount;
    }

    /**
     * Never returns null: a null message becomes "".
     */
    public String getMessage() {
        if (message != null) {
            return message;
        } else {
            return "";
        }
    }

    public ZPhotoDetails getPhoto() {
        return photo;
    }

    public ProfilePic getProfilePic() {
        return profilePic;
    }

    public ZPromo getPromo() {
        return promo;
    }

    public Restaurant getRes() {
        return res;
    }

    public Review getReview() {
        return review;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return followedUser;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProfilePic(ProfilePic profilePic) {
        this.profilePic = profilePic;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * resp starts as a fresh ApiResponse, so getResponse has an object to work on when Gson leaves
     * the field untouched.
     */
    public static class Container implements Serializable {

        @SerializedName("response")
        @Expose
        public ApiResponse resp = new ApiResponse();

        public Object[] getResponse() {
            return resp.getResponse();
        }
    }

    public Object[] getResponse() {
        // Slot layout: 0 status, 1 message, 2 code or payload, 3 a placeholder Object. If code is
        // null and no payload matches, slot 2 stays a plain Object.
        Object[] o = {"failed", "could not connect", new Object(), new Object()};

        o[0] = getStatus();
        o[1] = getMessage();

        if (getCode() != null) {
            o[2] = getCode();
        }

        // Branches are tried in order and the first match wins. Most put the payload in slot 2,
        // replacing any code.
        if (getUser() != null) {
            o[2] = getUser();
            return o;
        } else if (getComments() != null && getComments().size() > 0) {
            o[0] = getComments();
            return o;
        } else if (getComment() != null) {
            o[2] = getComment();
            return o;
        } else if (getFollowList() != null) {
            o[1] = getFollowList();
            return o;
        } else if (getPhoto() != null) {
            o[2] = getPhoto();
            return o;
        } else if (getPromo() != null) {
            o[2] = getPromo();
            return o;
        } else if (getRes() != null) {
            o[2] = getRes();
            return o;
        } else if (getReview() != null) {
            o[2] = getReview();
            return o;
        } else if (getCollection() != null && getCollection().getNumberOfRestaurants() > 0) {
            o[2] = new ZCollectionResponse();
            o[2] = getCollection();
            return o;
        } else if (getProfilePic() != null) {
            o[2] = getProfilePic();
            return o;
        } else if (getToken() != null) {
            o[2] = getToken();
            return o;
        } else if (getComments() != null && getComments().size() > 0) {
            o[0] = getComments();
            return o;
        } else if (getCommentId() != -1) {
            o[2] = getCommentId();
            return o;
        } else if (getCommentId() != -1) {
            o[2] = getCommentId();
            return o;
        } else if (getIsLiked() != -1) {
            o[2] = getLikesCount();
            o[3] = getIsLiked();
        } else if (getLikesCount() != -1) {
            o[0] = getLikesCount();
        }

        return o;
    }
}
