package com.library.zomato.ordering.utils

import android.text.TextUtils
import android.util.Log
import androidx.compose.ui.platform.InspectableValueKt
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.commons.events.EventType
import com.zomato.chatsdk.utils.media.CameraMediaLauncher
import java.net.UnknownHostException
import java.util.ArrayList

object LoggingAndMediaUtils : EventType {

    override fun getKey() = LoggingAndMediaUtils::class.java.canonicalName

    /**
     * Computes the stack trace text of the given throwable and the capacity for an indented message;
     * nothing is logged.
     */
    fun logError(msg: String?, throwable: Throwable?) {

        var stackTrace: String? = null
        if (throwable != null) {
            // Check if there is a network issue
            var isNetworkError = false
            var t: Throwable? = throwable
            // Walks the whole cause chain, so an UnknownHostException wrapped at any depth counts
            // as a network error.
            while (t != null) {
                if (t is UnknownHostException) {
                    isNetworkError = true
                    break
                }
                t = t.cause
            }
            // If so, use a short message instead of the stack trace
            stackTrace =
                if (isNetworkError) "UnknownHostException (no network)" else Log.getStackTraceString(
                    throwable).trim { it <= ' ' }
                    .replace("\t", "    ")
        }

        if (!TextUtils.isEmpty(stackTrace)) {
            // Each continuation line of the trace gets a two-space indent. A null msg prints as
            // "null", so it counts as length 4 and adds 8.
            val capacity = amazonpay.silentpay.a.j(
                stackTrace!!.replace("\n", "\n  "),
                msg.toString().length + 4
            )
            StringBuilder(capacity)
        }
    }

    fun alignmentLinePadding(
        alignmentLine: androidx.compose.ui.layout.h,
        before: Float = androidx.compose.ui.unit.d.c,
        after: Float = androidx.compose.ui.unit.d.c
    ): androidx.compose.ui.d =
        androidx.compose.foundation.layout.a(
            alignmentLine,
            before,
            after,
            InspectableValueKt.a,
            null
        )

    /**
     * Defaults are read from ChatSdkConfig and ChatUtils on every call, so config changes apply to
     * later launches.
     */
    fun launchMediaChooser(launcher: CameraMediaLauncher, shortVideoResultLauncher: androidx.activity.result.b<*>, minImagesOrVideos: Int = 1, maxImagesOrVideos: Int = ChatSdkConfig.imageVideoMaxSelectable, mediaList: ArrayList<*>? = null, allowedType: ChatMediaChooseType = ChatUtils.getAllowedMediaChooseType(ChatUtils.INSTANCE), videoMaxDuration: Long = ChatSdkConfig.maxVideoDuration, videoMinDuration: Long = ChatSdkConfig.minVideoDuration, isShortVideo: Boolean = false) {
        launcher.launchMediaPicker(shortVideoResultLauncher, minImagesOrVideos, maxImagesOrVideos, mediaList, allowedType, videoMaxDuration, videoMinDuration, isShortVideo)
    }
}
