package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderPayload
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentContract

/**
 * Observer that hands a value to the menu view model; [kind] selects the handling.
 */
class MenuViewModelObserver(
    private val viewModel: MenuFragmentContract,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            8 -> {
                // Read from the name: a menu header update writes its item count into the
                // view model's fab list entry of that menu, as the tab view model does for its own.
                val payload = value as? MenuHeaderPayload ?: return
                viewModel.getFabDataLiveData().value?.items
                    ?.find { it.menuId == payload.menuItemPayload.id }
                    ?.subTitle = payload.itemCount.toString()
            }
        }
    }
}
