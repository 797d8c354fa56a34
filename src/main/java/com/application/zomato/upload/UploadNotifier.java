/*
 * Builds and manages system notifications for one media upload. Type 1 is a single review using
 * uploadObject; type 3 is a batch of photos using uploadObjectWrapper. Each constructor fills only
 * the object for its own type, so the type passed must match the constructor. The progress
 * notification is returned for the caller to post. The failure notification is posted under the
 * upload id with a Retry action that sends the same object back to UploadService with a retry
 * flag. Other type values build an empty progress notification and post or cancel nothing.
 */
package com.application.zomato.upload;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.application.zomato.R;
import com.application.zomato.data.UploadObjectWrapper;
import com.library.zomato.ordering.restaurant.data.UploadObject;

/**
 * Upload Notifier : Builds the ongoing notification for media uploads and
 * shows or cancels the failure notification
 */
public final class UploadNotifier {

    /**
     * Only the values 1 and 3 select a branch in the methods below.
     */
    public int uploadType;
    public UploadObjectWrapper uploadObjectWrapper;
    public UploadObject uploadObject;
    public Context context;
    /**
     * Looked up once, at construction, from the given context.
     */
    public NotificationManager notificationManager;


    public UploadNotifier(Context context, int uploadType, UploadObjectWrapper uploadObjectWrapper) {
        this.context = context;
        this.uploadType = uploadType;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.uploadObjectWrapper = uploadObjectWrapper;
    }

    public UploadNotifier(Context context, int uploadType, UploadObject uploadObject) {
        this.context = context;
        this.uploadType = uploadType;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.uploadObject = uploadObject;
    }

    /**
     * Builds an ongoing notification for the given upload type and initialises parameters like large icon, content text, content title, priority
     * @return an ongoing notification for given upload type
     */
    public final Notification buildProgressNotification() {
        // On Android 8 and later, the channel id media_upload must already exist or the
        // notification is not shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "media_upload");
        // A max of 0, progress of 0 and indeterminate true give a moving bar with no percentage.
        notificationBuilder.setProgress(0, 0, true);
        notificationBuilder.setSmallIcon(R.drawable.notification_icon);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        // 1 is NotificationCompat.PRIORITY_HIGH.
        notificationBuilder.setPriority(1);

        // 1: review upload, 3: photo upload
        if (uploadType == 1) {
            notificationBuilder.setContentTitle(context.getString(R.string.uploading_review));
            notificationBuilder.setContentText(uploadObject.resName);
            String tickerText = context.getString(R.string.uploading_review_for, uploadObject.resName);
            notificationBuilder.setTicker(tickerText);
        } else if (uploadType == 3) {
            // More than one upload object selects the plural strings. The count shown comes from
            // getTotalPhotosToUpload, not from the list size. Sizes of 0 and 1 both take the
            // singular branch.
            if (uploadObjectWrapper.getUploadObjects().size() > 1) {
                notificationBuilder.setContentTitle(context.getString(R.string.uploading_multiple_photos, uploadObjectWrapper.getTotalPhotosToUpload()));
                // Content text is set only for a non-null, non-empty restaurant name; otherwise
                // only the title shows.
                if (uploadObjectWrapper.getRestaurantName() != null && !uploadObjectWrapper.getRestaurantName().isEmpty()) {
                    notificationBuilder.setContentText(context.getString(R.string.uploading_photos_for, uploadObjectWrapper.getTotalPhotosToUpload(), uploadObjectWrapper.getRestaurantName()));
                }
            } else {
                notificationBuilder.setContentTitle(context.getString(R.string.uploading_photo));
                if (uploadObjectWrapper.getRestaurantName() != null && !uploadObjectWrapper.getRestaurantName().isEmpty()) {
                    notificationBuilder.setContentText(context.getString(R.string.uploading_photo_for, uploadObjectWrapper.getRestaurantName()));
                }
            }
        }

        return notificationBuilder.build();
    }

    /**
     * Posts a high-priority failure notification with a Retry action for the current upload type.
     * The notification and its PendingIntent are both keyed by the upload id.
     */
    public final void showFailureNotification() {
        // 1: review upload, 3: photo upload
        if (uploadType == 1) {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "media_upload");
            // 2 is PRIORITY_MAX, one above the progress notification.
            mBuilder.setPriority(2);
            mBuilder.setVibrate(new long[]{});
            mBuilder.setSmallIcon(R.drawable.notification_icon);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            // Retry targets UploadService with the same upload object, its type and
            // EXTRA_UPLOAD_RETRY set to true, so the service receives the object again flagged as
            // a retry.
            Intent i = new Intent(context, UploadService.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_UPLOAD_OBJECT", uploadObject);
            bundle.putInt("EXTRA_UPLOAD_TYPE", uploadType);
            bundle.putBoolean("EXTRA_UPLOAD_RETRY", true);
            i.putExtras(bundle);
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
            // FLAG_IMMUTABLE, added from API 23, stops them from being changed later; apps
            // targeting API 31 and later must give a mutability flag.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags = flags | PendingIntent.FLAG_IMMUTABLE;
            }
            // Intent matching ignores extras, so the upload id is used as the request code. Each
            // upload's retry button then has its own PendingIntent carrying its own extras.
            PendingIntent retry = PendingIntent.getService(context, uploadObject.uploadId, i, flags);
            mBuilder.addAction(android.R.drawable.ic_menu_revert, context.getString(R.string.retry), retry);
            mBuilder.setContentTitle(context.getString(R.string.review_upload_failed));
            mBuilder.setContentText(uploadObject.resName);
            // Uses the same id that cancelNotification cancels for reviews.
            notificationManager.notify(uploadObject.uploadId, mBuilder.build());

        } else if (uploadType == 3) {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "media_upload");
            mBuilder.setPriority(2);
            mBuilder.setVibrate(new long[]{});
            mBuilder.setSmallIcon(R.drawable.notification_icon);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            Intent i = new Intent(context, UploadService.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_UPLOAD_OBJECT", uploadObjectWrapper);
            bundle.putInt("EXTRA_UPLOAD_TYPE", uploadType);
            bundle.putBoolean("EXTRA_UPLOAD_RETRY", true);
            i.putExtras(bundle);
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags = flags | PendingIntent.FLAG_IMMUTABLE;
            }
            // The request code is the wrapper's upload id, so each batch's Retry keeps its own
            // extras.
            PendingIntent retry = PendingIntent.getService(context, uploadObjectWrapper.getUploadId(), i, flags);
            mBuilder.addAction(android.R.drawable.ic_menu_revert, context.getString(R.string.retry), retry);
            // The title depends only on the list size. A size of 1 gives photo_upload_failed, and
            // 2 or more gives failed_to_upload_photos with the size, for example 3. A size of 0
            // sets no title.
            if (uploadObjectWrapper.getRestaurantName() != null && !uploadObjectWrapper.getRestaurantName().isEmpty()) {
                if (uploadObjectWrapper.getUploadObjects().size() == 1)
                    mBuilder.setContentTitle(context.getString(R.string.photo_upload_failed));
                else if (uploadObjectWrapper.getUploadObjects().size() > 1)
                    mBuilder.setContentTitle(context.getString(R.string.failed_to_upload_photos, uploadObjectWrapper.getUploadObjects().size()));
            } else {
                if (uploadObjectWrapper.getUploadObjects().size() == 1)
                    mBuilder.setContentTitle(context.getString(R.string.photo_upload_failed));
                else if (uploadObjectWrapper.getUploadObjects().size() > 1)
                    mBuilder.setContentTitle(context.getString(R.string.failed_to_upload_photos, uploadObjectWrapper.getUploadObjects().size()));
            }

            // Posted under the wrapper's upload id, the id cancelNotification cancels for photo
            // batches.
            notificationManager.notify(uploadObjectWrapper.getUploadId(), mBuilder.build());
        }
    }

    /**
     * Removes the failure notification for reviews. For photo batches the wrapper's remaining list
     * decides the outcome.
     */
    public final void cancelNotification() {
        // 1: review upload, 3: photo upload
        if (uploadType == 1) {
            notificationManager.cancel(uploadObject.uploadId);
        } else if (uploadType == 3) {
            // An empty object list cancels the notification. A non-empty list instead posts the
            // failure notification, titled by how many objects remain; for example, 2 left shows
            // failed_to_upload_photos with 2.
            if (uploadObjectWrapper.getUploadObjects().size() == 0) {
                notificationManager.cancel(uploadObjectWrapper.getUploadId());
            } else {
                showFailureNotification();
            }
        }
    }

}
