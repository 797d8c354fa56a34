/*
 * Extends the compact user model with profile details, phone data, a membership flag and saved
 * addresses, which Gson maps from JSON. Addresses are stored as UserAddress.Container wrappers,
 * matching JSON where each entry sits under an "address" key. getAddresses and setAddresses
 * convert between that wrapped form and plain UserAddress lists. Cloning copies the user and
 * rebuilds its address list through OrderUtils.cloneList, and Container wraps a user under a
 * "user" key.
 */
package com.library.zomato.ordering.data;

import com.application.zomato.brandreferral.repo.BrandReferralHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.utils.OrderUtils;
import com.zomato.zdatakit.userModals.UserCompact;

import java.io.Serializable;
import java.util.ArrayList;

public class User extends UserCompact implements Cloneable {

    private String bio;
    @Expose
    @SerializedName("addresses")
    private ArrayList<UserAddress.Container> addresses = new ArrayList<>();
    @Expose
    @SerializedName("phone_country_code")
    public String phoneCountryCode;
    @Expose
    @SerializedName("is_phone_verified")
    public boolean isPhoneVerified;
    @Expose
    @SerializedName("no_of_addr_shown_initially")
    public int noOfAddrShownInitially;
    @Expose
    @SerializedName("is_pro_user")
    public boolean isUserProMember;
    /**
     * Starts as an empty string, so it stays non-null unless JSON or setDeliveryAlias supplies
     * null.
     */
    @Expose
    @SerializedName("delivery_alias")
    public String deliveryAlias = "";

    /**
     * super.clone copies field references, so on its own it would leave the container list shared
     * with the original. Reading the addresses, passing them through OrderUtils.cloneList and
     * setting them back gives the copy its own newly built container list.
     */
    @Override
    public Object clone() {

        try {
            User userObject = (User) super.clone();
            userObject.setAddresses(OrderUtils.cloneList(userObject.getAddresses()));
            return userObject;
        } catch (CloneNotSupportedException e) {
            return BrandReferralHelper.logCloneFailure(e);
        }

    }

    /**
     * Wrapper for JSON that nests a user under a "user" key. It starts with an empty User, so
     * getUserInfo is non-null until setUserInfo receives null.
     */
    public static class Container implements Serializable, Cloneable {

        @Expose
        @SerializedName("user")
        private User userInfo = new User();

        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return new Object();
        }

        public User getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(User userInfo) {
            this.userInfo = userInfo;
        }
    }

    /**
     * Builds a new list on every call by unwrapping each container. Adding or removing items in
     * the result does not change this user, but the UserAddress objects in it are the stored ones.
     */
    public ArrayList<UserAddress> getAddresses() {

        ArrayList<UserAddress> userAddresses = new ArrayList<>();

        for (UserAddress.Container container : addresses) {
            new UserAddress();
            userAddresses.add(container.getUserAddress());
        }

        return userAddresses;
    }

    public String getBio() {
        return bio;
    }

    public String getDeliveryAlias() {
        return deliveryAlias;
    }

    public int getNoOfAddrShownInitially() {
        return noOfAddrShownInitially;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public boolean isPhoneVerified() {
        return isPhoneVerified;
    }

    public boolean isUserProMember() {
        return isUserProMember;
    }

    /**
     * Replaces the container list rather than appending to it, and wraps each address in a fresh
     * container. A null argument throws NullPointerException in the loop.
     */
    public void setAddresses(ArrayList<UserAddress> addresses) {

        this.addresses = new ArrayList<>();

        for (UserAddress userAddress : addresses) {
            UserAddress.Container container = new UserAddress.Container();
            container.setUserAddress(userAddress);
            this.addresses.add(container);
        }
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setDeliveryAlias(String deliveryAlias) {
        this.deliveryAlias = deliveryAlias;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        isPhoneVerified = phoneVerified;
    }
}
