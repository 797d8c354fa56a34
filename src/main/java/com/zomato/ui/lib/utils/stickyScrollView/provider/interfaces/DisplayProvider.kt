/*
 * Abstracts the screen-height lookup so callers need not read display metrics directly.
 */
package com.zomato.ui.lib.utils.stickyScrollView.provider.interfaces

interface DisplayProvider {
    val screenHeight: Int
}
