/*
 * Relays events from the menu's floating category button to the menu fragment and its view model.
 * Visibility changes drive the overlay, the menu bar and the highlighted category. Item clicks
 * scroll to the category and fade out the button shadow. Tooltip dismissal and position changes
 * set a colour overlay on the snackbar layout and menu button, and show or hide the snackbar
 * shadow.
 */
package com.library.zomato.ordering.menucart.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations

class MenuFabListener(private val fragment: MenuFragment): MenuFab.FabClickListener {

    override fun onVisibilityChanged(visible: Boolean) {
        // While the menu button is held down, visibility changes are ignored.
        if (fragment.menuButton.isPressed) return

        fragment.animateOverlay(visible)
        fragment.menuButton.elevation = ResourceHelper.getDimensionPixelOffset(R.dimen.elevation_regular).toFloat()
        fragment.communicator.setMenuBarVisible(visible)

        if (visible) {
            // The main fab's highlight is used when it is visible, else visibleMenuFab's if
            // visible; with neither, an empty string is passed.
            fragment.menuViewModel?.onCategorySelected(if (fragment.menuFab.visibility == View.VISIBLE) {
                fragment.menuFab.highlightIdentifier
            } else {
                fragment.visibleMenuFab?.takeIf { it.visibility == View.VISIBLE }?.highlightIdentifier
            }.orEmpty())
        }
    }

    override fun onItemClicked(data: MenuFab.FabListData, position: Int) {
        fragment.isDismissed = true

        fragment.scrollToMenuCategory(data.menuId)

        // Cancelling first stops the earlier animator before its reference is overwritten, so two
        // fades don't run on the shadow.
        fragment.fabAnimator?.cancel()
        fragment.fabAnimator = ViewAnimations.FACTORY.fadeOut(fragment.fabShadow, hideOnEnd = true)
        fragment.fabAnimator?.start()
        fragment.menuViewModel?.onFabItemClicked(data, position)
    }

    override fun onTooltipDismissed() {
        val overlay = ColorDrawable(Color.TRANSPARENT)
        fragment.snackbarLayout.foreground = overlay
        // View.setForeground exists only from API 23, so older devices tint just the snackbar
        // layout.
        if (Build.VERSION.SDK_INT >= 23) {
            fragment.menuButton.foreground = overlay
        }
        MenuFragment.getSnackbarShadowView(fragment).visibility = View.VISIBLE
    }

    override fun onPositionChanged(color: Int) {
        val overlay = ColorDrawable(color)
        fragment.snackbarLayout.foreground = overlay
        if (Build.VERSION.SDK_INT >= 23) {
            fragment.menuButton.foreground = overlay
        }

        // A coloured overlay hides the snackbar shadow; the transparent one set on tooltip
        // dismissal shows it again.
        MenuFragment.getSnackbarShadowView(fragment).visibility = View.GONE
    }

    override fun onItemToggled(data: MenuFab.FabListData, position: Int, selected: Boolean) {
        fragment.menuViewModel?.updateFabItem(data, position, selected)
    }
}
