/*
 * Wraps a no-argument Kotlin lambda as a View.OnClickListener that runs it on every click and
 * ignores the clicked view.
 */
package com.zomato.ui.android.snippets

import android.view.View

class ClickActionListener(
    private val clickAction: () -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        clickAction.invoke()
    }
}
