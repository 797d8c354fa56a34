/*
 * Maps a follow response whose "user" key holds the followed user, with a Container that wraps it
 * under "response".
 */
package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserFollowResponse extends BaseResponse {
    @Expose
    @SerializedName("user")
    public UserCompact followedUser;

    public UserCompact getUser() {
        return followedUser;
    }

    public static class Container implements Serializable {
        @Expose
        @SerializedName("response")
        private UserFollowResponse resp;

        /**
         * Starts with an empty response so getResp is non-null before Gson replaces it.
         */
        public Container() {
            resp = new UserFollowResponse();
        }

        public UserFollowResponse getResp() {
            return resp;
        }
    }
}
