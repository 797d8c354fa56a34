/*
 * Gson-mapped search suggestion: each field is bound to a JSON key by @SerializedName and included
 * by @Expose, and the class is Serializable so instances can be Java-serialized. OuterContainer
 * mirrors a payload in which every suggestion sits inside its own wrapper object under
 * "suggestions". getSuggestions unwraps those wrappers into a plain list, and setSuggestions wraps
 * a plain list again. getLocationEntity copies the location-related fields into a separate
 * ZomatoLocationEntity.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.model;

import com.application.zomato.data.ImageData;
import com.application.zomato.data.Tag;
import com.application.zomato.data.ZomatoLocationEntity;
import com.application.zomato.search.trending.model.data.DisplayTagModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class SearchSuggestion implements Serializable {
    @Expose
    @SerializedName("city_id")
    public int cityId;
    /**
     * Read and written through getCuisineId and setCuisineId.
     */
    @Expose
    @SerializedName("cuisine_id")
    public int cuisinId;
    @Expose
    @SerializedName("deeplink")
    public String deeplink;
    @Expose
    @SerializedName("display_tag")
    private DisplayTagModel displayTagModel;
    @Expose
    @SerializedName("entity_id")
    public int entityId;
    /**
     * Boxed Double, so a missing key leaves null rather than 0.0; getLocationEntity passes it on
     * unchanged.
     */
    @Expose
    @SerializedName("entity_latitude")
    public Double entityLatitude;
    @Expose
    @SerializedName("entity_longitude")
    public Double entityLongitude;
    @Expose
    @SerializedName("entity_name")
    public String entityName;
    @Expose
    @SerializedName("entity_type")
    public String entityType;
    @Expose
    @SerializedName("image_data")
    private ImageData imageData;
    @Expose
    @SerializedName("query_id")
    private String queryId;
    @Expose
    @SerializedName("query_type")
    private String queryType;
    /**
     * Primitive int, so a suggestion whose JSON lacks res_id reads as 0.
     */
    @Expose
    @SerializedName("res_id")
    public int resId;
    @Expose
    @SerializedName("should_open_o2")
    public boolean shouldOpenO2;
    @Expose
    @SerializedName("subzone_id")
    public int subZoneId;
    /**
     * This and the other string fields below start as empty strings, so they stay non-null when
     * the JSON omits them, unlike deeplink, entityName or entityType, which stay null.
     */
    @Expose
    @SerializedName("subtext")
    public String subtext = "";
    @Expose
    @SerializedName("suggestion_id")
    public String suggestionId = "";
    @Expose
    @SerializedName("suggestion")
    public String suggestion = "";
    @Expose
    @SerializedName("tag")
    private Tag tag;
    @Expose
    @SerializedName("suggestion_type")
    public String suggestionType = "";
    @Expose
    @SerializedName("icon")
    public String icon = "";

    /**
     * Matches JSON shaped as a "suggestions" array of objects that each hold one "suggestion".
     */
    public static class OuterContainer implements Serializable {
        @Expose
        @SerializedName("suggestions")
        public ArrayList<Container> searchSuggestions = new ArrayList<>();

        public ArrayList<SearchSuggestion> getSuggestions() {
            ArrayList<SearchSuggestion> arrayList = new ArrayList<>();
            ArrayList<Container> arrayList2 = this.searchSuggestions;
            // The list can be null, for example after deserializing an explicit null; the check
            // then yields an empty list instead of throwing.
            if (arrayList2 != null) {
                Iterator<Container> it = arrayList2.iterator();
                while (it.hasNext()) {
                    // Order is kept, and a container holding a null suggestion adds a null entry.
                    arrayList.add(it.next().getSuggestion());
                }
            }
            return arrayList;
        }

        public void setSuggestions(ArrayList<SearchSuggestion> arrayList) {
            // Replaces the list rather than appending to it. A null argument throws
            // NullPointerException at iterator(), after the old list has already been swapped for
            // an empty one.
            this.searchSuggestions = new ArrayList<>();
            Iterator<SearchSuggestion> it = arrayList.iterator();
            while (it.hasNext()) {
                SearchSuggestion next = it.next();
                Container container = new Container();
                container.setSuggestion(next);
                this.searchSuggestions.add(container);
            }
        }
    }

    public int getCityId() {
        return this.cityId;
    }

    public int getCuisineId() {
        return this.cuisinId;
    }

    public String getDeeplink() {
        return this.deeplink;
    }

    public DisplayTagModel getDisplayTagModel() {
        return this.displayTagModel;
    }

    public int getEntityId() {
        return this.entityId;
    }

    public Double getEntityLatitude() {
        return this.entityLatitude;
    }

    public Double getEntityLongitude() {
        return this.entityLongitude;
    }

    public String getEntityName() {
        return this.entityName;
    }

    public String getEntityType() {
        return this.entityType;
    }

    public String getIcon() {
        return this.icon;
    }

    public ImageData getImageData() {
        return this.imageData;
    }

    /**
     * Builds a new entity on every call from cityId, entityId, entityName, entityType and both
     * coordinates; changing the returned entity does not write back to this suggestion.
     */
    public ZomatoLocationEntity getLocationEntity() {
        ZomatoLocationEntity zomatoLocationEntity = new ZomatoLocationEntity();
        zomatoLocationEntity.setCityId(this.cityId);
        zomatoLocationEntity.setEntityId(this.entityId);
        zomatoLocationEntity.setEntityName(this.entityName);
        zomatoLocationEntity.setEntityType(this.entityType);
        zomatoLocationEntity.setEntityLatitude(this.entityLatitude);
        zomatoLocationEntity.setEntityLongitude(this.entityLongitude);
        return zomatoLocationEntity;
    }

    public String getQueryId() {
        return this.queryId;
    }

    public String getQueryType() {
        return this.queryType;
    }

    public int getResId() {
        return this.resId;
    }

    public int getSubZoneId() {
        return this.subZoneId;
    }

    public String getSubtext() {
        return this.subtext;
    }

    public String getSuggestion() {
        return this.suggestion;
    }

    public String getSuggestionId() {
        return this.suggestionId;
    }

    public String getSuggestionType() {
        return this.suggestionType;
    }

    public Tag getTag() {
        return this.tag;
    }

    public boolean isShouldOpenO2() {
        return this.shouldOpenO2;
    }

    public void setCuisineId(int cuisineId) {
        this.cuisinId = cuisineId;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImageData(ImageData imageData) {
        this.imageData = imageData;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSubZoneId(int subZoneId) {
        this.subZoneId = subZoneId;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setSuggestionId(String suggestionId) {
        this.suggestionId = suggestionId;
    }

    public void setSuggestionType(String suggestionType) {
        this.suggestionType = suggestionType;
    }

    public void setTag(Tag tag2) {
        this.tag = tag2;
    }

    public static class Container implements Serializable {
        @Expose
        @SerializedName("suggestion")
        public SearchSuggestion suggestion = new SearchSuggestion();

        public SearchSuggestion getSuggestion() {
            return this.suggestion;
        }

        public void setSuggestion(SearchSuggestion searchSuggestion) {
            this.suggestion = searchSuggestion;
        }
    }
}
