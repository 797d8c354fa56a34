/*
 * Collects DistanceObject results in insertion order. getDistanceObjects returns the live list
 * itself, so changes made to it change this response.
 */
package com.application.zomato.data;

import java.io.Serializable;
import java.util.ArrayList;

public class DistanceResponse implements Serializable {

    public ArrayList<DistanceObject> distanceObjects = new ArrayList<>();

    public DistanceResponse() {
    }

    public void addDistanceObject(DistanceObject distanceObject) {
        distanceObjects.add(distanceObject);
    }

    public ArrayList<DistanceObject> getDistanceObjects() {
        return distanceObjects;
    }

}
