/*
 * Turns the home repository's side menu data into one flat list: each section becomes a tag row
 * followed by its item rows, and both renderers report to the same view model. The data is
 * observed for the lifetime of the view. A success fills the list and hides the overlay, while an
 * error or a success without data shows the no-content overlay, whose refresh button is passed on
 * to the hosting activity.
 */
package com.application.zomato.user.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.databinding.DrawerBinding
import com.application.zomato.tabbed.home.HomeRepoProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.TextListingViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemRenderer
import java.lang.ref.WeakReference

/**
 * The side menu. Its content is the side menu data the home repository loads; the host is told
 * when the user asks for a refresh.
 */
class DrawerFragment : Fragment() {

    /** Implemented by the activity that hosts the side menu. */
    interface DrawerHostCallbacks {
        fun onDrawerRefresh()

        fun openDrawer()
    }

    /**
     * Set only between onCreateView and onDestroyView, which is why later uses go through ?.
     * checks.
     */
    var binding: DrawerBinding? = null
    var viewModel: DrawerViewModel2? = null
    var adapter: UniversalAdapter? = null
    /**
     * Null when the activity does not implement DrawerHostCallbacks; then the refresh button does
     * nothing.
     */
    private var hostCallbacks: DrawerHostCallbacks? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val drawerBinding: DrawerBinding = DataBindingUtil.inflate(inflater, R.layout.layout_drawer, container, false)
        binding = drawerBinding
        return drawerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hostCallbacks = activity as? DrawerHostCallbacks
        val model = ViewModelProvider(this).get(DrawerViewModel2::class.java)
        viewModel = model
        DrawerClickHandlerImpl(WeakReference(requireActivity()), model)
        val listAdapter = UniversalAdapter(listOf(TextTagItemRenderer(model), TextListingViewRenderer(model)))
        adapter = listAdapter
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            // Missing arguments or a missing key count as true; only an explicit false hides the
            // toolbar.
            toolbar.visibility = if (arguments?.getBoolean("ShouldShowToolbar", true) != false) View.VISIBLE else View.GONE
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            recyclerView.adapter = listAdapter
        }
        // Observed with the view's lifecycle, so updates stop at onDestroyView and start again for
        // a new view.
        HomeRepoProvider.getInstance().sideMenuData.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                // A success without data falls through the elvis to showEmptyState. Example:
                // section A with two items and section B with none give four rows: A, item, item,
                // B.
                Resource.Status.SUCCESS -> resource.data?.let {
                    binding?.overlay?.visibility = View.GONE
                    model.drawerData.value = it
                    // Each section is a row; a section's items are listed under it.
                    listAdapter.setItems(it.sections.orEmpty().flatMap { section ->
                        listOf(TextTagItemData(section.title, section.tagData, section.clickAction, section.icon)) +
                            section.items.orEmpty().map { item -> TextListingData(item.title, item.iconData, item.tag, item.clickAction) }
                    })
                } ?: showEmptyState()
                // Errors show the overlay but keep any rows already listed; other statuses change
                // nothing.
                Resource.Status.ERROR -> showEmptyState()
                else -> Unit
            }
        }
    }

    /** Shows the no-content view over the menu with a refresh button. */
    fun showEmptyState() {
        // Returns without effect once the view is destroyed.
        val overlay = binding?.overlay ?: return
        val data = NitroOverlayData().apply {
            setOverlayType(1)
            setNcvType(0)
            // hostCallbacks is read at tap time; when it is null the tap does nothing.
            setNcvRefreshClickListener { hostCallbacks?.onDrawerRefresh() }
        }
        overlay.setItem(data)
        overlay.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // Releases the binding so the fragment does not keep the destroyed view tree alive.
        binding = null
        super.onDestroyView()
    }

    /**
     * Kept in the companion, so the counts are shared by every drawer instance in the process and
     * live only in memory.
     */
    companion object {
        /** Times the side-menu banner was dismissed, by user id. */
        @JvmField
        val dismissCounts = HashMap<String, Double>()
    }
}
