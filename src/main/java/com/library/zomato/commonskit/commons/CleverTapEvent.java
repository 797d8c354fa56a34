/*
 * Holds an analytics event as a name plus a map of property values under fixed string keys. The
 * constructor seeds the map with latitude, longitude and city id. addProperties and addProperty
 * then merge more entries into the same map, and a later put replaces an earlier value under the
 * same key. ProfilePropertiesMap is a separate chainable builder for user profile fields, where
 * each setter writes one fixed key and returns the same map.
 */
package com.library.zomato.commonskit.commons;

import java.util.HashMap;

public final class CleverTapEvent {
    public String eventName;
    public HashMap<String, Object> properties;

    /**
     * Every setter calls put and returns this, so calls chain. For example, new
     * ProfilePropertiesMap().userId(7).cityId(3) holds UserID=7 and City_ID=3, and setting the
     * same field twice keeps only the last value.
     */
    public static class ProfilePropertiesMap extends HashMap<String, Object> {
        public ProfilePropertiesMap orders(int orders) {
            put("Orders", Integer.valueOf(orders));
            return this;
        }

        public ProfilePropertiesMap isGoldMember(boolean isGoldMember) {
            put("Is_Gold_Member", Boolean.valueOf(isGoldMember));
            return this;
        }

        public ProfilePropertiesMap isTreatsMember(boolean isTreatsMember) {
            put("Is_Treats_Member", Boolean.valueOf(isTreatsMember));
            return this;
        }

        public ProfilePropertiesMap identity(String identity) {
            put("Identity", identity);
            return this;
        }

        public ProfilePropertiesMap isPiggyBankMember(boolean isPiggyBankMember) {
            put("Is_PiggyBank_Member", Boolean.valueOf(isPiggyBankMember));
            return this;
        }

        public ProfilePropertiesMap pbWalletBalance(int balance) {
            put("PB_Wallet_Balance", Integer.valueOf(balance));
            return this;
        }

        public ProfilePropertiesMap userId(int userId) {
            put("UserID", Integer.valueOf(userId));
            return this;
        }

        public ProfilePropertiesMap email(String email) {
            put("Email", email);
            return this;
        }

        public ProfilePropertiesMap name(String name) {
            put("Name", name);
            return this;
        }

        public ProfilePropertiesMap currentLat(double latitude) {
            put("Current_Latitude", Double.valueOf(latitude));
            return this;
        }

        public ProfilePropertiesMap currentLon(double longitude) {
            put("Current_Longitude", Double.valueOf(longitude));
            return this;
        }

        public ProfilePropertiesMap photo(String photo) {
            put("Photo", photo);
            return this;
        }

        public ProfilePropertiesMap phone(String phone) {
            put("Phone", phone);
            return this;
        }

        /**
         * Writes the same Identity key as identity(String), so whichever overload runs last
         * decides whether the stored value is a String or an Integer.
         */
        public ProfilePropertiesMap identity(int identity) {
            put("Identity", Integer.valueOf(identity));
            return this;
        }

        public ProfilePropertiesMap acquisitionSource(String acquisitionSource) {
            put("Acquisition_Source", acquisitionSource);
            return this;
        }

        public ProfilePropertiesMap acquisition_Date(String acquisitionDate) {
            put("Acquisition_Date", acquisitionDate);
            return this;
        }

        public ProfilePropertiesMap placeId(String placeId) {
            put("Place_ID", placeId);
            return this;
        }

        /**
         * The value is stored under MSG-Push, a key that does not follow the method name the way
         * the other setters do.
         */
        public ProfilePropertiesMap pushPermission(boolean isPushPermitted) {
            put("MSG-Push", Boolean.valueOf(isPushPermitted));
            return this;
        }

        public ProfilePropertiesMap cityId(int cityId) {
            put("City_ID", Integer.valueOf(cityId));
            return this;
        }
    }

    public CleverTapEvent(String eventName, double latitude, double longitude, int cityId) {
        this.eventName = eventName;
        // properties has no initializer, so it is still null at this point and this check always
        // creates the map.
        if (this.properties == null) {
            this.properties = new HashMap<>();
        }
        this.properties.put("Current_Latitude", Double.valueOf(latitude));
        this.properties.put("Current_Longitude", Double.valueOf(longitude));
        this.properties.put("City_ID", Integer.valueOf(cityId));
    }

    /**
     * A null argument is ignored, but the map is created first in any case, so properties is
     * non-null afterwards. Incoming entries replace existing ones with the same key, including the
     * three seeded by the constructor.
     */
    public final void addProperties(HashMap extraProperties) {
        if (this.properties == null) {
            this.properties = new HashMap<>();
        }
        if (extraProperties != null) {
            this.properties.putAll(extraProperties);
        }
    }

    /**
     * The value comes before the key in the parameter list, the reverse of HashMap.put.
     */
    public final void addProperty(Object value, String key) {
        if (this.properties == null) {
            this.properties = new HashMap<>();
        }
        // A null value is stored as an empty string, so this method never puts null as a value. A
        // null key is still passed straight to put, which HashMap accepts.
        if (value == null) {
            value = "";
        }
        this.properties.put(key, value);
    }
}
