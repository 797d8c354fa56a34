/*
 * Shows the gold unlocking dialog for each GoldUnlockPopupData through the static
 * MenuFragment.showGoldUnlockingDialog, passing this fragment.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData

class GoldUnlockPopupObserver  (private val fragment: MenuFragment) : (GoldUnlockPopupData) -> Unit { override operator fun invoke(it: GoldUnlockPopupData) {
    MenuFragment.showGoldUnlockingDialog(fragment, it)
  } }
