package com.application.zomato.data.googleDistance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a distance-matrix reply: one element per destination for a single origin.
 */
public class Row {

    @Expose
    @SerializedName("elements")
    private List<Element> elements = new ArrayList<Element>();

    public List<Element> getElements() {
        return elements;
    }
}
