/*
 * Describes an observable snippet: a subtitle, an optional title, a rating and a layout resource
 * id.
 */
package com.zomato.ui.android.nitro.snippets

import androidx.annotation.LayoutRes
import androidx.databinding.Observable

interface Snippet : Observable {
    val subtitleText: CharSequence
    val titleText: CharSequence?
    val rating: Float
    @get:LayoutRes
    val layoutResId: Int
}
