package com.application.zomato.app

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.application.zomato.data.LeaderboardWrapper
import com.application.zomato.data.Restaurant
import com.application.zomato.data.User
import com.application.zomato.data.UserCollectionWrapper
import com.application.zomato.data.googleDistance.GoogleDistanceMatrix
import com.application.zomato.red.data.RedConfig
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.NetworkClients
import com.zomato.commons.network.NetworkUtils as CommonNetworkUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.restaurantkit.newRestaurant.data.Menu
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.ObjectInputStream
import okhttp3.Request

/**
 * The app's response cache: API responses parsed by type tag, kept Java-serialized in a small
 * SQLite table keyed by URL (or any key), each entry with its lifetime in seconds.
 *
 * CacheEntry fields as stored here: key, etag = type tag, timestamp = lifetime in seconds (-1: no
 * expiry), lastModified = time written (ms), expiration unused (-1), data = serialized object.
 */
object ApiCacheManager {

    private const val DEFAULT_LIFETIME_SECONDS = 86400

    private var store: CacheStore? = null

    /** The cache table; null until the application exists. */
    @JvmStatic
    val cacheStore: CacheStore?
        get() {
            if (store == null) {
                val app = try { ZomatoApp.instance } catch (e: UninitializedPropertyAccessException) { null }
                if (app != null) store = CacheStore(app)
            }
            return store
        }

    /** The body of a GET on url when it answers 200, else null. The caller closes the stream. */
    @JvmStatic
    fun openStream(url: String): InputStream? {
        return try {
            val builder = Request.Builder().url(url)
            CommonNetworkUtils.addCommonHeaders(builder, "Zomato")
            val response = NetworkClients.executeRequest(builder.build()) ?: return null
            if (response.code == 200) NetworkUtils.getResponseStream(response) else { response.close(); null }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            null
        }
    }

    /** Sends a GET to url and drops the answer. */
    @JvmStatic
    fun hitUrl(url: String) {
        openStream(url)?.close()
    }

    /** Parses a response body by its type tag; unknown tags and parse failures give null. */
    @JvmStatic
    fun readObject(inputStream: InputStream?, type: String): Any? {
        if (inputStream == null) return null
        return try {
            InputStreamReader(inputStream).use { reader ->
                val gson = ZomatoNetworkHelper.getGson()
                when (type) {
                    "UserData" -> gson.fromJson(reader, User.Container::class.java)?.getUser()
                    "red_configuration" -> gson.fromJson(reader, RedConfig.Container2::class.java)?.response
                    "user_collections" -> gson.fromJson(reader, UserCollectionWrapper::class.java)
                    "leaderboard_wrapper" -> gson.fromJson(reader, LeaderboardWrapper::class.java)
                    "restaurantMenu" -> gson.fromJson(reader, Menu::class.java)
                    "GOOGLE_RESTAURANT_DISTANCE" -> gson.fromJson(reader, GoogleDistanceMatrix::class.java)
                    "RECENTLY_VIEWED_RESTAURANTS" -> firstArray(JsonParser.parseReader(reader))?.mapNotNullTo(ArrayList()) {
                        gson.fromJson(it, Restaurant.Container::class.java)?.getRestaurant()
                    }
                    "multiple photo details", "multiple photo details for sub expert" ->
                        firstArray(JsonParser.parseReader(reader))?.mapNotNullTo(ArrayList()) {
                            gson.fromJson(it, ZPhotoDetails.Container::class.java)?.getPhotoDetails()
                        }
                    else -> null
                }
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            null
        }
    }

    /** The first array found in the response, searching objects depth first. */
    private fun firstArray(element: JsonElement?): List<JsonElement>? {
        if (element == null) return null
        if (element.isJsonArray) return element.asJsonArray.toList()
        if (element.isJsonObject) {
            for ((_, value) in element.asJsonObject.entrySet()) {
                firstArray(value)?.let { return it }
            }
        }
        return null
    }

    /** Reads back an object written by [putCachedObject]. */
    @JvmStatic
    fun deserializeObject(type: String, data: ByteArray?): Any? {
        if (data == null) return null
        ObjectInputStream(ByteArrayInputStream(data)).use { return it.readObject() }
    }

    @JvmStatic
    fun loadCached(type: String, data: ByteArray?): Any? = deserializeObject(type, data)

    /** Stores value under key for lifetimeSeconds (-1: no expiry). */
    @JvmStatic
    fun putCachedObject(key: String, value: Any?, lifetimeSeconds: Int, type: String) {
        try {
            val bytes = NetworkUtils.serialize(value)
            cacheStore?.put(CacheEntry(key, type, lifetimeSeconds.toLong(), System.currentTimeMillis(), -1L, bytes))
        } catch (e: Exception) {
            CrashReporter.logException(e)
        } catch (e: OutOfMemoryError) {
            CrashReporter.logException(e)
        }
    }

    /** The object cached under key while its lifetime lasts, else null (an expired entry is removed). */
    @JvmStatic
    fun getCachedObject(key: String, type: String): Any? {
        val cacheStore = cacheStore ?: return null
        val entry = cacheStore.getEntry(key) ?: return null
        if (entry.timestamp != -1L && System.currentTimeMillis() >= entry.lastModified + 1000L * entry.timestamp) {
            cacheStore.remove(key)
            return null
        }
        return try {
            deserializeObject(type, entry.data)
        } catch (e: Exception) {
            CrashReporter.logException(e)
            cacheStore.remove(key)
            null
        }
    }

    /** Downloads and parses url, without the cache. */
    @JvmStatic
    fun fetchFromNetwork(url: String, type: String): Any? = readObject(openStream(url), type)

    /** The cached object for url if it is still fresh, else downloaded, parsed and cached for a day. */
    @JvmStatic
    fun fetchCached(url: String, type: String): Any? {
        getCachedObject(url, type)?.let { return it }
        val result = fetchFromNetwork(url, type)
        if (result != null) {
            putCachedObject(url, result, DEFAULT_LIFETIME_SECONDS, type)
        }
        return result
    }

    /** Empties the whole cache (on logout). */
    @JvmStatic
    fun clearCache() {
        cacheStore?.clear()
    }

    /** The table behind the cache, one row per key. */
    class CacheStore(context: Context) : SQLiteOpenHelper(context, "api_cache.db", null, 1) {

        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE cache (cache_key TEXT PRIMARY KEY, etag TEXT, timestamp INTEGER, " +
                    "last_modified INTEGER, expiration INTEGER, data BLOB)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            db.execSQL("DROP TABLE IF EXISTS cache")
            onCreate(db)
        }

        @Synchronized
        fun getEntry(key: String): CacheEntry? {
            readableDatabase.query(
                "cache",
                arrayOf("cache_key", "etag", "timestamp", "last_modified", "expiration", "data"),
                "cache_key = ?", arrayOf(key), null, null, null
            ).use { cursor ->
                if (!cursor.moveToFirst()) return null
                return CacheEntry(
                    cursor.getString(0), cursor.getString(1), cursor.getLong(2),
                    cursor.getLong(3), cursor.getLong(4), cursor.getBlob(5)
                )
            }
        }

        @Synchronized
        fun put(entry: CacheEntry) {
            val values = ContentValues().apply {
                put("cache_key", entry.key)
                put("etag", entry.etag)
                put("timestamp", entry.timestamp)
                put("last_modified", entry.lastModified)
                put("expiration", entry.expiration)
                put("data", entry.data)
            }
            writableDatabase.insertWithOnConflict("cache", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }

        @Synchronized
        fun remove(key: String) {
            writableDatabase.delete("cache", "cache_key = ?", arrayOf(key))
        }

        @Synchronized
        fun clear() {
            writableDatabase.delete("cache", null, null)
        }
    }
}
