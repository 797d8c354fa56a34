/*
 * Handles queued upload intents one at a time on the IntentService worker thread, choosing the
 * work by the integer upload type in the extras. Type 1 submits a review with up to three
 * attempts, clears the stored record and cached photo files on success, then updates the notifier,
 * posts the result to the main thread and logs analytics. Type 3 sends each photo of a wrapper in
 * turn and drops successful or already-present photos from the wrapper. It then deletes the stored
 * record or saves the remaining photos, and reports through the listener. The notifier field is
 * replaced for each intent and read by the callbacks, so it is set before any of them run.
 */
package com.application.zomato.upload;

import android.app.IntentService;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.application.zomato.R;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.UploadObjectWrapper;
import com.application.zomato.db.UploadEntity;
import com.google.gson.Gson;
import com.library.zomato.commonskit.NetworkConfig;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.commons.common.CommonApp;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.NetworkClients;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.library.mediakit.model.SelectedPhoto;
import com.zomato.library.mediakit.photos.crop.CropBitmapUtils;
import com.zomato.zdatakit.restaurantModals.BaseReview;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;


import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Keeps its per-intent state in public fields so the listener and the callback objects can reach
 * the notifier directly.
 */
public class UploadService extends IntentService {

    /**
     * An upload type with no case of its own; it falls to the default branch, and the intent does
     * nothing.
     */
    public static final int UPLOAD_TYPE_NONE = 0;

    /**
     * Created fresh for each handled intent from its type and payload. UploadService$1 and the
     * review completion code build, cancel or swap its notification, so it must be assigned before
     * those run.
     */
    public UploadNotifier uploadNotifier;

    /**
     * Holds the type read from the most recent intent; a missing key reads as 0, so such an intent
     * is ignored.
     */
    public int uploadType;

    /**
     * IntentService uses this name for its worker thread.
     */
    public UploadService() {
        super("Uploader Service");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // A null intent, or one without extras, returns before any notification or foreground
        // state is created.
        if (intent == null) return;
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        uploadType = extras.getInt("EXTRA_UPLOAD_TYPE");
        // Case 1 is a review upload and case 3 a batch of photos; any other value, including
        // UPLOAD_TYPE_NONE, does nothing.
        switch (uploadType) {
            case 1:
                // The serialized review payload is handed to both the notifier and the uploader.
                UploadObject uploadObject = (UploadObject) extras.getSerializable("EXTRA_UPLOAD_OBJECT");
                uploadNotifier = new UploadNotifier(this, uploadType, uploadObject);
                // The retry flag logs a retry event and chooses its name by revId: 0 means a new
                // review, anything else an edit. It also marks the object's trigger as retry, so
                // the later success or failure events carry it.
                if (extras.getBoolean("EXTRA_UPLOAD_RETRY")) {
                    CustomEventMetric.TrackingEvent event = CustomEventMetric.newTrackingEvent();
                    event.category = "reviews";
                    event.action ="ReviewRetryClicked";
                    JumboLogger.logEvent(event.build());
                    String jumboEventName = "";
                    if (uploadObject.revId == 0) {
                        jumboEventName = "retry_write_review_upload";
                    } else {
                        jumboEventName = "retry_edit_review_upload";
                    }
                    JumboLogger.trackUserEvent(jumboEventName,"review_restaurant_page","notification_bar","","button_tap");
                    uploadObject.setJumboTrigger("retry");
                }
                ReviewUploader resUploader = new ReviewUploader(uploadObject, this, ZomatoApp.instance);
                // The callback is wired into the uploader and stamped with the start time; the
                // success path subtracts this stamp to report how long the submit took.
                UploadCallback callback = new UploadCallback(this, uploadObject);
                resUploader.callback = callback;
                ReviewUploader.Result pendingResult = resUploader.result;
                callback.timestamp = System.currentTimeMillis();
                Notification progressNotification = uploadNotifier.buildProgressNotification();
                // The service enters the foreground with the upload id as the notification id
                // before any network work starts; stopForeground is called once a result has been
                // built.
                startForeground(uploadObject.uploadId, progressNotification);
                // The uploader's initial result is posted to the main thread to announce the
                // start.
                new Handler(Looper.getMainLooper()).post(new ReviewUploadStartRunnable(pendingResult));
                // Everything below needs the uploader's object; without it, no request, cleanup,
                // result or analytics follow.
                if (resUploader.uploadObject != null) {
                    // The error reporter gets the start time in seconds for its logs.
                    resUploader.errorReporter.startTime = System.currentTimeMillis() / 1000L;
                    ArrayList<SelectedPhoto> selectedPhotos = resUploader.uploadObject.selectedPhotos;
                    // ArrayList.clone makes a shallow copy, so the Instagram filter below removes
                    // entries only from the copy. The object's own list stays intact for the photo
                    // checks in the success analytics.
                    ArrayList<SelectedPhoto> photos = selectedPhotos != null ? (ArrayList<SelectedPhoto>) selectedPhotos.clone() : null;
                    String instagramPhotos = resUploader.uploadObject.instagramPhotos;
                    // A null or blank Instagram value becomes an empty string, so the request
                    // builder always receives a non-null value.
                    if (instagramPhotos != null && !instagramPhotos.trim().isEmpty()) {
                        instagramPhotos = resUploader.uploadObject.instagramPhotos;
                    } else {
                        instagramPhotos = "";
                    }
                    // Instagram photos are sent separately, not as device files
                    if (photos != null) {
                        // Entries are removed through the iterator, which keeps the list walk
                        // valid while it shrinks.
                        Iterator<SelectedPhoto> photoIterator = photos.iterator();
                        while (photoIterator.hasNext()) {
                            if (photoIterator.next().getType().equals("TYPE_INSTAGRAM")) {
                                photoIterator.remove();
                            }
                        }
                    }
                    // photoCount is the number of device photos left after filtering; for example,
                    // 3 selected with 1 from Instagram gives 2. It sizes the request and bounds
                    // the cleanup loop.
                    int photoCount;
                    if (photos != null) {
                        photoCount = photos.size();
                    } else {
                        photoCount = 0;
                    }
                    // The response is seeded as a failure: status "0", the localized failure
                    // message and an empty third slot. This makes the loop run at least once and
                    // leaves a message to show if every attempt fails.
                    Object[] reviewResponse = {"0", resUploader.context.getResources().getString(R.string.could_not_upload_review),
                            ""};
                    int attempt = 0;
                    // Up to three attempts while the server answers with status "0"
                    while (attempt < 3 && reviewResponse[0].equals("0")) {
                        // An attempt that throws leaves the response as it was, so while the
                        // status is still "0" the loop tries again. Any other status, even a
                        // non-success one, ends the loop. Example: two exceptions and then
                        // "failed" stop after three tries as a failure.
                        attempt++;
                        try {
                            MultipartBody.Builder reviewRequestBuilder = resUploader.buildReviewRequest(photoCount, instagramPhotos, photos);
                            reviewRequestBuilder.setType(MultipartBody.FORM);
                            UploadObject currentObject = resUploader.uploadObject;
                            int revId = currentObject.revId;
                            int requestCode = currentObject.requestCode;
                            // The request is rebuilt on each attempt. requestCode 101 edits and
                            // 102 updates the review identified by revId; any other code adds a
                            // new review.
                            reviewResponse = requestCode == 101 ? resUploader.editReview(reviewRequestBuilder, revId)
                                    : requestCode == 102 ? resUploader.updateReview(reviewRequestBuilder, revId)
                                    : resUploader.addReview(reviewRequestBuilder);
                        } catch (Exception e) {
                            // Each exception goes to the crash reporter and then to the review
                            // error reporter. A failure while reporting is swallowed, so the retry
                            // loop goes on.
                            CrashReporter.logException(e);
                            ReviewExceptionLogger tracker = resUploader.errorReporter;
                            try {
                                tracker.exception = e.getClass().toString();
                                tracker.stackTrace = Log.getStackTraceString(e);
                                tracker.sendExceptionLog();
                            } catch (Exception ignored) {
                                // tracking failures are ignored
                            }
                        } catch (OutOfMemoryError e) {
                            // An OutOfMemoryError is recorded the same way, so running out of
                            // memory counts as a failed attempt instead of leaving the method.
                            CrashReporter.logException(e);
                            ReviewExceptionLogger tracker = resUploader.errorReporter;
                            try {
                                tracker.exception = e.getClass().toString();
                                tracker.stackTrace = Log.getStackTraceString(e);
                                tracker.sendExceptionLog();
                            } catch (Exception ignored) {
                                // tracking failures are ignored
                            }
                        }
                    }
                    // Only the exact status "success" counts. "0" after three attempts, or any
                    // other server status, is treated as a failure.
                    boolean success = "success".equals(reviewResponse[0]);
                    reviewResponse.toString();
                    if (success) {
                        int reviewUploadId = resUploader.uploadObject.uploadId;
                        // A row keyed by this upload id and the stored uid (0 when unset) is built
                        // only to be passed to delete, which removes the saved pending review.
                        UploadEntity reviewEntry = new UploadEntity(reviewUploadId,
                                SharedPrefs.getInt("uid", 0), System.currentTimeMillis() / 1000, 1,
                                new byte[2]);
                        UploadDBWrapper.INSTANCE.delete(reviewEntry);
                        // For each remaining device photo, two cached files are deleted: one named
                        // by the loop index and one named by the last path segment of the image
                        // URI. For example, ".../img_12.jpg" gives "img_12.jpg". Each failure is
                        // logged, and the loop moves on.
                        for (int i = 0; i < photoCount; i++) {
                            try {
                                if (photos.get(i).getType().equals("TYPE_DEVICE")) {
                                    resUploader.context.getFileStreamPath("" + i).delete();
                                    resUploader.context.getFileStreamPath(photos.get(i).getImageUri()
                                            .substring(photos.get(i).getImageUri().lastIndexOf("/") + 1)).delete();
                                }
                            } catch (Exception e) {
                                CrashReporter.logException(e);
                            }
                        }
                    } else {
                        // On failure, the error reporter sends its log with any exception details
                        // recorded during the retry loop.
                        resUploader.errorReporter.sendExceptionLog();
                    }
                    // The callback was assigned above, so this block runs whenever the uploader's
                    // object was present.
                    if (resUploader.callback != null) {
                        ReviewUploader.Result result = new ReviewUploader.Result();
                        result.reviewDetails = resUploader.reviewDetails;
                        result.uploadObject = resUploader.uploadObject;
                        result.status = success;
                        result.setMessage((String) reviewResponse[1]);
                        // The callback is cast back to UploadCallback so the code can reach its
                        // service, notifier, start time and original object.
                        UploadCallback uploadCallback = (UploadCallback) resUploader.callback;
                        uploadCallback.service.stopForeground(true);
                        UploadNotifier notifier = uploadCallback.service.uploadNotifier;
                        // The notifier is pointed at the result's object before it cancels the
                        // notification or shows a failure.
                        notifier.uploadObject = result.uploadObject;
                        if (result.status) {
                            notifier.cancelNotification();
                            BaseReview reviewDetails = result.reviewDetails;
                            // Analytics need both review details and a restaurant; a success
                            // without them only cancels the notification.
                            if (reviewDetails != null && reviewDetails.getRestaurant() != null) {
                                // The photo test uses the unfiltered list. A non-empty list, even
                                // one holding only Instagram photos, logs the with-photo events.
                                // An empty list logs none, and a null list takes the no-photo
                                // branch.
                                if (uploadCallback.uploadObject.selectedPhotos != null) {
                                    if (result.uploadObject.selectedPhotos.size() > 0) {
                                        String restId = String.valueOf(result.reviewDetails.getRestaurant().getId());
                                        String experience = String.valueOf(result.reviewDetails.getExperience());
                                        String revId = String.valueOf(result.reviewDetails.getReviewId());
                                        // The with-photo event carries the restaurant id as its
                                        // label, plus the review id and experience as strings.
                                        CustomEventMetric.TrackingEvent event2 = new CustomEventMetric.TrackingEvent();
                                        event2.category = "review_successful_with_photo";
                                        event2.label = restId;
                                        event2.reviewId = revId;
                                        event2.experience = experience;
                                        JumboLogger.logEventWithUrl(event2.build(),"");

                                        // Each prompt flag adds its own event labelled with the
                                        // restaurant id; both can fire for one review.
                                        if (result.uploadObject.isHardPromptOne) {
                                            restId = String.valueOf(result.reviewDetails.getRestaurant().getId());
                                            CustomEventMetric.TrackingEvent hardPromptOneEvent = new CustomEventMetric.TrackingEvent();
                                            hardPromptOneEvent.category = "o2ratingh1_review_successful_with_photo" ;
                                            hardPromptOneEvent.label = restId;
                                            JumboLogger.logEventWithUrl(hardPromptOneEvent.build(),"");
                                        }

                                        if (result.uploadObject.isHardPromptTwo) {
                                            restId = String.valueOf(result.reviewDetails.getRestaurant().getId());
                                            CustomEventMetric.TrackingEvent hardPromptTwoEvent = new CustomEventMetric.TrackingEvent();
                                            hardPromptTwoEvent.category = "o2ratingh2_review_successful_with_photo" ;
                                            hardPromptTwoEvent.label = restId;
                                            JumboLogger.logEventWithUrl(hardPromptTwoEvent.build(), "");
                                        }
                                    }
                                } else {
                                    // A null photo list logs the no-photo event with the same
                                    // fields, followed by the no-photo variants of the prompt
                                    // events.
                                    String restId = String.valueOf(result.reviewDetails.getRestaurant().getId());
                                    String experience = String.valueOf(result.reviewDetails.getExperience());
                                    String revId = String.valueOf(result.reviewDetails.getReviewId());
                                    CustomEventMetric.TrackingEvent no_photo_event = new CustomEventMetric.TrackingEvent();
                                    no_photo_event.category = "review_successful_no_photo";
                                    no_photo_event.label = restId;
                                    no_photo_event.reviewId = revId;
                                    no_photo_event.experience = experience;
                                    JumboLogger.logEventWithUrl(no_photo_event.build(),"");
                                    if (result.uploadObject.isHardPromptOne) {
                                        restId = String.valueOf(result.reviewDetails.getRestaurant().getId());
                                        CustomEventMetric.TrackingEvent hardPromptOneEvent = new CustomEventMetric.TrackingEvent();
                                        hardPromptOneEvent.category = "o2ratingh1_review_successful_no_photo" ;
                                        hardPromptOneEvent.label = restId;
                                        JumboLogger.logEventWithUrl(hardPromptOneEvent.build(),"");
                                    }

                                    if (result.uploadObject.isHardPromptTwo) {
                                        restId = String.valueOf(result.reviewDetails.getRestaurant().getId());
                                        CustomEventMetric.TrackingEvent hardPromptTwoEvent = new CustomEventMetric.TrackingEvent();
                                        hardPromptTwoEvent.category = "o2ratingh2_review_successful_with_no_photo" ;
                                        hardPromptTwoEvent.label = restId;
                                        JumboLogger.logEventWithUrl(hardPromptTwoEvent.build(),"");
                                    }
                                }
                            }
                        } else {
                            // A failed upload replaces the progress notification with a failure
                            // notification instead of cancelling it.
                            notifier.showFailureNotification();
                        }
                        // The result reaches the main thread before the timing and outcome
                        // analytics are logged.
                        new Handler(Looper.getMainLooper()).post(new ResultPoster(result));
                        if (result.status) {
                            // The elapsed milliseconds since the callback's timestamp become the
                            // success label; for example, a 4.2 s submit gives "4200".
                            long timeTaken = System.currentTimeMillis() - uploadCallback.timestamp;
                            UploadObject resultObject = uploadCallback.uploadObject;
                            CustomEventMetric.TrackingEvent event = CustomEventMetric.newTrackingEvent();
                            event.category = "reviews";
                            event.action ="ReviewSubmitSuccess";
                            event.label = String.valueOf(timeTaken);
                            JumboLogger.logEvent(event.build());

                            String jumboEventName = "";
                            // Event names split on revId: 0 gives the write event, anything else
                            // the edit event. Each event carries the trigger that was set on
                            // retry.
                            if (resultObject.revId == 0) {
                                jumboEventName = "write_review_success";
                            } else {
                                jumboEventName = "edit_review_success";
                            }
                            JumboLogger.trackUserEvent(jumboEventName, "review_restaurant_page", resultObject.getJumboTrigger(),"", "passive");
                        } else {
                            // Failure logs the matching failed events, split on revId in the same
                            // way, with no timing label.
                            UploadObject resultObject = uploadCallback.uploadObject;
                            CustomEventMetric.TrackingEvent event = CustomEventMetric.newTrackingEvent();
                            event.category = "reviews";
                            event.action ="ReviewSubmitFailed";
                            JumboLogger.logEvent(event.build());

                            String jumboEventName = "";
                            if (resultObject.revId == 0) {
                                jumboEventName = "write_review_failed";
                            } else {
                                jumboEventName = "edit_review_failed";
                            }
                            JumboLogger.trackUserEvent(jumboEventName, "review_restaurant_page", resultObject.getJumboTrigger(),"", "passive");
                        }
                    }
                }
                break;
            // The default label sits between the cases but still catches only types other than 1
            // and 3, because switch labels do not depend on their order.
            default:
                break;
            case 3:
                MultiplePhotoUploader.Listener photoListener;
                // The payload is a wrapper holding several upload objects. The retry flag marks
                // its trigger and logs a retry tap from the notification bar.
                UploadObjectWrapper uploadObjectWrapper = (UploadObjectWrapper) extras.getSerializable("EXTRA_UPLOAD_OBJECT");
                uploadNotifier = new UploadNotifier(this, uploadType, uploadObjectWrapper);
                if (extras.getBoolean("EXTRA_UPLOAD_RETRY")) {
                    uploadObjectWrapper.setJumboTrigger("retry");
                    JumboLogger.trackUserEvent("retry_photo_upload", "photo_upload_page", "notification_bar", "", "button_tap");
                }
                MultiplePhotoUploader multiplePhotoUploader = new MultiplePhotoUploader(uploadObjectWrapper, this);
                // The listener is attached to the uploader and called directly for the start. That
                // posts to the main thread and enters the foreground with the wrapper's upload id.
                multiplePhotoUploader.listener = photoListener = new UploadService$1(this, uploadObjectWrapper);
                photoListener.onUploadStart(multiplePhotoUploader.result);
                // Each object is sent in turn. Successful and already-existing photos are removed
                // through the iterator, so the wrapper ends up holding only the photos that
                // failed.
                Iterator<UploadObject> iterator = multiplePhotoUploader.result.uploadObjectWrapper.getUploadObjects()
                        .iterator();
                while (iterator.hasNext()) {
                    UploadObject photoObject = iterator.next();
                    Context context = multiplePhotoUploader.context;
                    new PhotoUploader$Result().uploadObject = photoObject;
                    // A started event is sent for each photo with the wrapper's trigger and
                    // trigger source; the HTTP code is still empty at this point.
                    MultiplePhotoUploader.sendUploadAnalytics(multiplePhotoUploader, "photo_upload_started",
                            multiplePhotoUploader.result.uploadObjectWrapper.getJumboTrigger(), "",
                            multiplePhotoUploader.result.uploadObjectWrapper.getTriggerSource());
                    // The status defaults to "failed" with a localized message. Only a status
                    // field from the server overwrites slot 0, and slot 2 becomes the id of any
                    // local placeholder.
                    String[] status = {"failed",
                            context.getResources().getString(R.string.could_not_photo_upload), ""};
                    // details keeps the parsed photo, so the catch below can still return it if a
                    // later step throws.
                    ZPhotoDetails details = null;
                    int statusCode = 0;
                    ZPhotoDetails photo;
                    try {
                        MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                        formBuilder.setType(MultipartBody.FORM);
                        formBuilder.addFormDataPart("caption", photoObject.caption);
                        String filter = photoObject.filter;
                        // A null or empty filter is normalized to an empty string and stored back
                        // on the object, so the filter part is always sent.
                        if (filter != null && !filter.isEmpty()) {
                            filter = photoObject.filter;
                        } else {
                            filter = "";
                        }
                        photoObject.filter = filter;
                        if (filter != null) {
                            formBuilder.addFormDataPart("filter", filter);
                        }
                        String withUserReview = photoObject.withUserReview;
                        if (withUserReview != null) {
                            formBuilder.addFormDataPart("with_tags", withUserReview);
                        }
                        // post_to_fb and res_id are always sent; review_id and feedback_id are
                        // added only when they are nonzero.
                        formBuilder.addFormDataPart("post_to_fb", "" + photoObject.shareFb);
                        formBuilder.addFormDataPart("res_id", "" + photoObject.resId);
                        if (photoObject.revId != 0) {
                            formBuilder.addFormDataPart("review_id", "" + photoObject.revId);
                        }
                        if (photoObject.feedbackId != 0) {
                            formBuilder.addFormDataPart("feedback_id", "" + photoObject.feedbackId);
                        }
                        photoObject.getImageUri();
                        String photoId = photoObject.photoId;
                        // A photo id of three or more characters is sent in place of image data,
                        // so no file is read. A null or shorter id goes to the file path below.
                        if (photoId != null && photoId.length() >= 3) {
                            formBuilder.addFormDataPart("photo_id", "" + photoObject.photoId);
                        } else {
                            // No server-side photo yet: decode, rotate and attach the image file
                            Bitmap bitmap = CropBitmapUtils.loadScaledBitmap(Uri.parse(photoObject.getImageUri()),
                                    context, 1500, null);
                            // If the bitmap cannot be loaded, no photo part is added, and the
                            // request is still sent without image data.
                            if (bitmap != null) {
                                // Any nonzero EXIF rotation, for example 90, is applied to the
                                // pixels through a rotation matrix before the image is saved; a
                                // zero rotation skips the extra bitmap copy.
                                int rotation = AppNavigator.getExifRotation(context, Uri.parse(photoObject.getImageUri()));
                                if (rotation != 0) {
                                    Matrix matrix = new Matrix();
                                    matrix.postRotate(rotation);
                                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                            bitmap.getHeight(), matrix, true);
                                }
                                if (bitmap != null) {
                                    AppNavigator.saveBitmap(photoObject.getImageUri(), bitmap, context,
                                            Bitmap.CompressFormat.JPEG);
                                    // The file is opened in app-private storage under the URI with
                                    // every "/" replaced by "_"; for example, "a/b.jpg" becomes
                                    // "a_b.jpg". The source's EXIF data is copied onto it, and the
                                    // same name is deleted after a successful upload.
                                    File photoFile = context.getFileStreamPath(photoObject.getImageUri()
                                            .replaceAll("/", "_"));
                                    AppNavigator.copyExifFromUri(context, Uri.parse(photoObject.getImageUri()), photoFile);
                                    String fileName = photoFile.getName();
                                    MediaType mediaType = MediaType.parse("image/jpeg");
                                    formBuilder.addFormDataPart("photo", fileName, RequestBody.Companion.create(photoFile, mediaType));
                                    // The bitmap is recycled once the file is attached, because
                                    // the request body reads from the file and not from the
                                    // bitmap.
                                    bitmap.recycle();
                                }
                            }
                        }
                        // The endpoint URL is the configured base plus the shared network query
                        // parameters.
                        String url = NetworkConfig.getBaseUrl()
                                + "uploadrestaurantphotocomplete.json?"
                                + NetworkUtils.getNetworkParams();
                        CommonApp.getInstance().isRenewing();
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.url(url);
                        requestBuilder.post(formBuilder.build());
                        com.zomato.commons.network.NetworkUtils.addCommonHeaders(requestBuilder, "SampleApp");
                        // The request runs synchronously on the worker thread. The HTTP code is
                        // kept for the analytics events even when parsing fails.
                        Response response = NetworkClients.executeRequest(requestBuilder.build());
                        InputStream stream = NetworkUtils.getResponseStream(response);
                        statusCode = response.code();
                        PhotoUploadResponse uploadResponse;
                        // Any parse error, including one caused by a null stream, yields a null
                        // response and leaves the status at "failed". The finally block closes any
                        // stream that exists.
                        try {
                            Gson gson = NetworkConfig.getGson();
                            uploadResponse = gson.fromJson(new InputStreamReader(stream), PhotoUploadResponseContainer.class).response;
                        } catch (Throwable e) {
                            CrashReporter.logException(e);
                            uploadResponse = null;
                        } finally {
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                    CrashReporter.logException(e);
                                }
                            }
                        }
                        if (uploadResponse != null) {
                            // The server status replaces the default only when it is present.
                            status[0] = uploadResponse.status != null ? uploadResponse.status : status[0];
                            photo = uploadResponse.photo;
                            if (photo != null) {
                                details = photo;
                                // Ids longer than three characters are treated as real server
                                // photos and receive the counts and expert data. The placeholder
                                // check below uses the same threshold (length below 4).
                                if (photo.getId().length() > 3) {
                                    photo.setUserPhotosCount(uploadResponse.userPhotosCount);
                                    photo.setRestZomatoPhotosCount(uploadResponse.restPlatformPhotosCount);
                                    photo.setRestUserPhotosCount(uploadResponse.restUserPhotosCount);
                                    boolean newExpert = uploadResponse.userNewExpert;
                                    String expertString;
                                    int subzoneId;
                                    // Expert data is copied only when the flag is set; a blank
                                    // expert string or a subzone id of 0 or less is skipped.
                                    if (newExpert) {
                                        expertString = uploadResponse.userNewExpertString;
                                        subzoneId = uploadResponse.userNewExpertSubzoneId;
                                    } else {
                                        subzoneId = 0;
                                        expertString = "";
                                    }
                                    if (newExpert) {
                                        photo.setUserNewExpert(newExpert);
                                        if (expertString != null && expertString.trim().length() > 0) {
                                            photo.setUserNewExpertString(expertString);
                                        }
                                        if (subzoneId > 0) {
                                            photo.setUserNewExpertSubzoneId(subzoneId);
                                        }
                                    }
                                }
                            }
                        } else {
                            photo = null;
                        }
                    } catch (Exception e) {
                        // On any exception, the photo parsed so far, if any, is kept, and the
                        // status keeps whatever value it had reached.
                        photo = details;
                        CrashReporter.logException(e);
                    }
                    // Without a valid server photo, keep a local placeholder for the result
                    if (photo == null || photo.getId() == null || photo.getId().length() < 4) {
                        // The placeholder shows the local image URI as both its full and thumbnail
                        // URL, takes the current time in seconds and the caption, and uses slot 2
                        // of the status array as its id.
                        photo = new ZPhotoDetails();
                        photo.setUrl(photoObject.getImageUri());
                        photo.setThumbUrl(photoObject.getImageUri());
                        photo.setTimestamp(System.currentTimeMillis() / 1000L);
                        photo.setCaption(photoObject.caption);
                        photo.setId(status[2]);
                    }
                    PhotoUploader$Result photoResult = new PhotoUploader$Result();
                    photoResult.uploadObject = photoObject;
                    photoResult.photo = photo;
                    photoResult.statusCode = statusCode;
                    // On success, the object leaves the wrapper and its photo joins
                    // uploadedPhotos. A success event with the HTTP code is sent, and the cache
                    // file with "_" in place of "/" is deleted; a failed delete is only logged.
                    if (status[0].equals("success")) {
                        iterator.remove();
                        multiplePhotoUploader.result.uploadedPhotos.add(photoResult.photo);
                        String jumboTrigger = multiplePhotoUploader.result.uploadObjectWrapper.getJumboTrigger();
                        MultiplePhotoUploader.sendUploadAnalytics(multiplePhotoUploader, "photo_upload_success", jumboTrigger,
                                photoResult.statusCode + "",
                                multiplePhotoUploader.result.uploadObjectWrapper.getTriggerSource());
                        try {
                            multiplePhotoUploader.context.getFileStreamPath(photoResult.uploadObject.getImageUri()
                                    .replaceAll("/", "_")).delete();
                        } catch (Exception e) {
                            CrashReporter.logException(e);
                        }
                        continue;
                    }
                    // For "exists", the object is removed from the wrapper and its photo is
                    // collected separately, with no file cleanup.
                    if (status[0].equals("exists")) {
                        iterator.remove();
                        multiplePhotoUploader.result.alreadyExistingPhotos.add(photoResult.photo);
                        MultiplePhotoUploader.sendUploadAnalytics(multiplePhotoUploader, "photo_already_exists",
                                multiplePhotoUploader.result.uploadObjectWrapper.getJumboTrigger(),
                                photoResult.statusCode + "",
                                multiplePhotoUploader.result.uploadObjectWrapper.getTriggerSource());
                        continue;
                    }
                    // Any other status keeps the object in the wrapper, so it is saved below, and
                    // logs a failure event with the HTTP code (0 if the request never completed).
                    MultiplePhotoUploader.sendUploadAnalytics(multiplePhotoUploader, "photo_upload_failed",
                            multiplePhotoUploader.result.uploadObjectWrapper.getJumboTrigger(),
                            photoResult.statusCode + "",
                            multiplePhotoUploader.result.uploadObjectWrapper.getTriggerSource());
                }
                // An empty wrapper means every photo was handled. Its count is zeroed and its
                // stored row is deleted; that row is built like the review row but with 0 in place
                // of 1.
                if (multiplePhotoUploader.result.uploadObjectWrapper.getUploadObjects().isEmpty()) {
                    multiplePhotoUploader.result.uploadObjectWrapper.setTotalPhotosToUpload(0);
                    int photoUploadId = multiplePhotoUploader.result.uploadObjectWrapper.getUploadId();
                    UploadEntity photoEntry = new UploadEntity(photoUploadId,
                            SharedPrefs.getInt("uid", 0), System.currentTimeMillis() / 1000, 0,
                            new byte[2]);
                    UploadDBWrapper.INSTANCE.delete(photoEntry);
                } else {
                    // Otherwise the count becomes the number of remaining objects (for example, 2
                    // failures out of 5 gives 2), and the wrapper is saved again.
                    UploadObjectWrapper remainingWrapper = multiplePhotoUploader.result.uploadObjectWrapper;
                    remainingWrapper.setTotalPhotosToUpload(remainingWrapper.getUploadObjects().size());
                    UploadDBWrapper.saveUploadObject(multiplePhotoUploader.result.uploadObjectWrapper);
                }
                // The listener set above ends the run: it posts completion, leaves the foreground
                // and cancels the progress notification.
                MultiplePhotoUploader.Listener finishedListener = multiplePhotoUploader.listener;
                if (finishedListener != null) {
                    finishedListener.onUploadFinished(multiplePhotoUploader.result);
                }
                break;
        }
    }
}
