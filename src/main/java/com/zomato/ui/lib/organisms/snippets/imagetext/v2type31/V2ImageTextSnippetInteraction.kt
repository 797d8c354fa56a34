/*
 * Callbacks the snippet view uses to report vote-button clicks and taps on the view to its host.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type31

import com.zomato.ui.lib.data.button.ToggleButtonData

interface V2ImageTextSnippetInteraction {
    fun onToggleButtonClicked(toggleButtonData: ToggleButtonData?, callback: (Boolean) -> Unit)
    fun onSnippetBound(data: V2ImageTextSnippetDataType39)
}
