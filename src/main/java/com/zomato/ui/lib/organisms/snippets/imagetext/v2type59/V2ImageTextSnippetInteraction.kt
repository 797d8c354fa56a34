/*
 * Declares four click callbacks for a type-59 image-text snippet. Each callback receives that
 * snippet's data, whose type allows null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

interface V2ImageTextSnippetInteraction {
    fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)
    fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?)
    fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?)
    fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?)
}
