/*
 * Base fragment that shows a restaurant's menu as a list filled by ObpBaseViewModel. onCreate
 * reads the trigger identifier, restaurant id and phone from saved state or arguments and builds
 * the view model. onViewCreated then sets up the error and progress views, the adapter, the
 * decorations and the grid layout, observes the items and calls fetchMenu. When a menu filter is
 * picked, onFilterChanged packs a gallery bundle and passes it to the subclass's openMenuGallery
 * and tracking hooks. MenuItemStyleProvider and MenuItemDataProvider read this fragment's adapter
 * field back.
 */
package com.application.zomato.newRestaurant.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.obp.ObpBaseRepository
import com.application.zomato.newRestaurant.obp.ObpBaseViewModel
import com.application.zomato.newRestaurant.obp.ObpPageApiService
import com.application.zomato.newRestaurant.obp.ObpRendererFactory
import com.application.zomato.newRestaurant.uiHelpers.RestaurantSpacingConfigurationProvider
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.restaurantkit.newRestaurant.recyclerview.adapters.ItemFilterListener
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

abstract class MenuSeeAllFragment : BaseFragment(), ItemFilterListener {

    var errorViews: ErrorViews? = null
    /**
     * Holds saved state if there is any, otherwise the arguments; onSaveInstanceState writes it
     * out whole so it carries over when the fragment is recreated.
     */
    var menuArgs: Bundle? = null
    /**
     * Stays 0 when the gallery bundle or its RESTAURANT_ID entry is missing, and fetchMenu then
     * receives "0".
     */
    var restaurantId: Int = 0
    var adapter: UniversalAdapter? = null
    var rootView: View? = null
    var menuRecyclerView: ZTouchInterceptRecyclerView? = null
    var interactionListener: RestaurantActions? = null
    var restaurantPhone: String? = null
    var triggerIdentifier: String = ""

    var menuViewModel: ObpBaseViewModel? = null

    /**
     * Returns null until onCreateView has set rootView.
     */
    fun findChildView(id: Int): View? = rootView?.findViewById(id)

    abstract fun trackMenuEvent(action: String, triggerIdentifier: String)

    abstract fun trackMenuOverlay(position: Int)

    abstract fun openMenuGallery(bundle: Bundle)

    override fun onFilterChanged(position: Int, menus: Array<String?>, titles: Array<String?>) {
        // When menuArgs holds a gallery bundle, that same bundle is edited in place, so the keys
        // below overwrite its entries and are saved along with menuArgs; otherwise a fresh Bundle
        // is used.
        val bundle = menuArgs?.getBundle("BUNDLE_FOR_MENU_GALLERY") ?: Bundle()
        bundle.apply {
            putInt("res_id", restaurantId)
            putString("res_phone", restaurantPhone)
            putStringArray("photos", menus)
            putInt("position", position)
            putString("type", "menu")
            putStringArray("title", titles)
            putString("source", "SOURCE_RESTAURANT_PAGE")
        }

        // The gallery opens before either tracking call, and both tracking calls use the same
        // position and triggerIdentifier.
        openMenuGallery(bundle)

        trackMenuOverlay(position)
        trackMenuEvent("opened_menu", triggerIdentifier)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host is not a RestaurantActions the cast throws, and that failure is rethrown
            // with a message naming the interface the host must implement.
            interactionListener = context as RestaurantActions?
        } catch (e: Exception) {
            throw IllegalAccessException("The host activity needs to implement ${RestaurantActions::class.java.simpleName}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over arguments. Because onSaveInstanceState writes all of
        // menuArgs into outState, a recreated fragment reads the same keys.
        menuArgs = savedInstanceState ?: arguments

        menuArgs?.let {
            // The Elvis fallback keeps triggerIdentifier non-null even if the key is stored with a
            // null value.
            triggerIdentifier = it.getString("trigger_identifier", "") ?: ""

            it.getBundle("BUNDLE_FOR_MENU_GALLERY")?.let { bundle ->
                restaurantId = bundle.getInt("RESTAURANT_ID", 0)
                bundle.getString("RESTAURANT_NAME")
                bundle.getString("RESTAURANT_ADDRESS")
                restaurantPhone = bundle.getString("RESTAURANT_PHONE")
                bundle.getBoolean("SHOULD_ADD_HEADER", true)
            }
        }

        // The view model receives the fragment arguments rather than menuArgs.
        menuViewModel = ObpBaseViewModel(
            obpBaseRepository = ObpBaseRepository(
                obpPageApiService = RetrofitHelper.createRetrofitService(ObpPageApiService::class.java, "Zomato")
            ),
            arguments = arguments,
        )

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_menu, container, false)
        return rootView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        menuArgs?.let {
            outState.putAll(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ErrorViews resolves its views through rootView, so it must be created after the layout
        // is inflated.
        errorViews = ErrorViews()

        menuRecyclerView = findChildView(R.id.menu_recyclerview) as? ZTouchInterceptRecyclerView

        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        menuRecyclerView?.layoutManager = manager

        val container: LinearLayout? = findChildView(R.id.linearScrollLayout) as LinearLayout?

        container?.let {
            // The container is cleared only when it holds two or more children, so a single child
            // stays. Removal runs from the last index down to 0 so the remaining indices stay
            // valid while views are removed.
            val childCount = it.childCount
            if (childCount > 1) {
                for (i in childCount - 1 downTo 0) {
                    it.removeViewAt(i)
                }
            }
        }

        errorViews?.apply {
            // The progress view fades in over 100 ms while the error view fades out over 200 ms
            // from the alpha of 0 set in ErrorViews init.
            progressView?.let {
                it.animate().apply {
                    alpha(1f)
                    duration = 100
                }.start()
            }
            errorHouseView?.let {
                it.animate().apply {
                    alpha(0f)
                    duration = 200
                }.start()
            }
        }

        // The renderers send list interactions to the host activity captured in onAttach.
        val rvInteractionImpl = RestaurantAdapterInteractionImpl(interactionListener)
        adapter = UniversalAdapter(ObpRendererFactory.createRenderers(rvInteractionImpl))

        menuRecyclerView?.let {
            val itemDecoration = GradientDividerDecoration(
                MenuItemStyleProvider(this@MenuSeeAllFragment)
            )
            it.addItemDecoration(itemDecoration)
            it.isNestedScrollingEnabled = true

            val spanConfig = MenuItemDataProvider(this@MenuSeeAllFragment)
            // This replaces the LinearLayoutManager set above, and spanConfig lets the grid ask
            // for the item at each position.
            it.layoutManager = SpanLayoutConfigGridLayoutManager(
                requireContext(),
                0,
                0,
                spanConfig
            )

            it.adapter = adapter
            it.setHasFixedSize(true)
            // The adapter gets its own new view pool here instead of sharing one.
            adapter?.recycledViewPool = RecyclerView.RecycledViewPool()
            // The spacing decoration is added only when an adapter exists, with side spacing taken
            // from the page-side dimension.
            adapter?.let { baseAdapter ->
                it.addItemDecoration(
                    SpacingItemDecoration(
                        RestaurantSpacingConfigurationProvider(
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                            baseAdapter
                        )
                    )
                )
            }
        }

        menuViewModel?.let {
            // The cast assumes the view model emits Resource<List<UniversalRvData>>. A resource
            // without data leaves the current list unchanged, and observing through
            // viewLifecycleOwner stops updates once the view is destroyed.
            @Suppress("UNCHECKED_CAST")
            (it.itemsLiveData as LiveData<Resource<List<UniversalRvData>>>).observe(viewLifecycleOwner) { resource ->
                resource.data?.let { items ->
                    adapter?.setItems(items, true)
                }
            }
        }

        // The observer is registered before the fetch starts; the id is sent as text, e.g. 42
        // becomes "42".
        menuViewModel?.fetchMenu(restaurantId.toString())
    }

    /**
     * Looks up the error and progress views once when it is constructed; each one is null if the
     * layout does not contain it.
     */
    inner class ErrorViews {

        val errorHouseView: View? = findChildView(R.id.menus_error_house)
        val errorLabel: TextView? = findChildView(R.id.menus_error_label) as TextView?
        val progressView: ZProgressView? = findChildView(R.id.menus_progress_view) as ZProgressView?

        init {
            // The error view starts out invisible, which gives the fade in onViewCreated its
            // starting alpha of 0.
            errorHouseView?.alpha = 0f
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
