/*
 * Shows a rider-tip card from RiderTipSnippetData: a title, a subtitle, a bottom button and a row
 * of tip pills, each hidden when its data is absent. setData returns early on null data; otherwise
 * it resets the visibility of every part, so a recycled view follows the latest data. The bottom
 * button's layout depends on its type index, and index 1 gets full-width, icon-styled text that is
 * also written back into the data. Button and pill taps go to the optional RiderTipInteraction and
 * are dropped when it is null.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.generic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getButtonTypeIndex
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RiderTipSnippetData
import com.zomato.ui.lib.utils.ViewStyleUtils

class RiderTipSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: RiderTipInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<RiderTipSnippetData> {

    private val titleView: ZTextView 
    private val subtitleView: ZTextView 
    private val bottomButton: ZButton 
    private val tipOptionsView: CartRiderTipOptionView

    companion object {
        /**
         * Zero margin used for the bottom button's left, right and bottom edges on the non-type-1
         * path.
         */
        const val DEFAULT_VALUE = 0
    }

    init {
        // Inflates the layout with this view as its root, gives it full-width, wrap-height params,
        // then looks up the child views by id.
        inflate(context, R.layout.layout_crystal_rider_tip_snippet, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleView = findViewById(R.id.tip_title)
        subtitleView = findViewById(R.id.subtitle)
        bottomButton = findViewById(R.id.give_rider_tip_button)
        tipOptionsView = findViewById(R.id.tip_layout)
    }

    override fun setData(data: RiderTipSnippetData?) {
        val title = data?.title
        // With null data the views keep whatever the previous bind set.
        if (data == null) return

        // Title Setup
        val titleData = title

        if (title != null) {
            titleView.visibility = View.VISIBLE
            // The title takes the theme's primary text colour attribute, while the subtitle passes
            // 0 for the attribute and a fixed grey colour resource instead.
            titleView.setTextData(
                ZTextData.create(23, titleData, null, null, null, null, null, android.R.attr.textColorPrimary)
            )
        } else {
            titleView.visibility = View.GONE
        }
        // Subtitle Setup
        if (data.subtitle != null) {
            subtitleView.visibility = View.VISIBLE
            subtitleView.setTextData(
                ZTextData.create(12, data.subtitle, null, null, null, null, null, 0, R.color.sushi_grey_700)
            )
        } else {
            subtitleView.visibility = View.GONE
        }

        // Bottom Action Button Setup
        data.bottomButton?.let {
            // Only index 1 gets the match-parent, styled-text layout; every other index gets a
            // wrap-content button with different margins.
            val buttonType = getButtonTypeIndex(it.type)
            if(buttonType == 1){
                bottomButton.layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = getDimenPixels(R.dimen.sushi_spacing_micro, context)
                }

                val useIcon = it.prefixIcon != null
                // The prefix icon wins when present, else the suffix icon's code is used, else an
                // empty string; useIcon is false whenever the code comes from the suffix or is
                // empty.
                val iconCode = if (it.prefixIcon != null) it.prefixIcon?.code ?:"" else it.suffixIcon?.code ?: ""
                val text = it.text ?: ""
                val textSize = getDimenPixels(R.dimen.sushi_textsize_300,context)
                // The data's background colour becomes the text colour here, falling back to
                // sushi_red_400 when resolveColorData returns null.
                val textColor = resolveColorData(context,it.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_red_400)
                val spannableString = ViewStyleUtils.buildCurrencyText(
                    bottomButton,
                    useIcon,
                    iconCode,
                    text,
                    textSize,
                    textColor
                )

                // save it back to the data
                it.modifiedCharsequence = spannableString

                // setButtonData runs first so the spannable assigned next replaces whatever text
                // it set.
                bottomButton.setButtonData(data.bottomButton)
                bottomButton.text = spannableString

            } else {
                // Clears styled text left by an earlier type-1 bind, so the data no longer carries
                // it.
                it.modifiedCharsequence = null
                bottomButton.layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = getDimenPixels(R.dimen.sushi_spacing_micro, context)
                }

                bottomButton.setButtonData(data.bottomButton)
                bottomButton.setMargins(
                    DEFAULT_VALUE,
                    getDimenPixels(R.dimen.size_6, context),
                    DEFAULT_VALUE,
                    DEFAULT_VALUE
                )
            }

            bottomButton.visibility = View.VISIBLE
            bottomButton.setOnClickListener {
                // Reads the list at tap time: isSkipped is true when tipButtons is null or empty.
                interaction?.onTipRiderButtonClicked(data.tipButtons.isNullOrEmpty())
            }

        } ?: run {
            bottomButton.visibility = View.GONE
        }

        // A null list counts as size 0, so the pill row shows only for at least one option.
        tipOptionsView.visibility = if ((data.tipButtons?.size ?: 0) > 0){
            View.VISIBLE
        }else {
            View.GONE
        }

        // With no options the row is hidden but keeps its earlier options and listener, since
        // neither is reset here.
        if (data.tipButtons != null && data.tipButtons.isNotEmpty()) {
            tipOptionsView.setTipOptions(data.tipButtons)
            
            // tip pill click
            tipOptionsView.setCartRiderTipOptionViewListener(object : CartRiderTipOptionView.CartRiderTipOptionViewListener{
                override fun onTipAmountSelected(tipPillViewData: ZTipPillViewData?, shouldUpdate: Boolean) {
                    // Sends the pill's click action along with the pill itself; shouldUpdate is
                    // ignored.
                    interaction?.onRiderTipAmountClicked(tipPillViewData?.clickAction,tipPillViewData)
                }

                // This snippet ignores custom tip changes and option binding, so both callbacks
                // are empty.
                override fun onCustomTipChanged(
                    isRemoved: Boolean,
                    isValidCustomAmount: Boolean,
                    tipAmount: String?,
                    tipPercent: Double?
                ) {
                }

                override fun onTipOptionBound(
                    view: View,
                    isRemoved: Boolean
                ) {
                }
            })

        }

    }
}
