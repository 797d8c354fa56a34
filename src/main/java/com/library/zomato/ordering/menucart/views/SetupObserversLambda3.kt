/*
 * Observer callback that ignores the emitted value and forwards a refresh request to the
 * fragment's view model, doing nothing when that model is null.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewContract
import kotlin.jvm.internal.Lambda

internal class SetupObserversLambda3(private val fragment: MenuFragment) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        val viewModel: MenuCartViewContract? = fragment.menuViewModel
        if (viewModel != null) {
            viewModel.onRefreshRequested()
        }
    }
}
