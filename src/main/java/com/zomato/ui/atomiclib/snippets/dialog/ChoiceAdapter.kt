package com.zomato.ui.atomiclib.snippets.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RadioButton
import com.application.zomato.R

/**
 * Rows of CustomDialog's choice list: one radio row per item, the row at [selectedIndex] checked.
 * A tap checks that row and tells [choiceClickListener] its position.
 */
class ChoiceAdapter(
    context: Context,
    private val resource: Int,
    items: List<String>,
    var selectedIndex: Int
) : ArrayAdapter<String>(context, resource, items) {

    var choiceClickListener: CustomDialog.CustomDialogBuilder.ChoiceClickListener? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        val radioButton = view.findViewById<RadioButton>(R.id.choice_radio_button)
        radioButton.text = getItem(position)
        radioButton.isChecked = position == selectedIndex
        radioButton.setOnClickListener {
            selectedIndex = position
            notifyDataSetChanged()
            choiceClickListener?.onChoiceClick(position)
        }
        return view
    }
}
