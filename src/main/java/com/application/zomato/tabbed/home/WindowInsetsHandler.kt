/*
 * Applies the top system-window inset to one of four screens chosen by kind, casting target to
 * that screen's type. Kind 0 is HomeActivity, 1 is ZPLMatchFragment, 2 is POCFragment and any
 * other value is SearchV14Fragment. A target that does not match its kind throws
 * ClassCastException. The insets are always returned unchanged.
 */
package com.application.zomato.tabbed.home

import android.view.View
import android.view.WindowInsets
import com.application.zomato.zplv2.view.ZPLMatchFragment
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged

class WindowInsetsHandler(val target: Any, val kind: Int) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        when (kind) {
            0 -> {
                with(target as HomeActivity) {
                    // The status bar placeholder takes the inset as its height, and a null
                    // layoutParams skips this.
                    binding.statusBarDummy.layoutParams?.height = insets.systemWindowInsetTop
                }
                return insets
            }
            1 -> {
                with(target as ZPLMatchFragment) {
                    // The sticky header gets top padding while the Lottie overlay gets a top
                    // margin, and either one is skipped when null.
                    stickyHeaderContainer?.setPadding(0, insets.systemWindowInsetTop, 0, 0)
                    lottieOverlayContainer?.setMarginsIfChanged(
                            0, insets.systemWindowInsetTop, 0, 0)
                }
                return insets
            }
            2 -> {
                with (target as POCFragment) {
                    // The overlay is moved by a margin, but the toolbar is padded.
                    overlay.setMarginsIfChanged(0, insets.systemWindowInsetTop, 0, 0)
                    toolbar.setPadding(0, insets.systemWindowInsetTop, 0, 0)
                }
                return insets
            }
            else -> {
                with(target as SearchV14Fragment) {
                    // The inset is also kept in topInset, in addition to padding the header.
                    topInset = insets.systemWindowInsetTop
                    insets.systemWindowInsetTop.let { searchHeader?.setPadding(0, it, 0, 0) }
                }
                return insets
            }

        }
    }
}
