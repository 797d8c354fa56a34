/*
 * Shows a bottom-sheet prompt asking the user to update their location, built from a serializable
 * LocationPromptInitModel read from saved state or arguments. onViewCreated binds the views, then
 * lays out either a horizontal header with one button or a vertical layout with primary and
 * secondary buttons, fills an optional item list, expands the sheet after layout, and fires
 * impression tracking and any impression action. Button and snippet clicks are tracked, then
 * either forwarded to the LocationActionListener set by the host or handled here for location
 * changes. On dismissal, a primary-button deeplink carrying an address_id query parameter triggers
 * a prompt-action network call.
 */
package com.library.zomato.ordering.menucart.views

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.data.UpdateLocationClickActionData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.location.model.UserAddressConverter
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.order.address.v2.network.LocationRetrofitApi
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.library.zomato.ordering.utils.LocationAnalytics
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.lang.ref.WeakReference

/**
 * Expects a model under the init_model key in its arguments, and a listener assigned by the host,
 * since nothing here sets it; clicks meant for the listener are dropped while it is null.
 */
class UpdateLocationPromptFragment() : BaseBottomSheetProviderFragment() {
    /**
     * Read in onViewCreated and written to the saved-state bundle, so it survives recreation; its
     * button type and size may be filled with defaults while the views are bound.
     */
    var model: LocationPromptInitModel? = null
    var listener: LocationActionListener? = null
    lateinit var title: ZTextView
    lateinit var subtitle: ZTextView
    lateinit var primaryButton: ZButton
    lateinit var secondaryButton: ZButton
    lateinit var constraintLayout: ConstraintLayout
    lateinit var bannerImage: ZRoundedImageView
    lateinit var crossButton: ZIconFontTextView
    lateinit var crossButtonContainer: FrameLayout
    lateinit var horizontalHeader: LinearLayoutCompat
    lateinit var horizontalBannerImage: ZRoundedImageView
    lateinit var horizontalTitle: ZTextView
    lateinit var horizontalSubtitle: ZTextView
    lateinit var horizontalPrimaryButton: ZButton
    lateinit var itemsRecyclerView: RecyclerView
    /**
     * Null until a model with a non-empty item list is shown.
     */
    var adapter: UniversalAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates with the app theme wrapped around the activity; with no activity attached, it
        // returns null and no view is created.
        activity?.run {
            return View.inflate(
                ContextThemeWrapper(this, R.style.AppTheme),
                R.layout.layout_update_location_prompt,
                container
            )
        }
        return null
    }

    /**
     * Implemented by the host to act on the prompt: the primary and horizontal buttons go to
     * onActionClicked, the secondary button to onSecondaryActionClicked, and list snippets with a
     * show_location_bottom_sheet action to onShowLocationBottomSheet.
     */
    interface LocationActionListener {
        fun onActionClicked(actionItemData: ActionItemData)
        fun onShowLocationBottomSheet(actionData: ActionItemData)
        fun onSecondaryActionClicked(actionItemData: ActionItemData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = view.findViewById(com.appsflyer.R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        primaryButton = view.findViewById(R.id.primaryButton)
        secondaryButton = view.findViewById(R.id.secondaryButton)
        constraintLayout = view.findViewById(R.id.constraint_layout)
        bannerImage = view.findViewById(R.id.bannerImage)
        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        horizontalHeader = view.findViewById(R.id.horizontalHeader)
        horizontalBannerImage = view.findViewById(R.id.horizontalBannerImage)
        horizontalTitle = view.findViewById(R.id.horizontalTitle)
        horizontalSubtitle = view.findViewById(R.id.horizontalSubtitle)
        horizontalPrimaryButton = view.findViewById(R.id.horizontalPrimaryButton)
        itemsRecyclerView = view.findViewById(R.id.itemsRecyclerView)

        // The cross-button callback acts only while the fragment is added and its activity is
        // neither finishing nor destroyed; it tracks page_dismiss, then dismisses with state loss
        // allowed, so the dismissal cannot throw after state has been saved.
        BottomSheetUtils.setupBottomSheet(dialog, constraintLayout, crossButtonContainer, crossButton) {
            val fragment = this@UpdateLocationPromptFragment
            val currentActivity = fragment.takeIf { it.isAdded }?.activity
            if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                trackPromptEvent(fragment.model, "page_dismiss")
                fragment.dismissAllowingStateLoss()
            }
        }

        // Saved state takes priority over arguments, so a recreated sheet shows the model as saved
        // in onSaveInstanceState, including any button defaults already written into it below.
        val startArgs: Bundle? = savedInstanceState ?: arguments
        model = startArgs?.getSerializable(KEY_INIT_MODEL) as? LocationPromptInitModel

        // Without a model the sheet is dismissed; the code below uses null-safe access throughout.
        if (model == null) {
            dismiss()
        }

        // Only the exact value horizontal selects this layout; any other headerOrientation takes
        // the vertical layout in the else branch.
        if (model?.headerOrientation == "horizontal") {
            ZImageData.create(ImageData(model?.image?.url ?: "", border = Border(colors = arrayListOf(ColorData("white")))))
                .let { imageData ->
                    horizontalBannerImage.loadZImageAndToggleVisibility(imageData, null)
                }
            bannerImage.visibility = View.GONE

            horizontalTitle.setMarkdownTextDataWithDefaults(model?.title)
            title.visibility = View.GONE

            horizontalSubtitle.setMarkdownTextDataWithDefaults(model?.subtitle)
            subtitle.visibility = View.GONE

            if (model?.primaryButton != null) {
                horizontalPrimaryButton.visibility = View.VISIBLE
                // A missing type or size becomes solid and medium here, written into the model
                // itself so the defaults carry into saved state; the vertical layout uses large
                // instead.
                if (model?.primaryButton?.type == null) {
                    model?.primaryButton?.type = "solid"
                }
                if (model?.primaryButton?.size == null) {
                    model?.primaryButton?.size = "medium"
                }

                horizontalPrimaryButton.setButtonData(model?.primaryButton, R.dimen.size_4)
                horizontalPrimaryButton.text = horizontalPrimaryButton.text.toString()
            } else {
                horizontalPrimaryButton.visibility = View.GONE
            }

            // The listener is attached even when the button is hidden; a tap always tracks, but
            // forwards only when the button has a click action.
            horizontalPrimaryButton.setOnClickListener {
                trackPromptEvent(model, "tap")
                model?.primaryButton?.clickAction?.let { it1 ->
                    listener?.onActionClicked(it1)
                }
            }
            primaryButton.visibility = View.GONE
            secondaryButton.visibility = View.GONE

            // Paints the header background with a corner radius of 0; if there is no context, the
            // colour passed is -1.
            setSolidBackgroundWithRadius(
                0f,
                context?.resolveColorData(model?.headerBgColor) ?: -1,
                horizontalHeader
            )
        } else {
            ZImageData.create(ImageData(model?.image?.url ?: "", border = Border(colors = arrayListOf(ColorData("white")))))
                .let { imageData ->
                    bannerImage.loadZImageAndToggleVisibility(imageData, null)
                }

            title.setMarkdownTextDataWithDefaults(model?.title)

            subtitle.setMarkdownTextDataWithDefaults(model?.subtitle)

            // Reconnects the secondary button's top to the primary button's bottom so the gap
            // follows its style: a text secondary button gets the extra spacing, and any other
            // type, or no secondary button, gets the base spacing.
            ConstraintSet().apply {
                clone(constraintLayout)
                connect(
                    secondaryButton.id,
                    ConstraintSet.TOP,
                    primaryButton.id,
                    ConstraintSet.BOTTOM,
                    ResourceHelper.getDimensionPixelSize(
                        if (model?.secondaryButton?.type == "text") {
                            R.dimen.sushi_spacing_extra
                        } else {
                            R.dimen.sushi_spacing_base
                        }
                    )
                )
            }.also {
                it.applyTo(constraintLayout)
            }

            if (model?.primaryButton != null) {
                primaryButton.visibility = View.VISIBLE
                // Defaults in this layout are solid and large for the primary button, and outline
                // and large for the secondary.
                if (model?.primaryButton?.type == null) {
                    model?.primaryButton?.type = "solid"
                }
                if (model?.primaryButton?.size == null) {
                    model?.primaryButton?.size = "large"
                }

                primaryButton.setButtonData(model?.primaryButton, R.dimen.size_4)
                primaryButton.text = primaryButton.text.toString()
            } else {
                primaryButton.visibility = View.GONE
            }

            primaryButton.setOnClickListener {
                trackPromptEvent(model, "tap")
                model?.primaryButton?.clickAction?.let { it1 ->
                    listener?.onActionClicked(it1)
                }
            }
            if (model?.secondaryButton != null) {
                secondaryButton.visibility = View.VISIBLE
                if (model?.secondaryButton?.type == null) {
                    model?.secondaryButton?.type = "outline"
                }
                if (model?.secondaryButton?.size == null) {
                    model?.secondaryButton?.size = "large"
                }

                // Unlike the primary button, the secondary one is bound without the size_4
                // dimension and its text is not set again afterwards.
                secondaryButton.setButtonData(model?.secondaryButton)

            } else {
                secondaryButton.visibility = View.GONE
            }

            // Secondary taps track the event and go to onSecondaryActionClicked; any dismissing is
            // left to the listener.
            secondaryButton.setOnClickListener {
                trackPromptEvent(model, "tap")
                model?.secondaryButton?.clickAction?.let { it1 ->
                    listener?.onSecondaryActionClicked(it1)
                }
            }
            horizontalHeader.visibility = View.GONE
        }

        // A null list and an empty list are treated the same: both hide the recycler view.
        model?.items?.takeIf {
            it.isNotEmpty()
        }?.also { items ->
            itemsRecyclerView.visibility = View.VISIBLE

            // The adapter and its decorations are set up only once; later calls just swap the items
            val currentAdapter = adapter ?: UniversalAdapter(getRendererList()).also {
                itemsRecyclerView.adapter = it

                itemsRecyclerView.layoutManager = LinearLayoutManager(context)

                // The spacing decoration is built from the model, so its spacing is taken from the
                // model that was current when the adapter was first created.
                model?.let { itemsRecyclerView.addItemDecoration(SpacingItemDecoration(SpacingConfigProvider(it))) }
            }
            adapter = currentAdapter

            currentAdapter.replaceItems(items)
        } ?: run {
            itemsRecyclerView.visibility = View.GONE
        }

        // Posting waits until the view has been attached inside the dialog, because the behaviour
        // is looked up from the view's parent.
        view.post {
            setupBottomSheetDialogBehaviour()
        }

        // Prompts with tracking data fire the tracked impression event; prompts without it fall
        // back to the precise-location impression keyed by the model type.
        if (model?.trackingDataList != null) {
            trackPromptEvent(model, "impression")
        } else {
            LocationAnalytics.trackHomeSetPreciseLocationImpression(CommonExtensions.orEmpty(model?.type))
        }

        // Runs on each onViewCreated: an API-call action goes through ApiCallHelper with the
        // activity held in a weak reference, and any other action goes to the ordering host, but
        // only when a context is present.
        model?.impressionAction?.let { impressionAction ->
            when (val actionData = impressionAction.actionData) {
                is ApiCallActionData -> {
                    ApiCallHelper.callApiWithDefaults(
                        actionData,
                        activity = WeakReference(activity),
                        context = context
                    )
                }
                else -> {
                    context?.let { context ->
                        OrderingUtils.orderingHost?.handleItemAction(context, impressionAction, null)
                    }
                }
            }
        }
    }

    // Shows the sheet fully expanded once it has been laid out, as LocationCorrectionPromptFragment
    // does.
    private fun setupBottomSheetDialogBehaviour() {
        // Returns without change when the view has no parent view; BottomSheetBehavior.from throws
        // if that parent has no BottomSheetBehavior in its layout params.
        val bottomSheet = view?.parent as? View ?: return
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Builds the snippet renderers with an interaction provider that intercepts two click cases
     * and passes every other click to the default handling.
     */
    private fun getRendererList() = SnippetRendererFactory.createSnippetRenderers(
        object : SnippetInteractionProvider(requireActivity(), "key_interaction_source_gps_prompt") {
            override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
                trackPromptEvent(data, "tap")
                val actionItemData = data.actionItemData
                val actionData = actionItemData?.actionData
                // A location action sets the user location directly, preferring its ready location
                // and otherwise converting its address; if it has neither, nothing happens.
                if (actionData is UpdateLocationClickActionData) {
                    (actionData.zomatoLocation ?: actionData.address?.let {
                        UserAddressConverter.toZomatoLocation(it)
                    })?.also { location ->
                        LocationController.getInstance().setUserLocation(location, "")
                    }
                } else if (actionItemData?.actionType == "show_location_bottom_sheet") {
                    // A show_location_bottom_sheet action is handed to the host listener rather
                    // than handled here.
                    this@UpdateLocationPromptFragment.listener?.onShowLocationBottomSheet(actionItemData)
                } else {
                    super.onTextSnippetType10Clicked(data)
                }
            }

            override fun titleButtonClicked(item: TitleRvData?) {
                // A title button with show_location_bottom_sheet opens location search with the
                // keyboard closed and the no-service dialog enabled; it needs an attached
                // activity, and only then is the tap tracked.
                if (item?.buttonData?.clickAction?.actionType == "show_location_bottom_sheet") {
                    this@UpdateLocationPromptFragment.activity?.also { currActivity ->
                        trackPromptEvent(item?.buttonData as? AtomicTrackingInteraction, "tap")
                        LocationController.getInstance().start(
                            currActivity,
                            LocationSearchActivityStarterConfig(
                                startKeyboardSearchOnLoad = false,
                                source = LocationSearchSource.LOCATION_UPDATION_PROMPT,
                                isShowNoServiceDialogEnabled = true
                            )
                        )
                    }
                } else {
                    super.titleButtonClicked(item)
                }
            }
        }
    )

    /**
     * A cancel, such as a back press or a tap outside the sheet, tracks page_dismiss here; the
     * cross-button path tracks it separately before it dismisses.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        trackPromptEvent(model, "page_dismiss")
    }

    /**
     * Stores the model, with any applied defaults, under the same key that onViewCreated reads
     * first.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        model?.let {
            outState.run {
                putSerializable(KEY_INIT_MODEL, it)
            }
        }
    }

    /**
     * Runs on every dismissal, however it was triggered. The call is sent only when the primary
     * button has a DeeplinkActionData url, the model type is not blank, and the url has a
     * non-blank address_id parameter; for example, a url ending in ?address_id=42 with type gps
     * sends locale params, gps and 42.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        model
            ?.primaryButton
            ?.clickAction
            ?.actionData
            ?.let {
                (it as? DeeplinkActionData)
                    ?.url
            }?.let {
                val type = model?.type
                if (!type.isNullOrBlank() && !it.isBlank()) {
                    Uri.parse(it)
                        ?.getQueryParameter(KEY_ADDRESS_ID)
                        ?.let { it ->
                            if (it.isBlank()) null else it
                        }?.let { addressId ->
                            RetrofitHelper.createRetrofitService(
                                LocationRetrofitApi::class.java, "Zomato"
                            )
                                .promptAction(NetworkUtils.getLocaleParams(), model!!.type, addressId)
                                .enqueue(ResponseCallback())
                        }
                }
            }
    }

    /**
     * Serializable payload for the prompt, passed through arguments and saved state;
     * headerOrientation picks the layout, type drives the fallback impression and the dismissal
     * call, and items fill the list.
     */
    class LocationPromptInitModel(
        var image: ImageData?,
        var primaryButton: ButtonData?,
        var secondaryButton: ButtonData?,
        var title: ZTextData,
        var subtitle: ZTextData,
        var type: String,
        var buttonOrientation: String?,
        var items: List<UniversalRvData>? = null,
        var dismissOnSecondaryActionClick: Boolean = true,
        var impressionAction: ActionItemData? = null,
        var headerOrientation: String,
        var headerBgColor: ColorData?
    ) : BaseTrackingData()

    companion object {
        private const val KEY_INIT_MODEL = "init_model"
        private const val KEY_ADDRESS_ID = "address_id"

        /**
         * Does nothing for a null interaction. Otherwise it sends var1 and var2 as 1 or 0 for
         * location enabled and permission granted, var3 as the lat-lng parameter and var4 as the
         * location session id; for example, location on without permission gives var1 1 and var2
         * 0.
         */
        fun trackPromptEvent(atomicTrackingInteraction: AtomicTrackingInteraction?, eventName: String) {
            atomicTrackingInteraction?.let {
                com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.trackEvent(
                    atomicTrackingInteraction,
                    eventName,
                    mapOf(
                        "var1" to (if (LocationController.isLocationEnabled()) 1 else 0).toString(),
                        "var2" to (if (LocationController.hasLocationPermission()) 1 else 0).toString(),
                        "var3" to LocationAnalytics.getLatLngParam(),
                        "var4" to LocationSession.getSessionId()
                    )
                )
            }
        }

        /**
         * Each side defaults to the dimen_0 resource; pixel offsets are resolved on every read of
         * a property, not once when the configuration is created.
         */
        fun getSpacingConfiguration(
            spacingLeft: Int = R.dimen.dimen_0,
            spacingTop: Int = R.dimen.dimen_0,
            spacingRight: Int = R.dimen.dimen_0,
            spacingBottom: Int = R.dimen.dimen_0,
        ): SpacingConfiguration =
            object : SpacingConfiguration {
                override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(spacingLeft)

                override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(spacingRight)

                override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(spacingTop)

                override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(spacingBottom)
            }
    }
}
