/*
 * Holds static helpers, exposed to Java through the companion object. They build SharedPrefs keys
 * for blocker IDs and read a stored blocker state, fade a view's visibility change, wrap and
 * rethrow Result failures, and show a toast only while a camera activity is alive. The file-level
 * suppression lets throwIfFailure refer to Result.Failure, which Kotlin marks internal. The class
 * is an EventType keyed by its canonical name, and INSTANCE and DEFAULT are two separate
 * instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.library.zomato.ordering.utils

import android.text.SpannableStringBuilder
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.commons.events.EventType
import com.zomato.commons.helpers.SharedPrefs

class GeneralUtils : EventType {

    override fun getKey(): String? = GeneralUtils::class.java.canonicalName

    companion object {
        @JvmField
        val INSTANCE = GeneralUtils()

        @JvmField
        val DEFAULT = GeneralUtils()

        @JvmField
        var mainThread: Thread? = null

        @JvmStatic
        fun <T> toFailure(exception: Throwable): Result<T> = Result.failure(exception)

        @JvmStatic
        fun setVisibilityWithFade(targetView: View, targetVisibility: Int) {
            // The delayed transition starts on the parent before the visibility changes, so the
            // change animates as a 400 ms fade limited to targetView. The cast throws if the
            // parent is null or is not a ViewGroup.
            val TRANSITION_DURATION: Long = 400
            val fade: Transition = Fade()
            fade.duration = TRANSITION_DURATION
            fade.addTarget(targetView)
            TransitionManager.beginDelayedTransition(targetView.parent as ViewGroup, fade)
            targetView.visibility = targetVisibility
        }

        @JvmStatic
        fun getBlockerMaxRepeatCount(blockerId: String?): String {
            // A null or empty ID gives an empty key. Otherwise "42" becomes
            // "blocker_id_max_repeat_count_42".
            if (blockerId.isNullOrEmpty()) return ""
            val blockerIdKeyPrefix = "blocker_id_max_repeat_count_"
            return blockerIdKeyPrefix.plus(blockerId).orEmpty()
        }

        @JvmStatic
        fun getBlockerState(blockerId: String?): String {
            if (blockerId.isNullOrEmpty()) return ""
            val KEY_BLOCKER_STATE_FOR_ID = "blocker_state_for_id_"
            return KEY_BLOCKER_STATE_FOR_ID.plus(blockerId).orEmpty()
        }

        @JvmStatic
        fun getBlockerStateAsInt(blockerId: String?): Int {
            // getBlockerState returns a key, not a state. An empty key (from a null or empty ID)
            // returns 0 without reading SharedPrefs, and a missing entry also reads 0.
            val key = getBlockerState(blockerId = blockerId)
            return key.takeIf { it.isNotEmpty() }?.let {
                SharedPrefs.getInt(it, 0)
            } ?: 0
        }

        @JvmStatic
        fun SpannableStringBuilder.isEmptySpannableAndEqual(spanStart: Int, spanEnd: Int): Boolean {
            // True only for empty text with a zero-length range, for example start 3 and end 3.
            return this.toString().isEmpty() && spanStart == spanEnd
        }

        @JvmStatic
        fun showToastIfActive(activity: CameraActivity, message: String?) {
            // Once the activity is finishing or destroyed, the message is dropped.
            if (!activity.isFinishing && !activity.isDestroyed) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun Any?.throwIfFailure() {
            // Throws the wrapped exception only when the receiver is itself a Result.Failure
            // instance. Any other value returns normally.
            if (this is Result.Failure) throw exception
        }
    }
}
