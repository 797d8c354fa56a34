package com.application.zomato.tabbed.home

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import com.application.zomato.tabbed.widget.HomeViewPager
import com.facebook.internal.FeatureManager
import com.facebook.appevents.iap.InAppPurchaseManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.HeartRating
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.google.common.primitives.Ints
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * One instance serves many callback interfaces. callbackType picks the branch in apply, fromBundle and onCompleted,
 * so an instance is only meaningful for the interfaces its type value was built for.
 */
class HomeCallbackDispatcher(val callbackType: Int) :
        HomeViewPager.Callback,
        FeatureManager.Callback,
        com.google.android.exoplayer2.util.ListenerSet.Event<Any?>,
        com.google.android.exoplayer2.Bundleable.Creator<com.google.android.exoplayer2.Bundleable>,
        com.google.android.exoplayer2.extractor.ExtractorsFactory,
        com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<Context>,
        com.google.firebase.inject.Deferred.DeferredHandler<Any?>,
        com.google.android.datatransport.Transformer<Any?, Any?>,
        com.google.android.gms.tasks.SuccessContinuation<Any?, Any?>,
        com.google.android.gms.tasks.OnFailureListener {

    /**
     * Type 3 reads a Long, type 16 encodes a message to bytes, and any other type serializes a
     * protobuf message. Input of the wrong class throws ClassCastException.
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
                val bytesMessage: com.google.firebase.messaging.reporting.MessagingClientEventExtension = input as com.google.firebase.messaging.reporting.MessagingClientEventExtension
                val outputStream = ByteArrayOutputStream()
                try {
                    bytesMessage.writeTo(outputStream)
                } catch (e: IOException) {
                }
                outputStream.toByteArray()
            }
            else -> (input as com.google.protobuf.MessageLite).toByteArray()
        }
    }

    override fun onFailure(e: Exception) {
    }

    /**
     * Reads one JSON object into the builder. Unknown keys are skipped, so extra fields do not
     * break parsing.
     */
    fun parseBuildIdMapping(jsonReader: JsonReader): Any? {
        val builder = com.google.firebase.crashlytics.internal.model.CrashlyticsReport.ApplicationExitInfo.BuildIdMappingForArch.builder()
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "libraryName" -> builder.setLibraryName(jsonReader.nextString() ?: throw NullPointerException("Null libraryName"))
                "arch" -> builder.setArch(jsonReader.nextString() ?: throw NullPointerException("Null arch"))
                "buildId" -> builder.setBuildId(jsonReader.nextString() ?: throw NullPointerException("Null buildId"))
                else -> jsonReader.skipValue()
            }
        }
        // The object must be closed here so the reader is left just past it for the caller.
        jsonReader.endObject()
        return builder.build()
    }

    /**
     * Builds a new one-element array with a new OggExtractor on every call, so callers never share an
     * extractor instance.
     */
    override fun createExtractors(): Array<com.google.android.exoplayer2.extractor.Extractor> =
        arrayOf<com.google.android.exoplayer2.extractor.Extractor>(com.google.android.exoplayer2.extractor.ogg.OggExtractor())

    /**
     * uri and map are ignored; every source gets the same extractor list.
     */
    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<com.google.android.exoplayer2.extractor.Extractor> {
        return createExtractors()
    }

    override fun then(input: Any?): com.google.android.gms.tasks.Task<Any?> {
        // Returns an already-completed task with a null result, whatever the input.
        return com.google.android.gms.tasks.Tasks.forResult(null)
    }

    /**
     * Rebuilds an object from a Bundle. The else branch handles every type other than 5, 6 and 10.
     */
    override fun fromBundle(bundle: Bundle): com.google.android.exoplayer2.Bundleable {
        return when (callbackType) {
            5 -> bundle.run {
                // The bundle must hold 0 under a(0). A missing key reads as -1 and fails the
                // check.
                Assertions.checkArgument(getInt(Util.intToStringMaxRadix(0), -1) == 0)
                // When a(1) is absent or false, a(2) is never read.
                if (getBoolean(Util.intToStringMaxRadix(1), false))
                    HeartRating(getBoolean(Util.intToStringMaxRadix(2), false))
                else
                    HeartRating()
            }
            6 -> bundle.run {
                val mediaItemBundle: Bundle? = getBundle(Util.intToStringMaxRadix(1))
                val mediaItem: MediaItem? = if (mediaItemBundle != null) {
                    MediaItem.CREATOR.fromBundle(mediaItemBundle)
                } else {
                    null
                }
                // Absent time keys default to -9223372036854775807. fourthTime and sixthTime
                // default to 0 instead.
                val firstTime: Long = getLong(Util.intToStringMaxRadix(2), -9223372036854775807L)
                val secondTime: Long = getLong(Util.intToStringMaxRadix(3), -9223372036854775807L)
                val thirdTime: Long = getLong(Util.intToStringMaxRadix(4), -9223372036854775807L)
                val firstFlag: Boolean = getBoolean(Util.intToStringMaxRadix(5), false)
                val secondFlag: Boolean = getBoolean(Util.intToStringMaxRadix(6), false)
                val configBundle: Bundle? = getBundle(Util.intToStringMaxRadix(7))
                val config: MediaItem.LiveConfiguration? = if (configBundle != null) {
                    MediaItem.LiveConfiguration.CREATOR.fromBundle(configBundle)
                } else {
                    null
                }
                val thirdFlag: Boolean = getBoolean(Util.intToStringMaxRadix(8), false)
                val fourthTime: Long = getLong(Util.intToStringMaxRadix(9), 0L)
                val fifthTime: Long = getLong(Util.intToStringMaxRadix(10), -9223372036854775807L)
                val firstIndex: Int = getInt(Util.intToStringMaxRadix(11), 0)
                val lastIndex: Int = getInt(Util.intToStringMaxRadix(12), 0)
                val sixthTime: Long = getLong(Util.intToStringMaxRadix(13), 0L)
                val timelineWindow = Timeline.Window()
                timelineWindow.set(bundledWindowUid, mediaItem, null, firstTime, secondTime, thirdTime,
                    firstFlag, secondFlag, config, fourthTime, fifthTime, firstIndex, lastIndex, sixthTime)
                // thirdFlag is not one of set's arguments, so it is assigned to isPlaceholder directly.
                timelineWindow.isPlaceholder = thirdFlag
                timelineWindow
            }
            10 -> {
                // The ad playback state's constructor is private to the library, so its own
                // creator reads the ad groups and times from the bundle.
                com.google.android.exoplayer2.source.ads.AdPlaybackState.CREATOR.fromBundle(bundle)
            }
            else -> {
                bundle.run {
                    // Keys are 0 and 1 in base 36, i.e. "0" and "1". The group bundle is required:
                    // the !! throws NullPointerException when it is absent.
                    val groupBundle: Bundle = getBundle(0.toString(Character.MAX_RADIX))!!
                    val group = com.google.android.exoplayer2.source.TrackGroup.CREATOR.fromBundle(groupBundle)
                    val intArray: IntArray? = getIntArray(1.toString(Character.MAX_RADIX))
                    if (intArray == null) {
                        com.google.android.exoplayer2.trackselection.TrackSelectionOverride.CREATOR.fromBundle(this)
                    } else {
                        com.google.android.exoplayer2.trackselection.TrackSelectionOverride(group, Ints.asList(*intArray))
                    }
                }
            }
        }
    }

    override fun extract(context: Context): String {
        // getInstallerPackageName returns null when the installer is unknown. In that case an
        // empty string is returned.
        val installingPkgName = context.packageManager.getInstallerPackageName(context.packageName)
        return if (installingPkgName != null) safeValue(installingPkgName) else ""
    }

    fun scoreCodec(candidate: Any?): Int {
        // For example, "OMX.google.aac.decoder" scores 1 and any other non-excluded name scores 0.
        // Other candidate classes throw ClassCastException.
        val codecInfo = candidate as com.google.android.exoplayer2.mediacodec.MediaCodecInfo
        val name: String = codecInfo.name
        // Google codecs score highest; the raw MTK decoder is excluded before API 26
        return if (name.startsWith("OMX.google") || name.startsWith("c2.android")) 1 else {
            if (Util.SDK_INT < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
        }
    }

    /**
     * Acts only when enabled is true; a false value leaves all state untouched.
     */
    override fun onCompleted(enabled: Boolean) {
        when (callbackType) {
            1 -> if (enabled) {
                com.facebook.FacebookSdk.bypassAppSwitch = true
            }
            else -> if (enabled) {
                // Nothing runs when crashshield b returns true. Any Throwable from the calls below
                // goes to crashshield a instead of propagating.
                if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseManager::class.java)) {
                    try {
                        // Sets the auto-logging flag, then starts purchase tracking.
                        InAppPurchaseManager.enableAutoLogging()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, InAppPurchaseManager::class.java)
                    }
                }
            }
        }
    }

    override fun handle(provider: com.google.firebase.inject.Provider<Any?>) {
    }

    /**
     * A listener of any other class throws ClassCastException.
     */
    override fun invoke(listener: Any) {
        // ExoPlayer 2.19.1 has no "seek processed" callback on Player.Listener any more, so there is
        // nothing to notify; the cast still rejects a listener of any other class.
        listener as com.google.android.exoplayer2.Player.Listener
    }

    companion object {
        /** Uid given to every window rebuilt from a bundle, which does not carry the real uid. */
        private val bundledWindowUid = Any()

        /** Replaces spaces and slashes, which separate the name/version pairs of a user agent. */
        private fun safeValue(value: String): String = value.replace(' ', '_').replace('/', '_')
    }
}
