package com.library.zomato.ordering.menucart.views

import android.view.View

/**
 * Observer for search visibility changes.
 */
class SearchVisibilityObserver(private val fragment: MenuFragment) : (Boolean?) -> Unit {
    override fun invoke(visibility: Boolean?) {
        // A null value is ignored, and the search fragment keeps its last stored visibility.
        visibility?.let {
            fragment.activity?.let { fragmentActivity ->
                val visibilityValue = if (it) View.VISIBLE else View.GONE
                // This only records the value and does not change any view here. If no fragment
                // with that tag is found, nothing is stored.
                val menuSearchFragment =
                    fragmentActivity.supportFragmentManager.findFragmentByTag(
                    "MenuSearchFragment"
                ) as? MenuSearchFragment
                // Stored on the search fragment if it is currently attached
                menuSearchFragment?.savedVisibility = visibilityValue
            }
        }
    }
}
