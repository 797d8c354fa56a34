/*
 * Observer callback that sends each accordion update to applyAccordionUpdate with whatever adapter
 * the fragment holds at that moment.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.MenuAccordionUpdateData
import kotlin.jvm.internal.Lambda

internal class SetupObserversLambda67(private val fragment: MenuFragment) : Lambda<Unit>(1), (MenuAccordionUpdateData) -> Unit {
    override fun invoke(it: MenuAccordionUpdateData) {
        val adapter = fragment.adapter
        fragment.applyAccordionUpdate(adapter, it)
    }
}
