/*
 * Row that wraps an image-text snippet model for the type-33 layout.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33

class ImageTextSnippetDataType33ItemData(val snippetData: ImageTextSnippetDataType33) : LocationSearchRvData {
    override fun getType() = LocationSearchRvData.IMAGE_TEXT_SNIPPET_TYPE_33

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // After the class check this cast always succeeds; it smart-casts other so its snippetData
        // can be compared.
        other as? ImageTextSnippetDataType33ItemData ?: return false

        if (snippetData != other.snippetData) return false
        return true
    }
}
