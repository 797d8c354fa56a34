/*
 * Shows a bottom sheet of action buttons built from a NextPageActionSheetData passed under the
 * "model_data" argument. onAttach picks the host that receives clicks. onCreateView reads the data
 * and sets the window's dim and animation. onViewCreated binds the views, wires the close handling
 * and fills a UniversalAdapter with buttons, adding line separators between them when there is no
 * header. A button tap hands the action and the sheet's extraData to the host, then closes the
 * sheet.
 */
package com.library.zomato.ordering.views

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.library.zomato.ordering.restaurant.viewholder.SwitchedActionRunnable
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.data.bottomsheet.ActionItemListener
import com.zomato.ui.lib.organisms.snippets.genericsheet.SheetButtonRenderer
import com.zomato.ui.lib.organisms.snippets.genericsheet.SheetButtonViewHolder
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetConfigSeparatorViewRenderer

class ActionsBottomSheet :
    BaseBottomSheetProviderFragment(),
    SheetButtonViewHolder.ActionListener {

    companion object
    val dimAmount: Float = 0.4f

    lateinit var bottomsheetContainer: LinearLayout
    lateinit var crossButton: ZIconFontTextView
    lateinit var crossButtonContainer: FrameLayout
    lateinit var recyclerView: ZTouchInterceptRecyclerView
    lateinit var subtitle: ZTextView
    lateinit var title: ZTextView
    lateinit var toolbar: LinearLayout
    lateinit var topSectionSeparator: NitroZSeparator
    var adapter: UniversalAdapter? = null
    var bottomSheetListener: ActionItemListener? = null
    var nextPageData: NextPageActionSheetData? = null

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A parent fragment that implements ActionItemListener takes precedence over the hosting
        // context. If neither implements it, the listener stays null and a button tap only
        // dismisses the sheet.
        bottomSheetListener = (parentFragment as? ActionItemListener) ?: (context as? ActionItemListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(
            inflater,
            container,
            savedInstanceState
        )

        val rootView: View = LayoutInflater.from(activity)
            .inflate(
                R.layout.layout_actions_bottomsheet,
                container,
                false
            )

        // The safe cast gives null both when the key is missing and when the stored object is
        // another type, so either case leads to the dismiss below.
        nextPageData = arguments?.getSerializable(
            "model_data"
        ) as? NextPageActionSheetData
        if (nextPageData == null) {
            // The view is still returned and onViewCreated still runs, but the nextPageData block
            // there is skipped, so no title, subtitle or items are bound.
            dismiss()
        }

        // The attributes are copied, changed and assigned back, because the window applies new
        // layout params only when they are reassigned.
        dialog?.window?.apply {
            val params: WindowManager.LayoutParams = attributes
            params.dimAmount = 0.7f
            params.windowAnimations = R.style.DialogAnimationCart
            attributes = params
        }

        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the sheet keeps no reference to a host it has been detached from.
        bottomSheetListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomsheetContainer = view.findViewById(R.id.bottomsheet_container)
        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        recyclerView = view.findViewById(R.id.recyclerView)
        subtitle = view.findViewById(R.id.subtitle)
        title = view.findViewById(R.id.title)
        toolbar = view.findViewById(R.id.toolbar)
        topSectionSeparator = view.findViewById(R.id.top_section_separator)

        // Posted to the view's message queue, so the runnable runs after the current pass rather
        // than during view creation.
        view.post(SwitchedActionRunnable(view, 2, this))

        val bottomSheetDialog = dialog
        // The close handler dismisses only while the fragment is still added and its activity is
        // neither finishing nor destroyed. This avoids dismissing against a dead host.
        BottomSheetUtils.setupBottomSheet(
            bottomSheetDialog = bottomSheetDialog,
            bottomSheetRootView = bottomsheetContainer,
            bottomSheetSearchBox = crossButtonContainer,
            bottomSheetCloseIcon = crossButton,
            closeEventHandler = {
                if (!isAdded) return@setupBottomSheet
                activity?.let { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        dismiss()
                    }
                }
            }
        )

        // Items given to this adapter must match one of these two renderers: sheet buttons or
        // separator snippets.
        adapter = UniversalAdapter(
            arrayListOf(
                SheetButtonRenderer(actionListener = this),
                SnippetConfigSeparatorViewRenderer()
            )
        )
        recyclerView.adapter = adapter
        // A vertical, non-reversed list.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        adapter?.apply {
            // The spacing decoration is built after the adapter is attached, so it can read item
            // data from this adapter, with top spacing taken from the sushi_spacing_extra
            // dimension.
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    spacingProvider = GenericSpacingDecorationProvider(
                        adapter = this,
                        topSpacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                    )
                )
            )
        }

        nextPageData?.run {
            this@ActionsBottomSheet.title.bindTextDataWithDefaults(
                ZTextData.create(27, this@run.title)
            )
            this@ActionsBottomSheet.subtitle.bindTextDataWithDefaults(
                ZTextData.create(27, this@run.subtitle)
            )
            // The separator under the header is hidden only when both title and subtitle are null.
            // One non-null value keeps it visible.
            topSectionSeparator.visibility =
                if (this@run.title == null && this@run.subtitle == null) View.GONE else View.VISIBLE
            val itemsList = mutableListOf<UniversalRvData>()
            // With no header, the toolbar is hidden and the items are set apart by line separators
            // instead. For example, items A, B, C become A, line, B, line, C. With zero or one
            // item, the list is copied unchanged.
            if (this@run.title == null && this@run.subtitle == null) {
                toolbar.visibility = View.GONE
                if (this@run.items.isNullOrEmpty() || (this@run.items?.size ?: 0) <= 1) {
                    this@run.items?.let { itemsList.addAll(it) }
                } else {
                    this@run.items?.forEachIndexed { index, item ->
                        itemsList.add(item)
                        // This check skips the last index, so no separator trails the final item.
                        if (index != (this@run.items?.lastIndex ?: -1)) {
                            itemsList.add(
                                SnippetConfigSeparatorType(
                                    "line"
                                )
                            )
                        }
                    }
                }
            } else {
                // With a header present, items are added without separators.
                this@run.items?.let { itemsList.addAll(it) }
            }
            // Replaces the adapter contents with the built list, which is empty when items is
            // null.
            adapter?.setItems(itemsList)
        }
    }

    /**
     * Called by the buttons from SheetButtonRenderer. The sheet dismisses after every tap, whether
     * or not a listener exists.
     */
    override fun onActionClicked(actionEvent: ActionItemData) {
        // If listener implemented, we trigger this.
        // As host activity/fragment handles the action.
        bottomSheetListener?.onActionItemClick(actionEvent, nextPageData?.extraData)
        dismiss()
    }
}
