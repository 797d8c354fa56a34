/*
 * Kind 0 casts the value to a Pair of String and Int and calls setSelectedTab with the Int first;
 * any other kind ignores the value and calls refreshData.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentContract
import kotlin.Pair

class MenuTabViewModelObserver(private val viewModel: MenuFragmentContract, private val kind: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val pair = o as Pair<String, Int>
                val first = pair.first
                viewModel.setSelectedTab(pair.second, first)
            }
            else -> viewModel.refreshData()
        }
    }
}
