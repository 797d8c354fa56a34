/*
 * Supplies search matcher configurations, parses a comma-separated layout spacing string, and
 * appends coloured clickable text to a ZTextView. Each call builds its matcher lists anew, with
 * matcher names lowercased under the default locale. The three helpers share no state.
 * appendClickableText also changes the text view's movement method and highlight colour, and these
 * settings stay on the view after the call.
 */
package com.library.zomato.ordering.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import com.appsflyer.R
import com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig.CwLayoutDetails
import com.calvizo.commonWidgetizedUiKit.ui.view.layoutconfig.spacing.models.SpacingConfigValues
import com.library.zomato.ordering.offlineSearchManager.models.QueryMatcherNetworkConfigData
import com.zomato.commons.events.EventKeyProvider
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.toPixels
import java.util.Locale
import payments.zomato.paymentkit.common.ClickableColorSpan
import payments.zomato.paymentkit.nativeotp.view.OtpColorSpan
import payments.zomato.paymentkit.nativeotp.view.OtpTextSpan

class SearchTextUtils : EventKeyProvider {

    override fun getKey(): String {
        return SearchTextUtils::class.java.canonicalName
    }

    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : EventKeyProvider {

        override fun getKey(): String? = SearchTextUtils::class.java.canonicalName

        @JvmField
        val INSTANCE = SearchTextUtils()

        @JvmField
        val SCROLL_CONFIG = SearchTextUtils()

        @JvmField
        val FLAG_SUPPLIER = SearchTextUtils()

        @JvmStatic
        fun getPrefixMatcherConfigs(): List<QueryMatcherNetworkConfigData> {
            // The list is in the order prefix, partial, complete, with weights 1.0, 0.8 and 1.0
            // and a third value of 0.0 for each.
            return listOf(
                QueryMatcherNetworkConfigData(
                    "PREFIX_MATCHER".lowercase(Locale.getDefault()),
                    1.0F, 0.0
                ),
                QueryMatcherNetworkConfigData(
                    "PARTIAL_MATCHER".lowercase(Locale.getDefault()),
                    0.8F, 0.0
                ),
                QueryMatcherNetworkConfigData(
                    "COMPLETE_MATCHER".lowercase(Locale.getDefault()),
                    1.0F, 0.0
                )
            )
        }

        @JvmStatic
        fun getFuzzyMatcherConfigs(): List<QueryMatcherNetworkConfigData> {
            // Weights fall from 1.0 for multiword to 0.8 for partial and 0.6 for fuzzy, and the
            // third value is again 0.0.
            return listOf(
                QueryMatcherNetworkConfigData(
                    "MULTIWORD_MATCHER".lowercase(Locale.getDefault()),
                    1.0F, 0.0
                ),
                QueryMatcherNetworkConfigData(
                    "PARTIAL_MATCHER".lowercase(Locale.getDefault()),
                    0.8F, 0.0
                ),
                QueryMatcherNetworkConfigData(
                    "FUZZY_MATCHER".lowercase(Locale.getDefault()),
                    0.6F, 0.0
                )
            )
        }

        @JvmStatic
        fun parseSpacing(cwLayoutDetails: CwLayoutDetails?): SpacingConfigValues? {
            // Null layout details or a null spacing string fall through to the null return.
            try {
                cwLayoutDetails?.let {
                    // Only parts 0, 1 and 3 are used and part 2 is skipped; for example, "8,4,2,6"
                    // gives values 8, 4 and 6, each converted with toPixels. Fewer than four
                    // parts, or a part that is not a number, throws.
                    return it.spacing?.let { spacingString ->
                        val values = spacingString.split(",")
                        SpacingConfigValues(
                            values[0].toInt().toPixels(),
                            values[1].toInt().toPixels(),
                            values[3].toInt().toPixels()
                        )
                    }
                }
            } catch (e: Exception) {
                // Every parse failure is logged here, and the method then returns null instead of
                // throwing.
                ChatDataMapper.calvizoCommonsKitCallback.logAndPrintException(e)
            }
            return null
        }

        /**
         * Appends [text] to [textView] as a clickable span coloured with [color],
         * or with the theme colour of [colorAttr] when no colour is given.
         */
        @JvmStatic
        fun appendClickableText(
            text: String,
            textView: ZTextView,
            @ColorRes color: Int? = null,
            @AttrRes colorAttr: Int = R.attr.colorAccent,
            onClick: () -> Unit
        ) {
            // An explicit colour resource wins; otherwise the theme colour of colorAttr is used,
            // which defaults to colorAccent.
            val colorE = (color?.let { textView.context.resources.getColor(it) })
                ?: ThemeUtils.resolveThemeColor(colorAttr, textView.context)
            val spannableString = SpannableString(text)
            val clickableSpan = ClickableColorSpan(colorE, onClick)
            // Each of the three spans covers the whole appended text from 0 to its length.
            // Exclusive-exclusive bounds keep them from growing over text inserted at either edge.
            spannableString.setSpan(
                OtpTextSpan(colorE, text, textView.context),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // This span holds onClick, so the tap handler is attached here.
            spannableString.setSpan(
                clickableSpan,
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                OtpColorSpan(colorE),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // append keeps whatever text the view already had in front of the new span.
            textView.append(spannableString)

            // Clickable spans only get taps when the view uses LinkMovementMethod; the transparent
            // highlight hides the press flash.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
        }
    }
}
