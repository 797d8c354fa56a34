/*
 * Runs a bottom sheet that customises one menu item. It picks a view model for the customization
 * type, then builds the list's renderers, and wires their listeners to change the selected item
 * through the view model's repository. Each listener edits a ZMenuItem's selection or quantity and
 * then calls refreshSelectedItem, so the repository re-posts the item and the list and totals are
 * rebuilt; a tracking call follows each change. Nearly every path reads the view model through
 * getViewModel7 and does nothing when it is null. Cart refresh events are subscribed while the
 * view exists, and the coroutine job and main handler are cleared in onDestroy.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.repository.RestaurantRepository
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItem
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.library.zomato.ordering.healthy.repo.HealthyCartRepository
import com.library.zomato.ordering.healthy.viewmodel.HealthyCustomisationViewModel
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.linkeddish.ChooseLinkedDishCustomisationData
import com.library.zomato.ordering.menucart.linkeddish.LinkedDishCustomisationModel
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.providers.CustomizationViewModelFactory
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.MenuCustomisationItemDecoration
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationV2Data
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationV2Data
import com.library.zomato.ordering.menucart.rv.renderers.AddOnsCollapsibleRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuCustomisationGroupTemplate1Renderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuCustomisationGroupTemplateWithImage1Renderer
import com.library.zomato.ordering.menucart.rv.renderers.CustomisationGroupTemplateImageRenderer
import com.library.zomato.ordering.menucart.rv.renderers.ChooseManyRenderer
import com.library.zomato.ordering.menucart.rv.renderers.ChooseManyCustomisationRenderer
import com.library.zomato.ordering.menucart.rv.renderers.ChooseOneCustomisationRenderer2
import com.library.zomato.ordering.menucart.rv.renderers.ChooseOneCustomisationRenderer
import com.library.zomato.ordering.menucart.rv.renderers.CustomisationDividerRenderer
import com.library.zomato.ordering.menucart.rv.renderers.FooterRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuCustomisationSectionRenderer
import com.library.zomato.ordering.menucart.rv.renderers.CustomisationInfoRenderer
import com.library.zomato.ordering.menucart.rv.renderers.CustomisationSectionRenderer
import com.library.zomato.ordering.menucart.rv.renderers.ChooseLinkedDishCustomisationRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuCustomisationHeaderRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuCustomisationStepperRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuCustomisationTabRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuRecommendedItemRenderer2
import com.library.zomato.ordering.menucart.rv.renderers.MenuCustomisationsCarouselRenderer
import com.library.zomato.ordering.menucart.rv.renderers.ReviewTagSelectionRenderer
import com.library.zomato.ordering.menucart.rv.renderers.NitroToolTipAlertRenderer
import com.library.zomato.ordering.menucart.rv.viewholders.AddOnsCollapsibleViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedItemView
import com.library.zomato.ordering.menucart.tracking.CustomizationTrackingHelper
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuCartCallbacks
import com.library.zomato.ordering.menucart.viewmodels.CDNGCustomisationViewModel
import com.library.zomato.ordering.menucart.viewmodels.CustomisationViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.order.menucustomization.models.CustomisationSelection
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillRenderer
import com.library.zomato.ordering.utils.CartRefreshEvent
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.commons.common.LiveDataEventObserver

import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.mediakit.reviews.writereview.view.TagSelectionViewInteraction
import com.zomato.library.mediakit.reviews.writereview.view.TagSelectionView
import com.zomato.ui.android.buttonSet.ValidatedCheckboxGroup
import com.zomato.ui.android.buttonsNew.ZCheckLabel
import com.zomato.ui.android.buttonSet.ItemSelectionListener
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.NoControlCharFilter
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.atom.NitroToolTipAlertData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.UiUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetType5Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextFieldViewRenderer
import java.lang.ref.WeakReference
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Open so that a subclass can supply its own view model through getViewModel7 and setViewModel.
 * The TagSelectionViewInteraction handlers are all empty, so review-tag rows shown here send
 * nothing back to this sheet.
 */
open class MenuCustomizationFragment : BaseMenuCustomizationFragment(), TagSelectionViewInteraction {

    /**
     * Read from the arguments in setupViewModel and null before that. It chooses which view model
     * the factory builds (Menu when null). It also gates the HealthyMeal and CDMenu branches of
     * button setup, observation and dismissal, and it picks the video-tap event name.
     */
    var customizationType: CustomizationType? = null

    /**
     * Copied from customizationHelperData.setupOnlineOrdering each time setupViewModel runs.
     */
    var setupOnlineOrdering = false

    /**
     * Cache for getCakeMessageGroup: the adapter index and data of the first choose-many row with
     * the cake-message pill template. Once this is set, getCakeMessageGroup returns it without
     * searching the adapter again.
     */
    internal var cakeMessageGroup: IndexedValue<ChooseManyCustomisationData>? = null

    /**
     * Taken from the host context in onAttach. It stays null when the host does not implement the
     * listener, and then the four recommendation events observed in observeViewModel are consumed
     * without effect.
     */
    private var addOnRecommendationListener: AddOnRecommendationFragment.AddOnRecommendationListener? = null

    /**
     * Trimmed text of the last form field change, set by formFieldEditTextInteraction. The
     * repository's specialInstructions receives the untrimmed text instead.
     */
    var formFieldText: String? = null

    /**
     * Backing field for getViewModel7 and setViewModel. It stays null when the factory returns
     * something other than a MenuCustomisationViewModel, which makes setupViewModel dismiss the
     * sheet.
     */
    private var viewModel: MenuCustomisationViewModel? = null

    /**
     * Handler on the main looper. onDestroy removes all its pending callbacks and messages, so
     * none of them run after the fragment is destroyed.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }

    val customizationTracker by lazy { CustomizationTrackingHelper() }

    /**
     * Listener for the two choose-one renderers. A check selects the item through the view model
     * and an uncheck deselects it. Both then log the change with isCheckLabelSelection set to
     * true, which tells these events apart from the checkbox and stepper paths.
     */
    private val checkLabelListener =
        object : ItemSelectionListener<CustomisationSelection> {
            override fun onItemChecked(item: ZCheckLabel.CheckLabelItem) {
                // The renderers hand back CustomisationSelection rows; the cast needs every item
                // passed here to be one.
                val baseModel = item as CustomisationSelection
                getViewModel7()?.selectItem(baseModel.getzMenuItem())
                trackItemCustomisation(baseModel.getzMenuItem(), baseModel.getzMenuGroup(), true, true)
            }

            override fun onItemUnchecked(item: ZCheckLabel.CheckLabelItem) {
                val baseModel = item as CustomisationSelection
                getViewModel7()?.deselectItem(baseModel.getzMenuItem())
                trackItemCustomisation(baseModel.getzMenuItem(), baseModel.getzMenuGroup(), false, true)
            }
        }

    /**
     * Listener for MenuCustomisationStepperRenderer. Remove and select change the item's quantity
     * in place on the repository's model and then re-post the selected item.
     */
    private val itemActionListener =
        object : MenuItemActionListener {
            override fun onItemEdited(baseModel: CustomisationSelection) {
                baseModel.getzMenuItem().id
                baseModel.getzMenuItem().quantity
            }

            // A remove lowers the quantity by one only when it is above zero, so a remove at zero
            // changes no state but is still tracked. Example: quantity 1 becomes 0, resetSelection
            // clears the item's choices, autoSelectDefaults puts the defaults back, and
            // refreshSelectedItem re-posts the item.
            override fun onItemRemoved(baseModel: CustomisationSelection) {
                getViewModel7()?.apply {
                    val item = baseModel.getzMenuItem()
                    val repo = repository
                    if (item.quantity > 0) {
                        item.quantity -= 1
                        if (item.quantity == 0) {
                            MenuCartHelper.resetSelection(item)
                        }
                        repo.autoSelectDefaults(item)
                        repo.refreshSelectedItem()
                    }
                }
                trackItemCustomisation(baseModel.getzMenuItem(), baseModel.getzMenuGroup(), false, false)
            }

            // Each tap adds one. Defaults are auto-selected only on the step from 0 to 1, so later
            // adds keep the choices the user already made. Example: quantity 0 gets its defaults
            // and becomes 1; quantity 2 just becomes 3.
            override fun onItemSelected(baseModel: CustomisationSelection) {
                getViewModel7()?.apply {
                    val item = baseModel.getzMenuItem()
                    val repo = repository
                    item.isSelected = true

                    if (item.quantity == 0) {
                        repo.autoSelectDefaults(item)
                    }

                    item.quantity++

                    repo.refreshSelectedItem()
                }
                trackItemCustomisation(baseModel.getzMenuItem(), baseModel.getzMenuGroup(), true, false)
            }
        }

    /**
     * Listener for MenuRecommendedItemRenderer2. Add and remove forward to the repository's
     * recommendedItemsHandler together with the view model's customisationSource, and impressions
     * are tracked. The other callbacks are left empty for this sheet.
     */
    private val itemInteractionListener =
        object : MenuRecommendedItemView.MenuRecommendedItemListener {
            override fun addItem(item: MenuItemData?, oi: OrderItem?, position: Int, source: String) {
                val viewModel = getViewModel7() ?: return
                viewModel.repository.recommendedItemsHandler.addItem(item, viewModel.customisationSource)
            }

            // Tracks an impression for a recommended dish as it becomes visible. The parent menu
            // name comes from menuMap, and an empty string is sent when the id is not in the map.
            // The price, imageURL and item arguments are not used.
            override fun onDishVisible(
                itemId: String,
                position: String,
                price: String,
                imageURL: String?,
                item: MenuItemData?
            ) {
                val viewModel = getViewModel7() ?: return
                val repo = viewModel.repository
                val itemsHandler = repo.recommendedItemsHandler
                val parentMenuName = repo.menuMap[itemId]?.parentMenuName
                itemsHandler.trackDishImpression(
                    true,
                    itemId,
                    parentMenuName ?: "",
                    position,
                    viewModel.repository.recommendedItemsHandler.isEligibleForViewMoreCount()
                )
            }

            // Nothing happens for a null id or a missing view model. Otherwise the max-cart-limit
            // string is formatted with the item's maxQuantity (null when getMenuItem finds no
            // item) and posted to messageLive for the sheet to show.
            override fun onMaxQuantityReached(itemId: String?) {
                itemId ?: return
                val viewModel = getViewModel7() ?: return
                val item = viewModel.repository.getMenuItem(itemId)
                viewModel.repository.messageLive.value =
                    String.format(ResourceHelper.getString(R.string.max_cart_limit), item?.maxQuantity)
            }

            override fun onShareButtonClicked(itemId: String, position: Int, item: SocialButtonData?) {}

            override fun removeItem(item: MenuItemData?, position: Int, source: String?) {
                val viewModel = getViewModel7() ?: return
                viewModel.repository.recommendedItemsHandler.removeItem(item, viewModel.customisationSource)
            }

            // Item details are never opened from this sheet; onDishClicked is empty to match.
            override fun shouldShowItemDetails(data: MenuItemData): Boolean = false

            override fun onBottomButtonClicked(item: MenuItemData?, actionItemData: ActionItemData?) {}

            override fun onFavoriteButtonClicked(
                item: MenuItemData?,
                position: Int,
                socialActionData: SocialButtonData?
            ) {
            }

            override fun onItemViewed(actionItemData: MenuItemData?) {}

            override fun onMenuCarouselItemImpression(
                item: MenuItemDataWithCarousel?,
                carouselPos: Int,
                isEnabled: Boolean
            ) {
            }

            override fun onMenuCarouselItemSwiped(
                item: MenuItemDataWithCarousel?,
                carouselXPosition: Int
            ) {
            }

            override fun onMenuCarouselItemTap(
                item: MenuItemDataWithCarousel?,
                carouselPos: Int,
                isEnabled: Boolean
            ) {
            }

            override fun onMenuItemClicked(item: MenuItemData?, position: Int) {}

            override fun onMenuItemDescClicked(item: MenuItemData?) {}

            override fun onMenuItemDescriptionExpanded(item: MenuItemData?) {}

            override fun onMenuItemEnteredToViewPort(data: MenuItemData?) {}

            override fun onMenuItemExitedFromViewPort(data: MenuItemData?) {}

            override fun onMenuItemImageClicked(
                item: MenuItemData?,
                position: Int,
                isEnabled: Boolean
            ) {
            }

            // Always asks the recommended-item row to show its more-count view.
            override fun shouldShowMoreCountView(): Boolean = true

            override fun showLikeShareAnimation(item: MenuItemData?) {}

            // Taps open no details view here, as shouldShowItemDetails says.
            override fun onDishClicked(item: MenuItemData) {}

            override fun onItemTapped(item: MenuItemData) {}
        }

    /**
     * Subscribed to CartRefreshEvent in onViewCreated and removed in onDestroyView. On each event
     * it asks the repository to re-post the selected item, so the sheet follows cart changes made
     * elsewhere.
     */
    private val cartRefreshObserver = Observer<Any?> {
        getViewModel7()?.repository?.refreshSelectedItem()
    }

    /**
     * Listener for ChooseManyRenderer and ChooseManyCustomisationRenderer. allowChange caps how
     * many items can be checked in a group. Check and uncheck keep three things in step: the
     * item's isSelected flag, the nutrition totals and selectedGroupItemIds. Each then pushes the
     * updated item back through updateCustomisedItem.
     */
    private val checkBoxSelectionListener =
        object : ValidatedCheckboxGroup.ValidatedSelectionListener<CustomisationSelection> {
            // Only an item that is not yet selected is changed. This way a repeated check never
            // adds its nutrition twice or re-adds its nameSlug, and the item's defaults are
            // auto-selected once. The tracking call still runs every time.
            override fun onItemChecked(item: ZCheckLabel.CheckLabelItem) {
                val baseModel = item as CustomisationSelection
                getViewModel7()?.apply {
                    val menuItem = baseModel.getzMenuItem()
                    if (!menuItem.isSelected) {
                        repository.updateNutritionTotals(menuItem, true)
                        menuItem.isSelected = true
                        repository.selectedGroupItemIds.add(menuItem.nameSlug)
                        repository.autoSelectDefaults(menuItem)
                        repository.refreshSelectedItem()
                        // This needs selectedItemLive to already hold a ZMenuItem. The
                        // updated item is pushed back so observers see the new selection.
                        repository.updateCustomisedItem(repository.selectedItemLive.value!!)
                    }
                }
                trackItemCustomisation(baseModel.getzMenuItem(), baseModel.getzMenuGroup(), true, false)
            }

            // Unlike a check, an uncheck always clears the flag, removes the slug, resets the
            // item's sub-selections and re-posts the item. Only the nutrition update is guarded,
            // so totals are subtracted just for an item that really was selected.
            override fun onItemUnchecked(item: ZCheckLabel.CheckLabelItem) {
                val baseModel = item as CustomisationSelection
                getViewModel7()?.apply {
                    val menuItem = baseModel.getzMenuItem()
                    if (menuItem.isSelected) {
                        repository.updateNutritionTotals(menuItem, false)
                    }
                    menuItem.isSelected = false
                    repository.selectedGroupItemIds.remove(menuItem.nameSlug)
                    MenuCartHelper.resetSelection(menuItem)
                    repository.refreshSelectedItem()
                    repository.updateCustomisedItem(repository.selectedItemLive.value!!)
                }
                trackItemCustomisation(baseModel.getzMenuItem(), baseModel.getzMenuGroup(), false, false)
            }

            // Allows a change only while the group holds fewer selected items than group.max.
            // Example: with max 2, one selected item gives true and two give false. Without a view
            // model the answer is always false.
            override fun allowChange(item: ZCheckLabel.CheckLabelItem): Boolean {
                val baseModel = item as CustomisationSelection
                var allowChange = false
                getViewModel7()?.apply {
                    val group = baseModel.getzMenuGroup()
                    val selections = group.items.count { it.isSelected }
                    allowChange = selections < group.max
                }
                return allowChange
            }
        }

    /**
     * Listener for AddOnsCollapsibleRenderer. It toggles an add-ons row together with the
     * customisation group it belongs to, and it tracks toggles and impressions.
     */
    private val addOnsListener =
        object : AddOnsCollapsibleViewHolder.AddOnsCollapsibleListener {
            // Flips the add-ons row, then walks upward from the row just above it. At the first
            // choose-many, choose-many V2 or choose-one V2 row it flips that group's isExpanded,
            // so the group and its add-ons expand and collapse together. Example: add-ons at 5, a
            // divider at 4 and a group at 3 gives a skip at 4, a toggle and tracking at 3, and a
            // return. If no such row exists, only the add-ons row flips and nothing is tracked.
            override fun onAddOnsCollapsibleClicked(pos: Int, item: AddOnsCollapsibleData?) {
                val addOns = adapter.getItem(pos) as? AddOnsCollapsibleData ?: return

                addOns.isExpanded = !addOns.isExpanded
                adapter.notifyItemChanged(pos)

                // Toggle the nearest customisation group above the add-ons row.
                for (addOnsHeaderPos in pos - 1 downTo 0) {
                    // Every row above the add-ons row is expected to be UniversalRvData for this
                    // cast.
                    val addOnsHeader = adapter.getItem(addOnsHeaderPos) as UniversalRvData
                    // Handling both choose one and many here.
                    val group = when (addOnsHeader) {
                        is ChooseManyCustomisationData -> addOnsHeader.zMenuGroup
                        is ChooseManyCustomisationV2Data -> addOnsHeader.zMenuGroup
                        is ChooseOneCustomisationV2Data -> addOnsHeader.zMenuGroup
                        else -> continue
                    }
                    group.isExpanded = !group.isExpanded
                    // Passing the row's data as the payload lets the group row rebind in place
                    // instead of a full rebind.
                    adapter.notifyItemChanged(addOnsHeaderPos, addOnsHeader)
                    trackAddOn(pos, group)
                    return
                }
            }

            override fun onAddOnsVisible(group: ZMenuGroup?, pos: Int, item: AddOnsCollapsibleData?) {
                if (group != null) {
                    trackAddOnsImpression(group, pos)
                }
            }

            // Runs after the toggle, so isExpanded read here is the new state of the add-ons row.
            // itemPosition falls back to 0 when there is no view model.
            private fun trackAddOn(position: Int, group: ZMenuGroup?) {
                val itemPosition = getViewModel7()?.itemPosition ?: 0
                val itemId = getViewModel7()?.getSelectedMenuItem()?.id
                val isExpanded = (adapter.getItem(position) as? AddOnsCollapsibleData)?.isExpanded ?: false
                MenuTrackingImpl.trackAddOnsToggled(
                    itemPosition,
                    itemId,
                    group?.name,
                    isExpanded,
                    getViewModel7()?.repository?.initModel?.orderType,
                    customizationType
                )
            }
        }

    /**
     * Attached to the view model in setupViewModel. A video tap opens the full-screen player and
     * then sends one tap metric whose event name depends on the customization type and the order
     * type.
     */
    val videoListener =
        object : VideoListener {
            override fun onVideoClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo) {
                // The player opens only when the activity is neither finishing nor destroyed. The
                // metric below is sent either way. Kotlin's infix and evaluates both checks.
                activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
                    FullScreenVideoPlayer0Activity.start(it, videoData, playbackInfo, getViewModel7()?.itemPosition ?: 0, resId = getViewModel7()?.repository?.initModel?.resId ?: 0)
                }

                val position = getViewModel7()?.itemPosition ?: 0
                val menuItem = getViewModel7()?.getSelectedMenuItem()
                val type = customizationType
                val orderType = getViewModel7()?.repository?.initModel?.orderType
                CustomEventMetric.Builder().apply {
                    // CDMenu is checked first, so a CDMenu sheet uses its own name whatever the
                    // order type is. Every order type other than DELIVERY falls to the third name,
                    // including a null order type.
                    eventName = if (type == CustomizationType.CDMenu) {
                        "CDNGMenuCustomizationVideoTapped"
                    } else if (orderType == OrderType.DELIVERY) {
                        "O2MenuCustomizationVideoTapped"
                    } else {
                        "PUMenuCustomizationVideoTapped"
                    }
                    var1 = position.toString()
                    var2 = menuItem?.id ?: ""
                }.send()
            }
        }

    /**
     * Listener for HorizontalPillRenderer. Only a suggested-pill tap does anything here: it writes
     * the pill's text into the sheet's text field row.
     */
    private val pillClickListener =
        object : PillView.PillListener {
            // Copies the pill's text into the first TextFieldData row and rebinds that row. If the
            // keyboard is not showing, it also focuses the row's view and opens the keyboard.
            // Nothing happens when the list has no text field row. A null pill or pill text writes
            // an empty string.
            override fun onSuggestedPillClicked(item: FilterObject.FilterItem?) {
                val textFieldEntry =
                    adapter.items.withIndex().firstOrNull { it.value is TextFieldData } ?: return
                val text = item?.textData?.text ?: ""
                // let returns Unit when the row already has TextData, so updated is null only when
                // the row has no TextData, and then a new TextData is created.
                val updated = (textFieldEntry.value as? TextFieldData)?.text?.let { it.text = text }
                if (updated == null) {
                    (textFieldEntry.value as? TextFieldData)?.text = TextData(text)
                }
                adapter.notifyItemChanged(textFieldEntry.index, textFieldEntry.value)
                val isKeyboardVisible = (activity as? MenuCartActivity)?.keyboardVisible?.value == true
                if (!isKeyboardVisible) {
                    // findViewByPosition gives null for a row that is not laid out, and then
                    // neither the keyboard nor the focus changes.
                    val view = recyclerView.layoutManager?.findViewByPosition(textFieldEntry.index)
                    if (view != null) {
                        UiUtils.showKeyboard(context, view)
                    }
                    view?.requestFocus()
                }
            }

            override fun onAppliedPillClicked(item: FilterObject.FilterItem?) {}

            override fun onBottomSheetPillClicked(dialogData: SearchData.FilterDialogObject) {}

            override fun onFilterPillClicked(filterKey: String?, trackingData: AtomicTrackingInteraction?) {}

            override fun onPillClickListener(actionItemData: ActionItemData?, item: FilterObject.FilterItem?) {}
        }

    /**
     * Listener for ChooseLinkedDishCustomisationRenderer. A tap swaps the item being customised
     * for a linked dish, or back to the base item, and the renderer's tracking call sends one
     * impression per linked dish.
     */
    private val linkedDishListener =
        object : ChooseLinkedDishCustomisationRenderer.ChooseLinkedDishCustomisationListener {
            // The current item is saved as previousCustomisedItem before initItem loads the tapped
            // one. Tapping the base item reloads it with the helper data's categoryId. Any other
            // id uses that item's categoryId from menuMap, which is null when the id is unknown.
            override fun onItemTapped(itemId: String) {
                val viewModel = getViewModel7() ?: return
                val repo = viewModel.repository
                repo.previousCustomisedItem = repo.selectedItemLive.value
                if (repo.customizationHelperData.itemId == itemId) {
                    repo.initItem(repo.customizationHelperData.itemId, repo.customizationHelperData.categoryId)
                } else {
                    val linkedItem = repo.menuMap[itemId]
                    repo.initItem(itemId, linkedItem?.categoryId)
                }
            }

            // Sends an O2MenuVMImpression metric for each entry except the first. Each metric
            // holds the base item's id, price and rating alongside the linked dish's id, name and
            // price.
            override fun onItemTracked(data: ChooseLinkedDishCustomisationData) {
                val viewModel = getViewModel7() ?: return
                val baseItem = viewModel.repository.menuItemOriginal
                data?.items?.forEachIndexed { index, linkedDish ->
                    val model = linkedDish
                    if (index > 0) {
                        val linkedItem = viewModel.repository.menuMap[model.itemId]
                        val position = viewModel.itemPosition
                        val baseItemId = baseItem?.id ?: ""
                        val menuName = viewModel.repository.customizationHelperData.menuName ?: ""
                        val linkedItemId = model.itemId ?: ""
                        // Calling toString on a null totalPrice gives the text "null" when the
                        // linked item is missing from menuMap. The base price falls back to an
                        // empty string instead.
                        val linkedItemPrice = linkedItem?.totalPrice.toString()
                        val baseItemPrice = baseItem?.totalPrice?.toString() ?: ""
                        val rating = baseItem?.getzMenuDishRating()?.value?.toString() ?: ""
                        val linkedItemName = linkedItem?.name ?: ""
                        // The helper data's source is compared without case: "menu_item_search" is
                        // reported as "search", and every other value, null included, as "menu".
                        val source =
                            if (viewModel.repository.customizationHelperData.source.equals("menu_item_search", true)) {
                                "search"
                            } else {
                                "menu"
                            }
                        CustomEventMetric.Builder().apply {
                            eventName = "O2MenuVMImpression"
                            var1 = position.toString()
                            var2 = baseItemId
                            var3 = menuName
                            var4 = linkedItemId
                            var5 = linkedItemPrice
                            var6 = baseItemPrice
                            setVar(7, rating)
                            setVar(8, linkedItemName)
                            setVar(9, source)
                        }.send()
                    }
                }
            }

            override fun onItemLongTapped(itemId: String) {}
        }

    /**
     * Shared by the linked-dish renderer and NitroToolTipAlertRenderer. A dismiss from either
     * removes the first tooltip row from the adapter.
     */
    private val toolTipListener =
        object : NitroToolTipAlertRenderer.NitroToolTipListener {
            override fun onTooltipShown() {}

            override fun onTooltipDismissed() {
                val data = adapter.items.firstOrNull { it is NitroToolTipAlertData }
                if (data != null) {
                    adapter.removeItem(data)
                }
            }

            override fun onTooltipClicked(data: NitroToolTipAlertData) {}
        }

    /**
     * A SupervisorJob lets one failed child fail without cancelling the scope. onDestroy cancels
     * it, which also drops any specialInstructions write still queued.
     */
    private val job = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Interaction for the text field renderer installed by replaceFormFieldRenderer. Only
     * handleFormField acts.
     */
    private val formFieldEditTextInteraction: FormFieldInteraction =
        object : FormFieldInteraction {
            override fun handleClickAction(clickAction: ActionItemData) {}

            // formFieldText is set at once. The repository's specialInstructions is written in a
            // coroutine on the main dispatcher, so that write runs after this call returns.
            // dismissIfNoItems later trims the stored text and caps its length.
            override fun handleFormField(formField: FormFieldData) {
                formFieldText = (formField as? TextFieldData)?.text?.text?.trim()
                coroutineScope.launch {
                    getViewModel7()?.repository?.specialInstructions = (formField as? TextFieldData)?.text?.text
                }
            }

            override fun onFocusChange(hasFocus: Boolean) {}

            override fun updateButtonState(isOn: Boolean) {}
        }

    /**
     * Returns the adapter index of the first HorizontalRvData row whose inner list contains the
     * item, matched with equals, together with that inner list. Returns null when no horizontal
     * row holds the item.
     */
    fun findHorizontalListPosition(item: Any?): Pair<Int, List<UniversalRvData>?>? {
        adapter.items?.forEachIndexed { index, data ->
            if (data is HorizontalRvData) {
                val horizontalListItems = data.horizontalListItems as? MutableList<UniversalRvData>
                if (horizontalListItems?.contains(item) == true) {
                    return Pair(index, data.horizontalListItems)
                }
            }
        }
        return null
    }

    /**
     * Sends nothing when there is no view model or no selected item. Otherwise itemPosition falls
     * back to -1.
     */
    fun trackAddOnsImpression(group: ZMenuGroup, position: Int) {
        getViewModel7()?.getSelectedMenuItem()?.let { menuItem ->
            customizationTracker.trackAddOnsVisible(
                getViewModel7()?.itemPosition ?: -1,
                menuItem,
                group,
                position
            )
        }
    }

    /**
     * Reads the position (default 0) and the customization type from the arguments. It builds the
     * factory with a weak reference to this fragment, and with host components that are null when
     * the context is not a ComponentProvider. The result is kept only if it is a
     * MenuCustomisationViewModel; otherwise the sheet is dismissed with isDone false.
     */
    override fun setupViewModel() {
        val position = arguments?.getInt(ARG_POSITION) ?: 0

        setupOnlineOrdering = customizationHelperData.setupOnlineOrdering

        customizationType = arguments?.getSerializable(ARG_CUSTOMIZATION_TYPE) as? CustomizationType

        val viewModelFactory =
            CustomizationViewModelFactory(
                WeakReference(this),
                position,
                get(MenuCartRepository::class.java),
                (context as? ComponentProvider)?.get(CoroutineScope::class.java),
                (context as? ComponentProvider)?.get(RestaurantRepository::class.java),
                (context as? ComponentProvider)?.get(MenuCartRepo::class.java),
                customizationHelperData
            )
        setViewModel(
            viewModelFactory.createViewModel(customizationType ?: CustomizationType.Menu) as? MenuCustomisationViewModel
        )

        // A missing view model closes the sheet at once, because nearly every listener and
        // observer here needs one.
        if (getViewModel7() == null) {
            dismissSheet(false)
        }

        getViewModel7()?.listener = videoListener
    }

    /**
     * The owner provider is replaced only when the context implements ViewModelOwnerProvider;
     * otherwise the current value stays.
     */
    override fun injectDependencies(context: Context) {
        (context as? BaseMenuCustomizationFragment.ViewModelOwnerProvider)?.let {
            ownerProvider = it
        }
    }

    /**
     * For CDMenu sheets the keyboard is hidden from mView before the base dismissal runs.
     */
    final override fun dismissSheet(isDone: Boolean) {
        if (customizationType == CustomizationType.CDMenu) {
            KeyboardPaddingHelper.hideKeyboard(context, mView)
        }
        super.dismissSheet(isDone)
    }

    /**
     * Both the view model's class and customizationType must match for a branch to apply. For
     * HealthyMeal and CDMenu, pulling to refresh on the empty view fetches the data again. For
     * CDMenu the add button only closes the sheet and gets a small corner radius.
     */
    final override fun setupBottomButtons() {
        super.setupBottomButtons()

        val healthyViewModel = getViewModel7() as? HealthyCustomisationViewModel
        if (healthyViewModel != null && customizationType == CustomizationType.HealthyMeal) {
            noContentView.setOnRefreshListener {
                healthyViewModel.fetchData()
            }
        }

        val cdViewModel = getViewModel7() as? CDNGCustomisationViewModel
        if (cdViewModel != null && customizationType == CustomizationType.CDMenu) {
            noContentView.setOnRefreshListener {
                cdViewModel.fetchData()
            }

            addButton.run {
                setOnClickListener { dismissSheet(false) }
                setCornerRadius(getDimenPixels(R.dimen.sushi_spacing_micro, context))
            }
        }
    }

    /**
     * Adds type-specific observers after the base ones, and then the observers that every type
     * shares. All of them are bound to viewLifecycleOwner, so they stop when the view is
     * destroyed.
     */
    final override fun observeViewModel() {
        super.observeViewModel()

        val healthyViewModel = getViewModel7() as? HealthyCustomisationViewModel
        if (healthyViewModel != null && customizationType == CustomizationType.HealthyMeal) {
            healthyViewModel.loadingState?.observe(viewLifecycleOwner) { isDataRefreshing ->
                emptyView.setLoading(isDataRefreshing ?: false)
            }

            // The first component of each emitted value becomes the add button's text, and the
            // button is enabled again. A click event turns on the loading state, which disables
            // the button. A cart response closes the sheet with isDone true.
            healthyViewModel.menuCartHelper.addToCartButtonText?.observe(viewLifecycleOwner) { (message) ->
                fabTitle.text = message
                initBottomButtons(isEnabled = true)
            }

            healthyViewModel.menuCartHelper.addToCartClickEvent?.observe(viewLifecycleOwner) {
                initBottomButtons(isEnabled = true, buttonIsLoading = true)
            }

            healthyViewModel.errorState?.observe(viewLifecycleOwner) { error ->
                handleNoContentError(error)
            }

            (healthyViewModel.menuCartHelper.menuRepo as? HealthyCartRepository)?.cartResponse?.observe(viewLifecycleOwner) {
                dismissSheet(true)
            }
        }

        val cdViewModel = getViewModel7() as? CDNGCustomisationViewModel
        if (cdViewModel != null && customizationType == CustomizationType.CDMenu) {
            // In a CDMenu sheet, both the button-text update and the click event close the sheet
            // with isDone false; no add-to-cart UI runs here.
            cdViewModel.menuCartHelper.addToCartButtonText?.observe(viewLifecycleOwner) {
                dismissSheet(false)
            }

            cdViewModel.menuCartHelper.addToCartClickEvent?.observe(viewLifecycleOwner) {
                dismissSheet(false)
            }

            cdViewModel.loadingState?.observe(viewLifecycleOwner) { isDataRefreshing ->
                emptyView.setLoading(isDataRefreshing ?: false)
            }

            cdViewModel.errorState?.observe(viewLifecycleOwner) { error ->
                handleNoContentError(error)
            }
        }

        // With the sticky button shown, the list gets bottom padding of four button heights so
        // that the last rows can scroll above it. The list then scrolls to the view model's
        // scrollPosition with a loose-spacing offset, if one is set. With the button hidden, the
        // bottom padding is the small femto spacing for two or fewer rows and the loose spacing
        // otherwise.
        ownerProvider?.getStickyButtonVisibility()?.observe(viewLifecycleOwner) { showStickyButton ->
            if (showStickyButton) {
                recyclerView.setPadding(
                    recyclerView.paddingStart, recyclerView.paddingTop, recyclerView.paddingEnd,
                    ResourceHelper.getDimensionPixelSize(R.dimen.menu_button_height) * 4
                )
                context?.let { context ->
                    getViewModel7()?.scrollPosition?.let {
                        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                            it.toInt(),
                            dpToPx(
                                context,
                                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose).toFloat()
                            ).toInt()
                        )
                    }
                }
            } else {
                val extraPadding =
                    if (adapter.items.size <= 2) {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    } else {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                    }
                recyclerView.setPadding(
                    recyclerView.paddingStart, recyclerView.paddingTop, recyclerView.paddingEnd,
                    extraPadding
                )
            }
        }

        getViewModel7()?.keyboardVisibility?.observe(viewLifecycleOwner) { showKeyboard ->
            // The keyboard of the activity's focused view is shown or hidden.
            if (showKeyboard == true) KeyboardPaddingHelper.showKeyboardForActivity(activity)
            else KeyboardPaddingHelper.hideKeyboardForActivity(activity)
        }

        // LiveDataEventObserver hands each event to this callback once. Both the show event and
        // the show-on-add event call showRecommendations.
        getViewModel7()?.showRecommendationsEvent?.observe(viewLifecycleOwner, LiveDataEventObserver {
            addOnRecommendationListener?.showRecommendations(it)
        })

        getViewModel7()?.hideRecommendationsEvent?.observe(viewLifecycleOwner, LiveDataEventObserver {
            addOnRecommendationListener?.hideRecommendations(it)
        })

        getViewModel7()?.showRecommendationsOnAddEvent?.observe(viewLifecycleOwner, LiveDataEventObserver {
            addOnRecommendationListener?.showRecommendations(it)
        })

        getViewModel7()?.updateRecommendationsEvent?.observe(viewLifecycleOwner, LiveDataEventObserver {
            addOnRecommendationListener?.updateRecommendations(it)
        })
    }

    /**
     * After the base setup, this adds a spacing decoration and then a gradient divider decoration.
     * It also sets the customisation background color and equal padding on all four sides.
     */
    override fun setupRecyclerView() {
        super.setupRecyclerView()

        // The touch listener always returns false, so every touch still reaches the list's own
        // handling.
        recyclerView.setOnTouchListener { _, _ -> false }
        recyclerView.apply {
            val fragmentAdapter = this@MenuCustomizationFragment.adapter
            val menuItemDecoration = MenuCustomisationItemDecoration(fragmentAdapter)

            addItemDecoration(SpacingItemDecoration(menuItemDecoration))

            addItemDecoration(
                GradientDividerDecoration(
                    object : GradientDividerDecoration.DecorationDataProvider {
                        // Corner radii come only from rows that implement RadiusHolder; other rows
                        // report null.
                        override fun getTopCornerRadius(position: Int): Float? {
                            val data = getItemAt(position, fragmentAdapter.items)
                            return (data as? RadiusHolder)?.topRadius
                        }

                        override fun getBottomCornerRadius(position: Int): Float? {
                            val data = getItemAt(position, fragmentAdapter.items)
                            return (data as? RadiusHolder)?.bottomRadius
                        }

                        // Uses the row's bgColor when the row is BgColorAware and the color
                        // resolves with a context. Otherwise it falls back to white.
                        override fun getBackgroundColor2(position: Int): Int? {
                            val item = getItemAt(position, fragmentAdapter.items)
                            (item as? BgColorAware)?.bgColor?.let { bgColor ->
                                context?.let { context ->
                                    resolveColorData(context, bgColor)
                                }?.let {
                                    return it
                                }
                            }
                            return ResourceHelper.getColor(R.color.sushi_white)
                        }

                        override fun getItemData(position: Int): GradientDataProvider? = null

                        override fun getLinePosition(position: Int): String? = null

                        override fun getLineColor(position: Int): Int? = null

                        override fun getDecorationState(position: Int): DecorationToggle? = null

                        override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

                        override fun getGradientStop(position: Int): Float? = null
                    }
                )
            )

            setBackgroundColor(MenuCartUIHelper.getCustomisationBgColor())

            val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * Runs when the user adds. The global quantity limit is checked first and the item limit
     * second. When either is reached, the repository's max-quantity action is resolved instead of
     * adding. Otherwise the special instructions are settled and the item goes to the cart.
     */
    override fun dismissIfNoItems() {
        if (getViewModel7()?.isQuantityLimitReached(dishStepper.count, "global", false) == true) {
            resolveActionItem(
                getViewModel7()?.repository?.getMaxQuantityReachedAction("global", null),
                activity,
                null,
                null
            )
        } else if (getViewModel7()?.isQuantityLimitReached(dishStepper.count, "item", false) == true) {
            resolveActionItem(
                getViewModel7()?.repository?.getMaxQuantityReachedAction("item", customizationHelperData.itemId),
                activity,
                null,
                null
            )
        } else {
            var userMessage: String? = null
            getViewModel7()?.apply {
                // The special instructions are trimmed and cut to specialInstructionsMaxLength,
                // and an empty result becomes null. Example: a max of 5 and "  hello world  " give
                // "hello world" and then "hello". A null max length would break min only if the
                // repository allows it.
                userMessage = repository.specialInstructions?.trim()?.let { trimmed ->
                    trimmed.subSequence(
                        0,
                        min(repository.specialInstructionsMaxLength, trimmed.length)
                    ).toString()
                }?.takeIf { it.isNotEmpty() }

                val menuItem = getSelectedMenuItem()
                val selectedModels = MenuCartHelper.getSpecialInstructionsGroup(menuItem)

                // Blank text deselects the item's special-instructions group. Non-blank text
                // selects it only when hasSpecialInstructionsItem finds an entry for it there.
                if (userMessage.isNullOrBlank()) {
                    repository.deselectSpecialInstructions(selectedModels)
                } else if (repository.hasSpecialInstructionsItem(selectedModels)) {
                    repository.selectSpecialInstructions(selectedModels)
                }
            }

            if (!userMessage.isNullOrBlank()) {
                getViewModel7()?.onSpecialInstructionAdded("customization")
            }

            // The sheet closes only when handleAddToCart reports true; otherwise it stays open.
            if (getViewModel7()?.handleAddToCart(dishStepper.count, userMessage) == true) {
                dismissSheet(false)
            }
        }
    }

    /**
     * Rebuilds the customisation rows after a linked group was shown (ADD) or hidden (DELETE): the
     * repository re-posts the selected item, so the view model rebuilds the list and the totals.
     * GUESS: both edit types reload the same way; the type only tells which change was made.
     */
    fun loadCustomizations(editType: CustomisationOptionEditType) {
        getViewModel7()?.refresh()
    }

    /**
     * Finds the first ChooseManyCustomisationData row whose group template type is
     * "group_template_type_cake_message_pills" and caches it in cakeMessageGroup. Returns null,
     * and caches nothing, when the list has no such row.
     */
    fun getCakeMessageGroup(): IndexedValue<ChooseManyCustomisationData>? {
        if (cakeMessageGroup == null) {
            val group =
                adapter.items.withIndex().firstOrNull {
                    it.value is ChooseManyCustomisationData &&
                        (it.value as? ChooseManyCustomisationData)?.zMenuGroup?.groupTemplateType ==
                        "group_template_type_cake_message_pills"
                }

            if (group != null) {
                // The search above only accepts ChooseManyCustomisationData values, which is what
                // makes this unchecked cast hold.
                cakeMessageGroup = group as IndexedValue<ChooseManyCustomisationData>
            }
        }
        return cakeMessageGroup
    }

    /**
     * Renderers for the items inside horizontal rows (tabs and group templates). Each click
     * handler finds the horizontal row that holds its item through findHorizontalListPosition.
     */
    fun createPillRenderers(): ArrayList<Any> = arrayListOf(
        MenuCustomisationTabRenderer(CustomisationTabClickListener(this)),
        MenuCustomisationGroupTemplate1Renderer(MenuCustomisationTemplateClickHandler(this)),
        MenuCustomisationGroupTemplateWithImage1Renderer(MenuCustomisationImageClickHandler(this)),
        CustomisationGroupTemplateImageRenderer(CustomisationActionHandler(this))
    )

    /**
     * The bottom sheet's group color config gives the item colors to all four choose renderers and
     * the header colors to the section renderer. The same checkbox and check-label listeners are
     * shared by the two versions of each choose renderer.
     */
    fun buildRenderers(): ArrayList<Any> {
        val bottomSheetColorConfig = customizationHelperData.customisationBottomSheetColorConfig
        val groupColorConfig = bottomSheetColorConfig?.groupColorConfig
        // carouselModel is read once, when this list is built. A carousel model set on the view
        // model afterwards does not reach the carousel renderer.
        return arrayListOf(
            MenuCustomisationHeaderRenderer(headerInteraction),
            SeparatorRenderer2(),
            MenuRecommendedItemRenderer2(itemInteractionListener),
            MenuCustomisationStepperRenderer(itemActionListener),
            ChooseManyRenderer(
                checkBoxSelectionListener,
                groupColorConfig?.itemColorConfig,
            ),
            ChooseManyCustomisationRenderer(
                checkBoxSelectionListener,
                groupColorConfig?.itemColorConfig,
            ),
            ChooseOneCustomisationRenderer2(
                checkLabelListener,
                groupColorConfig?.itemColorConfig,
            ),
            ChooseOneCustomisationRenderer(
                checkLabelListener,
                groupColorConfig?.itemColorConfig,
            ),
            MenuCustomisationSectionRenderer(
                groupColorConfig?.headerColorConfig,
            ),
            AddOnsCollapsibleRenderer(addOnsListener),
            CustomisationSectionRenderer(spacingProvider),
            MenuCustomisationsCarouselRenderer(
                imageListener,
                getViewModel7()?.carouselModel as RestaurantCarouselView?
            ),
            HorizontalPillRenderer(pillClickListener),
            SnippetType5Renderer(),
            EmptySnippetViewRenderer(),
            ReviewTagSelectionRenderer(true, this),
            CustomisationInfoRenderer(),
            CustomisationDividerRenderer(),
            ChooseLinkedDishCustomisationRenderer(linkedDishListener, toolTipListener),
            NitroToolTipAlertRenderer(toolTipListener),
            FooterRenderer()
        )
    }

    /**
     * Every listener calls this again on each use instead of keeping a reference. A later
     * setViewModel, or a subclass override, therefore takes effect for all of them.
     */
    open fun getViewModel7(): MenuCustomisationViewModel? = viewModel

    /** The sheet's empty (no-content) view: the base's noContentView (join). */
    val emptyView: com.zomato.android.zcommons.nocontentview.NoContentView
        get() = noContentView

    /** Read from the name: while the data refreshes the progress view shows and the empty view hides. */
    private fun com.zomato.android.zcommons.nocontentview.NoContentView.setLoading(loading: Boolean) {
        progressView.visibility = if (loading) View.VISIBLE else View.GONE
        // When loading ends, the view's visibility is left unchanged; handleNoContentError sets it
        // from the error state.
        if (loading) visibility = View.GONE
    }

    /** The add button, whose text is the sheet's add-to-cart title (join). */
    val fabTitle: com.zomato.ui.atomiclib.atom.ZButton
        get() = addButton

    /** Read from the name: enables the add button; while its add runs (loading) it takes no further taps. */
    fun initBottomButtons(isEnabled: Boolean, buttonIsLoading: Boolean = false) {
        // Example: isEnabled true with buttonIsLoading true leaves the button disabled, and
        // isEnabled false always disables it.
        addButton.isEnabled = isEnabled && !buttonIsLoading
    }

    /** Read from the name: the empty view shows on an error and hides otherwise. */
    fun handleNoContentError(error: Boolean?) {
        // A null error counts as no error and hides the view.
        noContentView.visibility = if (error == true) View.VISIBLE else View.GONE
    }

    /** The section rows' spacing: the same MenuCustomisationItemDecoration rules as the list's SpacingItemDecoration, over the sheet's adapter at layout time. */
    val spacingProvider: SpacingItemDecoration.SpacingProvider =
        SpacingItemDecoration.SpacingProvider { position, itemView, parent ->
            MenuCustomisationItemDecoration(adapter).getSpacingConfiguration(position, itemView, parent)
        }

    /**
     * Removes the first TextFieldViewRenderer and appends a new one wired to
     * formFieldEditTextInteraction with a NoControlCharFilter, so the replacement sits at the end
     * of the list. A list without a text field renderer is left unchanged.
     */
    fun replaceFormFieldRenderer(renderers: ArrayList<ScalableViewRenderer<out UniversalRvData, *>?>) {
        renderers
            .firstOrNull { it is TextFieldViewRenderer }
            ?.let { formFieldTextRenderer ->
                renderers.remove(formFieldTextRenderer)
                renderers.add(
                    TextFieldViewRenderer(
                        formFieldEditTextInteraction,
                        NoControlCharFilter()
                    )
                )
            }
    }

    /**
     * Open so that a subclass can keep its own view model. getViewModel7 returns whatever this
     * stores.
     */
    open fun setViewModel(newViewModel: MenuCustomisationViewModel?) {
        viewModel = newViewModel
    }

    /**
     * Tracks the media impression at index 0 once the activity exists. For HealthyMeal the
     * progress view shows until loadingState reports.
     */
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        trackMediaImpression(0)

        if (customizationType in listOf(CustomizationType.HealthyMeal)) {
            progressView.visibility = View.VISIBLE
        }
    }

    /**
     * Resolved again on each attach, so a host without the listener leaves it null.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        addOnRecommendationListener = context as? AddOnRecommendationFragment.AddOnRecommendationListener
    }

    /**
     * The job is cancelled before the base teardown so that no queued coroutine or handler message
     * runs against a destroyed fragment.
     */
    final override fun onDestroy() {
        job.cancel(null)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The unsubscribe pairs with the subscribe in onViewCreated, which keeps exactly one
     * subscription per created view.
     */
    final override fun onDestroyView() {
        EventBus.unsubscribe(CartRefreshEvent, cartRefreshObserver)
        super.onDestroyView()
    }

    /**
     * Hides the keyboard from the activity whenever the sheet goes to the background.
     */
    final override fun onPause() {
        super.onPause()
        KeyboardPaddingHelper.hideKeyboard(activity)
    }

    /**
     * Subscribed only after the base has set up the view, so the refresh it triggers has a list to
     * update.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.subscribe(CartRefreshEvent, cartRefreshObserver)
    }

    override fun createViewRenderers(): MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        val fragmentActivity = requireActivity()
        // The customisation page's provider (it also tracks group rail impressions), bound to this activity.
        // requireActivity throws when the fragment is detached.
        val interactionProvider = MenuCustomizationInteractionProvider(this, fragmentActivity)

        // The factory merges the sheet's renderers and the pill renderers using the interaction
        // provider.
        val rendererList =
            SnippetRendererFactory.createSnippetRenderers(interactionProvider, buildRenderers(), createPillRenderers())

        // Replace the default text field renderer with one wired to the form field interaction.
        replaceFormFieldRenderer(rendererList)
        return rendererList
    }

    /**
     * Sends nothing when there is no view model or no selected item. itemPosition falls back to
     * -1. item is the option that changed, and the selected menu item is the dish being
     * customised.
     */
    fun trackItemCustomisation(
        item: ZMenuItem,
        group: ZMenuGroup,
        addSelection: Boolean,
        isCheckLabelSelection: Boolean
    ) {
        getViewModel7()?.getSelectedMenuItem()?.let { menuItem ->
            customizationTracker.trackItemCustomisation(
                getViewModel7()?.itemPosition ?: -1,
                menuItem,
                group,
                item,
                addSelection,
                isCheckLabelSelection
            )
        }
    }

    /**
     * Exposes the same view model to the base class as MenuCartCallbacks.
     */
    override fun getViewModel(): MenuCartCallbacks? = getViewModel7()

    /**
     * ReviewTagSelectionRenderer receives this fragment as its interaction, but tag changes are
     * not stored.
     */
    final override fun onTagDetailsChanged(
        id: String?,
        name: String?,
        tagType: String?,
        itemType: String?,
        groupId: Int,
        isSelected: Boolean
    ) {
    }

    final override fun onSearchTextChanged(searchText: String) {}

    final override fun onTagViewClicked(tagSelectionView: TagSelectionView) {}

    final override fun onUpdate() {}

    final override fun onTagSearchResult(tagCount: Int, search: String?, tagType: String?, status: String?) {}

    /**
     * Callback the view model receives through setupViewModel for video taps in the customisation
     * rows.
     */
    interface VideoListener {
        fun onVideoClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo)
    }

    companion object Factory {
        /**
         * Builds the fragment with the base arguments for the helper data, plus the position and
         * the customization type that setupViewModel reads back. Defaults are Menu and 0.
         */
        fun create(
            customizationHelperData: CustomizationHelperData,
            customizationType: CustomizationType = CustomizationType.Menu,
            position: Int = 0
        ): MenuCustomizationFragment {
            return MenuCustomizationFragment().apply {
                arguments =
                    BaseMenuCustomizationFragment.createArguments(customizationHelperData)
                        .apply {
                            putInt(ARG_POSITION, position)
                            putSerializable(ARG_CUSTOMIZATION_TYPE, customizationType)
                        }
            }
        }
    }
}

/**
 * Bundle key for the customization type, written by create and read in setupViewModel.
 */
const val ARG_CUSTOMIZATION_TYPE = "customization_type"
/**
 * Bundle key for the item position, written by create and read in setupViewModel with a default of
 * 0.
 */
const val ARG_POSITION = "position"
