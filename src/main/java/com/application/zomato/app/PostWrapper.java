/*
 * Sends POST requests over OkHttp and turns each reply into an Object[] result. sendRequest and
 * sendBodyRequest build the request with the common headers and run it. executeAction and
 * postRequest call them, choose a parser, and close the response body in a finally block. Each
 * parser starts from a fallback array, usually "failed", a resource message and an empty payload,
 * and swaps in the decoded reply on success, so failures come back as that fallback. All decoding
 * goes through one static Gson that reads only @Expose fields.
 */
package com.application.zomato.app;

import android.content.Context;

import com.application.zomato.R;
import com.application.zomato.data.AddedPlacesPostResponse;
import com.application.zomato.data.ApiResponse;
import com.application.zomato.data.FBConnect;
import com.application.zomato.data.Restaurant;
import com.application.zomato.data.ThanksLikesCollection;
import com.application.zomato.data.User;
import com.application.zomato.data.UserCollection;
import com.application.zomato.data.ZomatoLocationEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.common.CommonApp;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.NetworkClients;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.zdatakit.restaurantModals.Rate;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.restaurantModals.ZPromo;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class PostWrapper {

    public static Gson gson;

    /**
     * Throws on any network failure. The caller owns the returned Response and must close its
     * body, as postRequest does in its finally block.
     */
    public static Response sendBodyRequest(
            String url, okhttp3.MultipartBody.Builder formBuilder) throws Exception {

        CommonApp app = CommonApp.getInstance();
        app.isRenewing();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // The caller passes an unbuilt builder; each call builds a fresh MultipartBody from it.
        builder.post(formBuilder.build());
        com.zomato.commons.network.NetworkUtils.addCommonHeaders(builder, "Tastebud");
        Response responseStream = NetworkClients.executeRequest(builder.build());

        // The HTTP status is not checked here, so parsers also receive error replies.
        return responseStream;
    }

    /**
     * Does the same job as sendBodyRequest but for a url-encoded form body. It throws on network
     * failure and returns the open Response whatever its status; the caller must close the body.
     */
    public static Response sendRequest(String url, okhttp3.FormBody body) throws Exception {

        CommonApp app = CommonApp.getInstance();
        app.isRenewing();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        com.zomato.commons.network.NetworkUtils.addCommonHeaders(builder, "Tastebud");
        builder.post(body);
        Response response = NetworkClients.executeRequest(builder.build());
        int statusCode = response.code();

        return response;
    }

    /**
     * Never throws. A failure while sending or parsing leaves {"failed", could-not-connect text,
     * null}. Unlike executeAction, exceptions are not sent to CrashReporter here.
     */
    public static Object[] postRequest(String url, okhttp3.MultipartBody.Builder formBuilder) {
        // This three-slot fallback (status, message, null payload) survives only when
        // sendBodyRequest throws. Otherwise parseDefault's own result, which may hold only two
        // slots, replaces it.
        Object[] objects = {"failed",
                ResourceHelper.getString(R.string.could_not_connect), null};
        Response response = null;

        try {
            response = sendBodyRequest(url, formBuilder);
            // The reply is parsed with parseDefault whatever its HTTP status.
            objects = parseDefault(response);
        } catch (Exception e) {
            // the failure result is returned
        } finally {
            // Closing in finally releases the body whether parsing succeeded or not. A null
            // response means sending threw before any body existed.
            if (response != null) {
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        body.close();
                    }
                } catch (Exception e) {
                    // A failing close is logged and swallowed, so it cannot replace the result
                    // already chosen.
                    CrashReporter.logException(e);
                }
            }
        }

        return objects;
    }

    /**
     * Sends the form with sendRequest, then picks a parser by exact, case-sensitive match on
     * requestType; unknown types fall through to parseDefault. Example: "Been There" goes to
     * parseFavRestaurant, whose fallback carries an empty Restaurant. A null requestType throws
     * only after the request was sent; that exception is logged and the three-slot fallback is
     * returned.
     */
    public static Object[] executeAction(String url, String requestType, okhttp3.FormBody body) {
        Object[] objects = {"failed",
                ResourceHelper.getString(R.string.could_not_connect), null};
        Response response = null;

        try {
            response = sendRequest(url, body);

            // the request type decides how the response is parsed
            if (requestType.equals("follow user")) {
                objects = parseFollowUser(response);
            } else if (requestType.equals("Fav Restaurant") || requestType.equals("Been There")
                    || requestType.equals("Wishlist Restaurant")) {
                objects = parseFavRestaurant(response);
            } else if (requestType.equals("like review")) {
                objects = parseLikeReview(response);
            } else if (requestType.equals("like photo")) {
                objects = parseLikePhoto(response);
            } else if (requestType.equals("add comment")) {
                objects = parseAddComment(response);
            } else if (requestType.equals("add reply")) {
                objects = parseAddReply(response);
            } else if (requestType.equals("edit comment")) {
                objects = parseEditComment(response);
            } else if (requestType.equals("edit photo")) {
                objects = parseEditPhoto(response);
            } else if (requestType.equals("like a comment")) {
                objects = parseLikeComment(response);
            } else if (requestType.equals("notifications_read")) {
                objects = parseNotificationsRead(response);
            } else if (requestType.equals("add expert story comment")) {
                objects = parseAddExpertStoryComment(response);
            } else if (requestType.equals("like expert story")) {
                objects = parseLikeExpertStory(response);
            } else if (requestType.equals("more comment")) {
                objects = parseMoreComments(response);
            } else if (requestType.equals("get expert likes") || requestType.equals("get likes on a comment")) {
                objects = parseLikesCollection(response);
            } else if (requestType.equals("save an offer")) {
                objects = parseSaveOffer(response);
            } else if (requestType.equals("create_collection") || requestType.equals("bookmark_collections")
                    || requestType.equals("add_restaurant_to_user_collection")) {
                // All three collection request types decode as a bare ApiResponse with an empty
                // UserCollection fallback.
                objects = parseUserCollection(response);
            } else if (requestType.equals("edit_collection")) {
                objects = parseEditCollection(response);
            } else if (requestType.equals("rate")) {
                objects = parseRate(response);
            } else if (requestType.equals("geocode")) {
                objects = parseLocation(response);
            } else if (requestType.equals("facebook_connect")) {
                objects = parseFacebookConnect(response);
            } else if (requestType.equals("log_exception")) {
                objects = parseLogException(response);
            } else if (requestType.equals("logout")) {
                objects = parseLogout(response);
            } else if (requestType.equals("logout all")) {
                objects = parseLogoutAll(response);
            } else if (requestType.equals("flag content")) {
                objects = parseFlagContent(response);
            } else if (requestType.equals("suggest restaurant")) {
                objects = parseAddedPlaces(response);
            } else {
                objects = parseDefault(response);
            }
        } catch (Exception e) {
            // Reached when sending throws or requestType is null. Each parser catches its own
            // exceptions, so objects still holds the three-slot fallback here.
            CrashReporter.logException(e);
        } finally {
            // Same closing rule as postRequest: the body is closed even after a parser has read
            // it.
            if (response != null) {
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        responseBody.close();
                    }
                } catch (Exception e) {
                    CrashReporter.logException(e);
                }
            }
        }

        return objects;
    }

    static {
        // Runs once when the class loads, so gson is ready before any parse method can use it.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gson = gsonBuilder.create();
    }

    /**
     * Decodes the body as ApiResponse.Container and returns its array; the fallback has only
     * status and message. Gson returns null for an empty body, so getResponse throws
     * NullPointerException and the fallback is returned.
     */
    public static Object[] parseDefault(Response response) {
        Object[] objects = {"failed",
                ResourceHelper.getString(R.string.could_not_connect)};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse.Container jsonResponse = gson
                    .fromJson(ir, ApiResponse.Container.class);
            objects = jsonResponse.getResponse();

        } catch (Exception e) {
            CrashReporter.logException(e);
            return objects;
        }
        catch (IncompatibleClassChangeError e) {
            CrashReporter.logException(e);
            return objects;
        }

        return objects;
    }

    /**
     * Decodes as parseDefault does, but without the extra Error catch.
     */
    public static Object[] parseAddReply(Response response) {
        Object addResponse[] = {"failed", ResourceHelper.getString(R.string.could_not_connect)};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse.Container jsonResponses = gson.fromJson(ir,
                    ApiResponse.Container.class);
            addResponse = jsonResponses.getResponse();
        } catch (Exception e) {
            CrashReporter.logException(e);
            return addResponse;
        }

        return addResponse;
    }

    /**
     * Reads the body as a bare ApiResponse rather than its Container. The fallback uses the
     * generic error text and an empty UserCollection.
     */
    public static Object[] parseUserCollection(Response response) {
        Object userCollectionResponse[] = {"failed",
                ResourceHelper.getString(R.string.error_generic),
                new UserCollection()};
        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse jsonResponses = gson.fromJson(ir, ApiResponse.class);
            return jsonResponses.getResponse();
        } catch (Exception e) {
            CrashReporter.logException(e);
            return userCollectionResponse;
        }
    }

    /**
     * Decodes and falls back exactly as parseUserCollection does.
     */
    public static Object[] parseEditCollection(Response response) {
        Object userCollectionResponse[] = {"failed",
                ResourceHelper.getString(R.string.error_generic),
                new UserCollection()};
        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse jsonResponses = gson.fromJson(ir, ApiResponse.class);
            return jsonResponses.getResponse();
        } catch (Exception e) {
            CrashReporter.logException(e);
            return userCollectionResponse;
        }
    }


    /**
     * Uses a bare ApiResponse, while parseLogout uses ApiResponse.Container. Both fall back to the
     * generic error text with no payload slot.
     */
    public static Object[] parseLogoutAll(Response response) {
        Object[] objects = {"failed",
                ResourceHelper.getString(R.string.error_generic)};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse jsonResponse = gson.fromJson(ir, ApiResponse.class);
            objects = jsonResponse.getResponse();

        } catch (Exception e) {
            CrashReporter.logException(e);
            return objects;
        }

        return objects;
    }

    public static Object[] parseLogout(Response response) {
        Object[] objects = {"failed",
                ResourceHelper.getString(R.string.error_generic)};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse.Container jsonResponse = gson.fromJson(ir, ApiResponse.Container.class);
            objects = jsonResponse.getResponse();

        } catch (Exception e) {
            CrashReporter.logException(e);
            return objects;
        }

        return objects;
    }

    /**
     * Fills the fallback array in place from the decoded FBConnect: status, message, then the
     * object itself. If the container or its FBConnect is null, the NullPointerException comes
     * before any slot changes, so the fallback with an empty FBConnect is returned.
     */
    public static Object[] parseFacebookConnect(Response response) {
        Object[] objects = {"failed",
                ResourceHelper.getString(R.string.could_not_connect),
                new FBConnect()};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            FBConnect.Container jsonResponse = gson.fromJson(ir, FBConnect.Container.class);
            FBConnect obj = jsonResponse.getFbConnect();

            objects[0] = obj.getStatus();
            objects[1] = obj.getMessage();
            objects[2] = obj;

        } catch (Exception e) {
            CrashReporter.logException(e);
            return objects;
        }

        return objects;

    }

    /**
     * The fallback is a one-slot array holding an empty list, not the status and message shape.
     * The exception is not logged.
     */
    public static Object[] parseMoreComments(Response response) {
        Object[] pageResponse = {new ArrayList<>()};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse.Container jsonResponse = gson.fromJson(ir,
                    ApiResponse.Container.class);
            return jsonResponse.getResponse();
        } catch (Exception e) {
            return pageResponse;
        }
    }

    /**
     * Decodes the body directly as ThanksLikesCollection, with no wrapper, and builds the result
     * itself. It reports success only when users is non-null and the total count is above zero.
     * For example, a valid reply with total count 0 stays "failed" with the connection message.
     * Exceptions return the fallback without logging.
     */
    public static Object[] parseLikesCollection(Response response) {
        Object likesCollection[] = {"failed",
                ResourceHelper.getString(R.string.could_not_connect),
                new ThanksLikesCollection()};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);

            ThanksLikesCollection collection = gson.fromJson(ir,
                    ThanksLikesCollection.class);

            if (collection != null && collection.getUsers()!=null &&
                    collection.getTotalCount() > 0) {
                likesCollection[0] = "success";
                // A literal message, whereas parseLocation takes its success text from resources.
                likesCollection[1] = "SUCCESS";
                likesCollection[2] = collection;
            }

            return likesCollection;
        } catch (Exception e) {
            return likesCollection;
        }

    }

    /**
     * The payload fallback is an empty ZComment, as in parseAddExpertStoryComment and
     * parseEditComment.
     */
    public static Object[] parseAddComment(Response response) {
        Object addResponse[] = {"failed", ResourceHelper.getString(R.string.could_not_connect), new ZComment()};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse.Container jsonResponses = gson.fromJson(ir,
                    ApiResponse.Container.class);
            addResponse = jsonResponses.getResponse();
            return addResponse;
        } catch (Exception e) {
            CrashReporter.logException(e);
            return addResponse;
        }
    }

    public static Object[] parseAddExpertStoryComment(Response response) {
        Object addResponse[] =
                {"failed", ResourceHelper.getString(R.string.could_not_connect), new ZComment()};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse.Container jsonResponses = gson.fromJson(ir, ApiResponse.Container.class);
            return jsonResponses.getResponse();
        } catch (Exception e) {
            CrashReporter.logException(e);
            return addResponse;
        }
    }

    /**
     * Same decoding and two-slot fallback as parseDefault, minus the Error catch.
     */
    public static Object[] parseNotificationsRead(Response response) {
        Object notificationResponse[] = {"failed",
                ResourceHelper.getString(R.string.could_not_connect)};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse.Container jsonResponse = gson.fromJson(ir,
                    ApiResponse.Container.class);
            notificationResponse = jsonResponse.getResponse();
        } catch (Exception e) {
            CrashReporter.logException(e);
            return notificationResponse;
        }

        return notificationResponse;
    }

    /**
     * Decodes a bare ApiResponse. The four-slot fallback is status, message, the number 0, then
     * false.
     */
    public static Object[] parseLikeComment(Response response) {
        Object[] comment = {"failed",
                ResourceHelper.getString(R.string.could_not_connect), 0, false};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse jsonResponse = gson.fromJson(ir, ApiResponse.class);
            comment = jsonResponse.getResponse();
        } catch (Exception e) {
            CrashReporter.logException(e);
            return comment;
        }
        return comment;
    }

    /**
     * Decodes through ApiResponse.Container. Its fallback holds false then 0, the reverse of
     * parseLikeComment's order.
     */
    public static Object[] parseLikeExpertStory(Response response) {
        Object[] response1 = {"failed",
                ResourceHelper.getString(R.string.could_not_connect),
                false, 0};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse.Container jsonResponse = gson.fromJson(ir,
                    ApiResponse.Container.class);
            return jsonResponse.getResponse();
        } catch (Exception e) {
            CrashReporter.logException(e);
            return response1;
        }
    }

    /**
     * The payload fallback is an empty ZPhotoDetails.
     */
    public static Object[] parseLikePhoto(Response response) {
        Object response1[] = {"failed",
                ResourceHelper.getString(R.string.could_not_connect),
                new ZPhotoDetails()};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse.Container jsonResponse = gson.fromJson(ir,
                    ApiResponse.Container.class);
            return jsonResponse.getResponse();
        } catch (Exception e) {
            CrashReporter.logException(e);
            return response1;
        }
    }

    /**
     * The payload fallback is an empty Review.
     */
    public static Object[] parseLikeReview(Response response) {
        Object response1[] = {"failed",
                ResourceHelper.getString(R.string.could_not_connect),
                new Review()};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse.Container jsonResponse = gson.fromJson(ir,
                    ApiResponse.Container.class);
            return jsonResponse.getResponse();
        } catch (Exception e) {
            CrashReporter.logException(e);
            return response1;
        }
    }

    /**
     * Decodes a bare ApiResponse with a two-slot fallback.
     */
    public static Object[] parseFlagContent(Response response) {
        Object flagContentResponse[] = {"failed",
                ResourceHelper.getString(R.string.could_not_connect)};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse apiResponse = gson.fromJson(ir, ApiResponse.class);
            flagContentResponse = apiResponse.getResponse();
        } catch (Exception e) {
            CrashReporter.logException(e);
            return flagContentResponse;
        }

        return flagContentResponse;
    }

    /**
     * The payload fallback is an empty User.
     */
    public static Object[] parseFollowUser(Response response) {
        Object followResponse[] = {"failed",
                ResourceHelper.getString(R.string.could_not_connect),
                new User()};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse.Container jsonResponse = gson.fromJson(ir,
                    ApiResponse.Container.class);
            return jsonResponse.getResponse();
        } catch (Exception e) {
            CrashReporter.logException(e);
            return followResponse;
        }

    }

    /**
     * Serves three request types in executeAction. The payload fallback is an empty Restaurant.
     */
    public static Object[] parseFavRestaurant(Response response) {
        Object[] response1 = {"failed",
                ResourceHelper.getString(R.string.could_not_connect),
                new Restaurant()};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse.Container jsonResponse = gson.fromJson(ir,
                    ApiResponse.Container.class);
            return jsonResponse.getResponse();
        } catch (Exception e) {
            CrashReporter.logException(e);
            return response1;
        }
    }

    /**
     * Decodes like parseFavRestaurant and keeps the same empty Restaurant fallback.
     */
    public static Object[] parseEditPhoto(Response response) {
        Object[] response1 = {"failed",
                ResourceHelper.getString(R.string.could_not_connect),
                new Restaurant()};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse.Container jsonResponse = gson.fromJson(ir,
                    ApiResponse.Container.class);
            return jsonResponse.getResponse();
        } catch (Exception e) {
            CrashReporter.logException(e);
            return response1;
        }
    }

    public static Object[] parseEditComment(Response response) {
        Object addResponse[] = {"failed",
                ResourceHelper.getString(R.string.could_not_connect),
                new ZComment()};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse.Container jsonResponses = gson.fromJson(ir,
                    ApiResponse.Container.class);
            addResponse = jsonResponses.getResponse();
            return addResponse;
        } catch (Exception e) {
            CrashReporter.logException(e);
            return addResponse;
        }
    }

    /**
     * The payload fallback is an empty ZPromo.
     */
    public static Object[] parseSaveOffer(Response response) {
        Object[] responses = {"failed",
                ResourceHelper.getString(R.string.could_not_connect),
                new ZPromo()};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse.Container jsonResponse = gson.fromJson(ir, ApiResponse.Container.class);
            return jsonResponse.getResponse();
        } catch (Exception e) {
            // The catch does not return; control falls to the final return of the same fallback.
            CrashReporter.logException(e);
        }

        return responses;
    }


    /**
     * Decodes AddedPlacesPostResponse.Container and returns the array it yields. The fallback is a
     * single null slot, so a failure gives no status or message.
     */
    public static Object[] parseAddedPlaces(Response response) {
        Object[] response1 = {null};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            AddedPlacesPostResponse.Container jsonResponse = gson
                    .fromJson(ir, AddedPlacesPostResponse.Container.class);
            return jsonResponse.getAddedPlacesPostResponse();
        } catch (Exception e) {
            CrashReporter.logException(e);
            return response1;
        }
    }

    /**
     * Decodes Rate.Container. On failure the catch falls through to return the fallback with an
     * empty Rate.
     */
    public static Object[] parseRate(Response response) {
        Object[] objects = {"failed",
                ResourceHelper.getString(R.string.could_not_connect),
                new Rate()};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            Rate.Container jsonResponse = gson.fromJson(ir,
                    Rate.Container.class);
            return jsonResponse.getResponse();
        } catch (Exception e) {
            CrashReporter.logException(e);
        }

        return objects;
    }

    /**
     * Parses an already open stream instead of a Response, so it never sees a status code and does
     * not close the stream; closing stays with the caller. The payload fallback is an empty
     * Review.
     */
    public static Object[] parseStream(Context appSession,
                                       InputStream is) {
        appSession.getResources().getString(R.string.could_not_connect);
        new Review();
        Object[] response = {"failed",
                ResourceHelper.getString(R.string.could_not_connect),
                new Review()};

        try {
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse.Container jsonResponses = gson.fromJson(ir,
                    ApiResponse.Container.class);
            response = jsonResponses.getResponse();
        } catch (Exception e) {
            CrashReporter.logException(e);
        }

        return response;
    }

    /**
     * Decodes a bare ApiResponse. The fallback message is an empty string rather than a resource
     * string.
     */
    public static Object[] parseLogException(Response response) {
        Object[] objects = {"failed", ""};

        try {
            InputStream is = NetworkUtils.getResponseStream(response);
            InputStreamReader ir = new InputStreamReader(is);
            ApiResponse jsonResponse = gson.fromJson(ir, ApiResponse.class);
            objects = jsonResponse.getResponse();
        } catch (Exception e) {
            CrashReporter.logException(e);
            return objects;
        }

        return objects;
    }

    /**
     * Checks the status code before reading the body. Any code other than 200 or 304 leaves the
     * fallback and an unread body; for example, a 404 returns "failed" with an empty
     * ZomatoLocationEntity.
     */
    public static Object[] parseLocation(Response response) {
        Object[] location = {"failed",
                ResourceHelper.getString(R.string.could_not_connect),
                new ZomatoLocationEntity()};

        try {
            int statusCode = response.code();
            // 200 OK or 304 Not Modified
            if (statusCode == 200 || statusCode == 304) {
                // Status and message are set before parsing. If parsing throws, the result reads
                // success while slot 2 keeps the empty entity. An empty body makes Gson return
                // null, which is stored in slot 2.
                location[0] = "success";
                location[1] = ResourceHelper.getString(R.string.SUCCESS);

                InputStream is = NetworkUtils.getResponseStream(response);
                InputStreamReader ir = new InputStreamReader(is);
                // Decoded straight into the entity, with no container wrapper.
                location[2] = gson.fromJson(ir, ZomatoLocationEntity.class);
            }
        } catch (Throwable e) {
            CrashReporter.logException(e);
        }

        return location;
    }
    public static class DHResponse implements Serializable {

        @Expose
        @SerializedName("server_checksum")
        public String serverChecksum;
        @Expose
        @SerializedName("envelope")
        public String envelope;

        public String getServerChecksum() {
            return serverChecksum;
        }

        public String getEnvelope() {
            return envelope;
        }

    }


}
