/*
 * Callback that receives a tapped type 19 snippet's data, which may be null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

interface ImageTextType19ClickListener {
    fun onZV3ImageTextSnippetType19Clicked(data: V3ImageTextSnippetDataType19?)
}
