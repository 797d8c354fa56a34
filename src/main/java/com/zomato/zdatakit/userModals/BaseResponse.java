/*
 * Gson model of a generic server reply that carries a message, a status and a code. The nested
 * Container matches JSON whose "response" key holds that reply. isSuccess compares the status with
 * "success", ignoring case.
 */
package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    /**
     * Empty defaults survive when Gson builds the object through this constructor and the JSON
     * lacks these keys; code keeps its null default.
     */
    public BaseResponse() {
        message = "";
        status = "";
    }

    public static class Container implements Serializable {

        public BaseResponse getResp() {
            return resp;
        }

        @Expose
        @SerializedName("response")
        private BaseResponse resp;

        public Container() {
            resp = new BaseResponse();
        }
    }

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("code")
    public String code;


    /**
     * A null message is returned as an empty string; getStatus and getCode make no such
     * substitution.
     */
    public String getMessage() {
        return message != null ? message : "";
    }

    public String getStatus() {
        return status;
    }

    /**
     * Throws NullPointerException if status is null; with the constructor's empty default the
     * result is false.
     */
    public boolean isSuccess() {
        return getStatus().equalsIgnoreCase("success");
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
