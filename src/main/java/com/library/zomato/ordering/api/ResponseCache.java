/*
 * Keeps server responses in the SQLite table RESPONSECACHE through a shared CacheDatabaseHelper.
 * Each row holds Java-serialized bytes under a url key, with a type label, a lifetime in seconds
 * and a millisecond timestamp. openUrlStream fetches a url and returns the body stream only for
 * HTTP 200, and parseCachedStream turns that stream into a typed object chosen by a label.
 * refreshSavedAddresses chains these two for user data and writes the result into the cache, while
 * purgeExpiredEntries deletes rows whose lifetime has run out. cacheDatabase must be assigned
 * before any of these methods runs.
 */
package com.library.zomato.ordering.api;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.library.zomato.commonskit.GsonProvider;
import com.library.zomato.ordering.data.AppConfig;
import com.library.zomato.ordering.data.OrderPrerequisites;
import com.library.zomato.ordering.data.ReferralPromoAppliedResponse;
import com.library.zomato.ordering.data.TabPollingResponse;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZNotificationCollection;
import com.library.zomato.ordering.data.ZTabsCollection;
import com.library.zomato.ordering.db.CacheDatabaseHelper;
import com.library.zomato.ordering.db.CacheEntry;
import com.library.zomato.ordering.menucart.helpers.MenuInfoParser;
import com.library.zomato.ordering.order.referral.ReferralResponse;
import com.library.zomato.ordering.utils.OrderUtils;
import com.zomato.commons.common.CommonApp;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.NetworkClients;
import com.zomato.commons.network.NetworkUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DecimalFormat;

import okhttp3.Request;
import okhttp3.Response;

public final class ResponseCache {
    /**
     * No method here checks it for null, so it has to be set from outside before the first call.
     */
    public static CacheDatabaseHelper cacheDatabase;

    // Deletes every cached response whose time-to-live has elapsed.
    public static void purgeExpiredEntries() {
        CacheDatabaseHelper cacheHelper = cacheDatabase;
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = cacheHelper.getReadableDatabase();
            // Reads every row with no selection, so expiry is decided in Java rather than in the
            // query.
            cursor = database.query("RESPONSECACHE",
                    new String[]{"Url", "Type", "TimeLive", "Timestamp", "ZomatoID", "Object"}, null, null, null, null,
                    null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                // All rows are copied into memory before anything is removed, so deletions happen
                // only after the cursor has been read to the end.
                CacheEntry[] entries = new CacheEntry[cursor.getCount()];
                for (int i = 0; i < cursor.getCount(); i++) {
                    entries[i] = new CacheEntry(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getLong(4), cursor.getBlob(5));
                    cursor.moveToNext();
                }
                for (CacheEntry entry : entries) {
                    // timeToLive is in seconds and timestamp in milliseconds. For example, a
                    // 300-second row stored at 1,000,000 ms is removed once the clock reaches
                    // 1,300,000 ms. A lifetime of -1, as refreshSavedAddresses writes, gives
                    // timestamp minus 1000, which has already passed, so such rows are removed on
                    // every purge.
                    if (System.currentTimeMillis() >= entry.timeToLive * 1000 + entry.timestamp) {
                        cacheHelper.removeEntry(entry.url);
                    }
                }
            }
            cursor.close();
            database.close();
            cacheHelper.close();
        } catch (Exception e) {
            CrashReporter.logException(e);
            // After an error, the three closes are tried again. If one of them throws, the
            // database close is retried in its own try, and the finally block still closes the
            // helper.
            try {
                cursor.close();
                database.close();
                cacheHelper.close();
            } catch (Exception closeError) {
                CrashReporter.logException(closeError);
                try {
                    database.close();
                } catch (Exception databaseCloseError) {
                    CrashReporter.logException(databaseCloseError);
                } finally {
                    cacheHelper.close();
                }
            }
        }
    }

    /**
     * Closing the object stream before toByteArray flushes its buffered output, so the returned
     * array holds the whole record.
     */
    public static byte[] serialize(Serializable serializable) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(serializable);
        objectOutputStream.close();
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Reverses serialize but casts to User. Bytes of another class throw ClassCastException, and
     * unreadable bytes throw IOException; refreshSavedAddresses responds to the IOException by
     * downloading again.
     */
    public static Object deserializeUser(byte[] bytes) throws IOException, ClassNotFoundException {
        ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
        User user = (User) objectInputStream.readObject();
        objectInputStream.close();
        return user;
    }

    /**
     * Null covers three cases that callers cannot tell apart: no response, any status other than
     * 200, and any exception, which is logged.
     */
    public static InputStream openUrlStream(String url) {
        CommonApp.getInstance().isRenewing();
        try {
            Request.Builder builder = new Request.Builder().url(url);
            DecimalFormat decimalFormat = OrderUtils.decimalFormat;
            NetworkUtils.addCommonHeaders(builder, "ExampleApp");
            System.currentTimeMillis();
            Response response = NetworkClients.executeRequest(builder.build());
            System.currentTimeMillis();
            if (response == null) {
                return null;
            }
            if (response.code() == 200) {
                return com.zomato.commons.network.utils.NetworkUtils.getResponseStream(response);
            }
            // A non-200 response is closed here because no stream is handed back for the caller to
            // release.
            response.close();
            return null;
        } catch (Exception e) {
            e.toString();
            DecimalFormat decimalFormat = OrderUtils.decimalFormat;
            CrashReporter.logException(e);
            return null;
        }
    }

    /**
     * Chooses a parser by a case-insensitive type label. Each parsing branch logs a failure and
     * returns a default. The default is a newly constructed object for DELIVERY_INFO,
     * referral_apply_promo, both tab-collection labels, ORDER_PREREQUISITES and
     * ORDERING_NOTIFICATIONS. It is false for check_call_verification and null for the others.
     */
    public static Serializable parseCachedStream(InputStream inputStream, String type) {
        // CACHE_REQUEST returns null without reading or closing the stream.
        if (type.equalsIgnoreCase("CACHE_REQUEST")) {
            return null;
        }
        if (type.equalsIgnoreCase("UserData")) {
            User user = null;
            // Catching Throwable rather than Exception means even an Error raised while parsing
            // user data results in null.
            try {
                int status = ConnectivityChecker.status;
                user = GsonProvider.getGson()
                        .fromJson(new InputStreamReader(inputStream), User.Container.class).getUserInfo();
            } catch (Throwable e) {
                CrashReporter.logException(e);
            }
            // In this method, only this branch, the ORDERING_NOTIFICATIONS branch and the
            // unknown-label branch close the stream. Here it is closed whether or not parsing
            // succeeded.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    CrashReporter.logException(e);
                }
            }
            return user;
        } else if (type.equalsIgnoreCase("SEARCH_LOCATION_SUGGESTIONS")) {
            Serializable locationSuggestions = null;
            try {
                locationSuggestions = ConnectivityChecker.parseLocationSuggestions(inputStream);
            } catch (Throwable e) {
                CrashReporter.logException(e);
            }
            return locationSuggestions;
        } else if (type.equalsIgnoreCase("DELIVERY_INFO")) {
            // Starts as a new object so that a failure still returns something non-null. The
            // parsed object replaces it only if parseMenuInfo returns without throwing.
            ZMenuInfo menuInfo = new ZMenuInfo();
            try {
                int status = ConnectivityChecker.status;
                ZMenuInfo parsedMenuInfo = GsonProvider.getGson()
                        .fromJson(new InputStreamReader(inputStream), ZMenuInfo.class);
                MenuInfoParser.Companion.parseMenuInfo(parsedMenuInfo);
                menuInfo = parsedMenuInfo;
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
            return menuInfo;
        } else if (type.equalsIgnoreCase("referral_apply_promo")) {
            ReferralPromoAppliedResponse referralPromoAppliedResponse = new ReferralPromoAppliedResponse();
            try {
                int status = ConnectivityChecker.status;
                referralPromoAppliedResponse = GsonProvider.getGson()
                        .fromJson(new InputStreamReader(inputStream), ReferralPromoAppliedResponse.Container.class)
                        .getReferralPromoAppliedResponse();
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
            return referralPromoAppliedResponse;
        } else if (type.equalsIgnoreCase("ACTIVE_TABS_COLLECTION")) {
            ZTabsCollection tabsCollection = new ZTabsCollection();
            try {
                int status = ConnectivityChecker.status;
                ZTabsCollection parsedTabsCollection = GsonProvider.getGson()
                        .fromJson(new InputStreamReader(inputStream), ZTabsCollection.Response.class).getTabsCollection();
                // A null collection skips post-processing but is still assigned and returned. So
                // the result can be null even though the fallback is non-null.
                if (parsedTabsCollection != null) {
                    // Ordering and unrated containers are processed separately, each only when
                    // present.
                    if (parsedTabsCollection.getOrderingTabContainers() != null) {
                        ConnectivityChecker.processOrderingTabs(parsedTabsCollection);
                    }
                    if (parsedTabsCollection.getUnratedTabContainers() != null) {
                        ConnectivityChecker.processUnratedTabs(parsedTabsCollection);
                    }
                }
                tabsCollection = parsedTabsCollection;
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
            return tabsCollection;
        } else if (type.equalsIgnoreCase("TABS_COLLECTION_ORDERING")) {
            ZTabsCollection tabsCollection = new ZTabsCollection();
            try {
                int status = ConnectivityChecker.status;
                ZTabsCollection parsedTabsCollection = GsonProvider.getGson()
                        .fromJson(new InputStreamReader(inputStream), ZTabsCollection.Response.class).getTabsCollection();
                if (parsedTabsCollection != null) {
                    if (parsedTabsCollection.getOrderingTabContainers() != null) {
                        ConnectivityChecker.processOrderingTabs(parsedTabsCollection);
                    }
                    if (parsedTabsCollection.getUnratedTabContainers() != null) {
                        ConnectivityChecker.processUnratedTabs(parsedTabsCollection);
                    }
                }
                tabsCollection = parsedTabsCollection;
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
            return tabsCollection;
        } else if (type.equalsIgnoreCase("ORDER_PREREQUISITES")) {
            OrderPrerequisites orderPrerequisites = new OrderPrerequisites();
            try {
                orderPrerequisites = ConnectivityChecker.parseOrderPrerequisites(inputStream);
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
            return orderPrerequisites;
        } else if (type.equalsIgnoreCase("ordering_tab_status")) {
            TabPollingResponse tabPollingResponse = null;
            try {
                int status = ConnectivityChecker.status;
                tabPollingResponse = GsonProvider.getGson()
                        .fromJson(new InputStreamReader(inputStream), TabPollingResponse.Container.class).getPollingResponse();
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
            return tabPollingResponse;
        } else if (type.equalsIgnoreCase("app_config")) {
            AppConfig appConfig = null;
            try {
                int status = ConnectivityChecker.status;
                appConfig = GsonProvider.getGson()
                        .fromJson(new InputStreamReader(inputStream), AppConfig.OuterContainer.class).getAppConfigObject();
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
            return appConfig;
        } else if (type.equalsIgnoreCase("check_call_verification")) {
            boolean callVerified = false;
            try {
                callVerified = ConnectivityChecker.parseCallVerification(inputStream);
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
            // Returned as a boxed Boolean, which is Serializable like the other results.
            return callVerified;
        } else if (type.equalsIgnoreCase("REFERRAL")) {
            Serializable referral = null;
            try {
                int status = ConnectivityChecker.status;
                referral = GsonProvider.getGson()
                        .fromJson(new InputStreamReader(inputStream), ReferralResponse.class).getReferral();
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
            return referral;
        } else if (type.equalsIgnoreCase("ORDERING_NOTIFICATIONS")) {
            ZNotificationCollection notificationCollection = new ZNotificationCollection();
            try {
                int status = ConnectivityChecker.status;
                notificationCollection = GsonProvider.getGson()
                        .fromJson(new InputStreamReader(inputStream), ZNotificationCollection.class);
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
            // The close runs even after a failed parse. A close error is printed rather than
            // logged, and the parsed value is still returned.
            try {
                inputStream.close();
                return notificationCollection;
            } catch (IOException e) {
                e.printStackTrace();
                return notificationCollection;
            }
        } else {
            try {
                // Unrecognised labels still close the stream. A null stream throws here, is
                // caught, and also gives null.
                inputStream.close();
                return null;
            } catch (Exception e) {
                CrashReporter.logException(e);
                return null;
            }
        }
    }

    // Downloads the user data for the url and stores it in the cache, falling back to the cached copy.
    public static void refreshSavedAddresses(String url) {
        // The first fetch and parse decide the path. A non-null result replaces or creates the
        // cache row, while null falls back to whatever row is already stored.
        InputStream stream = openUrlStream(url);
        Serializable userData = parseCachedStream(stream, "UserData");
        if (userData != null) {
            // A lookup on the url key chooses between updating the existing row and adding a new
            // one.
            CacheEntry existingEntry = cacheDatabase.getEntry(url);
            if (existingEntry != null) {
                try {
                    byte[] bytes = serialize(userData);
                    // Stores a lifetime of -1, which the check at the end of this method treats as
                    // having no lifetime.
                    cacheDatabase.updateEntry(new CacheEntry(url, "UserData", -1, System.currentTimeMillis(), -1, bytes));
                    return;
                } catch (Exception e) {
                    CrashReporter.logException(e);
                    DecimalFormat decimalFormat = OrderUtils.decimalFormat;
                    return;
                } catch (OutOfMemoryError e) {
                    CrashReporter.logException(e);
                    return;
                }
            } else {
                try {
                    byte[] bytes = serialize(userData);
                    cacheDatabase.addEntry(new CacheEntry(url, "UserData", -1, System.currentTimeMillis(), -1, bytes));
                    return;
                } catch (Exception e) {
                    CrashReporter.logException(e);
                    DecimalFormat decimalFormat = OrderUtils.decimalFormat;
                    return;
                } catch (OutOfMemoryError e) {
                    CrashReporter.logException(e);
                    return;
                }
            }
        } else {
            // Reached when the first download failed or parsed to null.
            CacheEntry cachedEntry = cacheDatabase.getEntry(url);
            try {
                if (cachedEntry == null) {
                    DecimalFormat decimalFormat = OrderUtils.decimalFormat;
                    // With no cached row, the url is fetched a second time.
                    InputStream freshStream = openUrlStream(url);
                    if (freshStream != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Serializable freshData = parseCachedStream(freshStream, "UserData");
                        try {
                            // serialize(null) writes a valid null record, so the add succeeds
                            // first. The row is then removed when this second parse also gave
                            // null, so a null result leaves no row behind.
                            byte[] bytes = serialize(freshData);
                            cacheDatabase.addEntry(new CacheEntry(url, "UserData", -1, currentTimeMillis, -1, bytes));
                            if (freshData == null) {
                                cacheDatabase.removeEntry(url);
                            }
                        } catch (IOException e) {
                            DecimalFormat errorFormat = OrderUtils.decimalFormat;
                            CrashReporter.logException(e);
                        } catch (OutOfMemoryError e) {
                            CrashReporter.logException(e);
                        }
                    }
                } else {
                    DecimalFormat decimalFormat = OrderUtils.decimalFormat;
                    byte[] bytes = cachedEntry.data;
                    Object cachedUser;
                    try {
                        // An IOException while reading the cached bytes starts another download
                        // and stores its result. ClassNotFoundException and any other exception
                        // only log and return.
                        cachedUser = deserializeUser(bytes);
                    } catch (IOException e) {
                        CrashReporter.logException(e);
                        DecimalFormat retryFormat = OrderUtils.decimalFormat;
                        InputStream retryStream = openUrlStream(url);
                        long currentTimeMillis = System.currentTimeMillis();
                        Serializable freshData = parseCachedStream(retryStream, "UserData");
                        try {
                            byte[] freshBytes = serialize(freshData);
                            cacheDatabase.addEntry(new CacheEntry(url, "UserData", -1, currentTimeMillis, -1, freshBytes));
                            return;
                        } catch (IOException serializeError) {
                            CrashReporter.logException(serializeError);
                            DecimalFormat errorFormat = OrderUtils.decimalFormat;
                            return;
                        } catch (OutOfMemoryError serializeError) {
                            CrashReporter.logException(serializeError);
                            return;
                        }
                    } catch (ClassNotFoundException e) {
                        CrashReporter.logException(e);
                        return;
                    } catch (Exception e) {
                        CrashReporter.logException(e);
                        return;
                    }
                    // A row with lifetime -1 is left alone. Otherwise it is removed only while it
                    // is still inside its lifetime and its bytes decoded to null. For example,
                    // with timeToLive 60 and timestamp 5,000 ms, removal can happen only before
                    // 65,000 ms.
                    if (cachedEntry.timeToLive != -1) {
                        if (System.currentTimeMillis() < cachedEntry.timestamp + cachedEntry.timeToLive * 1000 && cachedUser == null) {
                            cacheDatabase.removeEntry(url);
                        }
                    }
                }
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }
    }
}
