/*
 * Builds and sends review requests over OkHttp. buildReviewRequest assembles a multipart form from
 * the bound UploadObject and the selected photos, and that builder is then handed to one of the
 * endpoint methods, which each build a URL and post the form. All endpoint methods except
 * deleteReview delegate to postReview, which reports non-200 responses through the
 * ReviewExceptionLogger and then parses the body either way. A parsed "success" whose third
 * element is a Review replaces reviewDetails, so that field holds the latest review returned.
 */
package com.application.zomato.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import com.application.zomato.app.AppNavigator;
import com.application.zomato.app.PostWrapper;
import com.application.zomato.app.ZomatoApp;
import com.google.gson.Gson;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.commons.common.CommonApp;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.NetworkClients;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.library.mediakit.model.SelectedPhoto;
import com.zomato.library.mediakit.photos.crop.CropBitmapUtils;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class ReviewUploader {
    public Context context;
    /**
     * Starts as an empty Review and is overwritten only by a successful response carrying a Review
     * in its third slot.
     */
    public Review reviewDetails = new Review();
    public Result result;
    public UploadObject uploadObject;
    public UploadCallback callback;
    /**
     * Created once in the constructor and filled with the response code, body text and URL before
     * each report.
     */
    public ReviewExceptionLogger errorReporter;

    public interface UploadCallback {
    }

    public static class Result implements Serializable {
        public String message;
        public Review reviewDetails;
        public boolean status;
        public UploadObject uploadObject;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public ReviewUploader(UploadObject uploadObject, Context context, ZomatoApp app) {
        // A null uploadObject is rejected with a NullPointerException before any field is set;
        // otherwise result.uploadObject and this.uploadObject refer to the same object.
        if (uploadObject != null) {
            this.context = context;
            this.errorReporter = new ReviewExceptionLogger(uploadObject, context, app);
            this.result = new Result();
            this.result.uploadObject = uploadObject;
            this.uploadObject = uploadObject;
            return;
        }
        throw new NullPointerException("UploadObject cannot be Null");
    }

    /**
     * Posts the given form to delete review reviewId; the id appears in both the path and the
     * review_id query value, e.g. 7 gives "delete_review.json/7?review_id=7" followed by the
     * locale string. Unlike postReview, a non-200 response is not reported here.
     */
    public final Object[] deleteReview(MultipartBody.Builder oauthHeaders, int reviewId) throws IOException {
        StringBuilder url = new StringBuilder();
        url.append(ZomatoNetworkHelper.getBaseUrl());
        url.append("delete_review.json/");
        url.append(reviewId);
        url.append("?review_id=");
        url.append(reviewId);
        url.append(NetworkUtils.getLocaleQueryString());
        CommonApp.getInstance().isRenewing();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url.toString());
        requestBuilder.post(oauthHeaders.build());
        com.zomato.commons.network.NetworkUtils.addCommonHeaders(requestBuilder, "Zomato");
        // PostWrapper turns the response stream into an array whose first element is compared with
        // "success" and whose third may hold a Review.
        InputStream stream = NetworkUtils.getResponseStream(NetworkClients.executeRequest(requestBuilder.build()));
        Object[] response = PostWrapper.parseStream(this.context, stream);
        if ("success".equals(response[0])) {

                // Both branches return the same array; success only adds the reviewDetails update.
                if (response[2] instanceof Review) {
                    this.reviewDetails = (Review) response[2];
                }
                return response;
        }
        return response;
    }

    public final Object[] loadReviews(MultipartBody.Builder oauthHeaders) throws IOException {
        StringBuilder url = new StringBuilder();
        url.append(ZomatoNetworkHelper.getBaseUrl());
        url.append("reviews.json/");
        url.append(this.uploadObject.resId);
        // The path ends with "?" so the locale query string is appended directly after it.
        url.append("?");
        url.append(NetworkUtils.getLocaleQueryString());
        return postReview(url, oauthHeaders);
    }

    public final Object[] editReview(MultipartBody.Builder oauthHeaders, int reviewId) throws IOException {
        StringBuilder url = new StringBuilder();
        url.append(ZomatoNetworkHelper.getBaseUrl());
        url.append("editreview.json/");
        // The review id goes into both the path and the review_id value, as in deleteReview,
        // before the form is handed to postReview.
        url.append(reviewId);
        url.append("?&review_id=");
        url.append(reviewId);
        url.append("&removed_photos=");
        url.append(NetworkUtils.getLocaleQueryString());
        return postReview(url, oauthHeaders);
    }

    /**
     * Sends an update of the review reviewId, posted as editReview posts an edit.
     */
    public final Object[] updateReview(MultipartBody.Builder oauthHeaders, int reviewId) throws IOException {
        // Same URL shape as editReview but without the removed_photos key.
        StringBuilder url = new StringBuilder();
        url.append(ZomatoNetworkHelper.getBaseUrl());
        url.append("updatereview.json/");
        url.append(reviewId);
        url.append("?&review_id=");
        url.append(reviewId);
        url.append(NetworkUtils.getLocaleQueryString());
        return postReview(url, oauthHeaders);
    }

    /**
     * Adds a new review for the resId of the bound UploadObject, posted as editReview posts an edit.
     */
    public final Object[] addReview(MultipartBody.Builder oauthHeaders) throws IOException {
        StringBuilder url = new StringBuilder();
        url.append(ZomatoNetworkHelper.getBaseUrl());
        url.append("addreview.json/");
        // The path carries the resId of the bound UploadObject rather than a review id.
        url.append(this.uploadObject.resId);
        url.append("?");
        url.append(NetworkUtils.getLocaleQueryString());
        return postReview(url, oauthHeaders);
    }

    /** Posts the review form to url; loadReviews, editReview, updateReview and addReview share it. */
    private Object[] postReview(StringBuilder url, MultipartBody.Builder oauthHeaders) throws IOException {
        // The request goes through the shared NetworkClients executor, with common headers added
        // after the form body is set.
        CommonApp.getInstance().isRenewing();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url.toString());
        requestBuilder.post(oauthHeaders.build());
        com.zomato.commons.network.NetworkUtils.addCommonHeaders(requestBuilder, "Zomato");
        Response response = NetworkClients.executeRequest(requestBuilder.build());
        // A non-200 code is logged with its code, the Response's toString text and the URL, but
        // the body is still parsed and returned, so callers must inspect the array rather than
        // expect an exception.
        if (response.code() != 200) {
            try {
                this.errorReporter.responseCode = "" + response.code();
                this.errorReporter.responseBody = response.toString();
                this.errorReporter.requestUrl = url.toString();
                this.errorReporter.sendExceptionLog();
            } catch (Exception e) {
                // Reporting failures are ignored
            }
        }
        InputStream stream = NetworkUtils.getResponseStream(response);
        Object[] response_array = PostWrapper.parseStream(this.context, stream);
        // reviewDetails changes only when the first element equals "success" and the third is a
        // Review; either way the parsed array is returned as is.
        if ("success".equals(response_array[0])) {

                if (response_array[2] instanceof Review) {
                    this.reviewDetails = (Review) response_array[2];
                }
                return response_array;
        }
        return response_array;
    }

    /**
     * Returns a FORM multipart builder rather than a built body, so the endpoint methods call
     * build() themselves. photoCount must not exceed photoArrayList's size, since entries are read
     * by index up to photoCount - 1.
     */
    public final MultipartBody.Builder buildReviewRequest(int photoCount, String instagramJSON, ArrayList<SelectedPhoto> photoArrayList) throws UnsupportedEncodingException {
        MultipartBody.Builder oauthHeaders = new MultipartBody.Builder();
        MultipartBody.Builder mpartRequestBuilder = oauthHeaders.setType(MultipartBody.FORM);
        // An absent access token is sent as an empty string.
        mpartRequestBuilder.addFormDataPart("access_token", SharedPrefs.getString("access_token", ""));
        mpartRequestBuilder.addFormDataPart("client_id", ZomatoNetworkHelper.getClientId());
        // The review text is URL-encoded as UTF-8 before going into its form part, e.g. a space
        // becomes "+".
        mpartRequestBuilder.addFormDataPart("review", URLEncoder.encode(this.uploadObject.review, StandardCharsets.UTF_8.name()));
        // request_unique_id is sent only when reviewUUID is non-null and non-empty.
        if(this.uploadObject.reviewUUID!=null&&!this.uploadObject.reviewUUID.equals("")){
            mpartRequestBuilder.addFormDataPart("request_unique_id", this.uploadObject.reviewUUID);
            String review = uploadObject.reviewUUID;
        }
        mpartRequestBuilder.addFormDataPart("rating", String.valueOf(this.uploadObject.rating));
        if (this.uploadObject.withUserReview != null) {
            mpartRequestBuilder.addFormDataPart("with_user_string", this.uploadObject.withUserReview);
        }
        mpartRequestBuilder.addFormDataPart("facebook_flag", ""+this.uploadObject.shareFb);
        mpartRequestBuilder.addFormDataPart("res_id", ""+this.uploadObject.resId);
        Gson gson = new Gson();
        // Tags are serialized with Gson, so a null list is sent as the JSON text null.
        mpartRequestBuilder.addFormDataPart("review_tags", gson.toJson(this.uploadObject.reviewTags));
        String experienceType = this.uploadObject.getExperience();
        mpartRequestBuilder.addFormDataPart("experience", experienceType);

        // Photos of type "TYPE_DEVICE" are described in a JSON object of the form {"data":[...]}
        // and attached as files, while photos of any other type contribute only their ids to
        // photo_ids.
        String photos =  "{\"data\":[";

        String photo_ids = "";
        // In both lists, a comma separates entries, with none before the first or after the last.
        for (int i = 0; i < photoCount; i++) {
            if(photoArrayList.get(i).getType().equals("TYPE_DEVICE")){
                try {
                    Bitmap photoBitmap;
                    // The image at the photo's URI is decoded through CropBitmapUtils with 1500 as
                    // its size argument; a null bitmap skips the file part but not the JSON entry
                    // below.
                    photoBitmap = CropBitmapUtils.loadScaledBitmap(Uri.parse(photoArrayList.get(i).getImageUri()), this.context, 1500, null);
                    if (photoBitmap!=null){
                        final int rotation = AppNavigator.getExifRotation(context, Uri.parse(photoArrayList.get(i).getImageUri()));
                        // A non-zero EXIF rotation is applied to the pixels, e.g. 90 yields a
                        // bitmap whose width and height are swapped.
                        if (rotation!=0){
                            Matrix matrix = new Matrix();
                            matrix.postRotate(rotation);
                            photoBitmap = Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.getWidth(), photoBitmap.getHeight(), matrix, true);
                        }

                        if(photoBitmap!=null) {
                            // The JPEG is written to an app file named after the loop index, e.g.
                            // the third photo becomes "2", and then looked up again through
                            // getFileStreamPath.
                            AppNavigator.saveBitmap(i+"", photoBitmap, context, Bitmap.CompressFormat.JPEG);
                            File photo = context.getFileStreamPath(i+"");
                            // EXIF data from the source URI is copied onto the saved file before
                            // it is attached as a photo[] part of type image/jpeg.
                            AppNavigator.copyExifFromUri(context, Uri.parse(photoArrayList.get(i).getImageUri()), photo);
                            mpartRequestBuilder.addFormDataPart("photo[]", photo.getName(), RequestBody.Companion.create(photo, MediaType.parse("image/jpeg")));
                            // The bitmap can be recycled here because the form part refers to the
                            // file, not the bitmap.
                            photoBitmap.recycle();
                        }
                    }

                }catch (OutOfMemoryError e){
                    CrashReporter.logException(e);
                }

                // The first entry is detected by the text still ending in "[", e.g. two device
                // photos A and B give {"data":[A,B]}.
                if(photos.endsWith("[")) {
                    photos = photos + ZomatoNetworkHelper.getPhotoJson(photoArrayList.get(i));
                }else {
                    photos = photos + "," + ZomatoNetworkHelper.getPhotoJson(photoArrayList.get(i));
                }
            }else {
                // Ids are joined the same way, e.g. ids 11 and 42 give "11,42"; with no such
                // photos the value stays empty.
                if(photo_ids.isEmpty()) {
                    photo_ids = photo_ids + photoArrayList.get(i).getId();
                }else {
                    photo_ids = photo_ids + "," + photoArrayList.get(i).getId();
                }
            }
        }
        // With no device photos the data part is {"data":[]}.
        photos = photos.concat("]}");
        mpartRequestBuilder.addFormDataPart("data", photos);
        mpartRequestBuilder.addFormDataPart("photo_ids", photo_ids);

        // instagram_json is added only when the string has non-whitespace content.
        if (instagramJSON != null && instagramJSON.trim().length() > 0) {
            mpartRequestBuilder.addFormDataPart("instagram_json", instagramJSON);
        }
        // This is the builder set to FORM, since setType returns the same builder it was called
        // on.
        return oauthHeaders;
    }
}
