/*
 * Shows a sheet for editing the customisations of a cart item. setupViewModel reads the position,
 * customisation type, uuid, action and filter flag from the arguments. It then builds the view
 * model through a factory, using dependencies the hosting context supplies. The filter flag
 * chooses between two headers: the view model's own header, or a sticky header over the list whose
 * callback copies the first header row's title and subtitle. dismissIfNoItems is the exit path: it
 * either adds a new item or writes the edited customisation back through the repository, then
 * closes the sheet.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.newRestaurant.repository.RestaurantRepository
import com.library.zomato.ordering.data.AddAction
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.providers.CustomizationViewModelFactory
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.MenuCustomisationItemDecoration
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.library.zomato.ordering.menucart.viewmodels.CartViewContract
import com.library.zomato.ordering.menucart.viewmodels.MenuCartCallbacks
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.zomato.android.zcommons.baseClasses.ComponentProvider
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.TypeStickyHeader
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

class EditCustomizationsCartFragment : MenuCustomizationFragment() {

    companion object

    /**
     * Taken from the hosting context's ComponentProvider in setupViewModel; it stays null when the
     * context does not implement that interface.
     */
    var cartViewModel: CartViewContract? = null
    var menuCustomisationViewModel: MenuCustomisationViewModel? = null
    /**
     * Identifies the cart entry being edited; dismissIfNoItems passes it to updateCustomisation
     * whenever the action is not ADD_NEW.
     */
    var uuid: String? = null
    /**
     * When this is ADD_NEW, dismissIfNoItems adds a fresh cart item instead of updating the
     * existing one.
     */
    var addAction: AddAction? = null
    /**
     * When true, no sticky header decoration is added, the sticky container and separator are
     * hidden, and the view model's showHeader is set to true.
     */
    var filter = false

    /** The sticky header's separator, the one the base fragment toggles in its header setup. */
    private val stickyHeaderSeparator: View
        get() = stickyMenuHeader.findViewById(R.id.separator)

    /**
     * Both getters return the same view model instance; this one exposes it only as
     * MenuCartCallbacks.
     */
    override fun getViewModel(): MenuCartCallbacks? = menuCustomisationViewModel
    override fun getViewModel7(): MenuCustomisationViewModel? = menuCustomisationViewModel
    override fun setViewModel(viewModel: MenuCustomisationViewModel?) {
        this.menuCustomisationViewModel = viewModel
    }

    fun setupWithContext(context: Context) {}

    override fun setupViewModel() {
        // Falls back to 0 when there are no arguments; getInt also returns 0 when the key is
        // absent.
        val dotPosition = arguments?.getInt("position") ?: 0
        setupOnlineOrdering = customizationHelperData.setupOnlineOrdering
        customizationType = arguments?.getSerializable("customization_type") as? CustomizationType
        uuid = arguments?.getString("uuid")
        addAction = arguments?.getSerializable("action") as? AddAction
        // False both when arguments are missing and when the key is absent.
        filter = arguments?.getBoolean("filter", false) ?: false
        // The fragment is passed through a WeakReference, so the view model does not hold it
        // strongly. The three context-supplied dependencies are null when the context is not a
        // ComponentProvider.
        val viewModelFactory = CustomizationViewModelFactory(
            WeakReference(this@EditCustomizationsCartFragment),
            dotPosition,
            get(MenuCartRepository::class.java),
            (context as? ComponentProvider)?.get(CoroutineScope::class.java),
            (context as? ComponentProvider)?.get(RestaurantRepository::class.java),
            (context as? ComponentProvider)?.get(MenuCartRepo::class.java),
            customizationHelperData
        )
        // A missing customisation type falls back to Cart. If the created object is not a
        // MenuCustomisationViewModel, the safe cast yields null.
        menuCustomisationViewModel = (viewModelFactory.createViewModel(customizationType ?: CustomizationType.Cart)) as? MenuCustomisationViewModel
        // Without a view model the sheet is dismissed. The safe calls below then do nothing, and
        // cartViewModel is still looked up.
        if (menuCustomisationViewModel == null) {
            dismissSheet(false)
        }
        menuCustomisationViewModel?.listener = videoListener
        menuCustomisationViewModel?.showHeader = filter
        cartViewModel = (context as? ComponentProvider)?.get(CartViewContract::class.java)
    }

    /**
     * Keeps the sticky header's title, subtitle and visibility in step with the list's header
     * rows.
     */
    val stickyHeadCallback = object : StickyHeadContainer.DataCallback {
        // The visible flag is not consulted: while the view model is collapsed, the container and
        // separator are forced visible on every change.
        override fun onStickyVisibilityChanged(visible: Boolean) {
            menuCustomisationViewModel?.let {
                if (it.isCollapsed) {
                    stickyHeadContainer.visibility = View.VISIBLE
                    stickyHeaderSeparator.visibility = View.VISIBLE
                }
            }
        }
        override fun onStickyPositionChanged(position: Int) {
            // The scan starts at adapter index 0, not at the given position, and stops at the
            // first header row. For rows [section, header "Size", header "Toppings"], the title
            // becomes "Size".
            val size: Int = adapter.itemCount
            for (i1 in 0 until size) {
                val data = adapter.getItem(i1)
                if (data is MenuCustomisationHeaderData || data is MenuCustomisationSmallHeaderData) {
                    stickyHeadContainer.visibility = View.VISIBLE
                    stickyHeaderSeparator.visibility = View.VISIBLE
                    title.text = (data as? MenuCustomisationHeaderData)?.title
                        ?: (data as? MenuCustomisationSmallHeaderData)?.title
                    // A subtitle is shown only when a repository exists and it asks for
                    // descriptions in the header. For a full header subtitle1 is used; for a small
                    // header, its subtitle.
                    subtitle.text = if (menuCustomisationViewModel?.repository != null && menuCustomisationViewModel?.repository?.shouldShowDescriptionInCustomizationHeader() == true) {
                        (data as? MenuCustomisationHeaderData)?.subtitle1
                            ?: (data as? MenuCustomisationSmallHeaderData)?.subtitle
                    } else {
                        null
                    }
                    // A blank subtitle is hidden, so an earlier one does not leave an empty row.
                    if (subtitle.text?.isNotBlank() == true) {
                        subtitle.visibility = View.VISIBLE
                    } else {
                        subtitle.visibility = View.GONE
                    }
                    // Small header rows pass null data here, together with their adapter index.
                    setupHeaderData(data as? MenuCustomisationHeaderData, i1)
                    break
                }
            }
        }
    }

    override fun setupRecyclerView() {
        adapter = UniversalAdapter(createViewRenderers() as List<ScalableViewRenderer<out UniversalRvData, *>?>)
        recyclerView.adapter = adapter
        // The second argument, 0, is passed to FragmentTouchListener as given.
        recyclerView.setOnTouchListener(FragmentTouchListener(this@EditCustomizationsCartFragment, 0))
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(SpacingItemDecoration(MenuCustomisationItemDecoration(adapter)))
        // Supplies only background colour and corner radii per position; every other query returns
        // null.
        val decorationProvider = object : GradientDividerDecoration.DecorationDataProvider {

            override fun getDecorationState(position: Int): DecorationToggle? {
                return null
            }

            override fun getLineColor(position: Int): Int? {
                return null
            }

            override fun getLinePosition(position: Int): String? {
                return null
            }

            override fun getGradientStop(position: Int): Float? {
                return null
            }

            // An item with bgColor gets that colour resolved against the list's context. A
            // non-BgColorAware item, or a missing context, falls back to sushi_white.
            override fun getBackgroundColor2(position: Int): Int? {
                val item = getItemAt(position, adapter.items)
                return (item as? BgColorAware)?.bgColor?.let { bgColor ->
                    recyclerView.context?.let { resolveColorData(it, bgColor) }
                } ?: ResourceHelper.getColor(R.color.sushi_white)
            }

            override fun getItemData(position: Int): GradientDataProvider? {
                return null
            }

            override fun getCornerRadiusData(position: Int): CornerRadiusData? {
                return null
            }

            // Corner radii come only from RadiusHolder items; every other item gives null.
            override fun getTopCornerRadius(position: Int): Float? {
                val item = getItemAt(position, adapter.items)
                return (item as? RadiusHolder)?.topRadius
            }

            override fun getBottomCornerRadius(position: Int): Float? {
                val item = getItemAt(position, adapter.items)
                return (item as? RadiusHolder)?.bottomRadius
            }
        }
        recyclerView.addItemDecoration(GradientDividerDecoration(decorationProvider))
        recyclerView.setBackgroundColor(MenuCartUIHelper.getIndigoColor())
        val spacingBase = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        recyclerView.setPadding(spacingBase, spacingBase, spacingBase, spacingBase)
        // Rows of MenuCustomisationSectionData and MenuCustomisationSmallHeaderData become sticky.
        // The callback, however, reads its title from MenuCustomisationHeaderData or small header
        // rows.
        if (!filter) {
            recyclerView.addItemDecoration(
                TypeStickyHeader(
                    stickyHeadContainer,
                    mutableListOf(
                        MenuCustomisationSectionData::class.java,
                        MenuCustomisationSmallHeaderData::class.java
                    ),
                    false
                )
            )
            stickyHeadContainer.setDataCallback(stickyHeadCallback)
        }
    }

    /**
     * Closes the sheet after committing the edit. In add mode it adds the item; otherwise it
     * updates the existing cart entry from the stepper count and the selected item.
     */
    override fun dismissIfNoItems() {
        KeyboardPaddingHelper.hideKeyboard(context, mView)
        val text: String? = menuCustomisationViewModel?.repository?.messageInfo
        // The "cart" instruction event is tracked only when the instruction text has non-blank
        // content.
        if (!text.isNullOrBlank()) {
            menuCustomisationViewModel?.trackItemInstruction("cart")
        }
        if (addAction == AddAction.ADD_NEW) {
            // A new item is always added with quantity 1, carrying the instruction text.
            menuCustomisationViewModel?.addItemToCart(1, text)
        } else {
            val repo = menuCustomisationViewModel?.repository
            if (repo != null) {
                val count = dishStepper.count
                val itemUuid = uuid
                // Throws if selectedItemLive holds no value, because of the non-null assertion.
                val menuItem = repo.selectedItemLive.value!!
                // The instruction text is written into the item's groups before the satisfaction
                // check, so the saved customisation includes it.
                repo.updateMessageInfoGroup(menuItem, text)
                // The customisation is only updated when every group is satisfied
                if (menuItem.groups.all { zMenuGroup -> repo.isGroupSatisfied(zMenuGroup) }) {
                    repo.updateCustomisation(menuItem, repo.menuId, count, repo.customizationHelperData, itemUuid)
                }
            }
        }
        // Reached on every path, so the sheet also closes when the repository is null or an
        // unsatisfied group skipped the update.
        dismissSheet(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // Visibility is set after the base view is created. A true filter hides both the sticky
        // container and its separator.
        val showStickyHeader = !filter
        stickyHeadContainer.visibility = if (showStickyHeader) View.VISIBLE else View.GONE
        stickyHeaderSeparator.visibility = if (showStickyHeader) View.VISIBLE else View.GONE
        return v
    }
}
