package com.zomato.ui.atomiclib.data.interfaces

/**
 * An item that can be selected; null means the state is unknown.
 */
interface MenuViewModelContract {
    var isSelected: Boolean?
}
