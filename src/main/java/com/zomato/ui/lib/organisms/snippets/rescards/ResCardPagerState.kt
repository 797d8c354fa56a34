/*
 * Card data exposing one optional tag, imageBottomRightTag.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.TagData

interface ResCardPagerState {
    val imageBottomRightTag: TagData?
}
