// Kinds 0, 2 and 3 of ActionClickListener2: close of a customisation sheet, a menu item's button and
// the healthy customisation's proceed. Nothing in the source builds an ActionClickListener2 with these
// kinds, and their targets hold no such members, so these cases stay outside the build.
// ActionClickListener2 does not call this function; the cases' lines stand here as they stood in its
// when (before kind 1 and after it).
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.healthy.viewmodel.HealthyCustomisationViewModel

internal fun ActionClickListener2.onUnheldClick() {
        when (kind) {
            0 -> (target as BaseMenuCustomizationFragment).trackAndClose(true)
            2 -> (target as MenuItemViewHolder.ButtonClickListener).onButtonClicked()
            3 -> (target as HealthyCustomisationViewModel).customizationData.proceed()
        }
}
