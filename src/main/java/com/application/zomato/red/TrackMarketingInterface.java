/*
 * Exposes one method to JavaScript in a WebView that turns a page-supplied event name and optional
 * JSON payload into an AnalyticEvent. The event is flagged for firebase and appsflyer and handed
 * to EventTracker. Payload entries are flattened to string values before being attached.
 */
package com.application.zomato.red;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.zomato.commons.common.AnalyticEvent;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.tracker.EventTracker;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackMarketingInterface {
  /**
   * The annotation makes this method callable from page JavaScript once the object is added to a
   * WebView.
   */
  @JavascriptInterface
  public void trackMarketingEventWithPayLoad(
      String eventName, String jsonObjectStringData) {
    AnalyticEvent.Builder builder = AnalyticEvent.newBuilder();
    builder.eventName = eventName;
    builder.firebase = true;
    builder.appsflyer = true;
    // A null or empty payload skips parsing, so the event is tracked with no eventData.
    if (!TextUtils.isEmpty(jsonObjectStringData)) {
      HashMap<String, Object> eventDataMap = new HashMap<>();
      try {
        JSONObject eventJSONObject = new JSONObject(jsonObjectStringData);
        Iterator<String> keys = eventJSONObject.keys();
        while (keys.hasNext()) {
          String key = keys.next();
          // getString coerces each value to text, so {"count":3} yields "3", and a nested object
          // becomes its JSON string.
          String value = eventJSONObject.getString(key);
          eventDataMap.put(key, value);
        }
        builder.eventData = eventDataMap;
      } catch (JSONException e) {
        CrashReporter.logException(e);
      }
    }
    EventTracker.track(builder.build());
  }
}
