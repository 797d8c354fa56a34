/*
 * Gson envelope whose single "response" key holds the UploadResponse; response stays null when
 * that key is missing.
 */
package com.application.zomato.upload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UploadResponseWrapper {

    @Expose
    @SerializedName("response")
    public UploadResponse response;

    public UploadResponseWrapper() {
    }

}
