/*
 * Groups static helpers in a companion so Java callers reach them as plain static members: an
 * animation value factory, packing two ints into one long, writing a short object tag, joining a
 * list with commas, fetching a lifecycle scope, and turning Android permission strings into
 * user-facing text. The two permission helpers match the same set of permission strings and both
 * fall back to an empty string. Both the companion and each instance report the class's canonical
 * name as their event key.
 */
package com.library.zomato.ordering.utils

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.application.zomato.R
import com.zomato.commons.events.EventType
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type4.V3ImageTextSnippetType4Interaction

class AppUtils : EventType, V3ImageTextSnippetType4Interaction {

    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : com.zomato.commons.events.EventType {

        override fun getKey(): String? = AppUtils::class.java.canonicalName

        /**
         * INSTANCE and ALT_INSTANCE are two distinct objects, yet both report the same event key.
         */
        @JvmField
        val INSTANCE = AppUtils()

        @JvmField
        val EMPTY_INTS = intArrayOf()

        @JvmField
        val ALT_INSTANCE = AppUtils()

        @JvmStatic
        fun createAnimatable(initialValue: Float): Animatable<Float, AnimationVector1D> {
            // The third argument is the visibility threshold, so the animation counts as settled
            // once it is within 0.01 of its target.
            return Animatable(initialValue, Float.VectorConverter, 0.01f)
        }

        @JvmStatic
        fun packIntPair(first: Int, second: Int): Long {
            // The mask keeps a negative second from sign-extending into the high half: first = 1,
            // second = -1 gives 0x00000001FFFFFFFF.
            return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
        }

        @JvmStatic
        fun appendObjectTag(
            receiver: Any?,
            builder: StringBuilder,
        ) {
            if (receiver == null) {
                builder.append("null")
            } else {
                // Anonymous classes have an empty simple name, so the fallback takes the text
                // after the last dot of the full name, e.g. "com.x.Foo$1" becomes "Foo$1"; a name
                // with no dot is used whole.
                val simpleName = receiver::class.java.simpleName
                val className = if (simpleName.length > 0) {
                    simpleName
                } else {
                    receiver::class.java.name.let { name ->
                        val lastDot = name.lastIndexOf('.')
                        if (lastDot > 0) name.substring(lastDot + 1) else name
                    }
                }

                // Writes the name, an opening brace and the identity hash in lowercase hex, e.g.
                // "Foo{1b6d3586", and nothing after that.
                builder
                    .append(className)
                    .append('{')
                    .append(Integer.toHexString(System.identityHashCode(receiver)))
            }
        }

        @JvmStatic
        fun joinToString(list: List<*>): String {
            val t = ""
            val sb = StringBuilder()
            sb.append(t)
            var i = 0
            list.forEach {
                // Adds a comma before every element except the first, so an empty list yields an
                // empty string and [a, null, 3] yields "a,null,3".
                if (++i > 1) {
                    sb.append(",")
                }
                // A null element matches the nullable CharSequence branch, and StringBuilder
                // writes it as "null".
                when (it) {
                    is CharSequence? -> sb.append(it)
                    is Char -> sb.append(it)
                    else -> sb.append(it.toString())
                }
            }
            sb.append(t)
            return sb.toString()
        }

        /**
         * Returns the owner's lifecycle-bound coroutine scope, which is cancelled when that owner
         * is destroyed.
         */
        @JvmStatic
        fun getLifecycleScope(lifecycleOwner: androidx.lifecycle.LifecycleOwner): LifecycleCoroutineScope =
            lifecycleOwner.lifecycleScope

        @JvmStatic
        fun getPermissionName ( permission : String ? ) : String {
            // Message text comes from AppCommunicator.communicator; the legacy storage permission
            // and both media permissions share one message, and null or unknown permissions give
            // an empty string.
            return when ( permission ) {
                "android.permission.READ_CONTACTS" -> AppCommunicator.communicator.getReadContactsPermissionMessage()
                "android.permission.RECORD_AUDIO" -> AppCommunicator.communicator.getMicrophonePermissionMessage()
                "android.permission.CAMERA" -> AppCommunicator.communicator.getCameraPermissionMessage()
                "android.permission.GET_ACCOUNTS" -> AppCommunicator.communicator.getContactsPermissionMessage()
                "android.permission.ACCESS_FINE_LOCATION" -> AppCommunicator.communicator.getLocationPermissionMessage()
                "android.permission.CALL_PHONE" -> AppCommunicator.communicator.getPhonePermissionMessage()
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO" -> AppCommunicator.communicator.getStoragePermissionMessage()
                else -> ""
            }
        }

        @JvmStatic
        fun getPermissionTitle ( permission : String ? ) : String {
          // Titles come from string resources and cover the same permissions and grouping as
          // getPermissionName, so a permission added to only one of the two gets an empty string
          // from the other.
          return when ( permission ) {
                "android.permission.READ_CONTACTS" -> ResourceHelper.getString ( R.string.permission_read_contacts_title )
                "android.permission.RECORD_AUDIO" -> ResourceHelper.getString ( R.string.permission_microphone_title )
                "android.permission.CAMERA" -> ResourceHelper.getString ( R.string.permission_camera_title )
                "android.permission.GET_ACCOUNTS" -> ResourceHelper.getString ( R.string.permission_contacts_title )
                "android.permission.ACCESS_FINE_LOCATION" -> ResourceHelper.getString ( R.string.permission_location_title )
                "android.permission.CALL_PHONE" -> ResourceHelper.getString ( R.string.permission_phone_title )
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO" -> ResourceHelper.getString ( R.string.permission_storage_title )
                else -> ""
            }
        }
    }

    /**
     * Clicks are accepted and ignored.
     */
    override fun onClick() {}

    override fun getKey(): String = AppUtils::class.java.canonicalName
}
