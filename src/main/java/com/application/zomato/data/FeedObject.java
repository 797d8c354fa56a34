/*
 * Maps one participant of a feed item as Gson reads it: a type string plus one slot per kind of
 * entity, such as user, restaurant, review, rating, photo, promo, event, special menu, user
 * collection or subzone. NewsFeed keeps each participant inside a Container, whose actor, object
 * and subject keys give its role, and unwraps them through its getters. NewsFeed compares type
 * with "restaurant" and "user" before reading the matching slot through the lowercase getters,
 * which hand out the user and restaurant under wider types.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZEvent;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.restaurantModals.ZPromo;
import com.zomato.zdatakit.restaurantModals.ZSpecialMenu;
import com.zomato.zdatakit.userModals.ExpertSubzone;
import com.zomato.zdatakit.userModals.UserCompact;
import com.zomato.zdatakit.userModals.UserRating;

import java.io.Serializable;

public class FeedObject implements Serializable {
    
    @Expose
    @SerializedName("user") public User user;
    @Expose
    @SerializedName("restaurant") public Restaurant restaurant;
    @Expose
    @SerializedName("review") public Review review;
    @Expose
    @SerializedName("rate") public UserRating rating;
    @Expose
    @SerializedName("photo") public ZPhotoDetails photo;
    /**
     * NewsFeed compares this with exact, case-sensitive equals against "restaurant" and "user";
     * this class itself never checks that it matches the slot that is filled.
     */
    @Expose
    @SerializedName("type") public String type;
    @Expose
    @SerializedName("promo") public ZPromo merchantPromo;
    @Expose
    @SerializedName("event") public ZEvent merchantEvent;
    @Expose
    @SerializedName("menu") public ZSpecialMenu merchantSpecialMenu;
    @Expose
    @SerializedName("user_collection") public UserCollection userCollection;
    @Expose
    @SerializedName("subzone") public ExpertSubzone expertSubzone;
    
    public ExpertSubzone getExpertSubzone() {
        return expertSubzone;
    }
    
    public ZEvent getMerchantEvent() {
        return merchantEvent;
    }
    
    public ZPromo getMerchantPromo() {
        return merchantPromo;
    }
    
    public ZSpecialMenu getMerchantSpecialMenu() {
        return merchantSpecialMenu;
    }
    
    public ZPhotoDetails getPhoto() {
        return photo;
    }
    
    public UserRating getRating() {
        return rating;
    }
    
    public Restaurant getRestaurant() {
        return restaurant;
    }
    
    public Review getReview() {
        return review;
    }
    
    public String getType() {
        return type;
    }
    
    public User getUser() {
        return user;
    }

    public UserCollection getUserCollection() {
        return userCollection;
    }

    /**
     * Returns the same field as getRestaurant but typed as RestaurantCompact; NewsFeed calls this
     * form once type equals "restaurant".
     */
    public RestaurantCompact getrestaurant() {
        return restaurant;
    }

    public Review getreview() {
        return review;
    }

    /**
     * Same user as getUser under the UserCompact type, read by NewsFeed.getUser.
     */
    public UserCompact getuser() {
        return user;
    }

    public void setExpertSubzone(ExpertSubzone expertSubzone) {
        this.expertSubzone = expertSubzone;
    }
    
    public void setMerchantEvent(ZEvent merchantEvent) {
        this.merchantEvent = merchantEvent;
    }
    
    public void setMerchantPromo(ZPromo merchantPromo) {
        this.merchantPromo = merchantPromo;
    }
    
    public void setMerchantSpecialMenu(ZSpecialMenu merchantSpecialMenu) {
        this.merchantSpecialMenu = merchantSpecialMenu;
    }
    
    public void setPhoto(ZPhotoDetails photo) {
        this.photo = photo;
    }
    
    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }
    
    public void setReview(Review review) {
        this.review = review;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public void setUser(User user) {
        this.user = user;
    }
    
    public void setUserCollection(UserCollection userCollection) {
        this.userCollection = userCollection;
    }
    
    /**
     * Wraps a FeedObject under the key that names its role; containers built by NewsFeed's setters
     * fill just the field for their list and leave the other two null.
     */
    public static class Container implements Serializable {
        
        @Expose
        @SerializedName("actor") public FeedObject actor;
        @Expose
        @SerializedName("object") public FeedObject object;
        @Expose
        @SerializedName("subject") public FeedObject subject;
        
        public FeedObject getActor() {
            return actor;
        }

        public FeedObject getObject() {
            return object;
        }

        public FeedObject getSubject() {
            return subject;
        }
        
        public void setActor(FeedObject actor) {
            this.actor = actor;
        }

        public void setObject(FeedObject object) {
            this.object = object;
        }

        public void setSubject(FeedObject subject) {
            this.subject = subject;
        }
    }
    
}
