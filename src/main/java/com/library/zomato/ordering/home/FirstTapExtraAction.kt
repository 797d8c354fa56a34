/*
 * Callable action that resets the translation of the given expand/collapse layout when invoked.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.home.animation.ZExpandCollapseLayout

class FirstTapExtraAction(
    val stickyHeaderExpandCollapseUi: ZExpandCollapseLayout
) : () -> Unit {
    override fun invoke() {
        stickyHeaderExpandCollapseUi.resetTranslation()
    }
}
