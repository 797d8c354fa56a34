/*
 * Binds a top-search suggestion row in red 400. The constructor looks up the views once. setItem
 * casts the snippet and, if it is non-null, fills the icon, title and subtitle. Any part whose
 * view was not found is skipped.
 */
package com.library.zomato.ordering.location.search.recyclerview.viewmodel

import android.view.View
import com.appsflyer.R
import com.library.zomato.ordering.location.search.api.TopSearchSnippet
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataSimple

class TopSearchViewModel(itemView: View) : RecyclerItemViewModel<Any?>() {
    var snippet: TopSearchSnippet? = null
    val icon: ZIconFontTextView? = itemView.findViewById(R.id.icon)
    val title: ZTextView? = itemView.findViewById(R.id.title)
    val subtitle: ZTextView? = itemView.findViewById(com.application.zomato.R.id.subtitle)

    override fun setItem(data: Any?) {
        // A null snippet returns without touching the views, so a previous binding's content stays
        // visible. A value of another type throws ClassCastException.
        snippet = data as TopSearchSnippet?
        snippet?.let { snippetData ->
            icon?.setIconDataSimple(
                ZIconData.create(snippetData.icon, null, com.application.zomato.R.color.sushi_red_400)
            )
            // The title uses text style type 25 and the subtitle uses 23.
            title?.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 25,
                    textData = snippetData.title,
                    colorRes = com.application.zomato.R.color.sushi_red_400
                )
            )
            subtitle?.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 23,
                    textData = snippetData.subtitle,
                    colorRes = com.application.zomato.R.color.sushi_red_400
                )
            )
        }
    }
}
