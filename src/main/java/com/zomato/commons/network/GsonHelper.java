/*
 * Builds and caches one Gson instance per communicator name, then uses it for JSON conversion. The
 * secure flag from NetworkRegistry decides whether only @Expose fields are handled. On API levels
 * above Lollipop an InvalidTypeParserFactory is also registered. Conversion errors are printed and
 * turned into null results.
 */
package com.zomato.commons.network;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.zomato.commons.network.retrofit.InvalidTypeParserFactory;
import com.zomato.commons.network.utils.AdapterFactoryTypes;

import java.util.HashMap;

public class GsonHelper {

    /**
     * Keyed by communicator name; an entry, once stored, is returned for every later call with
     * that name.
     */
    public static HashMap<String, Gson> gsonCache = new HashMap<>();

    /**
     * Returns null on malformed JSON or I/O errors, so callers must handle null as a failed parse.
     */
    public static <T> T fromJson(String serializedBody, Class<T> clazz, String communicatorName) {
        try {
            return getGson(communicatorName).fromJson(serializedBody, clazz);
        } catch (JsonIOException | JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object object, String communicatorName) {
        try {
            return getGson(communicatorName).toJson(object);
        } catch (JsonIOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Gson getOrCreateGson(AdapterFactoryTypes types, String communicatorName) {
        // Secure only when the name is registered and its config says secure; an unregistered name
        // is treated as not secure.
        boolean isSafe = NetworkRegistry.Companion.hasTag(communicatorName) && NetworkRegistry.Companion.getConfig(communicatorName).getSecure();
        // On a cache hit the types argument is ignored, so the first call for a name fixes its
        // adapter setup.
        if (gsonCache.get(communicatorName) != null) return gsonCache.get(communicatorName);
        else {
            GsonBuilder builder = new GsonBuilder();
            // Lollipop and older get a lenient Gson without the InvalidTypeParserFactory; newer
            // versions get both.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP)
                builder.setLenient();
            else {
                builder.registerTypeAdapterFactory(
                                new InvalidTypeParserFactory(
                                        types,
                                        communicatorName
                                )
                        );
                builder.setLenient();
            }
            // When not secure, fields lacking @Expose are skipped both when reading and when
            // writing.
            if (!isSafe) builder.excludeFieldsWithoutExposeAnnotation();
            Gson gson = builder.create();
            gsonCache.put(communicatorName, gson);
            return gson;
        }
    }

    public static Gson getGson(String configName) {
        // Always uses AdapterFactoryTypes.APP, but only when this call is the first for that name.
        return getOrCreateGson(AdapterFactoryTypes.APP, configName);
    }
}
