package com.zomato.ui.android.mvvm.viewmodel.recyclerview

/**
 * The listener is only stored here; subclasses decide when to call it. isExpanded is read and
 * written as a property by StickyHeaderRenderer and overridden as one by the button view models.
 */
abstract class CollapsibleItemViewModel(val listener: StateListener?) : BaseItemViewModel<Any?>() {
    abstract var isExpanded: Boolean
    interface StateListener {
        fun onStateChanged(expanded: Boolean)
    }
}
