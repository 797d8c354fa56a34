/*
 * Receives upload start and finish broadcasts and routes their serialized result to UploadManager
 * by the upload type extra: type 1 carries a ReviewUploader.Result, type 3 a
 * MultiplePhotoUploader.Result. On finish it also shows a toast for a review's message or for
 * photos that already existed. Other actions and upload types are ignored.
 */
package com.application.zomato.upload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.application.zomato.R;
import com.zomato.commons.helpers.Strings;

public class UploadBroadcastReciever extends BroadcastReceiver {
    public Context context;
    public int uploadType;

    public static String truncateMessage(String message) {
        // Messages over 90 characters are cut to 90 and given "...", e.g. a 100-character message
        // becomes 93 characters; the message must be non-null.
        return message.length() <= 90 ? message : message.substring(0, 90) + "...";
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.context = context;
        if (intent != null) {
            // A missing extra yields -1, which matches no case, so such an intent has no effect.
            this.uploadType = intent.getIntExtra("EXTRA_UPLOAD_TYPE", -1);
            Object data;
            ReviewUploader.Result result;
            MultiplePhotoUploader.Result multipleResult;
            Toast toast;
            switch (intent.getAction()) {
                case "com.application.zomato.ACTION_UPLOAD_FINISH":
                    data = intent.getSerializableExtra("EXTRA_UPLOAD_DATA");
                    switch (this.uploadType) {
                        case 1:
                            // The extra is cast without a check, so a type 1 broadcast must carry
                            // a ReviewUploader.Result.
                            result = (ReviewUploader.Result) data;
                            UploadManager.onReviewUploaded(result.uploadObject, result.reviewDetails, result.status);
                            // The toast appears only for a non-blank message, shortened by
                            // truncateMessage; 0 is Toast.LENGTH_SHORT.
                            if (!Strings.isBlank(result.getMessage())) {
                                toast = Toast.makeText(this.context, truncateMessage(result.getMessage()), 0);
                                toast.show();
                                break;
                            }
                            break;
                        case 3:
                            multipleResult = (MultiplePhotoUploader.Result) data;
                            String errorMsg = null;
                            // Two or more existing photos give the counted plural message, exactly
                            // one the singular text, and none leaves errorMsg null; the 1 below is
                            // Toast.LENGTH_LONG.
                            if (multipleResult.alreadyExistingPhotos.size() > 1 && !multipleResult.alreadyExistingPhotos.isEmpty()) {
                                errorMsg = context.getString(R.string.n_photos_already_exist, multipleResult.alreadyExistingPhotos.size());
                            } else if (multipleResult.alreadyExistingPhotos.size() == 1 && !multipleResult.alreadyExistingPhotos.isEmpty()) {
                                errorMsg = context.getString(R.string.photo_already_exists);
                            }
                            if (errorMsg != null) {
                                Toast.makeText(this.context, errorMsg, 1).show();
                            }
                            // Uploaded photos are reported with true; then, if the wrapper still
                            // holds upload objects or some photos already existed, a second call
                            // reports false with no photos, so one broadcast can trigger both
                            // notifications.
                            if (multipleResult.uploadedPhotos != null && !multipleResult.uploadedPhotos.isEmpty()) {
                                UploadManager.notifyPhotosUploaded(multipleResult.uploadObjectWrapper, multipleResult.uploadedPhotos, Boolean.valueOf(true));
                            }
                            if (!multipleResult.uploadObjectWrapper.getUploadObjects().isEmpty() || errorMsg != null) {
                                UploadManager.notifyPhotosUploaded(multipleResult.uploadObjectWrapper, null, Boolean.valueOf(false));
                                break;
                            }
                    }
                    break;
                case "com.application.zomato.ACTION_UPLOAD_START":
                    data = intent.getSerializableExtra("EXTRA_UPLOAD_DATA");
                    switch (this.uploadType) {
                        case 1:
                            // Start events only forward the UploadObject or wrapper to
                            // UploadManager; no toast is shown.
                            UploadManager.onReviewUploadStarted(((ReviewUploader.Result)data).uploadObject);
                            break;
                        case 3:
                            UploadManager.onPhotoUploadStarted(((MultiplePhotoUploader.Result)data).uploadObjectWrapper);
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
