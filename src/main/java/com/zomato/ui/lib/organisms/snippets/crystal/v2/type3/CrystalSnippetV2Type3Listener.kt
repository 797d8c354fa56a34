package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Callbacks of the crystal v2 type 3 snippet.
 */
interface CrystalSnippetV2Type3Listener {

    interface Interaction {
        fun onActionItemType3Clicked(actionItemData: ActionItemData?, data: CrystalSnippetDataType3?)
    }
}
