/*
 * Gson-mapped list of users who thanked or liked something, along with both counts. Users arrive
 * wrapped in Follow containers, and getUsers and setUsers convert them to and from plain Follow
 * objects.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.userModals.Follow;

import java.io.Serializable;
import java.util.ArrayList;

public class ThanksLikesCollection implements Serializable {

    @Expose
    @SerializedName("users")
    public ArrayList<Follow.Container> users = new ArrayList<>();

    @Expose
    @SerializedName("thanks_count")
    public int thanksCount = 0;

    @Expose
    @SerializedName("likes_count")
    public int likesCount = 0;

    /**
     * Carries no JSON annotations, so only setAnonymousCount changes it from 0.
     */
    public int anonymousCount = 0;


    public int getAnonymousCount() {
        return anonymousCount;
    }

    /**
     * Returns the larger of the two counts, not their sum: thanks 4 and likes 7 give 7.
     */
    public int getTotalCount() {
        return this.thanksCount > this.likesCount ? this.thanksCount : this.likesCount;
    }

    /**
     * Returns an empty list when users is null; otherwise it returns the Follow objects unwrapped
     * in order.
     */
    public ArrayList<Follow> getUsers() {
        ArrayList<Follow> followList = new ArrayList<>();
        if(users==null)
            return followList;

        for (Follow.Container container : users) {
            followList.add(container.getFollowObject());
        }

        return followList;
    }

    public void setAnonymousCount(int anonymousCount) {
        this.anonymousCount = anonymousCount;
    }

    /**
     * Stores the value as thanksCount and zeroes likesCount, so getTotalCount returns it back for
     * any value of zero or more.
     */
    public void setTotalCount(int totalCount) {
        this.thanksCount = totalCount;
        this.likesCount = 0;
    }

    /**
     * Replaces the list with a new one rather than clearing it; follows must not be null.
     */
    public void setUsers(ArrayList<Follow> follows) {
        this.users = new ArrayList<>();
        for (Follow follow : follows) {
            Follow.Container container = new Follow.Container();
            container.setFollowObject(follow);
            users.add(container);
        }
    }


}
