/*
 * Does the same as GoldUnlockPopupObserver: calls MenuFragment.showGoldUnlockingDialog with this
 * fragment and the popup data.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData

class GoldUnlockPopupObserver2  (private val fragment: MenuFragment) : (GoldUnlockPopupData) -> Unit { override operator fun invoke(it: GoldUnlockPopupData) {
    MenuFragment.showGoldUnlockingDialog(fragment, it)
  } }
