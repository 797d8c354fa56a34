/*
 * Lays out a horizontally scrolling row of radio buttons, one inflated layout per item, and passes
 * selections on to an Interaction. setData rebuilds the row and gives each layout a generated view
 * id, which it records in a map keyed by item id. selectedViewId remembers the checked layout. The
 * click callback uses it to uncheck that layout, then uses the map to find and record the newly
 * clicked one.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.RadioButtonViewHolder
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class RadioButtonGroupView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, val interaction: Interaction? = null
) : HorizontalScrollView(context, set), DataSetter<RadioButtonLayoutData> {

    private val iconColor = ColorData("red", "500")
    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Maps item id to generated layout id. When an item id repeats, only the last layout's id is
     * kept, so a click on an earlier layout with that id resolves to the later view.
     */
    private var viewIdsById: HashMap<String?, Int?>? = HashMap()

    /**
     * Generated id of the layout whose button is checked. It stays Int.MIN_VALUE until a
     * default-selected item or a click sets it.
     */
    private var selectedViewId: Int? = Int.MIN_VALUE

    interface Interaction {
        fun onRadioButtonClicked(data: ZRadioButtonData, clickAction: ActionItemData?)
    }

    init {
        layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        isHorizontalScrollBarEnabled = false
    }

    override fun setData(data: RadioButtonLayoutData?) {

        if (data == null) return

        viewIdsById?.clear()
        container.removeAllViews()

        var isAnyDefaultSelected = false
        // Each default item is reported to interaction right away. With two defaults the callback
        // fires twice, both buttons end up checked, and selectedViewId points at the later one.
        data.items?.forEach { item ->
            if (item.isDefaultSelected == true) {
                isAnyDefaultSelected = true
                interaction?.onRadioButtonClicked(
                    ZRadioButtonData(item),
                    item.clickAction
                )
            }
        }

        // Fall back to selecting the first item when none is marked as default
        if (!isAnyDefaultSelected)
            // This fallback only marks the item as default. Unlike the loop above, it does not
            // call interaction.
            data.items?.let { getItemAt(0, it) }?.apply {
                isDefaultSelected = true
            }

        data.items?.forEach {
            val layout = LayoutInflater.from(context)
                .inflate(R.layout.layout_radio_button_type_1, this, false)
            val inflater: RadioButtonViewHolder = RadioButtonViewHolder(
                layout,
                object : RadioButtonViewHolder.RadioButtonInteraction {
                    override fun onZRadioButtonChecked(data: ZRadioButtonData, index: Int) {
                        // Unchecks the button in the previously selected layout, found by its
                        // stored id, before the selection is updated.
                        selectedViewId?.let { id ->
                            container.findViewById<View>(id)
                                ?.findViewById<ZRadioButton>(R.id.radio_button)?.isChecked = false
                        }
                        selectedViewId = viewIdsById?.get(data.radioButtonData?.id)
                        interaction?.onRadioButtonClicked(data, data.radioButtonData?.clickAction)
                    }
                }
            )

            // Overwrites the item's own iconColor with the group's red 500 color before binding,
            // so any icon color set on the item is replaced.
            inflater.bind(
                ZRadioButtonData(
                    it.apply { iconColor = this@RadioButtonGroupView.iconColor }
                )
            )

            val id: Int = View.generateViewId()
            layout.id = id

            if (it.isDefaultSelected == true) {
                val button = layout.findViewById<ZRadioButton>(R.id.radio_button)
                button?.isChecked = true
                selectedViewId = id
            }

            viewIdsById?.put(it.id, id)
            layout.setMarginsFromDimens(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.size_48,
                R.dimen.sushi_spacing_femto,
            )
            container.addView(layout)
        }
        // HorizontalScrollView accepts only one direct child, so the container is added on the
        // first setData call and reused on later calls.
        if (container.parent == null) addView(container)
    }
}
