/*
 * Refreshes one adapter row, taking the position from the pair's first value and passing its
 * Boolean second value as the change payload.
 */
package com.library.zomato.ordering.menucart.views

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class MenuTabFragmentSetupObservers20(val menuTabFragment: MenuTabFragment) : Lambda<Unit>(1), Function1<kotlin.Pair<kotlin.Int, kotlin.Boolean>, Unit> {
    override fun invoke(pair: kotlin.Pair<kotlin.Int, kotlin.Boolean>) {
        menuTabFragment.universalAdapter?.notifyItemChanged(pair.first, pair.second)
    }
}
