/*
 * Collects details of a failed review upload and posts them as a form to the backend's
 * log_exception.json endpoint. The constructor copies the review text, rating, photo count and
 * restaurant id from the upload object. Callers may then set the public exception, stack trace,
 * response and URL fields before calling sendExceptionLog. That call runs an AsyncTask on the
 * shared thread pool. Each reported string field starts as "NA", so an unset value is still sent
 * as text.
 */
package com.application.zomato.upload;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.application.zomato.app.PostWrapper;
import com.application.zomato.app.ZomatoApp;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.library.zomato.ordering.location.LocationController;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.utils.NetworkUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Log the exceptions
 */

public final class ReviewExceptionLogger {
    public ZomatoApp app;
    public Context context;
    /**
     * Subtracted from the current epoch seconds to give time_taken, so it must be in seconds. It
     * is not assigned in this class; left at 0, time_taken equals the current timestamp.
     */
    public long startTime;

    // Stuff that needs to be sent
    public String review = "NA";
    public String rating = "NA";
    public String photoCount = "NA";
    public String restaurantId = "NA";
    public String exception = "NA";
    public String stackTrace = "NA";
    public String responseCode = "NA";
    public String responseBody = "NA";
    public String requestUrl = "NA";


    public ReviewExceptionLogger(UploadObject uploadObject, Context context, ZomatoApp app) {
        this.context = context;
        this.app = app;

        // A null uploadObject throws on the first access, and the catch leaves all four fields at
        // "NA". A null review is copied as null without throwing.
        try {
            this.review = uploadObject.review;
            this.rating = String.valueOf(uploadObject.rating);
            this.photoCount = uploadObject.selectedPhotoCount + "";
            this.restaurantId = uploadObject.resId + "";
        } catch (Exception ignored) {
        }
    }

    public final void sendExceptionLog() {
        // executeOnExecutor with THREAD_POOL_EXECUTOR runs this alongside other AsyncTasks instead
        // of queuing on the default serial executor. The empty array only satisfies the varargs
        // parameter.
        ExceptionLogTask exceptionLogTask = new ExceptionLogTask();
        Integer[] integers = new Integer[0];
        exceptionLogTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, integers);
    }

    /**
     * Inner, non-static class, so doInBackground reads the outer logger's fields when it runs, not
     * when the task is created.
     */
    public final class ExceptionLogTask extends AsyncTask<Integer, Integer, Void> {

        @Override
        public final Void doInBackground(Integer... params) {

            try {
                // The trailing ? stays in the URL. The logged values travel in the form body built
                // below.
                String url = ZomatoNetworkHelper.getBaseUrl() + "log_exception.json?";
                okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
                //noinspection EmptyCatchBlock
                try {
                    // Each field gets its own try, because FormBody.Builder.add throws on a null
                    // value. A null therefore drops only that field.
                    builder.add("access_token", SharedPrefs.getString("access_token", ""));
                } catch (Exception e) {}
                //noinspection EmptyCatchBlock
                try {
                    builder.add("client_id", ZomatoNetworkHelper.getAppId());
                } catch (Exception e) {}
                //noinspection EmptyCatchBlock
                try {
                    builder.add("user_id", Integer.toString(SharedPrefs.getInt("uid", 0)));
                } catch (Exception e) {}
                //noinspection EmptyCatchBlock
                try {
                    builder.add("timestamp", Long.toString(System.currentTimeMillis() / 1000));
                } catch (Exception e) {}
                //noinspection EmptyCatchBlock
                try {
                    // Seconds since startTime. For example, startTime 1000 and now 1045 sends
                    // "45".
                    builder.add("time_taken", Long.toString(System.currentTimeMillis() / 1000 - startTime));
                } catch (Exception e) {}
                //noinspection EmptyCatchBlock
                try {
                    builder.add("user_agent", NetworkUtils.getLocaleQueryString());
                } catch (Exception e) {}
                //noinspection EmptyCatchBlock
                try {
                    builder.add("exception", exception);
                } catch (Exception e) {}
                //noinspection EmptyCatchBlock
                try {
                    builder.add("response_body", responseBody);
                } catch (Exception e) {}
                //noinspection EmptyCatchBlock
                try {
                    builder.add("request_url", requestUrl);
                } catch (Exception e) {}
                //noinspection EmptyCatchBlock
                try {
                    builder.add("stack_trace", stackTrace);
                } catch (Exception e) {}
                //noinspection EmptyCatchBlock
                try {
                    builder.add("response_code", responseCode);
                } catch (Exception e) {}
                //noinspection EmptyCatchBlock
                try {
                    // form parameters
                    builder.add("review", review);
                    // These three share one try with review. If review is null the first add
                    // throws, and rating, photo_count and restaurant_id are dropped as well.
                    builder.add("rating", rating);
                    builder.add("photo_count", photoCount);
                    builder.add("restaurant_id", restaurantId);
                } catch (Exception e) {}
                //noinspection EmptyCatchBlock
                try {
                    // Sends the review a second time, form-encoded as UTF-8, so a space becomes
                    // "+" and non-ASCII letters become %XX bytes.
                    String encodedReview = URLEncoder.encode(review, StandardCharsets.UTF_8.name());
                    builder.add("encoded_review", encodedReview);
                } catch (Exception e) {}
                //noinspection EmptyCatchBlock
                try {
                    String entity_type = LocationController.LocationHelper.getEntityType();
                    int entity_id = LocationController.LocationHelper.getEntityId();
                    // add_info is one multi-line text block. Each later line starts with a
                    // newline, and the last one also ends with one.
                    String add_info = "";
                    add_info = add_info + "App Version      : " + ZomatoNetworkHelper.getClientId();
                    // The city and entity lines appear twice, under Selected and Geo labels, with
                    // the same values.
                    add_info = add_info + "\n" + "Selected City    : " + app.cityId;
                    add_info = add_info + "\n" + "Selected Entity  : " + entity_type + " : " + entity_id;
                    add_info = add_info + "\n" + "Geo City         : " + app.cityId;
                    add_info = add_info + "\n" + "Geo Entity       : " + entity_type + " : " + entity_id;
                    add_info = add_info + "\n" + "Location         : " + app.savedLatitude + " , " + app.savedLongitude;
                    add_info = add_info + "\n" + "User Id          : " + SharedPrefs.getInt("uid", 0);
                    add_info = add_info + "\n" + "User Agent       : " + NetworkUtils.getLocaleQueryString() + NetworkUtils.getDeviceQueryParams();
                    add_info = add_info + "\n" + "Device Info      : " + Build.MANUFACTURER + ", " + Build.BRAND + ", " + Build.MODEL;
                    add_info = add_info + "\n" + "Identifier(uuid) : " + SharedPrefs.getString("app_id", "");
                    add_info = add_info + "\n" + "Connection       : " + NetworkUtils.getConnectionType(context) + "\n";
                    builder.add("add_info", add_info);
                } catch (Exception e) {}
                // Any exception from here or from building the URL reaches the outer catch and
                // goes to CrashReporter instead of ending the task.
                PostWrapper.executeAction(url, "log_exception", builder.build());
            } catch (Exception e) {
                CrashReporter.logException(e);
            }


            // Void task; nothing is returned to the caller.
            return null;
        }
    }
}
