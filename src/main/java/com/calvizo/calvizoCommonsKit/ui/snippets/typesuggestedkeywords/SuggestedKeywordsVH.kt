package com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords

/**
 * Holder of the suggested-keyword snippet's click contract.
 */
class SuggestedKeywordsVH {
    /**
     * Called with the tapped keyword's data.
     */
    interface Interaction {
        fun onTypeSuggestedKeywordsItemClicked(data: ImageTextSnippetDataTypeSuggestedKeywords?)
    }
}
