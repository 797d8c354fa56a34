/*
 * Runs off the main thread when executed. It ignores its String arguments and catches and logs
 * every exception, so it always finishes by returning null.
 */
package com.library.zomato.jumbo2;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.library.zomato.jumbo2.structure.JumboEventPayload;

import org.json.JSONArray;
import org.json.JSONObject;

// Moves events from the old flattened payload queue into the event cache and clears the old queue keys
public final class PayloadQueueFlushTask extends AsyncTask<String, Void, Void> {

  public SharedPreferences pref;

  public PayloadQueueFlushTask(SharedPreferences mPreferences) {
    pref = mPreferences;
  }

  @Override public final Void doInBackground(String... params) {
    try {
      // old queue
      if (pref.contains("payload_queue_key_flattened") ) {
        String payloadQueueJsonArrayString =
            pref.getString("payload_queue_key_flattened", "");
        // An empty stored string skips parsing but still falls through to the key removals below.
        if (!TextUtils.isEmpty(payloadQueueJsonArrayString)) {
          JSONArray queuedPayloadsArray = new JSONArray(payloadQueueJsonArrayString);
          for (int i = 0; i < queuedPayloadsArray.length(); i++) {
            // Each array element must be a JSON object. Any other type throws ClassCastException,
            // which the outer catch logs, and the removals are then skipped, so the old keys stay
            // for a later run.
            JSONObject eventAsJson = (JSONObject) queuedPayloadsArray.get(i);
            JumboEventPayload eventPayload = new JumboEventPayload(eventAsJson, true);
            JumboEventCache.getInstance().insertEvent(eventPayload);
          }
        }
      }
      // oldest queue keys
      pref.edit().remove("payload_queue_key").apply();
      pref.edit().remove("batching_helper_key").apply();
      // flattened version of the above queue
      pref.edit().remove("payload_queue_key_flattened").apply();
    } catch (Exception e) {
      JumboLogger.logError(e);
    }
    return null;
  }
}
