/*
 * A single class that adapts several library callbacks. As a ListenerSet event, it replays a
 * stored play-when-ready change to each AnalyticsListener. As a MediaCodecSelector, it delegates
 * to MediaCodecUtil. As a Supplier, it builds a CancelOrderViewModel. As a tooltip dismiss
 * listener, it resets NitroTooltipManager. As a Function, it maps a Resource to its status. Only
 * invoke uses instance state, and only the three-argument constructor fills that state. The
 * companion holds static one-line adapters for Java callers: resource dimension and color lookups,
 * string building, exception wrapping, Jumbo logging and LiveData posting.
 */
package com.application.zomato.location

import android.view.View
import androidx.arch.core.util.Function
import androidx.core.util.Supplier
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.ListenerSet
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderApiFetcher
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderViewModel
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipManager
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.dpToPixels
import com.zomato.ui.atomiclib.utils.getColorResolved
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8View
import payments.zomato.upibind.utils.ExceptionTracker
import java.util.HashMap

class LocationHelpers() : ListenerSet.Event<AnalyticsListener>, MediaCodecSelector, Supplier<CancelOrderViewModel>,
    NitroTooltip.OnDismissListener, Function<Any?, Any?> {

    /**
     * The arguments are kept for invoke, which passes them to onPlayWhenReadyChanged.
     */
    constructor(source: AnalyticsListener.EventTime, flag: Boolean, value: Int) : this() {
        eventTime = source
        playWhenReady = flag
        reason = value
    }

    /**
     * Stays null after the no-argument constructor, and invoke then calls no listener at all.
     */
    private var eventTime: AnalyticsListener.EventTime? = null
    private var playWhenReady = false
    private var reason = 0

    /**
     * A null or non-Resource input makes the cast throw instead of returning null.
     */
    override fun apply(input: Any?): Any? {
        return (input as Resource<*>).status
    }

    /**
     * Each call builds a new view model with its own new CancelOrderApiFetcher; nothing is cached.
     */
    override fun get(): CancelOrderViewModel {
        return CancelOrderViewModel(CancelOrderApiFetcher())
    }

    /**
     * Receives each listener in turn, and every listener gets the same stored values.
     */
    override fun invoke(listener: AnalyticsListener) {
        eventTime?.let { listener.onPlayWhenReadyChanged(it, playWhenReady, reason) }
    }

    /**
     * Takes no tooltip argument, so any dismiss resets the whole NitroTooltipManager state.
     */
    override fun onDismiss() {
        NitroTooltipManager.reset()
    }

    /**
     * The list and any DecoderQueryException come unchanged from MediaCodecUtil.
     */
    @Throws(MediaCodecUtil.DecoderQueryException::class)
    override fun getDecoderInfos(
        mimeType: String,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean
    ): List<MediaCodecInfo> {
        return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
    }

    companion object {
        /**
         * label is unused; the result comes from getDimenPixels with the view's context, exactly
         * as in getDimensionFromView.
         */
        @JvmStatic
        fun getSnippetDimension(v: View, label: String?, id: Int): Int {
            return getDimenPixels(id, v.context)
        }

        /**
         * getDimensionPixelOffset truncates to whole pixels and returns a plain int, so the Int?
         * result is never null.
         */
        @JvmStatic
        fun getResourceDimension(v: InfoRailType8View, id: Int): Int? {
            return v.resources.getDimensionPixelOffset(id)
        }

        /**
         * label is unused; a null colorData is passed on, and getColorResolved decides the result.
         */
        @JvmStatic
        fun getColorFromView(v: View, label: String?, colorData: ColorData?): Int? {
            return getColorResolved(v.context, colorData)
        }

        /**
         * Converts a dp value to pixels; a null input returns null without calling dpToPixels.
         */
        @JvmStatic
        fun formatInteger(value: Int?): Int? {
            return value?.let { dpToPixels(it) }
        }

        /**
         * Writes both entries and then returns key2. If key1 equals key2, value2 replaces value1.
         * A null key1 is stored under HashMap's null key.
         */
        @JvmStatic
        fun putEntries(
            map: HashMap<Any?, Any?>,
            key1: Int?,
            value1: String?,
            key2: Int,
            value2: String?
        ): Int? {
            map[key1] = value1
            map[key2] = value2
            return key2
        }

        @JvmStatic
        fun getChatSdkString(resId: Int, label: String?): String {
            // resId is used as a string resource id, and label is ignored.
            return ChatSdk.getApplicationInstance().resources.getString(resId)
        }

        /**
         * Example: capacity 16 with "a", 2, "b", 3 gives "a2b3"; a null string is appended as
         * "null".
         */
        @JvmStatic
        fun buildInfoString(capacity: Int, string1: String?, int2: Int, string2: String?, int3: Int): String {
            // capacity is the builder's initial capacity, not part of the text
            return StringBuilder(capacity).append(string1).append(int2).append(string2).append(int3).toString()
        }

        @JvmStatic
        fun concatTexts(string1: String?, text1: TextData?, string2: String?, text2: TextData?, string3: String?): String {
            // Kotlin's nullable string plus calls toString on each TextData and writes null parts
            // as "null".
            return string1+text1+string2+text2+string3
        }

        @JvmStatic
        fun appendSpacing(builder: StringBuilder, spacing: SpacingConfiguration?, label: String?): String {
            // Mutates the caller's builder and returns its whole contents, not just the appended
            // part.
            return builder.append(spacing).append(label).toString()
        }

        @JvmStatic
        fun newStringBuffer(string: String?): StringBuffer {
            // A null string appends the text "null", so the buffer is never empty.
            return StringBuffer().append(string)
        }

        @JvmStatic
        fun toNoClassDef(noClass: ClassNotFoundException?): Throwable {
            // initCause returns the same new error, so the error is returned with the
            // ClassNotFoundException as its cause, not thrown.
            return NoClassDefFoundError().initCause(noClass)
        }

        @JvmStatic
        fun reportException(throwable: Throwable?, trackingMessage: String?) {
            // Always wraps the throwable in a new Exception, even one that is already an
            // Exception; a null throwable gives an Exception with no cause.
            ExceptionTracker.reportException(Exception(throwable), trackingMessage)
        }

        @JvmStatic
        fun getButtonDimension(button: ZUKButton, id: Int): Int {
            // Same truncating offset lookup as getResourceDimension, but through the button's
            // context and returned as a non-null Int.
            return button.context.resources.getDimensionPixelOffset(id)
        }

        @JvmStatic
        fun getDimensionFromView(v: View, label: String?, id: Int): Int {
            // label is unused; identical to getSnippetDimension.
            return getDimenPixels(id, v.context)
        }

        @JvmStatic
        fun logJumboEvent(
            event: CustomEventMetric.TrackingEvent,
            index1: Int,
            value1: String?,
            index2: Int,
            value2: String?
        ) {
            // The caller's event builder is mutated by both setValue calls before it is built and
            // logged.
            event.setValue(index1, value1)
            event.setValue(index2, value2)
            JumboLogger.log(event.build())
        }

        @JvmStatic
        fun postEditionState(helper: EditionTSPHelper.Companion, flag: Boolean, liveData: MutableLiveData<Any?>) {
            // postValue delivers on the main thread later, so this may be called from any thread;
            // several quick posts can collapse into the last one.
            liveData.postValue(helper.createLoadingOverlayData(flag))
        }

        @JvmStatic
        fun appendColors(builder: StringBuilder, color1: ColorData?, s1: String?, color2: ColorData?, s2: String?) {
            // Each argument goes through append(Object), so a null ColorData or string is written
            // as "null".
            builder.append(color1)
            builder.append(s1)
            builder.append(color2)
            builder.append(s2)
        }

        @JvmStatic
        fun appendBooleans(builder: StringBuilder, flag1: Boolean?, s1: String?, flag2: Boolean?, s2: String?) {
            // A null flag writes "null"; otherwise "true" or "false".
            builder.append(flag1)
            builder.append(s1)
            builder.append(flag2)
            builder.append(s2)
        }

        @JvmStatic
        fun appendLists(builder: StringBuilder, list1: List<*>?, s1: String?, list2: List<*>?, s2: String?) {
            // Lists are written with their toString, for example "[1, 2]", and null lists as
            // "null".
            builder.append(list1)
            builder.append(s1)
            builder.append(list2)
            builder.append(s2)
        }
    }


}
