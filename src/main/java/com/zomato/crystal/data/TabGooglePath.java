/*
 * Holds a route response that Gson reads from the message, routes and status JSON keys. Its
 * getters and setters store and return the field references unchanged.
 */
package com.zomato.crystal.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TabGooglePath implements Serializable{

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("routes")
    private List<Route> routes;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 
     * @return
     *     The routes
     */
    public List<Route> getRoutes() {
        // The method returns the live list and not a copy, so any change a caller makes is visible
        // through this object.
        return routes;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 
     * @param routes
     *     The routes
     */
    public void setRoutes(List<Route> routes) {
        this.routes = routes;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
