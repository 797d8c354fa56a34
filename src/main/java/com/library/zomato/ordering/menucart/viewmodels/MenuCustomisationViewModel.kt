/*
 * Backs a menu item customisation sheet. It re-exposes the streams of a CustomisationRepoDelegate
 * under the getter names of MenuCartCallbacks and CustomizationHelperContract, and builds the
 * sheet's recycler rows from the repo's selected item. Each non-null emission of selectedItemLive
 * is mapped in three steps: updateCustomisationData trims the shared items list down to its header
 * and carousel rows, addCustomisationData appends curator rows and sets their corner radii, and
 * addSeparators inserts separator rows. headerAdded, carouselAdded and the items list carry state
 * from one emission to the next. Adds go through canAddItem, which checks every group and the
 * weight limit, then either adds to the cart or posts a select result, and several methods send
 * tracking events.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.commonskit.CommonsKitUtils
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CustomisationPageOpenActionType
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ModifierGroupingState
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.NutritionalInfoViewData
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.CustomisationRepoDelegate
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import com.library.zomato.ordering.menucart.repo.MenuCartRepo.MenuCartDefaults
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateMessagePills
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomizationGroupTemplateWithAccordianData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomizationGroupTemplateWithImageV2Data
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.views.CustomizationHelperContract
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.utils.LiveDataUtils
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.library.zomato.ordering.data.CustomisationSnackbar
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.restaurantCarousel.CarouselListener
import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import android.text.SpannableString
import com.library.zomato.ordering.menucart.repo.AddButtonMessageData
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.config.BaseLimitConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.NumberFormat
import org.json.JSONArray

/**
 * Fields set up during construction read the constructor's repo directly, while methods go through
 * the open repository property; both start as the same object. The row curator is reached through
 * the open getCurator.
 */
open class MenuCustomisationViewModel(repo: CustomisationRepoDelegate, private val curator: CustomizationDataCurator) :
    ViewModel(),
    MenuCartCallbacks,
    CustomizationHelperContract {

    /**
     * Builds the view model from the repo and curator it holds, whatever model class is asked for,
     * and casts the result to T.
     */
    class Factory(
        private val repo: CustomisationRepoDelegate,
        private val curator: CustomizationDataCurator,
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuCustomisationViewModel(repo, curator) as T
    }

    /**
     * Set to true by showErrorMessage and back to false by clearSelection, and reported by
     * isFavourite.
     */
    var customisationChanged = false
    /**
     * Set from onSheetDismissed, cleared by onSheetShown and reset, and read through isDismissed.
     */
    var dismissed: Boolean = false
    /**
     * Passed to repository.shouldAddHeader and to the curator's section builder, and returned by
     * isStickyHeaderEnabled; this class never assigns it.
     */
    var showHeader = false
    /**
     * True once a header row has been put at the top of items. It stays false while the sheet is
     * collapsed, so the header check runs again on every rebuild.
     */
    var headerAdded = false
    /**
     * True once a carousel row has been put at index 0. It is cleared when a scale type forces a
     * full rebuild or when the carousel is dropped for a linked dish.
     */
    var carouselAdded = false
    /**
     * Receives full-screen taps on carousel videos, forwarded from the carousel's video
     * interaction listener.
     */
    var listener: MenuCustomizationFragment.VideoListener? = null
    /**
     * Scroll state kept for the sheet; scrollPosition returns savedPosition.
     */
    var savedPosition: Int? = null
    var savedOffset: Int? = null
    /**
     * Each of these three maps is reported and then set to null by trackGroupSelections.
     */
    var imageGroupSelections: HashMap<MenuCustomisationGroupTemplateWithImage1Data, Boolean>? = null
    var imageV2GroupSelections: HashMap<MenuCustomizationGroupTemplateWithImageV2Data, Boolean>? = null
    var templateGroupSelections: HashMap<MenuCustomisationGroupTemplate1Data, Boolean>? = null

    open val repository: CustomisationRepoDelegate = repo
    /**
     * One list, reused: every rebuild mutates it in place, and rvItemsLiveData hands out this same
     * instance each time.
     */
    val items = arrayListOf<UniversalRvData>()

    /**
     * Placed between nutrition entries in the small header's description; the last copy is cut off
     * with removeSuffix.
     */
    var separator = " • "

    /**
     * Formats nutrition amounts with exactly one decimal: 12.5f gives "12.5" and 3f gives "3.0".
     */
    private val numberFormat: NumberFormat by lazy {
        DecimalFormat("0.0")
    }

    /**
     * One-shot event carrying the photo list and the tapped index from the carousel.
     */
    private val photoClickEvent = SingleEventLiveData<Pair<ArrayList<Media>, Int>>()
    /**
     * These streams are read from the constructor's repo once, so they stay bound to that object
     * even if a subclass overrides repository.
     */
    private val headerDataLiveData = repo.headerDataLiveData
    private val loadingLiveData = repo.loadingLive
    // As in CustomizationViewModel, the add-on list stream is the add button's enabled state and
    // the cart count stream is the item quantity.
    private val addOnListLiveData = repo.stepperEnabledLive
    private val cartTextLiveData = repo.priceLive
    private val showToastLiveData = repo.messageLive
    private val itemIdLiveData = MutableLiveData<String>()
    private val addButtonMessageLiveData = repo.addButtonMessageLive
    private val customisationTextLiveData = repo.bottomTextLive
    private val cartCountLiveData = repo.quantityLive
    private val titleTextLiveData = repo.titleTextLiveData

    /**
     * Kotlin runs initialisers in text order, so prepareData and prepareConfig run after the
     * fields above and before foodTags, collapsed and the rest below read from repo.
     */
    init {
        repo.prepareData()
        repo.prepareConfig()
    }

    /**
     * An empty list when the repo gives none.
     */
    val foodTags: List<FoodTag> = repo.foodTags.orEmpty()
    private val quantityLiveData = repo.quantityLive
    override val resId = repo.resId
    /**
     * The error text stream. getHeaderTextLiveData and getCustomisationErrorLiveData return it as
     * is, and getErrorMessageLiveData maps it to its text.
     */
    private val headerTextLiveData = repo.errorTextLive
    private val tagLiveData = repo.offerTagLive
    val messageLiveData = MutableLiveData<String>()

    // The header stays collapsed when opened from the stepper with header removal enabled, or when the menu config asks for it
    val collapsed: Boolean =
        (repo.customizationHelperData.isByTappingOnStepper == true && repo.menuConfig?.shouldRemoveHeaderOnStepper == true) ||
            repo.menuInfo?.customisationConfig?.isHeaderCollapsed == true

    // The name EditCustomizationsCartFragment's sticky-header callback reads.
    val isCollapsed: Boolean
        get() = collapsed

    /**
     * A null item leaves items untouched, and the same list is emitted again. Separators go in
     * last, so the radius pass inside addCustomisationData only ever sees section rows next to
     * option rows, never next to separators.
     */
    private val rvItemsLiveData: LiveData<List<UniversalRvData>> =
        LiveDataUtils.map(repo.selectedItemLive) { item ->
            if (item != null) {
                updateCustomisationData(item)
                addCustomisationData(item)
                addSeparators()
            }
            items
        }

    /**
     * Built the first time addCarouselData reads it. The !! throws if OrderSDK has no
     * orderCommunicator or if that communicator returns null.
     */
    val carouselModel by lazy {
        val sdk = OrderSDK.getInstance()
        val carouselListener = object : CarouselListener {
            override fun onPhotoClicked(bundle: Bundle) {
                // Photo taps do nothing unless the repo has shouldOpenGallery set to true.
                if (repository.shouldOpenGallery != true) {
                    return
                }
                // Reads the bundle keys "Position" and "PhotosList". A missing position reads as
                // 0, and a list that is missing or not an ArrayList posts no event.
                val position = bundle.getInt("Position")
                val photos = bundle.getSerializable("PhotosList") as? ArrayList<Media>
                photos?.let { photoClickEvent.value = Pair(it, position) }
            }

            override fun onSeeAllPhotos() {}

            override fun onCurrentItemChanged(position: Int) {}

            override fun getCarouselVideoInteraction(): VideoInteractionListener =
                object : VideoInteractionListener {
                    override fun videoPlaybackEnded(): Boolean = true

                    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
                        listener?.onVideoClicked(data, playbackInfo)
                    }

                    override fun onVideoThresholdReached(data: ActionItemData?) {}
                }
        }
        // The listener object is handed over when the carousel model is created, so later taps
        // reach photoClickEvent and listener through it.
        sdk.orderCommunicator?.createCarouselViewModel(carouselListener)!!
    }

    private val snackbarLiveData = repo.snackbarLive
    private val itemSelectResultLiveData = repo.customiseResultLive
    private val menuItemPayloadLiveData = MutableLiveData<MenuItemPayload>()
    /**
     * Each of these Event-wrapped streams is returned by its matching getter.
     */
    private val offerCustomizationEvent = MutableLiveData<Event<CustomizationHelperData>>()
    private val cartCustomizationEvent = MutableLiveData<Event<CustomizationHelperData>>()
    private val errorCustomizationEvent = MutableLiveData<Event<CustomizationHelperData>>()
    private val secondaryCustomizationEvent = MutableLiveData<Event<CustomizationHelperData>>()
    private val selfRef = WeakReference<CustomizationHelperContract>(this)

    /**
     * Inserts at index 0. updateCustomisationData adds the header first and the carousel second,
     * so the carousel sits above the header: [carousel, header, ...]. A null result from the
     * curator adds nothing.
     */
    fun addCarouselData(item: ZMenuItem) {
        val data = getCurator().getMenuCustomisationsCarouselData(item, resId, carouselModel)
        if (data != null) {
            items.add(0, data)
        }
    }

    /**
     * The helperData argument is not read. The header comes from the curator for the Menu
     * customization type, goes in at index 0, and is added only when shouldAddHeader(showHeader)
     * agrees.
     */
    open fun addHeaderData(helperData: CustomizationHelperData) {
        if (repository.shouldAddHeader(showHeader)) {
            val headerData = getCurator().getCustomizationHeaderData(repository, CustomizationType.Menu)
            headerData?.let { items.add(0, it) }
        }
    }

    /**
     * Does nothing if the item is already selected. Nutrition totals are updated before the
     * selected flag flips, the item's name slug is added to the selected group ids, defaults are
     * auto-selected, and the repo is then asked to refresh the selected item.
     */
    fun selectItem(zMenuItem: ZMenuItem) {
        repository.run {
            if (!zMenuItem.getIsSelected()) {
                updateNutritionTotals(zMenuItem, true)
                zMenuItem.setIsSelected(true)
                selectedGroupItemIds.add(zMenuItem.getNameSlug())
                autoSelectDefaults(zMenuItem)
                refreshSelectedItem()
            }
        }
    }

    /**
     * Read-and-clear: returns the current confirmShare and resets it to false, so a second call
     * returns false until the repo sets it again.
     */
    override fun isItemAvailable(): Boolean {
        val value = repository.confirmShare
        repository.confirmShare = false
        return value
    }

    /**
     * Nutrition totals are subtracted only when the item was selected, so a second deselect does
     * not subtract twice. The flag is still cleared, the slug removed, the selection reset and a
     * refresh requested every time.
     */
    fun deselectItem(item: ZMenuItem) {
        repository.run {
            if (item.getIsSelected()) {
                updateNutritionTotals(item, false)
            }
            item.setIsSelected(false)
            selectedGroupItemIds.remove(item.getNameSlug())
            MenuCartHelper.resetSelection(item)
            refreshSelectedItem()
        }
    }

    /**
     * Brings items back to just its top rows before new content is appended. Example: items
     * [carousel, header, tabs, section, options...] with both flags set keeps only the carousel
     * and the header.
     */
    open fun updateCustomisationData(zMenuItem: ZMenuItem) {
        // Copies the menu's shouldExpandCustomisationDesc onto the helper data's
        // shouldTruncateDesc; nothing is copied when menuInfo is null.
        repository.menuInfo?.let {
            repository.customizationHelperData.shouldTruncateDesc = it.shouldExpandCustomisationDesc
        }

        // When the repo wants no header, the whole list is emptied and the header and carousel
        // steps are skipped; headerAdded and carouselAdded keep their values.
        if (!repository.shouldAddHeader(showHeader)) {
            items.clear()
            return
        }

        // A scale type on the first media item's image data forces a full rebuild: the list is
        // emptied and both flags cleared, so the header and carousel below are added again.
        val scaleType = (CommonExtensions.getOrNull(0, zMenuItem.media)?.mediaData as? ImageData)?.scaleType
        if (scaleType != null) {
            items.clear()
            headerAdded = false
            carouselAdded = false
        }

        // The header is added only when the sheet is not collapsed.
        if (!headerAdded) {
            if (!collapsed) {
                addHeaderData(repository.customizationHelperData)
                headerAdded = true
            }
        }

        // A previously added carousel is dropped when the linked dish and the current item both carry their own images
        val carouselSelectPrevious =
            !CommonExtensions.isNullOrEmpty(repository.menuItemOriginal?.linkedDishesInfo?.linkedDishItems) &&
                !CommonExtensions.isNullOrEmpty(repository.menuItemOriginal?.media) &&
                !repository.menuItemOriginal?.imageUrl.isNullOrEmpty() &&
                !CommonExtensions.isNullOrEmpty(zMenuItem.media) &&
                !zMenuItem.imageUrl.isNullOrEmpty() &&
                repository.previousCustomisedItem.let { previous ->
                    previous == null ||
                        !(previous.imageUrl.isNullOrEmpty() || previous.imageUrl.equals(zMenuItem.imageUrl, true))
                } &&
                !CommonExtensions.isNullOrEmpty(repository.menuItemOriginal?.media) &&
                !CommonExtensions.isNullOrEmpty(zMenuItem.media)

        // The carousel is dropped only when all of these hold: the original item has linked
        // dishes, media and an image URL; the current item has media and an image URL; and either
        // there is no previous item or its image URL is non-empty and differs, ignoring case, from
        // the current one. Example: previous "a.jpg" and current "A.JPG" count as equal, so the
        // carousel stays.
        if (carouselSelectPrevious) {
            carouselAdded = false
            // Only the first carousel row is removed, if one is found.
            items.indexOfFirst { it is MenuCustomisationsCarouselData }
                .takeIf { it != -1 }
                ?.let { items.removeAt(it) }
        }

        // Runs when no carousel is in place, including just after one was dropped above, so the
        // current item's carousel replaces it.
        if (!carouselAdded) {
            // False when the original has linked dishes but lacks media or an image URL. It also
            // needs the current item to have media and the sheet not to be collapsed.
            val carouselShouldBeAdded = !(
                !CommonExtensions.isNullOrEmpty(repository.menuItemOriginal?.linkedDishesInfo?.linkedDishItems) &&
                    (
                        CommonExtensions.isNullOrEmpty(repository.menuItemOriginal?.media) ||
                            repository.menuItemOriginal?.imageUrl.isNullOrEmpty()
                        )
                ) &&
                !CommonExtensions.isNullOrEmpty(zMenuItem.media) &&
                !collapsed

            if (carouselShouldBeAdded) {
                addCarouselData(zMenuItem)
                carouselAdded = true
            }
        }

        when {
            // Keeps as many top rows as were added: two with header and carousel, one with either,
            // none with neither. Everything after them is removed so addCustomisationData can
            // append fresh rows. The carousel's rows are counted only after the curator returned
            // one, so a null carousel still leaves room for a row that is not a carousel.
            headerAdded && carouselAdded -> while (items.size > 2) items.removeAt(items.size - 1)
            !headerAdded && !carouselAdded -> items.clear()
            else -> while (items.size > 1) items.removeAt(items.size - 1)
        }
    }

    /**
     * Open so that subclasses can return a different error stream; getCustomisationErrorLiveData
     * goes through this method.
     */
    open fun getHeaderTextLiveData() = headerTextLiveData

    /**
     * The contract's helper state is the repo's snackbar stream.
     */
    override fun getHelperState() = snackbarLiveData

    /**
     * Every curator call in this class goes through here, so a subclass can swap the curator.
     */
    open fun getCurator(): CustomizationDataCurator = curator

    override fun getButtonLiveData() = addButtonMessageLiveData

    /**
     * Only resets customisationChanged; item selections are left as they are.
     */
    override fun clearSelection() {
        customisationChanged = false
    }

    override fun getCartTextLiveData() = cartTextLiveData

    /**
     * Writes loadingLive's value directly, so it must be called on the main thread, as
     * LiveData.setValue requires.
     */
    override fun setLoading(isLoading: Boolean) {
        repository.loadingLive.value = isLoading
    }

    override fun getLoadingLiveData() = loadingLiveData

    /**
     * The repo's stepper-enabled stream, given out under the add-on list name.
     */
    override fun getAddOnListLiveData() = addOnListLiveData

    override fun getCustomisationLiveData() = customisationTextLiveData

    /**
     * Read-and-clear like isItemAvailable: returns showLikeTutorial and sets it to false.
     */
    override fun isCustomisable() = repository.showLikeTutorial.also {
        repository.showLikeTutorial = false
    }

    fun getTitleTextLiveData() = titleTextLiveData

    /**
     * The add button's stream is the repo's quantity stream, the same one getCartCountLiveData
     * returns.
     */
    override fun getAddButtonLiveData() = quantityLiveData

    override fun getOfferCustomizationData() = offerCustomizationEvent

    /**
     * Reports whether the sheet is collapsed.
     */
    override fun isSelected(): Boolean = collapsed

    override fun getCartCustomizationData() = cartCustomizationEvent

    override fun getErrorCustomizationData() = errorCustomizationEvent

    fun getSecondaryCustomizationData() = secondaryCustomizationEvent

    /**
     * Reports customisationChanged, which is true once a tab has been switched through
     * showErrorMessage.
     */
    override fun isFavourite(): Boolean = customisationChanged

    fun isDismissed(): Boolean = dismissed


    fun getHeaderData() = headerDataLiveData

    override fun getItemIdLiveData(): MutableLiveData<*> = itemIdLiveData

    /**
     * The same stream as getHeaderTextLiveData, found through the open method, so a subclass
     * override applies to both.
     */
    override fun getCustomisationErrorLiveData() = getHeaderTextLiveData()

    fun getTagLiveData() = tagLiveData

    fun getItemLivedata() = itemSelectResultLiveData

    override fun getPayloadLiveData() = menuItemPayloadLiveData

    fun getPhotoClickEvent() = photoClickEvent

    override fun getCartCountLiveData() = cartCountLiveData

    /**
     * The original item the sheet was opened for, as opposed to getSelectedMenuItem, which may be
     * a linked dish.
     */
    override fun getMenuItem(): ZMenuItem? = repository.menuItemOriginal

    /**
     * The title is empty when no item is selected. The image is the first media entry of type
     * "image" whose data is ImageData. The toggle shows as marked when a bookmark id exists. The
     * description is null when the repo disables it or has no nutrition totals, and an empty
     * string when no total matched.
     */
    override fun getSmallHeaderData(): MenuCustomisationSmallHeaderData {
        val item = getSelectedMenuItem()
        var tagDescription: String? = null
        val title = item?.name ?: ""
        val data = repository.customizationHelperData
        val smallMedia = getSelectedMenuItem()?.media?.firstOrNull { it.type == "image" }?.mediaData
        val imageData = smallMedia as? ImageData
        // A null or empty bookmarkId means unmarked; any other value means marked.
        val toggleState = if (repository.bookmarkId.isNullOrEmpty()) ToggleState.STATE_UNMARKED else ToggleState.STATE_MARKED
        val likeConfigData = repository.getLikeButtonData()
        val disLikeConfigData = repository.getShareButtonData()
        if (repository.shouldShowDescriptionInCustomizationHeader()) {
            val foods = repository.nutritionalTotals
            if (foods != null) {
                var description = ""
                // Entries follow the order of the config list, and a total is used only when its
                // id matches and its amount is non-null and non-zero. Example: config [Protein g,
                // Fat g] with totals protein 12.5 and fat 0 gives "12.5g Protein • ", and
                // removeSuffix leaves "12.5g Protein".
                repository.menuConfig?.nutritionConfigList?.forEach { ni ->
                    foods.forEach { food ->
                        if (food.id == ni.id && food.amount != null && food.amount != 0f) {
                            description += "${numberFormat.format(food.amount)}${ni.unit} ${ni.name ?: ""}$separator"
                        }
                    }
                }
                tagDescription = description.removeSuffix(separator)
            }
        }
        return MenuCustomisationSmallHeaderData(
            title,
            data,
            imageData,
            toggleState,
            likeConfigData,
            disLikeConfigData,
            tagDescription,
        )
    }

    /**
     * Updates the item for the selected tab first, so the sections reflect that tab. Then the
     * curator appends rows in a fixed order after the top rows: linked dishes, tabs, sections with
     * options, and add-on recommendations. The item is passed as both arguments of
     * addSectionOptionData.
     */
    open fun addCustomisationData(item: ZMenuItem) {
        repository.updateItemForTab(item, repository.selectedTabId)
        getCurator().addLinkedDishData(item, items, repository)
        getCurator().addCustomisationTabs(item, items, repository)
        getCurator().addSectionOptionData(
            item,
            item,
            repository.customizationHelperData.customizationType,
            items,
            repository,
            showHeader,
        )
        getCurator().addAddOnRecommendations(true, items, repository)

        // Round the corners of each card group: a section header or a tab row starts a new group
        items.forEachIndexed { index, item ->
            if (item is RadiusHolder && item !is SnippetHeaderType4DataV2) {
                val nextItem = CommonExtensions.getOrNull(index + 1, items)
                item.topRadius =
                    when {
                        // A section with no grouping state or the TOP state opens a group, so its
                        // top is rounded even in the middle of the list.
                        item is MenuCustomisationSectionData &&
                            (item.groupingState == null || item.groupingState == ModifierGroupingState.TOP) ->
                            MenuCartUIHelper.cornerRadius.toFloat()
                        // Index 0 and accordion rows keep a rounded top; every other row is flat
                        // on top.
                        index != 0 && item !is MenuCustomizationGroupTemplateWithAccordianData -> 0f
                        else -> MenuCartUIHelper.cornerRadius.toFloat()
                    }
                item.bottomRadius =
                    when {
                        // The last row always closes its card.
                        index == items.size - 1 -> MenuCartUIHelper.cornerRadius.toFloat()
                        nextItem is MenuCustomisationSectionData &&
                            (nextItem.groupingState == null || nextItem.groupingState == ModifierGroupingState.TOP) ->
                            MenuCartUIHelper.cornerRadius.toFloat()
                        // A following tab row, a horizontal list whose first entry is a tab, ends
                        // the card above it.
                        nextItem is HorizontalRvData && nextItem is HorizontalListData &&
                            ListUtils.getItemSafely(0, nextItem.horizontalListItems) is MenuCustomisationTabRvData ->
                            MenuCartUIHelper.cornerRadius.toFloat()
                        nextItem is SnippetHeaderType4DataV2 -> MenuCartUIHelper.cornerRadius.toFloat()
                        // Accordion rows are rounded at both ends, unless an earlier case already
                        // applied.
                        item is MenuCustomizationGroupTemplateWithAccordianData -> MenuCartUIHelper.cornerRadius.toFloat()
                        else -> 0f
                    }
            }
        }
    }

    /**
     * Recomputes totals from the current selected item; the !! throws when there is none.
     */
    override fun clearCustomizations() {
        repository.updateTotals(repository.selectedItemLive.value!!)
    }

    /**
     * Walks items with a ListIterator so rows can be inserted while it walks. Each section row
     * after the first row is handled the same way: step back one row, look at the row before the
     * section, maybe insert a separator before the section, step forward past the section, and, if
     * the section counts as collapsed, add a line separator after it. It also sets reverseLayout
     * on every choose-one and choose-many row.
     */
    open fun addSeparators() {
        val separatorColorData = ColorData(
            "indigo",
            "050",
        )
        val spacingConfiguration = object : SpacingConfiguration {
            override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

            override val bottomSpacing: Int get() = Int.MIN_VALUE

            override val leftSpacing: Int get() = Int.MIN_VALUE
            override val rightSpacing: Int get() = Int.MIN_VALUE
        }
        // This single thick separator object is inserted at every place that needs one.
        val separatorType = SnippetConfigSeparatorType(
            "thick_v2_16",
            spacingConfiguration,
            separatorColorData,
        )
        val iterator = items.listIterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // The list's first row never gets a separator in front of it, because hasPrevious is
            // false there.
            if (item is MenuCustomisationSectionData && iterator.hasPrevious()) {
                // After previous() the cursor sits just before the section, so previousIndex()
                // points at the row above it and add() inserts between that row and the section.
                iterator.previous()
                val previousEntry = CommonExtensions.getOrNull(iterator.previousIndex(), items)
                // A nutrition info row directly above a section that opens a group gets a thin
                // full-width separator instead of the thick one.
                if (previousEntry is NutritionalInfoViewData &&
                    (item.groupingState == null || item.groupingState == ModifierGroupingState.TOP)
                ) {
                    val separatorData = SeparatorItemData(
                        R.color.sushi_indigo_050,
                    )
                    separatorData.sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                    separatorData.separatorType = 16
                    iterator.add(separatorData)
                } else {
                    val isTabsEntry = previousEntry is HorizontalListData &&
                        ListUtils.getItemSafely(0, previousEntry.horizontalListItems) is MenuCustomisationTabRvData
                    // No thick separator under a tab row, and none before a section that continues
                    // a group (grouping state not null or TOP).
                    if (!isTabsEntry && (item.groupingState == null || item.groupingState == ModifierGroupingState.TOP)) {
                        iterator.add(separatorType)
                    }
                }

                // Moves the cursor back past the section, whether or not a row was inserted, so
                // the collapsed-section separator lands right after it and the walk goes on with
                // the next original row.
                iterator.next()
                if (item.isConsideredToBeCollapsed) {
                    iterator.add(
                        createSectionSeparator(item),
                    )
                }
            }
            (item as? ChooseOneCustomisationData)?.reverseLayout = true
            (item as? ChooseManyCustomisationData)?.reverseLayout = true
        }
    }

    /**
     * Returns the id of the tab after the current one, for sheets that are not Cart sheets. It
     * needs the current tab to have a bottom button, to be found in the list, and to have a next
     * tab that has not been visited yet. Example: tabs [a, b, c] with b current and c unvisited
     * gives "c"; with c current, or c already visited, it gives null.
     */
    fun getNextTabId(): String? {
        return if (repository.customizationHelperData.customizationType != CustomizationType.Cart) {
            val tabs = repository.getSelectedCustomisationTab()
            val tabList = repository.selectedItemLive.value?.customisationTabsConfig?.tabs
            val currentTabPosition = tabList
                ?.indexOfFirst {
                    it.id == tabs?.id
                } ?: -1
            val nextTabIndex = currentTabPosition.inc()
            if (tabs?.bottomButton != null && tabList != null && currentTabPosition >= 0 &&
                tabList.size > nextTabIndex && !tabList[nextTabIndex].isVisited
            ) {
                tabList[nextTabIndex].id
            } else {
                null
            }
        } else {
            null
        }
    }

    override fun getShowToast(): LiveData<String> = showToastLiveData

    /**
     * Acts as the tab switch. getSelectedCustomisationTab is read before selectedTabId changes, so
     * it is the tab being left that is marked visited. The item is set back on selectedItemLive,
     * which makes rvItemsLiveData rebuild for active observers, and then totals and button states
     * are recomputed.
     */
    override fun showErrorMessage(data: String?, tabId: String?) {
        customisationChanged = true
        repository.trackTabViewed(data.orEmpty(), tabId)
        val tabs = repository.getSelectedCustomisationTab()
        tabs?.isVisited = true
        val cartItem = repository.selectedItemLive.value
        cartItem?.let {
            it.customisationTabsConfig?.selectedTabId = data
            repository.selectedItemLive.value = it
            repository.updateTotals(it)
            repository.updateButtonStates(it)
        }
    }

    override fun getRvItemsLiveData(): LiveData<List<UniversalRvData>> = rvItemsLiveData

    /**
     * retryClick goes through here as well.
     */
    override fun refresh() {
        repository.refreshSelectedItem()
    }

    override fun getSelectedMenuItem(): ZMenuItem? = repository.selectedItemLive.value

    // Position of the item in the list the sheet was opened from (null when the opener gave none).
    val itemPosition: Int?
        get() = repository.customizationHelperData.position

    private val snackbarDataEvent = SingleEventLiveData<Any>()

    override fun getPriceLiveData(): MutableLiveData<*> = cartTextLiveData

    // This sheet shows no recommendation rail and takes its title from the header row.
    override fun getRecommendationItems(): LiveData<List<UniversalRvData>>? = null

    override fun getTitleText(): LiveData<TextData>? = null

    /**
     * True only for the Repeat customization type.
     */
    override fun isRepeatable(): Boolean = repository.customizationType == CustomizationType.Repeat

    /**
     * Wraps the button text, or an empty string when it is null, into a SpannableString next to
     * the button data.
     */
    override fun setBottomButton(buttonData: ButtonData) {
        repository.postAddButtonMessage(AddButtonMessageData(SpannableString(buttonData.text.orEmpty()), buttonData))
    }

    override fun getSnackbarData(): SingleEventLiveData<*> = snackbarDataEvent

    override fun getVisibilityLiveData(): MutableLiveData<*> = repository.stepperVisibleLive

    override fun getItemId(): String? = repository.customizationHelperData.itemId

    override fun getItemCustomizationData(): LiveData<Event<CustomizationHelperData>> = secondaryCustomizationEvent

    private val adjustDialogHeightLiveData = MutableLiveData<Boolean>()

    private val dismissSheetEvent = SingleEventLiveData<Boolean>()

    private val overlayLiveData = MutableLiveData<NitroOverlayData>()

    private val outOfStockTextLiveData = MutableLiveData<CharSequence?>()

    private val noContentVisibilityLiveData = MutableLiveData<Boolean>()

    private val bottomSnackBarLiveData = MutableLiveData<CustomisationBottomSnackBarData?>()

    override fun getAdjustDialogHeightLiveData(): LiveData<Boolean> = adjustDialogHeightLiveData

    override fun getDismissSheetEvent(): LiveData<Boolean> = dismissSheetEvent

    override fun getOverlayLiveData(): LiveData<NitroOverlayData> = overlayLiveData

    // The add button shows the running price text.
    override fun getButtonTextLiveData(): LiveData<out CharSequence> = cartTextLiveData

    /**
     * A null message shows as an empty string.
     */
    override fun getButtonMessageLiveData(): LiveData<out CharSequence> =
        LiveDataUtils.map<AddButtonMessageData?, CharSequence>(addButtonMessageLiveData) { it?.message ?: "" }

    override fun getOutOfStockTextLiveData(): LiveData<out CharSequence?> = outOfStockTextLiveData

    override fun getErrorMessageLiveData(): LiveData<out CharSequence?> =
        LiveDataUtils.map(headerTextLiveData) { it?.text }

    override fun getNoContentVisibilityLiveData(): LiveData<Boolean> = noContentVisibilityLiveData

    /**
     * The container is visible whenever any add button message data is present, even one whose
     * message is empty.
     */
    override fun getMessageContainerVisibilityLiveData(): LiveData<Boolean> =
        LiveDataUtils.map(addButtonMessageLiveData) { it != null }

    override fun getTagVisibilityLiveData(): LiveData<Boolean> = LiveDataUtils.map(tagLiveData) { it != null }

    /**
     * Only an explicit false disables the button; a null value counts as enabled.
     */
    override fun getAddButtonEnabledLiveData(): LiveData<Boolean> =
        LiveDataUtils.map(repository.stepperEnabledLive) { it != false }

    override fun getBottomSnackBarLiveData(): LiveData<out CustomisationBottomSnackBarData?> = bottomSnackBarLiveData

    override fun getSnackbarLiveData(): LiveData<out Pair<CustomisationSnackbar?, Boolean>?> = snackbarLiveData

    override fun getCartUpdatedLiveData(): LiveData<*> = itemSelectResultLiveData

    override fun isStickyHeaderEnabled(): Boolean = showHeader

    override fun onAdditionalInfoToggled(isExpanded: Boolean) {
        // Kept on the header row so a rebind draws the section in its new state.
        items.filterIsInstance<MenuCustomisationHeaderData>().forEach { it.isAdditionalDataExpanded = isExpanded }
    }

    override fun retryClick() = refresh()

    /**
     * The action argument is ignored; the quantity and refresh flag go to the repo as they are.
     */
    override fun updateItemQuantity(quantity: Int, action: Int, refreshItems: Boolean) {
        repository.updateItemCount(quantity, refreshItems)
    }

    override fun updateItemCount(itemCount: Int) = repository.updateItemCount(itemCount, true)

    /**
     * Removing never reports a limit. For the "global" scope the item id is null; for any other
     * scope it is the helper data's item id.
     */
    override fun isQuantityLimitReached(quantity: Int, limitType: String, isAdd: Boolean): Boolean {
        // A limit is reached when the repo has a max-quantity action for this scope.
        val id = if (limitType == "global") null else repository.customizationHelperData.itemId
        return isAdd && repository.getMaxQuantityReachedAction(limitType, id) != null
    }

    /**
     * Zero or a negative count counts as empty.
     */
    override fun isEmpty(quantity: Int): Boolean = quantity <= 0

    override fun getBaseMenuItem(): ZMenuItem? = repository.menuItemOriginal

    override fun onSheetDismissed(menuItem: ZMenuItem?, isDismissed: Boolean) {
        dismissed = isDismissed
    }

    override fun onSheetShown(position: Int) {
        dismissed = false
    }

    /**
     * Starts as null, so the first shouldReloadTabs call is true unless the selected item's id is
     * also null.
     */
    private var renderedItemId: String? = null

    // Tabs and templates are rebuilt only when another item (a linked dish) took the sheet.
    override fun shouldReloadTabs(): Boolean = renderedItemId != repository.selectedItemLive.value?.id

    override fun shouldReloadTemplates(): Boolean = shouldReloadTabs()

    /**
     * Records which item the rows now belong to, so later checks return false until another item
     * is selected.
     */
    override fun onItemsUpdated() {
        renderedItemId = repository.selectedItemLive.value?.id
    }

    override fun onItemsRendered() {
        // Nothing is kept per render; onItemsUpdated records which item the rows belong to.
    }

    // isItemAvailable and isCustomisable are the read-and-clear share and like tutorial flags.
    override fun shouldShowShareTutorial(): Boolean = isItemAvailable()

    override fun shouldShowFavouriteTutorial(): Boolean = isCustomisable() == true

    override fun reset() {
        dismissed = false
    }

    /**
     * Steps must run in this order. The item is updated for tabId, then re-read (the !! throws if
     * none is selected). Any unsatisfied group stops the add, then the weight limit is checked. A
     * passing item is added to the cart, or returned as a select result when the page was opened
     * to select an item. Returns true in both cases.
     */
    override fun canAddItem(quantity: Int, id: String?, tabId: String?): Boolean {
        repository.updateItemForTab(repository.selectedItemLive.value, tabId)
        val item = repository.selectedItemLive.value!!

        for (group in item.groups) {
            if (!repository.isGroupSatisfied(group)) {
                return false
            }
        }

        // Per-unit weight from menuMap times the quantity, or 0.0 when the item or its weight is
        // missing. Example: 250.0 × 3 gives 750.0 for the limit check.
        val totalWeight = repository.menuMap[item.id]?.totalWeight?.times(quantity) ?: 0.0

        val weightError = MenuCartUIHelper.getWeightLimitError(repository, totalWeight)
        if (weightError != null) {
            // postValue delivers the message later on the main thread; the method returns false
            // right away.
            repository.messageLive.postValue(weightError)
            return false
        }

        if (repository.customizationHelperData.customisationPageOpenActionType != CustomisationPageOpenActionType.SELECT_ITEM) {
            with(repository) {
                val currentItemId = selectedItemLive.value?.id ?: ""
                // Linked dish info is sent only when the selected item differs from the original
                // one. Empty strings stand in for missing ids.
                addToCart(
                    item,
                    addSource,
                    quantity,
                    id,
                    customizationHelperData,
                    if (currentItemId != menuItemOriginal?.id) {
                        AddedLinkedDishInfoModel(
                            selectedItemLive.value?.id ?: "",
                            menuItemOriginal?.id ?: "",
                            customizationHelperData.menuId ?: "",
                        )
                    } else {
                        null
                    },
                    filterDelegate.selectedFilters,
                )
                // Fires once the add has been handed to the repo; menuCartHelper exposes this
                // event to the sheet's hosts.
                addedToCartEvent.trigger()
            }
        } else {
            // This branch takes the quantity from quantityLive, or 1 when it is unset, not from
            // the quantity argument, and adds nothing to the cart.
            repository.customiseResultLive.value = CustomiseItemSelectResultModel(
                item,
                repository.quantityLive.value ?: 1,
                false,
                null,
                repository.customizationHelperData.uniqueSelectionRequestId,
            )
        }
        return true
    }

    /**
     * Sends a dismissal event for the sheet when an item is selected. The event name is chosen in
     * order: box combo first, then the CDMenu type, then delivery orders, and pickup for
     * everything else. Whether the event is sent or not, the group selections are reported
     * afterwards.
     */
    override fun toggleItemSelection(item: ZMenuItem, isRemoved: Boolean) {
        val value = repository.selectedItemLive.value
        if (value != null) {
            val resId = repository.resId
            val trackedItem = item ?: value
            val trackingSource = repository.initModel.source
            val orderType = repository.initModel.orderType
            val customizationType = repository.customizationType
            val source = repository.customizationHelperData.source
            // Any exception while building or sending the event is logged and swallowed, so the
            // group selection tracking below still runs.
            try {
                val groups = trackedItem.groups
                val allItems = ArrayList<ZMenuItem>()
                MenuTrackingImpl.collectGroupItems(groups, allItems)
                // Visible items are compared with every item in the groups; param 10 carries both
                // lists and param 11 the distinct visible ids.
                val displayedItems = allItems.filter { it.isVisible }
                val attribute = CustomEventMetric.TrackingEvent()
                attribute.eventName = when {
                    MenuCartUIHelper.isBoxCombo(trackedItem) -> "O2BoxComboPageDismissed"
                    customizationType == CustomizationType.CDMenu -> "CDNGMenuCustomizationDismissed"
                    orderType == OrderType.DELIVERY -> "O2MenuCustomizationDismissed"
                    else -> "PUMenuCustomizationDismissed"
                }
                attribute.param1 = resId.toString()
                attribute.param2 = trackedItem.id
                attribute.param3 = trackedItem.menuName
                attribute.param4 = trackedItem.dishCategoryRank.toString()
                attribute.param5 = CommonExtensions.orEmpty(trackingSource)
                attribute.param6 = source
                attribute.setParam(7, trackedItem.trackingMetadata)
                val rating = trackedItem.getzMenuDishRating()
                attribute.setParam(8, rating?.value.toString())
                attribute.setParam(9, MenuTrackingImpl.getSelectedVariantsJson(trackedItem))
                attribute.setParam(10, MenuTrackingImpl.getDisplayedItemsInfo(allItems, displayedItems))
                val gson = CommonsKitUtils.getGson2()
                attribute.setParam(11, gson.toJson(displayedItems.map { it.id }.distinct()))
                // Tells whether the sheet was closed with the close button (isRemoved) or by a
                // swipe.
                attribute.setParam(12, if (isRemoved) "cross" else "swipe")
                attribute.send()
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }

        trackGroupSelections()
    }

    /**
     * A null state or a null id is ignored without calling the repo.
     */
    override fun toggleItemFavoriteState(state: ToggleState?, id: String?, isEntry: Boolean?) {
        if (state == null || id == null) return
        repository.toggleItemFavoriteState(state, id, isEntry)
    }

    /**
     * The edit sheet's add of a new entry: the typed instruction is stored on the selected item
     * first (as the sheet's update path does), then canAddItem checks the groups and adds the item
     * from the selected tab. GUESS: the item's category id is the helper data's.
     */
    fun addItemToCart(count: Int, message: String?): Boolean {
        repository.updateMessageInfoGroup(repository.selectedItemLive.value, message)
        return canAddItem(count, repository.customizationHelperData.categoryId, repository.selectedTabId)
    }

    /**
     * The add-to-cart state the customisation sheet reads from the healthy-meal and CD menu view
     * models: the add button's message, the add-to-cart event and the menu repo.
     */
    class CustomisationCartHelper(
        val addToCartButtonText: LiveData<AddButtonMessageData>?,
        val addToCartClickEvent: LiveData<*>?,
        val menuRepo: MenuCartRepository
    )

    /** The repo's add button message, its item-added event and the menu repo the sheet is built on. */
    @Suppress("UNCHECKED_CAST")
    open val menuCartHelper: CustomisationCartHelper by lazy {
        CustomisationCartHelper(
            repository.addButtonMessageLive as LiveData<AddButtonMessageData>,
            repository.addedToCartEvent,
            repository.repo
        )
    }

    /** The source the sheet's recommended-item adds and removes are reported with: the helper data's, else "menu" (as CustomizationViewModel does). */
    val customisationSource: String
        get() = repository.customizationHelperData.source ?: "menu"

    /** Where the sheet scrolls back to when its sticky button shows: the text field's row (savedPosition). */
    val scrollPosition: Int?
        get() = savedPosition

    /** This sheet as the helper contract a select-item result's add-on rows are updated through (resultHandler.handleResult). GUESS. */
    val currentState: WeakReference<CustomizationHelperContract>
        get() = WeakReference(this)

    /** Show (true) or hide the keyboard. Read from the name: nothing posts it yet. */
    val keyboardVisibility = MutableLiveData<Boolean?>()

    // The add-on recommendation events the sheet hands to its host's listener. Read from their
    // names: nothing posts them yet.
    val showRecommendationsEvent = MutableLiveData<Event<CustomizationHelperData>>()
    val hideRecommendationsEvent = MutableLiveData<Event<CustomizationHelperData>>()
    val showRecommendationsOnAddEvent = MutableLiveData<Event<CustomizationHelperData>>()
    val updateRecommendationsEvent = MutableLiveData<Event<CustomizationHelperData>>()

    /** Fetches the customisation page again (the sheet's pull to refresh): the repo's catalogue fetch. */
    open fun fetchData() = repository.fetchHealthyCatalogue()

    /** True while the catalogue fetch runs (the repo's progress state 3). */
    open val loadingState: LiveData<Boolean>? by lazy { LiveDataUtils.map(repository.progressLive) { it == 3 } }

    /** True when the catalogue fetch failed (the repo's progress state 1). */
    open val errorState: LiveData<Boolean>? by lazy { LiveDataUtils.map(repository.progressLive) { it == 1 } }

    /**
     * The customisation sheet's add with the stepper count and the typed instruction; the sheet
     * closes when it returns true. GUESS: the same path as the edit sheet's addItemToCart.
     */
    fun handleAddToCart(count: Int, message: String?): Boolean = addItemToCart(count, message)

    /**
     * Returns true when adding count would go over the limit, not when the add succeeds. With
     * tabId "item", the limit is the item's maxQuantity against its quantity already in the cart;
     * any other tabId uses the global limit config against the cart's selected count. Offer
     * customisations count reaching the max as over. Example: max 5, 3 in cart, count 2 gives true
     * for an offer and false otherwise. A max of zero or less, a missing config or a missing item
     * gives false.
     */
    override fun addItemToCart(count: Int, tabId: String?, isOfferCustomisation: Boolean): Boolean {
        if (tabId == "item") {
            val cartItem = MenuCartDefaults.getMenuItemWithDefaults(repository, repository.customizationHelperData.itemId) ?: return false
            val existingQty = MenuCartHelper.getItemQuantityInCart(cartItem, repository.selectedItems, null)
            val maxQty = cartItem.maxQuantity
            return maxQty > 0 && if (isOfferCustomisation) {
                (count + existingQty) >= maxQty
            } else {
                (count + existingQty) > maxQty
            }
        }

        val existingQty = MenuCartDefaults.getSelectedCartItemCount(repository)
        val maxQty = (repository.getLimitConfigData("global") as? BaseLimitConfigData)?.maxQuantity
        return maxQty != null && maxQty > 0 && if (isOfferCustomisation) {
            (count + existingQty) >= maxQty
        } else {
            (count + existingQty) > maxQty
        }
    }

    /**
     * The count goes to the repo before tracking, and the tracking reads the updated item.
     */
    override fun updateCounter(count: Int, oldValue: Int, isUpdate: Boolean) {
        repository.updateItemCount(count, isUpdate)
        trackRepeatButton(count, oldValue)
    }

    /**
     * Nothing is sent when the old count is 0. The !! throws when no item is selected. Each
     * selected group item's id is listed once per unit of its quantity: x with quantity 2 and y
     * with quantity 1 give ["x","x","y"]. An old count of 1 is reported as "add" and any other as
     * "remove".
     */
    open fun trackRepeatButton(count: Int, oldCount: Int) {
        if (oldCount == 0) {
            return
        }

        val item = repository.selectedItemLive.value!!
        val isCombo = MenuCartUIHelper.isBoxCombo(item)
        val resId = repository.resId
        val dishId = item.id
        val successList = ArrayList<String>()
        for (group in item.groups) {
            for (groupItem in group.items) {
                if (groupItem.getIsSelected()) {
                    for (repeat in 0 until groupItem.quantity) {
                        successList.add(groupItem.id)
                    }
                }
            }
        }
        val price = item.totalPrice
        val attribute = CustomEventMetric.TrackingEvent()
        attribute.param1 = resId.toString()
        attribute.param2 = dishId
        attribute.param3 = JSONArray(successList).toString()
        attribute.param4 = count.toString()
        attribute.param5 = price.toString()
        attribute.param6 = if (oldCount == 1) "add" else "remove"
        attribute.eventName = if (isCombo) "O2BoxComboRepeatButtonTapped" else "O2RepeatButtonTapped"
        // Sent through JumboLogger.track with the built event, while the other events in this
        // class call send().
        JumboLogger.track(attribute.build())
    }

    /**
     * For each map that is non-null, the dish id and template type come from the first key in the
     * map's iteration order, and the counts are the number of entries and the number of true
     * values. Example: 4 entries with 3 true gives groupsSize 4 and numberOfSelection 3. All three
     * maps are then set to null, so a second call reports nothing until they are filled again.
     */
    fun trackGroupSelections() {
        imageGroupSelections?.let {
            val dishId = it.keys.firstOrNull()?.zMenuItem?.getParentMenuId() ?: ""
            val groupsSize = it.size
            val numberOfSelection = it.filterValues { isSelected -> isSelected }.size
            val resId = resId
            val action = it.keys.firstOrNull()?.group?.groupTemplateType ?: ""
            repository.trackGroupSelection(
                dishId,
                action,
                groupsSize,
                numberOfSelection,
                resId,
            )
        }

        templateGroupSelections?.let {
            val dishId = it.keys.firstOrNull()?.zMenuItem?.getParentMenuId() ?: ""
            val groupsSize = it.size
            val numberOfSelection = it.filterValues { isSelected -> isSelected }.size
            val resId = resId
            val action = it.keys.firstOrNull()?.group?.groupTemplateType ?: ""
            repository.trackGroupSelection(
                dishId,
                action,
                groupsSize,
                numberOfSelection,
                resId,
            )
        }

        imageV2GroupSelections?.let {
            val dishId = it.keys.firstOrNull()?.zMenuItem?.getParentMenuId() ?: ""
            val groupsSize = it.size
            val numberOfSelection = it.filterValues { isSelected -> isSelected }.size
            val resId = resId
            val action = it.keys.firstOrNull()?.group?.groupTemplateType ?: ""
            repository.trackGroupSelection(
                dishId,
                action,
                groupsSize,
                numberOfSelection,
                resId,
            )
        }

        imageGroupSelections = null
        imageV2GroupSelections = null
        templateGroupSelections = null
    }

    /**
     * Sends a "tap" event for the button with the item id under var3; nothing is sent when the
     * tracking logger is null.
     */
    fun trackButtonTap(data: ButtonData?) {
        val map = linkedMapOf(Pair("var3", repository.customizationHelperData.itemId))
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(data, "tap", map)
    }

    fun onItemChanged(position: Int) {
    }

    /** The customisation sheet's name for the "instruction added" event (O2ItemLevelInstructionAdded) with its source. */
    fun onSpecialInstructionAdded(source: String?) = trackItemInstruction(source)

    /**
     * param1 is the resId, param2 the selected item's parent menu id, param3 the action, param4
     * how many message pills the matching template offers (0 if there is none), param5 the item's
     * kind, and param6 the kind of the first selected option in the message group.
     */
    fun trackItemInstruction(action: String?) {
        val imageId = resId
        val item = getSelectedMenuItem()
        val restaurantId = getSelectedMenuItem()?.parentMenuId ?: ""
        // Looks for the template config whose group template type equals that of the selected
        // item's cake message group. When the item has no such group, that type is null and
        // matches a config whose type is also null.
        val groupTemplateData = repository.curatorModel?.menuInfo?.templateConfig?.firstOrNull {
            val currentGroupTemplateType = it.groupTemplateType
            val dishItemGroupTemplateType =
                MenuCartHelper.findCakeMessageGroup(repository.selectedItemLive.value)?.groupTemplateType
            return@firstOrNull currentGroupTemplateType == dishItemGroupTemplateType
        }?.groupTemplateData
        val totalQuickAdd =
            (groupTemplateData as? MenuCustomisationGroupTemplateMessagePills)?.messagePills?.size ?: 0
        val selectedOption =
            MenuCartHelper.findCakeMessageGroup(getSelectedMenuItem())?.items?.firstOrNull { it.getIsSelected() }?.itemKind
        val attribute = CustomEventMetric.TrackingEvent()
        attribute.eventName = "O2ItemLevelInstructionAdded"
        attribute.param1 = imageId.toString()
        attribute.param2 = restaurantId
        attribute.param3 = action
        attribute.param4 = totalQuickAdd.toString()
        attribute.param5 = CommonExtensions.orEmpty(item?.itemKind)
        attribute.param6 = selectedOption
        attribute.send()
    }

    companion object {
        /**
         * Builds the thin line added under a collapsed section. Its top spacing is the base size
         * for a section that opens a group and has a non-blank first subtitle, and the micro size
         * otherwise; the other three sides are 0. The spacing getters read the section's state
         * each time they are asked.
         */
        fun createSectionSeparator(item: MenuCustomisationSectionData) =
            SnippetConfigSeparatorType(
                "line",
                object : SpacingConfiguration {
                    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(
                        when (item.groupingState) {
                            null, ModifierGroupingState.TOP ->
                                if (!item.subtitle1?.text.isNullOrBlank()) {
                                    R.dimen.sushi_spacing_base
                                } else {
                                    R.dimen.sushi_spacing_micro
                                }
                            else -> R.dimen.sushi_spacing_micro
                        },
                    )

                    override val bottomSpacing: Int get() = 0
                    override val leftSpacing: Int get() = 0
                    override val rightSpacing: Int get() = 0
                },
                ColorData(
                    "indigo",
                    "100",
                ),
            )
    }
}
