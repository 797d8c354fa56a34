/*
 * Shows a bottom sheet that offers replacement items for out-of-stock cart items, with one tab per
 * out-of-stock item and a list of alternatives below it. onAttach builds the view model from the
 * MenuCartRepo and the CartOosRecommendationData argument, onViewCreated binds the views, and
 * onActivityCreated connects the view model's LiveData streams to the views and to the host's
 * OosRecommendationListener, sets up the list, then asks the repo for similar items. When that
 * response arrives, tabs are built, one is selected and its similar items are loaded. On dismiss a
 * page_dismiss event is tracked and, while resolveDismissAction is true, a dismiss action is
 * handed to the listener.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CartSimilarItemData
import com.library.zomato.ordering.data.CartSimilarItemsResponse
import com.library.zomato.ordering.menucart.rv.data.cart.CartSimilarItemTabData
import com.zomato.commons.network.Resource
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.google.firebase.firestore.util.h
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.location.search.ui.SwitchingRunnable
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemCarouselRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemNoImageRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemWithImageRenderer
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionDispatcher
import com.library.zomato.ordering.menucart.viewmodels.CartOosRecommendationViewModel
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.library.zomato.ordering.menucart.helpers.MenuItemSpacingDecoration
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.utils.resizeImageView
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SeparatorRenderer2
import kotlin.jvm.internal.Ref

/**
 * The host activity receives item and dismiss callbacks only if it implements
 * OosRecommendationListener. If onAttach cannot build the view model, every viewModel?. call below
 * is skipped and the sheet shows no data.
 */
class CartOosRecommendationFragment : BaseBottomSheetProviderFragment() {

    /**
     * These lateinit views are assigned in onViewCreated. Reading them earlier, for example from
     * bindCheckoutButton, throws UninitializedPropertyAccessException.
     */
    lateinit var headerLayout: View
    lateinit var titleView: ZTextView
    lateinit var subtitleView: ZTextView
    lateinit var btMenu: ZButton
    lateinit var recyclerView: ZTouchInterceptRecyclerView

    /**
     * Created in onActivityCreated and set on recyclerView there.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Stays null when onAttach finds no repo or no CartOosRecommendationData argument.
     */
    var viewModel: CartOosRecommendationViewModel? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var tabLayout: ZTabsLayout? = null
    var crossButton: ZIconFontTextView? = null
    var crossButtonContainer: FrameLayout? = null
    var dataContainer: ConstraintLayout? = null
    /**
     * Set only when the attaching context implements the interface; otherwise all callbacks are
     * dropped.
     */
    var listener: OosRecommendationListener? = null

    /**
     * Read in onDismiss. Setting it to false closes the sheet without forwarding any dismiss
     * action to the listener.
     */
    var resolveDismissAction: Boolean = true

    /**
     * Wiring in onActivityCreated: customizationLiveData calls onItemIncluded,
     * categoryCustomizationLiveData calls onItemAdded, repeatCustomisationLiveData calls
     * onItemUpdated and itemDetailLiveData calls onItemRemoved. resolveAction is called from
     * onDismiss.
     */
    interface OosRecommendationListener {
        fun onItemAdded(helperData: CustomizationHelperData)
        fun onItemUpdated(helperData: CustomizationHelperData)
        fun onItemIncluded(helperData: CustomizationHelperData)
        fun onItemRemoved(helperData: CustomizationHelperData)
        fun resolveAction(actionItemData: ActionItemData?)
    }

    companion object {

        /**
         * Needs btMenu, so it can only run after onViewCreated. The click handler gets the same
         * buttonData that was used to style the button.
         */
        @JvmStatic
        fun bindCheckoutButton(fragment: CartOosRecommendationFragment, buttonData: ButtonData?) {
            fragment.btMenu.setButtonData(buttonData, R.dimen.dimen_0)
            // The button is disabled only when isActionDisabled is 1. A null buttonData
            // leaves it enabled.
            fragment.btMenu.isEnabled = !((buttonData?.isActionDisabled == 1) || false)
            fragment.btMenu.setOnClickWithTracking({ buttonData }, ClickActionDispatcher(fragment, 7, buttonData))
        }
    }

    /**
     * super.dismiss runs only while an activity is attached, is neither finishing nor destroyed,
     * and the dialog is still showing. In every other case the call does nothing, so repeated or
     * late dismiss calls are harmless.
     */
    override fun dismiss() {
        val activity = activity ?: return
        val safeActivity = if (activity.isFinishing.not() and activity.isDestroyed.not()) {
            activity
        } else null
        safeActivity?.let {
            if (dialog?.isShowing == true) {
                super.dismiss()
            }
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop delivering when the view is
     * destroyed. recyclerView is used here, which relies on onViewCreated having run before this
     * callback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel?.recommendationsLiveData?.observe(viewLifecycleOwner, UiEventDispatcher(this, 3))
        viewModel?.overlayLiveData?.observe(viewLifecycleOwner, ObserverDispatcher2(this, 1))
        viewModel?.headerLiveData?.observe(viewLifecycleOwner, EventDispatcher(this, 10))
        viewModel?.checkoutButtonLiveData?.observe(viewLifecycleOwner, LiveDataObserver(this, 7))
        viewModel?.customizationLiveData?.observe(viewLifecycleOwner, LiveDataEventObserver {
            listener?.onItemIncluded(it)
        })
        viewModel?.updateItemPayloadLiveData?.observe(viewLifecycleOwner, MenuEventObserver(this, 3))
        viewModel?.maxLimitMessageLiveData?.observe(viewLifecycleOwner, LiveDataEventObserver {
                    // A blank message shows no toast.
                    if (!it.isBlank()) {
                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    }
                })
        viewModel?.actionItemLiveData?.observe(viewLifecycleOwner, ObserverDispatcher(this, 4))
        viewModel?.categoryCustomizationLiveData?.observe(viewLifecycleOwner, LiveDataEventObserver {
            listener?.onItemAdded(it)
        })
        viewModel?.repeatCustomisationLiveData?.observe(viewLifecycleOwner, LiveDataEventObserver {
            listener?.onItemUpdated(it)
        })
        viewModel?.itemDetailLiveData?.observe(viewLifecycleOwner, LiveDataEventObserver {
            listener?.onItemRemoved(it)
        })
        // A null resource, or one without data, yields an empty tab list, and the else branch
        // below then hides the tab layout.
        viewModel?.similarItemsLiveData?.observe(viewLifecycleOwner, CallbackObserver({ resource: Resource<CartSimilarItemsResponse?>? ->
                // One tab per similar-items entry of the response; none while loading or failed.
                val it = toSimilarItemTabs(resource?.data?.items)
                // If the layout has no tab_layout view, the response is ignored and no items are
                // loaded from here.
                if (tabLayout != null) {
                    if (!it.isNullOrEmpty()) {
                        // Each entry gets a tab with an inflated custom view. The tab's tag keeps
                        // its tabData so tab listeners can read the entry back.
                        it.forEach { tabData ->
                            tabLayout!!.newTab().apply {
                                customView = LayoutInflater.from(view.context)
                                    .inflate(R.layout.layout_cart_similar_item_tab, view, false)
                                view.findViewById<ZRoundedImageView>(R.id.image)?.let { image ->
                                    image.resizeImageView(tabData.image, R.dimen.size_44, R.dimen.size_44)
                                    // The border radius from the image data is converted to
                                    // pixels. When it is missing, the sushi_spacing_macro
                                    // dimension is used.
                                    image.setCornerRadius(
                                        tabData.image?.border?.radius?.getDensityPixels()?.toFloat() ?: image.resources.getDimension(R.dimen.sushi_spacing_macro)
                                    )
                                    image.loadZImage(zImageData = ZImageData.create(tabData.image))
                                }
                                view.findViewById<ZRoundedImageView>(R.id.tag_image)?.let { tagImage ->
                                    tagImage.resizeImageView(tabData.tagImage, R.dimen.size_12, R.dimen.size_12)
                                    tagImage.loadZImage(zImageData = ZImageData.create(tabData.tagImage))
                                }
                                view.findViewById<ZTextView>(R.id.title)?.apply {
                                    // Title and subtitle are each limited to one line and differ
                                    // only in text color.
                                    setMarkdownTextDataWithDefaults(
                                        ZTextData.create(
                                            textType = 21,
                                            text = tabData.title?.text,
                                            textColorId = R.color.sushi_black,
                                            maxLines = 1
                                        )
                                    )
                                }
                                view.findViewById<ZTextView>(R.id.subtitle)?.apply {
                                    setMarkdownTextDataWithDefaults(
                                        ZTextData.create(
                                            textType = 21,
                                            text = tabData.subtitle?.text,
                                            textColorId = R.color.sushi_grey_500,
                                            maxLines = 1
                                        )
                                    )
                                }
                                tag = tabData
                            }.let {
                                tabLayout?.addTab(it)
                            }
                        }
                        // These listeners are registered after all tabs are added, so only
                        // selections made from here on reach them.
                        tabLayout?.addOnTabSelectedListener(CartOosTabListener(this))
                        tabLayout?.setTabImpressionListener(CartOosTabListener2(this))
                        // The first entry flagged isSelected wins, and with no flags the first tab
                        // is used. For example, flags [false, true, true] give index 1, and
                        // [false, false] give index 0.
                        var preSelectedIdx = it.indexOfFirst { tabData ->
                            tabData.isSelected
                        }
                        if (preSelectedIdx == -1) {
                            preSelectedIdx = 0
                        }
                        // Besides selecting the tab, the selected catalogue id is stored and its
                        // items are loaded directly. The index is in range because the list is
                        // non-empty.
                        tabLayout?.apply { selectTab(getTabAt(preSelectedIdx), true) }
                        viewModel?.selectedCatalogueId = it[preSelectedIdx].id
                        viewModel?.loadSimilarItems(it[preSelectedIdx].id)
                        tabLayout?.setVisibility(View.VISIBLE)
                        // Only a preselected tab other than the first hands its index to
                        // SwitchingRunnable. It is posted, so it runs from the UI thread queue
                        // after the current work.
                        if (preSelectedIdx > 0) {
                            tabLayout?.post(SwitchingRunnable(this, 3, Ref.IntRef().apply {
                                element = preSelectedIdx
                            }))
                        }
                    } else {
                        // An empty tab list removes the tab bar from the layout.
                        tabLayout?.setVisibility(View.GONE)
                    }
                }
            }, 6))
        // Items fall into place with the layout_animation_fall_down animation when the list is
        // laid out.
        recyclerView.setLayoutAnimation(
            AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.layout_animation_fall_down
            )
        )
        (recyclerView.getItemAnimator() as? DefaultItemAnimator)?.apply { supportsChangeAnimations = false }
        // The no-image renderer gets one listener; the image and carousel renderers share the
        // other.
        val recItemListener = CartOosRecommendationListener(this)
        val recListener = CartOosRecommendationItemListener(this)
        // The adapter can render menu items in three styles, plus error, empty and separator rows.
        adapter = UniversalAdapter(
            listOf(
                MenuItemNoImageRenderer(recItemListener),
                MenuItemWithImageRenderer(recListener),
                MenuItemCarouselRenderer(recListener),
                ErrorType1Renderer(),
                EmptySnippetViewRenderer(),
                SeparatorRenderer2()
            )
        )
        recyclerView.apply {
            // The decorations apply in the order they are added: gradient dividers, spacing from
            // CartSpacingProvider, then menu item spacing.
            addItemDecoration(GradientDividerDecoration(OosRecommendationProvider(this@CartOosRecommendationFragment, this)))
            addItemDecoration(SpacingItemDecoration(CartSpacingProvider(this@CartOosRecommendationFragment)))
            addItemDecoration(MenuItemSpacingDecoration())
            adapter = this@CartOosRecommendationFragment.adapter
            layoutManager = LinearLayoutManager(this@CartOosRecommendationFragment.context, LinearLayoutManager.VERTICAL, false)
        }
        // The hash is taken before fetchSimilarItemsData, so it reflects the selection as it stood
        // before the refresh.
        viewModel?.run {
            lastSelectedItemsHash = repo.childSharedModel.selectedItems.hashCode()
            repo.fetchSimilarItemsData()
        }
    }

    /**
     * The view model is built here, before any view exists. ViewModelProvider returns an existing
     * instance for this fragment if there is one, so the factory and its PaymentSdkClient are used
     * only on first creation.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OosRecommendationListener) {
            listener = context
        }
        val repo = get(MenuCartRepo::class.java)
        val data = arguments?.getSerializable("CartOosRecommendationData") as? CartOosRecommendationData
        // A return@hack leaves only this block. Either a missing repo or missing argument data
        // leaves viewModel null.
        run hack@{
            if (repo == null) {
                return@hack
            }
            if (data == null) {
                return@hack
            }
            // The country id and service type of the repo form the TokenRequest for the payment
            // client.
            val countryId = repo.countryId.toString()
            val serviceType = repo.serviceType
            viewModel = ViewModelProvider(
                this,
                CartOosRecommendationViewModel.Factory(
                    PaymentSdkClient(
                        context,
                        TokenRequest(serviceType, countryId)
                    ),
                    repo,
                    data
                )
            )
                .get(CartOosRecommendationViewModel::class.java)
        }
    }

    /**
     * The view is inflated with the activity's inflater, not the one passed in. Two runnables are
     * posted to the root view, so they run only after this method returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return (LayoutInflater.from(activity)
            .inflate(R.layout.cart_oos_recommendation_fragment, container, false) as View)
            .apply {
                post(MenuFragmentRunnable(this@CartOosRecommendationFragment, this, 1))
                post(h(this, 8, this@CartOosRecommendationFragment))
            }
    }

    /**
     * The event is tracked with the repo's last similar-items response. When no response data
     * exists, no event is sent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel?.run {
            val trackingData = repo
                .similarItemsLiveData
                .value
                ?.data
            trackingData?.also {
                UIKitDataTrackerProviderImpl.trackEvent(it, "page_dismiss")
            }
        }
        // The dismiss action from cartOosData takes precedence over the one in the response. If
        // both are null, resolveAction is not called.
        if (resolveDismissAction) {
            viewModel?.run {
                (cartOosData.dismissAction
                    ?: repo.similarItemsLiveData.value?.data?.dismissAction)
                    ?.also { actionItemData ->
                        listener?.resolveAction(actionItemData)
                    }
            }
        }
        // Called last, so tracking and the listener run before the base class handles the
        // dismissal.
        super.onDismiss(dialog)
    }

    /**
     * Fills the lateinit view fields that onActivityCreated and bindCheckoutButton depend on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        overlay = view.findViewById(R.id.overlay_view)
        headerLayout = view.findViewById(R.id.header_layout)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        btMenu = view.findViewById(R.id.bt_menu)
        val layoutBtMenu: LinearLayout = view.findViewById(R.id.layout_bt_menu)
        recyclerView = view.findViewById(R.id.recycler_view)
        tabLayout = view.findViewById(R.id.tab_layout)
        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        dataContainer = view.findViewById(R.id.dataContainer)
        // dismiss(), called from this lambda, also checks that the dialog is still showing before
        // closing it.
        BottomSheetUtils.setupBottomSheet(dialog, dataContainer, crossButtonContainer, crossButton) {
            // Only dismiss while attached to a live activity
            val addedFragment = if (isAdded) this else null
            addedFragment?.activity?.let { activity ->
                if (activity.isFinishing.not() and activity.isDestroyed.not()) {
                    dismiss()
                }
            }
        }
    }

    /**
     * The tab of one similar-items entry is its out-of-stock item (the tab's id is the item's
     * catalogue id, which loadSimilarItems and selectedCatalogueId use). Entries without a
     * catalogue id get no tab.
     */
    private fun toSimilarItemTabs(items: List<CartSimilarItemData>?): List<CartSimilarItemTabData> =
        items.orEmpty().mapNotNull { item ->
            val details = item.itemDetails ?: return@mapNotNull null
            val id = details.catelogueId ?: return@mapNotNull null
            // Only an explicit true counts as selected; a null flag does not. For example, entries
            // [no itemDetails, details with catelogueId 5 and isSelected true] give one selected
            // tab with id 5. Tracking data is copied onto the tab after it is built.
            CartSimilarItemTabData(
                id = id,
                image = details.image,
                title = details.title,
                subtitle = details.subtitle1,
                tagImage = details.tagImage,
                isSelected = item.isSelected == true
            ).apply { trackingDataList = details.trackingDataList }
        }
}
