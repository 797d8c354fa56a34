/*
 * Lets a renderer accept bottom image-subtitle data; by default binding does nothing.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import com.zomato.ui.lib.organisms.snippets.rescards.BottomImageSubtitleHolder

interface BottomImageSubtitleBindable<U> {
    fun bindData(data: BottomImageSubtitleHolder?) {}
}
