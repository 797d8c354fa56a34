/*
 * Turns JSON from input streams into model lists with Gson. Each parse method reads the stream
 * with the Gson instance from ZomatoNetworkHelper.getGson2 into a container class whose annotated
 * field holds one JSON key. The container then unwraps every inner Container into its model
 * object. Containers differ when their key is missing: most return null, while the follow,
 * restaurant and review getters return an empty list.
 */
package com.application.zomato.app;

import com.application.zomato.data.AccountBanner;
import com.application.zomato.data.CityDetails;
import com.application.zomato.data.Cuisine;
import com.application.zomato.data.Recommendation;
import com.application.zomato.data.RecommendationsContainer;
import com.application.zomato.data.Restaurant;
import com.application.zomato.data.User;
import com.application.zomato.data.UserCollectionWrapper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.library.zomato.commonskit.ZomatoNetworkHelper;
import com.zomato.commons.network.GsonHelper;
import com.zomato.restaurantkit.newRestaurant.data.RestaurantMenuType;
import com.zomato.restaurantkit.newRestaurant.data.TextMenu;
import com.zomato.zdatakit.restaurantModals.ManagementComment;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZComment;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.userModals.Follow;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class GsonParser extends GsonHelper {
    public static final int DEFAULT_FLAG = 0;

    public static class CitySuggestionContainer implements Serializable {
        @SerializedName("location_suggestions")
        @Expose
        public ArrayList<CityDetails> cdContainers;

        /**
         * Returns null when the key was absent; otherwise it returns a new list holding the same
         * CityDetails objects in order, so changes to the result do not alter the parsed field.
         */
        public ArrayList<CityDetails> getCityDetails() {
            if (cdContainers == null) {
                return null;
            }
            ArrayList<CityDetails> arrayList = new ArrayList<>();
            Iterator<CityDetails> it = cdContainers.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next());
            }
            return arrayList;
        }
    }

    public static class CommentsContainer implements Serializable {
        @SerializedName("comments")
        @Expose
        public ArrayList<ZComment.Container> commentsContainers;

        /**
         * Each ZComment.Container is unwrapped through getComment, keeping the array order; an
         * empty array gives an empty list, not null.
         */
        public ArrayList<ZComment> getComments() {
            if (commentsContainers == null) {
                return null;
            }
            ArrayList<ZComment> arrayList = new ArrayList<>();
            Iterator<ZComment.Container> it = commentsContainers.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().getComment());
            }
            return arrayList;
        }
    }

    public static class CuisineContainer implements Serializable {
        @SerializedName("cuisines")
        @Expose
        public ArrayList<Cuisine.Container> cuisineContainers;

        /**
         * Keys the map by each cuisine's id in array order. If two entries share an id, the later
         * one replaces the earlier value, but the key keeps its first position, as LinkedHashMap
         * does.
         */
        public LinkedHashMap<Integer, Cuisine> getCuisines() {
            if (cuisineContainers == null) {
                return null;
            }
            LinkedHashMap<Integer, Cuisine> linkedHashMap = new LinkedHashMap<>();
            Iterator<Cuisine.Container> it = cuisineContainers.iterator();
            while (it.hasNext()) {
                Cuisine.Container next = it.next();
                // getCuisine is called twice per entry, once for the key and once for the value.
                linkedHashMap.put(next.getCuisine().getId(), next.getCuisine());
            }
            return linkedHashMap;
        }
    }

    public static class FollowsContainer implements Serializable {
        @SerializedName("users")
        @Expose
        public ArrayList<Follow.Container> followContainers;

        /**
         * Starts with an empty list, so a missing "users" key yields an empty list, never null.
         */
        public ArrayList<Follow> getFollowArraylist() {
            ArrayList<Follow> arrayList = new ArrayList<>();
            ArrayList<Follow.Container> arrayList2 = this.followContainers;
            if (arrayList2 != null) {
                Iterator<Follow.Container> it = arrayList2.iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next().getFollowObject());
                }
            }
            return arrayList;
        }
    }

    public static class ManagementCommentsContainer implements Serializable {
        @SerializedName("management_comments")
        @Expose
        public ArrayList<ManagementComment.Container> managementCommentContainers;

        /**
         * Null when "management_comments" is absent; otherwise each container is unwrapped in
         * order.
         */
        public ArrayList<ManagementComment> getManagementComment() {
            if (managementCommentContainers == null) {
                return null;
            }
            ArrayList<ManagementComment> arrayList = new ArrayList<>();
            Iterator<ManagementComment.Container> it = managementCommentContainers.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().getManagementComment());
            }
            return arrayList;
        }
    }

    public static class RestaurantMenuContainer implements Serializable {
        @SerializedName("menu_type")
        @Expose
        public ArrayList<RestaurantMenuType.Container> restaurantMenuTypeContainers;

        /**
         * Returns the RestaurantMenuType objects unwrapped from "menu_type", or null when that key
         * is absent.
         */
        public ArrayList<RestaurantMenuType> getCityDetails() {
            if (restaurantMenuTypeContainers == null) {
                return null;
            }
            ArrayList<RestaurantMenuType> arrayList = new ArrayList<>();
            Iterator<RestaurantMenuType.Container> it = restaurantMenuTypeContainers.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().getRestaurantMenuType());
            }
            return arrayList;
        }
    }

    public static class RestaurantsContainer implements Serializable {
        @SerializedName("restaurants")
        @Expose
        public ArrayList<Restaurant.Container> restaurantContainers;

        /**
         * Never returns null: a missing "restaurants" key gives an empty list.
         */
        public ArrayList<Restaurant> getRestaurants() {
            ArrayList<Restaurant> arrayList = new ArrayList<>();
            ArrayList<Restaurant.Container> arrayList2 = restaurantContainers;
            if (arrayList2 != null) {
                Iterator<Restaurant.Container> it = arrayList2.iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next().getRestaurant());
                }
            }
            return arrayList;
        }
    }

    public static class ReviewContainer implements Serializable {
        /**
         * Kept as a raw JsonElement and parsed a second time in getReviews, because the reviews
         * sit one level down inside "response".
         */
        @Expose
        @SerializedName("response")
        public com.google.gson.JsonElement expert;

        /**
         * Mirrors the object inside "response"; its only field is the "reviews" array.
         */
        public static class Container implements Serializable {
            @SerializedName("reviews")
            @Expose
            public ArrayList<Review.Container> reviewContainers;

            /**
             * Returns an empty list when "reviews" is missing.
             */
            public ArrayList<Review> getReviews() {
                ArrayList<Review> arrayList = new ArrayList<>();
                ArrayList<Review.Container> arrayList2 = this.reviewContainers;
                if (arrayList2 != null) {
                    Iterator<Review.Container> it = arrayList2.iterator();
                    while (it.hasNext()) {
                        arrayList.add(it.next().getReview());
                    }
                }
                return arrayList;
            }
        }

        public ArrayList<Review> getReviews() {
            // String.valueOf turns the element back into JSON text. When "response" was absent the
            // field is null and the text is "null"; Gson returns null for it, and the method
            // yields an empty list.
            Container container = ZomatoNetworkHelper.getGson2().fromJson(String.valueOf(expert), Container.class);
            return container == null ? new ArrayList<Review>() : container.getReviews();
        }
    }

    public static class TextMenuContainer implements Serializable {
        @SerializedName("text_menus")
        @Expose
        public ArrayList<TextMenu.Container> textMenuContainers;

        /**
         * Null when "text_menus" is absent; otherwise each TextMenu.Container is unwrapped in
         * order.
         */
        public ArrayList<TextMenu> getTextMenues() {
            if (textMenuContainers == null) {
                return null;
            }
            ArrayList<TextMenu> arrayList = new ArrayList<>();
            Iterator<TextMenu.Container> it = textMenuContainers.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().getTextMenu());
            }
            return arrayList;
        }
    }

    public static class UsersContainer implements Serializable {
        @SerializedName("users")
        @Expose
        public ArrayList<User.Container> userContainers;

        /**
         * Null when "users" is absent, whereas FollowsContainer reads the same key but returns an
         * empty list instead.
         */
        public ArrayList<User> getUsers() {
            if (userContainers == null) {
                return null;
            }
            ArrayList<User> arrayList = new ArrayList<>();
            Iterator<User.Container> it = userContainers.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().getUser());
            }
            return arrayList;
        }
    }

    public static ArrayList<AccountBanner> parseAccountBanners(InputStream inputStream) {
        // The response body is a top-level JSON array, so it is read through a TypeToken for a
        // list of AccountBanner.Container rather than through a wrapper class.
        ArrayList arrayList = (ArrayList) ZomatoNetworkHelper.getGson2().fromJson(new InputStreamReader(inputStream), TypeToken.get(new TypeToken<ArrayList<AccountBanner.Container>>() {
        }.getType()));
        // A null parse result, as Gson gives for a JSON null, returns null rather than an empty
        // list.
        if (arrayList == null) {
            return null;
        }
        ArrayList<AccountBanner> arrayList2 = new ArrayList<>();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((AccountBanner.Container) it.next()).getAccountBanner());
        }
        return arrayList2;
    }

    public static ArrayList<CityDetails> parseCityDetails(InputStream inputStream) {
        // Returns whatever getCityDetails gives, so a response without "location_suggestions"
        // yields null.
        return ZomatoNetworkHelper.getGson2().fromJson(new InputStreamReader(inputStream), CitySuggestionContainer.class).getCityDetails();
    }

    public static ArrayList<Recommendation> parseRecommendations(InputStream inputStream) {
        // RecommendationsContainer exposes its raw container list. A null list returns null;
        // otherwise each container is unwrapped in order.
        ArrayList<Recommendation.Container> recommendationsContainer = ZomatoNetworkHelper.getGson2().fromJson(new InputStreamReader(inputStream), RecommendationsContainer.class).getRecommendationsContainer();
        if (recommendationsContainer == null) {
            return null;
        }
        ArrayList<Recommendation> arrayList = new ArrayList<>();
        Iterator<Recommendation.Container> it = recommendationsContainer.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getRecommendation());
        }
        return arrayList;
    }

    public static ArrayList<ZPhotoDetails> parsePhotos(InputStream inputStream, String requestType) {
        // The request type picks the wrapper. The exact string "multiple photo details for sub
        // expert" reads a ZPhotoDetails.ResponseContainer; any other value, including null, reads
        // a ZPhotoDetails.OuterContainer.
        return "multiple photo details for sub expert".equals(requestType) ? ZomatoNetworkHelper.getGson2().fromJson(new InputStreamReader(inputStream), ZPhotoDetails.ResponseContainer.class).getPhotos() : ZomatoNetworkHelper.getGson2().fromJson(new InputStreamReader(inputStream), ZPhotoDetails.OuterContainer.class).getPhotos();
    }

    public static ArrayList<Follow> parseFollows(InputStream inputStream) {
        // Follows FollowsContainer's rule, so a missing "users" key gives an empty list.
        return ZomatoNetworkHelper.getGson2().fromJson(new InputStreamReader(inputStream), FollowsContainer.class).getFollowArraylist();
    }

    public static UserCollectionWrapper parseUserCollection(InputStream inputStream) {
        // Returns the wrapper stored in the parsed container's userCollectionWrapper field rather
        // than the container itself.
        return ZomatoNetworkHelper.getGson2().fromJson(new InputStreamReader(inputStream), UserCollectionWrapper.Container.class).userCollectionWrapper;
    }
}
