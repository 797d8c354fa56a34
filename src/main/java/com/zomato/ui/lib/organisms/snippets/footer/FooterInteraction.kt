/*
 * Callback through which a footer view reports a click with its action.
 */
package com.zomato.ui.lib.organisms.snippets.footer

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface FooterInteraction {
    fun onFooterType3Clicked(actionItemData: ActionItemData?)
}
