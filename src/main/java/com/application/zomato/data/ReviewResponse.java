/*
 * Gson-mapped summary of a restaurant's reviews, with counts and tab labels for the popular,
 * network, everyone and blog categories, plus the reviews grouped in a FilteredReviewsContainer.
 * getReviews draws its list from that container, picking one category by a fixed priority. The
 * counts default to 0 and the tab texts to empty strings when the keys are missing.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.Serializable;
import java.util.ArrayList;

public class ReviewResponse implements Serializable {

    @Expose
    @SerializedName("top_reviews_count")
    public int popularReviewsCount = 0;

    @Expose
    @SerializedName("network_reviews_count")
    public int networkReviewsCount = 0;

    @Expose
    @SerializedName("total_reviews_count")
    public int totalReviewsCount = 0;

    @Expose
    @SerializedName("blog_posts_count")
    public int blogReviewsCount = 0;

    @Expose
    @SerializedName("popular_tab_text")
    public String popularTabText = "";

    @Expose
    @SerializedName("network_tab_text")
    public String networkTabText = "";

    @Expose
    @SerializedName("everyone_tab_text")
    public String totalTabText = "";

    @Expose
    @SerializedName("blog_tab_text")
    public String blogsTabText = "";

    /**
     * Starts as an empty container, so getReviews yields an empty list unless the JSON fills one
     * of its categories.
     */
    @Expose
    @SerializedName("filtered_reviews")
    public FilteredReviewsContainer Filteredreviews = new FilteredReviewsContainer();

    private ArrayList<Review> reviews;

    public int getBlogReviewsCount() {
        return blogReviewsCount;
    }

    public String getBlogsTabText() {
        return blogsTabText;
    }

    public int getNetworkReviewsCount() {
        return networkReviewsCount;
    }

    public String getNetworkTabText() {
        return networkTabText;
    }

    public int getPopularReviewsCount() {
        return popularReviewsCount;
    }

    public String getPopularTabText() {
        return popularTabText;
    }

    /**
     * Reassigns the reviews field on each call, so a list given to setReviews is replaced by the
     * next call rather than returned. With no filtered container it returns a fresh empty list,
     * never null.
     */
    public ArrayList<Review> getReviews() {
        if (Filteredreviews != null) {
            reviews = Filteredreviews.getReviews();
            return reviews;
        } else {
            reviews = new ArrayList<> ();
            return reviews;
        }
    }

    public int getTotalReviewsCount() {
        return totalReviewsCount;
    }

    public String getTotalTabText() {
        return totalTabText;
    }

    public void setBlogReviewsCount(int blogReviewsCount) {
        this.blogReviewsCount = blogReviewsCount;
    }

    public void setBlogsTabText(String blogsTabText) {
        this.blogsTabText = blogsTabText;
    }

    public void setNetworkReviewsCount(int networkReviewsCount) {
        this.networkReviewsCount = networkReviewsCount;
    }

    public void setNetworkTabText(String networkTabText) {
        this.networkTabText = networkTabText;
    }

    public void setPopularReviewsCount(int popularReviewsCount) {
        this.popularReviewsCount = popularReviewsCount;
    }

    public void setPopularTabText(String popularTabText) {
        this.popularTabText = popularTabText;
    }

    public void setReviews(ArrayList<Review> reviews) {
        this.reviews = reviews;
    }

    public void setTotalReviewsCount(int totalReviewsCount) {
        this.totalReviewsCount = totalReviewsCount;
    }

    public void setTotalTabText(String totalTabText) {
        this.totalTabText = totalTabText;
    }

    /**
     * Groups the review containers by category under "top_reviews", "network_reviews",
     * "everyone_reviews" and "blog_posts".
     */
    public static class FilteredReviewsContainer implements Serializable {
        @Expose
        @SerializedName("top_reviews")
        public ArrayList<Review.Container> topReviews = new ArrayList<>();

        @Expose
        @SerializedName("network_reviews")
        public ArrayList<Review.Container> networkReviews = new ArrayList<>();

        @Expose
        @SerializedName("everyone_reviews")
        public ArrayList<Review.Container> everyoneReviews = new ArrayList<>();

        @Expose
        @SerializedName("blog_posts")
        public ArrayList<Review.Container> blogPosts = new ArrayList<>();

        /**
         * Returns only the first non-empty category, in the order top, network, everyone, blog;
         * the lists are never merged. Example: top empty, network with 3 and everyone with 5 gives
         * the 3 network reviews. If all are null or empty, the result is an empty list.
         */
        public ArrayList<Review> getReviews() {
            ArrayList<Review> reviews = new ArrayList<>();
            if (topReviews != null && topReviews.size() > 0) {
                for (Review.Container container : topReviews) {
                    reviews.add(container.getReview());
                }
                return reviews;
            }
            if (networkReviews != null && networkReviews.size() > 0) {
                for (Review.Container container : networkReviews) {
                    reviews.add(container.getReview());
                }
                return reviews;
            }

            if (everyoneReviews != null && everyoneReviews.size() > 0) {
                for (Review.Container container : everyoneReviews) {
                    reviews.add(container.getReview());
                }
                return reviews;
            }

            if (blogPosts != null && blogPosts.size() > 0) {
                for (Review.Container container : blogPosts) {
                    reviews.add(container.getReview());
                }
                return reviews;
            }
            return reviews;
        }
    }

}
