/*
 * Groups stateless static helpers reached through the companion object: argument, state, null and
 * index checks that throw with messages from Guava's Strings.lenientFormat, chat error-banner and
 * retry-button builders, accessibility content descriptions, and small parsing and formatting
 * routines. The index checks share badPositionIndexMessage, so single-position and start/end
 * failures read alike. buildErrorStateBanner calls createRetryButton, and both take their colors
 * from ChatColors, so the banner and its button match. Instances carry no state, and each reports
 * the class's canonical name as its event key.
 */
package com.library.zomato.ordering.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatColors
import com.zomato.commons.events.EventKeyProvider
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import unnamed.BuilderAppend
import unnamed.BuilderConcat
import unnamed.StringSizing
import com.google.common.base.Strings
import java.io.File

class CommonUtils3 : EventKeyProvider {

    companion object {

        /**
         * Exposed as a static field to Java callers; it and FLAG_SUPPLIER are separate objects but
         * return the same key from getKey.
         */
        @JvmField
        val EVENT_KEY = CommonUtils3()

        @JvmField
        val FLAG_SUPPLIER = CommonUtils3()

        @JvmStatic
        fun requireNotNullWithMessage(
            value: Any?,
            message: String?
        ) {
            // Throws IllegalStateException rather than NullPointerException, and a null message
            // becomes the text "null" through toString.
            if (value == null) {
                throw IllegalStateException(message.toString())
            }
        }

        @JvmStatic
        fun getIntegrityManager(context: Context): com.google.android.play.core.integrity.IntegrityManager {
            // Prefers the application context so the manager is not tied to a shorter-lived
            // context such as an Activity, and falls back to the given context if
            // applicationContext is null.
            val appContext = context.applicationContext ?: context
            return com.google.android.play.core.integrity.IntegrityManagerFactory.create(appContext)
        }

        @JvmStatic
        fun buildErrorStateBanner(
            hideDescriptionAndShowFrownIcon: Boolean,
            showCtaButton: Boolean,
            titleData: TextData?,
            titleDataForFrownIcon: TextData?
        ): ErrorStateBannerData {
            // Both icons use the banner title color; only the glyph code depends on whether the
            // frown variant is shown.
            val iconData: IconData = if (!hideDescriptionAndShowFrownIcon) {
                IconData(
                    code = "e9b5",
                    color = ChatColors.getErrorBannerTitleColor(),
                )
            } else {
                IconData(
                    code = "e82c",
                    color = ChatColors.getErrorBannerTitleColor(),
                )
            }
            // With the description shown, a retry button is always attached; in the frown variant
            // it appears only when showCtaButton is true, and otherwise the banner has no right
            // button.
            val ctaButtonData: ButtonData? = if (!hideDescriptionAndShowFrownIcon) {
                createRetryButton(ChatSdk.requireApplication().resources.getString(R.string.chat_sdk_retry))
            } else {
                if (showCtaButton) {
                    createRetryButton(ChatSdk.requireApplication().resources.getString(R.string.chat_sdk_retry))
                } else {
                    null
                }
            }
            // The text follows the same flag as the icon, so titleData pairs with the first icon
            // and titleDataForFrownIcon with the second; the key is fixed at 100 for both
            // variants.
            return ErrorStateBannerData(
                key = 100,
                bannerText = if (!hideDescriptionAndShowFrownIcon) titleData else titleDataForFrownIcon,
                leftIconData = iconData,
                rightButtonData = ctaButtonData,
                backgroundColor = ChatColors.getErrorBannerBgColor()
            )
        }

        @JvmStatic
        fun setEmptyContentDescription(view: View) {
            view.contentDescription = ResourceHelper.getString(R.string.accessibility_empty)
        }

        @JvmStatic
        fun findActivity(context: Context?): Activity? {
            if (context == null) return null
            // Activity is checked before ContextWrapper because an Activity is itself a
            // ContextWrapper; the recursion follows baseContext links until it finds an Activity,
            // and returns null when the chain ends at a context that is neither.
            if (context is Activity) return context
            if (context is ContextWrapper) return findActivity(context.baseContext)
            return null
        }

        @JvmStatic
        fun createRetryButton(
            retryText: String?,
        ): ButtonData {
            // Builds an outline, small button whose text and border share the banner title color
            // and whose fill matches the banner background; a null retryText is stored as is.
            return ButtonData().apply {
                type = "outline"
                text = retryText
                color = ChatColors.getErrorBannerTitleColor()
                bgColor = ChatColors.getErrorBannerBgColor()
                borderColor = ChatColors.getErrorBannerTitleColor()
                size = "small"
            }
        }

        @JvmStatic
        fun isFiniteDouble(value: Double): Boolean {
            // Math.getExponent returns Double.MAX_EXPONENT + 1, which is 1024, for NaN and both
            // infinities, so any exponent up to 1023 means a finite value, including zero and
            // subnormals.
            return Math.getExponent(value) <= 1023
        }

        @JvmStatic
        fun setBackContentDescription(view: View) {
            view.contentDescription = ResourceHelper.getString(R.string.accessibility_toolbar_back)
        }

        @JvmStatic
        fun setContentDescriptionText(view: View, description: String?) {
            view.contentDescription = description
        }

        // Reads an unsigned 16-bit little-endian value.
        @JvmStatic
        fun readUnsignedShortLE(offset: Int, bytes: ByteArray): Int {
            // Masking with 0xff undoes sign extension, since Kotlin bytes are signed; bytes 0x34,
            // 0x12 starting at offset give 0x1234, or 4660. offset + 1 must lie inside the array.
            val low = bytes[offset].toInt() and 0xff
            return (bytes[offset + 1].toInt() and 0xff) shl 8 or low
        }

        // Maps a split apk file name to its split name; the base apk maps to an empty name.
        @JvmStatic
        fun getSplitName(file: File): String {
            if (!file.name.endsWith(".apk")) {
                throw IllegalArgumentException("Non-apk found in splits directory.")
            }
            // Strips the extension together with an optional underscore-digits suffix:
            // feature-master_2.apk gives feature-master, which the last branch turns into
            // feature.config.master and then trims to feature.
            val name = file.name.replaceFirst(Regex("(_\\d+)?\\.apk"), "")
            // base-master and base-main map to the empty name. Other base- names swap every base-
            // for config., so base-xxhdpi gives config.xxhdpi.
            if (name != "base-master" && name != "base-main") {
                if (name.startsWith("base-")) {
                    return name.replace("base-", "config.")
                }
                // Every dash becomes .config., so a name with several dashes gets several .config.
                // parts, and only the .config.master and .config.main parts are removed.
                return name.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "")
            }
            return ""
        }

        @JvmStatic
        fun joinWithColon(first: String, second: String?): String {
            val length = first.length
            // A null second is measured as the four characters of "null"; this length only sets
            // the builder's starting capacity.
            val secondLength = second.toString().length
            return BuilderConcat.appendAndBuild(StringBuilder(length + 1 + secondLength), first, ":", second)
        }

        @JvmStatic
        fun checkValidPriority(priority: Int) {
            // Accepts exactly the four values that priorityToString can name, 100, 102, 104 and
            // 105; the message is formatted with the priority only on failure.
            val isValid = priority == 100 || priority == 102 || priority == 104 || priority == 105
            com.google.android.gms.common.internal.Preconditions.checkArgument(
                isValid,
                "priority %d must be a Priority.PRIORITY_* constant",
                priority
            )
        }

        @JvmStatic
        fun priorityToString(priority: Int): String {
            // Any other value throws IllegalArgumentException with no message, so calling
            // checkValidPriority first gives a descriptive error instead.
            return when (priority) {
                100 -> "HIGH_ACCURACY"
                102 -> "BALANCED_POWER_ACCURACY"
                104 -> "LOW_POWER"
                105 -> "PASSIVE"
                else -> throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun joinThreeWithColon(first: String, second: String?, third: String?): String {
            val length = first.length
            val secondLength = second.toString().length
            val thirdLength = third.toString().length
            // The capacity is derived from the three lengths plus 2 for the colons, with null
            // second or third counted as the four characters of "null".
            val builder = StringBuilder(StringSizing.addLengths(length, 2, secondLength, thirdLength))
            BuilderAppend.appendAll(builder, first, ":", second, ":")
            return builder.append(third).toString()
        }

        @JvmStatic
        fun checkBarcodeFormat(format: Int) {
            // Valid formats are 1 through 14. Zero, negatives and values from 15 upward are
            // rejected; for example, 15 gives "15 is not a valid enum BarcodeFormat".
            if (format <= 0 || format > 14) {
                throw IllegalArgumentException(
                    StringBuilder(45).append(format).append(" is not a valid enum BarcodeFormat").toString()
                )
            }
        }

        @JvmStatic
        fun copyNonEmptyKeys(target: HashMap<String, Any?>?, source: Map<String, *>?) {
            // A null source is a no-op. A null target copies nothing but still walks every key.
            if (source != null) {
                val keys = source.keys
                for (key in keys) {
                    // Empty keys are skipped. Existing target entries are overwritten, and null
                    // values are copied as null.
                    if (key.isNotEmpty() && target != null) {
                        target[key] = source[key]
                    }
                }
            }
        }

        /**
         * Builds only the failure text; callers invoke it after finding that an index falls
         * outside 0..size.
         */
        @JvmStatic
        fun badPositionIndexMessage(index: Int, size: Int, description: String?): String {
            // A negative index is reported before size is checked, so index -1 with size -5 still
            // gives the negative-index message.
            if (index < 0) {
                return Strings.lenientFormat("%s (%s) must not be negative", description, index)
            }
            // A negative size throws here instead of returning a message.
            if (size < 0) {
                throw IllegalArgumentException(StringSizing.sizedConcat(26, "negative size: ", size))
            }
            // For example, index 5, size 3 and description "index" give "index (5) must not be
            // greater than size (3)".
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size)
        }

        /**
         * The checkArgument overloads differ only in the order and types of their parameters. Each
         * builds its message only once the expression is false; lenientFormat fills %s
         * placeholders in order and appends any extra arguments in square brackets.
         */
        @JvmStatic
        fun checkArgument(first: Int, second: Int, template: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(Strings.lenientFormat(template, first, second))
            }
        }

        @JvmStatic
        fun checkArgument(value: Int, template: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(Strings.lenientFormat(template, value))
            }
        }

        @JvmStatic
        fun checkArgument(value: Long, template: String?, expression: Boolean, extra: Any?) {
            if (!expression) {
                throw IllegalArgumentException(Strings.lenientFormat(template, value, extra))
            }
        }

        @JvmStatic
        fun checkArgument(template: String?, value: Long, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(Strings.lenientFormat(template, value))
            }
        }

        @JvmStatic
        fun checkArgument(template: String?, arg: Any?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(Strings.lenientFormat(template, arg))
            }
        }

        /**
         * Unlike requireArgument, this turns a null message into the text "null".
         */
        @JvmStatic
        fun checkArgument(message: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, template: String?, first: Any?, second: Any?) {
            if (!expression) {
                throw IllegalArgumentException(Strings.lenientFormat(template, first, second))
            }
        }

        @JvmStatic
        fun requireArgument(message: String?, expression: Boolean) {
            if (!expression) {
                // Passes the message unchanged, so a null message gives an exception with no
                // message.
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun requireArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // A valid element index satisfies 0 <= index < size. A negative size is reported only
            // when index is nonnegative, and index 3 with size 3 gives "index (3) must be less
            // than size (3)".
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    val sizeMessage = StringSizing.sizedConcat(26, "negative size: ", size)
                    throw IllegalArgumentException(sizeMessage)
                }
                message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = Strings.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkIndexBounds(index: Int, size: Int) {
            // Checks the same range as checkElementIndex but throws with no message.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException()
            }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, errorMessage: Any?) {
            if (reference == null) {
                throw NullPointerException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkNotNull(template: String?, reference: Any?, arg: Any?) {
            if (reference == null) {
                throw NullPointerException(Strings.lenientFormat(template, arg))
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // A position may equal size, so index 3 passes for size 3, while checkElementIndex
            // would reject it.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndexMessage(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                // Reports a single cause: a bad start first, then a bad end, and the reversed
                // order only when both lie within 0..size. Start 2, end 1 and size 5 give "end
                // index (1) must not be less than start index (2)".
                val message = if (start >= 0 && start <= size) {
                    if (end >= 0 && end <= size) {
                        Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                    } else {
                        badPositionIndexMessage(end, size, "end index")
                    }
                } else {
                    badPositionIndexMessage(start, size, "start index")
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        /**
         * The checkState overloads mirror checkArgument but throw IllegalStateException.
         */
        @JvmStatic
        fun checkState(value: Int, template: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(Strings.lenientFormat(template, value))
            }
        }

        @JvmStatic
        fun checkState(template: String?, value: Long, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(Strings.lenientFormat(template, value))
            }
        }

        @JvmStatic
        fun checkState(template: String?, arg: Any?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(Strings.lenientFormat(template, arg))
            }
        }

        @JvmStatic
        fun checkState(message: String?, expression: Boolean) {
            if (!expression) {
                // A null message is passed through unchanged, whereas requireState turns it into
                // "null".
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean) {
            if (!expression) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun requireState(message: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(message.toString())
            }
        }

        @JvmStatic
        fun requireState(expression: Boolean) {
            if (!expression) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun checkStateNotNull(reference: Any?) {
            if (reference == null) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun isStatusInGroup(status: Int): Boolean {
            return status == 2 || status == 7 || status == 3
        }

        // Whether a status of `incoming` may replace the `current` one.
        @JvmStatic
        fun canReplaceStatus(current: Int, incoming: Int): Boolean {
            // Taken in order, the rules let 5 yield to any other status, 6 to any except 5 and 6,
            // 4 to any other, 3 only to 2, 7, 1 or 8, and 2 only to 1 or 8. Any other current
            // status, such as 1, 7 or 8, is never replaced. So canReplaceStatus(3, 2) is true and
            // canReplaceStatus(2, 3) is false.
            if (current == 5 && incoming != 5) {
                return true
            }
            if (current == 6 && incoming != 6 && incoming != 5) {
                return true
            }
            if (current == 4 && incoming != 4) {
                return true
            }
            if (current == 3 && (incoming == 2 || incoming == 7 || incoming == 1 || incoming == 8)) {
                return true
            }
            return current == 2 && (incoming == 1 || incoming == 8)
        }
    }

    override fun getKey(): String {
        return CommonUtils3::class.java.canonicalName
    }

}
