/*
 * Implements a base bottom-sheet dialog for customising one menu item. Subclasses supply the view
 * model, dependency set-up and row renderers; this class inflates and binds the sheet, wires the
 * add button and quantity stepper, and copies view model LiveData onto the views. Set-up follows
 * the lifecycle: onAttach reads the CustomizationHelperData argument and builds the view model,
 * onCreateView binds views and the retry overlay, and onActivityCreated builds the adapter,
 * buttons and observers before reporting the sheet as shown. New row lists reach the adapter
 * through onMenuItemsUpdated, which swaps only the rows below a kept tab or template row or else
 * replaces the whole list, then fills either the in-list header or the sticky header. Share and
 * bookmark taps go through the companion helpers, and the share spinner is cleared by
 * resetShareState when the host's API call reports back through the ApiCallActionListener methods.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.common.OrderSDK
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Outline
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.data.CustomisationSnackbar
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.home.LifecycleEventDispatcher
import com.library.zomato.ordering.menucart.helpers.ActionCallback
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.SharePayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.DiningPackagesHeaderCustomisationData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomizationGroupTemplateWithImageV2Data
import com.library.zomato.ordering.menucart.rv.viewholders.CarouselViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.NutritionalDataViewHolder
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuCartCallbacks
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.utils.CustomisationSheetClosedEvent
import com.library.zomato.ordering.utils.CustomisationSheetOpenedEvent
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.utils.OrderingViewUtils
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.TypeStickyHeader
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import androidx.core.view.doOnNextLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setRectBackground
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.interfaces.LifecycleEventNotifier
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

/**
 * Every handler calls getViewModel again instead of holding a reference, and always through safe
 * calls, so while it returns null the view model calls in each handler are skipped.
 */
abstract class BaseMenuCustomizationFragment : BaseBottomSheetProviderFragment(), LifecycleEventNotifier, ApiCallActionListener {
    /**
     * Receives the visible-area events forwarded by notifyLifecycleEvent and the STARTED and
     * RESUMED states sent from onPause and onResume, and answers getVisibleFraction.
     */
    val visibilityTracker = LifecycleEventDispatcher()
    /**
     * Assigned only in setupRecyclerView, which onActivityCreated calls, so every use of it needs
     * onActivityCreated to have run first.
     */
    lateinit var adapter: UniversalAdapter
    lateinit var constraintLayout: ConstraintLayout
    lateinit var miniMessageContainer: ZTextView
    lateinit var recyclerView: RecyclerView
    lateinit var addButton: ZButton
    lateinit var shine: View
    lateinit var dishStepper: ZStepper
    lateinit var buttonMessage: ZTextView
    lateinit var tagView: ZTag
    lateinit var messageContainer: View
    lateinit var snackbarButton: ZButton
    lateinit var bottomSnackBarButtonTitle: ZTextView
    lateinit var bottomSnackBarButtonLL: View
    lateinit var tagContainer: LinearLayout
    lateinit var tagViewIcon: ZIconFontTextView
    lateinit var tagViewSecondary: ZTag
    lateinit var tagViewText: ZTextView
    // The frame around the tag: shown with a tag, and clickable when the tag has a click action.
    lateinit var buttonTag: FrameLayout
    lateinit var stickyHeadContainer: StickyHeadContainer
    lateinit var stickyMenuHeader: ConstraintLayout
    lateinit var title: ZTextView
    lateinit var subtitle: ZTextView
    lateinit var prefixImage: ZRoundedImageView
    lateinit var imageContainer: FrameLayout
    lateinit var bookmarkIcon: ZIconWithLottie
    lateinit var shareButton: ZIconFontTextView
    lateinit var shareProgress: ProgressBar
    lateinit var shareContainer: FrameLayout
    lateinit var progressView: ZProgressView
    lateinit var noContentView: NoContentView
    lateinit var errorMsgView: ZTextView
    lateinit var closeZButton: ZIconFontTextView
    lateinit var closeButtonContainer: FrameLayout
    /**
     * Found by id like the other views but kept nullable, so every access goes through a safe call
     * and a layout without this id turns those calls into no-ops.
     */
    var buttonContainer: LinearLayout? = null
    var buttonContainerBottom: LinearLayout? = null
    var buttonLeft: ZButton? = null
    var buttonRight: ZButton? = null
    lateinit var bottomButtonContainer: LinearLayout
    lateinit var errorMessage: ZTextView
    lateinit var outOfStockTag: ZTextView
    /**
     * Set from dismissSheet's success flag and read in onDismiss. The close button, the close icon
     * and the stepper dismiss with false; a view model dismiss event passes its own value.
     */
    var isDismissed = false
    /**
     * Time in milliseconds of the last glow start, given to GlowAnimations.isInactiveLongEnough;
     * set back to 0 whenever the glow is skipped.
     */
    var lastShineTime = 0L
    lateinit var customizationHelperData: CustomizationHelperData
    lateinit var mView: View
    lateinit var mOverlay: NitroOverlay<NitroOverlayData>

    /**
     * Handed to the view model in onDismiss together with isDismissed.
     */
    var menuItem: ZMenuItem? = null

    /**
     * Starts from the argument data, follows the carousel page listener, and is written back into
     * the carousel row on each onMenuItemsUpdated call, so a new row list keeps the page the user
     * was on.
     */
    var imageCarouselPosition = 0

    var ownerProvider: ViewModelOwnerProvider? = null
    var isStepperSetup = false

    /**
     * Kept so onDestroy can detach listeners from the glow started in setupBottomButtons and
     * cancel it.
     */
    var shineAnimator: ObjectAnimator? = null

    // Additional info impression is tracked only once per sheet
    var additionalInfoImpressionTracked = false

    /**
     * Scrolls by the height of the first child on screen, or by 0 when the list has no children
     * yet. It is posted on the shared mainHandler from setupRecyclerView and removed again in
     * onDestroy.
     */
    private val scrollOutImageRunnable = Runnable {
        recyclerView.scrollBy(0, recyclerView.getChildAt(0)?.height ?: 0)
    }

    /**
     * Only the store has to be implemented; getStickyButtonVisibility has a default body, so an
     * implementer may leave it out.
     */
    interface ViewModelOwnerProvider {
        val viewModelStore: androidx.lifecycle.ViewModelStore

        /** Read from the name: whether the host shows its sticky button over the sheet; a host without one gives null. */
        fun getStickyButtonVisibility(): androidx.lifecycle.LiveData<Boolean>? = null
    }

    /**
     * Registered on stickyHeadContainer in setupRecyclerView. Rather than reading the reported
     * position, each call scans the adapter from the top and shows the title of the first header
     * row it meets.
     */
    val stickyListener: StickyHeadContainer.DataCallback =
        object : StickyHeadContainer.DataCallback {
            override fun onStickyPositionChanged(position: Int) {
                // The loop stops at the first full or small header. A dining packages header sets
                // the title without breaking, so a full or small header further down still
                // overwrites that title.
                val count = adapter.itemCount
                for (i in 0 until count) {
                    val data = adapter.getItem(i)
                    if (data is MenuCustomisationHeaderData || data is MenuCustomisationSmallHeaderData) {
                        stickyHeadContainer.visibility = View.VISIBLE
                        stickyMenuHeader.visibility = View.VISIBLE
                        title.text = (data as? MenuCustomisationHeaderData)?.title
                            ?: (data as? MenuCustomisationSmallHeaderData)?.title
                        // The subtitle is filled only when the repository allows descriptions in
                        // the header; otherwise it is cleared to null and the check below hides
                        // it.
                        val showDescription = (getViewModel() as? MenuCustomisationViewModel)
                            ?.repository
                            ?.shouldShowDescriptionInCustomizationHeader() == true
                        subtitle.text = if (showDescription) {
                            (data as? MenuCustomisationHeaderData)?.subtitle1
                                ?: (data as? MenuCustomisationSmallHeaderData)?.subtitle
                        } else {
                            null
                        }
                        // Text made only of spaces counts as empty here and hides the subtitle
                        // row.
                        if (subtitle.text?.isNotBlank() == true) {
                            subtitle.visibility = View.VISIBLE
                        } else {
                            subtitle.visibility = View.GONE
                        }
                        break
                    } else if (data is DiningPackagesHeaderCustomisationData) {
                        stickyHeadContainer.visibility = View.VISIBLE
                        stickyMenuHeader.visibility = View.VISIBLE
                        title.bindTextDataWithDefaults(data.title)
                    }
                }
            }

            override fun onStickyVisibilityChanged(show: Boolean) {
                // Whatever show says, the header is forced visible when the view model enables
                // sticky headers; when they are disabled this call changes nothing.
                if (getViewModel()?.isStickyHeaderEnabled() == true) {
                    stickyHeadContainer.visibility = View.VISIBLE
                    stickyMenuHeader.visibility = View.VISIBLE
                }
            }
        }

    val headerInteraction: MenuCustomisationHeaderViewHolder.HeaderInteraction =
        object : MenuCustomisationHeaderViewHolder.HeaderInteraction {
            override fun onSocialButtonClicked(data: SocialButtonData?) {
                // The tap is logged with resId 0 and an empty item id when the view model or
                // selected item is missing, then the share or tutorial action runs.
                MenuTrackingImpl.trackShareTapped(
                    getViewModel()?.resId ?: 0,
                    getViewModel()?.getSelectedMenuItem()?.id ?: "",
                    "menu_customisation",
                )
                handleSocialButtonAction(this@BaseMenuCustomizationFragment, data)
            }

            // Only the row's model is changed; nothing here notifies the adapter about it.
            override fun onItemPositionClicked(position: Int) {
                (adapter.getItem(position) as? MenuCustomisationHeaderData)?.truncate = false
            }

            // The row at position may be either header kind; whichever cast succeeds toggles with
            // that row's own state, and a row of any other type makes the tap do nothing.
            override fun onSocialButtonClickedAt(
                position: Int,
                data: SocialButtonData?,
            ) {
                (adapter.getItem(position) as? MenuCustomisationHeaderData)?.let {
                    handleFavouriteToggle(this@BaseMenuCustomizationFragment, it.state, data)
                }
                (adapter.getItem(position) as? MenuCustomisationSmallHeaderData)?.let {
                    handleFavouriteToggle(this@BaseMenuCustomizationFragment, it.state, data)
                }
            }

            // Without a session the bookmark is not toggled; the login page is opened instead.
            override fun onSessionInactive() {
                activity?.let { OrderSDK.getInstance().openLoginPage(it, "") }
            }

            override fun onToggleAdditionalInfo(isExpanded: Boolean) {
                // Unlike toggleListener, this forwards the expanded flag without sending a
                // tracking event.
                getViewModel()?.onAdditionalInfoToggled(isExpanded)
            }

            override fun onShareClicked() {
                // Returns early when the fragment is detached, since openPage needs an activity.
                val currentActivity = activity ?: return
                OrderingUtils.orderingHost?.openPage(currentActivity, "")
            }
        }

    /**
     * onItemExpanded forwards the state to the view model and sends a tracking event with false as
     * the first argument on every call. onItemCollapsed leaves the view model alone and sends the
     * event with true first, guarded by additionalInfoImpressionTracked so it goes out at most
     * once per sheet instance.
     */
    val toggleListener: NutritionalDataViewHolder.ExpandListener =
        object : NutritionalDataViewHolder.ExpandListener {
            override fun onItemExpanded(
                additionalInfoType: String?,
                isExpanded: Boolean,
            ) {
                getViewModel()?.onAdditionalInfoToggled(isExpanded)
                val item = getViewModel()?.getSelectedMenuItem()
                // resId is made text with toString on a nullable Int, so a missing view model
                // sends the text null rather than 0; a null type is sent as top.
                MenuTrackingImpl.trackCustomizationAdditionalInfo(
                    false,
                    getViewModel()?.resId.toString(),
                    item?.id ?: "",
                    item?.menuName ?: "",
                    item?.additionalInfoData,
                    isExpanded,
                    additionalInfoType ?: "top",
                )
            }

            override fun onItemCollapsed(
                additionalInfoType: String?,
                isExpanded: Boolean,
            ) {
                val item = getViewModel()?.getSelectedMenuItem()
                if (!additionalInfoImpressionTracked) {
                    additionalInfoImpressionTracked = true
                    MenuTrackingImpl.trackCustomizationAdditionalInfo(
                        true,
                        getViewModel()?.resId.toString(),
                        item?.id ?: "",
                        item?.menuName ?: "",
                        item?.additionalInfoData,
                        isExpanded,
                        additionalInfoType ?: "top",
                    )
                }
            }
        }

    val imageListener: CarouselViewHolder.CarouselPageListener =
        object : CarouselViewHolder.CarouselPageListener {
            // Records the page so onMenuItemsUpdated can restore it later, then tracks the media
            // shown at that page.
            override fun onPageChanged(position: Int) {
                imageCarouselPosition = position
                trackMediaImpression(position)
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A missing argument, or one of another type, falls back to a default
        // CustomizationHelperData, so the lateinit is always set once onAttach has run.
        customizationHelperData =
            (arguments?.getSerializable("customizationHelperData") as? CustomizationHelperData)
                ?: CustomizationHelperData()

        imageCarouselPosition = customizationHelperData.imageCarouselPosition

        // Dependencies are injected before setupViewModel, so view model set-up can rely on them;
        // both run before any view exists.
        injectDependencies(context)
        setupViewModel()
    }

    /**
     * Called once from onAttach, after injectDependencies; getViewModel is read by every later
     * step.
     */
    abstract fun setupViewModel()

    abstract fun injectDependencies(context: Context)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to container; the returned view becomes the sheet's content.
        this.mView =
            LayoutInflater.from(activity).inflate(R.layout.fragment_menu_customisation, container, false)
        constraintLayout =
            mView.findViewById(R.id.fragment_menu_customisation_constraint_layout)
        recyclerView = mView.findViewById(R.id.recycler_view)
        addButton = mView.findViewById(R.id.button)
        shine = mView.findViewById(R.id.addShine)
        dishStepper = mView.findViewById(R.id.dish_stepper_customisations)
        buttonMessage = mView.findViewById(R.id.proOfferView)
        tagView = mView.findViewById(R.id.tagView)
        tagViewIcon = mView.findViewById(R.id.tagViewIcon)
        tagViewSecondary = mView.findViewById(R.id.tagView)
        tagViewText = mView.findViewById(R.id.tagViewText)
        tagContainer = mView.findViewById(R.id.tagContainer)
        buttonTag = mView.findViewById(R.id.containerTagView)
        mOverlay = mView.findViewById(R.id.overlay_view)
        messageContainer = mView.findViewById(R.id.messageContainer)
        snackbarButton = mView.findViewById(R.id.message_container_button)
        stickyHeadContainer = mView.findViewById(R.id.sticky_container)
        stickyMenuHeader = mView.findViewById(R.id.menu_header)
        title = mView.findViewById(R.id.title)
        subtitle = mView.findViewById(R.id.subtitle)
        prefixImage = mView.findViewById(R.id.prefix_image)
        imageContainer = mView.findViewById(R.id.image_container)
        bookmarkIcon = mView.findViewById(R.id.bookmark_icon)
        shareButton = mView.findViewById(R.id.share_button)
        shareContainer = mView.findViewById(R.id.share_container)
        shareProgress = mView.findViewById(R.id.share_progress)
        progressView = mView.findViewById(R.id.progress_view)
        noContentView = mView.findViewById(R.id.no_content_view)
        errorMsgView = mView.findViewById(R.id.error_msg)
        closeButtonContainer = mView.findViewById(R.id.closeButtonContainer)
        closeZButton = mView.findViewById(R.id.closeButton)
        buttonContainer = mView.findViewById(R.id.button_container)
        buttonContainerBottom = mView.findViewById(R.id.button_container_bottom)
        buttonLeft = mView.findViewById(R.id.button_left)
        buttonRight = mView.findViewById(R.id.button_right)
        miniMessageContainer = mView.findViewById(R.id.miniMessageContainer)
        bottomSnackBarButtonLL = mView.findViewById(R.id.bottomMessageContainer)
        bottomSnackBarButtonTitle = mView.findViewById(R.id.bottom_message_container_title)
        bottomButtonContainer = mView.findViewById(R.id.bottom_container)
        errorMessage = mView.findViewById(R.id.error_message)
        outOfStockTag = mView.findViewById(R.id.out_of_stock_tag)

        // Configures the loading overlay with the cart shimmer layout; a tap on the overlay asks
        // the view model to retry.
        val nitroOverlayData = NitroOverlayData()
        nitroOverlayData.overlayType = 0
        nitroOverlayData.sizeType = 1
        nitroOverlayData.shimmerLayoutID = R.layout.cart_shimmer_layout
        mOverlay.setItem(nitroOverlayData)
        mOverlay.setOverlayClickInterface {
            getViewModel()?.retryClick()
        }

        // Rounds only the top corners of the sheet
        constraintLayout.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val radius = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                // The rectangle runs radius pixels past the bottom edge: with height 800 and
                // radius 16 it spans 0 to 816, so its lower rounded corners fall outside the view
                // and the bottom stays square.
                outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
            }
        }
        // Without clipToOutline the outline would only shape the shadow, not clip what the sheet
        // draws.
        constraintLayout.clipToOutline = true
        // Both the container and the icon close with success false, so onDismiss reports a plain
        // close to the view model.
        closeButtonContainer.setOnClickListener { dismissSheet(false) }
        // The icon font glyph is text, so its colour is the text colour.
        closeZButton.setTextColor(
            ResourceHelper.getColor(R.color.sushi_black),
        )

        closeZButton.setOnClickListener { dismissSheet(false) }
        OrderingViewUtils.unsetNoContentView(closeZButton)

        showCloseButton()

        return mView
    }

    open val initialScrollOffset: Int
        get() = 4

    /**
     * Open so a subclass can keep the close control hidden or place it differently; onCreateView
     * calls it after binding the close listeners.
     */
    open fun showCloseButton() {
        closeButtonContainer.visibility = View.VISIBLE
    }

    fun clearInputFocus() {
        // Returns before anything when onCreateView has not run, since hiding the keyboard needs
        // mView.
        if (!::mView.isInitialized) return
        KeyboardPaddingHelper.hideKeyboard(context, mView)
        // With no text field row the index is -1; no holder has that position, so the lookup gives
        // null and only the keyboard is hidden. A text field scrolled off screen has no bound
        // holder and is also left alone.
        val index = adapter.items.indexOfFirst { it is TextFieldData }
        val view = recyclerView.findViewHolderForAdapterPosition(index)?.itemView ?: return
        val textField = view.findViewById<ZTextInputField>(R.id.edit_text)
        textField?.clearFocus()
    }

    open fun scheduleLayoutRefresh() {
        // Posting waits until the current layout pass ends; the view check skips the work if the
        // fragment's view was destroyed while waiting.
        mView.post {
            if (view != null) {
                // Recalculates the height of the sheet
                recyclerView.requestLayout()
            }
        }
    }

    /**
     * Runs from onActivityCreated before observeViewModel, so the adapter exists when the first
     * row list arrives.
     */
    open fun setupRecyclerView() {
        @Suppress("UNCHECKED_CAST")
        adapter = UniversalAdapter(createViewRenderers() as List<ScalableViewRenderer<out UniversalRvData, *>?>)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Only for a sheet opened from a stepper whose config asks for it. The 200 ms delay
        // matters because the runnable scrolls by the first child's height, which is 0 before any
        // row is laid out.
        if (customizationHelperData.entryByStepper &&
            customizationHelperData.customisationConfig?.shouldScrollOutImage == true
        ) {
            // Scrolls the item image out of view
            mainHandler.postDelayed(scrollOutImageRunnable, 200)
        }
        // Section and small header rows are the types the sticky container pins; stickyListener,
        // set below, fills its title.
        recyclerView.addItemDecoration(
            TypeStickyHeader(
                stickyHeadContainer,
                listOf(
                    MenuCustomisationSectionData::class.java,
                    MenuCustomisationSmallHeaderData::class.java,
                ),
                false,
            ),
        )
        // With no item animator, row changes made by onMenuItemsUpdated show at once and no change
        // animation runs.
        recyclerView.itemAnimator = null
        stickyHeadContainer.setDataCallback(stickyListener)
    }

    /**
     * With hideCheckoutButton both button rows are hidden and only the snackbar strip may show, in
     * the config's colour or grey 700. Otherwise the add button, the glow and the quantity stepper
     * are set up.
     */
    open fun setupBottomButtons() {
        if (customizationHelperData.customisationConfig?.hideCheckoutButton == true) {
            buttonContainer?.visibility = View.GONE
            buttonContainerBottom?.visibility = View.GONE
            if (customizationHelperData.customisationConfig?.snackbar != null) {
                miniMessageContainer.visibility = View.VISIBLE
                miniMessageContainer.setBackgroundColor(
                    miniMessageContainer.context.resolveColorData(
                        customizationHelperData.customisationConfig?.snackbar?.bgColor,
                    ) ?: ResourceHelper.getColor(R.color.sushi_grey_700),
                )
            }
        } else {
            miniMessageContainer.visibility = View.GONE
            buttonContainer?.visibility = View.VISIBLE
            buttonContainerBottom?.visibility = View.GONE
            addButton.setOnClickListener { dismissIfNoItems() }
            addButton.setCornerRadius(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro))
            // The glow starts only if enough time has passed since lastShineTime and
            // GlowAnimations allows the customization_add glow; otherwise the shine view is
            // hidden.
            if (GlowAnimations.isInactiveLongEnough(lastShineTime) &&
                GlowAnimations.isGlowAllowed("customization_add")
            ) {
                lastShineTime = System.currentTimeMillis()
                shineAnimator = GlowAnimations.startSlideAnimation(
                    shine,
                    GlowAnimations.repeatCount,
                    GlowAnimations.inactiveDelaySeconds,
                    "customization_add",
                    null,
                )
            } else {
                lastShineTime = 0L
                shine.visibility = View.GONE
            }
            dishStepper.setTransitionEnabled(false)
            // The limit is the item's maxQuantity from the repository defaults, or Int.MAX_VALUE
            // when the view model is not a MenuCustomisationViewModel or no value is found.
            dishStepper.setMaxCount(
                (getViewModel() as? MenuCustomisationViewModel)
                    ?.repository
                    ?.let { MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(it, customizationHelperData.itemId) }
                    ?.maxQuantity
                    ?: Int.MAX_VALUE,
            )
            dishStepper.setColors(
                ResourceHelper.getColor(R.color.sushi_black),
                ResourceHelper.getColor(R.color.sushi_red_500),
                ResourceHelper.getColor(R.color.sushi_red_500),
                ResourceHelper.getColor(R.color.sushi_red_050),
                null,
            )
            dishStepper.setStepperInterface(
                object : ZStepper.StepperInterface {
                    override fun onDecrement() {
                        // At a count of 1 or less, decrementing closes the sheet with success
                        // false instead of asking for 0; from a count of 3 it asks the view model
                        // for 2.
                        if (dishStepper.count <= 1) {
                            dismissSheet(false)
                        } else {
                            getViewModel()?.updateItemQuantity(dishStepper.count - 1, 2, true)
                        }
                    }

                    override fun onIncrementFail() {
                        // Runs the repository's item-level max-quantity action for this sheet's
                        // item id, if one is returned; nothing happens when there is none.
                        val repository = (getViewModel() as? MenuCustomisationViewModel)?.repository
                        resolveActionItemIfPresent(
                            repository?.getMaxQuantityReachedAction(
                                "item",
                                customizationHelperData.itemId,
                            ),
                            activity,
                            null,
                            null,
                        )
                    }

                    override fun onIncrement() {
                        // Ignored while the add button is disabled. The global limit is checked
                        // before the item limit, so when both are reached only the global action
                        // runs; with neither reached the view model is asked for count plus one,
                        // for example 3 after 2.
                        if (addButton.isEnabled) {
                            val repository = (getViewModel() as? MenuCustomisationViewModel)?.repository
                            if (getViewModel()?.isQuantityLimitReached(dishStepper.count, "global", true) == true) {
                                resolveActionItemIfPresent(
                                    repository?.getMaxQuantityReachedAction("global", null),
                                    activity,
                                    null,
                                    null,
                                )
                            } else if (getViewModel()?.isQuantityLimitReached(dishStepper.count, "item", true) == true) {
                                // This path takes the item id from the repository's own helper
                                // data, while onIncrementFail uses the fragment's.
                                resolveActionItemIfPresent(
                                    repository?.let { it.getMaxQuantityReachedAction("item", it.customizationHelperData.itemId) },
                                    activity,
                                    null,
                                    null,
                                )
                            } else {
                                getViewModel()?.updateItemQuantity(dishStepper.count + 1, 1, true)
                            }
                        }
                    }
                },
            )
        }
    }

    /**
     * The add button closes the sheet only when the view model reports the stepper count as empty;
     * otherwise the tap does nothing here.
     */
    open fun dismissIfNoItems() {
        if (getViewModel()?.isEmpty(dishStepper.count) == true) {
            dismissSheet(false)
        }
    }

    fun setupHeaderImage() {
        // Returns without touching the image views when the base item has no image media, even if
        // the selected item has one.
        getViewModel()
            ?.getBaseMenuItem()
            ?.media
            ?.firstOrNull { it.type == "image" }
            ?.mediaData
            ?: return

        // Prefer the image of the selected item, fall back to the base item
        val mediaData =
            getViewModel()?.getSelectedMenuItem()?.media?.firstOrNull { it.type == "image" }?.mediaData
                ?: getViewModel()?.getBaseMenuItem()?.media?.firstOrNull { it.type == "image" }?.mediaData
        // Media that is not ImageData hides both the image and its frame.
        val imageData = mediaData as? ImageData

        if (imageData != null) {
            prefixImage.visibility = View.VISIBLE
            imageContainer.visibility = View.VISIBLE
            prefixImage.loadImage(ZImageData.create(imageData))
            prefixImage.aspectRatio = 1.0f
            setRectBackground(
                imageContainer,
                ResourceHelper.getColor(R.color.sushi_white),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat(),
                ResourceHelper.getColor(R.color.sushi_grey_400),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_point_five),
            )
        } else {
            prefixImage.visibility = View.GONE
            imageContainer.visibility = View.GONE
        }
    }

    /**
     * Used for the in-list header when sticky headers are off. position is captured by the
     * bookmark listener; if a later list puts another row type there, the casts in
     * onSocialButtonClickedAt fail and the tap does nothing.
     */
    fun setupHeaderData(
        headerData: MenuCustomisationHeaderData?,
        position: Int,
    ) {
        setupHeaderImage()
        if (headerData != null) {
            setupBookmark(headerData.favButton, headerData.state)
            MenuCartHelper.setClickListener(
                bookmarkIcon,
                object : ActionCallback {
                    override fun onAction() {
                        headerInteraction.onSocialButtonClickedAt(position, headerData.favButton)
                    }
                },
            )
            setupShareButton(headerData.shareButton)
        } else {
            // Without header data the share and bookmark controls are both hidden.
            shareContainer.visibility = View.GONE
            bookmarkIcon.visibility = View.GONE
        }
    }

    /**
     * Replaces the button config's animationData with the stored bookmark animation before
     * binding, which changes the object passed in. The icon shows unless data is null or
     * showOnCustomizationSheet is false; a null flag counts as show.
     */
    fun setupBookmark(
        data: SocialButtonData?,
        state: ToggleState?,
    ) {
        val lottieFavIcon = bookmarkIcon
        data?.buttonConfig?.let { buttonConfig ->
            buttonConfig.animationData = OrderPrefsHelper.getBookmarkAnimationConfig()?.animationData
            lottieFavIcon.setData(buttonConfig)
        }

        if (data != null && data.visibilityConfig?.showOnCustomizationSheet != false) {
            updateBookmarkState(state, false)
            bookmarkIcon.visibility = View.VISIBLE
        } else {
            bookmarkIcon.visibility = View.GONE
        }
    }

    /**
     * Only STATE_MARKED draws the marked icon; null and any other state draw it unmarked.
     */
    fun updateBookmarkState(
        state: ToggleState?,
        animate: Boolean,
    ) {
        bookmarkIcon.updateState(state == ToggleState.STATE_MARKED, animate)
    }

    /**
     * Open hook: a sheet height of 1000 with a 120 px button row gives 880.
     */
    open fun getBottomButtonOffset(height: Int): Int = height - bottomButtonContainer.height

    fun setPeekHeight(height: Int) {
        // The view's parent must carry a BottomSheetBehavior; otherwise BottomSheetBehavior.from
        // throws.
        val behavior = BottomSheetBehavior.from(mView.parent as View)
        behavior.setPeekHeight(height)
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
     * When getViewModel returns null no observer is registered at all.
     */
    open fun observeViewModel() {
        // Generic types are erased, so the safe cast only checks that the value is a List;
        // anything else is ignored.
        getViewModel()?.getRvItemsLiveData()?.observe(viewLifecycleOwner) { items ->
            (items as? List<UniversalRvData>)?.let { onMenuItemsUpdated(this, it) }
        }

        // When true, the peek height is a fixed share of the screen: with the default ratio 0.6
        // and a 2000 px screen it is 1200 px, and the overlay gets the same height. When false,
        // only a relayout is scheduled.
        getViewModel()?.getAdjustDialogHeightLiveData()?.observe(viewLifecycleOwner) { adjustDialogHeightWhenDataComes ->
            if (adjustDialogHeightWhenDataComes) {
                val behavior = BottomSheetBehavior.from(mView.parent as View)
                val screenHeight = ViewUtils.getScreenHeight()
                val peekHeight = (getHeightRatio() * screenHeight).toInt()
                behavior.setPeekHeight(peekHeight)
                ViewUtils.setViewHeight(peekHeight, mOverlay)
            } else {
                scheduleLayoutRefresh()
            }
        }

        // The event's flag becomes isDismissed, which onDismiss later passes to the view model.
        getViewModel()?.getDismissSheetEvent()?.observe(viewLifecycleOwner) { success ->
            dismissSheet(success)
        }

        getViewModel()?.getOverlayLiveData()?.observe(viewLifecycleOwner) { overlayData ->
            mOverlay.setItem(overlayData)
        }

        getViewModel()?.getButtonTextLiveData()?.observe(viewLifecycleOwner) { text ->
            addButton.text = text
        }

        getViewModel()?.getButtonMessageLiveData()?.observe(viewLifecycleOwner) { message ->
            buttonMessage.text = message
        }

        // An out-of-stock text replaces the add button with a grey bubble tag; a null text hides
        // the tag and brings the button back.
        getViewModel()?.getOutOfStockTextLiveData()?.observe(viewLifecycleOwner) { text ->
            if (text != null) {
                outOfStockTag.text = text
                outOfStockTag.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_500))
                ViewUtils.setBubbleBackground(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat(),
                    ResourceHelper.getColor(R.color.sushi_grey_100),
                    ResourceHelper.getColor(R.color.sushi_grey_200),
                    outOfStockTag,
                )
                outOfStockTag.visibility = View.VISIBLE
                addButton.visibility = View.GONE
            } else {
                outOfStockTag.visibility = View.GONE
                addButton.visibility = View.VISIBLE
            }
        }

        getViewModel()?.getErrorMessageLiveData()?.observe(viewLifecycleOwner) { message ->
            errorMessage.text = message
        }

        // Only true shows the spinner; false and null hide it.
        getViewModel()?.getLoadingLiveData()?.observe(viewLifecycleOwner) { isLoading ->
            progressView.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }

        getViewModel()?.getNoContentVisibilityLiveData()?.observe(viewLifecycleOwner) { isVisible ->
            noContentView.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        getViewModel()?.getMessageContainerVisibilityLiveData()?.observe(viewLifecycleOwner) { isVisible ->
            messageContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        getViewModel()?.getTagVisibilityLiveData()?.observe(viewLifecycleOwner) { isVisible ->
            tagContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        getViewModel()?.getAddButtonEnabledLiveData()?.observe(viewLifecycleOwner) { isEnabled ->
            addButton.isEnabled = isEnabled
        }

        // The item's count (1 when the sheet opens) shows on the stepper, whose count the add button adds.
        getViewModel()?.getCartCountLiveData()?.observe(viewLifecycleOwner, ObserverDispatcher(this, 1))

        // isAdded is checked first because a detached fragment has no activity to show the toast
        // in; a finishing or destroyed activity is skipped too.
        getViewModel()?.getShowToast()?.observe(viewLifecycleOwner) { message ->
            val currentActivity = if (isAdded) activity else null
            if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                Toast.makeText(currentActivity, message, Toast.LENGTH_SHORT).show()
            }
        }

        // A null value hides the bottom message; otherwise its button runs the click action
        // carried in its own button data.
        getViewModel()?.getBottomSnackBarLiveData()?.observe(viewLifecycleOwner) { data: CustomisationBottomSnackBarData? ->
            if (data != null) {
                snackbarButton.setButtonData(data.buttonData, R.dimen.dimen_0)
                snackbarButton.setOnClickListener {
                    resolveActionItemIfPresent(data.buttonData?.clickAction, activity, null, null)
                }
                bottomSnackBarButtonTitle.bindTextDataWithDefaults(
                    ZTextData.create(12, data.titleData),
                )
                bottomSnackBarButtonLL.visibility = View.VISIBLE
            } else {
                bottomSnackBarButtonLL.visibility = View.GONE
            }
        }

        getViewModel()?.getSnackbarLiveData()?.observe(viewLifecycleOwner) { pair: Pair<CustomisationSnackbar?, Boolean>? ->
            pair ?: return@observe
            val snackbar = pair.first
            if (snackbar != null) {
                errorMsgView.setBackgroundColor(
                    context?.resolveColorData(snackbar.bgColor)
                        ?: ResourceHelper.getColor(R.color.sushi_grey_500),
                )
                val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_15)
                errorMsgView.setPadding(padding, padding, padding, padding)
                errorMsgView.visibility = View.VISIBLE
                errorMsgView.setTextData(
                    ZTextData.create(22, snackbar.title, colorRes = R.color.color_white),
                )
            } else {
                errorMsgView.visibility = View.GONE
            }
            buttonContainer?.visibility = if (pair.second) View.VISIBLE else View.GONE
        }

        // Observed only to keep the source active
        getViewModel()?.getCartUpdatedLiveData()?.observe(viewLifecycleOwner) { }
    }

    /**
     * Read only when the view model asks to size the sheet as data arrives.
     */
    open fun getHeightRatio(): Float = 0.6f

    open fun dismissSheet(success: Boolean) {
        // Success is recorded before closing so onDismiss can report it. Dismissal is skipped if
        // the view was never created or the fragment is no longer added; allowing state loss lets
        // it run after the state is saved.
        isDismissed = success
        clearInputFocus()
        if (::mView.isInitialized && isAdded) {
            dismissAllowingStateLoss()
        }
    }

    fun setShareLoading(isLoading: Boolean) {
        // The spinner and the share icon are never visible together.
        shareProgress.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
        shareButton.visibility = if (!isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The click listener is bound whenever data is present, but the container shows only when the
     * ON-state icon exists and the config does not hide it. A tap shows the spinner first;
     * resetShareState clears it later.
     */
    private fun setupShareButton(
        data: SocialButtonData?,
    ) {
        data?.let {
            setIconData(shareButton, ZIconData.create(data.buttonConfig?.buttonStateON?.icon), View.GONE)
            MenuCartHelper.setClickListener(
                shareContainer,
                object : ActionCallback {
                    override fun onAction() {
                        setShareLoading(true)
                        headerInteraction.onSocialButtonClicked(data)
                    }
                },
            )
        }
        if (data?.buttonConfig?.buttonStateON?.icon != null &&
            data.visibilityConfig?.showOnCustomizationSheet != false
        ) {
            shareContainer.visibility = View.VISIBLE
        } else {
            shareContainer.visibility = View.GONE
        }
    }

    /**
     * mainHandler is one handler shared by every instance, so only this sheet's own pending
     * scroll is removed from it.
     */
    override fun onDestroy() {
        GlowAnimations.clearPendingImpression("customization_add")
        // Listeners are removed before cancel, so no cancel or end callback reaches a destroyed
        // fragment.
        shineAnimator?.removeAllListeners()
        shineAnimator?.cancel()
        mainHandler.removeCallbacks(scrollOutImageRunnable)
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The view model hears of the close before the closed event goes on the bus and before the
        // dialog superclass runs; isDismissed is false unless a dismiss call passed true.
        getViewModel()?.onSheetDismissed(menuItem, isDismissed)
        EventBus.post(EventMessage(CustomisationSheetClosedEvent))
        super.onDismiss(dialog)
    }

    override fun onPause() {
        dialog?.window?.setWindowAnimations(-1)
        super.onPause()
        // Tells the tracker that rows have dropped back to STARTED; onResume sends RESUMED.
        visibilityTracker.notifyStateListeners(adapter, Lifecycle.State.STARTED)
    }

    final override fun onResume() {
        super.onResume()
        // A relayout 100 ms after resuming makes the list measure again; isAdded guards against
        // the fragment having been removed while waiting.
        view?.postDelayed(
            {
                if (isAdded) {
                    recyclerView.requestLayout()
                }
            },
            100,
        )
        visibilityTracker.notifyStateListeners(adapter, Lifecycle.State.RESUMED)
    }

    /**
     * Subclasses cannot override this; every argument is passed to the tracker unchanged.
     */
    final override fun notifyLifecycleEvent(
        type: Lifecycle.State,
        adapter: UniversalAdapter,
        container: Container,
        view: View?,
        excludeArea: (View) -> Int,
        minVisibilityRange: (View) -> Float,
    ) {
        visibilityTracker.notifyLifecycleEvent(
            type,
            adapter,
            container,
            view,
            excludeArea,
            minVisibilityRange,
        )
    }

    final override fun getVisibleFraction(child: View): Float = visibilityTracker.getVisibleFraction(child)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Order matters: the adapter must exist before observeViewModel delivers rows, and the
        // colour config runs after setupBottomButtons so its stepper colours replace the defaults
        // set there.
        setupRecyclerView()
        setupBottomButtons()
        observeViewModel()

        // Each colour is applied only if it resolves; values that are missing or unresolvable keep
        // the layout's colours.
        customizationHelperData.customisationBottomSheetColorConfig?.let { colorConfig ->
            context?.let {
                it.resolveColorData(colorConfig.bgColor)?.let { color ->
                    constraintLayout.setBackgroundColor(color)
                }
            }
            context?.let {
                it.resolveColorData(colorConfig.checkoutViewColorConfig?.bgColor)?.let { color ->
                    buttonContainer?.setBackgroundColor(color)
                }
            }
            context?.let {
                MenuCartUIHelper.applyStepperColors(
                    it,
                    dishStepper,
                    colorConfig.checkoutViewColorConfig?.stepperColorConfig,
                )
            }
        }
        getViewModel()?.onSheetShown(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetEditTextDialogTheme)
        // The open event is posted here and the closed event in onDismiss, so a sheet that is
        // created and later dismissed posts one of each.
        EventBus.post(EventMessage(CustomisationSheetOpenedEvent))
    }

    /**
     * Called once, from setupRecyclerView, to build the adapter's renderers.
     */
    abstract fun createViewRenderers(): MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>

    /**
     * May return null; each caller in this class uses safe calls, so a null view model skips those
     * steps.
     */
    abstract fun getViewModel(): MenuCartCallbacks?

    private fun resetShareState() {
        // Finds the first full header row and notifies it with a SharePayload, then hides the
        // spinner and re-enables the share icon. Called from the API callbacks and directly when
        // no API call is started.
        val position =
            adapter.items.indexOfFirst { it is MenuCustomisationHeaderData }
        adapter.notifyItemChanged(
            position,
            SharePayload(true, true),
        )
        setShareLoading(false)
        shareButton.isEnabled = true
    }

    /**
     * Success and failure end the same way: the share control is restored.
     */
    final override fun onSuccess(response: ApiCallActionResponse?) {
        resetShareState()
    }

    final override fun onFailure(response: ApiCallActionResponse?, error: okhttp3.Request?) {
        resetShareState()
    }

    /**
     * Nothing is needed at start, because the share click already showed the spinner.
     */
    final override fun onStarted() {
    }

    fun trackMediaImpression(position: Int) {
        // position indexes the selected item's media list; an empty or missing list gives null
        // media, and the event is still sent with an empty type and URL.
        val media = getViewModel()?.getSelectedMenuItem()
            ?.media?.takeIf { it.isNotEmpty() }
            ?.get(position)

        val resId = getViewModel()?.resId ?: 0
        val item = getViewModel()?.getSelectedMenuItem()
        val type = media?.type
        // Images send their URL as text, videos send NetworkVideoData's url, and other types send
        // an empty URL.
        val url = when (media?.type) {
            "image" -> (media?.mediaData as? ImageData)?.url.toString()
            "video" -> (media?.mediaData as? NetworkVideoData)?.url
            else -> null
        }
        val customizationType = CustomizationType.Menu

        val orderType = (getViewModel() as? MenuCustomisationViewModel)?.repository?.initModel?.orderType

        CustomEventMetric.TrackingEvent()
            .apply {
                // With customizationType fixed to Menu here, the name follows orderType: DELIVERY
                // picks the O2 name and any other or null order type picks the PU name.
                name = if (customizationType == CustomizationType.CDMenu) {
                    "CDNGMenuCustomizationMediaImpression"
                } else if (orderType == OrderType.DELIVERY) {
                    "O2MenuCustomizationMediaImpression"
                } else {
                    "PUMenuCustomizationMediaImpression"
                }
                listingId = resId.toString()
                itemId = item?.id
                mediaType = type ?: ""
                mediaUrl = url ?: ""
            }
            .send()
    }

    companion object Statics {
        /**
         * Posts to the main thread and lives as long as the class, outliving each sheet.
         */
        val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Stores the data under the key onAttach reads, so a sheet built with these arguments
         * starts from that CustomizationHelperData.
         */
        fun createArguments(customizationHelperData: CustomizationHelperData): Bundle =
            Bundle().apply {
                putSerializable(
                    "customizationHelperData",
                    customizationHelperData,
                )
            }

        /**
         * Reports rows from start up to the shorter size as changed, then the size difference as
         * inserted or removed. With start 4, old size 10 and new size 7, rows 4 to 6 change and
         * rows 7 to 9 are removed; a start at or past the shorter size reports no changes.
         */
        private fun notifyTailChanged(adapter: UniversalAdapter, start: Int, oldSize: Int, newSize: Int) {
            val common = minOf(oldSize, newSize)
            if (common > start) adapter.notifyItemRangeChanged(start, common - start)
            if (newSize > oldSize) {
                adapter.notifyItemRangeInserted(oldSize, newSize - oldSize)
            } else if (oldSize > newSize) {
                adapter.notifyItemRangeRemoved(newSize, oldSize - newSize)
            }
        }

        /**
         * Called with each new row list from the view model.
         */
        @JvmStatic
        fun onMenuItemsUpdated(
            fragment: BaseMenuCustomizationFragment,
            items: List<UniversalRvData>,
        ) {
            // Focus is cleared first so no text field keeps focus while its row is rebound.
            fragment.clearInputFocus()
            // The carousel row is given the remembered page before binding, so it opens where the
            // user left it.
            val customisationCarouselData = items.firstOrNull { it is MenuCustomisationsCarouselData }
            if (customisationCarouselData != null) {
                (customisationCarouselData as? MenuCustomisationsCarouselData)?.currentPosition = fragment.imageCarouselPosition
            }
            // Both indexes are searched in the adapter's current list, before it is replaced, so
            // they mark where the tab or template row sits now.
            val menuCustomTabIndex =
                fragment.adapter.items.indexOfFirst {
                    it is HorizontalListData && getItemAt(0, it.horizontalListItems) is MenuCustomisationTabRvData
                }
            val shouldAppendMenuCustom = menuCustomTabIndex >= 0
            val menuCustomTemplateIndex =
                fragment.adapter.items.indexOfFirst {
                    (it is HorizontalListData && getItemAt(0, it.horizontalListItems) is MenuCustomisationGroupTemplateWithImage1Data) ||
                        (it is HorizontalListData && getItemAt(0, it.horizontalListItems) is MenuCustomisationGroupTemplate1Data) ||
                        (it is HorizontalListData && getItemAt(0, it.horizontalListItems) is MenuCustomizationGroupTemplateWithImageV2Data)
                }
            val shouldAppendMenuCustomTemplates = menuCustomTemplateIndex >= 0
            // When the tab row is kept, the list is swapped in place and only the rows after the
            // tab row are passed on. With the tabs at index 3 and 10 items before and after, rows 4
            // to 9 are reported changed; rows past the shorter list are reported inserted or
            // removed. The tab row and everything above it stay bound.
            if (fragment.getViewModel()?.shouldReloadTabs() == false && shouldAppendMenuCustom) {
                val oldSize = fragment.adapter.items.size
                fragment.adapter.items.clear()
                fragment.adapter.items.addAll(items)
                notifyTailChanged(fragment.adapter, menuCustomTabIndex + 1, oldSize, items.size)
            } else if (fragment.getViewModel()?.shouldReloadTemplates() == false && shouldAppendMenuCustomTemplates && !shouldAppendMenuCustom) {
                val oldSize = fragment.adapter.items.size
                fragment.adapter.items.clear()
                fragment.adapter.items.addAll(items)
                notifyTailChanged(fragment.adapter, menuCustomTemplateIndex + 1, oldSize, items.size)
            } else {
                // A fresh ArrayList is passed, so the adapter does not hold the view model's own
                // list object.
                fragment.adapter.replaceItems(ArrayList(items))
            }
            // The view model hears of the update only once the adapter holds the new rows.
            fragment.getViewModel()?.onItemsUpdated()
            fragment.getViewModel()?.onItemsRendered()

            // Two or fewer rows get the smaller bottom padding; three or more get the larger.
            fragment.recyclerView.setPadding(
                fragment.recyclerView.paddingStart,
                fragment.recyclerView.paddingTop,
                fragment.recyclerView.paddingEnd,
                if (items.size <= 2) ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto) else ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose),
            )
            // After the next layout, a posted relayout lets the sheet height follow the new rows.
            fragment.recyclerView.doOnNextLayout { fragment.scheduleLayoutRefresh() }

            // Without sticky headers the header row in the list feeds the top controls and the
            // method ends here; with no header row nothing is set up.
            if (fragment.getViewModel()?.isStickyHeaderEnabled() != true) {
                val index = fragment.adapter.items.indexOfFirst { it is MenuCustomisationHeaderData }
                if (index != -1) {
                    fragment.setupHeaderData(fragment.adapter.getItem(index) as MenuCustomisationHeaderData, index)
                }
                return
            }

            // With sticky headers on, the top controls come from the view model's small header
            // data instead of a list row.
            fragment.setupHeaderImage()
            val headerData = fragment.getViewModel()?.getSmallHeaderData()
            if (headerData != null) {
                fragment.title.text = headerData.title
                val showDescription = (fragment.getViewModel() as? MenuCustomisationViewModel)
                    ?.repository
                    ?.shouldShowDescriptionInCustomizationHeader() == true
                fragment.subtitle.text = if (showDescription) headerData.subtitle else null
                if (fragment.subtitle.text?.isNotBlank() == true) {
                    fragment.subtitle.visibility = View.VISIBLE
                } else {
                    fragment.subtitle.visibility = View.GONE
                }
                fragment.setupBookmark(headerData.favButton, headerData.state)
                MenuCartHelper.setClickListener(
                    fragment.bookmarkIcon,
                    object : ActionCallback {
                        override fun onAction() {
                            // This toggle reads the headerData captured when the list was applied,
                            // not an adapter row.
                            handleFavouriteToggle(fragment, headerData.state, headerData.favButton)
                        }
                    },
                )
                fragment.setupShareButton(headerData.shareButton)
                // The sticky header is shown with elevation and a shadow; its separator is made
                // invisible but keeps its space.
                fragment.stickyMenuHeader.post { fragment.stickyMenuHeader.requestLayout() }
                fragment.stickyHeadContainer.visibility = View.VISIBLE
                fragment.stickyHeadContainer.elevation = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_4).toFloat()
                fragment.stickyHeadContainer.setShadowColors(
                    ResourceHelper.getColor(R.color.color_transparent),
                    ResourceHelper.getColor(R.color.sushi_grey_500),
                )
                fragment.stickyMenuHeader.visibility = View.VISIBLE
                fragment.stickyMenuHeader.findViewById<NitroZSeparator>(R.id.separator).visibility =
                    View.INVISIBLE
            } else {
                // Without small header data the sticky header is hidden, its elevation set to 0
                // and its separator shown again; the list loses its top margin and gets even
                // padding, but only while the activity is alive.
                fragment.stickyHeadContainer.visibility = View.GONE
                fragment.stickyHeadContainer.elevation = 0f
                fragment.stickyMenuHeader.visibility = View.GONE
                fragment.stickyMenuHeader.findViewById<NitroZSeparator>(R.id.separator)
                    .visibility = View.VISIBLE
                if (fragment.isAdded) {
                    val currentActivity = fragment.activity
                    if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                        fragment.recyclerView.setMargins(top = 0)
                        val padding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        fragment.recyclerView.setPadding(padding, padding, padding, padding)
                    }
                }
            }
        }

        /**
         * Runs the share action, or the share tutorial when the view model asks for it and data
         * carries one.
         */
        @JvmStatic
        fun handleSocialButtonAction(
            fragment: BaseMenuCustomizationFragment,
            data: SocialButtonData?,
        ) {
            // The tutorial is started without a listener, so the share state is reset at once.
            if (fragment.getViewModel()?.shouldShowShareTutorial() == true && data?.tutorial != null) {
                // Shows the tutorial instead of performing the action
                val activity = fragment.activity
                if (activity != null) {
                    OrderingUtils.orderingHost?.handleItemAction(activity, data.tutorial, null)
                    fragment.resetShareState()
                }
            } else {
                val activity = fragment.activity
                val actionItemData = data?.buttonConfig
                    ?.buttonStateON
                    ?.icon
                    ?.clickAction
                // Passing the fragment as listener means onSuccess or onFailure clears the spinner
                // later; without an activity or an action it is cleared now.
                if (activity != null && actionItemData != null) {
                    OrderingUtils.orderingHost?.handleItemAction(activity, actionItemData, fragment)
                } else {
                    fragment.resetShareState()
                }
            }
        }

        /**
         * The state passed in is sent to the view model with the selected item's id, or an empty
         * id when none is selected, and then drawn on the icon.
         */
        @JvmStatic
        fun handleFavouriteToggle(
            fragment: BaseMenuCustomizationFragment,
            newState: ToggleState?,
            data: SocialButtonData?,
        ) {
            // The tutorial is shown only when the state is STATE_MARKED; the toggle below runs
            // either way.
            if (fragment.getViewModel()?.shouldShowFavouriteTutorial() == true &&
                data?.tutorial != null &&
                newState == ToggleState.STATE_MARKED
            ) {
                fragment.activity?.let { currentActivity ->
                    OrderingUtils.orderingHost?.handleItemAction(currentActivity, data.tutorial, null)
                }
            }
            fragment.getViewModel()?.toggleItemFavoriteState(
                newState,
                fragment.getViewModel()
                    ?.getSelectedMenuItem()
                    ?.id ?: "",
                fragment.getViewModel()
                    ?.getSelectedMenuItem()
                    ?.disableInteractionBehaviour,
            )
            // The icon changes at once, without animation, before any result comes back from the
            // view model.
            fragment.updateBookmarkState(newState, false)
        }
    }
}
