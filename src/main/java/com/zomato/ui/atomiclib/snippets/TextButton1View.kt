package com.zomato.ui.atomiclib.snippets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.textbutton.ZTextButton1Data

/**
 * Holder of the text-button snippet type 1 (title, subtitle, button and a description under it);
 * TextButton1ViewRenderer binds it and reports button taps to interaction.
 */
class TextButton1View(
    view: View,
    val interaction: Interaction?
) : RecyclerView.ViewHolder(view) {
    val titleView: ZTextView = view.findViewById(R.id.tv_text_button_title)
    val subtitleView: ZTextView = view.findViewById(R.id.tv_text_button_sub_title)
    val button: ZButton = view.findViewById(R.id.btn_text_button)
    val descriptionView: ZTextView = view.findViewById(R.id.tv_btn_text_description)

    interface Interaction {
        fun onButtonClicked(data: ZTextButton1Data)
    }
}
