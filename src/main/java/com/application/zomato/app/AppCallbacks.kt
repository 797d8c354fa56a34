package com.application.zomato.app

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.j1
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.CommonUtils
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.util.CrystalUtils
import com.zomato.ui.android.baseClasses.InAppUpdateHelperImpl
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import java.util.concurrent.TimeUnit

/**
 * One object serves many single-method callbacks. m, h and c pick their behaviour from kind, so
 * each instance must be built with the kind its call site expects.
 */
class AppCallbacks(@JvmField val kind: Int) :
    com.google.android.gms.tasks.g,
    FeatureManager.a,
    com.google.android.datatransport.runtime.scheduling.persistence.o.a,
    com.google.android.exoplayer2.h.a,
    com.google.android.exoplayer2.drm.c.b,
    com.google.android.exoplayer2.extractor.l,
    com.google.android.exoplayer2.util.f,
    com.google.firebase.platforminfo.f.a,
    com.google.firebase.components.e,
    com.google.firebase.crashlytics.internal.model.serialization.a.a,
    com.google.android.gms.tasks.c,
    com.google.android.gms.tasks.h,
    com.library.zomato.ordering.crystal.viewholder.CrystalViewHolder.Listener,
    com.google.android.gms.tasks.OnCompleteListener<Any?>,
    com.google.android.gms.tasks.OnFailureListener,
    com.google.android.exoplayer2.upstream.cache.g.a {

    /**
     * Returns the registrar's component list as it is, with nothing added or filtered.
     */
    override fun a(registrar: ComponentRegistrar) = registrar.components

    override fun f(data: Any?): com.google.android.gms.tasks.i<Void?> {
        // The fetch response is not used; continue with an empty result
        data as ConfigFetchHandler.a
        return com.google.android.gms.tasks.l.e(null)
    }

    /**
     * No-op: the value is ignored.
     */
    override fun accept(data: Any?) {
    }

    override fun onSuccess(data: Any?) {
        // A null value is stored as it is under "firebase_instance_id".
        SharedPrefs.putString("firebase_instance_id", data as String?)
    }

    override fun onFailure(exception: Exception) {
        // The flag is cleared before logging, so the manual update is no longer offered even if
        // logging fails.
        InAppUpdateHelperImpl.manualUpdateAvailable.value = false
        JumboLogger.logEvent(
            CustomEventMetric.TrackingEvent().apply {
                eventName = "inApp_manual_update_failure"
            }.build())
    }

    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        CrystalUtils.isInAppNavigationShown = true
    }

    /**
     * Reads column 1 as a string, column 2 as an int and column 3 as Base64 text. Column 0 is not
     * read. An empty cursor gives an empty list. The cursor is not closed here.
     */
    override fun apply(data: Any?): Any? {
        val cursor = data as Cursor
        val list = ArrayList<Any?>()
        while (cursor.moveToNext()) {
            val builder = com.google.android.datatransport.runtime.t.a()
            builder.b(cursor.getString(1))
            builder.c(com.google.android.datatransport.runtime.util.a.b(cursor.getInt(2)))
            val extras = cursor.getString(3)
            // A null column keeps the value null rather than an empty array.
            builder.b = if (extras == null) null else Base64.decode(extras, Base64.DEFAULT)
            list.add(builder.a())
        }
        return list
    }

    override fun d(first: Long, second: Long, third: Long) {
        // Without a registered listener the event is dropped.
        ExoPlayerVideoCaching.videoCacheEventListener?.d(first, second, third)
    }

    override fun i(context: Context): String =
        context.applicationInfo?.targetSdkVersion?.toString() ?: ""

    /**
     * Returns 403 for every task, whatever its outcome.
     */
    override fun g(task: com.google.android.gms.tasks.i<*>?): Any? = 403

    override fun e(url: Uri?, responseHeaders: Map<String, MutableList<String>>?): Array<com.google.android.exoplayer2.extractor.h> =
        createExtractors()

    override fun m(enabled: Boolean) {
        // Kind 1 registers three features. The ANR one uses AppCallbacks(4), which falls into the
        // else branch and starts ANR reporting.
        when (kind) {
            1 -> {
                if (enabled && com.facebook.x.b()) {
                    FeatureManager.a(com.facebook.i(2), FeatureManager.Feature.CrashReport)
                    FeatureManager.a(com.facebook.appevents.i(2), FeatureManager.Feature.ErrorReport)
                    FeatureManager.a(AppCallbacks(4), FeatureManager.Feature.AnrReport)
                }
            }
            3 -> {
                if (enabled) {
                    val filterClass = com.facebook.appevents.restrictivedatafilter.a::class.java
                    // The body is skipped once the crash shield has flagged this class. Any throw
                    // is handed to the shield instead of propagating.
                    if (!com.facebook.internal.instrument.crashshield.a.b(filterClass)) {
                        try {
                            // The flag is set before the call, so it stays set even if the call
                            // throws.
                            com.facebook.appevents.restrictivedatafilter.a.b = true
                            com.facebook.appevents.restrictivedatafilter.a.b()
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.a.a(filterClass, e)
                        }
                    }
                }
            }
            else -> {
                if (enabled) {
                    // Starts ANR reporting once; failures are handed to the crash shield
                    val reportClass = com.facebook.internal.instrument.anrreport.b::class.java
                    // The class lock together with getAndSet(true) lets only the first caller
                    // start reporting, even when calls run concurrently.
                    synchronized(reportClass) {
                        if (!com.facebook.internal.instrument.crashshield.a.b(reportClass)) {
                            try {
                                // The flag is set before the later steps, so a failure below is
                                // not retried on a later call.
                                if (!com.facebook.internal.instrument.anrreport.b.a.getAndSet(true)) {
                                    if (com.facebook.x.b()) {
                                        com.facebook.internal.instrument.anrreport.b.a()
                                    }
                                    val detectorClass = com.facebook.internal.instrument.anrreport.a::class.java
                                    if (!com.facebook.internal.instrument.crashshield.a.b(detectorClass)) {
                                        try {
                                            // The detector runs immediately and then every 500 ms.
                                            com.facebook.internal.instrument.anrreport.a.b.scheduleAtFixedRate(
                                                com.facebook.internal.instrument.anrreport.a.d,
                                                0L,
                                                500L,
                                                TimeUnit.MILLISECONDS
                                            )
                                        } catch (e: Throwable) {
                                            com.facebook.internal.instrument.crashshield.a.a(detectorClass, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                com.facebook.internal.instrument.crashshield.a.a(reportClass, e)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun h(bundle: Bundle): com.google.android.exoplayer2.h =
        when (kind) {
            9 -> {
                // A missing key reads as -1 and fails this check, as does any value other than 3.
                CommonUtils.checkArgument(bundle.getInt(j1.a(0), -1) == 3)
                // Field 1 says whether field 2 was written. Without it the no-argument form is
                // used.
                if (bundle.getBoolean(j1.a(1), false)) {
                    j1(bundle.getBoolean(j1.a(2), false))
                } else {
                    j1()
                }
            }
            6 -> {
                ExoPlaybackException(bundle)
            }
            7 -> {
                // Missing keys fall back to -9223372036854775807 for the three longs and
                // -Float.MAX_VALUE for the two floats.
                com.google.android.exoplayer2.m0.e(
                    bundle.getLong(com.google.android.exoplayer2.m0.e.b(0), -9223372036854775807L),
                    bundle.getLong(com.google.android.exoplayer2.m0.e.b(1), -9223372036854775807L),
                    bundle.getLong(com.google.android.exoplayer2.m0.e.b(2), -9223372036854775807L),
                    bundle.getFloat(com.google.android.exoplayer2.m0.e.b(3), -Float.MAX_VALUE),
                    bundle.getFloat(com.google.android.exoplayer2.m0.e.b(4), -Float.MAX_VALUE)
                )
            }
            else -> {
                val positionIndex = bundle.getInt(com.google.android.exoplayer2.trackselection.c.e.a(0), -1)
                val availableSets = bundle.getIntArray(com.google.android.exoplayer2.trackselection.c.e.a(1))
                val rendererIndex = bundle.getInt(com.google.android.exoplayer2.trackselection.c.e.a(2), -1)
                // A missing index reads as -1 and fails here. A missing array throws at the !!
                // below.
                CommonUtils.checkArgument(positionIndex >= 0 && rendererIndex >= 0)
                com.google.android.exoplayer2.trackselection.c.e(positionIndex, availableSets!!, rendererIndex)
            }
        }

    fun createExtractors(): Array<com.google.android.exoplayer2.extractor.h> =
        arrayOf(com.google.android.exoplayer2.extractor.ts.c0())


    /**
     * Kind 19 parses a file object. Every other kind delegates to the generic reader.
     */
    override fun c(reader: JsonReader):Any? =
        when (kind) {
            19 -> {
                com.google.firebase.crashlytics.internal.model.g.a().apply{
                    reader.beginObject()
                    while (reader.hasNext()) {
                        // Unknown keys are skipped, so extra fields do not break parsing.
                        // "contents" must be Base64 without line wraps.
                        when (reader.nextName()) {
                            "filename" -> a = reader.nextString() ?: throw NullPointerException("Null filename")
                            "contents" ->
                                b = android.util.Base64.decode(
                                    reader.nextString(),
                                    android.util.Base64.NO_WRAP
                                ) ?: throw NullPointerException("Null contents")
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                }.a()
            }
            else -> com.google.firebase.crashlytics.internal.model.serialization.a.a(reader)
        }


    /**
     * No-op: nothing is held that needs releasing.
     */
    override fun release() {
    }
}
