/*
 * Exposes the title and two subtitle texts of a selectable item.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

interface Selectable {
    val titleData: TextData?
    val subtitleData: TextData?
    val subtitle2Data: TextData?
}
