/*
 * Static helpers for user profile data. They fetch a profile through a network request and convert
 * its JSON fields into a Bundle of strings, which can be wrapped under the profile response key.
 * They also look up a client's app family IDs in the requested-scope table and store profile JSON
 * in the profile table.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileUtils {
    public static ProfileCache instance;

    static {
        ProfileUtils.instance = new ProfileCache();
    }

    public ProfileUtils() {
        super();
    }

    public static Bundle wrapProfile(final Bundle value) {
        final Bundle bundle = new Bundle();
        bundle.putBundle(ResponseKey.PROFILE.key, value);
        return bundle;
    }

    public static Bundle jsonToBundle(final JSONObject jsonObject) throws JSONException {
        final Bundle bundle = new Bundle();
        // Only top-level keys are copied, each as a string, so {"name":"A","id":"7"} gives a
        // bundle with two string entries.
        final Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            final String s = keys.next();
            bundle.putString(s, jsonObject.getString(s));
        }
        Log2.logSensitive("c2", "Profile Information", bundle.toString(), null);
        return bundle;
    }

    public static JSONObject fetchProfile(final Bundle data, final String s, final Context context, final ClientInfo clientInfo) throws IOException, AuthError {
        ProfileUtils.instance.getClass();
        // The profile cache is prepared with the context before the request is built.
        ProfileCache.prepare(context);
        final MultiCardRemovalInteraction multiCardRemovalInteraction = (MultiCardRemovalInteraction) new ProfileFetchRequest(data, s, context, clientInfo).execute();
        // The response is read only after send has returned.
        multiCardRemovalInteraction.send();
        return multiCardRemovalInteraction.response;
    }

    public static String[] getFamilyIds(final Context context, final ClientInfo clientInfo) {
        // Selects the APP_FAMILY_ID column for rows matching the client's appId; no matching rows
        // give an empty array.
        final ArrayList query = RequestedScopeTable.getInstance(context).query(new String[]{RequestedScopeTable.columns[RequestedScopeRow.Column.APP_FAMILY_ID.key]}, new String[]{clientInfo.appId});
        final String[] array = new String[query.size()];
        int n = 0;
        final Iterator<RequestedScopeRow> iterator = query.iterator();
        while (iterator.hasNext()) {
            // Values fill the array in query order.
            array[n] = iterator.next().value;
            ++n;
        }
        return array;
    }

    public static void storeJson(final Context context, final String s, final JSONObject jsonObject) {
        final DefaultParamUtils database = ProfileTable.getInstance(context);
        // The table is opened before inserting the row keyed by s.
        database.open();
        database.insert(new ProfileRow(s, jsonObject.toString()));
    }
}
