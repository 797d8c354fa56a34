/*
 * Shows a review list inside a fragment. The fragment gets a MenuCheckoutContract before the
 * activity is created. Views are looked up in onViewCreated, and setupInsetsListeners then builds
 * the adapter from the helper manager's category items, binds the combo's title, subtitle and
 * cover image, and sets up the back and checkout handlers. After the activity is created, two
 * LiveData observers replace the adapter's rows from the checkout status and scroll to the
 * checkout button's index. Most CartItemActionListener callbacks are empty; only item removal and
 * image taps do anything.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.helpers.CartItemActionListener
import com.library.zomato.ordering.menucart.rv.RvItemSpacingDecoration
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.library.zomato.ordering.menucart.viewmodels.MenuCheckoutContract
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.zimageloader.ZImageLoader

/** The observed button data is nullable: a null value has no row, so the list scrolls to the top. */
private val MenuCheckoutButtonData?.index: Int? get() = this?.index

class EDVReviewFragment :
    BaseEDVFragment(), CartItemActionListener {
    companion object {
    }

    /**
     * Null until onViewCreated runs; every use is null-safe, so any wiring done before then is
     * silently skipped.
     */
    private var recyclerView: ZTouchInterceptRecyclerView? = null
    private var backArrow: ZIconFontTextView? = null
    var menuButton: MenuButton? = null
    var viewModel: MenuCheckoutContract? = null
    /**
     * Stays null unless buildCategoryItems returns a list; while it is null, updateCheckoutStatus
     * and onMenuItemImageClicked do nothing.
     */
    var adapter: UniversalAdapter? = null

    override fun onPreActivityCreated() {
        // Must run before onPostActivityCreated, because a null viewModel means neither observer
        // below is ever registered.
        viewModel = get(MenuCheckoutContract::class.java)
    }

    override fun onPostActivityCreated() {
        // The status arrives untyped, so updateCheckoutStatus keeps only the entries that are
        // UniversalRvData.
        viewModel?.getCheckoutStatus()?.observe(viewLifecycleOwner, Observer<Any?> {
            updateCheckoutStatus(it)
        })
        viewModel?.getCheckoutButtonData()
            ?.observe(viewLifecycleOwner, Observer { checkoutButtonData ->
                recyclerView?.scrollToPosition(checkoutButtonData.index ?: 0)
            })
    }

    override fun setupInsetsListeners() {
        super.setupInsetsListeners()
        // This builds the adapter from the helper manager's category items, with this fragment as
        // the listener for item actions.
        viewModel?.getHelperManager()?.buildCategoryItems(this)?.let {
            adapter = UniversalAdapter(it)
        }
        recyclerView?.apply {
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // fragment's field is qualified explicitly.
            adapter = this@EDVReviewFragment.adapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(RvItemSpacingDecoration())
        }

        viewModel?.getComboDetails()?.let {
            val parsedTitle = it.reviewScreenDetails?.title
            if (parsedTitle != null) {
                // Bind title
                bindTextAndColor(titleView, parsedTitle)
                // The same text also goes to the toolbar, where setTextOrHide hides the view when
                // the text is null.
                setTextOrHide(toolbarTitle, parsedTitle.text)
            }
            val parsedSubtitle = it.reviewScreenDetails?.subtitle
            if (parsedSubtitle != null) {
                // Bind subtitle
                bindTextAndColor(descriptionView, parsedSubtitle)
            }

            // A null, empty or whitespace-only URL counts as no cover.
            val hasCoverImage = !it.coverImg.isNullOrBlank()

            // The app bar's expansion and the list's nested scrolling both follow hasCoverImage,
            // so the header only collapses with the list when there is an image to show.
            setAppBarExpanded(hasCoverImage)
            recyclerView?.let { view -> ViewCompat.setNestedScrollingEnabled(view, hasCoverImage) }
            if (hasCoverImage) {
                scrollableHeader?.visibility = View.VISIBLE
                ZImageLoader.loadUrlInto(it.coverImg, headerImage)
            } else {
                scrollableHeader?.visibility = View.GONE
            }
        }
        backArrow?.setOnClickListener {
            activity?.finish()
        }
        // The view model is told about checkout before the activity finishes, so the tap is
        // handled before the screen closes.
        menuButton?.setCheckoutClickListener {
            viewModel?.onCheckoutTapped()
            activity?.finish()
        }
    }

    /** The checkout status carries the chosen customisations, which this screen lists. */
    private fun updateCheckoutStatus(items: Any?) {
        (items as? List<*>)?.filterIsInstance<UniversalRvData>()?.let { adapter?.replaceItems(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This inflates with an inflater built from context instead of the one passed in, and does
        // not attach the view, leaving that to the fragment.
        return LayoutInflater.from(context).inflate(R.layout.fragment_edv_review, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lookups must happen before setupInsetsListeners, which reads recyclerView,
        // menuButton, headerImage and the header views.
        recyclerView = view.findViewById(R.id.recycler_view)
        backArrow = view.findViewById(R.id.toolbar_arrow_back)
        menuButton = view.findViewById(R.id.menu_button)
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        headerImage = view.findViewById(R.id.header_image)
        scrollableHeader = view.findViewById(R.id.scrollable_header)
    }

    /**
     * Carousel Click Actions
     **/
    override fun onMenuCarouselItemTap(data: MenuItemDataWithCarousel?, position: Int, isImageTap: Boolean) {
    }

    override fun onMenuCarouselItemImpression(data: MenuItemDataWithCarousel?, position: Int, isVisible: Boolean) {
    }

    override fun onMenuItemClicked(data: MenuItemData?, position: Int) {
    }

    override fun onMenuItemDescClicked(data: MenuItemData?) {
    }

    override fun onMenuCarouselItemSwiped(data: MenuItemDataWithCarousel?, position: Int) {
    }


    /**
     * User journey actions
     **/
    override fun addItem(menuItem: MenuItemData?, orderItem: OrderItem?, position: Int, source: String) {
    }

    override fun removeItem(menuItem: MenuItemData?, position: Int, id: String?) {
        // Removal is forwarded as a selection of the same item and position; id is not used.
        viewModel?.onItemSelected(menuItem, position)
    }

    override fun onMenuItemEnteredToViewPort(data: MenuItemData?) {
    }

    override fun onItemViewed(data: MenuItemData?) {}

    override fun onMenuItemExitedFromViewPort(data: MenuItemData?) {
    }

    override fun onMenuItemDescriptionExpanded(data: MenuItemData?) {
    }

    override fun onMenuItemImageClicked(data: MenuItemData?, position: Int, isSelected: Boolean) {
        // The inverted flag is sent as a payload for a partial rebind of that row, so isSelected
        // true sends false.
        adapter?.notifyItemChanged(position, !isSelected)
    }

    /**
     * Button actions
     **/
    override fun onShareButtonClicked(itemId: String, position: Int, share: SocialButtonData?) {
    }

    override fun onFavoriteButtonClicked(data: MenuItemData?, position: Int, share: SocialButtonData?) {
    }

    /**
     * Animation click actions
     **/
    override fun showLikeShareAnimation(data: MenuItemData?) {
    }

    override fun onMaxQuantityReached(message: String?) {
    }

    /**
     * This is a fixed answer; the more-count view is always requested here.
     */
    override fun shouldShowMoreCountView(): Boolean {
        return true
    }

    /**
     * Item details are never shown on this screen.
     */
    override fun shouldShowItemDetails(item: MenuItemData): Boolean {
        return false
    }

    override fun onBottomButtonClicked(data: MenuItemData?, actionItemData: ActionItemData?) {
    }

}
