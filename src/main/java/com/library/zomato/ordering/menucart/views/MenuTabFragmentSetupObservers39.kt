/*
 * Attaches a social onboarding animation to the menu item at an adapter position, and only when
 * the first value is true and the fragment has shown the animation. The second value is the
 * position. The third value chooses an immediate row refresh over a delayed snippet inflate.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemSocialAnimationPayload
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class MenuTabFragmentSetupObservers39(val menuTabFragment: MenuTabFragment) : Lambda<Unit>(1), Function1<kotlin.Triple<kotlin.Boolean, kotlin.Int, kotlin.Boolean>, Unit> {
    override fun invoke(it: kotlin.Triple<kotlin.Boolean, kotlin.Int, kotlin.Boolean>) {
        if (it.first && menuTabFragment.isSocialAnimationShown) {
            // The animation is cleared from the menu info and the item gets a fresh one from the
            // view model; a non-MenuItemData row gets nothing.
            menuTabFragment.viewModel?.menuRepository?.curatorModel?.menuInfo?.socialOnBoardingAnimation = null
            (menuTabFragment.universalAdapter?.getItem(it.second) as? MenuItemData)?.socialOnBoardingAnimation =
                menuTabFragment.viewModel?.fetchSocialOnBoardingAnimation()
            // When true, only a payload refresh of that row happens; tracking and inflation are
            // left to the delayed path.
            if (it.third) {
                menuTabFragment.universalAdapter?.notifyItemChanged(it.second, MenuItemSocialAnimationPayload())
            } else {
                // The item is read again after 100 ms, so whatever sits at that position by then
                // is used.
                menuTabFragment.mainHandler.postDelayed({
                    menuTabFragment.universalAdapter?.getItem(it.second)?.let { data ->
                        if (data is MenuItemData && data.socialAnimationSnippetView?.inflated?.not() == true) {
                            menuTabFragment.viewModel?.trackAddButtonShown()
                            data.socialAnimationSnippetView?.inflateSnippet()
                            data.socialAnimationSnippetView?.hideViaAnimation(0)
                        }
                    }
                }, 100)
            }
        }
    }
}
