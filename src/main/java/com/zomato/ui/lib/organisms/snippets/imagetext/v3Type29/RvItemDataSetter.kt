/*
 * Declares a mutable, nullable UniversalRvData slot that implementing items carry.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface RvItemDataSetter {
    var rvItemData: UniversalRvData?
}
