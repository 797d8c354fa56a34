/*
 * Holds a section button, its FeedbackSectionButtonSnippetData and a SectionButtonCallback that
 * receives that data type on a click. Clicks go through a SwitchingClickListener created in init
 * with this holder.
 */
package com.library.zomato.ordering.feedback.snippets.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.SwitchingClickListener
import com.library.zomato.ordering.feedback.snippets.data.FeedbackSectionButtonSnippetData
import com.zomato.ui.atomiclib.atom.ZButton

class FeedbackSectionButtonViewHolder(view: View, val callback: SectionButtonCallback?) : RecyclerView.ViewHolder(view) {
    /*
        INITIALISATION
     */
    val button: ZButton? = view.findViewById(R.id.button)
    /**
     * Null until set from outside; its type is what onSectionButtonClicked expects.
     */
    var snippetData: FeedbackSectionButtonSnippetData? = null

    /*
        INIT BLOCK
     */
    init {
        button?.setOnClickListener(SwitchingClickListener(this, 17))
    }

    companion object {
        const val VIEW_TYPE = 0
    }

    /*
        CALLBACKS
     */
    interface SectionButtonCallback {
        fun onSectionButtonClicked(buttonData: FeedbackSectionButtonSnippetData)
    }

}
