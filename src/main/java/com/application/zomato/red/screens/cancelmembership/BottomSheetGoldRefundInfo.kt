/*
 * Shows a refund breakdown in a bottom sheet dialog. The fragment reads a
 * GoldRefundInfoNextPageActionData from its arguments, binds its pageTitle to the title view, and
 * turns its sectionItems into rows of a UniversalAdapter. prepareData maps calculation items to
 * key-value rows with an optional subtitle row, separator items to separator rows, and button
 * items to action buttons. A button click passes its ActionItemData to an ActionItemListener,
 * which is found in onAttach and cleared in onDetach. The close button dismisses the sheet, and
 * once laid out the sheet is expanded to its content's height.
 */
package com.application.zomato.red.screens.cancelmembership

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.application.zomato.infinity.misc.viewmodels.KeyValueVM
import com.application.zomato.infinity.misc.viewrenderers.KeyValueRenderer
import com.application.zomato.red.screens.cancelmembership.curators.BottomSheetGoldRefundInfoSpacingConfiguration
import com.application.zomato.red.screens.cancelmembership.curators.CuratorsPlaceholder
import com.application.zomato.red.screens.cancelmembership.data.RefundInfoNextPageItem
import com.application.zomato.red.screens.cancelmembership.data.GoldRefundInfoNextPageActionData
import com.application.zomato.red.screens.cancelmembership.data.RefundInfoButtonItem
import com.application.zomato.red.screens.cancelmembership.data.RefundInfoCalculationItem
import com.application.zomato.red.screens.cancelmembership.data.RefundInfoSeparatorItem
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.ActionButtonRenderer
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.ActionButtonViewModel
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer

class BottomSheetGoldRefundInfo : BaseBottomSheetProviderFragment(), ActionButtonViewModel.ActionButtonClickListener {

    /**
     * Set in onViewCreated; every row shown comes from prepareData through this adapter.
     */
    private lateinit var adapter: UniversalAdapter
    /**
     * Stays null when the arguments lack valid data; in that case no title or rows are bound.
     */
    private var refundInfoData: GoldRefundInfoNextPageActionData? = null

    private var closeButton: ZIconFontTextView? = null
    private var recyclerView: RecyclerView? = null
    private var titleView: ZTextView? = null

    /**
     * Holds a listener only between onAttach and onDetach, so clicks outside that span go nowhere.
     */
    private var actionItemListener: ActionItemListener? = null
    private val dimAmount = 0.5F

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // When a parent fragment exists, only it is checked, so if it does not implement the
        // listener, clicks are dropped even when the activity does implement it.
        actionItemListener = (parentFragment ?: context) as? ActionItemListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_gold_cancel_info, container, false)
        // A missing argument, or one of the wrong type, leaves this null, and the sheet then
        // dismisses itself.
        refundInfoData = arguments?.getSerializable(MODEL_DATA_BUNDLE_KEY) as? GoldRefundInfoNextPageActionData
        if (refundInfoData == null) {
            dismiss()
        }
        // Dims the screen behind the dialog to 0.7 and sets the enter and exit animation style;
        // this is skipped while the dialog has no window.
        dialog?.window?.let {
            val wmlp = it.attributes
            wmlp.dimAmount = 0.7F
            wmlp.windowAnimations = R.style.DialogAnimationCart
            it.attributes = wmlp
        }
        return root
    }

    override fun onDetach() {
        super.onDetach()
        actionItemListener = null
    }

    companion object {
        const val MODEL_DATA_BUNDLE_KEY = "model_data"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeButton = view.findViewById(R.id.closeButton)
        recyclerView = view.findViewById(R.id.recyclerView)
        titleView = view.findViewById(R.id.title)
        adapter = UniversalAdapter(getRenderers())
        // Posted so that it runs after layout, because view.height is still 0 before the view is
        // measured.
        view.post {
            arrangeBottomSheetUi(view, adapter)
        }
        closeButton?.setOnClickListener {
            dismiss()
        }
        adapter = UniversalAdapter(getRenderers())
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.addItemDecoration(SpacingItemDecoration(MembershipRefundDecorationProvider(adapter)))
        refundInfoData?.let {
            // Title and rows are bound only when valid data was read in onCreateView.
            titleView.bindTextDataWithDefaults(ZTextData.create(27, null, it.pageTitle))
            adapter.replaceItems(prepareData(it.sectionItems))
        }
    }

    /**
     * Runs once the sheet is laid out: it opens fully expanded at the height of its content, so
     * the whole refund breakdown in the adapter's list shows without dragging.
     */
    private fun arrangeBottomSheetUi(view: View, adapter: UniversalAdapter) {
        // BottomSheetBehavior lives on the sheet container that holds this view; with no View
        // parent, nothing changes.
        val sheet = view.parent as? View ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        // A peek height equal to the content height means that even the collapsed state shows the
        // whole breakdown.
        behavior.peekHeight = view.height
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The adapter can draw only these row types, so every item that prepareData adds must match
     * one of these renderers.
     */
    private fun getRenderers(): List<ScalableViewRenderer<out UniversalRvData, *>> {
        return listOf(
            ZTextViewItemRenderer(),
            KeyValueRenderer(),
            ActionButtonRenderer(this),
            SeparatorRenderer2()
        )
    }

    /**
     * Only buttonData is used: clicks without it are ignored, and the id and source arguments are
     * not forwarded.
     */
    override fun onActionButtonClicked(id: String?, sourceType: String?, sourceIdentifier: String?, buttonData: ActionItemData?) {
        buttonData?.let {
            actionItemListener?.onRefundActionClicked(it)
        }
    }

    private fun prepareData(data: List<RefundInfoNextPageItem>?): List<UniversalRvData> {
        CuratorsPlaceholder()
        val dataList = ArrayList<UniversalRvData>()
        // A null list yields no rows, and items of any other subtype are skipped.
        data?.forEach {
            when (it) {
                is RefundInfoCalculationItem -> {
                    val kvVmData = KeyValueVM.Companion.ItemData(
                        ZTextData.create(14, it.title, colorAttr = android.R.attr.textColorPrimary),
                        ZTextData.create(24, it.value, colorAttr = android.R.attr.textColorPrimary),
                        LayoutConfigData(R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_mini)
                    )
                    dataList.add(kvVmData)
                    // The subtitle row is added only when its text is non-blank, so empty
                    // subtitles leave no gap.
                    val message = it.subtitle?.takeIf { st ->
                        st.text.isNullOrBlank().not()
                    }
                    message?.let { subtitle ->
                        val subtitleZTextItemData = (ZTextData.create(25, subtitle))
                        dataList.add(
                            ZTextViewItemRendererData(
                                textViewItemData = ZTextViewItemData(subtitleZTextItemData),
                                spacingConfiguration = BottomSheetGoldRefundInfoSpacingConfiguration()
                            )
                        )
                    }
                }
                is RefundInfoSeparatorItem -> {
                    // Each separator item becomes one divider, inset on both sides by the femto
                    // spacing.
                    dataList.add(SeparatorItemData().apply {
                        sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    })
                }
                is RefundInfoButtonItem -> {
                    // A button item whose button is null adds no row.
                    it.button?.let { button ->
                        val actionButtonData = ActionButtonData(button.image?.url, null, button.title?.text, null, null, null,
                            clickAction = button.clickAction, primarySubText = button.subtitle?.text).apply {
                            extractAndSaveBaseTrackingData(button)
                        }
                        // The button's clickAction travels inside this data and comes back as
                        // buttonData in onActionButtonClicked.
                        dataList.add(actionButtonData)
                    }
                }
            }
        }
        return dataList
    }

    /**
     * Implemented by the parent fragment or the host to act on refund button clicks.
     */
    interface ActionItemListener {
        fun onRefundActionClicked(actionItemData: ActionItemData)
    }
}
