/*
 * Routes each LiveData emission to one MenuFragment UI update, chosen by the kind number fixed at
 * construction, so one Observer class can serve several observed streams. Kinds 0 to 5 each cast
 * the item to their own payload type, and every other kind treats it as an EventMessage asking the
 * view model to refresh the page. Kind 3 builds the menu list adapter and decorations only while
 * the chosen list has no adapter, then feeds each emission into it. Its mini cart setup reads
 * fragment.pendingItems, which that first pass assigns. Most branches reach into the fragment's
 * binding, menuButton, menuFab and menuViewModel directly, so those must exist when an emission
 * arrives.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.library.zomato.ordering.menucart.helpers.MenuRvListHelper
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.rv.MenuSpacingConfigurationProvider
import com.library.zomato.ordering.menucart.rv.RvItemSpacingDecoration
import com.library.zomato.ordering.menucart.rv.viewholders.MultiActionClickListener
import com.library.zomato.ordering.menucart.utils.MiniCartState
import com.library.zomato.ordering.order.address.v2.rv.ActionClickListener
import com.library.zomato.ordering.restaurant.viewholder.RestaurantViewHolderClickListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

/**
 * kind must match the stream this observer is registered on, because each branch casts item to
 * that stream's type and a mismatched type fails at the cast.
 */
class MenuFragmentObserver(val fragment: MenuFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(item: Any?) {
        when (this.kind) {
            0 -> {
                // A null config passes through to openSearchSheet unchanged, and the second
                // argument is always null from this path.
                val searchBottomSheetColorConfig = item as SearchBottomSheetColorConfig?
                fragment.communicator.openSearchSheet(searchBottomSheetColorConfig, null)
            }
            1 -> {
                // A null overlay item hides the overlay and shows the bottom bar, and non-null data
                // shows the overlay on a white background.
                val nitroOverlayData = item as NitroOverlayData?
                if (nitroOverlayData != null) {
                    // The generic cast cannot be checked at runtime; if overlay is not a
                    // NitroOverlay at all, the safe cast gives null and setItem is skipped, but
                    // the background and visibility below still change.
                    @Suppress("UNCHECKED_CAST")
                    (fragment.binding.overlay as? NitroOverlay<NitroOverlayData>)?.setItem(nitroOverlayData)
                    fragment.binding.overlay.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))
                    fragment.binding.overlay.visibility = View.VISIBLE
                } else {
                    fragment.binding.overlay.visibility = View.GONE
                    // The bottom bar (checkout button, FABs), hidden while the menu loads, comes back with the loaded menu.
                    fragment.binding.bottomContainer.visibility = View.VISIBLE
                }
            }
            2 -> {
                // This cast is to a non-null type, so the stream is expected never to emit null
                // here.
                val menuColorConfig = item as MenuColorConfig
                val fabSheetColorConfig = menuColorConfig.fabSheetColorConfig
                // Each part of the colour config is optional; a missing fab or checkout section
                // leaves that view's current colours as they were.
                if (fabSheetColorConfig != null) {
                    fragment.setMenuFabColorConfig(fabSheetColorConfig)
                }
                val checkoutViewColorConfig = menuColorConfig.checkoutViewColorConfig
                if (checkoutViewColorConfig != null) {
                    // Each colour is resolved on its own and assigned only when resolveColorData
                    // returns non-null, so an absent or unresolvable colour keeps the button's
                    // previous value; with no context (fragment detached) none of them are
                    // applied.
                    fragment.context?.let { context ->
                        resolveColorData(context, checkoutViewColorConfig.bgColor)?.let {
                            fragment.menuButton.setBgColor(it)
                        }
                    }
                    fragment.context?.let { context ->
                        resolveColorData(context, checkoutViewColorConfig.snackbarColorConfig?.activeBgColor)?.let {
                            fragment.menuButton.activeSbBgColor = it
                        }
                    }
                    fragment.context?.let { context ->
                        resolveColorData(context, checkoutViewColorConfig.snackbarColorConfig?.defaultBgColor)?.let {
                            fragment.menuButton.defaultSbBgColor = it
                        }
                    }
                    fragment.context?.let { context ->
                        resolveColorData(context, checkoutViewColorConfig.snackbarColorConfig?.activeTextColor)?.let {
                            fragment.menuButton.activeSbTextColor = it
                        }
                    }
                    fragment.context?.let { context ->
                        resolveColorData(context, checkoutViewColorConfig.snackbarColorConfig?.defaultTextColor)?.let {
                            fragment.menuButton.defaultSbTextColor = it
                        }
                    }
                    // The snackbar config's plain bgColor and textColor go to the newSb fields,
                    // separate from the active and default pairs set above.
                    fragment.context?.let { context ->
                        resolveColorData(context, checkoutViewColorConfig.snackbarColorConfig?.bgColor)?.let {
                            fragment.menuButton.newSbBgColor = it
                        }
                    }
                    fragment.context?.let { context ->
                        resolveColorData(context, checkoutViewColorConfig.snackbarColorConfig?.textColor)?.let {
                            fragment.menuButton.newSbTextColor = it
                        }
                    }
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val data = item as ArrayList<UniversalRvData>
                // The tabs value is read as it is right now; if tabs have not arrived, firstTab is
                // null and the communicator's list is preferred.
                val firstTab = fragment.menuViewModel?.tabsLayoutLiveData?.value?.content?.menuTabs?.firstOrNull()
                // A first tab without menus renders into the fragment's own list
                val shouldUseTopSnippets = firstTab != null && firstTab.menus.isNullOrEmpty()
                val communicatorRecyclerView = fragment.communicator.getMenuRecyclerView()
                // Example: a first tab whose menus list is empty gives true, so
                // topSnippetsRecyclerView is used even when the communicator supplies a list; with
                // no first tab and a non-null communicator list, that list is used.
                val rvMain = if (shouldUseTopSnippets || communicatorRecyclerView == null) {
                    fragment.topSnippetsRecyclerView
                } else {
                    communicatorRecyclerView
                }
                // This setup runs only while the chosen list has no adapter, so later emissions
                // skip it and only replace items; if the view model or activity is missing on the
                // first emission, fragment.adapter can stay null and the replaceItems call below
                // is skipped by its safe call.
                if (fragment.menuViewModel != null && fragment.activity != null && rvMain.adapter == null) {
                    val activity = fragment.requireActivity()
                    // One interaction object fills both listener arguments of getBaseRenderers and
                    // is also kept on the fragment as rvInteraction.
                    val menuRvInteractionImpl = MenuRvInteractionImpl(activity, "key_interaction_source_menu", fragment.menuViewModel!!)
                    fragment.rvInteraction = menuRvInteractionImpl
                    // pendingItems keeps what getBaseRenderers returns; the mini cart adapter
                    // below is built from the same value.
                    fragment.pendingItems = MenuRvListHelper.getBaseRenderers(menuRvInteractionImpl, menuRvInteractionImpl, false)
                    fragment.adapter = UniversalAdapter(fragment.pendingItems!!)
                    rvMain.setHasFixedSize(true)
                    rvMain.adapter = fragment.adapter
                    // Span sizes come from MenuItemPositionProvider; the three decorations after
                    // this are added once per list, because this block does not run again for a
                    // list that already has an adapter.
                    rvMain.layoutManager = SpanLayoutConfigGridLayoutManager(
                        rvMain.context,
                        itemLookup = MenuItemPositionProvider(fragment)
                    )
                    rvMain.addItemDecoration(GradientDividerDecoration(MenuItemStyleProvider(fragment, rvMain)))
                    val pageSideSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    // The spacing provider reads fragment.adapter, so the adapter must be assigned
                    // before this line.
                    rvMain.addItemDecoration(SpacingItemDecoration(MenuSpacingConfigurationProvider(pageSideSpacing, fragment.adapter!!)))
                    rvMain.addItemDecoration(RvItemSpacingDecoration(false))
                }
                fragment.adapter?.replaceItems(data)

                val pageBgColorData = fragment.menuViewModel?.menuRepository?.menuInfo?.menuColorConfig?.pageBgColor
                // The indigo colour is used when no page colour is configured, when the fragment
                // has no context, or when resolution returns null.
                val pageBgColor = if (pageBgColorData != null) {
                    val context = fragment.context
                    (if (context != null) resolveColorData(context, pageBgColorData) else null)
                        ?: MenuCartUIHelper.getIndigoColor()
                } else {
                    MenuCartUIHelper.getIndigoColor()
                }
                fragment.binding.appbar.setBackgroundColor(pageBgColor)

                // Without a mini cart config, checkout views are inflated on every emission; with
                // one, they are inflated only inside the one-time mini cart setup.
                val miniCartConfig = fragment.menuViewModel?.menuRepository?.menuConfig?.miniCartConfig
                if (miniCartConfig != null) {
                    val pendingItems = fragment.pendingItems
                    // pendingItems is null until the adapter setup above has run at least once,
                    // and then the mini cart is not set up and checkout views are not inflated on
                    // this emission.
                    if (pendingItems != null) {
                        val menuButton = fragment.menuButton
                        // The mini cart list is set up only once
                        if (!menuButton.checkoutInflated) {
                            menuButton.miniCartRecyclerView?.layoutManager = LinearLayoutManager(menuButton.context, 1, false)
                            // The mini cart gets its own UniversalAdapter, kept on the button,
                            // over the same pendingItems as the main list.
                            val adapter = UniversalAdapter(pendingItems)
                            menuButton.adapter = adapter
                            menuButton.miniCartRecyclerView?.adapter = adapter
                            menuButton.crossButton?.setOnClickListener(MultiActionClickListener(menuButton, 5))
                            menuButton.miniCartRecyclerView?.setMaxHeight(menuButton.maxSnackbarHeight)
                            menuButton.miniCartRecyclerView?.visibility = View.VISIBLE
                            menuButton.listener = fragment
                            menuButton.miniCartConfig = miniCartConfig
                            // MiniCartState is built from the same config object stored on the
                            // button on the line before.
                            menuButton.menuCartHelper = MiniCartState(miniCartConfig)
                            menuButton.inflateCheckoutViews()
                            menuButton.animateArrow()
                        }
                    }
                    // The root view listener is set on every emission that has a mini cart config,
                    // not only during the first setup.
                    fragment.menuButton.setRootViewListener(MenuFabClickHandler(fragment, 1))
                } else {
                    fragment.menuButton.inflateCheckoutViews()
                }
                // This takes the checkout LiveData's current value, which may be null if it has
                // not emitted yet; kind 5 makes the same updateCheckoutButton call with its own
                // item.
                val menuCheckoutButtonData = fragment.menuViewModel?.getCheckoutButtonLiveData()?.value
                fragment.updateCheckoutButton(menuCheckoutButtonData)
                fragment.menuButton.setCheckoutClickListener(ActionClickListener2(fragment, 4))
            }
            4 -> {
                // A missing view model, fab data, tooltip config or TTL all fall back to 0L, and a
                // TTL of 0 skips the tour.
                val tooltipTtlInDays: Long? =
                    fragment.menuViewModel?.getFabButtonLiveData()?.value?.tooltipConfig?.tooltipTtlInDays ?: 0L
                // The tour is shown again only once its TTL has passed since it was last shown
                val shouldShowFabTour = if (tooltipTtlInDays != null && tooltipTtlInDays != 0L &&
                    FirebaseRemoteConfig.getInstance().getBoolean("should_show_fab_tour")
                ) {
                    val lastShownTime = SharedPrefs.getLong("last_fab_tour_shown_time_in_mill_sec", 0L)
                    val currentTimeMillis = System.currentTimeMillis()
                    // 86400000 ms in a day
                    val ttlInMillis = tooltipTtlInDays * 86400000
                    // Example: a TTL of 2 days gives 172800000 ms; never shown (last time 0) puts
                    // the sum far below now, so the tour shows; if shown one day ago,
                    // lastShownTime plus the TTL is still in the future, so it does not.
                    ttlInMillis != 0L && lastShownTime + ttlInMillis < currentTimeMillis
                } else {
                    false
                }
                if (shouldShowFabTour) {
                    val viewHolder = fragment.menuFab.viewHolder
                    // The tooltip is built only when the fab is visible and its list holder is
                    // not; with no view holder the condition is false.
                    if ((if (viewHolder != null) viewHolder.fabListHolder?.visibility != View.VISIBLE else false) && fragment.menuFab.visibility == View.VISIBLE) {
                        val buttonViewHolder = fragment.menuFab.viewHolder
                        if (buttonViewHolder != null) {
                            val tooltipConfig = buttonViewHolder.buttonData?.tooltipConfig
                            // With no tooltip config the tooltip layout is hidden instead of
                            // filled.
                            if (tooltipConfig == null) {
                                buttonViewHolder.tooltipLayout?.visibility = View.GONE
                            } else {
                                // The dismiss button, tooltip layout and root each get a listener
                                // holding the view holder and the same tooltipConfig.
                                buttonViewHolder.tooltipDismissButton?.setOnClickListener(ActionClickListener(buttonViewHolder, 9, tooltipConfig))
                                buttonViewHolder.tooltipLayout?.setOnClickListener(MenuCartClickDispatcher(buttonViewHolder, 16, tooltipConfig))
                                buttonViewHolder.tooltipTitle?.let { tooltipTitle ->
                                    setMarkdownTextDataWithDefaults(
                                        tooltipTitle,
                                        ZTextData.create(35, tooltipConfig.titleData, textColorRes = R.color.sushi_black)
                                    )
                                }
                                buttonViewHolder.tooltipSubtitle?.let { tooltipSubtitle ->
                                    setMarkdownTextDataWithDefaults(
                                        tooltipSubtitle,
                                        ZTextData.create(24, tooltipConfig.subtitle1Data, textColorRes = R.color.sushi_grey_700)
                                    )
                                }
                                // The impression is tracked only when a logger is present, and
                                // before the tooltip is made visible.
                                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(tooltipConfig)
                                buttonViewHolder.tooltipDismissButton?.setButtonData(tooltipConfig.buttonData, R.dimen.dimen_0)
                                val overlayColor = buttonViewHolder.overlayColor
                                // The root takes the overlay colour and becomes clickable, so taps
                                // on it go to its listener.
                                buttonViewHolder.root.setBackgroundColor(overlayColor)
                                buttonViewHolder.root.isClickable = true
                                buttonViewHolder.root.setOnClickListener(RestaurantViewHolderClickListener(buttonViewHolder, 17, tooltipConfig))
                                // The fab listener's int callback tints the snackbar and menu button with the overlay colour.
                                buttonViewHolder.clickListener?.onPositionChanged(buttonViewHolder.overlayColor)
                                buttonViewHolder.tooltipLayout?.visibility = View.VISIBLE
                            }
                        }
                    }
                    // The time is stored whenever shouldShowFabTour is true, whether or not the
                    // fab checks let the tooltip appear, so the next tour waits a full TTL from
                    // now.
                    SharedPrefs.putLong("last_fab_tour_shown_time_in_mill_sec", System.currentTimeMillis())
                }
            }
            5 -> {
                // The nullable cast lets a null item reach updateCheckoutButton as null.
                fragment.updateCheckoutButton(item as MenuCheckoutButtonData?)
            }
            else -> {
                // Every kind other than 0 to 5 lands here and expects an EventMessage; its data is
                // passed on only if it is a MenuRefreshPageData, otherwise refreshPage receives
                // null.
                val evt = item as EventMessage
                val menuViewModel = fragment.menuViewModel
                if (menuViewModel != null) {
                    val menuRefreshPageData = evt.data as? MenuRefreshPageData
                    menuViewModel.refreshPage(menuRefreshPageData)
                }
            }
        }
    }
}
