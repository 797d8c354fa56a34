/*
 * Carries nullable horizontal buttons snippet data, exposed to Java as a plain field.
 */
package com.library.zomato.ordering.feed.snippet.viewholder.viewmodel

import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData

class HorizontalButtonsViewModel {

    @kotlin.jvm.JvmField
    var buttonsData: HorizontalButtonsSnippetData? = null

}
