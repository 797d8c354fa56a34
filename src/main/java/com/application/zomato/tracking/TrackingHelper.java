/*
 * Static helpers that build analytics payloads and hand them to JumboLogger. Ad tracking turns a
 * key-value list into a parameter map and dispatches it tagged "jadtracking". Deep-link and URI
 * tracking read the five utm query parameters, using a single space for any that is missing. They
 * dispatch these, with the link and whether it was deferred, tagged "utm_tracking". The remaining
 * methods fill a CustomEventMetric.Builder and send the built metric.
 */
package com.application.zomato.tracking;

import android.net.Uri;
import android.text.TextUtils;

import com.application.zomato.helpers.UserPrefsHelper;
import com.application.zomato.newRestaurant.domain.presenters.DispatchRunnable;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.ordering.location.LocationController;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.helpers.Strings;
import com.zomato.zdatakit.restaurantModals.KeyValue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.CommonHelpers;
import unnamed.ViewBuilderUtils;

public final class TrackingHelper {
    public static String defaultSource = "";

    /**
     * Copies each entry whose key and value are both non-empty, in list order. A later duplicate
     * key overwrites an earlier one.
     */
    public static void sendJadTracking(String action, ArrayList<KeyValue> adTracking) {
        KeyValue entry;
        Map<String, String> trackingParams = null;
        // For a null or empty list the map stays null and nothing is dispatched.
        if (adTracking != null && adTracking.size() > 0) {
            trackingParams = new LinkedHashMap<>(1);
            ArrayList<KeyValue> validTrackingList = adTracking;
            int size = validTrackingList.size();
            for (int i = 0; i < size; i++) {
                if (i < validTrackingList.size()) {
                    entry = validTrackingList.get(i);
                    if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        trackingParams.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            // Added after the copy loop, so an ad entry keyed "action" is replaced. A non-empty
            // list always dispatches, even when every entry was skipped: for example, [("", "x")]
            // with action "click" sends only {action=click}.
            trackingParams.put("action", action);
        }
        if (trackingParams != null && trackingParams.size() > 0) {
            JumboLogger.dispatcher.dispatch(new DispatchRunnable(trackingParams, 9, "jadtracking", ""));
        }
    }

    /**
     * Sends the ad list with action "impression"; a null or empty list is dropped before the call.
     */
    public static void trackImpression(ArrayList<KeyValue> adTracking) {
        if (!ListUtils.isNullOrEmpty(adTracking)) {
            sendJadTracking("impression", adTracking);
        }
    }

    /**
     * Same as trackImpression, with action "click".
     */
    public static void trackClick(ArrayList<KeyValue> adTracking) {
        if (!ListUtils.isNullOrEmpty(adTracking)) {
            sendJadTracking("click", adTracking);
        }
    }

    /**
     * Reads the five utm parameters from the URI and forwards them with the full URI string. If
     * the URI's string form is empty, nothing is sent.
     */
    public static void trackUriUtm(Uri uri, Boolean isDeferred) {
        String campaign;
        String source;
        String medium;
        String term;
        String content;
        if (!uri.toString().equals("")) {
            Set<String> parameters = uri.getQueryParameterNames();
            if (parameters.contains("utm_campaign")) {
                // If a name repeats, getQueryParameter returns its first value. A name written as
                // "utm_campaign=" yields an empty string, not the single-space default.
                campaign = uri.getQueryParameter("utm_campaign");
            } else {
                campaign = " ";
            }
            if (parameters.contains("utm_source")) {
                source = uri.getQueryParameter("utm_source");
            } else {
                source = " ";
            }
            if (parameters.contains("utm_medium")) {
                medium = uri.getQueryParameter("utm_medium");
            } else {
                medium = " ";
            }
            if (parameters.contains("utm_term")) {
                term = uri.getQueryParameter("utm_term");
            } else {
                term = " ";
            }
            if (parameters.contains("utm_content")) {
                content = uri.getQueryParameter("utm_content");
            } else {
                content = " ";
            }
            sendUtmTracking(uri.toString(), campaign, source, medium, term, content, isDeferred);
        }
    }

    /**
     * Builds a read-only map of url, the five utm values and link_type ("deferred" for true,
     * "direct" for false), then dispatches it along with the url. A null argument stops the call
     * with NullPointerException before dispatch: a null isDeferred at unboxing, the rest at
     * requireNonNull.
     */
    public static void sendUtmTracking(String url, String campaign, String source, String medium, String term, String content, Boolean isDeferred) {
        String linkType = isDeferred.booleanValue() ? "deferred" : "direct";

        Map.Entry<String, String>[] entries = new Map.Entry[7];
        entries[0] = new AbstractMap.SimpleEntry<>("url", url);
        entries[1] = new AbstractMap.SimpleEntry<>("utm_campaign", campaign);
        entries[2] = new AbstractMap.SimpleEntry<>("utm_source", source);
        entries[3] = new AbstractMap.SimpleEntry<>("utm_medium", medium);
        entries[4] = new AbstractMap.SimpleEntry<>("utm_term", term);
        entries[5] = new AbstractMap.SimpleEntry<>("utm_content", content);
        entries[6] = new AbstractMap.SimpleEntry<>("link_type", linkType);

        // Rejects null keys/values and duplicate keys before freezing the map
        HashMap<String, String> params = new HashMap<>(7);
        for (int i = 0; i < 7; i++) {
            Map.Entry<String, String> entry = entries[i];
            String key = entry.getKey();
            Objects.requireNonNull(key);
            String value = entry.getValue();
            Objects.requireNonNull(value);
            if (params.put(key, value) != null) {
                throw new IllegalArgumentException(CommonHelpers.concat("duplicate key: ", key));
            }
        }
        // The dispatched map is a read-only view, so the DispatchRunnable cannot change it through
        // that reference.
        Map<String, String> javaMap = Collections.unmodifiableMap(params);

        JumboLogger.dispatcher.dispatch(new DispatchRunnable(javaMap, 9, "utm_tracking", url));
    }

    /**
     * An empty raw URL sends nothing. Hosts other than bnc.lt go straight to trackUriUtm.
     */
    public static void trackDeepLink(Boolean isDeferred, String rawUrl) {
        Uri uri;
        if (!TextUtils.isEmpty(rawUrl) && (uri = Uri.parse(rawUrl)) != null) {
            if ("bnc.lt".equals(uri.getHost())) {
                String fullDeepLink = uri.toString();
                if (!fullDeepLink.equals("")) {
                    if (uri.getQueryParameterNames().contains("deeplink_url")) {
                        // From here on, utm values come from the nested link, but the reported url
                        // stays fullDeepLink. For example, a bnc.lt link whose deeplink_url
                        // decodes to a URI with utm_source=mail reports source "mail" and the
                        // bnc.lt link as url.
                        uri = Uri.parse(uri.getQueryParameter("deeplink_url"));
                    }
                    Set<String> parameters = uri.getQueryParameterNames();
                    String campaign = " ";
                    if (parameters.contains("utm_campaign")) {
                        campaign = uri.getQueryParameter("utm_campaign");
                    }
                    String source = " ";
                    if (parameters.contains("utm_source")) {
                        source = uri.getQueryParameter("utm_source");
                    }
                    String medium = " ";
                    if (parameters.contains("utm_medium")) {
                        medium = uri.getQueryParameter("utm_medium");
                    }
                    String term = " ";
                    if (parameters.contains("utm_term")) {
                        term = uri.getQueryParameter("utm_term");
                    }
                    String content = " ";
                    if (parameters.contains("utm_content")) {
                        content = uri.getQueryParameter("utm_content");
                    }
                    sendUtmTracking(fullDeepLink, campaign, source, medium, term, content, isDeferred);
                    return;
                }
                return;
            }
            trackUriUtm(uri, isDeferred);
        }
    }

    /**
     * Sends only when category is non-empty, groupId is non-zero and neither entityId nor
     * entityType is -1. The entityId argument fills the builder's cityId, and entityType fills its
     * entityId.
     */
    public static void trackEventWithCounts(String event, String category, int groupId, int entityId, int entityType) {
        if (!TextUtils.isEmpty(category) && groupId != 0 && entityId != -1 && entityType != -1) {
            CustomEventMetric.Builder builder = new CustomEventMetric.Builder();
            builder.event = event;
            builder.category = category;
            builder.groupId = String.valueOf(groupId);
            builder.cityId = String.valueOf(entityId);
            builder.entityId = String.valueOf(entityType);
            JumboLogger.sendWithTag(builder.build(), "");
        }
    }

    /**
     * Events that Strings.isBlank rejects are dropped. Otherwise groupId is the stored app_id
     * preference (empty when unset) and cityId is the uid from UserPrefsHelper.
     */
    public static void trackAppEvent(String event) {
        if (!Strings.isBlank(event)) {
            CustomEventMetric.Builder builder = new CustomEventMetric.Builder();
            builder.category = "android";
            builder.groupId = SharedPrefs.getString("app_id", "");
            builder.cityId = String.valueOf(UserPrefsHelper.getUid2());
            builder.entityId = "";
            builder.event = event;
            JumboLogger.send(builder.build());
        }
    }

    /**
     * Fills the metric from current location state: a description of the location as category, the
     * SharedPrefs uid as groupId, the entity type as cityId and the entity id as entityId.
     */
    public static void trackLocationEvent(String eventId) {
        if (!TextUtils.isEmpty(eventId)) {
            CustomEventMetric.Builder builder = new CustomEventMetric.Builder();
            builder.event = eventId;
            builder.category = ViewBuilderUtils.describeLocation(LocationController.LocationHelper.getLocation());
            builder.groupId = String.valueOf(SharedPrefs.getUid());
            builder.cityId = LocationController.LocationHelper.getEntityType();
            builder.entityId = String.valueOf(LocationController.LocationHelper.getEntityId());
            JumboLogger.sendWithTag(builder.build(), "");
        }
    }

    /**
     * Records a "PhoneCurrentLanguage" event. The six parameters fill category, groupId, cityId,
     * entityId, subCategory and action in order, and the last two arguments go to dimensions 7 and
     * 8.
     */
    public static void trackLanguageChange(String parameterTwo, String parameterThree, String parameterFour, String parameterFive, String parameterSix, String parameterSeven, String dimensionSeventh, String dimensionEight) {
        if (!TextUtils.isEmpty("PhoneCurrentLanguage")) {
            CustomEventMetric.Builder builder = new CustomEventMetric.Builder();
            builder.category = parameterTwo;
            builder.groupId = parameterThree;
            builder.cityId = parameterFour;
            builder.entityId = parameterFive;
            builder.subCategory = parameterSix;
            builder.action = parameterSeven;
            builder.setDimension(7, dimensionSeventh);
            builder.setDimension(8, dimensionEight);
            builder.event = "PhoneCurrentLanguage";
            JumboLogger.send(builder.build());
        }
    }

    /**
     * Copies each argument into the builder field of the same name. Only an empty event blocks
     * sending; other fields pass through as given, null included.
     */
    public static void trackRecord(String event, String category, String groupId, String cityId, String entityId, String subCategory, String action) {
        if (!TextUtils.isEmpty(event)) {
            CustomEventMetric.Builder builder = new CustomEventMetric.Builder();
            builder.category = category;
            builder.groupId = groupId;
            builder.cityId = cityId;
            builder.entityId = entityId;
            builder.subCategory = subCategory;
            builder.action = action;
            builder.event = event;
            JumboLogger.send(builder.build());
        }
    }

    /**
     * The same record as {@link #trackRecord}, under the name some callers use.
     */
    public static void logEvent(String event, String category, String groupId, String cityId, String entityId, String subCategory, String action) {
        trackRecord(event, category, groupId, cityId, entityId, subCategory, action);
    }
}
