/*
 * Holds a boolean status and a title that Gson reads from the status and title JSON keys, and it
 * implements Serializable so it can be passed by Java serialization.
 */
package com.zomato.crystal.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TipObject implements Serializable {

    @Expose
    @SerializedName("status")
    private boolean status;
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * 
     * @return
     *     The status
     */
    public boolean getStatus() {
        return status;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * 
     * @param title
     *     The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
