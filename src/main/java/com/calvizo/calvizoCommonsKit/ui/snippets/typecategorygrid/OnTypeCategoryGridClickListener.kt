/*
 * Receives clicks on a type-category grid tile with its bound data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid

interface OnTypeCategoryGridClickListener {
    fun onTypeCategoryGridClicked(data: ImageTextSnippetDataTypeCategoryGrid?)
}
