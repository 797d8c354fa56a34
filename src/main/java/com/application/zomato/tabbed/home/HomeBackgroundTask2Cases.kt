package com.application.zomato.tabbed.home

import android.content.SharedPreferences
import com.facebook.FacebookSdk
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager
import org.json.JSONObject

// Case 2 of HomeBackgroundTask2.run (HomeBackgroundTask2.kt) as first written: the facebook-core
// model-refresh lambda that the shrinker merged in. It reads ModelManager's private members (c(),
// a(JSONObject), b()) and crashshield's internals under shrunk names, so nothing can make it
// compile; HomeBackgroundTask2 now calls the public ModelManager.enable() instead. Kept here
// outside the build.

// Wrapped in an uncalled function only so that the file parses; it still names shrunk library members.
@Suppress("unused")
private fun runLibraryCase(kind: Int) {
    when (kind) {
            2 -> {
                if (!com.facebook.internal.instrument.crashshield.a.b(ModelManager::class.java)) {
                    // Exceptions are dropped silently, while other Throwables go to
                    // crashshield.a.a.
                    try {
                        val sharedPreferences = FacebookSdk.getApplicationContext()
                            .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
                        val cachedModels = sharedPreferences.getString("models", null)
                        // A null or empty stored string gives an empty object, and that always
                        // fails the length check below, so a new request is made.
                        var models = if (cachedModels != null && cachedModels.isNotEmpty()) {
                            JSONObject(cachedModels)
                        } else {
                            JSONObject()
                        }
                        // 0 means no timestamp was stored, which also leaves the cache marked
                        // invalid.
                        val requestTimestamp = sharedPreferences.getLong("model_request_timestamp", 0L)
                        var isCacheValid = false
                        if (FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest) && models.length() != 0) {
                            if (!com.facebook.internal.instrument.crashshield.a.b(ModelManager) && requestTimestamp != 0L) {
                                try {
                                    // Cached models are kept for three days
                                    isCacheValid = System.currentTimeMillis() - requestTimestamp < 259200000L
                                } catch (e: Throwable) {
                                    com.facebook.internal.instrument.crashshield.a.a(ModelManager, e)
                                    isCacheValid = false
                                }
                            }
                        }
                        if (!isCacheValid) {
                            // A null result from c() ends the run, so nothing is written to
                            // preferences and a() and b() are not called.
                            models = ModelManager.c() ?: return
                            // The timestamp is written at the same time, so the next three-day
                            // window starts from this refresh.
                            sharedPreferences.edit().putString("models", models.toString())
                                .putLong("model_request_timestamp", System.currentTimeMillis()).apply()
                        }
                        // This runs for cached and newly obtained models alike.
                        ModelManager.a(models)
                        ModelManager.b()
                    } catch (e: Exception) {
                        // ignored
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(ModelManager::class.java, e)
                    }
                }
            }
    }
}
