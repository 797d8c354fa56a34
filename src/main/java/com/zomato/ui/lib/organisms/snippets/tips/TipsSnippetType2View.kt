/*
 * A self-inflating ConstraintLayout that shows a TipsSnippetDataType2: title, subtitle, right
 * title and a row of tip pills. init inflates the layout and sets default pill colors, which
 * setData overrides only for colors present in data.states. setData stores the data, binds the
 * texts with fixed sizes and colors, rebuilds or hides the pills, and installs a new listener.
 * That listener forwards pill events to the mutable interaction property, read at event time, so
 * interaction can be assigned after construction.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

class TipsSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataSetter<TipsSnippetDataType2> {

    val title: ZTextView
    val subtitle: ZTextView
    val rightTitle: ZTextView
    val tipOptionsView: TipOptionViewHolder

    /**
     * Set on each non-null setData; a null argument returns before any view changes.
     */
    @JvmField var data: TipsSnippetDataType2? = null

    init {
        View.inflate(context, R.layout.tip_snippet_type_2, this)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        rightTitle = findViewById(R.id.right_title)
        tipOptionsView = findViewById(R.id.cart_tip_options_view)
        tipOptionsView.selectedBgColor = ColorData("blue", "050")
        tipOptionsView.selectedBgBorderColour = ColorData("blue", "300")
        tipOptionsView.defaultBgColor = ColorData("white", "500")
        tipOptionsView.defaultBorderColor = ColorData("grey", "200")
    }

    override fun setData(data: TipsSnippetDataType2?) {
        data ?: return
        this@TipsSnippetType2View.data = data
        with(data) {
            // Size and color are fixed here, so only the string content comes from the data.
            title.bindTextDataWithDefaults(
                ZTextData.Companion.create(
                    24,
                    titleData,
                    textColorRes = R.color.sushi_black
                )
            )
            subtitle.bindTextDataWithDefaults(
                ZTextData.Companion.create(
                    12,
                    subtitleData,
                    textColorRes = R.color.sushi_grey_600
                )
            )
            rightTitle.bindTextData(
                ZTextData.Companion.create(
                    14,
                    data.rightContainer?.titleData,
                    textColorRes = R.color.sushi_black
                )
            )

            // Selected colors come from the first states entry and unselected colors from the
            // second. A missing entry or field keeps the current colors, from init or from an
            // earlier bind.
            val selectedState =
                data.states?.let { getItemAt(0, it) }?.selected
            val unselectedState =
                data.states?.let { getItemAt(1, it) }?.unselected

            tipOptionsView.defaultBgColor = unselectedState?.bgColor ?: tipOptionsView.defaultBgColor
            tipOptionsView.defaultBorderColor = unselectedState?.borderColor ?: tipOptionsView.defaultBorderColor

            tipOptionsView.selectedBgColor = selectedState?.bgColor ?: tipOptionsView.selectedBgColor
            tipOptionsView.selectedBgBorderColour = selectedState?.borderColor ?: tipOptionsView.selectedBgBorderColour

            // A null pillButtons hides the row. Otherwise each pill gets the currency, and
            // deselection is disabled unless disableDeselect is false.
            data.pillButtons?.let {
                tipOptionsView.visibility = View.VISIBLE
                it.forEach { it.currency = data.currency }
                TipOptionViewHolder.setTipOptions(
                    tipOptionsView,
                    it,
                    data.disableDeselect ?: true
                )
            } ?: run {
                tipOptionsView.visibility = View.GONE
            }

            setTipOptionViewListener(data)
        }
    }

    /**
     * A new listener on each bind holds snippetData for the identification id, while interaction
     * is read only when an event arrives.
     */
    private fun setTipOptionViewListener(snippetData: TipsSnippetDataType2) {
        tipOptionsView.listener = (object : TipOptionViewHolder.Listener {
            override fun onPillToggled(view: View, toggled: Boolean) {
                interaction?.onTipsSnippetType2ToggleKeyboard(toggled)
            }

            // Only forwards the pill and id; no tipsAnimation setup happens on this path.
            override fun onPillClicked(data: ZTipPillViewData?) {
                interaction?.onTipsSnippetType2TipClicked(
                    data,
                    snippetData.identificationData?.id
                )

            }

            override fun onPillSelected(data: ZTipPillViewData?) {
                interaction?.onTipsSnippetType2ApplyClicked(data)
            }
        })
    }

    interface Interaction {
        fun onTipsSnippetType2TipClicked(pill: ZTipPillViewData?, id: String?)
        fun onTipsSnippetType2ToggleKeyboard(show: Boolean)
        fun onTipsSnippetType2ApplyClicked(pill: ZTipPillViewData?)
    }
}
