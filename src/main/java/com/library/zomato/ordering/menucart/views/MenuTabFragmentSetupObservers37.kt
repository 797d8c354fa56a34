/*
 * Hands an accordion update, together with this tab's possibly null adapter, to the parent
 * fragment to apply; does nothing when the parent is not a MenuFragment.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.MenuAccordionUpdateData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class MenuTabFragmentSetupObservers37(val menuTabFragment: MenuTabFragment) : Lambda<Unit>(1), Function1<MenuAccordionUpdateData, Unit> {
    override fun invoke(data: MenuAccordionUpdateData) {
        (menuTabFragment.parentFragment as? MenuFragment)?.applyAccordionUpdate(menuTabFragment.universalAdapter, data)
    }
}
