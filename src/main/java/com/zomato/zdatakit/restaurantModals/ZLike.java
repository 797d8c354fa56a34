/*
 * Gson-mapped record of a single like: where it came from, when, and which user made it. Container
 * matches JSON of the form {"like": {...}}, with getLike unwrapping it.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.userModals.UserCompact;

import java.io.Serializable;

/**
 * timestamp is a primitive long, so it reads 0 when the JSON omits it, while source and user stay
 * null.
 */
public class ZLike implements Serializable {
    @Expose
    @SerializedName("source")
    public String source;

    @Expose
    @SerializedName("timestamp")
    public long timestamp;

    @Expose
    @SerializedName("user")
    public UserCompact user;

    public String getSource() {
        return source;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public UserCompact getUser() {
        return user;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUser(UserCompact user) {
        this.user = user;
    }

    /**
     * Wrapper for responses where each like is nested under a "like" key.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("like")
        public ZLike like;

        public ZLike getLike() {
            return like;
        }

        public void setLike(ZLike like) {
            this.like = like;
        }
    }
}
