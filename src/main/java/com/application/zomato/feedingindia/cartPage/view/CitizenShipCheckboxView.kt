/*
 * Shows a CitizenShipCheckbox item as a row with a checkbox and a title, and keeps the item's
 * isSelected flag in step with the box. setData stores the item, binds the title and sets the
 * checked state while no listener is attached, then attaches a fresh listener. After that, user
 * changes from the box or from a tap anywhere on the row go through that listener, which writes
 * isSelected back into the stored item and notifies the callback.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.data.model.CitizenShipCheckbox
import com.library.zomato.ordering.searchv14.filterv14.interfaces.CheckBoxChangeListener
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class CitizenShipCheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    val callback: CheckBoxChangeListener<in CitizenShipCheckbox>? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<CitizenShipCheckbox> {

    /**
     * The item bound last; the change listener writes into whatever this holds when it fires, so
     * after rebinding it updates the new item and not an earlier one.
     */
    var currentData: CitizenShipCheckbox? = null
    val checkBox: ZCheckBox
    private val titleView: ZTextView

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun setData(data: CitizenShipCheckbox?) {

        this.currentData = data

        bindTextDataWithDefaults(
            titleView, ZTextData.create(
                15,
                textData = data?.titleData,
                colorRes = R.color.sushi_black
            )
        )

        // disable listener before setChecked
        // we donot want listener to be triggered due to
        // state restoration
        checkBox.setOnCheckedChangeListener(null)

        // enable listener after updating checkbox checked state
        checkBox.isChecked = data?.isSelected ?: false
        // A new listener object is made on every bind, and it reads currentData only when fired.
        checkBox.setOnCheckedChangeListener(CompoundCheckListener())
    }

    init {
        inflate(context, R.layout.checkbox_item, this)
        orientation = HORIZONTAL
        checkBox = findViewById(R.id.checkBox_left)
        titleView = findViewById(R.id.checkbox_title)

        // Tapping anywhere on the row toggles the checkbox
        setOnClickListener {
            // toggle flips the box and so fires the change listener, the same path as tapping the
            // box itself; before the first setData no change listener is attached, so a toggle
            // only flips the box.
            checkBox.toggle()
        }
    }

    private inner class CompoundCheckListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // With no item bound nothing is written or reported; isSelected is set before the
            // callback so the callback sees the new value.
            currentData?.run {
                this.isSelected = isChecked
                callback?.onCheckBoxChanged(isChecked, this)
            }
        }
    }
}
