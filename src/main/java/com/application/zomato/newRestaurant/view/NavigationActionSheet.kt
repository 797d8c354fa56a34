/*
 * Shows a bottom sheet with a header title and a list of user action buttons, built from an
 * OpenNavigationActionSheetData read from the "init_model" argument. onAttach takes the restaurant
 * interaction listener from the host, if the host implements RestaurantInteractionProvider.
 * onCreateView inflates the layout and keeps the view references. onViewCreated then builds an
 * adapter whose button renderer gets that listener, binds the header and close actions, and fills
 * the list with separators between the actions. The listener has to be set before onViewCreated
 * runs, which onAttach's earlier place in the fragment lifecycle provides, and onDestroy drops it.
 */
package com.application.zomato.newRestaurant.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionClickListener
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.viewholders.UserActionButtonRenderer
import com.library.zomato.ordering.action.OpenNavigationActionSheetData
import com.library.zomato.ordering.data.UserActionButton
import com.library.zomato.ordering.home.SnippetRendererFactory.createSnippetRenderers
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.utils.BottomSheetUtils.setupBottomSheet
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.SeparatorRenderer2
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantActions

class NavigationActionSheet : BaseBottomSheetProviderFragment() {
    /**
     * Filled in onCreateView; when the argument is missing or of another type it stays null,
     * leaving the header text unset and the list empty.
     */
    var data: OpenNavigationActionSheetData? = null
    var adapter: UniversalAdapter? = null

    var recyclerView: ZTouchInterceptRecyclerView? = null
    var headerTitle: ZTextView? = null
    var closeButton: ZIconFontTextView? = null
    var crossButtonContainer: FrameLayout? = null
    var dataContainer: LinearLayout? = null

    /**
     * Null when the host does not implement RestaurantInteractionProvider; whatever value it holds
     * when onViewCreated runs is what UserActionButtonRenderer receives.
     */
    var interactionListener: RestaurantActions? = null

    companion object {
    }

    interface RestaurantInteractionProvider {
        fun getRestaurantInteraction(): RestaurantAdapterInteractionImpl?
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interactionListener = (context as? RestaurantInteractionProvider)?.getRestaurantInteraction()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views inflated through this wrapper resolve their theme attributes from AppTheme on top
        // of the activity's context.
        val wrapperactivity = ContextThemeWrapper(activity, R.style.AppTheme)
        data = arguments?.getSerializable("init_model") as? OpenNavigationActionSheetData

        val view: View = View.inflate(
            wrapperactivity,
            R.layout.fragment_navigation_actions_sheet,
            container
        )

        recyclerView = view.findViewById(R.id.recycler_view)
        headerTitle = view.findViewById(R.id.header_title)
        closeButton = view.findViewById(R.id.header_close_button)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        dataContainer = view.findViewById(R.id.dataContainer)

        // Rounds the bottom corners of the content container, with the base spacing dimension as
        // the radius.
        setBottomRoundOutline(dataContainer, ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base))
        return view
    }

    override fun onDestroy() {
        interactionListener = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an attached activity no adapter is created, so the later replaceItems call does
        // nothing and the list stays empty.
        val activity = activity
        if (activity != null) {

            adapter = UniversalAdapter(
                createSnippetRenderers(
                    object : SnippetInteractionProvider(
                        activity,
                        "key_interaction_source_clear_cart_bottomsheet"
                    ) {},
                    listOf(
                        UserActionButtonRenderer(interactionListener),
                        SeparatorRenderer2()
                    )
                )
            )

            recyclerView?.layoutManager = LinearLayoutManager(context)
            recyclerView?.adapter = adapter
            recyclerView?.addItemDecoration(SpacingItemDecoration(MenuSpacingProvider()))
        }

        headerTitle?.let {
            bindTextDataWithDefaults(it, ZTextData.create(36, data?.header?.title))
        }
        closeButton?.setOnClickListener(ActionClickListener(this, 9))
        // The dismiss callback does nothing once the fragment is detached or the activity is null,
        // finishing or destroyed; the `!= false` checks are also true for a null activity.
        setupBottomSheet(dialog, dataContainer, crossButtonContainer, closeButton) {
            if (!isAdded || activity?.isFinishing != false || activity?.isDestroyed != false) {
                return@setupBottomSheet
            }
            dismiss()
        }

        val items = ArrayList<UniversalRvData>()

        // Adds a separator after every action except the last, so three actions give action,
        // separator, action, separator, action (five items), and a null or empty action list
        // clears the adapter.
        data?.actions?.forEachIndexed { index, data ->
            data.data?.showTitleVertically = true
            items.add(data)

            // `this.data` is the fragment's field, because the lambda parameter `data` hides it
            // here.
            if (index < (this.data?.actions?.size ?: 0) - 1) {
                SeparatorItemData(R.color.sushi_grey_100).apply {
                    sidePadding = 0
                    items.add(this)
                }
            }
        }
        adapter?.replaceItems(items)

        // Posting to the view runs the task after the current layout pass has been queued.
        view.post(ResMenuCartTask(view, 1, this))
    }

}
