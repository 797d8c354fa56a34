/*
 * Switches the detail screen's theme as the app bar moves. The collapsed state applies the light
 * theme, and every other state, including null, applies the dark one.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener

class TvShowDetailAppBarListener(val activity: TvShowDetailActivity) :
    AppBarStateChangeListener() {
    override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
        if (state === State.COLLAPSED) {
            activity.applyLightTheme()
        } else {
            activity.applyDarkTheme()
        }
    }
}
