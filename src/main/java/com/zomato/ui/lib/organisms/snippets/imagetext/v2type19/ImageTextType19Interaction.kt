/*
 * Callback contract a host implements to receive taps on a type-19 snippet as a whole and on its
 * image action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ImageTextType19Interaction {

    fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?)

    fun onZV2ImageTextSnippetType19ImageClicked(imageAction: ActionItemData?)
}
