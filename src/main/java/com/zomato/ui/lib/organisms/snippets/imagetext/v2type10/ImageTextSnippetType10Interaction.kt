/*
 * Callbacks the type-10 image-text snippet uses to report stepper increments and clicks on its
 * buttons or row, each passing the bound data, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

interface ImageTextSnippetType10Interaction {

    fun onV2ImageTextSnippetType10StepperIncrement(snippetData: V2ImageTextSnippetDataType10?)

    fun onV2ImageTextSnippetType10TopButtonClicked(snippetData: V2ImageTextSnippetDataType10?)

    fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)

    fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)

    fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
}
