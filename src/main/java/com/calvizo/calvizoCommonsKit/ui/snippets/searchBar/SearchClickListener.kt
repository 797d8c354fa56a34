/*
 * Turns a no-argument callback into a click listener that ignores the clicked view.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.searchBar

import android.view.View

class SearchClickListener(
    private val action: () -> Unit,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        action()
    }
}
