/*
 * Callbacks the snippet view fires on taps on the card, left image, right button or icon, and
 * bottom button; each receives the bound data item.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type1

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

interface CrystalSnippetV2Type1Interaction {
  fun onCrystalSnippet1Clicked(itemData: CrystalSnippetDataType1)
  fun onLeftImageClicked(itemData: CrystalSnippetDataType1)
  fun onActionItemClicked(actionItem: ActionItemData?, itemData: CrystalSnippetDataType1)
  fun onBottomButtonClicked(itemData: CrystalSnippetDataType1)
}
