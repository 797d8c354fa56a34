/*
 * Renders a single-choice list of checkable rows inside a ZCheckableStripRadioGroup and reports
 * each check or uncheck back to a ChooseSnippetListener. setData rebuilds the group from scratch
 * on every call: it detaches the group's listener, drops all old rows, adds one
 * ReverseLayoutInputField per item, then attaches a new listener. Each row's view id is its index
 * in the item list, which is how a check event is mapped back to its ChooseSnippetItemData. The
 * checked state is also written back into that item, so rebinding the same data restores the
 * selection.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.sushilib.molecules.inputfields.CheckableGroup
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ReverseLayoutInputField
import com.zomato.ui.atomiclib.molecules.ZCheckableStripRadioGroup
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseSnippetItemData

class ChooseOneSnippetType1VH @JvmOverloads constructor(ctx: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(ctx, set, defStyleAttr), DataSetter<ChooseOneSnippetType1Data> {

    /**
     * Filled once in init from the inflated layout; setData clears and refills its children on
     * each bind.
     */
    var radioGroup: ZCheckableStripRadioGroup

    private var chooseOneListener: ChooseSnippetListener? = null

    init {
        View.inflate(context, R.layout.menu_custom_choose_one, this)

        radioGroup = findViewById(R.id.radio_group)
    }

    /**
     * The listener is read only when a check event fires, so it can be set before or after
     * setData.
     */
    fun setInteraction(chooseOneListener: ChooseSnippetListener) {
        this.chooseOneListener = chooseOneListener
    }

    override fun setData(data: ChooseOneSnippetType1Data?) {

        // Detached first so that clearing and rebuilding the rows, including setChecked on each
        // new row, has no listener to call with old or half-built items.
        radioGroup.setOnCheckedChangeListener(null)

        val items: List<ChooseSnippetItemData>?

        items = data?.items

        radioGroup.removeAllViews()

        // With no items the group stays empty and without a listener, so nothing is reported until
        // the next bind that has items.
        if (items == null) {
            return
        }

        items.forEachIndexed { index, checkbox ->

            val context = context

            // The fifth argument is CompoundInputField's control type (1 = checkbox); the text
            // appearances are set in apply below.
            ReverseLayoutInputField(
                context,
                null,
                0,
                0,
                1
            )
                .apply {

                    setControlColor(context.resources.getColor(R.color.sushi_red_400))
                    setTitleColor(context.resources.getColor(R.color.sushi_grey_900))
                    setDefaultColor(context.resources.getColor(R.color.sushi_grey_600))
                    setPrimaryTextAppearance(R.style.InstructionCustomizationTitleStyle)
                    setSecondaryTextAppearance(R.style.InstructionCustomizationSubtitleStyle)

                    // A font on the title overrides the size from the text appearance. The font is
                    // turned into a text type, then a dimension resource, then pixels, so the size
                    // is set in px to avoid scaling it again.
                    checkbox.titleData?.font?.let {

                        val textType = buildTextStyle(it)

                        val textSize = getDimenPixels(ZTextView.getTextSizeDimen(textType), getContext())

                        primaryTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                    }

                    checkbox.subtitleData?.font?.let {

                        val textType = buildTextStyle(it)

                        val textSize = getDimenPixels(ZTextView.getTextSizeDimen(textType), getContext())

                        secondaryTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                    }

                    // The title is assigned even when null, while the subtitle is only set when
                    // present.
                    primaryText = checkbox.titleData?.text
                    checkbox.subtitleData?.text?.let {
                        secondaryText = it
                    }

                    // A null isChecked is shown as unchecked.
                    setChecked(checkbox.isChecked ?: false)

                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

                    // Ids 0 to n-1 match list positions so onCheckedChanged can index straight
                    // into items; for three items the rows get ids 0, 1 and 2.
                    id = index

                    val spacingMini = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    setPadding(spacingMini, spacingMini,spacingMini,spacingMini)

                    radioGroup.addView(this, params)
                }
        }

        radioGroup.setOnCheckedChangeListener(object : CheckableGroup.OnCheckedChangeListener {

            override fun onCheckedChanged(group: CheckableGroup, radioButtonId: Int, checked: Boolean) {

                // Storing the new state in the item keeps the data in step with the view for later
                // rebinds.
                val checkedItem = items?.get(radioButtonId) ?: return
                checkedItem.isChecked =  checked

                if (checked) {
                    chooseOneListener?.onItemSelected(checkedItem)
                } else {
                    chooseOneListener?.onItemDeselected(checkedItem)
                }
            }
        })
    }

}
