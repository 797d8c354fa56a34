/*
 * Holds a text-button row's title, subtitle, button and description views, looked up once from the
 * item view when the holder is built, along with the TextButtonInteraction it is given.
 */
package com.zomato.ui.atomiclib.snippets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.textbutton.ZTextButton1Data

class TextButtonViewHolder(
    view: View,
    private val interaction: TextButtonInteraction
) : RecyclerView.ViewHolder(view) {
    private val title: ZTextView = view.findViewById(R.id.tv_text_button_title)
    private val subTitle: ZTextView = view.findViewById(R.id.tv_text_button_sub_title)
    private val button: ZButton = view.findViewById(R.id.btn_text_button)
    private val description: ZTextView = view.findViewById(R.id.tv_btn_text_description)

    /**
     * Receives the row's ZTextButton1Data when its button is clicked.
     */
    interface TextButtonInteraction {
        fun onTextButtonClicked(itemData: ZTextButton1Data)
    }

    companion object {
        /**
         * Value 0 identifies this row type in the adapter.
         */
        const val VIEW_TYPE = 0
    }
}
