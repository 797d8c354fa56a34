/*
 * Callback that receives the clicked snippet view together with its bound data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type74

import android.view.View

interface ClickListener {
    fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74?)
}
