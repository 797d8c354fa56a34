/*
 * Gson-mapped subzone model. Container holds a response's status, message and subzone list, and
 * each Subzone carries an id, a name and a verbose name.
 */
package com.zomato.zdatakit.common;

import java.io.Serializable;
import java.util.List;

public class Subzone implements Serializable {

    public static class Container implements Serializable {

        @com.google.gson.annotations.SerializedName("status")
        public String status;

        /**
         * The message field has no getter and is read directly.
         */
        @com.google.gson.annotations.SerializedName("message")
        public String message;

        @com.google.gson.annotations.SerializedName("subzones")
        public List<Subzone> subzones;

        public String getStatus() {
            return status;
        }

        public List<Subzone> getSubzones() {
            return subzones;
        }
    }

    @com.google.gson.annotations.SerializedName("id")
    public String id;

    /**
     * The name fields start as empty strings, so they stay non-null when the JSON leaves them out.
     * The id field has no default and stays null in that case.
     */
    @com.google.gson.annotations.SerializedName("name")
    public String name = "";

    @com.google.gson.annotations.SerializedName("name_verbose")
    public String nameVerbose = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameVerbose() {
        return nameVerbose;
    }

}
