/*
 * Gson-mapped location used both for location suggestions and for order delivery areas, carrying
 * ids, display names, coordinates and delivery-charge settings. Integer flags from the JSON are
 * read through isX/acceptsBelowMinOrder, which treat only 1 as true, and written back as 1 or 0 by
 * boolean setters. Two locations count as equal when parameter and entityId match, and hashCode
 * uses the same pair. clone deep-copies the extra-charge object and shares all other references.
 * Nested container classes model the two response shapes: a plain "location_suggestions" list and
 * an order "locations" list of {"location": {...}} wrappers.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.response.Place;

import java.io.Serializable;
import java.util.ArrayList;

public class ZLocation implements Serializable, Cloneable {
    /**
     * This field and representsCurrentLocation carry no Gson annotations, unlike the fields below,
     * and are changed through setSubzoneName and setRepresentsCurrentLocation.
     */
    private String subzoneName = "";

    private boolean representsCurrentLocation = false;
    @Expose
    @SerializedName("city_id")
    public int cityId;

    @Expose
    @SerializedName("entity_id")
    public int entityId;

    @Expose
    @SerializedName("entity_type")
    public String entityType;

    @Expose
    @SerializedName("full_name")
    private String fullName;

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * Coordinates are kept as strings defaulting to "0.0"; setLatitude and setLongitude convert a
     * double with String.valueOf, so 12.5 is stored as "12.5".
     */
    @Expose
    @SerializedName("latitude")
    public String latitude = "0.0";

    @Expose
    @SerializedName("longitude")
    public String longitude = "0.0";

    @Expose
    @SerializedName("place")
    private Place place;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("type")
    private String type = "";

    @Expose
    @SerializedName("name")
    private String name = "";

    @Expose
    @SerializedName("description")
    private String description = "";

    @Expose
    @SerializedName("source")
    private String source = "";

    /**
     * Stored as 1/0 from the JSON; isRestaurantDelivers() is true only for exactly 1.
     * recentPlaceSuggestion, acceptBelowMinOrder and alwaysApplyDeliveryCharges follow the same
     * rule.
     */
    @Expose
    @SerializedName("is_delivery_location_for_restaurant")
    private int restaurantDelivers = 0;

    @Expose
    @SerializedName("is_recent_place_suggestion")
    private int recentPlaceSuggestion = 0;

    /**
     * Part of the identity used by equals and hashCode together with entityId.
     */
    @Expose
    @SerializedName("parameter")
    public String parameter = "";

    @Expose
    @SerializedName("min_order")
    public double minOrder = 0;

    @Expose
    @SerializedName("accept_below_min_order")
    public int acceptBelowMinOrder = 0;

    @Expose
    @SerializedName("extra_charge_min_order")
    public double extraChargeMinOrder = 0;

    @Expose
    @SerializedName("min_delivery_amount")
    private double minDeliveryAmount = 0;

    @Expose
    @SerializedName("extra_delivery_charge_amount")
    private double extraDeliveryChargeAmount = 0;

    @Expose
    @SerializedName("always_apply_delivery_charges")
    private int alwaysApplyDeliveryCharges = 0;

    /**
     * Starts as a new object rather than null, so clone normally has something to deep-copy here.
     */
    @Expose
    @SerializedName("extra_delivery_charge")
    private ExtraDeliveryChargeBelowMinObject extraDeliveryChargeBelowMin = new ExtraDeliveryChargeBelowMinObject();

    public boolean acceptsBelowMinOrder() {
        return acceptBelowMinOrder == 1;
    }

    /**
     * Object.clone gives a shallow copy, then the extra-charge object is replaced by its own clone
     * so changing charges on the copy leaves the original untouched. Place, strings and other
     * references stay shared between the two.
     */
    @Override
    public Object clone() {
        try {
            ZLocation clonedLocation = (ZLocation) super.clone();
            if (clonedLocation.getExtraDeliveryChargeBelowMin() != null) {
                clonedLocation.setExtraDeliveryChargeBelowMin(
                        (ExtraDeliveryChargeBelowMinObject) clonedLocation.getExtraDeliveryChargeBelowMin().clone());
            }
            return clonedLocation;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return new Object();
        }
    }

    /**
     * Compares only parameter and entityId and ignores names, coordinates and charges. Example:
     * two locations with parameter "p" and entityId 5 are equal even if their titles differ. Calls
     * parameter.equals, so parameter must be non-null on the receiver.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ZLocation && parameter.equals(((ZLocation) o).getParameter()) && entityId == ((ZLocation) o)
                .getEntityId();
    }

    /**
     * Uses the same two fields as equals so equal locations hash alike: 31 times the parameter
     * hash plus entityId, with a null parameter counted as 0.
     */
    @Override
    public int hashCode() {
        return 31 * (parameter != null ? parameter.hashCode() : 0) + entityId;
    }

    public int getCityId() {
        return cityId;
    }

    public double getLatitude() {
        return 0.0;
    }

    public double getLongitude() {
        return 0.0;
    }

    public String getDescription() {
        return description;
    }

    public int getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public double getExtraChargeMinOrder() {
        return extraChargeMinOrder;
    }

    public double getExtraDeliveryChargeAmount() {
        return extraDeliveryChargeAmount;
    }

    public ExtraDeliveryChargeBelowMinObject getExtraDeliveryChargeBelowMin() {
        return extraDeliveryChargeBelowMin;
    }

    public String getFullName() {
        return fullName;
    }

    public int getId() {
        return id;
    }

    public double getMinDeliveryAmount() {
        return minDeliveryAmount;
    }

    public double getMinOrder() {
        return minOrder;
    }

    public String getName() {
        return name;
    }

    public String getParameter() {
        return parameter;
    }

    public Place getPlace() {
        return place;
    }

    public String getSource() {
        return source;
    }

    public String getSubzoneName() {
        return subzoneName;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isAlwaysApplyDeliveryCharges() {
        return alwaysApplyDeliveryCharges == 1;
    }

    public boolean isRecentPlaceSuggestion() {
        return recentPlaceSuggestion == 1;
    }

    public boolean isRestaurantDelivers() {
        return restaurantDelivers == 1;
    }

    public boolean representsCurrentLocation() {
        return representsCurrentLocation;
    }

    /**
     * Converts the boolean to the 1/0 form read by acceptsBelowMinOrder(); the other boolean-flag
     * setters below do the same.
     */
    public void setAcceptBelowMinOrder(boolean acceptsBelowMinOrder) {
        if (acceptsBelowMinOrder) {
            this.acceptBelowMinOrder = 1;
        } else {
            this.acceptBelowMinOrder = 0;
        }
    }

    public void setAlwaysApplyDeliveryCharges(boolean alwaysApplyDeliveryCharges) {
        if (alwaysApplyDeliveryCharges) {
            this.alwaysApplyDeliveryCharges = 1;
        } else {
            this.alwaysApplyDeliveryCharges = 0;
        }
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setExtraChargeMinOrder(double extraChargeMinOrder) {
        this.extraChargeMinOrder = extraChargeMinOrder;
    }

    public void setExtraDeliveryChargeAmount(double extraDeliveryChargeAmount) {
        this.extraDeliveryChargeAmount = extraDeliveryChargeAmount;
    }

    public void setExtraDeliveryChargeBelowMin(ExtraDeliveryChargeBelowMinObject extraDeliveryChargeBelowMin) {
        this.extraDeliveryChargeBelowMin = extraDeliveryChargeBelowMin;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores the double as its decimal string form in the latitude field.
     */
    public void setLatitude(double latitude) {
        this.latitude = String.valueOf(latitude);
    }

    public void setLongitude(double longitude) {
        this.longitude = String.valueOf(longitude);
    }

    public void setMinDeliveryAmount(double minDeliveryAmount) {
        this.minDeliveryAmount = minDeliveryAmount;
    }

    public void setMinOrder(double minOrder) {
        this.minOrder = minOrder;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public void setRecentPlaceSuggestion(boolean recentPlaceSuggestion) {
        if (recentPlaceSuggestion) {
            this.recentPlaceSuggestion = 1;
        } else {
            this.recentPlaceSuggestion = 0;
        }
    }

    public void setRepresentsCurrentLocation(boolean representsCurrentLocation) {
        this.representsCurrentLocation = representsCurrentLocation;
    }

    public void setRestaurantDelivers(boolean restaurantDelivers) {
        if (restaurantDelivers) {
            this.restaurantDelivers = 1;
        } else {
            this.restaurantDelivers = 0;
        }
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubzoneName(String subzoneName) {
        this.subzoneName = subzoneName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Matches responses listing suggestions directly under "location_suggestions", with no wrapper
     * per location.
     */
    public static class OuterContainer implements Serializable {
        @Expose
        @SerializedName("location_suggestions")
        public ArrayList<ZLocation> locations = new ArrayList<>();

        public ArrayList<ZLocation> getLocations() {
            return locations;
        }

        public void setLocations(ArrayList<ZLocation> locations) {
            this.locations = locations;
        }
    }

    /**
     * locationContainers holds the JSON "locations" array of wrapped entries; the separate
     * locations list has no Gson annotations and is set only through setLocations.
     */
    public static class OrderOuterContainer implements Serializable {
        @Expose
        @SerializedName("locations")
        public ArrayList<OrderContainer> locationContainers = new ArrayList<>();
        public ArrayList<ZLocation> locations;

        public ArrayList<OrderContainer> getLocationContainers() {
            return locationContainers;
        }

        public ArrayList<ZLocation> getLocations() {
            return locations;
        }

        public void setLocationContainers(ArrayList<OrderContainer> containers) {
            this.locationContainers = containers;
        }

        public void setLocations(ArrayList<ZLocation> locations) {
            this.locations = locations;
        }
    }

    /**
     * location starts as a new empty ZLocation, so it is non-null unless set to null. clone is
     * shallow: the copy shares the same ZLocation instance.
     */
    public static class OrderContainer implements Serializable, Cloneable {
        @Expose
        @SerializedName("location")
        public ZLocation location = new ZLocation();

        @Override public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return new Object();
            }
        }

        public ZLocation getLocation() {
            return location;
        }

        public void setLocation(ZLocation location) {
            this.location = location;
        }
    }
}
