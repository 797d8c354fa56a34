package com.zomato.ui.lib.organisms.snippets.imagetext.type21

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetType16View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetType27View

/**
 * Shared tap listener: [kind] says which snippet view [target] is, and the tap is reported to
 * that view's interaction with its bound data. Taps before any data is bound are dropped.
 */
class ImageTextType21ClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            10 -> (target as V2ImageTextSnippetType16View).run {
                data?.let { interaction?.handleV2ImageTextSnippetType16Tap(it) }
            }
            16 -> (target as ZV2ImageTextSnippetType53).run {
                interaction?.v2ImageTextSnippetType53SnippetClick(snippetData)
            }
            26 -> (target as V3ImageTextSnippetType27View).run {
                snippetData?.let { interaction?.onSnippetClicked(it) }
            }
        }
    }
}
