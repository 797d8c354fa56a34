/*
 * Wraps a no-argument callback as a click listener that runs it on each click and ignores the
 * view.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.searchBar

import android.view.View

class DisabledClickListener(
    private val action: () -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        action()
    }
}
