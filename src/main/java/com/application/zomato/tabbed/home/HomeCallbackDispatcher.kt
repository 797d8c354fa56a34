package com.application.zomato.tabbed.home

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import com.application.zomato.tabbed.widget.HomeViewPager
import com.facebook.internal.FeatureManager
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.common.primitives.Ints
import com.google.firebase.FirebaseCommonRegistrar
import com.library.zomato.ordering.utils.CommonUtils
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * One instance serves many callback interfaces. callbackType picks the branch in apply, h and m,
 * so an instance is only meaningful for the interfaces its type value was built for.
 */
class HomeCallbackDispatcher(val callbackType: Int) :
        HomeViewPager.Callback,
        FeatureManager.a,
        com.google.android.datatransport.runtime.scheduling.persistence.o.a<Any?, Any?>,
        com.google.android.exoplayer2.util.k.a<Any?>,
        com.google.android.exoplayer2.h.a<com.google.android.exoplayer2.h>,
        com.google.android.exoplayer2.extractor.l,
        MediaCodecUtil.f<Any?>,
        com.google.android.exoplayer2.source.chunk.f.a,
        com.google.firebase.platforminfo.f.a<Context>,
        com.google.firebase.inject.a.a<Any?>,
        com.google.firebase.crashlytics.internal.model.serialization.a.a<Any?>,
        com.google.android.datatransport.d<Any?, Any?>,
        com.google.android.gms.tasks.h<Any?, Any?>,
        com.google.android.gms.tasks.OnFailureListener {

    /**
     * Type 3 reads a Long, type 16 encodes a message to bytes, and any other type returns d() of a
     * perf g. Input of the wrong class throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        return when (callbackType) {
            3 -> {
                val cursor: Cursor = input as Cursor
                // moveToNext advances the cursor, so repeated calls return successive rows. Once
                // rows run out, the result is null.
                if (cursor.moveToNext()) cursor.getLong(0) else null
            }
            16 -> {
                val bytesMessage: com.google.firebase.messaging.reporting.a = input as com.google.firebase.messaging.reporting.a
                val encoder = com.google.firebase.messaging.p.a
                val outputStream = ByteArrayOutputStream()
                try {
                    encoder.a(bytesMessage, outputStream)
                } catch (e: IOException) {
                }
                outputStream.toByteArray()
            }
            else -> (input as com.google.firebase.perf.v1.g).d()
        }
    }

    override fun onFailure(e: Exception) {
    }

    /**
     * Reads one JSON object into the builder. Unknown keys are skipped, so extra fields do not
     * break parsing.
     */
    override fun c(jsonReader: JsonReader): Any? {
        val builder = com.google.firebase.crashlytics.internal.model.d.a()
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "libraryName" -> builder.b = jsonReader.nextString() ?: throw NullPointerException("Null libraryName")
                "arch" -> builder.a = jsonReader.nextString() ?: throw NullPointerException("Null arch")
                "buildId" -> builder.c = jsonReader.nextString() ?: throw NullPointerException("Null buildId")
                else -> jsonReader.skipValue()
            }
        }
        // The object must be closed here so the reader is left just past it for the caller.
        jsonReader.endObject()
        return builder.a()
    }

    /**
     * Builds a new one-element array with a new ogg.c on every call, so callers never share an
     * extractor instance.
     */
    override fun a(): Array<com.google.android.exoplayer2.extractor.h> =
        arrayOf<com.google.android.exoplayer2.extractor.h>(com.google.android.exoplayer2.extractor.ogg.c())

    /**
     * uri and map are ignored; every source gets the same extractor list.
     */
    override fun e(uri: Uri?, map: MutableMap<String, MutableList<String>>?): Array<com.google.android.exoplayer2.extractor.h> {
        return a()
    }

    override fun f(input: Any?): com.google.android.gms.tasks.i<Any?> {
        // Returns an already-completed task with a null result, whatever the input.
        return com.google.android.gms.tasks.l.e(null)
    }

    /**
     * Rebuilds an object from a Bundle. The else branch handles every type other than 5, 6 and 10.
     */
    override fun h(bundle: Bundle): com.google.android.exoplayer2.h {
        return when (callbackType) {
            5 -> bundle.run {
                // The bundle must hold 0 under a(0). A missing key reads as -1 and fails the
                // check.
                CommonUtils.checkArgument(getInt(com.google.android.exoplayer2.j0.a(0), -1) == 0)
                // When a(1) is absent or false, a(2) is never read.
                if (getBoolean(com.google.android.exoplayer2.j0.a(1), false))
                    com.google.android.exoplayer2.j0(getBoolean(com.google.android.exoplayer2.j0.a(2), false))
                else
                    com.google.android.exoplayer2.j0()
            }
            6 -> bundle.run {
                val mediaItemBundle: Bundle? = getBundle(com.google.android.exoplayer2.k1.c.b(1))
                val mediaItem: com.google.android.exoplayer2.m0? = if (mediaItemBundle != null) {
                    com.google.android.exoplayer2.m0.g.h(mediaItemBundle) as com.google.android.exoplayer2.m0
                } else {
                    null
                }
                // Absent time keys default to -9223372036854775807. fourthTime and sixthTime
                // default to 0 instead.
                val firstTime: Long = getLong(com.google.android.exoplayer2.k1.c.b(2), -9223372036854775807L)
                val secondTime: Long = getLong(com.google.android.exoplayer2.k1.c.b(3), -9223372036854775807L)
                val thirdTime: Long = getLong(com.google.android.exoplayer2.k1.c.b(4), -9223372036854775807L)
                val firstFlag: Boolean = getBoolean(com.google.android.exoplayer2.k1.c.b(5), false)
                val secondFlag: Boolean = getBoolean(com.google.android.exoplayer2.k1.c.b(6), false)
                val configBundle: Bundle? = getBundle(com.google.android.exoplayer2.k1.c.b(7))
                val config: com.google.android.exoplayer2.m0.e? = if (configBundle != null) {
                    com.google.android.exoplayer2.m0.e.g.h(configBundle) as com.google.android.exoplayer2.m0.e
                } else {
                    null
                }
                val thirdFlag: Boolean = getBoolean(com.google.android.exoplayer2.k1.c.b(8), false)
                val fourthTime: Long = getLong(com.google.android.exoplayer2.k1.c.b(9), 0L)
                val fifthTime: Long = getLong(com.google.android.exoplayer2.k1.c.b(10), -9223372036854775807L)
                val firstIndex: Int = getInt(com.google.android.exoplayer2.k1.c.b(11), 0)
                val lastIndex: Int = getInt(com.google.android.exoplayer2.k1.c.b(12), 0)
                val sixthTime: Long = getLong(com.google.android.exoplayer2.k1.c.b(13), 0L)
                val timelineWindow = com.google.android.exoplayer2.k1.c()
                timelineWindow.c(com.google.android.exoplayer2.k1.c.s, mediaItem, null, firstTime, secondTime, thirdTime,
                    firstFlag, secondFlag, config, fourthTime, fifthTime, firstIndex, lastIndex, sixthTime)
                // thirdFlag is not one of c's arguments, so it is assigned to l directly.
                timelineWindow.l = thirdFlag
                timelineWindow
            }
            10 -> {
                // A missing list gives an empty array, not null. Entries are restored in list
                // order, so indices match the stored list.
                val groupBundles: ArrayList<Bundle>? = bundle.getParcelableArrayList(com.google.android.exoplayer2.source.ads.a.b(1))
                val adGroups: Array<com.google.android.exoplayer2.source.ads.a.a?> = if (groupBundles == null) {
                    arrayOfNulls(0)
                } else {
                    val groups = arrayOfNulls<com.google.android.exoplayer2.source.ads.a.a>(groupBundles.size)
                    for (index: Int in 0 until groupBundles.size) {
                        groups[index] = com.google.android.exoplayer2.source.ads.a.a.h.h(groupBundles[index]) as com.google.android.exoplayer2.source.ads.a.a
                    }
                    groups
                }
                val firstTime: Long = bundle.getLong(com.google.android.exoplayer2.source.ads.a.b(2), 0L)
                val secondTime: Long = bundle.getLong(com.google.android.exoplayer2.source.ads.a.b(3), -9223372036854775807L)
                // Bundle.getInt without a default returns 0 when the key is absent.
                val count: Int = bundle.getInt(com.google.android.exoplayer2.source.ads.a.b(4))
                com.google.android.exoplayer2.source.ads.a(null, adGroups, firstTime, secondTime, count)
            }
            else -> {
                bundle.run {
                    // Keys are 0 and 1 in base 36, i.e. "0" and "1". The group bundle is required:
                    // the !! throws NullPointerException when it is absent.
                    val groupBundle: Bundle = getBundle(0.toString(Character.MAX_RADIX))!!
                    val group = com.google.android.exoplayer2.source.q0.d.h(groupBundle) as com.google.android.exoplayer2.source.q0
                    val intArray: IntArray? = getIntArray(1.toString(Character.MAX_RADIX))
                    if (intArray == null) {
                        com.google.android.exoplayer2.trackselection.i.a(group)
                    } else {
                        com.google.android.exoplayer2.trackselection.i.a(group, Ints.a(*intArray))
                    }
                }
            }
        }
    }

    override fun i(context: Context): String {
        // getInstallerPackageName returns null when the installer is unknown. In that case an
        // empty string is returned.
        val installingPkgName = context.packageManager.getInstallerPackageName(context.packageName)
        return if (installingPkgName != null) FirebaseCommonRegistrar.b(installingPkgName) else ""
    }

    override fun l(candidate: Any?): Int {
        // For example, "OMX.google.aac.decoder" scores 1 and any other non-excluded name scores 0.
        // Other candidate classes throw ClassCastException.
        val codecInfo = candidate as com.google.android.exoplayer2.mediacodec.m
        val name: String = codecInfo.a
        // Google codecs score highest; the raw MTK decoder is excluded before API 26
        return if (name.startsWith("OMX.google") || name.startsWith("c2.android")) 1 else {
            if (com.google.android.exoplayer2.util.c0.a < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
        }
    }

    /**
     * Acts only when enabled is true; a false value leaves all state untouched.
     */
    override fun m(enabled: Boolean) {
        when (callbackType) {
            1 -> if (enabled) {
                com.facebook.j.n = true
            }
            else -> if (enabled) {
                // Nothing runs when crashshield b returns true. Any Throwable from the calls below
                // goes to crashshield a instead of propagating.
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.iap.i::class.java)) {
                    try {
                        com.facebook.appevents.iap.i.b.set(true)
                        com.facebook.appevents.iap.i.a()
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.iap.i::class.java, e)
                    }
                }
            }
        }
    }

    override fun d(provider: com.google.firebase.inject.b<Any?>) {
    }

    /**
     * A listener of any other class throws ClassCastException.
     */
    override fun invoke(listener: Any?) {
        (listener as com.google.android.exoplayer2.x0.b).onSeekProcessed()
    }
}
