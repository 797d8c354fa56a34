package com.library.zomato.commonskit.commons;

import java.util.HashMap;

public final class CleverTapEvent {
    public String eventName;
    public HashMap<String, Object> properties;

    /**
     * Chainable setters: each returns this, and a later call for the same key overwrites the
     * earlier value.
     */
    public static class ProfilePropertiesMap extends HashMap<String, Object> {
        public ProfilePropertiesMap orders(int i) {
            put("Orders", Integer.valueOf(i));
            return this;
        }

        public ProfilePropertiesMap isGoldMember(boolean z) {
            put("Is_Gold_Member", Boolean.valueOf(z));
            return this;
        }

        public ProfilePropertiesMap isTreatsMember(boolean z) {
            put("Is_Treats_Member", Boolean.valueOf(z));
            return this;
        }

        public ProfilePropertiesMap identity(String str) {
            put("Identity", str);
            return this;
        }

        public ProfilePropertiesMap isPiggyBankMember(boolean z) {
            put("Is_PiggyBank_Member", Boolean.valueOf(z));
            return this;
        }

        public ProfilePropertiesMap pbWalletBalance(int i) {
            put("PB_Wallet_Balance", Integer.valueOf(i));
            return this;
        }

        public ProfilePropertiesMap userId(int i) {
            put("UserID", Integer.valueOf(i));
            return this;
        }

        public ProfilePropertiesMap email(String str) {
            put("Email", str);
            return this;
        }

        public ProfilePropertiesMap name(String str) {
            put("Name", str);
            return this;
        }

        public ProfilePropertiesMap currentLat(double d) {
            put("Current_Latitude", Double.valueOf(d));
            return this;
        }

        public ProfilePropertiesMap currentLon(double d) {
            put("Current_Longitude", Double.valueOf(d));
            return this;
        }

        public ProfilePropertiesMap photo(String str) {
            put("Photo", str);
            return this;
        }

        public ProfilePropertiesMap phone(String str) {
            put("Phone", str);
            return this;
        }

        /**
         * Shares the "Identity" key with identity(String), so whichever runs last decides both the
         * value and its type.
         */
        public ProfilePropertiesMap identity(int i) {
            put("Identity", Integer.valueOf(i));
            return this;
        }

        public ProfilePropertiesMap acquisitionSource(String str) {
            put("Acquisition_Source", str);
            return this;
        }

        public ProfilePropertiesMap acquisition_Date(String str) {
            put("Acquisition_Date", str);
            return this;
        }

        public ProfilePropertiesMap placeId(String str) {
            put("Place_ID", str);
            return this;
        }

        /**
         * Stored under "MSG-Push", a key not derived from the method name.
         */
        public ProfilePropertiesMap pushPermission(boolean z) {
            put("MSG-Push", Boolean.valueOf(z));
            return this;
        }

        public ProfilePropertiesMap cityId(int i) {
            put("City_ID", Integer.valueOf(i));
            return this;
        }
    }

    /**
     * Seeds the latitude, longitude and city keys. addProperties and addProperty can overwrite
     * them later.
     */
    public CleverTapEvent(String str, double d, double d2, int i) {
        this.eventName = str;
        if (this.properties == null) {
            this.properties = new HashMap<>();
        }
        this.properties.put("Current_Latitude", Double.valueOf(d));
        this.properties.put("Current_Longitude", Double.valueOf(d2));
        this.properties.put("City_ID", Integer.valueOf(i));
    }

    /**
     * A null map adds nothing. On shared keys, the incoming values replace existing ones,
     * including the three seeded by the constructor.
     */
    public final void addProperties(HashMap hashMap) {
        if (this.properties == null) {
            this.properties = new HashMap<>();
        }
        if (hashMap != null) {
            this.properties.putAll(hashMap);
        }
    }

    /**
     * The value comes first and the key second. A null value is stored as an empty string, so
     * entries added here never map to null.
     */
    public final void addProperty(Object obj, String str) {
        if (this.properties == null) {
            this.properties = new HashMap<>();
        }
        if (obj == null) {
            obj = "";
        }
        this.properties.put(str, obj);
    }
}
