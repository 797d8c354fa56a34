package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What the ordering flow needs before an order: the user's data as the address call returns it.
 * A new instance has no user.
 */
public class OrderPrerequisites implements Serializable {

    @SerializedName("user")
    @Expose
    private User user;

    public User getUser() {
        return user;
    }
}
