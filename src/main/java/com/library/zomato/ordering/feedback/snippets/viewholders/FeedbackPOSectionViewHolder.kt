/*
 * Holds the views of a section row (title, subtitle and right icon) along with its
 * FeedbackPOSectionSnippetData and a POSectionCallback for when a section is chosen. The only work
 * done at construction is styling the icon container; text and data are filled in elsewhere.
 */
package com.library.zomato.ordering.feedback.snippets.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackPOSectionSnippetData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground

class FeedbackPOSectionViewHolder(val rootView: View, val callback: POSectionCallback?) : RecyclerView.ViewHolder(rootView) {
    /*
        INITIALISATION
     */
    val title: ZTextView? = rootView.findViewById(R.id.title)
    val subtitle: ZTextView? = rootView.findViewById(com.application.zomato.R.id.subtitle)
    val rightIcon: ZIconFontTextView? = rootView.findViewById(R.id.right_icon)
    /**
     * Null until set from outside; its type is the one onSectionSelected receives.
     */
    var poSectionData: FeedbackPOSectionSnippetData? = null

    /*
        INIT BLOCK
     */
    init {
        /*
            DYNAMIC UI
         */
        (rootView.findViewById<View?>(com.application.zomato.R.id.icon_container))?.apply {
            // If the icon container is present, gives it a circular background built from
            // sushi_white, sushi_grey_300 and the small stroke width, so the ring is drawn from
            // code rather than from the layout.
            setCircleStrokeBackground(
                    rootView.resources.getColor(com.application.zomato.R.color.sushi_white),
                    rootView.resources.getColor(com.application.zomato.R.color.sushi_grey_300),
                    rootView.resources.getDimensionPixelOffset(com.application.zomato.R.dimen.sushi_stoke_width_small)
            )
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }

    /*
        CALLBACKS
     */
    interface POSectionCallback {
        fun onSectionSelected(data: FeedbackPOSectionSnippetData)

    }

}
