/*
 * Contract pairing an integer view type with binding onto a View.
 */
package com.zomato.ui.lib.utils

import android.view.View

interface SnippetRenderer {
    fun getViewType(): Int

    fun bindView(view: View)
}
