/*
 * Click listener for the drawer header; every click type, 0 or any other, calls
 * onHeaderImageClicked, and nothing happens while the fragment's view model is null.
 */
package com.application.zomato.user.drawer

import android.view.View

class DrawerClickListener(private val fragment: DrawerFragment, private val clickType: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        clickType.let {
            when (it) {
                0 -> {
                    fragment.viewModel?.onHeaderImageClicked()

                }
                else -> {
                    fragment.viewModel?.onHeaderImageClicked()
                }
            }
        }
    }
}
