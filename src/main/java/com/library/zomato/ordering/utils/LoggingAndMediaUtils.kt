/*
 * Groups three helpers. The first follows a throwable's cause chain to pick either a short
 * no-network note or the full stack trace. The second builds a Compose padding modifier measured
 * from an alignment line. The third opens the chat SDK media picker with limits taken from
 * ChatSdkConfig.
 */
package com.library.zomato.ordering.utils

import android.text.TextUtils
import android.util.Log
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.paddingFrom
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.unit.Dp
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
            // The search moves inward through the causes, so an UnknownHostException at any depth,
            // for example wrapped inside another exception, marks the whole error as a network
            // error.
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
            // This is skipped when throwable was null. The capacity adds the two spaces each
            // newline gains, the message length (a null msg counts as the 4 characters of "null")
            // and 4; for example, trace "a\nb" becomes 5 characters, plus msg "x" and 4 gives 10.
            val capacity = stackTrace!!.replace("\n", "\n  ").length +
                msg.toString().length + 4
            StringBuilder(capacity)
        }
    }

    /**
     * Both distances stay Dp.Unspecified unless given, which matches paddingFrom's own defaults.
     */
    fun alignmentLinePadding(
        alignmentLine: AlignmentLine,
        before: Dp = Dp.Unspecified,
        after: Dp = Dp.Unspecified
    ): Modifier =
        Modifier.paddingFrom(
            alignmentLine,
            before,
            after
        )

    fun launchMediaChooser(launcher: CameraMediaLauncher, shortVideoResultLauncher: ActivityResultLauncher<Intent>, minImagesOrVideos: Int = 1, maxImagesOrVideos: Int = ChatSdkConfig.imageVideoMaxSelectable, mediaList: ArrayList<String>? = null, allowedType: ChatMediaChooseType = ChatUtils.getAllowedMediaChooseType(), videoMaxDuration: Long = ChatSdkConfig.videoMaxDuration, videoMinDuration: Long = ChatSdkConfig.videoMinDuration, isShortVideo: Boolean = false) {
        // A null mediaList is replaced by a new empty list, so the picker never receives null; the
        // defaults are read from ChatSdkConfig and ChatUtils at each call.
        launcher.launchMediaPicker(shortVideoResultLauncher, minImagesOrVideos, maxImagesOrVideos, mediaList ?: ArrayList(), allowedType, videoMaxDuration, videoMinDuration, isShortVideo)
    }
}
