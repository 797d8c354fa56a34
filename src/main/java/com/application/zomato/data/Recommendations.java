/*
 * Models a recommendation summary: an id, template text, a foodies count and a list of activity
 * objects wrapped in containers. getActivityObjects unwraps the list, and setActivityObjects
 * clears it and wraps each object again. The list starts empty and neither method checks it for
 * null.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.ActivityObject;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class Recommendations implements Serializable {

    @Expose
    @SerializedName("id")
    public int id = 0;

    @Expose
    @SerializedName("template_text")
    public String summary = "";

    /**
     * Created empty here because both accessors use this list without a null check.
     */
    @Expose
    @SerializedName("objects")
    public ArrayList<ActivityObject.Container> activityObjectContainers = new ArrayList<>();

    @Expose
    @SerializedName("foodies_count")
    public int foodiesCount;

    /**
     * Unwraps each container's object, keeping the order.
     */
    public ArrayList<ActivityObject> getActivityObjects() {

        ArrayList<com.zomato.zdatakit.restaurantModals.ActivityObject> list
                = new ArrayList<>();

        for(ActivityObject.Container container : activityObjectContainers) {
            list.add(container.getObject());
        }

        return list;
    }

    public int getFoodiesCount() {
        return foodiesCount;
    }

    public int getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * The argument must not be null. The list is cleared before the loop, so passing null throws
     * NullPointerException and leaves the list empty.
     */
    public void setActivityObjects(ArrayList<com.zomato.zdatakit.restaurantModals.ActivityObject> activityObjects) {

        activityObjectContainers.clear();

        for(com.zomato.zdatakit.restaurantModals.ActivityObject object : activityObjects) {
            ActivityObject.Container container = new ActivityObject.Container();
            container.setobject(object);
            activityObjectContainers.add(container);
        }
    }

    public void setFoodiesCount(int foodiesCount) {
        this.foodiesCount = foodiesCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
