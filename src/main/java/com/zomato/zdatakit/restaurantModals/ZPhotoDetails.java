/*
 * Models one photo as Gson reads it from JSON, plus client-side state that carries no @Expose,
 * such as selection, like-in-progress, thumbnail-loaded and scale type. Comments and likes arrive
 * with each item inside a container object, and the list getters and setters unwrap or wrap them
 * so callers work with plain ZComment and ZLike lists. Several JSON integers act as flags and are
 * exposed as booleans, where only the value 1 counts as true. The nested container classes
 * describe three ways a photo list can arrive: directly under "photos", as "photos" entries each
 * wrapped in a "photo" key, or with that second form nested under a "response" object.
 */
package com.zomato.zdatakit.restaurantModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.image.ScaleType;
import com.zomato.zdatakit.interfaces.Identifiable;
import com.zomato.zdatakit.userModals.UserCompact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * Modal class for photo details.
 */
public class ZPhotoDetails implements Serializable, Identifiable {

    /**
     * Keys missing from the JSON keep these initial values, because Gson builds the object through
     * the implicit no-arg constructor before it assigns fields.
     */
    @SerializedName("user_name")
    @Expose
    public String userName = "";

    /**
     * Gson reads the id from "photo_id" or "id" and writes it back as "photo_id"; equals and
     * hashCode depend on this field alone.
     */
    @SerializedName(value = "photo_id", alternate = "id")
    @Expose
    public String id = "";

    @SerializedName("url")
    @Expose
    public String url = "";

    @SerializedName("thumb_url")
    @Expose
    public String thumbUrl = "";

    @SerializedName("type")
    @Expose
    public String type = "";

    @SerializedName("user")
    @Expose
    public UserCompact user = new UserCompact();

    @SerializedName("restaurant")
    @Expose
    public RestaurantCompact restaurant = new RestaurantCompact();

    @SerializedName("caption")
    @Expose
    public String caption = "";

    @SerializedName("friendly_time")
    @Expose
    public String friendlyTime = "";

    @SerializedName("comments")
    @Expose
    public ArrayList<ZComment.Container>commentContainers = new ArrayList<>();

    @SerializedName("likes")
    @Expose
    public ArrayList<ZLike.Container> likeContainers = new ArrayList<>();

    @SerializedName("is_zomato_photo")
    @Expose
    public boolean isZomatoPhoto = false;

    @SerializedName("owner_upload")
    @Expose
    public boolean isOwnerUpload = false;

    @SerializedName("comments_count")
    @Expose
    public int commentsCount = 0;

    @SerializedName("likes_count")
    @Expose
    public int likesCount = 0;

    /**
     * Holds the raw integer from "is_liked"; isLikedByUser and setLikedByUser convert it to and
     * from a boolean.
     */
    @SerializedName("is_liked")
    @Expose
    public int isLikedByUser = 0;

    /**
     * This field has no initializer, so it starts at 0 and isExists reports false until the JSON
     * or setExists supplies 1.
     */
    @SerializedName("active_flag")
    @Expose
    public int exists;

    @SerializedName("width")
    @Expose
    public int photoWidth = 0;

    @SerializedName("height")
    @Expose
    public int photoHeight = 0;

    public boolean likeRunning = false;

    public boolean mSelected = false;

    /**
     * The three photo counts start at -1 rather than 0, and nothing in this class changes them
     * except their setters.
     */
    public int userPhotosCount = -1;

    public int restZomatoPhotosCount = -1;

    public int restUserPhotosCount = -1;

    /**
     * Both tag fields are created empty up front, and their map getters and setters work through
     * this TagStructArray object instead of replacing it.
     */
    @SerializedName("tag_struct_array")
    @Expose
    public TagStructArray tagCaptionMap = new TagStructArray();

    @SerializedName("with_struct_array")
    @Expose
    public TagStructArray tagWithMap = new TagStructArray();

    public ScaleType scaleType;

    private boolean isUserNewExpert = false;

    private String userNewExpertString = "";

    private int userNewExpertSubzoneId = 0;

    public boolean isThumbLoaded = false;

    @SerializedName("timestamp")
    @Expose
    public long timestamp = 0;

    @SerializedName("impressions")
    @Expose
    public String impression = "";

    public int getUserPhotosCount() {
        return userPhotosCount;
    }

    /**
     * Two photos are equal when their ids match, whatever their other fields; for example, two
     * objects with id "5" but different captions are equal. A null argument or any object that is
     * not a ZPhotoDetails gives false.
     */
    @Override
    public boolean equals(Object o) {
        if ( o == null || !(o instanceof ZPhotoDetails)) {
            return false;
        }
        return id.equals(((ZPhotoDetails)o).getId());
    }

    /**
     * Hashes the same id that equals compares, so equal photos share a hash code and work as set
     * or map keys; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public void setUserPhotosCount(int userPhotosCount) {
        this.userPhotosCount = userPhotosCount;
    }

    public int getRestZomatoPhotosCount() {
        return restZomatoPhotosCount;
    }

    public void setRestZomatoPhotosCount(int restZomatoPhotosCount) {
        this.restZomatoPhotosCount = restZomatoPhotosCount;
    }

    public int getRestUserPhotosCount() {
        return restUserPhotosCount;
    }

    public void setRestUserPhotosCount(int restUserPhotosCount) {
        this.restUserPhotosCount = restUserPhotosCount;
    }

    public boolean isZomatoPhoto() {
        return isZomatoPhoto;
    }

    public void setZomatoPhoto(boolean isZomatoPhoto) {
        this.isZomatoPhoto = isZomatoPhoto;
    }

    public boolean isUserNewExpert() {
        return isUserNewExpert;
    }

    public void setUserNewExpert(boolean isUserNewExpert) {
        this.isUserNewExpert = isUserNewExpert;
    }

    public String getUserNewExpertString() {
        return userNewExpertString;
    }

    public void setUserNewExpertString(String userNewExpertString) {
        this.userNewExpertString = userNewExpertString;
    }

    public int getUserNewExpertSubzoneId() {
        return userNewExpertSubzoneId;
    }

    public void setUserNewExpertSubzoneId(int userNewExpertSubzoneId) {
        this.userNewExpertSubzoneId = userNewExpertSubzoneId;
    }

    public boolean isThumbLoaded() {
        return isThumbLoaded;
    }

    public void setThumbLoaded(boolean isThumbLoaded) {
        this.isThumbLoaded = isThumbLoaded;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    public boolean isLikeRunning() {
        return likeRunning;
    }

    public void setLikeRunning(boolean likeRunning) {
        this.likeRunning = likeRunning;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public int getPhotoWidth() {
        return photoWidth;
    }

    public void setPhotoWidth(int photoWidth) {
        this.photoWidth = photoWidth;
    }

    public int getPhotoHeight() {
        return photoHeight;
    }

    public void setPhotoHeight(int photoHeight) {
        this.photoHeight = photoHeight;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getType() {
        return type;
    }

    /**
     * Compares type with "instagram" only after a null check, so a null type gives false. The
     * match is case-sensitive, so "Instagram" also gives false.
     */
    public boolean isInstagramUpload() {
        return (type != null && type.equals("instagram"));
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the same object as getUser, and getrestaurant below likewise returns the same object
     * as getRestaurant.
     */
    public UserCompact getuser() {
        return user;
    }

    public RestaurantCompact getrestaurant() {
        return restaurant;
    }

    public UserCompact getUser() {
        return user;
    }

    public void setUser(UserCompact user) {
        this.user = user;
    }

    public RestaurantCompact getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(RestaurantCompact restaurant) {
        this.restaurant = restaurant;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getFriendlyTime() {
        return friendlyTime;
    }

    public void setFriendlyTime(String friendlyTime) {
        this.friendlyTime = friendlyTime;
    }

    /**
     * Builds a new list on each call by unwrapping every container in order, so changes to the
     * returned list do not reach commentContainers.
     */
    public ArrayList<ZComment> getComments() {
        ArrayList<ZComment> result = new ArrayList<>();
        for(ZComment.Container comment:commentContainers){
            result.add(comment.getComment());
        }
        return result;
    }

    /**
     * Replaces commentContainers with a fresh list and wraps each comment in a new container,
     * keeping the input order; a list taken earlier from the field is left as it was.
     */
    public void setComments(ArrayList<ZComment> comments) {
        commentContainers = new ArrayList<>();
        for(ZComment comment: comments){
            ZComment.Container container = new ZComment.Container();
            container.setComment(comment);
            commentContainers.add(container);
        }
    }

    /**
     * Unwraps each like container into a new list, in stored order.
     */
    public ArrayList<ZLike> getLikes() {
        ArrayList<ZLike> result = new ArrayList<>();
        for(ZLike.Container like:likeContainers){
            result.add(like.getLike());
        }
        return result;
    }

    /**
     * Unlike setComments, this clears and refills the existing likeContainers list in place, so
     * any reference already held to that list sees the new contents.
     */
    public void setLikes(ArrayList<ZLike> likes) {
        likeContainers.clear();
        for(ZLike like: likes){
            ZLike.Container container = new ZLike.Container();
            container.setLike(like);
            likeContainers.add(container);
        }
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    /**
     * Only the stored value 1 counts as liked, so 0, 2 or any other number gives false.
     */
    public boolean isLikedByUser() {
        return isLikedByUser==1;
    }

    /**
     * Stores 1 for true and 0 for false, the values that isLikedByUser reads.
     */
    public void setLikedByUser(boolean likedByUser) {
        isLikedByUser = likedByUser?1:0;
    }

    /**
     * Uses the same rule as isLikedByUser: only the value 1 gives true.
     */
    public boolean isExists() {
        return exists==1;
    }

    public void setExists(boolean exists) {
        this.exists = exists?1:0;
    }

    /**
     * Returns whatever map the wrapped TagStructArray holds for the caption tags; getTagWithMap
     * does the same for the "with" tag set.
     */
    public Map<Integer, String> getTagCaptionMap() {
        return tagCaptionMap.getTagStructArray();
    }

    public Map<Integer, String> getTagWithMap() {
        return tagWithMap.getTagStructArray();
    }

    /**
     * Hands the map to the existing TagStructArray rather than assigning a new one, so the field's
     * object itself never changes here.
     */
    public void setTagCaptionMap(Map<Integer, String> tagCaptionMap) {
        this.tagCaptionMap.setTagStructArray(tagCaptionMap);
    }

    public void setTagWithMap(Map<Integer, String> tagWithMap) {
        this.tagWithMap.setTagStructArray(tagWithMap);
    }

    public boolean isOwnerUpload() {
        return isOwnerUpload;
    }

    public void setIsOwnerUpload(boolean isOwnerUpload) {
        this.isOwnerUpload = isOwnerUpload;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getImpression() {
        return impression;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Matches a JSON object whose "photos" array holds photo objects directly, without the
     * per-item "photo" wrapper that OuterContainer expects.
     */
    public static class NewOuterContainer implements Serializable {
        @SerializedName("photos")
        @Expose
        public ArrayList<ZPhotoDetails> photoDetails = new ArrayList<>();

        /**
         * Returns a copy, so adding or removing items in the result leaves photoDetails alone; a
         * null field gives an empty list.
         */
        public ArrayList<ZPhotoDetails> getPhotos() {
            ArrayList<ZPhotoDetails> photoDetailsList = new ArrayList<>();
            if (photoDetails!=null) {
                photoDetailsList.addAll(photoDetails);
            }
            return photoDetailsList;
        }

        /**
         * Copies the given items into a new list, so later changes to the caller's list do not
         * affect this container.
         */
        public void setPhotos(ArrayList<ZPhotoDetails> photos) {
            photoDetails = new ArrayList<>();
            photoDetails.addAll(photos);
        }
    }

    /**
     * Matches a "photos" array in which each element wraps its photo under a "photo" key, in the
     * shape Container describes.
     */
    public static class OuterContainer implements Serializable {
        @SerializedName("photos")
        @Expose
        public ArrayList<Container> photoContainers = new ArrayList<>();

        /**
         * Unwraps each container into a new list in stored order; for example, two wrapped entries
         * yield a two-item list, and a null photoContainers gives an empty list.
         */
        public ArrayList<ZPhotoDetails> getPhotos() {
            ArrayList<ZPhotoDetails> result = new ArrayList<>();
            if (photoContainers!=null) {
                for (Container container : photoContainers) {
                    result.add(container.getPhotoDetails());
                }
            }
            return result;
        }

        /**
         * Replaces the list with fresh containers, one for each photo in input order.
         */
        public void setPhotos(ArrayList<ZPhotoDetails> photos) {
            photoContainers = new ArrayList<>();
            for(ZPhotoDetails photoDetails:photos){
                Container container = new Container();
                container.setPhotoDetails(photoDetails);
                photoContainers.add(container);
            }
        }
    }

    /**
     * Wraps one photo under the "photo" key, and OuterContainer holds a list of these.
     */
    public static class Container implements Serializable, Parcelable {
        @SerializedName("photo")
        @Expose
        public ZPhotoDetails photoDetails;

        public ZPhotoDetails getPhotoDetails() {
            return photoDetails;
        }

        public void setPhotoDetails(ZPhotoDetails photoDetails) {
            this.photoDetails = photoDetails;
        }

        /**
         * Starts with an empty ZPhotoDetails, so getPhotoDetails on a new container returns an
         * object with the default field values instead of null.
         */
        public Container() {
            photoDetails = new ZPhotoDetails();
        }

        // Nothing is read from the parcel; photoDetails stays unset here.
        public Container(Parcel in) {
        }

        public static final Creator<Container> CREATOR = new Creator() {
            @Override
            public Container createFromParcel(Parcel source) {
                return new Container(source);
            }

            @Override
            public Container[] newArray(int size) {
                return new Container[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }

    /**
     * Sits at the top of the nesting: "response" holds an OuterContainer, whose "photos" entries
     * each hold a Container with its "photo".
     */
    public static class ResponseContainer implements Serializable {
        @SerializedName("response")
        @Expose
        public OuterContainer photoContainer = new OuterContainer();

        /**
         * Delegates to OuterContainer.getPhotos, so the result is a fresh list with the photos
         * already unwrapped.
         */
        public ArrayList<ZPhotoDetails> getPhotos() {
            return photoContainer.getPhotos();
        }
    }
}
