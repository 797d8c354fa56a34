/*
 * Gson-mapped, Serializable list of notable reviewers with a read-all label; each user carries an
 * id, a profile picture and a name converted from HTML on read.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;

import java.io.Serializable;
import java.util.ArrayList;

public class FamousReviewers implements Serializable {
    @Expose
    @SerializedName("read_all_text")
    public String readAllText = "";

    @Expose
    @SerializedName("users")
    public ArrayList<FamousUser> users = new ArrayList<>();

    /**
     * Returns the live list, so changes made by the caller show up here.
     */
    public ArrayList<FamousUser> getUsers() {
        return users;
    }

    public class FamousUser implements Serializable {
        @Expose
        @SerializedName("id")
        public int id = 0;

        @Expose
        @SerializedName("profile_image")
        public ProfilePic profilePic;

        @Expose
        @SerializedName("name")
        public String name = "";

        public int getId() {
            return id;
        }

        public String getName() {
            // Converts on every call; the stored name keeps its markup.
            return Strings.htmlToText(name);
        }
    }
}
