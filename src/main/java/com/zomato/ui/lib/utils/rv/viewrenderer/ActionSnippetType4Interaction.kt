package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data

/**
 * Receives the switch taps of ActionSnippetType4, with the tapped view and the snippet's data.
 */
interface ActionSnippetType4Interaction {
    fun onSwitchClicked(view: View, data: ActionSnippetType4Data?)
}
