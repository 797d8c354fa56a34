/*
 * Forwards a tap on one MultiButtonSnippetView button to the view's current interaction, along
 * with the snippet data and that button's index.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import com.zomato.ui.lib.utils.rv.data.ZMultiButtonSnippetType1Data

class ButtonClickListener(
    val viewHolder: MultiButtonSnippetView,
    val data: ZMultiButtonSnippetType1Data,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        viewHolder.interaction?.onButtonClicked(data, position)
    }
}
