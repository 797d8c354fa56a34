/*
 * Collects static helpers behind an event-key class. They load typefaces across API levels, start
 * coroutine blocks directly in the caller's frame, decode Basic auth headers, sniff whether an
 * okio buffer looks like text, save and restore the global PaymentSdkState through a Bundle, and
 * fetch Glide request managers. savePaymentState and restorePaymentState share one set of Bundle
 * keys, so a key renamed in one must be renamed in the other. The file-level suppression lets the
 * coroutine helpers reach kotlinx.coroutines internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.library.zomato.ordering.utils

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zomato.commons.events.EventKey
import com.bumptech.glide.Glide
import com.zomato.zimageloader.ImageRequestManager
import java.io.EOFException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.unboxState
import payments.zomato.commons.PaymentsTracker
import payments.zomato.commons.TokenFetcher
import payments.zomato.commons.model.EnvironmentData
import payments.zomato.paymentkit.common.PaymentSdkState

class UtilityHelpers : EventKey {

    /**
     * Shared by INSTANCE and SECONDARY_INSTANCE, so both map to the same key.
     */
    override fun getKey(): String {
        return UtilityHelpers::class.java.canonicalName
    }

    companion object {
        @JvmField
        val INSTANCE = UtilityHelpers()

        @JvmField
        val SECONDARY_INSTANCE = UtilityHelpers()

        @JvmStatic
        fun createTypeface(context: Context, font: androidx.compose.ui.text.font.ResourceFont): Typeface {
            val typeface: Typeface
            // From API 26 Resources.getFont is used directly; below that ResourcesCompat may
            // return null, and the !! then throws NullPointerException instead of returning a null
            // typeface.
            if (Build.VERSION.SDK_INT >= 26) {
                typeface = context.resources.getFont(font.resId)
            } else {
                typeface = androidx.core.content.res.ResourcesCompat.getFont(context, font.resId)!!
            }
            return typeface
        }

        /**
         * Returns the reusable cancellable continuation claimed from a dispatched continuation,
         * or a new one when none can be reused.
         */
        @JvmStatic
        internal fun <T> getReusableCancellableContinuation(continuation: Continuation<T>): kotlinx.coroutines.CancellableContinuationImpl<T> {
            // A continuation that is not dispatched has nothing to reuse, so a fresh cancellable
            // wrapper is created around it.
            if (continuation !is kotlinx.coroutines.internal.DispatchedContinuation<*>) {
                return kotlinx.coroutines.CancellableContinuationImpl(continuation, 1)
            }
            @Suppress("UNCHECKED_CAST")
            val cancellable = (continuation as kotlinx.coroutines.internal.DispatchedContinuation<T>).claimReusableCancellableContinuation()
            // Reuse needs both a successful claim and a successful state reset; otherwise a new
            // wrapper is built with a different resume mode than the non-dispatched branch.
            if (cancellable != null && cancellable.resetStateReusable()) return cancellable
            return kotlinx.coroutines.CancellableContinuationImpl(continuation, 2)
        }

        /**
         * Decodes a Basic authorization header into the user id and password.
         */
        @JvmStatic
        fun parseBasicAuth(header: String): Array<String> {
            // Drops the five characters of "Basic" and surrounding spaces, then decodes the rest;
            // invalid Base64 makes Base64.decode throw IllegalArgumentException.
            val base64Token = header.substring("Basic".length).trim()
            val asciiDecoded = base64Token.toByteArray(Charsets.UTF_8)
            val decodedString = String(Base64.decode(asciiDecoded, Base64.DEFAULT), Charsets.UTF_8)
            // The limit of 2 keeps later colons in the password, so "user:pa:ss" gives ["user",
            // "pa:ss"]; text without a colon gives a one-element array.
            return decodedString.split(":".toRegex(), 2).toTypedArray()
        }

        /**
         * Checks up to 16 code points of the first 64 bytes for control characters other than whitespace.
         */
        @JvmStatic
        fun okio.Buffer.isProbablyUtf8(): Boolean {
            try {
                val prefix = okio.Buffer()
                // copyTo leaves the receiver buffer unread, so calling this check consumes
                // nothing.
                val byteCount = size.coerceAtMost(64L)
                copyTo(prefix, 0L, byteCount)
                // A buffer shorter than 16 code points ends the loop early and passes, so an empty
                // buffer returns true; tab and newline are control characters but count as
                // whitespace and are accepted.
                for (i in 0 until 16) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (_: EOFException) {
                return false // Truncated UTF-8 sequence.
            }
        }

        @JvmStatic
        fun restorePaymentState(context: Context, savedInstanceState: Bundle?) {
            // Only the case of no global token fetcher and no saved bundle throws; a set fetcher
            // with a null bundle does nothing, and a non-null bundle always reinitializes from it.
            if (PaymentSdkState.globalAccessTokenFetcher == null && savedInstanceState == null) {
                throw RuntimeException("Global variables are uninitialized and saveStateInstance is null")
            } else if (savedInstanceState != null) {
                // Values read with as? may be absent and become null, while the plain as String
                // and as TokenFetcher casts throw when their key is missing.
                val environmentData = savedInstanceState.getSerializable("environment_data") as? EnvironmentData
                val countryId = savedInstanceState.getSerializable("country_id") as String
                val companyId = savedInstanceState.getSerializable("company_id") as String
                val accessToken = savedInstanceState.getSerializable("access_token") as String
                val serviceType = savedInstanceState.getSerializable("service_type") as String
                val paymentTrackerImpl = savedInstanceState.getSerializable("tracker_impl") as? PaymentsTracker
                val tokenFetcherImpl = savedInstanceState.getSerializable("token_fetcher_impl") as TokenFetcher
                val safetyNetApiKey = savedInstanceState.getSerializable("safety_net_api_key") as? String
                // Arguments are positional, so their order must match the parameter order of
                // PaymentSdkState.initialize.
                PaymentSdkState.initialize(
                    tokenFetcherImpl,
                    countryId,
                    accessToken,
                    serviceType,
                    paymentTrackerImpl,
                    environmentData,
                    safetyNetApiKey,
                    context,
                    companyId
                )
            }
        }

        @JvmStatic
        fun savePaymentState(outState: Bundle) {
            // Writes the keys that restorePaymentState reads back; the tracker, fetcher and
            // environment data must be Serializable to be stored.
            outState.run {
                putString("country_id", PaymentSdkState.countryId)
                putString("company_id", PaymentSdkState.globalCompanyId)
                putString("access_token", PaymentSdkState.globalAccessToken)
                putString("service_type", PaymentSdkState.serviceType)
                putSerializable("tracker_impl", PaymentSdkState.paymentsTracker)
                putSerializable("token_fetcher_impl", PaymentSdkState.globalAccessTokenFetcher)
                putSerializable("environment_data", PaymentSdkState.environmentData)
                putString("safety_net_api_key", PaymentSdkState.source)
            }
        }

        /**
         * Runs the coroutine block directly in the caller's frame and resumes [completion]
         * unless the block suspended.
         */
        @JvmStatic
        fun <T> startCoroutineCatching(block: suspend () -> T, completion: Continuation<T>) {
            // Calling the suspend lambda as a one-argument function with completion as its
            // continuation runs the body at once until it first suspends or returns.
            val value = try {
                @Suppress("UNCHECKED_CAST")
                (block as Function1<Continuation<T>, Any?>).invoke(completion)
            } catch (e: Throwable) {
                // A synchronous throw is delivered as a failure result, and the early return stops
                // a second resume.
                completion.resumeWith(Result.failure(e))
                return
            }
            // When the block suspended, it resumes completion itself later, so resuming here would
            // resume twice.
            if (value !== COROUTINE_SUSPENDED) {
                @Suppress("UNCHECKED_CAST")
                completion.resumeWith(Result.success(value as T))
            }
        }

        /**
         * Runs the coroutine block with a receiver directly in the caller's frame and resumes [completion]
         * unless the block suspended.
         */
        @JvmStatic
        fun <R, T> startCoroutineWithReceiverCatching(
            block: suspend R.() -> T,
            receiver: R,
            completion: Continuation<T>
        ) {
            // Same flow as startCoroutineCatching, with the receiver passed as the first argument
            // of the lambda.
            val value = try {
                @Suppress("UNCHECKED_CAST")
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, completion)
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                return
            }
            if (value !== COROUTINE_SUSPENDED) {
                @Suppress("UNCHECKED_CAST")
                completion.resumeWith(Result.success(value as T))
            }
        }

        /**
         * Runs the block undispatched and returns its completed state, or the suspension marker
         * when the block suspended or children are still running.
         */
        @JvmStatic
        internal fun <T> runUndispatchedResult(
            completion: kotlinx.coroutines.internal.ScopeCoroutine<T>,
            receiver: kotlinx.coroutines.internal.ScopeCoroutine<T>,
            block: suspend kotlinx.coroutines.internal.ScopeCoroutine<T>.() -> T
        ): Any? {
            val result = try {
                @Suppress("UNCHECKED_CAST")
                (block as Function2<kotlinx.coroutines.internal.ScopeCoroutine<T>, Continuation<T>, Any?>).invoke(receiver, completion)
            } catch (e: Throwable) {
                // Wrapping the throwable lets a failure go through the same completion step as a
                // normal value.
                kotlinx.coroutines.CompletedExceptionally(e)
            }
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val state = completion.makeCompletingOnce(result)
            // makeCompletingOnce may also report that completion cannot finish yet, which is returned as
            // suspension.
            if (state === kotlinx.coroutines.COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
            // A failed completion is rethrown straight to the caller instead of being returned as
            // a value.
            if (state is kotlinx.coroutines.CompletedExceptionally) {
                throw state.cause
            }
            // unboxState strips the internal wrapper used for incomplete states, giving the plain
            // result value.
            return state.unboxState()
        }

        /**
         * Glide ties the returned manager to the lifecycle of the given context, such as an
         * activity, or to the application when none applies.
         */
        @JvmStatic
        fun getImageLoader(context: Context): ImageRequestManager {
            // The as cast throws ClassCastException when the returned manager is not an
            // ImageRequestManager.
            val requestManager = Glide.with(context) as ImageRequestManager

            return requestManager
        }

        /**
         * Picks the request manager of the fragment that holds the view, falling back to its activity
         * or the application context (Glide's own lookup for a view).
         */
        @JvmStatic
        fun getImageLoaderForView(view: View): ImageRequestManager {
            return Glide.with(view) as ImageRequestManager
        }
    }
}
