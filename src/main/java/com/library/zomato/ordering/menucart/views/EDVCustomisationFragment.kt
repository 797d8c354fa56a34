/*
 * Shows one page of EDV items in a list, picked by the "position" argument. onCreateView inflates
 * the layout, onViewCreated reads the page position and finds the list, and onActivityCreated
 * obtains a MenuItemActionsListener through get(). It then builds the adapter from the helper
 * manager's renderers, fills it with getItemsForPosition(position) and subscribes to the view
 * model's live data. Item callbacks are forwarded to the view model, mostly with this page's
 * position, and state events open a MenuCustomizationFragment as a child.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.commons.common.Event
import androidx.lifecycle.LiveData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.helpers.CartItemActionListener
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.RvItemSpacingDecoration
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.library.zomato.ordering.menucart.viewmodels.MenuItemActionsListener
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class EDVCustomisationFragment : BaseFragment(), CartItemActionListener {

    companion object

    /**
     * This is null until onActivityCreated, and every callback uses a safe call, so callbacks
     * before then do nothing.
     */
    var viewModel: MenuItemActionsListener? = null
    /**
     * This is the page index, kept separate from the row position parameters that callbacks
     * receive.
     */
    var position: Int = 0
    /**
     * It is assigned in onViewCreated, which runs before onActivityCreated reads it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: ZTouchInterceptRecyclerView
    var adapter: UniversalAdapter? = null

    override fun <T> get(clazz: Class<T>): T? {
        return when {
            clazz.isAssignableFrom(MenuCartRepository::class.java) -> {
                viewModel?.getRepo() as T

            }
            else -> super.get(clazz)
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        viewModel = get(MenuItemActionsListener::class.java)
        val helperManager = viewModel?.getHelperManager()
        // The adapter is only created when the helper manager returns renderers; otherwise it
        // stays null and every later refresh on it is skipped.
        helperManager?.buildCategoryItems(this)?.let {
            adapter = UniversalAdapter(it)
        }
        // A null item list for this page shows an empty list.
        adapter?.replaceItems(viewModel?.getItemsForPosition(position) ?: listOf())
        recyclerView.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context)
            it.setHasFixedSize(true)
            it.addItemDecoration(
                RvItemSpacingDecoration()
            )
        }

        viewModel?.run {
            // Error and loading changes only rebind the current rows with notifyDataSetChanged and
            // do not reload items.
            getErrorLiveData().observe(
                this@EDVCustomisationFragment,
                Observer<Any?> { this@EDVCustomisationFragment.adapter?.notifyDataSetChanged() }
            )

            (getToastEvent() as? LiveData<Event<String?>>)
                ?.observe(this@EDVCustomisationFragment, LiveDataEventObserver { text ->
                    Toast.makeText(this@EDVCustomisationFragment.context, text, Toast.LENGTH_SHORT).show()
                })

            (getStateLiveData() as? LiveData<Event<EDVIndexedData<CustomizationHelperData?>>>)?.observe(
                this@EDVCustomisationFragment,
                LiveDataEventObserver<EDVIndexedData<CustomizationHelperData?>> {
                    // Events with null data are ignored.
                    val data = it.data ?: return@LiveDataEventObserver
                    // The sheet's position comes from the event's index, not from this page's
                    // position.
                    val fragment = MenuCustomizationFragment.create(
                        customizationHelperData = data,
                        customizationType = CustomizationType.Menu,
                        position = it.index
                    )
                    // Because it is shown through childFragmentManager, the sheet is owned by this
                    // fragment's lifecycle.
                    fragment.show(
                        /* manager = */ childFragmentManager,
                        /* tag = */ "MenuCustomizationFragment"
                    )
                }
            )

            // Loading live data
            getLoadingLiveData()?.observe(
                this@EDVCustomisationFragment,
                Observer<Any?> { this@EDVCustomisationFragment.adapter?.notifyDataSetChanged() }
            )

            // Cart LiveData
            getCartLiveData()?.observe(this@EDVCustomisationFragment, Observer<Any?> {
                // A cart change replaces the rows with a fresh getItemsForPosition result for this
                // page.
                this@EDVCustomisationFragment.adapter?.replaceItems(
                    getItemsForPosition(this@EDVCustomisationFragment.position) ?: listOf()
                )
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with attachToRoot false, because the fragment manager attaches
        // the returned view itself.
        return LayoutInflater.from(activity).inflate(
            R.layout.fragment_edv_customization,
            container,
            false
        )
    }

    override fun onMenuItemClicked(item: MenuItemData?, quantity: Int) {
        // The quantity is not used; only the item is forwarded.
        viewModel?.onItemAddClicked(item)
    }

    override fun onBottomButtonClicked(item: MenuItemData?, data: ActionItemData?) {

    }

    /**
     * Item details are never shown, and the more-count view is always shown.
     */
    override fun shouldShowItemDetails(item: MenuItemData): Boolean {
        return false
    }

    override fun shouldShowMoreCountView(): Boolean {
        return true
    }

    override fun onMaxQuantityReached(message: String?) {
    }

    override fun addItem(item: MenuItemData?, orderItem: OrderItem?, position: Int, source: String) {
        // The row position and source are dropped, and this page's position is passed instead.
        viewModel?.onItemQuantityChanged(item, this.position)
    }

    override fun removeItem(item: MenuItemData?, position: Int, source: String?) {
        viewModel?.onItemSelected(item, this.position)
    }

    override fun onShareButtonClicked(itemId: String, position: Int, socialData: SocialButtonData?) {}

    override fun onFavoriteButtonClicked(item: MenuItemData?, position: Int, socialData: SocialButtonData?) {}

    override fun onMenuItemDescriptionExpanded(item: MenuItemData?) {
        viewModel?.onItemRemoved(item)
    }

    override fun onMenuItemEnteredToViewPort(item: MenuItemData?) {}

    override fun onMenuItemDescClicked(item: MenuItemData?) {}

    override fun showLikeShareAnimation(item: MenuItemData?) {}

    override fun onMenuItemImageClicked(item: MenuItemData?, position: Int, activateQuickAdd: Boolean) {
        // Both this page's position and the clicked row's position are passed, together with the
        // quick-add flag.
        viewModel?.onItemCountUpdated(this.position, item, position, activateQuickAdd)
    }

    override fun onItemViewed(data: MenuItemData?) {}

    override fun onMenuItemExitedFromViewPort(data: MenuItemData?) {}

    override fun onMenuCarouselItemSwiped(data: MenuItemDataWithCarousel?, position: Int) {}

    override fun onMenuCarouselItemTap(data: MenuItemDataWithCarousel?, position: Int, isSoldOut: Boolean) {}

    override fun onMenuCarouselItemImpression(data: MenuItemDataWithCarousel?, position: Int, isSoldOut: Boolean) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read from the arguments, which are kept across recreation. A missing key or a null
        // bundle gives position 0.
        val bundle = arguments
        position = bundle?.getInt("position", 0) ?: 0
        // This has to happen here, because onActivityCreated uses recyclerView right away.
        recyclerView = view.findViewById(R.id.recycler_view)
    }
}
