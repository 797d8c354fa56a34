/*
 * Bundles unrelated library callbacks into one class. Play services task listeners store the
 * Firebase instance id, record a failed in-app update, or mark in-app navigation as shown.
 * ExoPlayer hooks rebuild bundled objects, supply a transport-stream extractor, or forward cache
 * progress. Facebook SDK feature checks switch on crash, error and ANR reporting or restrictive
 * data filtering. The only state is kind, fixed at construction. Feature-check kind 1 chains
 * further checks and passes the ANR check to a new instance of kind 4, which falls to the default
 * branch.
 */
package com.application.zomato.app

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ThumbRating
import com.google.firebase.components.ComponentRegistrar
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.util.CrystalUtils
import com.zomato.ui.android.baseClasses.InAppUpdateHelperImpl
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching

/**
 * One object serves many single-method callbacks. onCompleted, fromBundle and parseFile pick their behaviour from kind, so
 * each instance must be built with the kind its call site expects.
 */
class AppCallbacks(@JvmField val kind: Int) :
    com.google.android.gms.tasks.SuccessContinuation<Any?, Void?>,
    FeatureManager.Callback,
    com.google.android.exoplayer2.Bundleable.Creator<com.google.android.exoplayer2.Bundleable>,
    com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference,
    com.google.android.exoplayer2.extractor.ExtractorsFactory,
    com.google.android.exoplayer2.util.Consumer<Any?>,
    com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<Context>,
    com.google.firebase.components.ComponentRegistrarProcessor,
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    com.google.android.gms.tasks.OnSuccessListener<Any?>,
    com.google.android.gms.tasks.OnCompleteListener<Any?>,
    com.google.android.gms.tasks.OnFailureListener,
    com.google.android.exoplayer2.upstream.cache.CacheWriter.ProgressListener {

    /**
     * Passes every component through unchanged, so this processor filters nothing.
     */
    override fun processRegistrar(registrar: ComponentRegistrar) = registrar.components

    override fun then(data: Any?): com.google.android.gms.tasks.Task<Void?> {
        // The fetch response is not used; continue with an empty result
        return com.google.android.gms.tasks.Tasks.forResult(null)
    }

    /**
     * The consumed value is dropped, so this consumer has no effect.
     */
    override fun accept(data: Any) {
    }

    override fun onSuccess(data: Any?) {
        // The unchecked cast throws ClassCastException for a non-String result, while a null
        // result is stored as null.
        SharedPrefs.putString("firebase_instance_id", data as String?)
    }

    override fun onFailure(exception: Exception) {
        // Cleared before the event is logged, so anything observing the flag stops offering a
        // manual update even if logging fails.
        InAppUpdateHelperImpl.manualUpdateAvailable.value = false
        JumboLogger.logEvent(
            CustomEventMetric.TrackingEvent().apply {
                eventName = "inApp_manual_update_failure"
            }.build())
    }

    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        // The task's outcome is never checked, so the flag is set whether the task succeeded,
        // failed or was cancelled.
        CrystalUtils.isInAppNavigationShown = true
    }

    /**
     * Builds one transport context per remaining cursor row, starting from the cursor's current
     * position, so a fresh cursor yields every row and an empty one yields an empty list. Columns
     * 1 to 3 are read and column 0 is not. The cursor is left open for the caller to close.
     */
    fun apply(data: Any?): Any? {
        val cursor = data as Cursor
        val list = ArrayList<Any?>()
        while (cursor.moveToNext()) {
            val builder = com.google.android.datatransport.runtime.TransportContext.builder()
            builder.setBackendName(cursor.getString(1))
            builder.setPriority(com.google.android.datatransport.runtime.util.PriorityMapping.valueOf(cursor.getInt(2)))
            val extras = cursor.getString(3)
            // A null extras column stays null, and any other value is Base64-decoded back to
            // bytes.
            builder.setExtras(if (extras == null) null else Base64.decode(extras, Base64.DEFAULT))
            list.add(builder.build())
        }
        return list
    }

    override fun onProgress(first: Long, second: Long, third: Long) {
        // Forwards the three values in the same order to the shared listener, and drops them when
        // no listener is set.
        ExoPlayerVideoCaching.progressListener?.onProgress(first, second, third)
    }

    override fun extract(context: Context): String =
        context.applicationInfo?.targetSdkVersion?.toString() ?: ""

    /**
     * Ignores the task and its outcome, so the continuation's result is the fixed value 403.
     */
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? = 403

    override fun createExtractors(url: Uri, responseHeaders: Map<String, List<String>>): Array<com.google.android.exoplayer2.extractor.Extractor> =
        createExtractors()

    /**
     * Kind 1 gates the other reporting checks, kind 3 turns on restrictive data filtering, and
     * every other kind, including the 4 used below, turns on ANR reporting.
     */
    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            1 -> {
                // Both the feature and automatic app-event logging must be on. Otherwise none of
                // the three sub-features is checked.
                if (enabled && com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
                    // Each sub-feature is checked on its own, so crash, error and ANR reporting
                    // can be turned on independently.
                    FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, object : FeatureManager.Callback {
                        override fun onCompleted(enabled: Boolean) { if (enabled) com.facebook.internal.instrument.crashreport.CrashHandler.enable() }
                    })
                    FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, object : FeatureManager.Callback {
                        override fun onCompleted(enabled: Boolean) { if (enabled) com.facebook.internal.instrument.errorreport.ErrorReportHandler.enable() }
                    })
                    FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, AppCallbacks(4))
                }
            }
            3 -> {
                if (enabled) {
                    val filterClass = RestrictiveDataManager::class.java
                    // Skipped once the crash shield has marked the class as crashing. A throw is
                    // reported against that class and is not rethrown to the SDK.
                    if (!CrashShieldHandler.isObjectCrashing(filterClass)) {
                        try {
                            // enable() sets the flag before the rules are read, so it stays set
                            // even if reading them throws.
                            RestrictiveDataManager.enable()
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, filterClass)
                        }
                    }
                }
            }
            else -> {
                if (enabled) {
                    // Starts ANR reporting once; failures are handed to the crash shield
                    val reportClass = ANRHandler::class.java
                    if (!CrashShieldHandler.isObjectCrashing(reportClass)) {
                        try {
                            // ANRHandler.enable() is synchronized and sets its flag first, so only
                            // the first caller starts reporting and a failure is not retried. It
                            // sends stored reports when auto-logging is on and starts the detector,
                            // which runs immediately and then every 500 ms.
                            ANRHandler.enable()
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, reportClass)
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 9 builds a ThumbRating, kind 6 an ExoPlaybackException, kind 7 a live configuration,
     * and any other kind a track selection override. Keys are indexes written in radix 36, so
     * index 0 is the key "0".
     */
    override fun fromBundle(bundle: Bundle): com.google.android.exoplayer2.Bundleable =
        when (kind) {
            9 -> {
                // The bundle must carry the value 3 under key "0", otherwise checkArgument throws
                // IllegalArgumentException.
                Assertions.checkArgument(bundle.getInt(Util.intToStringMaxRadix(0), -1) == 3)
                // Without the flag under key "1", the rating is unrated. With it, the boolean
                // under key "2" is passed to the rated constructor.
                if (bundle.getBoolean(Util.intToStringMaxRadix(1), false)) {
                    ThumbRating(bundle.getBoolean(Util.intToStringMaxRadix(2), false))
                } else {
                    ThumbRating()
                }
            }
            6 -> {
                ExoPlaybackException.CREATOR.fromBundle(bundle)
            }
            7 -> {
                // Each missing key falls back to the default shown beside it, so an empty bundle
                // yields a configuration built entirely from those defaults.
                com.google.android.exoplayer2.MediaItem.LiveConfiguration(
                    bundle.getLong(Util.intToStringMaxRadix(0), -9223372036854775807L),
                    bundle.getLong(Util.intToStringMaxRadix(1), -9223372036854775807L),
                    bundle.getLong(Util.intToStringMaxRadix(2), -9223372036854775807L),
                    bundle.getFloat(Util.intToStringMaxRadix(3), -Float.MAX_VALUE),
                    bundle.getFloat(Util.intToStringMaxRadix(4), -Float.MAX_VALUE)
                )
            }
            else -> {
                // A missing key "0" or "2" reads as -1 and fails the check below, and a missing
                // array makes the !! throw NullPointerException. For example, {"0": 2, "1": [0,
                // 1], "2": 1} becomes SelectionOverride(2, [0, 1], 1).
                val positionIndex = bundle.getInt(Util.intToStringMaxRadix(0), -1)
                val availableSets = bundle.getIntArray(Util.intToStringMaxRadix(1))
                val rendererIndex = bundle.getInt(Util.intToStringMaxRadix(2), -1)
                Assertions.checkArgument(positionIndex >= 0 && rendererIndex >= 0)
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride(positionIndex, availableSets!!, rendererIndex)
            }
        }

    override fun createExtractors(): Array<com.google.android.exoplayer2.extractor.Extractor> =
        arrayOf(com.google.android.exoplayer2.extractor.ts.TsExtractor())


    /**
     * Kind 19 parses a file object. Other kinds have no public parser to delegate to.
     */
    fun parseFile(reader: JsonReader):Any? =
        when (kind) {
            19 -> {
                com.google.firebase.crashlytics.internal.model.CrashlyticsReport.FilesPayload.File.builder().apply{
                    // The reader must be positioned at the start of a JSON object, otherwise
                    // beginObject throws. Unknown names are skipped, and fields absent from the
                    // object stay unset on the builder.
                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "filename" -> setFilename(reader.nextString() ?: throw NullPointerException("Null filename"))
                            "contents" ->
                                setContents(android.util.Base64.decode(
                                    reader.nextString(),
                                    android.util.Base64.NO_WRAP
                                ) ?: throw NullPointerException("Null contents"))
                            else -> reader.skipValue()
                        }
                    }
                    // Consumes the closing brace, so the caller's reader is positioned just after
                    // this object.
                    reader.endObject()
                }.build()
            }
            // The library keeps its other report parsers private, so only kind 19 can parse here.
            else -> throw UnsupportedOperationException("No JSON parser for kind $kind")
        }


    /**
     * There is nothing to release, because no session reference is held.
     */
    override fun release() {
    }
}
