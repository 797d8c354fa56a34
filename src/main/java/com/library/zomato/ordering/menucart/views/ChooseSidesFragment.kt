/*
 * Shows a bottom sheet listing side items for the menu cart, driven by a tab view model built from
 * the host's MenuCartViewContract. In onActivityCreated the view model is built, the adapter and
 * recycler are wired up, and the sheet's content and side ids are loaded from getTabNamesAndData.
 * An observer on item updates then either patches a row or dismisses the sheet. The side ids and
 * the repository's selectedItems are the state that both isAnySideSelected and that observer
 * check. A host activity that implements ChooseSidesListener has its parent container hidden while
 * the sheet lives, and it is told when the sheet is dismissed.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewContract
import com.library.zomato.ordering.menucart.viewmodels.MenuTabContract
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange

class ChooseSidesFragment : BaseBottomSheetProviderFragment() {

    /**
     * Implemented by the host activity. onAttach stores it only when the attaching context
     * implements it. The Boolean returned by onSidesDismissed is not used here.
     */
    interface ChooseSidesListener {
        fun getParentContainer(): ConstraintLayout?

        fun onSidesDismissed(): Boolean
    }

    /**
     * Set in onActivityCreated only when get finds a MenuCartViewContract. While it is null, the
     * adapter stays unset and no update observer is attached.
     */
    var viewModel: MenuTabContract? = null
    private var listener: ChooseSidesListener? = null
    /**
     * Rows at positions 0 and 1 are read through persistenceData and chooseSideData. A missing
     * item, or one that is not a HorizontalRvData, is read as an empty HorizontalRvData.
     */
    var adapter: UniversalAdapter? = null
    private lateinit var crossButtonView: ZIconFontTextView
    private lateinit var crossButtonContainerView: FrameLayout
    private lateinit var dataContainerView: LinearLayout
    private lateinit var titleView: ZTextView
    private lateinit var containerLayout: LinearLayout

    private lateinit var recyclerView: ZTouchInterceptRecyclerView
    /**
     * These are the non-null ids from the first part of getTabNamesAndData. Until they are loaded,
     * isAnySideSelected returns false.
     */
    private var sideItemIds: List<String>? = null
    /**
     * Holds the host container's visibility from before it was hidden. When it is null, onDestroy
     * restores nothing.
     */
    private var savedVisibility: Int? = null

    // The update event (getUpdateItemEvent) carries a MenuItemPayload. Read from the names: the
    // observer reads the updated item's id, the payload applied to its row, and the sheet's two rows
    // (a missing row reads as a rail without a list).
    private val Any.id: String get() = (this as? MenuItemPayload)?.id.orEmpty()
    private val Any.diffData: Any? get() = this
    private val Any.persistenceData: HorizontalRvData get() = adapter?.getItem(0) as? HorizontalRvData ?: HorizontalRvData()
    private val Any.chooseSideData: HorizontalRvData get() = adapter?.getItem(1) as? HorizontalRvData ?: HorizontalRvData()

    /** Whether a side of this sheet is in the cart (ActionClickListener2 tracks a dismissal only without one). */
    fun hasSelectedItems(): Boolean = isAnySideSelected()

    /**
     * Returns true on the first side id found as a key in selectedItems. With no view model, no
     * repository or no ids it returns false. Example: ids [a, b] with only b selected returns
     * true.
     */
    fun isAnySideSelected(): Boolean {
        val selectedItemsMap = viewModel?.getMenuTabViewModel()?.menuRepository?.selectedItems
        return sideItemIds?.find {
            selectedItemsMap != null && selectedItemsMap.containsKey(it)
        } != null
    }

    /**
     * Returns true when the row has no horizontal list or the item is not in it. Otherwise it
     * sends a payload update for the item at that row's adapter position and returns false.
     */
    fun replaceItemById(
        data: HorizontalRvData,
        itemId: String,
        diffData: Any?,
        position: Int
    ): Boolean {
        // indexOfFirst gives -1 when no Identifiable has that id, and takeIf turns -1 into null.
        // So a null list and an absent item both take the true branch.
        val index = data.horizontalListItems?.indexOfFirst {
            it is Identifiable && it.id == itemId
        }?.takeIf { it >= 0 }
        return if (index != null) {
            // The CustomPayload carries the item's index inside the horizontal list, so only that
            // inner item is rebound rather than the whole row. Example: an item at index 2 of row
            // 0 sends notifyItemChanged(0, CustomPayload(2, diffData)).
            adapter?.notifyItemChanged(
                position, AdapterChange.Payload.CustomPayload(index, diffData)
            )
            false
        } else {
            true
        }
    }

    /**
     * The lateinit views must be assigned here, before onActivityCreated reads them, or any access
     * throws UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.recycler_view)
        titleView = view.findViewById(R.id.title)
        containerLayout = view.findViewById(R.id.container)
        crossButtonView = view.findViewById(R.id.crossButton)
        crossButtonContainerView = view.findViewById(R.id.crossButtonContainer)
        dataContainerView = view.findViewById(R.id.dataContainer)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        get(MenuCartViewContract::class.java)?.let {
            // The factory receives the search tab id and the host's contract. ViewModelProvider
            // scopes the instance to this fragment, so repeated calls return the same view model
            // while the fragment lives.
            viewModel = ViewModelProvider(
                this,
                MenuTabFragmentViewModelImpl.MenuTabViewModelFactory(
                    "search_tab_id", it, MenuTrackingImpl
                )
            ).get(MenuTabFragmentViewModelImpl::class.java)
        }
        val bottomSheetDialog = dialog
        BottomSheetUtils.setupBottomSheet(
            bottomSheetDialog,
            dataContainerView,
            crossButtonContainerView,
            crossButtonView
        ) {
            // The dismiss callback acts only while the fragment is added and its activity is
            // neither finishing nor destroyed. It then records an error using resId as a string,
            // which is "null" when the repository is missing.
            val context = activity
            if (isAdded && context != null && !context.isDestroyed && !context.isFinishing) {
                dismiss()
                viewModel?.getMenuTabViewModel()?.trackingHelper?.trackError(
                    viewModel?.getMenuTabViewModel()?.menuRepository?.resId.toString()
                )
            }
        }

        titleView.bindTextDataWithDefaults(
            ZTextData.create(
                26,
                textData = viewModel
                    ?.getMenuTabViewModel()
                    ?.menuRepository
                    ?.getRecommendCategoryAhItems()
                    ?.forRecommendationData
                    ?.title,
                colorResId = R.color.sushi_black
            )
        )

        // The bottom padding equals the menu height from the arguments minus a macro spacing.
        // Without arguments or the key, the height falls back to size_54. Example: a 150px height
        // and 8px spacing give 142px padding.
        val menuHeight = arguments?.getInt(
            MENU_HEIGHT, resources.getDimensionPixelOffset(R.dimen.size_54)
        ) ?: resources.getDimensionPixelOffset(R.dimen.size_54)
        val padding = menuHeight - resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        containerLayout.setPadding(0, 0, 0, padding)

        viewModel?.let {
            if (activity != null) {
                // An anonymous subclass gives a concrete MenuRvInteractionImpl instance. The same
                // object is passed as both arguments of diffItems.
                val interaction = object : MenuRvInteractionImpl(
                    requireActivity(), "key_interaction_source_menu", it.getMenuTabViewModel()
                ) {}
                // If the helper or its diffItems result is null, return@let leaves adapter null.
                // Later replaceItems and notifyItemChanged calls then do nothing.
                adapter = UniversalAdapter(it.getHelper()?.diffItems(interaction, interaction) ?: return@let)
                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                recyclerView.addItemDecoration(MenuFilterSearchItemDecoration())
            }
        }
        // Observing with viewLifecycleOwner removes the observer when the sheet's view is
        // destroyed.
        viewModel
            ?.getUpdateItemEvent()
            ?.observe(viewLifecycleOwner, Observer { data ->
                if (data != null) {
                    // When a side is in the cart, an update for an item in either row is applied
                    // to that row and the sheet closes. An item found in neither row leaves the
                    // sheet open and skips the cart check below.
                    if (isAnySideSelected()) {
                        // The && short-circuits, so row 1 is only updated when row 0 did not hold the item.
                        // isEmpty is true only when neither row holds the item.
                        val isEmpty = replaceItemById(data.persistenceData, data.id, data.diffData, 0) &&
                            replaceItemById(data.chooseSideData, data.id, data.diffData, 1)
                        if (isEmpty) {
                            return@Observer
                        } else {
                            dismiss()
                        }
                    }

                    // Looks again for the first side id present in the cart. If none is found, the
                    // sheet closes.
                    var index: String? = null
                    if (data.id != null) {
                        val cartDataMap =
                            viewModel?.getMenuTabViewModel()?.menuRepository?.selectedItems
                        for (i in sideItemIds.orEmpty()) {
                            if (cartDataMap != null && cartDataMap.containsKey(i)) {
                                index = i
                                break
                            }
                        }
                    }
                    if (index == null) {
                        dismiss()
                    }
                }
            })
        // The first part of the pair supplies the side ids and the second the sheet's content.
        // replaceItems runs after the observer is attached; if adapter is null the content is not
        // shown.
        val data = viewModel?.getTabNamesAndData()
        val second = data?.second
        sideItemIds = data?.first?.filterNotNull()
        if (second != null) {
            adapter?.replaceItems(listOf(second))
        }
        // Hide the host's container while the sheet is shown; restored in onDestroy
        savedVisibility = listener?.getParentContainer()?.visibility
        listener?.getParentContainer()?.visibility = View.GONE
    }

    /**
     * Runs on each dismissal of the dialog, whether it comes from the cross button, the update
     * observer or elsewhere. The listener's return value is ignored.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onSidesDismissed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ChooseSidesListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener means the fragment keeps no reference to the activity after
        // detaching.
        listener = null
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // onDestroy runs before onDetach, so the listener is still set here and can receive the
        // saved visibility.
        savedVisibility?.let { listener?.getParentContainer()?.visibility = it }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(
            STYLE_NORMAL, R.style.EditTextBottomSheet
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the activity's LayoutInflater rather than the one passed in. attachToRoot
        // is false because the dialog attaches the returned view itself.
        return LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_choose_sides, container, false)
    }

    companion object {
        /**
         * Argument key for the menu height in pixels, read in onActivityCreated to size the bottom
         * padding.
         */
        private const val MENU_HEIGHT = "menu_height"
    }
}
