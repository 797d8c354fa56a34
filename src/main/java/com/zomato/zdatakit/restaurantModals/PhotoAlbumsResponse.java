/*
 * Maps a JSON object whose "response" key holds a status code; getResponse returns that wrapper
 * and getStatus returns the code.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PhotoAlbumsResponse {

    @Expose
    @SerializedName("response")
    private ResponseStatus response;

    public final ResponseStatus getResponse() {
        return this.response;
    }

    public final class ResponseStatus {

        /**
         * This is a boxed Integer, so getStatus returns null when the JSON has no "status" key.
         */
        @Expose
        @SerializedName("status")
        private Integer status;

        public final Integer getStatus() {
            return this.status;
        }
    }
}
