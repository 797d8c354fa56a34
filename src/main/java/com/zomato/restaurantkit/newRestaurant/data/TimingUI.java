/*
 * Holds the text and colour strings for a restaurant timing section, read from JSON by Gson
 * through the @SerializedName keys. The fields come in groups: an open title, then call, map and
 * search blocks with titles, subtitles or descriptions, plus a background colour for each block.
 * Nearly every text value has a paired "_color_text" and "_color" entry. There are no setters or
 * constructor arguments, so values arrive through reflective deserialization. Every field is a
 * String, so Java serialization of the whole object needs nothing further.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimingUI implements Serializable {

    @Expose
    @SerializedName("open_title")
    private String openTitle;

    @Expose
    @SerializedName("open_title_color_text")
    private String openTitleColorText;

    @Expose
    @SerializedName("open_title_color")
    @Deprecated
    private String openTitleColor;

    @Expose
    @SerializedName("timing_call_title")
    private String timingCallTitle;

    @Expose
    @SerializedName("timing_call_title_color_text")
    private String timingCallTitleColorText;

    @Expose
    @SerializedName("timing_call_title_color")
    private String timingCallTitleColor;

    @Expose
    @SerializedName("timing_description")
    private String timingDescription;

    @Expose
    @SerializedName("timing_description_color_text")
    private String timingDescriptionColorText;

    @Expose
    @SerializedName("timing_description_color")
    private String timingDescriptionColor;

    @Expose
    @SerializedName("timing_call_description")
    private String timingCallDescription;

    @Expose
    @SerializedName("timing_call_description_color_text")
    private String timingCallDescriptionColorText;

    @Expose
    @SerializedName("timing_call_description_color")
    private String timingCallDescriptionColor;

    @Expose
    @SerializedName("timing_map_title")
    private String timingMapTitle;

    @Expose
    @SerializedName("timing_map_title_color_text")
    private String timingMapTitleColorText;

    @Expose
    @SerializedName("timing_map_title_color")
    private String timingMapTitleColor;

    @Expose
    @SerializedName("timing_map_subtitle")
    private String timingMapSubtitle;

    @Expose
    @SerializedName("timing_map_subtitle_color_text")
    private String timingMapSubtitleColorText;

    @Expose
    @SerializedName("timing_map_subtitle_color")
    private String timingMapSubtitleColor;

    @Expose
    @SerializedName("timing_search_title")
    private String timingSearchTitle;

    @Expose
    @SerializedName("timing_search_title_color_text")
    private String timingSearchTitleColorText;

    @Expose
    @SerializedName("timing_search_title_color")
    private String timingSearchTitleColor;

    @Expose
    @SerializedName("timing_search_subtitle")
    private String timingSearchSubtitle;

    @Expose
    @SerializedName("timing_search_subtitle_color_text")
    private String timingSearchSubtitleColorText;

    @Expose
    @SerializedName("timing_search_subtitle_color")
    private String timingSearchSubtitleColor;

    /**
     * Background colours exist only for the call, map and search blocks, each again as a
     * _color_text and _color pair.
     */
    @Expose
    @SerializedName("timing_call_bg_color_text")
    private String timingCallBgColorText;

    @Expose
    @SerializedName("timing_call_bg_color")
    private String timingCallBgColor;

    @Expose
    @SerializedName("timing_map_bg_color_text")
    private String timingMapBgColorText;

    @Expose
    @SerializedName("timing_map_bg_color")
    private String timingMapBgColor;

    @Expose
    @SerializedName("timing_search_bg_color_text")
    private String timingSearchBgColorText;

    @Expose
    @SerializedName("timing_search_bg_color")
    private String timingSearchBgColor;

    /**
     * Returns the raw parsed value, which is null when the key was missing or null in the JSON.
     * The same holds for every getter in this class except getTimingSearchTitle.
     */
    public String getOpenTitle() {
        return openTitle;
    }

    public String getOpenTitleColorText() {
        return openTitleColorText;
    }

    public String getTimingCallDescription() {
        return timingCallDescription;
    }

    public String getTimingCallTitle() {
        return timingCallTitle;
    }

    public String getTimingDescription() {
        return timingDescription;
    }

    public String getTimingSearchBgColor() {
        return timingSearchBgColor;
    }

    /**
     * Unlike the other getters, a missing or null title comes back as an empty string, so callers
     * can set it on a view or test its length without a null check. An empty value from JSON is
     * returned unchanged.
     */
    public String getTimingSearchTitle() {
        return null == timingSearchTitle ? "" : timingSearchTitle;
    }

    public String getTimingSearchTitleColorText() {
        return timingSearchTitleColorText;
    }
}
