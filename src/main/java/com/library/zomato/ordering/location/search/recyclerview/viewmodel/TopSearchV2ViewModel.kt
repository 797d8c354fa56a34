/*
 * Binds a top-search suggestion row. The constructor looks up the icon, title and subtitle views
 * once. setItem casts the snippet and writes its icon and texts into those views in red 500. Each
 * view is nullable, so a layout without a given id just skips that part. A null snippet leaves
 * earlier content on screen.
 */
package com.library.zomato.ordering.location.search.recyclerview.viewmodel

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.location.search.api.TopSearchSnippetV2
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataSimple

class TopSearchV2ViewModel(itemView: View) : RecyclerItemViewModel<Any?>() {
    var snippet: TopSearchSnippetV2? = null
    /**
     * Found once at construction and reused on every setItem call; null when the layout has no
     * matching id.
     */
    val icon: ZIconFontTextView? = itemView.findViewById(R.id.location_icon)
    val title: ZTextView? = itemView.findViewById(R.id.location_item)
    val subtitle: ZTextView? = itemView.findViewById(R.id.location_subtitle)

    override fun setItem(data: Any?) {
        snippet = data as TopSearchSnippetV2?
        snippet?.let { snippetData ->
            icon?.setIconDataSimple(
                    ZIconData.create(snippetData.icon, null, R.color.sushi_red_500)
            )
            // Title and subtitle differ only in text style type, 34 versus 13. All three parts
            // share one colour resource.
            title?.bindTextDataWithDefaults(
                    ZTextData.create(
                            type = 34,
                            textData = snippetData.title,
                            colorRes = R.color.sushi_red_500
                    )
            )
            subtitle?.bindTextDataWithDefaults(
                    ZTextData.create(
                            type = 13,
                            textData = snippetData.subtitle,
                            colorRes = R.color.sushi_red_500
                    )
            )
        }
    }
}
