/*
 * Describes one booking condition with an id, a name, a description and an integer availability
 * value. It also provides a Container that wraps it under the "condition" key, in the shape the
 * availability response uses.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Conditions implements Serializable {
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("description")
    public String description;
    /**
     * Kept as a raw int with no boolean conversion here; a missing key leaves it 0.
     */
    @Expose
    @SerializedName("is_available")
    public int isAvailable;
    @Expose
    @SerializedName("name")
    public String name;

    public String getId() {
        return this.id;
    }

    public String getDescription() {
        return this.description;
    }

    public int getIsAvailable() {
        return this.isAvailable;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }


    /**
     * Static nested, so it can be created without a Conditions instance, as the response setters
     * do with new Conditions.Container().
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("condition")
        private Conditions conditions;

        public Conditions getConditions() {
            return this.conditions;
        }

        public void setConditions(Conditions conditions) {
            this.conditions = conditions;
        }
    }
}
