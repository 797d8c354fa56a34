// okio's segment directory is internal to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.library.zomato.ordering.utils

import android.content.Context

import com.appsflyer.R
import com.zomato.commons.events.EventKeyProvider

import java.util.concurrent.Executor

import kotlinx.coroutines.asCoroutineDispatcher as toCoroutineDispatcher
import okio.SegmentedByteString

import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption

class AttrsPaymentHelper : EventKeyProvider {

    companion object {

        /**
         * Created when the companion initialises; it is a separate object from secondaryInstance,
         * although both return the same key from getKey.
         */
        @JvmField
        val instance = AttrsPaymentHelper()

        /**
         * When passed to obtainStyledAttributes, each entry's position becomes the index to read
         * from the resulting TypedArray, so reordering these entries shifts every index a reader
         * relies on; framework attributes come first, then the two library ones.
         */
        @JvmField
        val colorAttrs = intArrayOf(
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar,
            R.attr.alpha,
            com.application.zomato.R.attr.lStar
        )

        /**
         * Six entries come from the imported R class and the last comes from the application R
         * class, so index 6 is the system font family attribute.
         */
        @JvmField
        val fontProviderAttrs = intArrayOf(
            R.attr.fontProviderAuthority,
            R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy,
            R.attr.fontProviderFetchTimeout,
            R.attr.fontProviderPackage,
            R.attr.fontProviderQuery,
            com.application.zomato.R.attr.fontProviderSystemFontFamily
        )

        /**
         * Framework attributes occupy indices 0 to 4, and the library versions of the same five
         * attributes occupy indices 5 to 9, in a different order.
         */
        @JvmField
        val fontAttrs = intArrayOf(
            android.R.attr.font,
            android.R.attr.fontWeight,
            android.R.attr.fontStyle,
            android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings,
            R.attr.font,
            R.attr.fontStyle,
            R.attr.fontVariationSettings,
            R.attr.fontWeight,
            R.attr.ttcIndex
        )

        /**
         * Twelve framework gradient attributes; index 0 is startColor and index 11 is endY.
         */
        @JvmField
        val gradientAttrs = intArrayOf(
            android.R.attr.startColor, android.R.attr.endColor,
            android.R.attr.type, android.R.attr.centerX,
            android.R.attr.centerY, android.R.attr.gradientRadius,
            android.R.attr.tileMode, android.R.attr.centerColor,
            android.R.attr.startX, android.R.attr.startY,
            android.R.attr.endX, android.R.attr.endY
        )

        /**
         * Index 0 reads the stop's color and index 1 reads its offset.
         */
        @JvmField
        val stopAttrs = intArrayOf(android.R.attr.color, android.R.attr.offset)

        @JvmField
        val secondaryInstance = AttrsPaymentHelper()

        /**
         * Returns the argument as a nullable Boolean, which on the JVM is the boxed
         * java.lang.Boolean; it never returns null.
         */
        @JvmStatic
        fun boxBoolean(bool: Boolean): Boolean? = bool

        /**
         * Builds the option from whichever linking data the subtype carries; the UPI collect data
         * is checked first, then the wallet data, and a RuntimeException is thrown when both are
         * null. reasonParam, titleForPayment and spaceRemainingParam reach the result only on the
         * wallet path, while the remaining flags and sizes go through unchanged on both paths.
         */
        @JvmStatic
        fun createExpandablePaymentOption(
            subtype: Subtype,
            action: String,
            reasonParam: String? = null,
            titleForPayment: String? = null,
            spaceRemainingParam: String? = null,
            lowBalanceParam: String? = null,
            isEnabledParam: Boolean = false,
            isVpaIconShown: Boolean = false,
            isVpaMoved: Boolean = false,
            allowNetBankingVpaSearch: Boolean = false,
            verticalMarginParam: Int? = null,
            subtitleCustomSizeParam: Float? = null,
            subtitleBold: Boolean = false,
        ): ExpandablePaymentOption {
            // If a subtype carries both kinds of linking data, the wallet data is ignored. The
            // enabled flag is subtype.status != 0, so a status of 0 gives false and any other
            // status, including a negative one, gives true.
            val expandablePaymentOption =
                    subtype.upiCollectLinkingData?.let { upiCollectLinkingData ->
                        ExpandablePaymentOption(
                                subtype.id,
                                upiCollectLinkingData.submitText,
                                upiCollectLinkingData.description,
                                null,
                                subtype.descriptionColor,
                                upiCollectLinkingData.regex,
                                upiCollectLinkingData.descriptionImage,
                                false,
                                upiCollectLinkingData.errorMessage,
                                null,
                                null,
                                action,
                                null,
                                subtype.status != 0,
                                subtype.imageUrl,
                                subtype.displayText,
                                subtype.type,
                                subtype.paymentCategory,
                                false,
                                false,
                                null,
                                upiCollectLinkingData.inputHint,
                                subtype.description,
                                subtype.subtitleColor,
                                subtype.subtitle,
                                subtype.descriptionColor,
                                false,
                                lowBalanceParam,
                                isEnabledParam,
                                isVpaMoved,
                                allowNetBankingVpaSearch,
                                isVpaIconShown,
                                subtitleBold,
                                subtitleCustomSizeParam,
                                verticalMarginParam,
                                null
                        )
                    }
                            ?: subtype.walletLinkingData?.let { walletLinkingData ->
                                ExpandablePaymentOption(
                                        subtype.id,
                                        walletLinkingData.submitText,
                                        walletLinkingData.description,
                                        walletLinkingData.subtitle,
                                        subtype.descriptionColor,
                                        walletLinkingData.regex,
                                        null,
                                        false,
                                        walletLinkingData.errorMesssage,
                                        titleForPayment,
                                        reasonParam,
                                        action,
                                        "0123456789",
                                        subtype.status != 0,
                                        subtype.imageUrl,
                                        subtype.displayText,
                                        subtype.type,
                                        subtype.paymentCategory,
                                        false,
                                        true,
                                        spaceRemainingParam,
                                        walletLinkingData.inputHint,
                                        subtype.description,
                                        subtype.subtitleColor,
                                        subtype.subtitle,
                                        subtype.descriptionColor,
                                        false,
                                        lowBalanceParam,
                                        isEnabledParam,
                                        isVpaMoved,
                                        allowNetBankingVpaSearch,
                                        isVpaIconShown,
                                        subtitleBold,
                                        subtitleCustomSizeParam,
                                        verticalMarginParam,
                                        null
                                )
                            }
                            ?: throw RuntimeException("Linking data should be provided")
            return expandablePaymentOption
        }

        /**
         * The kotlinx function is imported under the alias toCoroutineDispatcher, so this
         * same-named extension delegates to it rather than calling itself recursively.
         */
        @JvmStatic
        fun Executor.asCoroutineDispatcher(): kotlinx.coroutines.CoroutineDispatcher =
                this.toCoroutineDispatcher()

        /**
         * Reads the value of the `android:disabledAlpha` attribute from the theme in the given `context`. If
         * the attribute is not found it returns 0.
         *
         * @param context the [Context] of the calling View.
         * @return The disabled alpha, or 0 if not found.
         */
        @JvmStatic
        fun readDisabledAlpha(context: Context): Float {
            // With a null AttributeSet, the value comes only from the context's theme.
            val array =
                context.obtainStyledAttributes(
                    null,
                    intArrayOf(android.R.attr.disabledAlpha)
                )
            try {
                // Index 0 refers to the single attribute requested above, and 0.0f is the default
                // when the theme does not define it.
                return array.getFloat(0, 0.0f)
            } finally {
                // Recycling happens in finally, so the TypedArray is returned even if getFloat
                // throws.
                array.recycle()
            }
        }

        /**
         * Walks the array's elements in index order.
         */
        @JvmStatic
        fun <T : Any> createArrayIterator(array: Array<T>): Iterator<T> = array.iterator()

        /** Index of the segment that holds byte [pos]. */
        @JvmStatic
        private fun SegmentedByteString.segmentIndexFor(pos: Int): Int {
            val directory = this.directory
            // Shifting the position by one makes a byte that sits exactly at an entry's value fall
            // into the following segment, as the pos 10 trace above shows.
            val pos = pos + 1
            var min = 0
            var max = segments.size - 1

            while (true) {
                // (-min - 1).inv() equals min, so a search without an exact match returns the
                // insertion point.
                if (min > max) return (-min - 1).inv()
                // An unsigned shift keeps the midpoint correct even if min + max overflows Int.
                val mid = (min + max) ushr 1
                val segmentPos = directory[mid]
                when {
                    segmentPos < pos -> min = mid + 1
                    segmentPos > pos -> max = mid - 1
                    else -> return mid
                }
            }
        }

        /**
         * Maps 0 through 6 to n + 1 and every other value, including 7 and all negatives, to 0, so
         * repeated calls starting at 0 cycle through 0 to 7.
         */
        @JvmStatic
        fun incrementOrZero(n: Int): Int {
            return when (n) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                else -> 0
            }
        }
    }

    /**
     * Every instance returns the same key, because it is the class's canonical name; the !! cannot
     * fail for this top-level class.
     */
    override fun getKey(): String {
        return AttrsPaymentHelper::class.java.canonicalName!!
    }
}
