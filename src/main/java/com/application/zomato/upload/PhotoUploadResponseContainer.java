package com.application.zomato.upload;

import java.io.Serializable;

/** Wraps the photo upload answer; no JSON key is known, so Gson reads the field name. */
public class PhotoUploadResponseContainer implements Serializable {
    public PhotoUploadResponse response;
}
