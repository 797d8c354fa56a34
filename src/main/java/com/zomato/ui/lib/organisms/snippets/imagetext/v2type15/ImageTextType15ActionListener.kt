/*
 * Callbacks a host implements for this snippet: three click hooks receive the snippet data, while
 * checkbox changes pass only an ActionItemData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ImageTextType15ActionListener {
    fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)
    fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)
    fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?)
    fun onCheckboxStateChanged(data: ActionItemData?)
}
