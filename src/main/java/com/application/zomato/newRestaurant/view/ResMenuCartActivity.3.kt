package com.application.zomato.newRestaurant.view

import android.animation.AnimatorSet
import android.view.View
import com.application.zomato.R
import com.application.zomato.databinding.RestaurantHeaderBinding3
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.tabs.RestaurantPagerAdapter
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.application.zomato.review.display.listeners.ReviewSearchCallback
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetInteractionListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.tabs.customtablayout.TabLayoutAdapter
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction

open class ResMenuCartActivity : MenuCartActivity(),
    RestaurantActions,
    ActionItemListener,
    TabLayoutAdapter.TabFragmentPagerAdapter,
    ReviewDisplayFragment.FilterProvider,
    RestaurantPagerAdapter.TabBundleProvider,
    ReviewSearchCallback,
    GenericBottomSheet.GenericBottomSheetListener,
    BottomSheetInteractionListener,
    ResMenuViewModelImpl.ResMenuInteraction,
    NavigationActionSheet.RestaurantInteractionProvider,
    MenuTabFragment.ToolbarProvider,
    TabSnippetInteraction {
    
    companion object {
        private const val ANIMATION_DELAY = 4000L
        private const val ANIMATION_DURATION = 300L
    }

    var viewModel: ResMenuViewModel? = null

    var animatorSet: AnimatorSet? = null

    var binding: RestaurantHeaderBinding3? = null

    var navigationActions: NavigationActions? = null

    var hasPendingUpdate = false

    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE

    val whiteColor = ResourceHelper.getColor(R.color.sushi_white)
    
    lateinit var appBarListener: AppBarOffsetListener

    
    fun startTitleAnimation() {
        // A call while the set is still running is ignored, so repeated triggers never stack or
        // restart the sequence.
        if (animatorSet?.isRunning == true)
            return

        
        binding?.toolbarIcon?.let { icon ->
            animatorSet = AnimatorSet()
            val ltrFadeIn = ViewAnimations
                .fadeIn(icon, ANIMATION_DURATION)
                .setDuration(ANIMATION_DURATION)

            // Fades the icon out again once the delay has passed
            val ltrFadeOut = ViewAnimations
                .fadeOut(icon, hide = true)
                .apply {
                    startDelay = ANIMATION_DELAY
                    duration = ANIMATION_DURATION
                }
            // Both play together, but the fade-out waits 4000 ms: the icon fades in over 300 ms,
            // stays visible, then fades out from 4000 ms to 4300 ms.
            animatorSet?.playTogether(ltrFadeIn, ltrFadeOut)
            animatorSet?.start()
        }
    }

    fun updateToolbarColors(force: Boolean) {
        var toolbarBgColor = getHeaderColor(R.color.sushi_indigo_050)
        var iconTintColor = resolveColorData(this, navigationActions?.iconColor)
            ?: ResourceHelper.getColor(if (isLightHeader()) R.color.sushi_white else R.color.sushi_black)

        
        if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
            val expandedTitle = viewModel?.navigationHeader?.value?.expandedTitle?.text
            // Animation is skipped while an update is pending. If the helper returns false, the
            // plain toolbar title is hidden with alpha 0.
            if (!toolbarSectionHelper.updateTitleVisibility(expandedTitle, isTitleCentered(), animate = !hasPendingUpdate)) {
                binding?.toolbarTitle?.visibility = View.GONE
                binding?.toolbarTitle?.alpha = 0f
            }
            menuFragment?.resetSearchState()
            // The header image needs both an image in navigationActions and no pending update.
            binding?.headerImage?.visibility =
                if (navigationActions?.headerImage != null && !hasPendingUpdate) View.VISIBLE else View.GONE

        } else {
            val collapsedTitle = viewModel?.navigationHeader?.value?.collapsedTitle?.text
            
            // Fully collapsed always uses white. Otherwise the page header's bgColor is used, then
            // the first gradient colour, then white.
            val pageColor = if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                whiteColor
            } else {
                resolveColorData(this, viewModel?.pageHeader?.value?.bgColor
                    ?: viewModel?.pageHeader?.value?.bgGradient?.colors?.firstOrNull())
                    ?: whiteColor
            }

            // In non-expanded states the tint is chosen for contrast against pageColor and
            // replaces any icon colour from navigationActions.
            iconTintColor = if (ViewUtils.isDarkColor(pageColor))
                whiteColor
            else
                ResourceHelper.getColor(R.color.sushi_black)

            toolbarBgColor = getHeaderColor(R.color.sushi_white)
            binding?.headerImage?.visibility = View.GONE
            // If the helper returns false, the plain title is made visible at full alpha instead.
            if (!toolbarSectionHelper.showTitle(collapsedTitle, isTitleCentered(), animate = !hasPendingUpdate)) {
                binding?.toolbarTitle?.visibility = View.VISIBLE
                binding?.toolbarTitle?.alpha = 1f
            }
        }

        binding?.headerContainer?.root?.visibility = if (!isHeaderHidden()) View.VISIBLE else View.GONE

        binding?.toolbarTitle?.setTextColor(iconTintColor)

        
        // Backgrounds and cart colouring are repainted only when forced. Title colour and
        // action-button tint are updated on every call.
        if (force) {
            binding?.toolbarBg?.setBackgroundColor(toolbarBgColor)
            binding?.appBarBg?.setBackgroundColor(toolbarBgColor)
            setCartVisibility(false, toolbarBgColor)
        }
        updateActionButtonColors(iconTintColor)
    }

}
