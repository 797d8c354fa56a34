/*
 * Binds CartV2OnTimeOrFreeData onto a cart row. If the row view is a V2ImageTextSnippetType63View,
 * it gets the title, subtitle, background, click action, left container and corner radii. The
 * holder also fills a right-hand label, shows a tinted checkbox when the type is "checkbox", and
 * makes the suffix button's text inside subtitle1 tappable. setData stores the data first because
 * the clickable span and setSuffixClickListener read the data field later, at click or attach
 * time, and not from a copy. The class implements DataSetter and is not a RecyclerView.ViewHolder
 * itself.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.login.v2.ActionClickListener
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartV2OnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.cart.DELIVERY_FEATURE_SNIPPET_TYPE
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatchListener
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.DashedUnderlineSpan
import com.zomato.ui.atomiclib.utils.getDashedUnderlineSpacing
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63View

class CartOnTimeOrFreeViewHolder(val itemView: View, val listener: CartOnTimeOrFreeClickListener) :
    DataSetter<CartV2OnTimeOrFreeData> {
    /**
     * The JVM setter is renamed to setDataValue because the default property setter would have the
     * same JVM signature as the setData override below.
     */
    @set:JvmName("setDataValue")
    var data: CartV2OnTimeOrFreeData? = null

    private val subtitle1 = itemView.findViewById<ZTextView>(R.id.subtitle1)
    private val checkBoxContainer = itemView.findViewById<LinearLayout>(R.id.check_box_container)
    val checkBox = itemView.findViewById<ZCheckBox>(R.id.checkbox)
    private val subtitle2: ZTextView = itemView.findViewById(R.id.subtitle2)

    interface CartOnTimeOrFreeClickListener : V2ImageTextSnippetType63View.Interaction {
        fun onSuffixActionClicked(data: ActionItemData?)
        fun onDeliveryFeaturePopupRequested(
            isOnTimeOrFree: Boolean,
            etd: Double,
            title: String?,
            popupObject: PopupObject?,
            snippet: DELIVERY_FEATURE_SNIPPET_TYPE?
        )
    }

    /**
     * One span instance is reused across binds; it reads data when tapped, so it reports the
     * suffix action of the current data. updateDrawState turns off the underline that
     * ClickableSpan draws by default.
     */
    private val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            listener.onSuffixActionClicked(data?.subtitleData?.suffixButton?.clickAction)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Puts a click handler on the whole subtitle1 view, in addition to the span, but only when a
     * suffix button exists.
     */
    private fun setSuffixClickListener() {
        data?.subtitleData?.suffixButton?.apply {
            subtitle1.setOnClickListener(ActionClickListener(this, 28, this@CartOnTimeOrFreeViewHolder))
        }
    }

    override fun setData(data: CartV2OnTimeOrFreeData?) {
        this.data = data
        (itemView as? V2ImageTextSnippetType63View)?.setData(V2ImageTextSnippetType63Data(
            titleData = data?.titleData,
            subtitleData = data?.subtitleData,
            snippetbgColor = data?.bgColor,
            clickAction = data?.clickAction,
            leftContainer = data?.leftContainer
        ).apply {
            topRadius = data?.topRadius
            bottomRadius = data?.bottomRadius
        })
        // The right label is drawn through the shared markdown helper, with grey 900 as its text
        // colour.
        subtitle2.setMarkdownTextDataWithDefaults(
            data = ZTextData.create(22, data?.rightLabel, textColor = R.color.sushi_grey_900)
        )
        // The match is exact and case-sensitive; null data or any other type takes the else branch
        // and hides the checkbox.
        if (data?.type == "checkbox") {
            checkBoxContainer.visibility = View.VISIBLE
            checkBox.visibility = View.VISIBLE
            checkBox.isChecked = data?.selected ?: false
            // Falls back to green 500 both when no checkbox colour is given and when the given
            // colour can't be resolved.
            val checkColor = data?.checkboxColor?.let {
                checkBox.context.resolveColorData(it)
                    ?: ContextCompat.getColor(checkBox.context, R.color.sushi_green_500)
            } ?: ContextCompat.getColor(
                checkBox.context,
                R.color.sushi_green_500
            )
            // A single empty state set applies the tint in every state
            val states = arrayOf(intArrayOf())
            val colors = intArrayOf(checkColor)
            checkBox.buttonTintList = ColorStateList(states, colors)
            // The checkbox reports through ClickDispatchListener rather than through the interface
            // above.
            checkBox.setOnClickListener(ClickDispatchListener(this, 3))
        } else {
            checkBoxContainer.visibility = View.GONE
            checkBox.visibility = View.GONE
            // Clearing both listeners stops a recycled row, now bound to non-checkbox data, from
            // still dispatching clicks from an earlier bind.
            checkBox.setOnClickListener(null)
            itemView.setOnClickListener(null)
        }
        // Records whether the span path below succeeded; if it did not, the block at the end
        // resets subtitle1.
        var isClickableSpanApplied = false
        data?.subtitleData?.suffixButton?.apply {
            // Both a click action and non-empty suffix text are needed before any span is added.
            if (clickAction != null && !text.isNullOrEmpty()) {
                subtitle1.text.apply {
                    // The span is applied only if subtitle1 is visible and its current text
                    // contains the suffix text. For example, with the text "Get it on time or
                    // free. Know more" and the suffix "Know more", the index is 24, so the spans
                    // cover 24 to 33.
                    if (contains(text!!) && subtitle1.visibility == View.VISIBLE) {
                        val context = subtitle1.context
                        val spannableBuilder = SpannableStringBuilder(subtitle1.text)
                        // indexOf finds only the first occurrence, so a suffix text that appears
                        // twice gets styled only where it first appears.
                        val deepLinkIndex = this.indexOf(text!!)
                        spannableBuilder.setSpan(
                            clickableSpan,
                            deepLinkIndex,
                            deepLinkIndex + text!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableBuilder.setSpan(
                            ForegroundColorSpan(
                                context.resolveColorData(data?.subtitleData?.suffixButton?.color)
                                    ?: ContextCompat.getColor(
                                        context,
                                        R.color.sushi_red_500
                                    )
                            ), deepLinkIndex,
                            deepLinkIndex + text!!.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Collects every span of any type across the whole text, which includes
                        // spans the builder copied from subtitle1. A dashed underline found
                        // anywhere therefore blocks adding another one.
                        val underlineSpans: List<Any> = spannableBuilder.getSpans(
                            0,
                            spannableBuilder.length,
                            Any::class.java
                        ).toList()
                        val dashedUnderlineSpanExists = underlineSpans.any { it is DashedUnderlineSpan }
                        if (!dashedUnderlineSpanExists) {
                            val underlineData = data?.subtitleData?.suffixButton?.underlineData
                            // The yOffset and strokeSize in the underline data are used as
                            // dimension resource ids, with defaults when absent; each dimension
                            // becomes 0f if resources are null.
                            val dashedUnderlineConfig = DashedUnderlineConfig(
                                color = ResourceHelper.getColor(R.color.color_transparent),
                                dashLength = context.resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0f,
                                mOffsetY = context.resources?.getDimension(
                                    underlineData?.yOffset
                                        ?: R.dimen.sushi_spacing_between
                                ) ?: 0f,
                                strokeWidth = context.resources?.getDimension(
                                    underlineData?.strokeSize
                                        ?: R.dimen.border_stroke_width
                                ) ?: 0f,
                                dashGap = getDashedUnderlineSpacing(context, underlineData)
                            )

                            spannableBuilder.setSpan(
                                DashedUnderlineSpan(
                                    "",
                                    dashedUnderlineConfig
                                ),
                                deepLinkIndex,
                                deepLinkIndex + text!!.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        // LinkMovementMethod is what routes taps to the ClickableSpan. A highlight
                        // colour with alpha 0 hides the tint that otherwise shows on a pressed
                        // span.
                        subtitle1.setText(spannableBuilder, TextView.BufferType.SPANNABLE)
                        subtitle1.movementMethod = LinkMovementMethod.getInstance()
                        subtitle1.highlightColor = 0x00000000
                        // This also makes taps anywhere on subtitle1 run the suffix action, not
                        // only taps on the span.
                        setSuffixClickListener()
                        isClickableSpanApplied = true
                    }
                }
            }
        }
        // Clearing the movement method stops link handling left over from an earlier bind. When an
        // action type exists, setSuffixClickListener attaches a listener again, and that makes
        // subtitle1 clickable once more.
        if (!isClickableSpanApplied) {
            subtitle1.movementMethod = null
            subtitle1.isClickable = false
            data?.subtitleData?.suffixButton?.clickAction?.actionType?.apply {
                setSuffixClickListener()
            }
        }
    }
}
