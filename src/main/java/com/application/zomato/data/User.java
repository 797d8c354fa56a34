/*
 * Models a full user profile that Gson reads from JSON, on top of the fields inherited from
 * UserCompact; each @Expose field is filled from the key named in its @SerializedName. Followers,
 * following, mutual followers, wishlist, been-there places, reviews, blog posts and photos are
 * stored as lists of Container wrappers. The set methods clear a list and wrap each new item, the
 * add methods wrap and append, and the get methods unwrap into a fresh ArrayList on each call.
 * Integer flags from the server become booleans by comparison with 1, and equality depends on the
 * id alone.
 */
package com.application.zomato.data;

import com.application.zomato.user.network.EditProfileSectionData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;
import com.zomato.library.mediakit.model.ReviewLimit;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.userModals.ExpertSubzone;
import com.zomato.zdatakit.userModals.Follow;
import com.zomato.zdatakit.userModals.UserCompact;
import com.zomato.zdatakit.userModals.Wishlistitem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class User extends UserCompact {

    @Expose
    @SerializedName("is_phone_verified")
    public boolean isPhoneVerified;

    @Expose
    @SerializedName("points_photo")
    public int photoPoints;

    @Expose
    @SerializedName("points_blog")
    public int blogPoints;

    @Expose
    @SerializedName("points_review")
    public int reviewPoints;

    @Expose
    @SerializedName("bio")
    public String bio;

    @Expose
    @SerializedName("no_of_collections")
    public int collectionsCount;

    /**
     * Starts as an empty ReviewLimit, so getReviewLimit returns a non-null value until
     * setReviewLimit replaces it.
     */
    @Expose
    @SerializedName("reviews_limit_status")
    public ReviewLimit reviewLimit = new ReviewLimit();

    /**
     * Integer flag read through isUserRed, which treats only 1 as true.
     */
    @Expose
    @SerializedName("is_user_red")
    public int isUserRed = 0;

    /**
     * Integer flag: isMezzoSupported reads 1 as true, and setMezzoSupportExists writes 1 or 0.
     */
    @Expose
    @SerializedName("mezzo_bookings_exist")
    public int mezzoSupportExists;

    @Expose
    @SerializedName("no_of_mutual_followers")
    public int mutualFollowersCount;
    @Expose
    @SerializedName("mutual_followers_info")
    private String mutualFollowersInfo = "";

    @Expose
    @SerializedName("website_link")
    public String WebsiteLink = "";

    /**
     * Starts as an empty list; the set, add and remove methods below work on it in place.
     */
    @Expose
    @SerializedName("followed_by")
    public ArrayList<Follow.Container> followerContainers = new ArrayList<>();

    @Expose
    @SerializedName("follows")
    public ArrayList<Follow.Container> followingContainers = new ArrayList<>();

    @Expose
    @SerializedName("mutual_followers")
    public ArrayList<Follow.Container> mutualContainers = new ArrayList<>();

    @Expose
    @SerializedName("wishlist")
    public ArrayList<Wishlistitem.Container> wishlistContainers = new ArrayList<>();

    @Expose
    @SerializedName("beenthere")
    public ArrayList<Wishlistitem.Container> beenthereContainers = new ArrayList<>();
    @Expose
    @SerializedName("reviews")
    public ArrayList<Review.Container> reviewContainers = new ArrayList<>();
    @Expose
    @SerializedName("blog_posts")
    public ArrayList<Review.Container> blogContainers = new ArrayList<>();
    /**
     * Starts as an empty NewsFeedCollection; add_activities appends to its news feed.
     */
    @Expose
    @SerializedName("activities")
    public NewsFeedCollection Activity = new NewsFeedCollection();
    @Expose
    @SerializedName("expertise")
    public ArrayList<ExpertSubzone> expertises = new ArrayList<>();
    @Expose
    @SerializedName("mobile_country_id")
    private int countryId = 0;
    @Expose
    @SerializedName("mobile_country_isd")
    private String countryISDCode = "";
    /**
     * Server-supplied counts that are not recomputed from the list sizes; setBeenthereCount and
     * setFollowingCount change them independently of the lists.
     */
    @Expose
    @SerializedName("no_of_beenthere")
    public int beenthereCount = 0;
    @Expose
    @SerializedName("no_of_follows")
    public int followingCount = 0;
    @Expose
    @SerializedName("leaderboard_rank")
    public int leaderboardRank;
    /**
     * Returned by getPhone in preference to the inherited phone whenever it is non-null.
     */
    @Expose
    @SerializedName("mobile")
    private String mobile = "";
    @Expose
    @SerializedName("photos")
    public ArrayList<ZPhotoDetails.Container> photoContainers = new ArrayList<>();
    @Expose
    @SerializedName("tour_obj")
    private UserProfileTour tourObj;
    @Expose
    @SerializedName("delivery_alias")
    public String deliveryAlias = "";
    @Expose
    @SerializedName("vat_number")
    public String vatNumber;

    /**
     * Boxed Boolean that starts as false; getFawLinked unboxes it to a primitive.
     */
    @Expose
    @SerializedName("faw_linked")
    private Boolean isFawLinkedUser = false;

    @Expose
    @SerializedName("minified_version")
    public Boolean minifiedVersion = true;

    @Expose
    @SerializedName("result_count")
    public int resultCount;

    @Expose
    @SerializedName("image")
    public String imageUrl = "";

    /**
     * Has no initial value, so getUserTransactions returns null until a value is assigned; the
     * same holds for tourObj and userPageTabs.
     */
    @Expose
    @SerializedName("transactions_info")
    private List<UserTransaction> userTransactions;

    @Expose
    @SerializedName("birthday_field")
    public EditProfileSectionData birthdaySection = null;

    @Expose
    @SerializedName("anniversary_field")
    public EditProfileSectionData anniversarySection = null;

    @Expose
    @SerializedName("gender_field")
    public EditProfileSectionData genderSection = null;

    @Expose
    @SerializedName("profile_sections")
    public List<String> profileSections = new ArrayList<>();
    @Expose
    @SerializedName("tabs")
    private List<UserPageTab> userPageTabs;

    /**
     * Replaces all photos. The list is cleared first, so a null argument leaves the profile with
     * no photos; otherwise each ZPhotoDetails is wrapped in its own Container, in input order.
     */
    public void setPhotos(ArrayList<ZPhotoDetails> photos) {
        photoContainers.clear();
        if (photos != null) {
            for (ZPhotoDetails photo : photos) {
                ZPhotoDetails.Container container = new ZPhotoDetails.Container();
                container.setPhotoDetails(photo);
                photoContainers.add(container);
            }
        }

    }

    public void setWebsiteLink(String websiteLink) {
        this.WebsiteLink = websiteLink;
    }

    public String getWebsiteLink() {
        return WebsiteLink;
    }


    /**
     * Clears the followers before copying, so passing null empties the list instead of keeping the
     * old followers.
     */
    public void setFollowers(ArrayList<Follow> followers) {
        followerContainers.clear();
        if ((followers != null) && (followerContainers != null)) {
            for (Follow follow : followers) {
                Follow.Container container = new Follow.Container();
                container.setFollowObject(follow);
                followerContainers.add(container);
            }
        }
    }


    /**
     * Inserts at index 0 so the new follower comes before existing ones, unlike the other add
     * methods, which append.
     */
    public void addFollower(Follow newFollower) {
        Follow.Container container = new Follow.Container();
        container.setFollowObject(newFollower);
        followerContainers.add(0, container);
    }


    /**
     * Same clear-then-wrap replacement as setFollowers, applied to followingContainers.
     */
    public void setFollowing(ArrayList<Follow> following) {
        followingContainers.clear();
        if ((following != null) && (followingContainers != null)) {
            for (Follow follow : following) {
                Follow.Container container = new Follow.Container();
                container.setFollowObject(follow);
                followingContainers.add(container);
            }
        }
    }

    /**
     * Clears and then rewraps every review; the argument must be non-null because it is iterated
     * without a check.
     */
    public void setReviews(ArrayList<Review> reviews) {
        reviewContainers.clear();
        for (Review review : reviews) {
            Review.Container container = new Review.Container();
            container.setReview(review);
            reviewContainers.add(container);
        }
    }

    /**
     * Appends to the existing reviews without clearing them; the argument must be non-null.
     */
    public void addReviews(ArrayList<Review> reviews) {
        for (Review review : reviews) {
            Review.Container container = new Review.Container();
            container.setReview(review);
            reviewContainers.add(container);
        }
    }

    public void addPhoto(ZPhotoDetails photo) {
        ZPhotoDetails.Container container = new ZPhotoDetails.Container();
        container.setPhotoDetails(photo);
        photoContainers.add(container);
    }

    /**
     * Clears first, so a null wishlist leaves wishlistContainers empty.
     */
    public void setWishList(ArrayList<Wishlistitem> wishList) {

        wishlistContainers.clear();
        if ((wishList != null) && (wishlistContainers != null)) {
            for (Wishlistitem w : wishList) {
                Wishlistitem.Container container = new Wishlistitem.Container();
                container.setWishlistitem(w);
                wishlistContainers.add(container);
            }
        }

    }

    public void setBeenthere(ArrayList<Wishlistitem> beenthere) {

        beenthereContainers.clear();
        if ((beenthere != null) && (beenthereContainers != null)) {
            for (Wishlistitem w : beenthere) {
                Wishlistitem.Container container = new Wishlistitem.Container();
                container.setWishlistitem(w);
                beenthereContainers.add(container);
            }
        }

    }

    /**
     * Wraps the items into a temporary list and appends it with one addAll; a null argument is
     * ignored and existing followers are kept.
     */
    public void addAllFollowers(ArrayList<Follow> followers) {
        if (followers != null) {
            ArrayList<Follow.Container> follow = new ArrayList<>();
            for (Follow f : followers) {
                Follow.Container container = new Follow.Container();
                container.setFollowObject(f);
                follow.add(container);
            }
            followerContainers.addAll(follow);
        }
    }

    /**
     * Same append behaviour as addAllFollowers, applied to followingContainers.
     */
    public void addAllFollowing(ArrayList<Follow> following) {
        if (following != null) {
            ArrayList<Follow.Container> follow = new ArrayList<>();
            for (Follow f : following) {
                Follow.Container container = new Follow.Container();
                container.setFollowObject(f);
                follow.add(container);
            }
            followingContainers.addAll(follow);
        }
    }

    public NewsFeedCollection getActivity() {
        return Activity;
    }

    public void setActivity(NewsFeedCollection activity) {
        Activity = activity;
    }

    /**
     * Returns the stored bio after passing it through Strings.htmlToText on each call, while
     * setBio stores its argument unchanged.
     */
    public String getBio() {
        return Strings.htmlToText(bio);
    }

    public boolean getIsPhoneVerified() {
        return isPhoneVerified;
    }

    public void setReviewLimit(ReviewLimit reviewLimit) {
        this.reviewLimit = reviewLimit;
    }

    public ReviewLimit getReviewLimit() {
        return reviewLimit;
    }

    /**
     * Appends to the end of the wishlist without checking for an item already present.
     */
    public void add_wishlist(Wishlistitem wishitem) {
        Wishlistitem.Container container = new Wishlistitem.Container();
        container.setWishlistitem(wishitem);
        wishlistContainers.add(container);
    }

    public void add_review(Review review) {
        Review.Container container = new Review.Container();
        container.setReview(review);
        reviewContainers.add(container);
    }

    /**
     * Fetches the current news-feed list from Activity, appends the feed and sets the list back.
     * Activity must be non-null, which holds unless setActivity was given null.
     */
    public void add_activities(NewsFeed feed) {
        ArrayList<NewsFeed> newsFeedCollection = Activity.getNewsFeed();
        newsFeedCollection.add(feed);
        Activity.setNewsFeed(newsFeedCollection);
    }

    /**
     * Builds a new list of the unwrapped items on each call, so adding to or removing from the
     * result leaves wishlistContainers unchanged.
     */
    public ArrayList<Wishlistitem> get_wishlist() {
        ArrayList<Wishlistitem> wishlist = new ArrayList<>();
        if (wishlistContainers != null) {
            for (Wishlistitem.Container item : wishlistContainers) {
                wishlist.add(item.getWishlistitem());
            }
        }
        return wishlist;
    }

    public ArrayList<Wishlistitem> get_beenthere() {
        ArrayList<Wishlistitem> beenthere = new ArrayList<>();
        if (beenthereContainers != null) {
            for (Wishlistitem.Container item : beenthereContainers) {
                beenthere.add(item.getWishlistitem());
            }
        }
        return beenthere;
    }


    /**
     * Returns the reviews in stored order, unwrapped into a new list.
     */
    public ArrayList<Review> get_reviews() {
        ArrayList<Review> review = new ArrayList<>();
        for (Review.Container item : reviewContainers) {
            review.add(item.getReview());
        }
        return review;
    }

    public ArrayList<Follow> get_followers() {
        ArrayList<Follow> follow = new ArrayList<>();
        if (followerContainers != null) {
            for (Follow.Container container : followerContainers) {
                follow.add(container.getFollowObject());
            }
        }
        return follow;
    }

    public ArrayList<Follow> get_following() {
        ArrayList<Follow> follow = new ArrayList<>();
        if (followingContainers != null) {
            for (Follow.Container container : followingContainers) {
                follow.add(container.getFollowObject());
            }
        }
        return follow;
    }

    /**
     * Reads from mutualContainers, which setMutualContainers can replace as a whole.
     */
    public ArrayList<Follow> getMutualfollowers() {
        ArrayList<Follow> follow = new ArrayList<>();
        if (mutualContainers != null) {
            for (Follow.Container container : mutualContainers) {
                follow.add(container.getFollowObject());
            }
        }
        return follow;
    }

    @Override
    public String getPhone() {
        if (mobile != null) {
            return mobile;
        } else {
            return super.getPhone();
        }
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int id) {
        this.countryId = id;
    }

    public String getCountryISDCode() {
        return countryISDCode;
    }

    public void setCountryISDCode(String iSDCode) {
        this.countryISDCode = iSDCode;
    }

    public ArrayList<ExpertSubzone> getExpertises() {
        return expertises;
    }

    public int getBeenthereCount() {
        return beenthereCount;
    }

    public void setBeenthereCount(int beenthereCount) {
        this.beenthereCount = beenthereCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(int count) {
        followingCount = count;
    }


    /**
     * Removes every follower whose follow object has the given id. After a removal, i is stepped
     * back so the element that shifted into slot i is checked too. For ids [5, 7, 7, 9] and
     * musterId 7, the 7 at index 1 is removed, i comes back to 1 on the next pass, and the second
     * 7 is removed as well, leaving [5, 9].
     */
    public void removeFollower(int musterId) {
        for (int i = 0; i < followerContainers.size(); i++) {
            if (followerContainers.get(i).getFollowObject().get_id() == musterId) {
                followerContainers.remove(i);
                i--;
            }

        }
    }

    /**
     * Same removal as removeFollower, applied to followingContainers, so every entry with musterId
     * is removed.
     */
    public void removeFollowing(int musterId) {
        for (int i = 0; i < followingContainers.size(); i++) {
            if (followingContainers.get(i).getFollowObject().get_id() == musterId) {
                followingContainers.remove(i);
                i--;
            }

        }
    }

    public int getLeaderboardRank() {
        return leaderboardRank;
    }

    /**
     * Unwraps the photos into a new list in stored order; addPhoto appends to the end of this
     * order.
     */
    public ArrayList<ZPhotoDetails> getPhotos() {
        ArrayList<ZPhotoDetails> photos = new ArrayList<>();
        for (ZPhotoDetails.Container item : photoContainers) {
            photos.add(item.getPhotoDetails());
        }
        return photos;

    }

    public UserProfileTour getTourObj() {
        return tourObj;
    }

    public void setTourObj(UserProfileTour tourObj) {
        this.tourObj = tourObj;
    }

    public void setDeliveryAlias(String alias) {
        this.deliveryAlias = alias;
    }

    public boolean getFawLinked() {
        return isFawLinkedUser;
    }

    public Boolean isMinifiedVersion() {
        return minifiedVersion;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof User && ((User) obj).getId() == getId();
    }

    /**
     * Appends blog posts, held as Review objects, to blogContainers without clearing them; the
     * argument must be non-null.
     */
    public void addBlogs(ArrayList<Review> reviews) {
        for (Review review : reviews) {
            Review.Container container = new Review.Container();
            container.setReview(review);
            blogContainers.add(container);
        }
    }

    public ArrayList<Review> get_Blogs() {
        ArrayList<Review> blogs = new ArrayList<>();
        for (Review.Container item : blogContainers) {
            blogs.add(item.getReview());
        }
        return blogs;
    }

    /**
     * True only for the value 1; 0 or any other number reads as unsupported.
     */
    public boolean isMezzoSupported() {
        return (mezzoSupportExists == 1);
    }

    public int getCollectionsCount() {
        return collectionsCount;
    }

    public void setCollectionsCount(int collectionsCount) {
        this.collectionsCount = collectionsCount;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public String getMutualFollowersInfo() {
        return mutualFollowersInfo;
    }

    /**
     * Returns the live list, so changes made by the caller affect this User directly, unlike
     * getMutualfollowers, which returns a new list.
     */
    public ArrayList<Follow.Container> getMutualContainers() {
        return mutualContainers;
    }

    public void setMutualContainers(ArrayList<Follow.Container> mutualContainers) {
        this.mutualContainers = mutualContainers;
    }

    public int getPhotoPoints() {
        return photoPoints;
    }

    public int getBlogPoints() {
        return blogPoints;
    }

    public int getReviewPoints() {
        return reviewPoints;
    }

    public int getMutualFollowersCount() {
        return mutualFollowersCount;
    }

    public void setMutualFollowersCount(int mutualFollowersCount) {
        this.mutualFollowersCount = mutualFollowersCount;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.isPhoneVerified = phoneVerified;
    }

    public boolean isUserRed() {
        return isUserRed == 1;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMinifiedVersion(Boolean minifiedVersion) {
        this.minifiedVersion = minifiedVersion;
    }

    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Maps true to 1 and false to 0, so isMezzoSupported reads the value back consistently.
     */
    public void setMezzoSupportExists(boolean mezzoSupportExists) {
        this.mezzoSupportExists = mezzoSupportExists ? 1 : 0;
    }

    public List<UserTransaction> getUserTransactions() {
        return userTransactions;
    }

    public EditProfileSectionData getBirthdaySection() {
        return birthdaySection;
    }

    public void setBirthdaySection(EditProfileSectionData birthdaySection) {
        this.birthdaySection = birthdaySection;
    }

    public EditProfileSectionData getAnniversarySection() {
        return anniversarySection;
    }

    public void setAnniversarySection(EditProfileSectionData anniversarySection) {
        this.anniversarySection = anniversarySection;
    }

    public EditProfileSectionData getGenderSection() {
        return genderSection;
    }

    public void setGenderSection(EditProfileSectionData genderSection) {
        this.genderSection = genderSection;
    }

    public List<String> getProfileSections() {
        return profileSections;
    }

    public void setProfileSections(List<String> profileSections) {
        this.profileSections = profileSections;
    }

    public List<UserPageTab> getUserPageTabs() {
        return userPageTabs;
    }

    /**
     * Wraps a single User under the JSON key "user".
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("user")
        public User user;

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

    }

}
