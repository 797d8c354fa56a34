/*
 * Connects the chat SDK's session-manager and event-type contracts to app state. User identity,
 * settings stored in SharedPrefs, Gson and token fetching come from SharedPrefs, ChatSdkUtils,
 * ChatSdk and UnifiedChatHelper, and enum-parse failures and reported errors go to CrashReporter.
 * The companion holds stateless helpers plus one mutable cache, putIBinderMethod, which putBinder
 * fills on its first use on older SDK levels. Every companion helper that returns Constraints
 * builds it through createConstraints, which rejects negative minimums and any max below its min,
 * so offsets and clamps must already produce valid bounds. The text-unit helpers pack a unit type
 * into the high 32 bits and float bits into the low 32, and isUnspecifiedUnit reads those high
 * bits back.
 */
package com.library.zomato.ordering.utils

import androidx.lifecycle.viewModelScope
import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getSelectedText as selectedTextOf
import androidx.compose.ui.text.input.getTextAfterSelection as textAfterSelectionOf
import androidx.compose.ui.text.input.getTextBeforeSelection as textBeforeSelectionOf
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util
import com.application.zomato.app.chat.ChatSdkInitImpl
import com.application.zomato.network.NetworkConstants
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.QdCartActionData
import com.calvizo.calvizoCommonsKit.utils.CartActionType
import com.google.android.gms.internal.auth.zzee
import com.google.gson.Gson
import com.library.zomato.chat.UnifiedChatHelper
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.chatsdk.chatcorekit.init.ChatSdkFetchTokenData
import com.zomato.chatsdk.chatcorekit.init.ChatSdkSessionManager
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.events.EventType
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class ChatSdkBridge : EventType, ChatSdkSessionManager {
    override fun initialize() {
        ChatSdk.application
        // The cast throws ClassCastException when the registered chat provider is not a
        // ChatSdkInitImpl; the same cast recurs in many of the hooks below.
        val provider = ChatSdk.getChatProvider() as ChatSdkInitImpl
        val dispatcher = provider.dispatcher
    }

    override fun updateToken(formToken: String) {
        ChatSdk.application
        ChatSdk.getChatProvider()
    }

    override fun registerUser(token: String, mobileNumber: String, mqttClientId: String) {
        ChatSdk.application
        val provider = ChatSdk.getChatProvider()
        try {
            // The enum constants are looked up by name from mobileNumber and mqttClientId; valueOf
            // throws IllegalArgumentException when a string matches no constant, which is caught
            // and logged, so a bad name skips logUiEvent instead of propagating.
            val uiType = UI_TYPE.valueOf(mobileNumber)
            val uiEvent = UI_EVENT_TYPE.valueOf(mqttClientId)
            CrashReporter.logUiEvent(uiEvent, uiType, token)
        } catch (e: IllegalArgumentException) {
            CrashReporter.logException(e)
        }
    }

    /**
     * Reads the int stored under "chat_sdk_client_id", passing -1 as the default.
     */
    override fun getErrorCode(): Int {
        return SharedPrefs.getInt("chat_sdk_client_id", -1)
    }

    override fun connectMqtt() {
        ChatSdk.application
        val mqttClientId = (ChatSdk.getChatProvider() as ChatSdkInitImpl).dispatcher
        if (SharedPrefs.getBoolean("chat_config_enabled", false)) {
            (ChatSdk.getChatProvider() as ChatSdkInitImpl).dispatcher
        }
    }

    override fun subscribeTopics() {
        ChatSdk.application
        (ChatSdk.getChatProvider() as ChatSdkInitImpl).dispatcher
    }

    override fun startSession() {
        ChatSdk.application
        (ChatSdk.getChatProvider() as ChatSdkInitImpl).dispatcher
    }

    override fun getAppVersion() {
        ChatSdk.application
        ChatSdk.getChatProvider()
    }

    override fun getContext(): Application {
        ChatSdk.application
        return ChatSdk.requireApplicationInstance()
    }

    /**
     * The key is the fully qualified class name, so DEFAULT_INSTANCE, ALTERNATE and any other
     * instance all report the same key.
     */
    override fun getKey(): String {
        return ChatSdkBridge::class.java.canonicalName
    }

    override fun getUserId(): String {
        return ChatSdkUtils.getUserId()
    }

    /**
     * "Customer" is the default passed in when no name is stored under "chat_sdk_user_name".
     */
    override fun getUserName(): String {
        return SharedPrefs.getString("chat_sdk_user_name", "Customer")
    }

    override fun getGson(): Gson {
        ChatSdk.application
        // The Lazy builds its value on first access and hands back that same Gson on later calls.
        return ChatSdk.gsonLazy.value
    }

    override fun handleError(e: Throwable) {
        ChatSdk.application
        ChatSdk.getChatProvider()
        // The throwable is only logged, not rethrown, so callers continue after reporting.
        CrashReporter.logException(e)
    }

    override fun refreshSession() {
        ChatSdk.application
        (ChatSdk.getChatProvider() as ChatSdkInitImpl).dispatcher
    }

    override fun clearSession() {
        ChatSdk.application
        (ChatSdk.getChatProvider() as ChatSdkInitImpl).dispatcher
    }

    override suspend fun fetchToken(): ChatSdkFetchTokenData {
        ChatSdk.application
        ChatSdk.getChatProvider()
        // Suspends until UnifiedChatHelper returns the token data; nothing is caught here, so its
        // exceptions reach the caller.
        return UnifiedChatHelper.fetchAccessTokenHelper()
    }

    override fun getAuthToken(): String {
        ChatSdk.application
        (ChatSdk.getChatProvider() as ChatSdkInitImpl).dispatcher
        // The staging-server pref is returned only while "chat_config_enabled" is true, the same
        // flag connectMqtt checks; otherwise the result is an empty string.
        return if (SharedPrefs.getBoolean("chat_config_enabled", false)) {
            SharedPrefs.getString("chat_staging_server", "aa101")
        } else ""
    }

    override fun disconnect() {
    }

    override fun reconnect() {
        ChatSdk.application
        (ChatSdk.getChatProvider() as ChatSdkInitImpl).dispatcher
    }

    override fun getRetryCount(): Int {
        ChatSdk.application
        (ChatSdk.getChatProvider() as ChatSdkInitImpl).dispatcher
        // The returned count is NetworkConstants.apiVersion, not any value tracked by this class.
        return NetworkConstants.apiVersion
    }

    override fun syncData() {
        ChatSdk.application
        (ChatSdk.getChatProvider() as ChatSdkInitImpl).dispatcher
    }

    companion object {
        // Cached reflective Bundle.putIBinder for SDK levels without Bundle.putBinder.
        @JvmField
        var putIBinderMethod: Method? = null

        /**
         * DEFAULT_INSTANCE and ALTERNATE are two distinct objects with no shared state of their own.
         */
        @JvmField
        val DEFAULT_INSTANCE = ChatSdkBridge()

        @JvmField
        val ALTERNATE = ChatSdkBridge()

        /**
         * Worked example: 1.5f has bits 0x3FC00000, so the result is 0x1_3FC0_0000;
         * isUnspecifiedUnit of that is false because bit 32 lies inside its mask.
         */
        @JvmStatic
        fun spFromFloat(value: Float): Long {
            return packTextUnit(4294967296L, value)
        }

        /**
         * The Int becomes a Float before packing, so magnitudes above 2^24 can lose precision.
         */
        @JvmStatic
        fun spFromInt(value: Int): Long {
            return packTextUnit(4294967296L, value.toFloat())
        }

        /**
         * Java-callable wrapper around the Compose TextFieldValue extension imported under an
         * alias; getTextBeforeSelection and getSelectedText follow the same pattern.
         */
        @JvmStatic
        fun getTextAfterSelection(value: TextFieldValue, maxChars: Int): AnnotatedString {
            return value.textAfterSelectionOf(maxChars)
        }

        @JvmStatic
        fun getTextBeforeSelection(value: TextFieldValue, maxChars: Int): AnnotatedString {
            return value.textBeforeSelectionOf(maxChars)
        }

        @JvmStatic
        fun getViewModelScope(viewModel: androidx.lifecycle.ViewModel): kotlinx.coroutines.CoroutineScope {
            // The view model's own scope (androidx.lifecycle viewModelScope): one per view model,
            // cancelled when the view model is cleared.
            return viewModel.viewModelScope
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            // True only for content URIs whose authority is exactly "media"; null short-circuits
            // to false before scheme or authority is read.
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        // True when the unit-type bits of the packed value are zero.
        @JvmStatic
        fun isUnspecifiedUnit(packed: Long): Boolean {
            // The mask covers bits 32 to 39, so any value packed by the spFrom helpers (bit 32
            // set) is reported as specified.
            return (packed and 0xff00000000L) == 0L
        }

        @JvmStatic
        fun multiplyAlpha(color: Long, alpha: Float): Long {
            // NaN, or alpha of 1 or more, returns the color unchanged, so this can only lower
            // alpha; otherwise the existing alpha is scaled and RGB is kept, e.g. alpha 0.8 with
            // factor 0.5 becomes 0.4.
            return if (!alpha.isNaN() && alpha < 1.0f) {
                Color(color.toULong()).let { it.copy(alpha = it.alpha * alpha) }.value.toLong()
            } else color
        }

        /**
         * Shifts both bounds on each axis by the offset and clamps them at 0. For example, width
         * 10..100 with horizontal -20 gives 0..80, and with +20 gives 30..120.
         */
        @JvmStatic
        fun offsetConstraints(horizontal: Int, constraints: Constraints, vertical: Int): Constraints {
            var minWidth = constraints.minWidth + horizontal
            if (minWidth < 0) {
                minWidth = 0
            }
            var maxWidth = constraints.maxWidth
            // Leaving Int.MAX_VALUE alone keeps an unbounded max unbounded and stops a positive
            // offset from overflowing it.
            if (maxWidth != Int.MAX_VALUE) {
                maxWidth += horizontal
                if (maxWidth < 0) {
                    maxWidth = 0
                }
            }
            var minHeight = constraints.minHeight + vertical
            if (minHeight < 0) {
                minHeight = 0
            }
            var maxHeight = constraints.maxHeight
            if (maxHeight != Int.MAX_VALUE) {
                maxHeight += vertical
                if (maxHeight < 0) {
                    maxHeight = 0
                }
            }
            return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        // Bit 0 of the mask drops horizontal, bit 1 drops vertical.
        @JvmStatic
        fun offsetConstraintsWithDefaults(horizontal: Int, vertical: Int, mask: Int, constraints: Constraints): Constraints {
            return offsetConstraints(
                if ((mask and 1) != 0) 0 else horizontal,
                constraints,
                if ((mask and 2) != 0) 0 else vertical
            )
        }

        // Packs the unit type (high bits) with the float bits (low 32 bits).
        @JvmStatic
        fun packTextUnit(unitType: Long, value: Float): Long {
            // Masking with 0xffffffff stops a negative float's sign from spreading into the unit
            // bits when toBits() is widened; e.g. -1f becomes 0xBF800000, not 0xFFFFFFFFBF800000.
            return unitType or (value.toBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun putBinder(bundle: Bundle, key: String, binder: IBinder) {
            // From SDK 18 the public Bundle.putBinder is called directly; below that, putIBinder
            // is found and called by reflection.
            if (Util.SDK_INT >= 18) {
                bundle.putBinder(key, binder)
            } else {
                var method = putIBinderMethod
                // The first successful lookup is cached in putIBinderMethod for later calls. A
                // failed lookup logs, returns without storing the binder and leaves the cache
                // null, so the next call tries again.
                if (method == null) {
                    try {
                        val found = Bundle::class.java.getMethod("putIBinder", String::class.java, IBinder::class.java)
                        putIBinderMethod = found
                        found.isAccessible = true
                    } catch (e: NoSuchMethodException) {
                        Log.i("ChatSdkBridge", "Failed to retrieve putIBinder method", e)
                        return
                    }
                    method = putIBinderMethod
                }
                try {
                    // Invocation failures are logged and swallowed, so the caller cannot tell
                    // whether the binder was stored.
                    method!!.invoke(bundle, key, binder)
                } catch (e: InvocationTargetException) {
                    Log.i("ChatSdkBridge", "Failed to invoke putIBinder via reflection", e)
                } catch (e: IllegalAccessException) {
                    Log.i("ChatSdkBridge", "Failed to invoke putIBinder via reflection", e)
                } catch (e: IllegalArgumentException) {
                    Log.i("ChatSdkBridge", "Failed to invoke putIBinder via reflection", e)
                }
            }
        }

        @JvmStatic
        fun buildCartActionData(actionType: CartActionType, data: ActionItemData?): CalvizoGenericActionData {
            // The enum's name becomes the action type string, paired with a QdCartActionData
            // carrying the same enum and the possibly null data.
            return CalvizoGenericActionData(actionType.name, QdCartActionData(actionType, data))
        }

        @JvmStatic
        fun toFile(uri: Uri): File {
            // Any scheme other than "file", including a null scheme, throws
            // IllegalArgumentException, as does a file URI whose path is null.
            if (uri.scheme != "file") {
                throw IllegalArgumentException("Uri lacks 'file' scheme: $uri")
            }
            val path = uri.path ?: throw IllegalArgumentException("Uri path is null: $uri")
            return File(path)
        }

        @JvmStatic
        fun toJavaLocale(locale: androidx.compose.ui.text.intl.Locale): Locale {
            // Conversion goes through the BCP 47 language tag, so only what that tag encodes
            // carries over to the Java Locale.
            return Locale.forLanguageTag(locale.toLanguageTag())
        }

        // Moves or shrinks the target range so that it stays valid after the deleted range is removed.
        @JvmStatic
        fun updateRangeAfterDelete(target: TextRange, deleted: TextRange): TextRange {
            var start = target.min
            var end = target.max
            val deletedStart = deleted.min
            val targetEnd = target.max
            // The ranges overlap when deleted starts before target ends and target starts before
            // deleted ends; touching ranges such as [2,4) and [4,6) do not count.
            if (deletedStart < targetEnd && target.min < deleted.max) {
                // A target wholly inside the deleted range collapses to an empty range at
                // deleted.min, e.g. target [4,6) with deleted [2,8) gives [2,2).
                if (deleted.min <= target.min
                    && target.max <= deleted.max
                ) {
                    start = deleted.min
                    end = start
                } else if (!(target.min <= deleted.min
                            && deleted.max <= target.max)
                ) {
                    val overlapStart = deleted.min
                    // Partial overlap: a target starting inside the deleted range moves its start
                    // to deleted.min and its end left by the deleted length, e.g. [5,10) minus
                    // [3,7) gives [3,6); otherwise it ends inside and is cut at deleted.min, e.g.
                    // [2,6) minus [4,8) gives [2,4).
                    if (start < deleted.max && overlapStart <= start) {
                        start = deleted.min
                        end -= deleted.max - deleted.min
                    } else {
                        end = deleted.min
                    }
                } else {
                    // The deleted range lies inside the target, so only the end shrinks by its
                    // length, e.g. [2,8) minus [4,6) gives [2,6).
                    end -= deleted.max - deleted.min
                }
            } else if (end > deleted.min) {
                start -= deleted.max - deleted.min
                end -= deleted.max - deleted.min
            }
            return TextRange(start, end)
        }

        // Escapes bytes the way C string literals do, using octal for non-printable values.
        @JvmStatic
        fun escapeBytes(bytes: zzee): String {
            // zzd() both presizes the builder and bounds the loop; each zza(index) byte is widened
            // to Int with its sign, so bytes above 127 arrive negative and reach the octal branch.
            val builder = StringBuilder(bytes.zzd())
            for (index in 0 until bytes.zzd()) {
                val code = bytes.zza(index).toInt()
                when (code) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        if (code >= 32 && code <= 126) {
                            builder.append(code.toChar())
                        } else {
                            builder.append('\\')
                            // Three octal digits come from bits 7-6, 5-3 and 2-0, and the
                            // shift-and-mask keeps only those bits even for negative codes, e.g. 0
                            // gives \000 and byte -56 gives \310.
                            builder.append(((code ushr 6 and 3) + 48).toChar())
                            builder.append(((code ushr 3 and 7) + 48).toChar())
                            builder.append(((code and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints {
            // Each require throws IllegalArgumentException naming the offending values; an
            // unbounded max of Int.MAX_VALUE passes these checks.
            require(maxWidth >= minWidth) { "maxWidth($maxWidth) must be >= than minWidth($minWidth)" }
            require(maxHeight >= minHeight) { "maxHeight($maxHeight) must be >= than minHeight($minHeight)" }
            require(minWidth >= 0 && minHeight >= 0) { "minWidth($minWidth) and minHeight($minHeight) must be >= 0" }
            return Constraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        // Bit 1 of the mask leaves maxWidth unbounded, bit 3 leaves maxHeight unbounded.
        @JvmStatic
        fun createConstraintsWithDefaults(maxWidth: Int, maxHeight: Int, mask: Int): Constraints {
            return createConstraints(
                0,
                if ((mask and 2) != 0) Int.MAX_VALUE else maxWidth,
                0,
                if ((mask and 8) != 0) Int.MAX_VALUE else maxHeight
            )
        }

        @JvmStatic
        fun closeQuietly(dataSource: DataSource?) {
            // Null is ignored and an IOException from close is swallowed; any other exception
            // still propagates.
            if (dataSource != null) {
                try {
                    dataSource.close()
                } catch (e: IOException) {
                    // Ignored.
                }
            }
        }

        @JvmStatic
        fun constrainSize(constraints: Constraints, size: IntSize): IntSize {
            // Each dimension is clamped into its axis range, e.g. width 150 against 0..100 gives
            // 100 and height 5 against 10..40 gives 10.
            return IntSize(
                size.width.coerceIn(
                    constraints.minWidth,
                    constraints.maxWidth
                ),
                size.height.coerceIn(
                    constraints.minHeight,
                    constraints.maxHeight
                )
            )
        }

        @JvmStatic
        fun constrainConstraints(constraints: Constraints, other: Constraints): Constraints {
            // Each bound of other is clamped into the matching axis range of constraints, so the
            // result always lies within constraints; an other entirely outside collapses to the
            // nearest edge, e.g. width 150..200 against 0..100 gives 100..100.
            return createConstraints(
                other.minWidth.coerceIn(
                    constraints.minWidth,
                    constraints.maxWidth
                ),
                other.maxWidth.coerceIn(
                    constraints.minWidth,
                    constraints.maxWidth
                ),
                other.minHeight.coerceIn(
                    constraints.minHeight,
                    constraints.maxHeight
                ),
                other.maxHeight.coerceIn(
                    constraints.minHeight,
                    constraints.maxHeight
                )
            )
        }

        @JvmStatic
        fun constrainHeight(height: Int, constraints: Constraints): Int {
            // Single-axis forms of the clamp in constrainSize, for height here and width below.
            return height.coerceIn(constraints.minHeight, constraints.maxHeight)
        }

        @JvmStatic
        fun constrainWidth(width: Int, constraints: Constraints): Int {
            return width.coerceIn(constraints.minWidth, constraints.maxWidth)
        }

        @JvmStatic
        fun getSelectedText(value: TextFieldValue): AnnotatedString {
            return value.selectedTextOf()
        }

        @JvmStatic
        fun spFromDouble(value: Double): Long {
            // The Double is narrowed to Float before packing, so only float precision is kept.
            return packTextUnit(4294967296L, value.toFloat())
        }
    }
}
