/*
 * Holds one review as read from JSON by Gson: its id, times, rating, text, counts, photos,
 * comments, management replies, tag maps, author and restaurant. JSON lists arrive as Container
 * objects. The list getters unwrap them into a new list on each call, and the setters wrap
 * incoming items back into fresh containers. Fields with no @Expose or @SerializedName, such as
 * position, reviewUUId, the new-expert fields and likeRunning, change only through their setters
 * and the copy constructor. The server's int flags for deleted and liked are exposed as booleans,
 * and the review text can be collapsed and cut short for previews.
 */
package com.zomato.zdatakit.restaurantModals;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData;
import com.zomato.zdatakit.interfaces.Identifiable;
import com.zomato.zdatakit.userModals.UserCompact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class BaseReview implements Serializable, Identifiable {
    /**
     * Matches runs of carriage returns, line feeds and spaces. Tabs are not included, so they pass
     * through getWarmedUpString unchanged.
     */
    public static final Pattern WHITESPACE_PATTERN = Pattern.compile("[\r\n ]+");
    /**
     * Length limit used by getWarmedUpString. Longer text is cut to this many characters and gets
     * "..." appended.
     */
    public static final int TRUNCATE_LIMIT = 400;

    /**
     * Kept as a string from JSON. getReviewId parses it to an int, and setReviewId formats an int
     * back into it.
     */
    @Expose
    @SerializedName("id")
    private String reviewId;

    @Expose
    @SerializedName("review_time")
    private String reviewTime;

    @Expose
    @SerializedName("review_time_friendly")
    private String reviewTimeFriendly;

    @Expose
    @SerializedName("review_last_updated_time_friendly")
    private String reviewLastUpdatedTimeFriendly;

    @Expose
    @SerializedName("rating")
    private double rating;

    @Expose
    @SerializedName("rating_color")
    private String ratingColor;

    @Expose
    @SerializedName("rating_text")
    private String ratingText;

    @Expose
    @SerializedName("review_text")
    private String reviewText;

    @Expose
    @SerializedName("timestamp")
    private long timestamp;

    @Expose
    @SerializedName("comments_count")
    private int commentsCount;

    @Expose
    @SerializedName("likes")
    private int likesCount;

    /**
     * Server flag in which only 1 means liked. isLikedByBrowser reads it and setLikedByBrowser
     * writes it.
     */
    @Expose
    @SerializedName("liked_by_user")
    private int likedByBrowser;

    /**
     * This field is final, so setPhotos clears and refills this one list instead of replacing it.
     * Every holder of the reference sees the change, including copies made by the copy
     * constructor.
     */
    @Expose
    @SerializedName("photos")
    private final ArrayList<ZPhotoDetails.Container> photoContainers;

    @Expose
    @SerializedName("comments")
    private ArrayList<ZComment.Container> comments;

    @Expose
    @SerializedName("impressions")
    private String impression;

    private String reviewUUId;

    @Expose
    @SerializedName("review_type")
    private String reviewType;

    @Expose
    @SerializedName("external_u_r_l")
    private String externalUrl;

    @Expose
    @SerializedName("urbanspoon_status")
    private int urbanspoonStatus;

    @Expose
    @SerializedName("tag_struct_array")
    private TagStructArray reviewTagMap;

    @Expose
    @SerializedName("with_struct_array")
    private TagStructArray withUserTagMap;

    @Expose
    @SerializedName("user")
    private UserCompact user;

    @Expose
    @SerializedName("restaurant")
    private RestaurantCompact restaurant;

    @Expose
    @SerializedName("management_comments")
    private ArrayList<ManagementComment.Container> managementCommentContainers;

    private int position;

    /**
     * A value of 0 means the review exists. isExists and setExists treat every other value as
     * deleted.
     */
    @Expose
    @SerializedName("deleted_flag")
    public int deleted;

    @Expose
    @SerializedName("user_photo_count")
    private int userPhotosCount;

    @Expose
    @SerializedName("restaurant_user_photos_count")
    private int restUserPhotosCount;

    /**
     * These three fields have no JSON mapping and change only through their setters or the copy
     * constructor.
     */
    private boolean isUserNewExpert;
    private String  userNewExpertString;
    private int userNewExpertSubzoneId;

    @Expose
    @SerializedName("all_comments_count")
    private int allCommentCount;

    @Expose
    @SerializedName("photos_count")
    private int photosCount;

    @Expose
    @SerializedName("management_comments_count")
    private int managementCommentsCount;

    @Expose
    @SerializedName("oldest_management_comment")
    private ManagementComment oldestManagementComment;

    @Expose
    @SerializedName("rating_snippet")
    private RatingSnippetItemData ratingSnippetItemData;

    /**
     * Not mapped to JSON. Only setLikeRunning changes it, and the copy constructor carries it
     * over.
     */
    private boolean likeRunning = false;

    @Expose
    @SerializedName("translation_allowed")
    public boolean translationAllowed;

    @Expose
    @SerializedName("show_org_trans")
    public String showOrgTrans;

    /**
     * Gson can build instances through this constructor, so missing keys leave empty strings,
     * empty lists and empty tag, user and restaurant objects instead of nulls. Numbers default to
     * 0, except the two photo counts.
     */
    public BaseReview() {
        reviewId = "";
        reviewTime = "";
        reviewTimeFriendly = "";
        reviewLastUpdatedTimeFriendly = "";
        ratingColor = "";
        ratingText = "";
        reviewText = "";

        photoContainers = new ArrayList<>();
        comments = new ArrayList<>();

        impression = "";

        reviewUUId = "";
        reviewType = "";

        externalUrl = "";

        reviewTagMap = new TagStructArray();
        withUserTagMap = new TagStructArray();

        user = new UserCompact();
        restaurant = new RestaurantCompact();

        managementCommentContainers = new ArrayList<>(0);

        // These two counts start at -1 instead of 0, so a count that never arrived reads -1 while
        // a real zero reads 0.
        userPhotosCount = -1;
        restUserPhotosCount = -1;

        isUserNewExpert = false;
        userNewExpertString = "";

        translationAllowed = false;
        showOrgTrans = "";
    }

    /**
     * Copies field by field but shares every reference. The lists, tag arrays, user, restaurant
     * and oldest comment are the same objects as in other, so a management comment added through
     * one review is seen by both.
     */
    public BaseReview(BaseReview other) {
        // With a null source, only the final photo list is created. Every other field keeps its
        // Java default of null, 0 or false, not the empty values the no-arg constructor sets.
        if(other == null){
            photoContainers = new ArrayList<>();
            return;
        }
        reviewId = other.reviewId;
        reviewTime = other.reviewTime;
        reviewTimeFriendly = other.reviewTimeFriendly;
        reviewLastUpdatedTimeFriendly = other.reviewLastUpdatedTimeFriendly;
        rating = other.rating;
        ratingColor = other.ratingColor;
        ratingText = other.ratingText;
        timestamp = other.timestamp;
        reviewText = other.reviewText;
        commentsCount = other.commentsCount;
        likesCount = other.likesCount;
        likedByBrowser = other.likedByBrowser;
        photoContainers = other.photoContainers;
        comments = other.comments;
        impression = other.impression;
        reviewUUId = other.reviewUUId;
        reviewType = other.reviewType;
        externalUrl = other.externalUrl;
        urbanspoonStatus = other.urbanspoonStatus;
        reviewTagMap = other.reviewTagMap;
        withUserTagMap = other.withUserTagMap;
        user = other.user;
        restaurant = other.restaurant;
        managementCommentContainers = other.managementCommentContainers;

        position = other.position;
        deleted = other.deleted;
        userPhotosCount = other.userPhotosCount;
        restUserPhotosCount = other.restUserPhotosCount;
        isUserNewExpert = other.isUserNewExpert;
        userNewExpertString = other.userNewExpertString;
        userNewExpertSubzoneId = other.userNewExpertSubzoneId;
        allCommentCount = other.allCommentCount;
        photosCount = other.photosCount;
        managementCommentsCount = other.managementCommentsCount;
        oldestManagementComment = other.oldestManagementComment;
        likeRunning = other.likeRunning;
        translationAllowed = other.translationAllowed;
        showOrgTrans = other.showOrgTrans;
        ratingSnippetItemData = other.ratingSnippetItemData;
    }

    /**
     * Wraps the comment in a new container and appends it. A null comment is ignored.
     * managementCommentsCount is not changed, so getManagementCommentCount can differ from the
     * list size.
     */
    public void addManagementComments(ManagementComment managementComment) {
        if (managementCommentContainers == null || managementComment == null) {
            return;
        }
        ManagementComment.Container c = new ManagementComment.Container();
        c.setManagementComment(managementComment);

        managementCommentContainers.add(c);
    }

    public boolean equalsReview(Review review) {
        if (review == null) {
            return false;
        }
        // Compares the int ids by value. This side returns 0 for an empty id, so it matches any
        // review whose getReviewId also returns 0.
        return getReviewId() == review.getReviewId();
    }

    public int getAllCommentsCount() {
        return allCommentCount;
    }

    /**
     * Builds a new list on each call. Null containers are skipped, but a container holding a null
     * comment still adds null.
     */
    public List<ZComment> getComments() {
        if (comments == null) {
            return Collections.emptyList();
        }

        List<ZComment> list = new ArrayList<>(comments.size());
        ZComment comment;
        for (ZComment.Container container : comments) {
            if (container != null) {
                comment = container.getComment();
                list.add(comment);
            }
        }
        return list;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    @Override
    public String getId() {
        return reviewId;
    }

    public String getImpression() {
        return impression;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public int getManagementCommentCount() {
        return managementCommentsCount;
    }

    /**
     * Unlike getComments, this skips containers whose comment is null, so the result can be
     * shorter than the stored list.
     */
    public List<ManagementComment> getManagementComments() {
        if (managementCommentContainers == null) {
            return Collections.emptyList();
        }

        List<ManagementComment> list = new ArrayList<>(managementCommentContainers.size());
        ManagementComment managementComment;
        if (managementCommentContainers != null) {
            for (ManagementComment.Container container : managementCommentContainers) {
                managementComment = container.getManagementComment();
                if (managementComment != null) {
                    list.add(managementComment);
                }
            }
        }
        return list;
    }

    public ManagementComment getOldestManagementComment() {
        return oldestManagementComment;
    }

    /**
     * Returns the stored list itself, so changes to it show up in getPhotos and in any copy that
     * shares it.
     */
    public ArrayList<ZPhotoDetails.Container> getPhotoContainers() {
        return photoContainers;
    }

    /**
     * Unwraps each container, in order, into a new list. photosCount is not consulted.
     */
    public List<ZPhotoDetails> getPhotos() {
        if (photoContainers == null) {
            return Collections.emptyList();
        }
        List<ZPhotoDetails> list = new ArrayList<>(photoContainers.size());
        for (ZPhotoDetails.Container container : photoContainers) {
            list.add(container.getPhotoDetails());
        }

        return list;
    }

    public int getPhotosCount() {
        return photosCount;
    }

    /* Position is just a storage field. The implementation is external to this class */
    public int getPosition() {
        return position;
    }

    public double getRating() {
        return rating;
    }

    public String getRatingColor() {
        return ratingColor;
    }

    public RatingSnippetItemData getRatingSnippetItemData() {
        return ratingSnippetItemData;
    }

    public String getRatingText() {
        return ratingText;
    }

    public int getRestUserPhotosCount() {
        return restUserPhotosCount;
    }

    public RestaurantCompact getRestaurant() {
        return restaurant;
    }

    /**
     * A null or empty string gives 0. A non-numeric value makes Integer.parseInt throw
     * NumberFormatException. For example, "1234" returns 1234.
     */
    public int getReviewId() {
        if (!TextUtils.isEmpty(reviewId)) {
            return Integer.parseInt(reviewId);
        }
        return 0;
    }

    public String getReviewLastUpdatedTimeFriendly() {
        return reviewLastUpdatedTimeFriendly;
    }

    public Map<Integer, String> getReviewTagMap() {
        // Delegates to the TagStructArray held here. setReviewTagMap passes a new map to that same
        // object instead of replacing it.
        return reviewTagMap.getTagStructArray();
    }

    public String getReviewText() {
        return reviewText;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public String getReviewTimeFriendly() {
        return reviewTimeFriendly;
    }

    public String getReviewType() {
        return reviewType;
    }

    public String getReviewUUId() {
        return reviewUUId;
    }

    public String getShowOrgTrans() {
        return showOrgTrans;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getUrbanspoonStatus() {
        return urbanspoonStatus;
    }

    public UserCompact getUser() {
        return user;
    }

    public String getUserNewExpertString() {
        return userNewExpertString;
    }

    public int getUserNewExpertSubzoneId() {
        return userNewExpertSubzoneId;
    }

    public int getUserPhotosCount() {
        return userPhotosCount;
    }

    /**
     * Returns the warmed-up review text passed through Strings.htmlToText.
     */
    public String getWarmedUpHtmlEscapedString() {
        // The collapse and cut run before htmlToText, so the 400 limit counts raw markup. "&amp;"
        // uses 5 chars of it.
        return Strings.htmlToText(getWarmedUpString());
    }

    /**
     * Collapses line breaks and spaces into single spaces and truncates the text to TRUNCATE_LIMIT characters.
     */
    public String getWarmedUpString() {
        if (reviewText == null) {
            return "";
        }

        // For example, "Great\r\n\r\nfood  here" becomes "Great food here". Leading and trailing
        // breaks become single spaces; they are not removed.
        String res = WHITESPACE_PATTERN.matcher(reviewText).replaceAll(" ");
        // The length is checked on the trimmed text, but the cut uses the untrimmed text. A
        // 401-character text with one leading space stays whole. A 450-character text becomes its
        // first 400 characters plus "...", 403 in all.
        if (res.trim().length() > TRUNCATE_LIMIT) {
            res = res.substring(0, TRUNCATE_LIMIT) + "...";
        }

        return res;
    }

    public Map<Integer, String> getWithUserTagMap() {
        return withUserTagMap.getTagStructArray();
    }

    public boolean isExists() {
        // Only 0 counts as existing. Any other deleted value from JSON reads as deleted.
        return deleted == 0;
    }

    public boolean isLikeRunning() {
        return likeRunning;
    }

    public boolean isLikedByBrowser() {
        return likedByBrowser == 1;
    }

    public boolean isTranslationAllowed() {
        return translationAllowed;
    }

    public boolean isUserNewExpert() {
        return isUserNewExpert;
    }

    public void setAllCommentsCount(int allCommentCount) {
        this.allCommentCount = allCommentCount;
    }

    /**
     * A null argument is ignored and keeps the current comments. Otherwise a new list replaces the
     * field, so other holders of the old list keep the old comments. commentsCount is not updated.
     */
    public void setComments(Collection<ZComment> comments) {
        if (comments == null) {
            return;
        }

        this.comments = new ArrayList<>(comments.size());
        for (ZComment comment : comments) {
            ZComment.Container container = new ZComment.Container();
            container.setComment(comment);
            this.comments.add(container);
        }
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setExists(boolean flag) {
        // true stores 0 and false stores 1, the opposite of what the field name suggests.
        this.deleted = flag ? 0 : 1;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public void setLikeRunning(boolean likeRunning) {
        this.likeRunning = likeRunning;
    }

    public void setLikedByBrowser(boolean liked) {
        this.likedByBrowser = liked ? 1 : 0;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setManagementCommentCount(int commentCount) {
        this.managementCommentsCount = commentCount;
    }

    /**
     * The old list is cleared before the null check, so passing null empties the management
     * comments. The list is cleared in place, which also affects any copy sharing it. Null entries
     * are wrapped rather than skipped, and getManagementComments filters them out later.
     */
    public void setManagementComments(Iterable<ManagementComment> managementComments) {
        if (managementCommentContainers != null) {
            managementCommentContainers.clear();
        }
        if (managementComments == null || managementCommentContainers == null) {
            return;
        }

        for (ManagementComment managementComment : managementComments) {
            ManagementComment.Container container = new ManagementComment.Container();
            container.setManagementComment(managementComment);
            managementCommentContainers.add(container);
        }
    }

    public void setOldestManagementComment(ManagementComment oldestManagementComment) {
        this.oldestManagementComment = oldestManagementComment;
    }

    /**
     * A null argument clears the photos but leaves photosCount unchanged. A non-null iterable also
     * sets photosCount to the new size; for example, three photos give 3.
     */
    public void setPhotos(Iterable<ZPhotoDetails> photos) {
        photoContainers.clear();
        if (photos == null) {
            return;
        }
        for (ZPhotoDetails photoDetails : photos) {
            ZPhotoDetails.Container container = new ZPhotoDetails.Container();
            container.setPhotoDetails(photoDetails);
            photoContainers.add(container);
        }
        setPhotosCount(photoContainers.size());
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }

    /* Position is just a storage field. The implementation is external to this class */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setRatingColor(String ratingColor) {
        this.ratingColor = ratingColor;
    }

    public void setRatingSnippetItemData(RatingSnippetItemData ratingSnippetItemData) {
        this.ratingSnippetItemData = ratingSnippetItemData;
    }

    public void setRatingText(String ratingText) {
        this.ratingText = ratingText;
    }

    /**
     * Sets restUserPhotosCount, not userPhotosCount.
     */
    public void setRestUserPhotosCount(int userPhotosCount) {
        this.restUserPhotosCount = userPhotosCount;
    }

    public void setRestaurant(RestaurantCompact restaurant) {
        this.restaurant = restaurant;
    }

    /**
     * Stores the int as its decimal string, so 42 becomes "42" and getReviewId returns 42 again.
     */
    public void setReviewId(int id) {
        reviewId = String.valueOf(id);
    }

    public void setReviewLastUpdatedTimeFriendly(String reviewLastUpdatedTimeFriendly) {
        this.reviewLastUpdatedTimeFriendly = reviewLastUpdatedTimeFriendly;
    }

    public void setReviewTagMap(Map<Integer, String> reviewTagMap) {
        // Passes the map to the existing TagStructArray instead of replacing it, so copies made by
        // the copy constructor hold the same TagStructArray object.
        this.reviewTagMap.setTagStructArray(reviewTagMap);
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public void setReviewTimeFriendly(String reviewTimeFriendly) {
        this.reviewTimeFriendly = reviewTimeFriendly;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    public void setReviewUUId(String reviewUUId) {
        this.reviewUUId = reviewUUId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUrbanspoonStatus(int urbanspoonStatus) {
        this.urbanspoonStatus = urbanspoonStatus;
    }

    public void setUser(UserCompact user) {
        this.user = user;
    }

    public void setUserNewExpert(boolean userNewExpert) {
        isUserNewExpert = userNewExpert;
    }

    public void setUserNewExpertString(String userNewExpertString) {
        this.userNewExpertString = userNewExpertString;
    }

    public void setUserNewExpertSubzoneId(int userNewExpertSubzoneId) {
        this.userNewExpertSubzoneId = userNewExpertSubzoneId;
    }

    public void setUserPhotosCount(int userPhotosCount) {
        this.userPhotosCount = userPhotosCount;
    }

    /**
     * Same effect as setRating.
     */
    public void setUser_rating(double user_rating) {
        this.rating = user_rating;
    }

    public void setWithUserTagMap(Map<Integer, String> withUserTagMap) {
        this.withUserTagMap.setTagStructArray(withUserTagMap);
    }
}
