/*
 * Gson model of a user's progress in one subzone: counts, thresholds, an expert flag, share data,
 * and nested photos, likes, reviews and comments. Photos, reviews and comments are stored as their
 * Container wrappers, as the JSON nests them. Getters unwrap these into fresh lists, and setters
 * wrap plain objects back. Flags arrive as ints and are exposed as booleans, where only the value
 * 1 means true.
 */
package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZLike;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.io.Serializable;
import java.util.ArrayList;

public class ExpertSubzone implements Serializable {

    @Expose
    @SerializedName("subzone_id")
    public int subzoneId;
    @Expose
    @SerializedName("subzone_name")
    public String subzoneName;
    @Expose
    @SerializedName("real_city")
    public String city;
    @Expose
    @SerializedName("num_reviews")
    public int numReviews;
    @Expose
    @SerializedName("reviews_count")
    public int reviewsCount;
    @Expose
    @SerializedName("num_photos")
    public int numPhotos;
    @Expose
    @SerializedName("review_threshold")
    public int reviewThreshold;
    @Expose
    @SerializedName("photo_threshold")
    public int photoThreshold;
    @Expose
    @SerializedName("progress")
    public int progress;
    /**
     * Int flag from the JSON; isExpert() treats only 1 as true, so 2 or -1 read as false.
     */
    @Expose
    @SerializedName("is_expert")
    public int isExpert;
    @Expose
    @SerializedName("unique_id")
    public String uniqueId;
    @Expose
    @SerializedName("unique_hash")
    public String uniqueHash;
    @Expose
    @SerializedName("user_id")
    public int userId;
    @Expose
    @SerializedName("stats_string")
    public String statsString;
    @Expose
    @SerializedName("share_url")
    public String shareUrl;
    @Expose
    @SerializedName("photos_count")
    public int photosCountCurrentlyInSubzone;
    /**
     * Each entry wraps one ZPhotoDetails, matching the nested JSON shape; getPhotos unwraps them.
     */
    @Expose
    @SerializedName("photos")
    public ArrayList<ZPhotoDetails.Container> photos;
    @Expose
    @SerializedName("user_likes")
    public ArrayList<ZLike> likes;
    @Expose
    @SerializedName("url")
    public String url;
    @Expose
    @SerializedName("likes_count")
    public int likesCount;
    @Expose
    @SerializedName("comments_count")
    public int commentsCount;
    /**
     * Int flag where only 1 means liked, read through isLikedByBrowser() and written as 0 or 1 by
     * setLikedByBrowser.
     */
    @Expose
    @SerializedName("is_liked")
    public int isLikedByBrowser;
    @Expose
    @SerializedName("user")
    public UserCompact user;
    /**
     * The constructor does not set this field, so it stays null unless the JSON supplies it;
     * getReviews guards for that.
     */
    @Expose
    @SerializedName("reviews")
    public ArrayList<Review.Container> reviews;
    /**
     * The constructor does not set this field, so it can be null; getComments guards for it and
     * setComments creates it when needed.
     */
    @Expose
    @SerializedName("comments")
    public ArrayList<ZComment.Container> commentsContainer;
    public String impression;

    /**
     * Gives every field except reviews and commentsContainer a non-null or zero default, so keys
     * missing from the JSON leave usable values.
     */
    public ExpertSubzone() {
        subzoneId = 0;
        subzoneName = "";
        city = "";
        numReviews = 0;
        reviewsCount = 0;
        numPhotos = 0;
        reviewThreshold = 0;
        photoThreshold = 0;
        progress = 0;
        isExpert = 0;
        uniqueId = "";
        uniqueHash = "";
        userId = 0;
        statsString = "";
        shareUrl = "";
        photosCountCurrentlyInSubzone = 0;
        photos = new ArrayList<>();
        likes = new ArrayList<>();
        url = "";
        likesCount = 0;
        commentsCount = 0;
        isLikedByBrowser = 0;
        user = new UserCompact();
        impression = "";
    }

    /**
     * Matches JSON whose "response" key holds the subzone object; eSubzone is null if that key is
     * absent.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("response")
        public ExpertSubzone eSubzone;

        public ExpertSubzone getESubzone() {
            return eSubzone;
        }
    }

    public String getUniqueHash() {
        return uniqueHash;
    }

    public String getImpression() {
        return impression;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public String getCity() {
        return city;
    }

    public int getSubzoneId() {
        return subzoneId;
    }

    public String getSubzoneName() {
        return subzoneName;
    }

    public int getNumReviews() {
        return numReviews;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public int getNumPhotos() {
        return numPhotos;
    }

    public int getReviewThreshold() {
        return reviewThreshold;
    }

    public int getPhotoThreshold() {
        return photoThreshold;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isExpert() {
        return isExpert == 1;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public int getUserId() {
        return userId;
    }

    public String getStatsString() {
        return statsString;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getPhotosCountCurrentlyInSubzone() {
        return photosCountCurrentlyInSubzone;
    }

    /**
     * Builds a new list on each call by unwrapping each container in order, so changes to the
     * returned list do not reach this object. Unlike getReviews, this has no null check and relies
     * on photos being non-null, as the constructor and setPhotos leave it.
     */
    public ArrayList<ZPhotoDetails> getPhotos() {

        ArrayList<ZPhotoDetails> zPhotoDetailsList = new ArrayList<>();
        for (ZPhotoDetails.Container zPhotoDetailsContainer : photos)
            zPhotoDetailsList.add(zPhotoDetailsContainer.getPhotoDetails());


        return zPhotoDetailsList;
    }

    public ArrayList<ZLike> getLikes() {
        return likes;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public boolean isLikedByBrowser() {
        return isLikedByBrowser == 1;
    }

    public UserCompact getUser() {
        return user;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns a new unwrapped list on each call; when reviews is null the result is an empty list
     * rather than null.
     */
    public ArrayList<Review> getReviews() {
        ArrayList<Review> reviewList = new ArrayList<>();

        if (reviews != null) {
            for (Review.Container r : reviews) {
                reviewList.add(r.getReview());
            }
        }

        return reviewList;
    }

    /**
     * Same unwrapping as getReviews: a null commentsContainer yields an empty list, and each call
     * allocates a new list.
     */
    public ArrayList<ZComment> getComments() {
        ArrayList<ZComment> commentsList = new ArrayList<>();

        if (commentsContainer != null) {
            for (ZComment.Container r : commentsContainer) {
                commentsList.add(r.getComment());
            }
        }

        return commentsList;
    }

    public void setSubzoneId(int subzoneId) {
        this.subzoneId = subzoneId;
    }

    public void setSubzoneName(String subzoneName) {
        this.subzoneName = subzoneName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setNumReviews(int numReviews) {
        this.numReviews = numReviews;
    }

    public void setReviewsCount(int reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public void setNumPhotos(int numPhotos) {
        this.numPhotos = numPhotos;
    }

    public void setReviewThreshold(int reviewThreshold) {
        this.reviewThreshold = reviewThreshold;
    }

    public void setPhotoThreshold(int photoThreshold) {
        this.photoThreshold = photoThreshold;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Stores the boolean as the int flag 1 or 0 that isExpert() and the JSON use.
     */
    public void setExpert(boolean expert) {
        if (expert)
            isExpert = 1;
        else
            isExpert = 0;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUniqueHash(String uniqueHash) {
        this.uniqueHash = uniqueHash;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setStatsString(String statsString) {
        this.statsString = statsString;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setPhotosCountCurrentlyInSubzone(int photosCountCurrentlyInSubzone) {
        this.photosCountCurrentlyInSubzone = photosCountCurrentlyInSubzone;
    }

    /**
     * Replaces the stored list with new wrappers, one per element in input order. The argument
     * must be non-null; an empty list leaves photos empty.
     */
    public void setPhotos(ArrayList<ZPhotoDetails> zPhotoDetailsList) {
        photos = new ArrayList<>();

        for (ZPhotoDetails zpd : zPhotoDetailsList) {
            ZPhotoDetails.Container zpdContainer = new ZPhotoDetails.Container();
            zpdContainer.setPhotoDetails(zpd);
            photos.add(zpdContainer);
        }
    }

    public void setLikes(ArrayList<ZLike> likes) {
        this.likes = likes;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setLikedByBrowser(boolean likedByBrowser) {
        if (likedByBrowser)
            isLikedByBrowser = 1;
        else
            isLikedByBrowser = 0;
    }

    public void setUser(UserCompact user) {
        this.user = user;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A null or empty argument is ignored, so earlier comments remain: calling setComments with an
     * empty list after two comments were set still leaves getComments returning those two.
     * Otherwise the old entries are cleared, or the list is created, before wrapping each comment
     * in order.
     */
    public void setComments(ArrayList<ZComment> commentsList) {
        if (commentsList != null && !commentsList.isEmpty()) {

            if (commentsContainer == null)
                commentsContainer = new ArrayList<>();
            else
                commentsContainer.clear();

            for (ZComment zComment : commentsList) {
                ZComment.Container zCommentContainer = new ZComment.Container();
                zCommentContainer.setComment(zComment);
                commentsContainer.add(zCommentContainer);
            }

        }
    }

}
