/*
 * Bundles the upload service and the upload object for ReviewUploader's callback interface, plus a
 * mutable timestamp that starts at zero.
 */
package com.application.zomato.upload;

import com.library.zomato.ordering.restaurant.data.UploadObject;

public final class UploadCallback implements ReviewUploader.UploadCallback {
    public final UploadService service;
    public final UploadObject uploadObject;
    public long timestamp;

    public UploadCallback(UploadService uploadService, UploadObject uploadObject) {
        this.service = uploadService;
        this.uploadObject = uploadObject;
    }
}
