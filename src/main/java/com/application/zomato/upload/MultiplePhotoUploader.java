/*
 * Holds the state of one multi-photo upload: a Context, a Result bundling the upload wrapper with
 * lists of uploaded and already-existing photos, and a Listener called at start and finish. The
 * constructor replaces the Result's default wrapper with the one passed in. A static helper logs
 * an analytics event for an upload.
 */
package com.application.zomato.upload;

import android.content.Context;

import com.application.zomato.data.UploadObjectWrapper;
import com.library.zomato.jumbo2.JumboLogger;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.io.Serializable;
import java.util.ArrayList;

public final class MultiplePhotoUploader {
    public Context context;
    public Result result;
    public Listener listener;

    public interface Listener extends Serializable {
        void onUploadStart(Result result);
        void onUploadFinished(Result result);
    }

    public static class Result implements Serializable {
        public ArrayList<ZPhotoDetails> uploadedPhotos = new ArrayList<>();
        public UploadObjectWrapper uploadObjectWrapper = new UploadObjectWrapper();
        public ArrayList<ZPhotoDetails> alreadyExistingPhotos = new ArrayList<>();
    }

    public MultiplePhotoUploader(UploadObjectWrapper uploadObjectWrapper, Context context) {
        this.context = context;
        result = new Result();
        result.uploadObjectWrapper = uploadObjectWrapper;
    }

    public static void sendUploadAnalytics(MultiplePhotoUploader uploader, String eventType, String cardPosition, String targetId, String pageName) {
        // A null or empty pageName falls back to "photo_upload_page"; the uploader argument is not
        // read, and the event is always logged with "passive" as its last value.
        String page = pageName != null && !pageName.isEmpty() ? pageName : "photo_upload_page";
        JumboLogger.trackUserEvent(eventType, page, cardPosition, targetId, "passive");
    }
}
