/*
 * Shows a configurable bottom-sheet dialog whose content comes from a serializable model stored
 * under the "init_model" key and drawn by a multi-renderer RecyclerView. onCreateView looks up
 * every view into nullable fields, and onAttach resolves the BottomSheetCallback listener.
 * onActivityCreated then reads the model, creates the view model, builds the adapter, layout
 * manager and item decorations, and subscribes to the view model's LiveData before asking it to
 * load content. Snippet interactions and button clicks mostly end in listener.onActionSelected,
 * which is given a bitmap only when sharing a snapshot. shareSnapshot stacks the visible
 * snapshot-aware rows into one bitmap.
 */
package payments.zomato.upibind.generic.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.util.UiActionRunnable
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.UpiCommunicatorHolder
import com.library.zomato.ordering.utils.ViewGroupUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SnapshotAware
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Renderer
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4View
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.isActivityDestroyed
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setLayoutWeight
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setShapeBackground
import com.zomato.ui.atomiclib.utils.setViewWidth
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.notifyMatchingItems
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ButtonViewRenderer
import com.zomato.ui.lib.data.dates.DatePickerType1Renderer
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionType1ExpandPayload
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionType1Renderer
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionType1ViewHolder
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.image.type1.ImageSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.image.type1.ImageSnippetType1Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetType40View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetType2Actions
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetType2Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type3.V3ImageTextSnippetType3Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type3.V3ImageTextSnippetType3View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.PostedViewAction
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonType4Renderer
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3Renderer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Interaction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Renderer
import com.zomato.ui.lib.organisms.snippets.transactionDetailData.TransactionDetailTableRenderer
import com.zomato.ui.lib.organisms.snippets.transactionDetailData.ZTransactionDetailTableViewData
import com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData.TransactionTopImageViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType43ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType32ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType40ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetConfigSeparatorViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SpacerViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType

import com.zomato.edition.address.views.AddressViewObserver
import com.zomato.edition.poller.ActivityEventObserver

import payments.zomato.paymentkit.banksv2.ClickHandler
import payments.zomato.paymentkit.paymentmethodsv2.ObserverDispatcher
import payments.zomato.paymentkit.paymentszomato.view.ScreenStateObserver
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.views.PayInfoClickHandler
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData
import payments.zomato.upibind.generic.bottomsheet.viewmodel.UpiGenericBottomSheetVM
import payments.zomato.upibind.generic.bottomsheet.viewmodel.UpiGenericBottomSheetVMImpl
import payments.zomato.upibind.generic.emptystates.views.UpiNoContentView
import payments.zomato.upibind.sushi.helpers.GenericSpacingDecorationProvider
import payments.zomato.upibind.utils.ExceptionTracker
import payments.zomato.upibind.utils.UpiViewHelper

/**
 * Serves as its own interaction handler for the type-40, V3 type-3, V3 type-2, accordion and
 * type-32 snippet renderers; most overrides below forward a click action to listener with a null
 * bitmap, while the accordion toggle is handled locally.
 */
class UpiGenericBottomSheet : BottomSheetDialogFragment(),
    ImageTextSnippetType40View.ImageTextInteraction,
    V3ImageTextSnippetType3View.V3ImageTextSnippetType3Interaction,
    V3ImageTextSnippetType2Actions.V3ImageTextSnippetType2Interaction,
    AccordionType1ViewHolder.AccordionInteraction,
    ImageTextSnippetInteraction {

    /**
     * Null until onActivityCreated reads it from saved state or arguments; if it is still null
     * there, the sheet dismisses itself before anything else is bound.
     */
    var data: UpiGenericBottomSheetData? = null
    /**
     * Built in onActivityCreated once the view model exists; stopButtonLoader, handleIconClick,
     * shareSnapshot and the spacing provider read its items and skip their work when it is null.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Obtained through a ViewModelProvider scoped to this fragment, so a recreated fragment gets
     * the same instance; SheetFixRecyclerCallback reads its bottom-button flags.
     */
    var viewModel: UpiGenericBottomSheetVM? = null
    /**
     * Assigned in onActivityCreated just before the layout manager, whose smoothScrollToPosition
     * override reuses it; a smooth scroll before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var smoothScroller: UpiBottomSheetSmoothScroller
    /**
     * Passed to ZRadioButton4Renderer when the adapter is built, so only a value set before
     * onActivityCreated reaches the renderer.
     */
    var radioButtonCallback: ZRadioButton4View.Interaction? = null
    /**
     * Resolved in onAttach; stays null when neither the parent fragment nor the activity
     * implements BottomSheetCallback, and then every forwarded action is dropped.
     */
    var listener: BottomSheetCallback? = null
    /**
     * Read by onDismiss to decide whether the view model records the dismiss event;
     * setDismissAllowed overwrites it just before dismissing.
     */
    var shouldTrackDismiss = true
    /**
     * Fill colour of the combined canvas in shareSnapshot.
     */
    var backgroundColor = Color.WHITE

    /**
     * View references filled by onCreateView; each is null before then or when the layout lacks
     * its id, which is why callers use safe calls.
     */
    var crossButtonContainer: FrameLayout? = null
    var crossButton: ZIconFontTextView? = null
    var dataContainer: LinearLayout? = null
    var topRightIcon: ZIconFontTextView? = null
    var separatorView: ZSeparator? = null
    var overlayCrossButton: ZIconFontTextView? = null
    var overlayNoContentView: UpiNoContentView? = null
    var bottomTextView: ZTextView? = null
    var bottomButton: View? = null
    var bottomButton2: View? = null
    var recyclerView: RecyclerView? = null
    var buttonContainer: LinearLayout? = null
    var snackBarContainer: FrameLayout? = null
    var contentContainer: FrameLayout? = null
    var snackBarView: ZTextView? = null
    var contentLayout: LinearLayout? = null
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    var rootLayout: ConstraintLayout? = null

    /**
     * Fraction of screen height that computeSheetHeight uses when the model gives no height.
     */
    private val defaultHeightRatio = 0.8
    internal val cornerRadius = 90f
    internal val defaultScale = 1.0f

    enum class LoginCallbackType {
        TYPE_VOTE_API_LOGIN,
    }

    /**
     * Checked on the host context by SheetFixRecyclerCallback; returning true makes it call
     * fixSheetHeight even when a bottom button exists.
     */
    interface SheetHeightFixListener {
        fun shouldFixSheetHeight(): Boolean
    }

    /**
     * The flag only decides whether onDismiss tracks the event; the dismiss itself happens for
     * either value whenever the activity is not destroyed. onActivityCreated passes false when
     * there is nothing to show, and the styler callback passes true.
     */
    fun setDismissAllowed(allow: Boolean) {
        shouldTrackDismiss = allow
        if (!isActivityDestroyed(activity)) {
            dismiss()
        }
    }

    /**
     * Skips models that ask for a fixed height, whose height onActivityCreated sets once;
     * otherwise posts PostedViewAction on the sheet's view after 100 ms, and does nothing when the
     * view is gone.
     */
    fun fixSheetHeight() {
        val data = data
        if (data != null && data.shouldFixHeight) {
            return
        }
        view?.postDelayed(PostedViewAction(this, 5), 100)
    }

    /**
     * Multiplies the model's height fraction, or 0.8 when it is absent, by the screen height and
     * truncates the result. On a 2400 px screen, a height of 0.5 gives 1200 and a missing height
     * gives 1920.
     */
    fun computeSheetHeight(): Int {
        val screenHeight = resources.displayMetrics.heightPixels.toDouble()
        val sheetHeight = (data?.height ?: defaultHeightRatio) * screenHeight
        return sheetHeight.toInt()
    }

    /**
     * Hides the progress bars on both bottom buttons, then clears the loader flag on the first
     * ZButtonItemRendererData in the adapter only and rebinds that item; any later button items
     * keep their loader state.
     */
    fun stopButtonLoader() {
        setLoaderVisible(bottomButton, false)
        setLoaderVisible(bottomButton2, false)

        // With no adapter or no items, only the two bottom buttons are reset.
        val items = adapter?.items ?: return

        val zButton = items.firstOrNull { it is ZButtonItemRendererData } as? ZButtonItemRendererData
        zButton?.let {
            it.shouldShowLoader = false
            adapter?.updateItem(it)
        }
    }

    companion object {

        /**
         * Sheet types compared with the model's type in onActivityCreated; these four, plus "upi",
         * skip the RecyclerView minimum height.
         */
        const val CALL_MASKING_TYPE = "call_masking_bottom_sheet"
        const val OFFER_INFO_TYPE = "offer_info"
        const val UNLOCK_PRO_PLUS_TYPE = "UNLOCK_PRO_PLUS_INTERSTITIAL"
        const val CUSTOMER_NUMBER_SHARING_TYPE = "customer_number_sharing"

        /**
         * Thirty percent of the display height, computed once when the companion object is
         * initialised, so it keeps the height seen at that time. Multiplying before dividing keeps
         * integer precision: 2000 px gives 600.
         */
        val peekHeightPixels: Int =
            ResourceHelper.getDisplayMetrics().heightPixels * 30 / 100

        @JvmStatic
        fun newInstance(upiGenericBottomSheetData: UpiGenericBottomSheetData): UpiGenericBottomSheet {
            val fragment = UpiGenericBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable("init_model", upiGenericBottomSheetData)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun handleIconClick(data: IconData, sheet: UpiGenericBottomSheet) {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(data)
            // Case-sensitive comparison; a null action type compares unequal and falls to the else
            // branch.
            if (data.clickAction?.actionType.equals("share_snapshot", false)) {
                val dataType1 =
                    sheet.adapter?.items?.firstOrNull { it is AccordionSnippetDataType1 } as? AccordionSnippetDataType1
                // onAccordionSnippetType1ExpandClicked toggles, so calling it only for an expanded
                // accordion collapses it and never opens a closed one.
                if (dataType1?.isExpanded == true) {
                    sheet.onAccordionSnippetType1ExpandClicked(dataType1)
                }

                // Waits for the next layout so that the scroll starts from the collapsed list.
                sheet.recyclerView?.runAfterLayout {
                    sheet.recyclerView?.smoothScrollToPosition(0)
                }
                // Posted on the sheet's view, so nothing runs when the view is gone.
                sheet.view?.postDelayed(UiActionRunnable(sheet, 21, data), 400)
            } else {
                sheet.listener?.onActionSelected(data.clickAction, null)
            }
        }

        @JvmStatic
        fun setLoaderVisible(view: View?, isVisible: Boolean) {
            if (isVisible) {
                view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
                view?.findViewById<ZTextView>(R.id.title)?.visibility = View.INVISIBLE
            } else {
                view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                view?.findViewById<ZTextView>(R.id.title)?.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun dispatchActionClick(sheet: UpiGenericBottomSheet, it: ActionItemData?) {
            sheet.listener?.onActionSelected(it, null)
        }
    }

    /**
     * Applies the white colour with SRC_IN to the progress bar's indeterminate drawable, so the
     * spinner draws white; returns quietly for a null view or one without a progressBar child.
     */
    fun tintLoader(progressFrame: View?) {
        progressFrame ?: return
        progressFrame.findViewById<ProgressBar>(R.id.progressBar)?.indeterminateDrawable?.setColorFilter(
            resources.getColor(R.color.sushi_white),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Only the exact strings "VERTICAL" and "HORIZONTAL" change the container, and any other value
     * only tints the first button's loader. The horizontal branch also gives both buttons weight
     * 1, passes 0 to setViewWidth for each, adds a macro bottom margin to the second button while
     * keeping its side margins, and tints the second loader.
     */
    fun setOrientation(orientation: String) {
        if (orientation == "VERTICAL") {
            (buttonContainer as LinearLayout).orientation = LinearLayout.VERTICAL
        } else if (orientation == "HORIZONTAL") {
            (buttonContainer as LinearLayout).orientation = LinearLayout.HORIZONTAL
            bottomButton?.setLayoutWeight(1f)
            bottomButton2?.setLayoutWeight(1f)
            bottomButton?.setViewWidth(0f)
            bottomButton2?.setMargins(
                bottomButton2?.marginStart ?: 0,
                0,
                bottomButton2?.marginEnd ?: 0,
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            )
            bottomButton2?.setViewWidth(0f)
            tintLoader(bottomButton2)
        }
        tintLoader(bottomButton)
    }

    /**
     * A disabled flag of 1 only makes the view non-clickable. Otherwise a listener is attached
     * only when the button has a click action, so a button without one keeps whatever listener it
     * already had.
     */
    fun bindButtonAction(btnView: View?, buttonData: ButtonData) {
        if (buttonData.isActionDisabled == 1) {
            btnView?.isClickable = false
        } else {
            buttonData.clickAction?.let { clickAction ->
                btnView?.setOnClickListener(
                    UpiBottomSheetActionClickListener(
                        buttonData,
                        clickAction,
                        this,
                        btnView
                    )
                )
            }
        }
    }

    /**
     * A null icon hides the view. Otherwise the icon is set on a white rounded background with a
     * border. The border width is the icon's border width in pixels, or pico spacing, and the
     * border colour is its first border colour, or grey 200. Macro padding goes on every side and
     * the click handler is attached. This method only ever hides the icon and never sets it
     * VISIBLE.
     */
    fun bindTopRightIcon(iconData: IconData?) {
        var isViewVisible = false
        if (iconData != null) {
            topRightIcon?.setIconDataWithFallback(iconData)
            context?.let { context ->
                topRightIcon?.setShapeBackground(
                    ContextCompat.getColor(context, R.color.sushi_white),
                    getDimenPixels(R.dimen.sushi_spacing_femto, context).toFloat(),
                    iconData.border?.width?.toInt()?.toPixels()
                        ?: getDimenPixels(R.dimen.sushi_spacing_pico, context),
                    context.resolveColorData(iconData.border?.colors?.getOrNull(0))
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
                )
                with(getDimenPixels(R.dimen.sushi_spacing_macro, context)) {
                    topRightIcon?.setPadding(this, this, this, this)
                }
            }
            // setOnClickListener returns Unit, so this safe call is non-null whenever topRightIcon
            // exists; the flag therefore marks that the view was found.
            if (topRightIcon?.setOnClickListener(
                    PayInfoClickHandler(
                        iconData,
                        2,
                        this@UpiGenericBottomSheet
                    )
                ) != null
            ) {
                isViewVisible = true
            }
        }

        if (!isViewVisible) {
            topRightIcon?.visibility = View.GONE
        }
    }

    /**
     * Flips the expanded flag, so false becomes true and any other value false. It then rebinds
     * only the matching item with a partial payload rather than a full change. After the next
     * layout it scrolls to that item if it is now expanded, bringing the opened content into view.
     */
    override fun onAccordionSnippetType1ExpandClicked(type: AccordionSnippetDataType1) {
        type.isExpanded = type.isExpanded == false

        adapter?.notifyMatchingItems(AccordionType1ExpandPayload(type.isExpanded)) { item, _ ->
            return@notifyMatchingItems item == type
        }

        recyclerView?.runAfterLayout {
            if (type.isExpanded == true) {
                adapter?.items?.indexOf(type)?.let { index ->
                    recyclerView?.smoothScrollToPosition(index)
                }
            }
        }
    }

    /**
     * Forwards the snippet's bottom button action, which is null when the snippet or its button is
     * null.
     */
    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        listener?.onActionSelected(type?.bottomButton?.clickAction, null)
    }

    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {
        listener?.onActionSelected(type?.bottomRightButton?.clickAction, null)
    }

    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {
        listener?.onActionSelected(type?.clickAction, null)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        listener?.onActionSelected(type?.clickAction, null)
    }

    /**
     * Forwards the tapped button's click action; a null button forwards null.
     */
    override fun onButtonTapped(data: ButtonData?) {
        listener?.onActionSelected(data?.clickAction, null)
    }

    override fun onItemClicked(type: V3ImageTextSnippetDataType2?) {
    }

    /**
     * Runs the whole setup once the view exists. It reads the model and fixes the height if asked,
     * then dismisses when there is nothing to show. Otherwise it creates the view model, binds the
     * header, builds the list and subscribes to every LiveData before triggering the content load.
     * It relies on onCreateView having already filled the view fields.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without an activity nothing is bound and no view model is created.
        if (activity == null) {
            return
        }

        // Saved state holding the model is preferred over arguments; both use the "init_model" key.
        val bundle = savedInstanceState?.takeIf { it.containsKey("init_model") } ?: arguments
        // A missing key or a value of another type leaves data null, which leads to the dismiss
        // below.
        data = bundle?.getSerializable("init_model") as? UpiGenericBottomSheetData

        // For fixed-height sheets, both the bottom sheet's peek height and the content view's
        // height become computeSheetHeight(). view.parent is taken as the container that carries
        // BottomSheetBehavior, and BottomSheetBehavior.from throws when it has none.
        if (data?.shouldFixHeight == true) {
            // Returning here when there is no view skips the rest of the setup as well, including
            // the view model and the observers.
            val view = this.view ?: return
            val sheetHeight = computeSheetHeight()
            val bottomSheetView = view.parent as View
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheetView)
            behavior.peekHeight = sheetHeight
            UpiViewHelper.setViewHeight(sheetHeight, view)
        }

        // Dismisses when the model has no items and no API URL and does not allow showing without
        // data. A null model meets all three conditions, because each safe call yields null and
        // null is not true.
        if (data?.items == null && data?.apiData?.url == null && data?.showWithOutData != true) {
            // Passing false dismisses without onDismiss tracking the event.
            setDismissAllowed(false)
            ExceptionTracker.reportException(Exception(Throwable("Generic Bottomsheet opened with no data")), null)
            return
        }

        // The factory receives the model only when no view model exists yet for this fragment; on
        // recreation the existing instance is returned and this model is not passed in again.
        viewModel = ViewModelProvider(this, UpiGenericBottomSheetVMImpl.Factory(data)).get(UpiGenericBottomSheetVMImpl::class.java)

        titleView?.bindTextDataWithDefaults(
            ZTextData.create(26, data?.header?.title, ResourceHelper.getString(R.string.payments_ok))
        )
        bindTopRightIcon(data?.topRightIcon)
        // Initial orientation taken from the model; the view model's orientation LiveData below
        // can switch it again.
        data?.orientation?.let { setOrientation(it) }
        subtitleView?.bindTextDataWithDefaults(
            ZTextData.create(13, data?.header?.subtitle, textColorResId = R.color.sushi_grey_700)
        )
        overlayCrossButton?.setOnClickListener(ClickHandler(this, 6))

        if (viewModel != null) {
            // Each renderer draws one kind of item. The sheet passes itself, or small handlers
            // wrapping it, as the callbacks, and a type-16 text snippet click reaches the listener
            // only when its action is non-null.
            adapter = UniversalAdapter(
                mutableListOf(
                    ImageTextType40ViewRenderer(this@UpiGenericBottomSheet),
                    ZRadioButton4Renderer(radioButtonCallback),
                    EmptySnippetViewRenderer(),
                    TextButtonType4Renderer(ChatErrorHelper()),
                    ImageTextType32ViewRenderer(this@UpiGenericBottomSheet),
                    V3ImageTextSnippetType3Renderer(this@UpiGenericBottomSheet, 1),
                    V3ImageTextSnippetType2Renderer(this@UpiGenericBottomSheet),
                    TransactionDetailTableRenderer(),
                    ImageSnippetType1Renderer(),
                    SnippetConfigSeparatorViewRenderer(),
                    DatePickerType1Renderer(UpiBottomSheetDatePickerHandler(this@UpiGenericBottomSheet)),
                    TransactionTopImageViewRenderer(BottomSheetActionListener(this@UpiGenericBottomSheet)),
                    V3ImageTextSnippetRenderer(RightButtonClickListener(this@UpiGenericBottomSheet)),
                    AccordionType1Renderer(this@UpiGenericBottomSheet),
                    SpacerViewRenderer(),
                    ImageTextType43ViewRenderer(
                        ImageText43ClickListener(this@UpiGenericBottomSheet)
                    ),
                    TextSnippetType16Renderer(object : TextSnippetType16Interaction {
                        override fun onTextSnippetType16Clicked(item: ActionItemData?) {
                            item?.let { listener?.onActionSelected(it, null) }
                        }
                    }),
                    TextFieldSnippetType3Renderer(BottomSheetTextFieldListener(this@UpiGenericBottomSheet)),
                    ButtonViewRenderer(BottomSheetActionListener(this@UpiGenericBottomSheet)),
                    ZTextViewItemRenderer()
                )
            )
            // Created before the layout manager, whose smoothScrollToPosition override needs it,
            // and given the RecyclerView's context, which is null when the RecyclerView is
            // missing.
            smoothScroller = UpiBottomSheetSmoothScroller(
                this@UpiGenericBottomSheet,
                recyclerView?.context
            )
            // Grid layout whose span sizes come from UpiBottomSheetSpanConfig. Every smooth
            // scroll, including those from handleIconClick and the accordion toggle, retargets the
            // single shared smoothScroller rather than creating a new one.
            recyclerView?.layoutManager =
                object : SpanLayoutConfigGridLayoutManager(
                    requireContext(),
                    itemLookup = UpiBottomSheetSpanConfig(this@UpiGenericBottomSheet)
                ) {
                    override fun smoothScrollToPosition(
                        recyclerView: RecyclerView?,
                        state: RecyclerView.State?,
                        position: Int
                    ) {
                        smoothScroller.targetPosition = position
                        startSmoothScroll(smoothScroller)
                    }
                }.apply {
                    // Recycles child views when the RecyclerView is detached from its window, so
                    // they return to the pool.
                    recycleChildrenOnDetach = true
                }

            // Chooses spacing by item type. A type-16 text at position 0 gets base top spacing,
            // text fields femto top, transaction tables base bottom, and V3 type-27 negative
            // bottom and side spacing. Type-32 gets base bottom and negative macro left, and
            // type-1 images micro top. Any other item uses its own configuration if it is a
            // SpacingConfigurationHolder and gets null if not. Every side not set here returns
            // Int.MIN_VALUE.
            recyclerView?.addItemDecoration(SpacingItemDecoration(object : SpacingItemDecoration.SpacingProvider {
                override fun getSpacingConfiguration(
                    position: Int,
                    view: View,
                    parent: RecyclerView
                ): SpacingConfiguration? {
                    // A null adapter makes data null, and the else branch then returns null.
                    val data = adapter?.getItem(position)
                    return when {
                        // Only the very first row gets this top spacing; a type-16 item at any
                        // other position falls through to the else branch.
                        data is TextSnippetType16Data && position == 0 -> object : SpacingConfiguration {
                            override val topSpacing: Int get() {
                                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                            }

                            override val bottomSpacing: Int get() {
                                return Int.MIN_VALUE
                            }

                            override val leftSpacing: Int get() {
                                return Int.MIN_VALUE
                            }

                            override val rightSpacing: Int get() {
                                return Int.MIN_VALUE
                            }
                        }
                        data is TextFieldSnippetType3Data -> object : SpacingConfiguration {
                            override val topSpacing: Int get() {
                                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                            }

                            override val bottomSpacing: Int get() {
                                return Int.MIN_VALUE
                            }

                            override val leftSpacing: Int get() {
                                return Int.MIN_VALUE
                            }

                            override val rightSpacing: Int get() {
                                return Int.MIN_VALUE
                            }
                        }
                        data is ZTransactionDetailTableViewData -> object : SpacingConfiguration {
                            override val bottomSpacing: Int get() {
                                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                            }

                            override val leftSpacing: Int get() {
                                return Int.MIN_VALUE
                            }

                            override val rightSpacing: Int get() {
                                return Int.MIN_VALUE
                            }

                            override val topSpacing: Int get() {
                                return Int.MIN_VALUE
                            }
                        }
                        data is V3ImageTextSnippetDataType27 -> object : SpacingConfiguration {
                            override val bottomSpacing: Int get() {
                                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative)
                            }

                            override val leftSpacing: Int get() {
                                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro_negative)
                            }

                            override val rightSpacing: Int get() {
                                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base_negative)
                            }

                            override val topSpacing: Int get() {
                                return Int.MIN_VALUE
                            }
                        }
                        data is ImageTextSnippetDataType32 -> object : SpacingConfiguration {
                            // Looked up once when this configuration is created, so the type of
                            // the following row decides the bottom spacing.
                            val nextItem = adapter?.getItem(position + 1)

                            // Consecutive type-32 rows, or a type-32 row followed by a separator,
                            // get zero bottom spacing and sit flush; any other next item gives
                            // base spacing.
                            override val bottomSpacing: Int get() {
                                return ResourceHelper.getDimensionPixelOffset(
                                    if (nextItem is ImageTextSnippetDataType32 ||
                                        nextItem is SnippetConfigSeparatorType
                                    ) R.dimen.dimen_0
                                    else R.dimen.sushi_spacing_base
                                )
                            }

                            override val leftSpacing: Int get() {
                                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro_negative)
                            }

                            override val rightSpacing: Int get() {
                                return Int.MIN_VALUE
                            }

                            override val topSpacing: Int get() {
                                return Int.MIN_VALUE
                            }
                        }
                        data is ImageSnippetDataType1 -> object : SpacingConfiguration {
                            override val topSpacing: Int get() {
                                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                            }

                            override val bottomSpacing: Int get() {
                                return Int.MIN_VALUE
                            }

                            override val leftSpacing: Int get() {
                                return Int.MIN_VALUE
                            }

                            override val rightSpacing: Int get() {
                                return Int.MIN_VALUE
                            }
                        }
                        else -> (adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
                    }
                }
            }))

            // A second, generic spacing pass with base and femto spacing; adapter was assigned a
            // few lines above, so the !! holds here.
            recyclerView?.addItemDecoration(
                SpacingItemDecoration(
                    GenericSpacingDecorationProvider(
                        adapter!!,
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    )
                )
            )

            // Draws gradient dividers configured by UpiBottomSheetSnippetConfig, using loose
            // spacing.
            recyclerView?.addItemDecoration(
                GradientDividerDecoration(
                    UpiBottomSheetSnippetConfig(this@UpiGenericBottomSheet),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose),
                    context = context
                )
            )

            // Attached only after all three decorations have been added.
            recyclerView?.adapter = adapter

            // A missing type becomes the empty string, which matches none of the excluded types,
            // so such sheets do get the minimum height.
            val type = data?.type ?: ""
            if (type != OFFER_INFO_TYPE && type != CALL_MASKING_TYPE
                && type != UNLOCK_PRO_PLUS_TYPE && type != CUSTOMER_NUMBER_SHARING_TYPE
                && type != "upi"
            ) {
                // The minimum height is initialHeightPercent of the display height, with the
                // percent truncated to a whole number first, or peekHeightPixels when no percent
                // is given. With a 2000 px display and 45, the list is at least 900 px tall.
                recyclerView?.minimumHeight = data?.initialHeightPercent?.let { heightPercent ->
                    ResourceHelper.getDisplayMetrics().heightPixels * heightPercent.toInt() / 100
                } ?: peekHeightPixels
            }

            // The styler's callback dismisses with tracking only while the activity is neither
            // finishing nor destroyed.
            BottomSheetStyler.applyStyle(dialog, dataContainer, crossButtonContainer, crossButton) {
                val activity = activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    setDismissAllowed(true)
                }
            }
        }

        // Every observer here is tied to viewLifecycleOwner, so it stops receiving updates once
        // this view is destroyed.
        viewModel?.getPageContent()?.observe(viewLifecycleOwner, UpiBottomSheetDataObserver(this, 0))

        viewModel?.getOrientation()?.observe(viewLifecycleOwner, Observer {
            // 1 forces vertical stacking, 0 applies the full horizontal setup through
            // setOrientation, and any other value is ignored.
            if (it == 1) {
                (buttonContainer as LinearLayout).orientation = LinearLayout.VERTICAL
            } else if (it == 0) {
                setOrientation("HORIZONTAL")
            }
        })

        viewModel?.getTopRightIcon()?.observe(viewLifecycleOwner, ObserverDispatcher(this, 10))

        viewModel?.getHeaderLD()?.observe(viewLifecycleOwner, UpiBottomSheetTextObserver(this, 0))

        viewModel?.getBgColor()?.observe(viewLifecycleOwner, ActivityEventObserver(this, 15))

        viewModel?.overlayLiveData?.observe(viewLifecycleOwner, AddressViewObserver(this, 20))

        viewModel?.getBottomButtonLD()?.observe(viewLifecycleOwner, UpiBottomSheetDataObserver(this, 1))

        viewModel?.getBottomButton2LD()?.observe(viewLifecycleOwner, ScreenStateObserver(this, 11))

        // A non-null snack bar shows its markdown title in blue on its own background colour, or
        // on light blue when that colour does not resolve. A null value, or a missing container,
        // hides the container.
        viewModel?.getSnackBarDataLD()?.observe(
            viewLifecycleOwner,
            Observer<UpiGenericBottomSheetData.SnackBarData?> { snackBarData ->
                var bgColor = false
                if (snackBarData != null) {
                    snackBarContainer?.visibility = View.VISIBLE
                    snackBarView?.setMarkdownTextDataWithDefaults(
                        ZTextData.create(22, snackBarData.title, textColorResId = R.color.sushi_blue_500)
                    )

                    snackBarContainer?.let { container ->
                        val color = context?.resolveColorData(snackBarData.bgColorData)

                        // This local shadows the backgroundColor field, so the snapshot fill
                        // colour is not changed here.
                        val backgroundColor = color
                            ?: ResourceHelper.getColor(R.color.sushi_blue_050)

                        container.setBackgroundColor(backgroundColor)
                        bgColor = true
                    }
                }
                if (bgColor.not()) {
                    snackBarContainer?.visibility = View.GONE
                }
            })

        viewModel?.getBottomTextLD()?.observe(viewLifecycleOwner, UpiBottomSheetTextObserver(this, 1))

        // Triggered last, after every observer above is attached.
        viewModel?.loadBottomSheetContent()

        // Only a non-null overlay flag changes the layout. True hides the header root, shows the
        // overlay cross with the cross icon and the separator, and removes the content padding.
        // False shows the header root only when a title exists, and hides the overlay cross and
        // the separator.
        data?.run {
            shouldShowOverlayCross?.let { showOverlay ->
                if (showOverlay) {
                    rootLayout?.visibility = View.GONE
                    overlayCrossButton?.visibility = View.VISIBLE
                    separatorView?.visibility = View.VISIBLE
                    overlayCrossButton?.text = ResourceHelper.getString(R.string.icon_font_cross)
                    contentContainer?.run {
                        setPadding(0, 0, 0, 0)
                    }
                } else {
                    rootLayout?.visibility = if (header?.title != null) View.VISIBLE else View.GONE
                    overlayCrossButton?.visibility = View.GONE
                    separatorView?.visibility = View.GONE
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A parent fragment that implements BottomSheetCallback wins over the activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? BottomSheetCallback
            ?: activity as? BottomSheetCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PaymentsEditTextBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with AppTheme, so the sheet's views take that theme's attributes whatever the
        // hosting activity uses.
        val contextThemeWrapper: Context = ContextThemeWrapper(activity, R.style.AppTheme)
        val view =
            View.inflate(contextThemeWrapper, R.layout.payments_layout_generic_bottomsheet, container)

        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        crossButton = view.findViewById(R.id.crossButton)
        dataContainer = view.findViewById(R.id.dataContainer)
        topRightIcon = view.findViewById(R.id.top_right_icon)
        separatorView = view.findViewById(R.id.nitro_seperator_seperator)
        overlayCrossButton = view.findViewById(R.id.overlay_cross_button)
        overlayNoContentView = view.findViewById(R.id.gbs_overlay)
        bottomTextView = view.findViewById(R.id.bottom_text)
        bottomButton = view.findViewById(R.id.bottom_button)
        bottomButton2 = view.findViewById(R.id.bottom_button_2)
        recyclerView = view.findViewById(R.id.recycler_view)
        view.findViewById<ProgressBar>(R.id.progressBar)
        buttonContainer = view.findViewById(R.id.button_container)
        snackBarContainer = view.findViewById(R.id.snackBarContainer)
        contentContainer = view.findViewById(R.id.container)
        snackBarView = view.findViewById(R.id.bottomSheetSnackbar)
        contentLayout = view.findViewById(R.id.linearLayout)
        rootLayout = view.findViewById(R.id.root)
        // Title and subtitle are searched for inside rootLayout only, so other title views, such
        // as the labels setLoaderVisible toggles inside the buttons, are not picked up.
        titleView = rootLayout?.findViewById(R.id.title)
        subtitleView = rootLayout?.findViewById(R.id.subtitle)

        setBottomRoundOutline(view, ResourceHelper.getDimension(R.dimen.sushi_spacing_base))
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Tells the listener first, tracks the dismiss only when shouldTrackDismiss is true, and then
     * lets the framework finish the dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        listener?.onSheetDismissed()
        if (shouldTrackDismiss) {
            viewModel?.trackDismissEvent()
        }
        super.onDismiss(dialog)
    }

    /**
     * The dialog is created with the theme this returns; this override does not read the theme
     * passed to setStyle in onCreate.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    /**
     * Copies the visible rows whose item is SnapshotAware with shouldIncludeInSnapshot set into
     * one tall bitmap, in list order with spacing between them, and hands it to the listener along
     * with the action. Without a context or a RecyclerView it returns after tracking the start.
     */
    fun shareSnapshot(it: ActionItemData?) {
        UpiCommunicatorHolder.communicator.track("shareSnapshot", "start", null)
        if (context == null) {
            return
        }
        recyclerView?.let { recyclerView ->

            val maxImageMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
            // An LruCache without a sizeOf override counts entries, so this caps the cache at a
            // number of bitmaps equal to one eighth of the maximum heap in kilobytes. A 256 MB
            // heap gives 262144 / 8 = 32768 entries.
            val cWidth = maxImageMemory / 8

            // Starts with one spacing for the top gap, and each included row then adds its height
            // plus one spacing. With 40 px spacing and rows of 200 and 300 px, the total is 40 +
            // 240 + 340 = 620.
            var height = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

            val bitmapCache = LruCache<String, Bitmap>(cWidth)

            val dividerSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // Only rows between the first and last visible positions are captured. If the layout
            // manager is not a SpanLayoutConfigGridLayoutManager, last is -1, both loops are
            // skipped and the bitmap holds only the background.
            val lastItemPosition =
                (recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager)?.findLastVisibleItemPosition() ?: -1
            val firstItemPosition =
                (recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager)?.findFirstVisibleItemPosition() ?: 0

            // Render every snapshot item to its own bitmap and sum up the total height
            var index = firstItemPosition
            while (index <= lastItemPosition) {
                val adapterItem = adapter?.getItem(index)
                val snapShot = adapterItem as? SnapshotAware
                if (snapShot?.shouldIncludeInSnapshot == true) {
                    // Draws the row's current on-screen view into a bitmap of the same size,
                    // cached under its position.
                    val view = ViewGroupUtils.getViewAtPosition(recyclerView, index)
                    val key = index.toString()
                    val bitmap =
                        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))
                    bitmapCache.put(key, bitmap)
                    height += view.height + dividerSpacing
                }
                index++
            }
            val bitmap =
                Bitmap.createBitmap(recyclerView.width, height, Bitmap.Config.ARGB_8888)
            // Rows are drawn from the top gap downward; in the 620 px example they start at 40 and
            // 280, leaving 40 px below the last one.
            var startHeight = dividerSpacing
            val canvas = Canvas(bitmap)
            // Fills the canvas with the backgroundColor field, which stays white unless something
            // assigns it.
            canvas.drawColor(backgroundColor)

            // Stack the cached item bitmaps, horizontally centred, onto one canvas
            index = firstItemPosition
            while (index <= lastItemPosition) {
                val adapterItem = adapter?.getItem(index)
                val snapShot = adapterItem as? SnapshotAware
                if (snapShot?.shouldIncludeInSnapshot == true) {
                    val bitmapToDraw = bitmapCache.get(index.toString())

                    // Centred against the screen width, not the RecyclerView width: a 1000 px row
                    // on a 1080 px screen is drawn at x = 40.
                    canvas.drawBitmap(
                        bitmapToDraw,
                        ((getScreenWidth() - bitmapToDraw.width) / 2).toFloat(),
                        startHeight.toFloat(),
                        Paint()
                    )
                    startHeight += bitmapToDraw.height + dividerSpacing
                    // Each row bitmap is recycled right after it is copied onto the combined
                    // canvas.
                    bitmapToDraw.recycle()
                }
                index++
            }

            // The combined bitmap goes to the listener together with the action; a null listener
            // drops both.
            listener?.onActionSelected(it, bitmap)
        }
    }
}
