/*
 * Card data exposing optional multi-tag data.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.MultiTagData

interface ResCardSubtitleHolder {
    val multiTagData: MultiTagData?
}
