/*
 * Central static hub for the app's upload and social actions: it starts the background upload
 * service for single review objects or photo wrappers, tracks which upload ids are still in
 * flight, and fans progress and result callbacks out to weakly held UploadListener instances.
 * Nested AsyncTasks post form or multipart requests through PostWrapper, read result[0] as the
 * status, and report back through notifyListenersWithResult with a request code, a success flag
 * and a key. Events from the shared EventObservable reach the same listeners through a bridge
 * observer registered when the class loads. appContext must be set through setContext before any
 * task runs, because most tasks read resources, show toasts or open files through it.
 */
package com.application.zomato.upload;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Debug;
import android.text.TextUtils;
import android.widget.Toast;


import com.application.zomato.R;
import com.application.zomato.app.ApiCacheManager;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.app.PostWrapper;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.data.Restaurant;
import com.application.zomato.data.UploadObjectWrapper;
import com.application.zomato.data.User;
import com.application.zomato.db.DraftDBWrapper;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.android.zmediakit.photos.photos.model.Photo;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.library.mediakit.ResultCallback;
import com.zomato.library.mediakit.model.Draft;
import com.zomato.library.mediakit.photos.crop.CropBitmapUtils;
import com.zomato.library.mediakit.reviews.display.network.ReviewServiceProvider;
import com.zomato.library.mediakit.reviews.display.network.RetrofitCallbackAdapter;
import com.zomato.library.mediakit.reviews.display.network.UserFollowCallback;
import com.zomato.restaurantkit.newRestaurant.data.ProfilePic;
import com.zomato.ui.android.aerobar.AeroBarData;
import com.zomato.ui.android.aerobar.AeroBarHelper;
import com.zomato.ui.android.aerobar.AeroBarManager;
import com.zomato.ui.android.snippets.network.FollowService;
import com.zomato.ui.android.snippets.network.observable.EventObservable;
import com.zomato.ui.android.snippets.network.observable.ObservableSourceType;
import com.zomato.ui.android.snippets.network.observable.ReviewObservable;
import com.zomato.ui.android.snippets.network.observable.SimpleEvent;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;
import com.zomato.zdatakit.restaurantModals.Rate;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.upload.UploadListener;
import com.zomato.zdatakit.userModals.UserCompact;
import com.zomato.zdatakit.userModals.UserFollowResponse;
import com.zomato.zdatakit.utils.AppIntentUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds only static state and nested task types, so every caller in the process shares the same
 * listener list, in-flight id lists and context.
 */
public final class UploadManager {
    /**
     * Read by nearly every task for string resources, toasts, file paths and database access; a
     * null value here makes those calls throw, so setContext has to run first.
     */
    public static Context appContext;
    /**
     * Assigned only when setContext receives the application instance itself; while it stays null,
     * registerListener skips the memory trim request.
     */
    public static ZomatoApp zomatoApp;
    /**
     * Upload ids of reviews currently uploading. onReviewUploadStarted adds the id and
     * onReviewUploaded removes it on success or failure, and showDeleteReviewDialog refuses to
     * open while the id is listed.
     */
    public static ArrayList<Integer> reviewUploadIds = new ArrayList<>();
    /**
     * Photo counterpart of reviewUploadIds: onPhotoUploadStarted adds the wrapper's id,
     * notifyPhotosUploaded removes it, and showDeletePhotoDialog is blocked while the id is
     * present.
     */
    public static ArrayList<Integer> photoUploadIds = new ArrayList<>();
    /**
     * These keys serve twice in saveProfileResult, as Intent extra names and as SharedPrefs keys,
     * so renaming one changes both the extras listeners read and the stored preferences; the user
     * name goes out under nameKey but is stored under usernameKey.
     */
    public static String birthdayKey = "birthday";
    public static String anniversaryKey = "anniversary";
    public static String genderKey = "gender";
    public static String nameKey = "name";
    public static String emailKey = "email";
    public static String phoneKey = "phone";
    public static String messageKey = "message";
    public static String usernameKey = "username";
    public static String mobileKey = "mobile";
    /**
     * Weak references let a registered screen be garbage collected without unregistering;
     * collected entries remain until cleanListeners prunes them, and the notify loops skip them.
     * The copy-on-write list gives each notify loop a snapshot, so listeners may register or
     * unregister from inside a callback.
     */
    public static CopyOnWriteArrayList<WeakReference<UploadListener>> listeners = new CopyOnWriteArrayList<>();

    /**
     * Bridge from the shared EventObservable to this class's listeners: simple events become
     * progress callbacks and detailed events become result callbacks.
     */
    public static EventObservable.ObservableListener observer = new EventObservable.ObservableListener() {
        @Override
        public final void onSimpleEvent(int eventId, int id, String key, Object object) {
            // notifyListenersProgress passes only eventId, id and object on to onUploadResult.
            notifyListenersProgress(eventId, id, key, object);
        }

        @Override
        public final void onDetailedEvent(int resultCode, int eventId, int id, Object result, int position, boolean isSuccess, String key) {
            // The arguments keep their order, so eventId lands in the resId slot and resultCode in
            // the requestCode slot of onUploadStatus.
            notifyListenersWithResult(resultCode, eventId, id, result, position, isSuccess, key);
        }
    };

    static {
        // Runs once, when the class is first used, so the bridge is registered before any caller
        // can register a listener; the shown code never removes it.
        EventObservable.instance.addObserver(observer);
    }

    /**
     * Stores any context, but replaces zomatoApp only when the argument is the application
     * instance, so a plain context leaves the previous zomatoApp as it was.
     */
    public static void setContext(Context applicationContext) {
        appContext = applicationContext;
        if (applicationContext instanceof ZomatoApp) {
            zomatoApp = (ZomatoApp) applicationContext;
        }
    }

    /**
     * Creates a photo upload for one restaurant. A new database record supplies the upload id, the
     * wrapper is saved with that id, and the service is started with upload type 3. The timestamp
     * is in whole seconds; for example 12345 ms becomes 12.
     */
    public static void createUpload(int resId, String resName, String triggerSource, ArrayList<UploadObject> uploadObjects) {
        UploadObjectWrapper wrapper = new UploadObjectWrapper();
        wrapper.setUploadObjects(uploadObjects);
        wrapper.setRestaurantName(resName);
        wrapper.setTimestamp(System.currentTimeMillis() / 1000);
        wrapper.setRestaurantId(resId);
        // A fresh upload carries an empty trigger, while retryUpload sets it to "retry".
        wrapper.setJumboTrigger("");
        wrapper.setTriggerSource(triggerSource);
        // The record's long id is narrowed to int, and it must be set before saveUploadObject so
        // that the stored wrapper carries the id of its own record.
        wrapper.setUploadId((int) UploadDBWrapper.addRecord(UploadDBWrapper.newRecord()).longValue());
        UploadDBWrapper.saveUploadObject(wrapper);
        // Re-applies the current appContext, which refreshes zomatoApp when appContext is the
        // application instance; the service start below still needs a non-null appContext.
        setContext(appContext);
        startWrapperUploadService(wrapper, appContext);
    }

    /**
     * Restarts an existing wrapper with its original upload id and objects, without writing it to
     * the database again. It refreshes the timestamp in seconds, marks the trigger as "retry", and
     * takes its context from the application instance instead of appContext.
     */
    public static void retryUpload(UploadObjectWrapper wrapper) {
        setContext(ZomatoApp.instance.getApplicationContext());
        wrapper.setTimestamp(System.currentTimeMillis() / 1000);
        wrapper.setJumboTrigger("retry");
        startWrapperUploadService(wrapper, ZomatoApp.instance);
    }

    /**
     * Prunes collected references before adding, so the list does not grow with dead entries.
     * Registering the same listener twice stores two entries, and that listener is then notified
     * twice.
     */
    public static void registerListener(UploadListener listener) {
        cleanListeners();
        listeners.add(new WeakReference(listener));
        // Ask the app to release memory when the native heap is nearly full
        if (((double) Debug.getNativeHeapAllocatedSize()) / ((double) Runtime.getRuntime().maxMemory()) > 0.7d && zomatoApp != null) {
            zomatoApp.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        }
    }

    /**
     * Walks the list from the end so that removing by index never shifts an entry the loop has yet
     * to visit, and every entry equal to the observer is removed, duplicates included.
     */
    public static void unregisterListener(UploadListener observer) {
        cleanListeners();
        for (int i = listeners.size() - 1; i >= 0; i--) {
            // Compares through the live referent's equals, so the pruning just before is what
            // keeps collected entries out of this comparison.
            if (((WeakReference) listeners.get(i)).get().equals(observer)) {
                listeners.remove(i);
            }
        }
    }

    /**
     * Iterates backwards so that each removal leaves the lower indices still to be checked
     * unchanged.
     */
    public static void cleanListeners() {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i).get() == null) {
                listeners.remove(i);
            }
        }
    }

    /**
     * Calls onUploadResult on every listener that is still alive, using the snapshot iterator of
     * the copy-on-write list; the key parameter is not passed on.
     */
    public static void notifyListenersProgress(int requestCode, int resId, String key, Object result) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            UploadListener observer = (UploadListener) ((WeakReference) it.next()).get();
            if (observer != null) {
                observer.onUploadResult(requestCode, resId, result);
            }
        }
    }

    /**
     * Passes all seven values unchanged to onUploadStatus on every live listener; most callers put
     * the user id from SharedPrefs into resId and the task's own code into requestCode.
     */
    public static void notifyListenersWithResult(int requestCode, int resId, int id, Object result, int position, boolean success, String key) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            UploadListener observer = (UploadListener) ((WeakReference) it.next()).get();
            if (observer != null) {
                observer.onUploadStatus(requestCode, resId, id, result, position, success, key);
            }
        }
    }

    /**
     * Finishes a review upload. On success it marks the restaurant as reviewed in the recently
     * viewed cache and deletes the matching draft. In every case it clears the in-flight id,
     * notifies listeners and shows the result bar. isSuccess is unboxed, so it must not be null.
     */
    public static void onReviewUploaded(UploadObject uploadObject, Review review, Boolean isSuccess) {
        if (isSuccess) {
            // The second parameter 1 is above zero, so UpdateRecentlyViewedTask sets hasMyReview
            // to true for this restaurant.
            new UpdateRecentlyViewedTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{uploadObject.resId, 1});
            // Request code 1523 takes the delete branch of saveDraft, which acts only when resId
            // is positive and the experience text is non-null; the user id goes through a string
            // and is parsed back there.
            saveDraft(uploadObject.resId, null, 1523, String.valueOf(SharedPrefs.getUid()), uploadObject.getExperience());
        }
        // The id is removed whatever the outcome, so a failed review can be deleted or retried
        // from the dialog afterwards.
        if (reviewUploadIds.contains(Integer.valueOf(uploadObject.uploadId))) {
            reviewUploadIds.remove(Integer.valueOf(uploadObject.uploadId));
        }
        // The slot order puts the user id in resId, the restaurant id in id and the upload id in
        // position, so listeners match the finished upload by its position argument.
        notifyListenersWithResult(uploadObject.requestCode, SharedPrefs.getInt("uid", 0), uploadObject.resId, review, uploadObject.uploadId, isSuccess, "");
        // review.getReviewId() is read on failure as well, so callers must pass a non-null Review
        // even when the upload failed.
        AeroBarHelper.showReviewUploadResult(isSuccess, String.valueOf(uploadObject.uploadId), uploadObject.resName, review.getReviewId(), uploadObject.getImageUri(), new UploadObjectAeroBarListener(uploadObject));
    }

    /**
     * Records the id before anything else, which blocks the delete dialog while the upload runs.
     * It then sends the whole UploadObject as progress and shows a type 1 bar with a progress
     * indicator, keyed by the same upload id string that showReviewUploadResult receives later.
     */
    public static void onReviewUploadStarted(UploadObject uploadObject) {
        reviewUploadIds.add(Integer.valueOf(uploadObject.uploadId));
        notifyListenersProgress(uploadObject.requestCode, SharedPrefs.getInt("uid", 0), "", uploadObject);
        String uploadId = String.valueOf(uploadObject.uploadId);
        String resName = uploadObject.resName;
        String imageUri = uploadObject.getImageUri();
        AeroBarData data = new AeroBarData(1);
        data.setTitle(resName);
        data.setSubtitle(ResourceHelper.getString(R.string.aerobar_review_subtext_uploading));
        data.setShowProgress(true);
        data.setId(uploadId);
        AeroBarManager aeroBarManager = AeroBarManager.INSTANCE;
        // The bar's image is derived from the local image URI through AeroBarManager, not taken
        // from a server URL.
        data.setImageUrl(aeroBarManager.getImageUrl(imageUri));
        aeroBarManager.addAeroBar(data, false, true);
    }

    /**
     * Finishes a photo upload. It clears the in-flight id, notifies with request code 200,
     * collects the server photo ids and chooses a thumbnail. A successful, non-empty response uses
     * the first server thumbnail; otherwise the first local image URI is used, or an empty string
     * when the wrapper has no objects.
     */
    public static void notifyPhotosUploaded(UploadObjectWrapper wrapper, ArrayList<ZPhotoDetails> response, Boolean isSuccess) {
        String thumbUrl;
        if (photoUploadIds.contains(Integer.valueOf(wrapper.getUploadId()))) {
            photoUploadIds.remove(Integer.valueOf(wrapper.getUploadId()));
        }
        // Uses the same code 200 that onPhotoUploadStarted sends as progress, so listeners can
        // pair the start and the end of a photo upload by that code and the upload id in position.
        notifyListenersWithResult(200, SharedPrefs.getInt("uid", 0), wrapper.getRestaurantId(), response, wrapper.getUploadId(), isSuccess, "");
        // A null response leaves photoIds empty instead of failing, and the result bar still
        // receives the list.
        ArrayList photoIds = new ArrayList<>();
        if (response != null) {
            Iterator it = response.iterator();
            while (it.hasNext()) {
                photoIds.add(((ZPhotoDetails) it.next()).getId());
            }
        }
        String uploadId = String.valueOf(wrapper.getUploadId());
        UploadObjectWrapperAeroBarListener uploadObjectWrapperAeroBarListener = new UploadObjectWrapperAeroBarListener(wrapper);
        // Unboxes isSuccess, so a null flag would throw here. For example, a success with two
        // returned photos takes the first photo's thumbnail, while a failure with three local
        // objects takes the first local URI.
        if (isSuccess.booleanValue() && !ListUtils.isNullOrEmpty(response)) {
            thumbUrl = response.get(0).getThumbUrl();
        } else if (ListUtils.isNullOrEmpty(wrapper.getUploadObjects())) {
            thumbUrl = "";
        } else {
            thumbUrl = wrapper.getUploadObjects().get(0).getImageUri();
        }
        AeroBarHelper.showPhotoUploadResult(isSuccess, wrapper.getRestaurantName(), uploadId, photoIds, uploadObjectWrapperAeroBarListener, thumbUrl, wrapper.getTotalPhotosToUpload());
    }

    /**
     * Marks the wrapper as in flight and sends it as progress with code 200. The uploading bar is
     * shown only when at least one upload object exists, because its first image URI supplies the
     * bar's picture.
     */
    public static void onPhotoUploadStarted(UploadObjectWrapper uploadObjectWrapper) {
        photoUploadIds.add(Integer.valueOf(uploadObjectWrapper.getUploadId()));
        notifyListenersProgress(200, SharedPrefs.getInt("uid", 0), "", uploadObjectWrapper);
        if (!ListUtils.isNullOrEmpty(uploadObjectWrapper.getUploadObjects())) {
            UploadObject uploadObject = uploadObjectWrapper.getUploadObjects().get(0);
            AeroBarHelper.showPhotoUploading(uploadObjectWrapper.getTotalPhotosToUpload(), String.valueOf(uploadObjectWrapper.getUploadId()), uploadObjectWrapper.getRestaurantName(), uploadObject.getImageUri());
        }
    }

    /**
     * Starts the service for a single UploadObject with upload type 1. This method and
     * startWrapperUploadService share the EXTRA_UPLOAD_OBJECT key, so the type value is what tells
     * the service which class to expect.
     */
    public static void startUploadService(Context mContext, UploadObject uploadObject) {
        Intent uploadReviewIntent = new Intent(mContext, UploadService.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("EXTRA_UPLOAD_OBJECT", uploadObject);
        mBundle.putInt("EXTRA_UPLOAD_TYPE", 1);
        uploadReviewIntent.putExtras(mBundle);
        mContext.startService(uploadReviewIntent);
    }

    /**
     * Wrapper counterpart of startUploadService; type 3 marks a serialized UploadObjectWrapper
     * under the same extra key.
     */
    public static void startWrapperUploadService(UploadObjectWrapper uploadWrapper, Context mContext) {
        Intent uploadReviewIntent = new Intent(mContext, UploadService.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("EXTRA_UPLOAD_OBJECT", uploadWrapper);
        mBundle.putInt("EXTRA_UPLOAD_TYPE", 3);
        uploadReviewIntent.putExtras(mBundle);
        mContext.startService(uploadReviewIntent);
    }


    /**
     * Converts picked photos into one UploadObject each, with the same restaurant on every item. A
     * null list gives null and an empty list gives an empty list. Each timestamp is taken
     * separately in seconds, so items built across a second boundary can differ by one.
     */
    public static ArrayList<UploadObject> toUploadObjects(ArrayList<Photo> photosList, int resId, String resName, int myReviewRatingValue, int mRequestCode) {
        if (photosList == null) {
            return null;
        }
        ArrayList<UploadObject> aList = new ArrayList(photosList.size());
        Iterator it = photosList.iterator();
        while (it.hasNext()) {
            Photo photo = (Photo) it.next();
            UploadObject uploadObject = new UploadObject();
            uploadObject.setImageUri(photo.getImageUri());
            uploadObject.timeStamp = System.currentTimeMillis() / 1000;
            uploadObject.caption = photo.getCaption();
            uploadObject.resId = resId;
            uploadObject.resName = resName;
            // The caller's rating value is stored in revId and its request code in feedbackId, so
            // code reading these objects must look for them there.
            uploadObject.revId = myReviewRatingValue;
            uploadObject.feedbackId = mRequestCode;
            aList.add(uploadObject);
        }
        return aList;
    }

    /**
     * Does nothing while the review's id is still in flight or the activity is null or finishing,
     * so a call can end without any dialog. Confirmation is handled by DeleteUploadDialogListener,
     * which receives the upload object and the callback.
     */
    public static void showDeleteReviewDialog(final UploadObject uploadObject, Activity mainActivity, final UpdateListener callback) {
        // Uploads still in progress cannot be deleted
        if (!reviewUploadIds.contains(Integer.valueOf(uploadObject.uploadId)) && mainActivity != null && !AppIntentUtils.isActivityGone(mainActivity)) {
            CustomDialog.CustomDialogBuilder alertDialog = new CustomDialog.CustomDialogBuilder(mainActivity);
            alertDialog.setMessage(R.string.review_delete_ask);
            alertDialog.setPositiveText(R.string.ok);
            alertDialog.setNegativeText(R.string.cancel);
            alertDialog.setActionListener(new DeleteUploadDialogListener(uploadObject, callback));
            alertDialog.show();
        }
    }

    /**
     * Checks only that the wrapper is not in flight before building the dialog on mainActivity;
     * confirmation is handled by DeleteWrapperDialogListener.
     */
    public static void showDeletePhotoDialog(final UploadObjectWrapper uploadObjectWrapper, Activity mainActivity, final UpdateListener callback) {
        if (!photoUploadIds.contains(Integer.valueOf(uploadObjectWrapper.getUploadId()))) {
            CustomDialog.CustomDialogBuilder alertDialog = new CustomDialog.CustomDialogBuilder(mainActivity);
            alertDialog.setMessage(R.string.photo_delete_ask);
            alertDialog.setPositiveText(R.string.ok);
            alertDialog.setNegativeText(R.string.cancel);
            alertDialog.setActionListener(new DeleteWrapperDialogListener(uploadObjectWrapper, callback));
            alertDialog.show();
        }
    }

    /**
     * Reports the outcome of a profile save. Every submitted field goes into an Intent for
     * listeners, and the fields are written to SharedPrefs only when result[0] equals "success".
     * The email is sent to listeners but not stored. For example, {"success", "Saved"} updates the
     * preferences and notifies with success true.
     */
    public static void saveProfileResult(Object[] result, String username, String dob, String anniv, String gender, String phone, String email) {
        Intent data = new Intent();
        data.putExtra(nameKey, username);
        data.putExtra(birthdayKey, dob);
        data.putExtra(anniversaryKey, anniv);
        data.putExtra(genderKey, gender);
        data.putExtra(phoneKey, phone);
        data.putExtra(emailKey, email);
        // result must hold at least two entries, and the message at index 1 must be a String or
        // the cast throws.
        data.putExtra(messageKey, (String) result[1]);
        if (result[0].equals("success")) {
            SharedPrefs.putString(usernameKey, username);
            SharedPrefs.putString(birthdayKey, dob);
            SharedPrefs.putString(anniversaryKey, anniv);
            SharedPrefs.putString(genderKey, gender);
            // The literal matches the value of phoneKey, so the phone is stored under the same key
            // that the extra uses.
            SharedPrefs.putString("phone", phone);
        }
        // The user id fills both the resId and the id slots, and 1001 is the code listeners check
        // for this result.
        notifyListenersWithResult(1001, SharedPrefs.getInt("uid", 0), SharedPrefs.getInt("uid", 0), data, 0, result[0].equals("success"), "");
    }

    /**
     * Works on the draft table through three request codes. 1520 or 1521 with a draft whose resid
     * is positive adds or updates it for the user, and 1523 with a positive resId and non-null
     * experience deletes it. Any other combination does nothing. userId must be a decimal integer
     * string, because Integer.valueOf throws otherwise.
     */
    public static void saveDraft(int resId, Draft draft, int requestCode, String userId, String experience) {
        DraftDBWrapper dbWrapper = new DraftDBWrapper(appContext);
        if ((requestCode == 1520 || requestCode == 1521) && draft != null && draft.getResid() > 0) {
            dbWrapper.addOrUpdate(draft, Integer.valueOf(userId), new DraftLongCallback(requestCode, userId, resId, draft));
        } else if (requestCode == 1523 && resId > 0 && experience != null) {
            dbWrapper.delete(resId, Integer.valueOf(userId), experience, new DraftIntCallback(requestCode, userId, resId, draft));
        }
    }

    /**
     * Uses the thread pool executor so the upload runs in parallel instead of waiting behind other
     * AsyncTasks on the default serial executor.
     */
    public static void uploadProfilePicture(String imageUrl) {
        new UploadProfilePictureTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imageUrl);
    }

    /**
     * followFlag 1 follows and any other value unfollows. A local event is posted before the
     * request so screens can update at once; then the request is enqueued, and a successful
     * response pushes the server's follower state and count through ReviewObservable. Failures are
     * ignored.
     */
    public static void followUser(int userId, int followFlag) {
        boolean setFollow = followFlag == 1;
        ResultCallback userFollowResponseCallback = new ResultCallback() {
            @Override
            public final void onSuccess(Object response) {
                UserFollowResponse.Container result = (UserFollowResponse.Container) response;
                // Each level of the response is null-checked, so a partial response leaves the UI
                // as the earlier local event set it.
                if (result != null && result.getResp() != null && result.getResp().getUser() != null) {
                    UserCompact user = result.getResp().getUser();
                    ReviewObservable.getInstance().notifyStatusWithCount(user.getId(), user.getFollowedByBrowser(), user.getFollowersCount(), ObservableSourceType.OTHER);
                }
            }

            @Override
            public final void onFailure(Throwable error) {
            }
        };
        // Code 300 means follow and 301 means unfollow; the event reaches this class's listeners
        // as progress through the bridge observer, with userId in the resId slot.
        SimpleEvent event = new SimpleEvent(setFollow ? 300 : 301, userId, "", null);
        EventObservable.instance.postSimple(event);
        ReviewServiceProvider.getService();
        UserFollowCallback followCallback = new UserFollowCallback(userId, userFollowResponseCallback, setFollow);
        // A Retrofit service is created for each call, and the action string sent to the server is
        // derived from the same setFollow flag as the local event.
        RetrofitHelper.createRetrofitService(FollowService.class, "Zomato").followUser(userId, setFollow ? "follow" : "unfollow")
                .enqueue(new RetrofitCallbackAdapter<>(followCallback));
    }

    /**
     * Notifies progress with the photo id before the request starts; the task expects its
     * parameters in the order photo id, event code, action value.
     */
    public static void likePhoto(int eventId, String photoId, String actionValue) {
        notifyListenersProgress(eventId, 0, photoId, null);
        new LikePhotoTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{photoId, Integer.valueOf(eventId), actionValue});
    }

    /**
     * Sends progress code 202 first. The task receives the restaurant id as a string and parses it
     * back to an int when it reports, so the value must stay numeric.
     */
    public static void deletePhoto(int resId, String requestCode, String photoId) {
        notifyListenersProgress(202, resId, photoId, null);
        new DeletePhotoTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{requestCode, photoId, "" + resId});
    }

    /**
     * Updates the cached recently viewed restaurants: param[0] is the restaurant id and param[1]
     * above zero means the user has reviewed it. The matching cache entry is flagged and the list
     * written back. The task always returns null, and any exception is logged instead of thrown.
     */
    public static final class UpdateRecentlyViewedTask extends AsyncTask<Integer, Void, Boolean> {
        public int restaurantId;
        public boolean hasMyReview;

        @Override
        public final Boolean doInBackground(Integer... param) {
            try {
                this.restaurantId = param[0].intValue();
                boolean hasReview = true;
                if (param[1].intValue() <= 0) {
                    hasReview = false;
                }
                this.hasMyReview = hasReview;
                // The cache key includes the locale query string, so only the list cached for the
                // current locale is touched.
                String url = ZomatoNetworkHelper.getBaseUrl() + "lastviewedrestaurants.json?" + NetworkUtils.getLocaleQueryString();
                ArrayList<Restaurant> recentlyViewedObjects = (ArrayList<Restaurant>) ApiCacheManager.getCachedObject(url, "RECENTLY_VIEWED_RESTAURANTS");
                // Returns before writing when the id is not positive or nothing is cached, so a
                // missing cache is never created here.
                if (this.restaurantId <= 0 || recentlyViewedObjects == null || recentlyViewedObjects.size() <= 0) {
                    return null;
                }
                Iterator it = recentlyViewedObjects.iterator();
                while (it.hasNext()) {
                    Restaurant restaurant = (Restaurant) it.next();
                    if (restaurant.getId() == this.restaurantId) {
                        // Only the first restaurant with the id is updated, because the loop
                        // breaks; indexOf returns the position of that same element, so the cached
                        // object itself is changed.
                        recentlyViewedObjects.get(recentlyViewedObjects.indexOf(restaurant)).setHasMyReview(this.hasMyReview);
                        break;
                    }
                }
                // The list is written back even when no restaurant matched, which stores it again
                // with the given lifetime.
                ApiCacheManager.putCachedObject(url, recentlyViewedObjects, 604800, "RECENTLY_VIEWED_RESTAURANTS");
                return null;
            } catch (Exception e) {
                CrashReporter.logException(e);
                return null;
            }
        }
    }

    /**
     * Posts a comment on a photo. Parameters are [0] the ZComment, [1] its list position as a
     * numeric string and [2] the photo id. On success listeners receive a locally built comment
     * carrying the server id and the current user; on failure they receive the original comment
     * with success false, both under code 900.
     */
    public static final class AddPhotoCommentTask extends AsyncTask<Object, Void, Object[]> {
        public String photoId;
        public int commentPosition;
        public ZComment comment = new ZComment();

        @Override
        public final Object[] doInBackground(Object... param) {
            this.comment = (ZComment) param[0];
            this.photoId = (String) param[2];
            // The position must parse as an int; a non-numeric value throws before any request is
            // sent.
            this.commentPosition = Integer.parseInt((String) param[1]);
            okhttp3.FormBody.Builder postData = new okhttp3.FormBody.Builder();
            postData.add("photo_id", this.photoId);
            postData.add("comment", this.comment.getText());
            // This default is returned when executeAction throws, so onPostExecute always gets an
            // array whose first entry is a status string.
            Object[] resultData = new Object[]{"failed", appContext.getResources().getString(R.string.could_not_connect), ""};
            try {
                resultData = PostWrapper.executeAction(ZomatoNetworkHelper.getBaseUrl() + "addphotocomment.json?", "like photo", postData.build());
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
            return resultData;
        }

        @Override
        public final void onPostExecute(Object[] result) {
            String commentId = "0";
            // An empty array or any status other than "success" takes the failure path: a toast,
            // then a notify with success false.
            if (result.length <= 0 || !result[0].equals("success")) {
                Toast.makeText(appContext, appContext.getResources().getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
                UploadManager.notifyListenersWithResult(900, SharedPrefs.getInt("uid", 0), 0, this.comment, this.commentPosition, false, this.photoId);
                return;
            }
            // commentId stays "0" unless the response has a non-null third entry, and it must be
            // numeric for parseInt below; for example a response {"success", "", 4521} gives id
            // 4521.
            if (result.length > 2) {
                Object object = result[2];
                if (object != null) {
                    commentId = object.toString();
                }
            }
            ZComment comment = new ZComment();
            comment.setText(this.comment.getText());
            comment.setSource("android");
            comment.setTimestamp(System.currentTimeMillis() / 1000);
            comment.setId(Integer.parseInt(commentId));
            comment.setCommentTagMap(this.comment.getCommentTagMap());
            User user = (User) ApiCacheManager.getCachedObject(ZomatoNetworkHelper.getBaseUrl() + "userdetails.json/" + SharedPrefs.getInt("uid", 0) + "?browser_id=" + SharedPrefs.getInt("uid", 0) + NetworkUtils.getLocaleQueryString(), "UserData");
            if (user == null || user.getId() <= 0) {
                user = new User();
                user.setId(SharedPrefs.getInt("uid", 0));
                user.setName(SharedPrefs.getString("username", ""));
                user.setThumbExists(true);
                user.setThumbImage(SharedPrefs.getString("thumbUrl", ""));
            }
            comment.setUser(user);
            UploadManager.notifyListenersWithResult(900, SharedPrefs.getInt("uid", 0), comment.getId(), comment, this.commentPosition, true, this.photoId);
        }
    }

    /**
     * Deletes a comment. Parameters are [0] parent id, [1] comment id, [2] parent type and [3]
     * source info; the last two ids must be numeric because they are parsed when reporting. The
     * parent type picks both the request code and the endpoint. An unknown type leaves commentType
     * at 0, so no request is sent and the default failure is reported.
     */
    public static final class DeleteCommentTask extends AsyncTask<String, Void, Object[]> {
        public String commentId;
        public String parentId;
        public String parentType;
        public int commentType;
        public String sourceInfo;
        public String baseUrl = ZomatoNetworkHelper.getBaseUrl();

        @Override
        public final Object[] doInBackground(String... params) {
            this.parentId = params[0];
            this.commentId = params[1];
            this.parentType = params[2];
            this.sourceInfo = params[3];
            // Delete codes are 902 for photo, 802 for review, 1505 for checkin and 852 for expert
            // story comments; each is reported back as the listener's request code.
            String parentType = this.parentType;
            if (parentType.equals("photo_comment")) {
                this.commentType = 902;
            } else if (parentType.equals("review_comment")) {
                this.commentType = 802;
            } else if (parentType.equals("checkin_comment")) {
                this.commentType = 1505;
            } else if (this.parentType.equals("expert_story_comment")) {
                this.commentType = 852;
            }
            okhttp3.FormBody.Builder postData = new okhttp3.FormBody.Builder();
            postData.add("comment_id", this.commentId);
            // This default's third entry is "EDIT", and it is returned unchanged when the request
            // throws or no branch matches.
            Object[] resultData = new String[]{"failed", appContext.getResources().getString(R.string.could_not_connect), "EDIT"};
            String requestType = "delete comment";
            if (this.commentType == 902) {
                postData.add("photo_id", "" + this.parentId);
                try {
                    resultData = PostWrapper.executeAction(this.baseUrl + "delete_photo_comment.json?", requestType, postData.build());
                } catch (Exception e) {
                    CrashReporter.logException(e);
                }
            } else if (this.commentType == 802) {
                postData.add("review_id", "" + this.parentId);
                try {
                    resultData = PostWrapper.executeAction(this.baseUrl + "delete_review_comment.json?", requestType, postData.build());
                } catch (Exception e2) {
                    CrashReporter.logException(e2);
                }
            } else if (this.commentType == 1505) {
                postData.add("checkin_id", "" + this.parentId);
                try {
                    resultData = PostWrapper.executeAction(this.baseUrl + "delete_checkin_comment.json?", requestType, postData.build());
                } catch (Exception e3) {
                    CrashReporter.logException(e3);
                }
            } else if (this.commentType == 852) {
                try {
                    resultData = PostWrapper.executeAction(this.baseUrl + "deletecomment.json?", requestType, postData.build());
                } catch (Exception e32) {
                    CrashReporter.logException(e32);
                }
            }
            return resultData;
        }

        /**
         * Every branch sets parentType to the numeric code as a string, e.g. 802 becomes "802".
         * The notify call then reports the comment id in the id slot, the status string as the
         * result and the source info parsed as position.
         */
        @Override
        public final void onPostExecute(Object[] result) {
            if (this.commentType == 802) {
                this.parentType = this.commentType + "";
            } else if (this.commentType == 902) {
                this.parentType = this.commentType + "";
            } else if (this.commentType == 1505) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(this.commentType);
                stringBuilder.append("");
                this.parentType = stringBuilder.toString();
            } else if (this.commentType == 852) {
                this.parentType = this.commentType + "";
            } else {
                this.parentType = this.commentType + "";
            }
            // XOR with true negates the comparison, so success is true for any status other than
            // "failed".
            UploadManager.notifyListenersWithResult(this.commentType, SharedPrefs.getInt("uid", 0), Integer.parseInt(this.commentId), result[0], Integer.parseInt(this.sourceInfo), result[0].equals("failed") ^ true, this.parentId);
        }
    }

    /**
     * Edits a comment. Parameters are [0] new text, [1] comment id, [2] parent id, [3] parent type
     * and [4] restaurant id as a numeric string. Edit codes mirror the delete codes: 901 photo,
     * 801 review, 1504 checkin and 851 expert story. The default result's third entry is an empty
     * ZComment, so listeners get a comment object even when the request fails.
     */
    public static final class EditCommentTask extends AsyncTask<String, Void, Object[]> {
        public String commentText;
        public String commentId;
        public String parentId;
        public String parentType;
        public int commentType;
        public int resId;
        public String baseUrl = ZomatoNetworkHelper.getBaseUrl();

        @Override
        public final Object[] doInBackground(String... params) {
            this.commentText = params[0];
            this.commentId = params[1];
            this.parentId = params[2];
            this.parentType = params[3];
            this.resId = Integer.parseInt(params[4]);
            String parentType = this.parentType;
            if (parentType.equals("photo_comment")) {
                this.commentType = 901;
            } else if (parentType.equals("review_comment")) {
                this.commentType = 801;
            } else if (parentType.equals("checkin_comment")) {
                this.commentType = 1504;
            } else if (this.parentType.equals("expert_story_comment")) {
                this.commentType = 851;
            }
            okhttp3.FormBody.Builder postData = new okhttp3.FormBody.Builder();
            postData.add("client_id", ZomatoNetworkHelper.getClientId());
            postData.add("comment", this.commentText);
            postData.add("comment_id", this.commentId);
            Object[] resultData = new Object[]{"failed", appContext.getResources().getString(R.string.could_not_connect), new ZComment()};
            int commentType = this.commentType;
            // The nested checks act as a switch on commentType: 801 review, 851 generic
            // editcomment endpoint, 901 photo and 1504 checkin. Any other value sends nothing and
            // keeps the default.
            if (commentType != 801) {
                if (commentType != 851) {
                    if (commentType != 901) {
                        if (commentType == 1504) {
                            postData.add("checkin_id", "" + this.parentId);
                            try {
                                resultData = PostWrapper.executeAction(this.baseUrl + "edit_checkin_comment.json?", "edit comment", postData.build());
                            } catch (Exception e) {
                                CrashReporter.logException(e);
                            }
                        }
                    } else {
                        postData.add("photo_id", "" + this.parentId);
                        try {
                            resultData = PostWrapper.executeAction(this.baseUrl + "edit_photo_comment.json?", "edit comment", postData.build());
                        } catch (Exception e2) {
                            CrashReporter.logException(e2);
                        }
                    }
                } else {
                    try {
                        resultData = PostWrapper.executeAction(this.baseUrl + "editcomment.json?", "edit comment", postData.build());
                    } catch (Exception e22) {
                        CrashReporter.logException(e22);
                    }
                }
            } else {
                postData.add("review_id", "" + this.parentId);
                try {
                    resultData = PostWrapper.executeAction(this.baseUrl + "edit_review_comment.json?", "edit comment", postData.build());
                } catch (Exception e222) {
                    CrashReporter.logException(e222);
                }
            }
            return resultData;
        }

        /**
         * The reported type is worked out again from the original parentType string, which each
         * branch reads before overwriting it. Any string other than the review, photo and checkin
         * types, including an unknown one, reports 851.
         */
        @Override
        public final void onPostExecute(Object[] result) {
            int type;
            String str = "review_comment";
            String str2 = "";
            StringBuilder stringBuilder;
            if (this.parentType.equals(str)) {
                type = 801;
                stringBuilder = new StringBuilder();
                stringBuilder.append(this.commentType);
                stringBuilder.append(str2);
                this.parentType = stringBuilder.toString();
            } else if (this.parentType.equals("photo_comment")) {
                type = 901;
                stringBuilder = new StringBuilder();
                stringBuilder.append(this.commentType);
                stringBuilder.append(str2);
                this.parentType = stringBuilder.toString();
            } else if (this.parentType.equals("checkin_comment")) {
                type = 1504;
                stringBuilder = new StringBuilder();
                stringBuilder.append(this.commentType);
                stringBuilder.append(str2);
                this.parentType = stringBuilder.toString();
            } else {
                stringBuilder = new StringBuilder();
                stringBuilder.append(this.commentType);
                stringBuilder.append(str2);
                this.parentType = stringBuilder.toString();
                type = 851;
            }
            // Listeners get the restaurant id in the id slot, the edited comment at result[2] and
            // the comment id parsed as the position; XOR with true turns "not failed" into the
            // success flag.
            UploadManager.notifyListenersWithResult(type, SharedPrefs.getInt("uid", 0), this.resId, result[2], Integer.parseInt(this.commentId), result[0].equals("failed") ^ true, this.parentId);
        }
    }

    /**
     * Likes or unlikes an expert story: parameters are [0] entity id and [1] action, where 150
     * sends LIKE and 151 sends UNLIKE. Any other action sends no action field. The default result
     * has four entries and is used when the request throws.
     */
    public static final class LikeExpertStoryTask extends AsyncTask<Object, Void, Object[]> {
        public String entityId;
        public int action;

        @Override
        public final Object[] doInBackground(Object... params) {
            Object[] resultData = new Object[]{"failed", appContext.getResources().getString(R.string.could_not_connect), Boolean.valueOf(false), Integer.valueOf(0)};
            this.entityId = (String) params[0];
            this.action = ((Integer) params[1]).intValue();
            okhttp3.FormBody.Builder postData = new okhttp3.FormBody.Builder();
            postData.add("entity_id", this.entityId);
            postData.add("entity_type", "SUBZONEEXPERT");
            int action = this.action;
            if (action == 150) {
                postData.add("action", "LIKE");
            } else if (action == 151) {
                postData.add("action", "UNLIKE");
            }
            try {
                resultData = PostWrapper.executeAction(ZomatoNetworkHelper.getBaseUrl() + "like.json?", "like expert story", postData.build());
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
            return resultData;
        }

        @Override
        public final void onPostExecute(Object[] result) {
            int i = 0;
            // On failure result[1] is shown as a toast, so it must be a String.
            if (result[i].equals("failed")) {
                Toast.makeText(UploadManager.appContext, (String) result[1], Toast.LENGTH_SHORT).show();
            }
            // The whole result array goes to listeners as the result, with zero in both the id and
            // position slots and the entity id as key.
            UploadManager.notifyListenersWithResult(this.action, SharedPrefs.getInt("uid", 0), i, result, i, !result[i].equals("failed"), this.entityId);
        }
    }

    /**
     * Sets or unsets a like on a review: parameters are [0] review id as Integer, [1] action,
     * where 103 is set and 104 unset, and [2] a source tag that comes back as the listener key.
     */
    public static final class LikeReviewTask extends AsyncTask<Object, Void, Object[]> {
        public int reviewId;
        public int action;
        public String sourceTag;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object[] doInBackground(Object... params) {
            this.reviewId = ((Integer) params[0]).intValue();
            this.action = ((Integer) params[1]).intValue();
            this.sourceTag = (String) params[2];
            okhttp3.FormBody.Builder postData = new okhttp3.FormBody.Builder();
            postData.add("review_id", Integer.toString(this.reviewId));
            int action = this.action;
            if (action == 103) {
                postData.add("action", "set");
            } else if (action == 104) {
                postData.add("action", "unset");
            }
            try {
                return PostWrapper.executeAction(ZomatoNetworkHelper.getBaseUrl() + "likereview.json?", "like review", postData.build());
            } catch (Exception e) {
                CrashReporter.logException(e);
                // The failure array keeps three entries so that onPostExecute can always read
                // result[2].
                return new Object[]{"failed", appContext.getResources().getString(R.string.could_not_connect), null};
            }
        }

        @Override
        public final void onPostExecute(Object[] result) {
            // Reports result[2] with the review id in the id slot; a response array shorter than
            // three entries would throw here.
            UploadManager.notifyListenersWithResult(this.action, SharedPrefs.getInt("uid", 0), this.reviewId, result[2], 0, result[0].equals("failed") ^ true, this.sourceTag);
        }
    }

    /**
     * Sets or unsets a like on a photo: parameters are [0] photo id, [1] action, where 203 is set
     * and 204 unset, and [2] an action value. Results are reported with the photo id as key.
     */
    public static final class LikePhotoTask extends AsyncTask<Object, Void, Object[]> {
        public String photoId;
        public int action;

        @Override
        public final Object[] doInBackground(Object... params) {
            this.photoId = (String) params[0];
            this.action = ((Integer) params[1]).intValue();
            String actionValue = (String) params[2];
            okhttp3.FormBody.Builder postData = new okhttp3.FormBody.Builder();
            postData.add("photo_id", this.photoId);
            int action = this.action;
            if (action == 203) {
                postData.add("action", "set");
            } else if (action == 204) {
                postData.add("action", "unset");
            }
            try {
                return PostWrapper.executeAction(ZomatoNetworkHelper.getBaseUrl() + "likephoto.json?", "like photo", postData.build());
            } catch (Exception e) {
                CrashReporter.logException(e);
                return new Object[]{"failed", appContext.getResources().getString(R.string.could_not_connect), null};
            }
        }

        @Override
        public final void onPostExecute(Object[] result) {
            // The action code becomes the listener's request code, so listeners match 203 and 204
            // results against the progress sent earlier by likePhoto.
            UploadManager.notifyListenersWithResult(this.action, SharedPrefs.getInt("uid", 0), 0, result[2], 0, !result[0].equals("failed"), this.photoId);
        }
    }

    /**
     * Deletes a photo: parameters are [0] request code, [1] photo id and [2] restaurant id as a
     * numeric string. Only photo_id goes into the request body.
     */
    public static final class DeletePhotoTask extends AsyncTask<String, Void, Object[]> {
        public String photoId;
        public String resId;

        @Override
        public final Object[] doInBackground(String... params) {
            String requestCode = params[0];
            this.photoId = params[1];
            this.resId = params[2];
            okhttp3.FormBody.Builder postData = new okhttp3.FormBody.Builder();
            postData.add("photo_id", "" + this.photoId);
            okhttp3.FormBody postBody = postData.build();
            Object[] resultData = new String[]{"failed", appContext.getResources().getString(R.string.could_not_connect)};
            try {
                resultData = PostWrapper.executeAction(ZomatoNetworkHelper.getBaseUrl() + "deletephoto.json?", "like photo", postBody);
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
            return resultData;
        }

        @Override
        public final void onPostExecute(Object[] result) {
            // The toast is shown for both outcomes, so result[1] must be a String message whether
            // the request succeeded or failed.
            Toast.makeText(UploadManager.appContext, (String) result[1], Toast.LENGTH_SHORT).show();
            // Uses code 202, matching the progress sent by deletePhoto; the restaurant id is
            // parsed back from its string form.
            UploadManager.notifyListenersWithResult(202, SharedPrefs.getInt("uid", 0), Integer.parseInt(this.resId), result[0], 0, !result[0].equals("failed"), this.photoId);
        }
    }

    /**
     * Edits a photo's caption and tags: parameters are [0] photo id, [1] caption, [2] restaurant
     * id and [3] tag flag, each sent as its own form field. The result is reported under code 201
     * with result[2] as payload.
     */
    public static final class EditPhotoTask extends AsyncTask<String, Void, Object[]> {
        public String photoId;

        @Override
        public final Object[] doInBackground(String... params) {
            this.photoId = params[0];
            okhttp3.FormBody.Builder postData = new okhttp3.FormBody.Builder();
            postData.add("photo_id", this.photoId);
            postData.add("caption", params[1]);
            postData.add("res_id", params[2]);
            postData.add("with_tags", params[3]);
            String withTags = params[3];
            try {
                return PostWrapper.executeAction(ZomatoNetworkHelper.getBaseUrl() + "editphoto.json?" + NetworkUtils.getLocaleQueryString(), "edit photo", postData.build());
            } catch (Exception e) {
                CrashReporter.logException(e);
                return new Object[]{"failed", appContext.getResources().getString(R.string.could_not_connect), null};
            }
        }

        @Override
        public final void onPostExecute(Object[] result) {
            if (result[0] != null && result[0].equals("failed")) {
                Toast.makeText(UploadManager.appContext, (String) result[1], Toast.LENGTH_SHORT).show();
            }
            UploadManager.notifyListenersWithResult(201, SharedPrefs.getInt("uid", 0), 0, result[2], 0, !result[0].equals("failed"), this.photoId);
        }
    }

    /**
     * Marks every notification read with an empty form post. Only the success flag is reported,
     * under code 1451; the default {"failed"} covers exceptions.
     */
    public static final class MarkAllNotificationsReadTask extends AsyncTask<Object, Void, Object[]> {
        @Override
        public final Object[] doInBackground(Object... params) {
            Object[] res = new Object[]{"failed"};
            try {
                okhttp3.FormBody.Builder postData = new okhttp3.FormBody.Builder();
                return PostWrapper.executeAction(ZomatoNetworkHelper.getBaseUrl() + "readallnotifications.json?", "mark_all_notification_as_read", postData.build());
            } catch (Exception e) {
                CrashReporter.logException(e);
                return res;
            }
        }

        @Override
        public final void onPostExecute(Object[] param) {
            UploadManager.notifyListenersWithResult(1451, SharedPrefs.getInt("uid", 0), 0, null, 0, !param[0].equals("failed"), "");
        }
    }

    /**
     * Sets the last read notification group. The group id is taken from params[1]; params[0] is
     * not read. The outcome is reported under code 1450 as a bare success flag.
     */
    public static final class UpdateNotificationLastReadTask extends AsyncTask<Object, Void, Object[]> {
        public String groupId;

        @Override
        public final Object[] doInBackground(Object... params) {
            Object[] res = new Object[]{"failed"};
            if (params != null) {
                this.groupId = (String) params[1];
            }
            try {
                okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
                builder.add("group_id", this.groupId);
                return PostWrapper.executeAction(ZomatoNetworkHelper.getBaseUrl() + "updatenotificationlastread.json?", "notifications_read", builder.build());
            } catch (Exception e) {
                CrashReporter.logException(e);
                return res;
            }
        }

        @Override
        public final void onPostExecute(Object[] param) {
            UploadManager.notifyListenersWithResult(1450, SharedPrefs.getInt("uid", 0), 0, null, 0, !param[0].equals("failed"), "");
        }
    }

    /**
     * Rates a restaurant or clears its rating. Parameters are [0] restaurant id, [1] action, where
     * 0 clears and any other value rates, [2] rating as Double, [3] a Facebook flag string and [5]
     * a tracking flag. Index 5 is read, so at least six parameters are required. doInBackground
     * returns a numeric code that onPostExecute turns into toasts and the success flag.
     */
    public static final class RateRestaurantTask extends AsyncTask<Object, Void, Object> {
        public double rating;
        public Rate rate;
        public int resId;
        public boolean shouldTrack;
        public String action = "";

        @Override
        public final Object doInBackground(Object... params) {
            Integer result;
            try {
                int code = 0;
                this.resId = ((Integer) params[0]).intValue();
                this.action = ((Integer) params[1]).intValue() == 0 ? "clear" : "rate";
                this.rating = ((Double) params[2]).doubleValue();
                this.shouldTrack = ((Boolean) params[5]).booleanValue();
                String likeFB = "0";
                if (params.length > 3) {
                    likeFB = (String) params[3];
                }
                okhttp3.FormBody.Builder rateReq = new okhttp3.FormBody.Builder();
                if (this.action.equals("rate")) {
                    rateReq.add("rating", String.valueOf(this.rating));
                    rateReq.add("res_id", String.valueOf(this.resId));
                    rateReq.add("type", "rate");
                    rateReq.add("facebook_flag", likeFB);
                } else {
                    rateReq.add("res_id", String.valueOf(this.resId));
                    rateReq.add("type", "clear");
                }
                // The status is read from response[0] only when it is an Integer; anything else
                // leaves code 0. The Rate at index 2 is kept only when the code is 1.
                Object[] response = PostWrapper.executeAction(ZomatoNetworkHelper.getBaseUrl() + "raterestaurant.json?", "rate", rateReq.build());
                if (response.length > 0) {
                    Object resCode = response[0];
                    if (resCode instanceof Integer) {
                        code = ((Integer) resCode).intValue();
                    }
                }
                if (code == 1 && response.length > 2) {
                    this.rate = (Rate) response[2];
                }
                result = code;
            } catch (Exception e) {
                CrashReporter.logException(e);
                // 1000 marks an exception, so onPostExecute can tell a thrown request apart from a
                // server reply of 0.
                result = 1000;
            }
            return result;
        }

        @Override
        public final void onPreExecute() {
            UploadManager.notifyListenersProgress(this.action.equals("clear") ? 401 : 400, this.resId, "", this.rate);
        }

        /**
         * For a rate action, code 0 fails with a toast that depends on connectivity, and any other
         * server code succeeds. For a clear action, code 0 fails and anything else succeeds. Code
         * 1000 fails for both. For example, a reply {1, msg, rate} stores the rating on rate and
         * reports success under 400.
         */
        @Override
        public final void onPostExecute(Object res) {
            boolean status = true;
            int code = ((Integer) res).intValue();
            if (code != 1000) {
                if (this.action.equals("rate")) {
                    if (code == 0) {
                        if (NetworkUtils.isNetworkConnected(UploadManager.appContext)) {
                            Toast.makeText(UploadManager.appContext, UploadManager.appContext.getResources().getString(R.string.error_uploading_rating), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(UploadManager.appContext, UploadManager.appContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        }
                        status = false;
                    } else {
                        // rate is set only when the server code was 1 with a third entry, so any
                        // other non-zero code reaching here has no Rate to update.
                        this.rate.setRatingNumber(this.rating);
                        if (this.shouldTrack) {
                            CustomEventMetric.TrackingEvent event = CustomEventMetric.newEvent();
                            event.eventName = "rating_successful";
                            event.restaurantId = String.valueOf(this.resId);
                            JumboLogger.logEventWithUrl(event.build(), "");
                        }
                    }
                } else if (this.action.equals("clear")) {
                    if (code == 0) {
                        Toast.makeText(UploadManager.appContext.getApplicationContext(), UploadManager.appContext.getResources().getString(R.string.could_not_clear_rating), Toast.LENGTH_SHORT).show();
                        status = false;
                    }
                } else {
                    status = false;
                }
            } else {
                if (this.action.equals("rate")) {
                    Toast.makeText(UploadManager.appContext, UploadManager.appContext.getResources().getString(R.string.error_uploading_rating), Toast.LENGTH_SHORT).show();
                } else if (this.action.equals("clear")) {
                    Toast.makeText(UploadManager.appContext, UploadManager.appContext.getResources().getString(R.string.error_removing_rating), Toast.LENGTH_SHORT).show();
                }
                status = false;
            }
            // Clear results go out under 401 and rate results under 400, with the restaurant id in
            // the id slot and the possibly null Rate as payload.
            UploadManager.notifyListenersWithResult(this.action.equals("clear") ? 401 : 400, SharedPrefs.getInt("uid", 0), this.resId, this.rate, 0, status, "");
        }
    }

    /**
     * Uploads a new profile picture from a URI string. The task loads a scaled bitmap, rotates it
     * by its EXIF angle, writes it back, copies the URI into a private file and posts that file as
     * a JPEG "photo" part. Success requires result[0] to equal "success", and the new URLs are
     * read from a ProfilePic at index 2.
     */
    public static final class UploadProfilePictureTask extends AsyncTask<String, Void, Boolean> {
        public String largeUrl;
        public String thumbUrl;
        public boolean thumbExists;
        public String imagePath;

        @Override
        public final Boolean doInBackground(String... params) {
            int rotation;
            try {
                String uploadProfilePictureUrl = ZomatoNetworkHelper.getBaseUrl() + "uploadprofilepicture.json?" + NetworkUtils.getLocaleQueryString();
                MultipartBody.Builder fileContent = new MultipartBody.Builder();
                fileContent.setType(MultipartBody.FORM);
                this.imagePath = params[0];
                Bitmap bitmap = CropBitmapUtils.loadScaledBitmap(Uri.parse(this.imagePath), UploadManager.appContext, 1500, null);
                if (bitmap != null) {
                    rotation = AppNavigator.getExifRotation(UploadManager.appContext, Uri.parse(this.imagePath));
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate((float) rotation);
                        // A non-zero EXIF angle such as 90 produces a new bitmap rotated by that
                        // many degrees, with filtering enabled.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    }
                    if (bitmap != null) {
                        AppNavigator.saveBitmapToFile(this.imagePath, bitmap, UploadManager.appContext, Bitmap.CompressFormat.JPEG);
                        // The private file name is the path with each slash replaced by an
                        // underscore, e.g. a/b/c becomes a_b_c; onPostExecute derives the same
                        // name to delete the file.
                        File addedFile = UploadManager.appContext.getFileStreamPath(this.imagePath.replaceAll("/", "_"));
                        AppNavigator.copyUriToFile(UploadManager.appContext, Uri.parse(this.imagePath), addedFile);
                        fileContent.addFormDataPart("photo", addedFile.getName(), RequestBody.create(addedFile, MediaType.parse("image/jpeg")));
                        // The bitmap is recycled only after the file has been written and
                        // attached, because the request body reads from the file.
                        bitmap.recycle();
                    }
                }
                // When the bitmap cannot be loaded, no part is added before the request is posted.
                Object[] resultData = PostWrapper.postRequest(uploadProfilePictureUrl, fileContent);
                if (resultData.length <= 0 || !resultData[0].equals("success")) {
                    return Boolean.valueOf(false);
                }
                if (resultData.length > 2 && resultData[2] != null && (resultData[2] instanceof ProfilePic)) {
                    this.largeUrl = ((ProfilePic) resultData[2]).getLarge();
                    this.thumbUrl = ((ProfilePic) resultData[2]).getThumb();
                    this.thumbExists = ((ProfilePic) resultData[2]).isThumbExists();
                }
                return Boolean.valueOf(true);
            } catch (Exception e) {
                CrashReporter.logException(e);
                return Boolean.valueOf(false);
            } catch (OutOfMemoryError error) {
                CrashReporter.logException(error);
                return Boolean.valueOf(false);
            }
        }

        /**
         * Sends the new picture URLs as Intent extras; they stay null and false when the upload
         * failed. The temporary file is deleted in both cases, and any exception from that is
         * logged. The result goes out under code 1002 with the user id in both id slots.
         */
        @Override
        public final void onPostExecute(Boolean result) {
            Intent data = new Intent();
            data.putExtra("thumbExists", this.thumbExists);
            data.putExtra("thumbUrl", this.thumbUrl);
            data.putExtra("largeUrl", this.largeUrl);
            try {
                UploadManager.appContext.getFileStreamPath(this.imagePath.replaceAll("/", "_")).delete();
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
            UploadManager.notifyListenersWithResult(1002, SharedPrefs.getInt("uid", 0), SharedPrefs.getInt("uid", 0), data, 0, result.booleanValue(), "");
        }
    }

    /**
     * Makes sure an app id is stored under app_id. When it is empty, the advertising id is
     * fetched, a random UUID stands in for an unusable or unavailable one, the id is stored and
     * the task returns true. When an id already exists, it is set as a crash report key and the
     * task returns false.
     */
    public static final class RegisterAdvertisingIdTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        public final Boolean doInBackground(Void... params) {
            String advertiseID = SharedPrefs.getString("app_id", "");
            try {
                if (advertiseID.equals("")) {
                    // Fall back to a random id when no usable advertising id is available
                    try {
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(UploadManager.appContext);
                        advertiseID = adInfo.getId();
                        if (advertiseID == null || advertiseID.length() == 0 || advertiseID.contentEquals("00000000-0000-0000-0000-000000000000")) {
                            advertiseID = UUID.randomUUID().toString();
                        }
                        // Logs a tracking event when the user has limited ad tracking; the id is
                        // stored either way.
                        if (adInfo.isLimitAdTrackingEnabled()) {
                            CustomEventMetric.TrackingEvent event = new CustomEventMetric.TrackingEvent();
                            event.eventName = "user_ad_tracking_disabled";
                            JumboLogger.logEvent(event.build());
                        }
                    } catch (Exception e) {
                        advertiseID = UUID.randomUUID().toString();
                    }
                    SharedPrefs.putString("app_id", advertiseID);
                    return Boolean.valueOf(true);
                }
            } catch (Exception e2) {
                // Any failure outside the inner fetch still stores a random UUID, so app_id is not
                // left empty after this task.
                SharedPrefs.putString("app_id", String.valueOf(UUID.randomUUID()));
                return Boolean.valueOf(true);
            }
            // Reached only when an id was already stored; a newly stored id returns earlier and is
            // not set as the crash report key in this run.
            if (!TextUtils.isEmpty(advertiseID)) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("deviceId", advertiseID);
            }
            return Boolean.valueOf(false);
        }

        @Override
        public final void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Code 2102 tells listeners whether a new id was stored during this run.
            UploadManager.notifyListenersWithResult(2102, SharedPrefs.getInt("uid", 0), 0, null, 0, result.booleanValue(), "");
        }
    }

    /**
     * Removes the profile picture with an empty form post. The default field values are empty
     * strings and false, so listeners get non-null extras even on failure. Results use code 1002,
     * the same as UploadProfilePictureTask, so one listener branch handles both.
     */
    public static final class RemoveProfilePictureTask extends AsyncTask<Void, Void, Boolean> {
        public String largeUrl = "";
        public String thumbUrl = "";
        public boolean thumbExists = false;

        @Override
        public final Boolean doInBackground(Void... params) {
            try {
                okhttp3.FormBody.Builder postData = new okhttp3.FormBody.Builder();
                Object[] resultData = PostWrapper.executeAction(ZomatoNetworkHelper.getBaseUrl() + "removeprofilepicture.json?", "remove_profile_pic", postData.build());
                if (resultData.length <= 0 || !resultData[0].equals("success")) {
                    return Boolean.valueOf(false);
                }
                // Replacement URLs are taken only when the third entry is a ProfilePic; otherwise
                // the empty defaults go to listeners alongside a success flag.
                if (resultData.length > 2 && resultData[2] != null && (resultData[2] instanceof ProfilePic)) {
                    this.largeUrl = ((ProfilePic) resultData[2]).getLarge();
                    this.thumbUrl = ((ProfilePic) resultData[2]).getThumb();
                    this.thumbExists = ((ProfilePic) resultData[2]).isThumbExists();
                }
                return Boolean.valueOf(true);
            } catch (Exception e) {
                CrashReporter.logException(e);
                return Boolean.valueOf(false);
            }
        }

        @Override
        public final void onPostExecute(Boolean result) {
            Intent data = new Intent();
            data.putExtra("thumbExists", this.thumbExists);
            data.putExtra("thumbUrl", this.thumbUrl);
            data.putExtra("largeUrl", this.largeUrl);
            UploadManager.notifyListenersWithResult(1002, SharedPrefs.getInt("uid", 0), SharedPrefs.getInt("uid", 0), data, 0, result.booleanValue(), "");
        }
    }

    /**
     * Callback passed, together with the upload object or wrapper, to the delete dialog listeners
     * that the two delete dialogs create.
     */
    public interface UpdateListener {
        void onUpdate();
    }
}
