/*
 * Callback contract for type-23 snippet events: taps and button presses carry an expand flag, and
 * stepper decrements and failed increments are reported separately.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

interface ImageTextType23Interaction {

    fun onV2ImageTextSnippetType23Clicked(snippetData: V2ImageTextSnippetDataType23?, isExpand: Boolean)

    fun onV2ImageTextSnippetType23Decremented(snippetData: V2ImageTextSnippetDataType23?)

    fun onV2ImageTextSnippetType23IncrementFailed(snippetData: V2ImageTextSnippetDataType23?)

    fun onV2ImageTextSnippetType23ButtonClicked(snippetData: V2ImageTextSnippetDataType23?, isExpand: Boolean)
}
