/*
 * One feedback reason with an id, a description, a Response and a type, bound from JSON or built
 * through the four-argument constructor. The selection flag has no Gson annotations and starts
 * false; it changes only through setSelected.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Reason implements Serializable {

    @Expose
    @SerializedName("reason_id")
    private Integer reasonId;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("response")
    private Response response;

    @Expose
    @SerializedName("type")
    private Integer type;

    private boolean isSelected = false;

    /**
     * Declaring the four-argument constructor removes Java's implicit no-argument one, so this
     * keeps empty construction available; all fields then start null and isSelected false.
     */
    public Reason() {
    }

    public Reason(Integer reasonId, String description, Response response, Integer type) {
        this.reasonId = reasonId;
        this.description = description;
        this.response = response;
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public Integer getReasonId() {
        return reasonId;
    }

    public Response getResponse() {
        return response;
    }

    public Integer getType() {
        return type;
    }

    /**
     * True only when type holds 0.
     */
    public boolean isReasonTypeNormal(){
        return type == 0;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setReasonId(Integer reasonId) {
        this.reasonId = reasonId;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}
