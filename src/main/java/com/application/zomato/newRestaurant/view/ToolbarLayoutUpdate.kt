/*
 * Toolbar update run as a function object, branching on whether the menu fab is at the top right.
 * In that case, a GONE badge is set to zero alpha and INVISIBLE and a ResMenuCartTask is posted to
 * it; a badge in any other state goes straight to updateToolbarLayout.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults

private class ToolbarLayoutUpdate(
    private val isMenuFabPositionTopRight: Boolean,
    private val helper: ResMenuCartToolbarSectionHelper,
    private val data: MenuHeaderData,
) : () -> Unit {
    override fun invoke() {
        if (isMenuFabPositionTopRight) {
            if (helper.badgeView?.visibility == View.GONE) {
                helper.badgeView.alpha = 0f
                // Unlike GONE, INVISIBLE keeps the badge in layout while zero alpha keeps it
                // unseen.
                helper.badgeView.visibility = View.INVISIBLE
                helper.badgeView.post(ResMenuCartTask(helper, 0, data))
            } else {
                ResMenuCartToolbarSectionHelper.updateToolbarLayout(helper, data)
            }
        } else {
            // Without a top-right fab, margins use size_100, the subtitle is rebound, and the fab
            // is shown with the title and subtitle.
            helper.titleView?.setMarginsFromDimensWithDefaults(
                end = R.dimen.size_100
            )

            helper.subtitleView?.setMarginsFromDimensWithDefaults(
                end = R.dimen.size_100
            )

            helper.bindSubtitle(data, helper.titleView, helper.subtitleView)
            ResMenuCartToolbarSectionHelper.showViews(
                helper, arrayOf(
                    helper.titleView,
                    helper.subtitleView,
                    helper.menuFragment?.menuFab
                )
            )
        }
    }
}
