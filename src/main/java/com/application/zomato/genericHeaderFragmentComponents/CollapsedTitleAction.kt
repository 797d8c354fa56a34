/*
 * Callable that pins collapsingRoot's minimum height to collapsedLayout's laid-out height, which
 * reads zero before layout.
 */
package com.application.zomato.genericHeaderFragmentComponents

import android.view.View
import android.view.ViewGroup

internal class CollapsedTitleAction(
    private val collapsingRoot: ViewGroup,
    private val collapsedLayout: View) : Function0<Unit> {
    override fun invoke() {
        collapsingRoot.minimumHeight = collapsedLayout.height
    }
}
