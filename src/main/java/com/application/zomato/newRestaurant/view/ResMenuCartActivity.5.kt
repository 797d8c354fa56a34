package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.databinding.RestaurantHeaderBinding3
import com.application.zomato.newRestaurant.domain.RestaurantActivityContract
import com.application.zomato.newRestaurant.domain.presenters.RestaurantActivityListenerImpl
import com.application.zomato.newRestaurant.domain.presenters.RestaurantPagePresenter
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.obp.ObpBaseFragment
import com.application.zomato.newRestaurant.seeallfeature.SeeAllHelperActivity
import com.application.zomato.newRestaurant.tabs.RestaurantPagerAdapter
import com.application.zomato.newRestaurant.viewmodel.ItemResInfoBarData
import com.application.zomato.newRestaurant.viewmodel.ResInfoBarViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel
import com.application.zomato.review.display.listeners.ReviewSearchCallback
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.ShareData
import com.library.zomato.ordering.data.VoteActionButtonData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetInteractionListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayoutAdapter
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener.State
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

open class ResMenuCartActivity : MenuCartActivity(), RestaurantActions, ActionItemListener, CustomTabLayoutAdapter.TabFragmentPagerAdapter, ReviewDisplayFragment.FilterProvider, RestaurantPagerAdapter.TabBundleProvider, ReviewSearchCallback, GenericBottomSheet.GenericBottomSheetListener, BottomSheetInteractionListener, ResMenuViewModelImpl.ResMenuInteraction, NavigationActionSheet.RestaurantInteractionProvider, MenuTabFragment.ToolbarProvider, TabSnippetInteraction {
    companion object

     var resMenuInitModel : ResMenuInitModel? = null
        var viewModel                    : ResMenuViewModel? = null
        var presenter                    : RestaurantPagePresenter? = null
        var activityListener             : RestaurantActivityListenerImpl? = null
        var menuViewModelImpl            : RestaurantCuratedViewModel? = null
        var obpFragment                  : ObpBaseFragment? = null
        var restaurantFragment           : RestaurantFragment? = null
        var videoView                    : MediaSnippetType1VideoView? = null
        var isInitialized                = false
        /**
         * Starts IDLE, so updateToolbar changes no title until a collapse or expand is recorded.
         */
        var appBarState                  = State.IDLE
        /**
         * Both colors are resolved once, when the instance is created.
         */
        val whiteColor                   = ResourceHelper.getColor(R.color.sushi_white)
        val transparentColor             = ResourceHelper.getColor(R.color.color_transparent)

    override fun onVideoPlaybackInfo(data: BaseVideoData?, info: PlaybackInfo?) {
        activityListener?.openFullScreenVideo(data, info)
    }
    /**
     * Does nothing unless the toolbar cart is enabled. The cart view is made visible before either
     * animation so that the fade-in is seen; while loading it fades to full alpha with an
     * overshoot, otherwise it fades to zero and ToolbarSectionHideListener runs at the end.
     */
    override fun setMenuLoading(isLoading: Boolean) {
        if (isToolbarCartEnabled()) {
            resMenuCartToolbarSectionHelper.apply {
                cartView?.visibility = View.VISIBLE
                if (isLoading) {
                    animateView(
                        cartView,
                        targetAlpha = 1f,
                        interpolator = OvershootInterpolator()
                    )
                } else {
                    animateView(
                        cartView,
                        targetAlpha = 0f,
                        listener = ToolbarSectionHideListener(this)
                    )
                }
            }

        }

    }
    var binding : RestaurantHeaderBinding3? = null
    var infoBarViewModel    : ResInfoBarViewModel? = null

    var navigationActions: NavigationActions? = null


    /**
     * The icon view takes the color even when the info bar is hidden and the early return skips
     * the buttons. A null inner root does not stop the update.
     */
    fun updateActionButtonColors(color: Int) {
        val iconView = binding?.iconView
        iconView?.setTextColor(color)

        // The action buttons are left untouched while the info bar is hidden.
        val innerRoot = binding?.innerBinding?.root
        if (innerRoot != null && innerRoot.visibility == View.GONE) return

        val buttons = navigationActions?.buttons
        buttons?.forEach { userButton ->

            userButton.data?.setColor(if (userButton.data?.shouldShowRoundBorder == true)
                ResourceHelper.getColor(R.color.sushi_black) else color)
        }

        // The same button list is wrapped again and notifyChange is called so bound views pick up
        // the recolored data.
        infoBarViewModel?.run {
            infoBarData = ItemResInfoBarData(buttons)
            notifyChange()
        }
    }

    fun updateVideoTracking() {
        // The mute toggle runs first so the subtitle shows the sound icon text for the new state.
        videoView?.videoVM?.onMuteClicked()

        binding?.subtitleView?.text = videoView?.videoVM?.getSoundIconText()

        val resId = cartViewModel?.sharedModel?.resId
        val flowInputId = getMenuFragmentCommunicator()?.getMenuTrackingSessionId()
        // Muted is reported as the inverse of the autoplay preference at the moment of the tap.
        val isMuted = !VideoPreferences.autoPlay

        MenuTrackingImpl.trackMenuHeaderVideoTap(resId, flowInputId, isMuted)
    }

    override fun showTitleText(textData: TextData) {
        if (getMenuFragmentCommunicator() == null) return

        // Returns without change if the tab for the menu communicator has no custom view.
        val tabView = binding?.tabLayout?.getTabAt(getTabIndex(getMenuFragmentCommunicator()!!))?.customView ?: return

        val title: ZTextView? = tabView.findViewById(R.id.title)

        title?.bindTextDataWithDefaults(
            ZTextData.Companion.create(24, textData, textColorRes = R.color.sushi_white)
        )
    }



    override fun addMenuFragment() {
        // Only sets the flag; no fragment transaction happens here.
        isInitialized = true
    }



    override fun setVoteSelected(isUpVote: Int) {

        val buttons = navigationActions?.buttons
        // Only VoteActionButtonData buttons take the selection; other buttons are left as they
        // are.
        buttons?.forEach { userButton ->
            userButton?.data?.run {
                if (this is VoteActionButtonData) {
                    setSelected(isUpVote)
                }
            }
        }

        infoBarViewModel?.run {
            infoBarData = ItemResInfoBarData(buttons)
            notifyChange()
        }
    }

    override fun updateTitle(title : String?) {
        MenuFragment.Launcher.launch(this, null, null, title, 3)
    }

    override fun openFilterSheet(
        pageType: String?,
        pageTitle: String?,
        items: ArrayList<*>,
        isBottomSheetMode: Boolean
    ) {
        // Nothing opens while the restaurant has not loaded in the repository.
        menuViewModelImpl?.restaurantRepository?.restaurant?.run {

            val resAddress = metaData?.location?.address
            val resName = metaData?.name

            // Inside apply, this is the Bundle, so putExtras copies these entries onto the intent;
            // the activity is reached through this@ResMenuCartActivity.
            Bundle().apply {
                putSerializable("ITEMS", items)
                putString("PAGE_TITLE", pageTitle)
                putString("PAGE_TYPE", pageType)
                putString("RESTAURANT_ADDRESS", resAddress)
                putString("RESTAURANT_NAME", resName)
                putBoolean("IS_BOTTOM_SHEET_MODE", isBottomSheetMode)

                // The phone key is left out entirely when the numbers string is empty.
                metaData?.resPhoneNumbers?.let {
                    if (it.isNotEmpty()) {
                        putString("res_phone", it)
                    }
                }
                // 0 is sent when no init model is set.
                putInt("res_id", resMenuInitModel?.resId ?: 0)
                putBoolean("hide_support_action_bar", true)
                val intent = Intent(this@ResMenuCartActivity, SeeAllHelperActivity::class.java)
                intent.putExtras(this)
                startActivity(intent)
            }
        }
    }


    /**
     * The argument is a color resource id, not a color. With a page header, a collapsed app bar
     * always gives white; otherwise a background image, video or non-empty gradient gives
     * transparent, else the header's bgColor or white when it does not resolve. Without a header
     * only the MENU flow uses the given resource; every other flow gets white. Example: header
     * with a two-stop gradient, app bar EXPANDED → transparent; same header COLLAPSED → white.
     */
    fun getHeaderColor(color : Int) : Int {

        val bgNavigation = viewModel?.pageHeader?.value
        if (bgNavigation != null) {

            // A background image, video or gradient stays visible behind a transparent header until it collapses.
            val statusBarColor = if (bgNavigation.bgMedia != null ||
                bgNavigation.topVideoData != null || !bgNavigation.bgGradient?.colors.isNullOrEmpty()) {
                transparentColor
            } else {
                resolveColorData(this, bgNavigation.bgColor).run {
                    this ?: whiteColor
                }
            }

            return  if (appBarState == State.COLLAPSED) {
                whiteColor
            } else {
                statusBarColor
            }

        }

        return if (resMenuInitModel?.flow == ResMenuInitModel.Flow.MENU) ResourceHelper.getColor(color) else whiteColor
    }

    override fun updateToolbar() {
        val headerBinding = binding
        if (headerBinding != null) {
            headerBinding.toolbarContainer.setBackgroundColor(transparentColor)

            // A missing or unresolvable iconColor falls back to white when the toolbar is colored
            // up, black otherwise.
            val actionColor : Int? = resolveColorData(this, navigationActions?.iconColor)

            updateActionButtonColors(actionColor ?: ResourceHelper.getColor(if (shouldColorUpToolbar()) R.color.sushi_white else R.color.sushi_black))

            // The search bar is configured only when its title text is non-empty.
            navigationActions?.searchConfig?.titleData?.takeIf { !it.text.isNullOrEmpty() }?.let { title ->

                val bgColor     : Int = resolveColorData(this, navigationActions?.searchConfig?.bgColor) ?: whiteColor
                val strokeColor : Int = resolveColorData(this, navigationActions?.searchConfig?.border?.colors?.firstOrNull()) ?: ResourceHelper.getColor(R.color.sushi_grey_100)
                val cornerRadius: Float = navigationActions?.searchConfig?.cornerRadius?.getDensityPixels() ?: 0f
                // Without a configured border width the pico spacing is used.
                val borderWidth : Int = navigationActions?.searchConfig?.border?.width?.toInt() ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

                binding?.searchBar?.setMarkdownTextDataWithDefaults(
                    ZTextData.Companion.create(23, title, textColorRes = R.color.sushi_grey_700)
                )

                binding?.searchBar?.visibility = View.GONE
                binding?.searchBar?.compoundDrawablePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                binding?.searchBar?.setStrokedRoundedBackground(
                    bgColor,
                    floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                    strokeColor,
                    borderWidth
                )
                binding?.searchBar?.setOnClickListener {
                    updateTitle(null)
                }
            }
        }

        // In IDLE the title is left unchanged; expanding also resets the menu search state.
        when (appBarState) {
            State.COLLAPSED   -> resMenuCartToolbarSectionHelper.showTitle(viewModel?.navigationHeader?.value?.collapsedTitle?.text, isToolbarCartEnabled(), true)
            State.EXPANDED    -> {
                resMenuCartToolbarSectionHelper.updateTitleVisibility(viewModel?.navigationHeader?.value?.expandedTitle?.text, isToolbarCartEnabled(), true)
                getMenuFragmentCommunicator()?.resetSearchState()
            }
            else              -> {}
        }
    }

    override fun shareRestaurant(shareData: ShareData?) {
        presenter?.shareRestaurant(shareData)
    }

    /**
     * Never actually returns null: when the live data, its data or the top snippets are missing,
     * the chain yields null, and null != null is false. True only if some top snippet has one of
     * the three promo types, compared case-insensitively.
     */
    override fun isPanelEnabled(): Boolean? {
        return viewModel?.repo?.restaurantLiveData
            ?.value?.data?.topSnippets?.firstOrNull {
                it.layoutData?.snippetType.equals("promo_snippet_type_1", ignoreCase = true) ||
                it.layoutData?.snippetType.equals("promo_snippet_type_3", ignoreCase = true) ||
                it.layoutData?.snippetType.equals("promo_snippet_type_4", ignoreCase = true)
            }?.layoutData?.snippetType != null
    }

    override fun getParentFragment(): Fragment? {
        return restaurantFragment
    }

    override fun getDomainData(): RestaurantActivityContract? {
        return activityListener
    }

    override fun getSubcategoryRailView(): View {
        return findViewById<View>(R.id.menuSubcategoryRailContainer)
    }
}
