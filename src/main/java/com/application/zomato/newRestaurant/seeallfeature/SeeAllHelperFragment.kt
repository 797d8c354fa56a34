/*
 * Shows a list of see-all items passed in through fragment arguments. When the arguments ask for
 * bottom sheet mode, the list sits under a header with the restaurant name, address and page
 * title. onViewInflated binds the views, fills or hides the header and reads the serialized item
 * list. It then wires a grid layout manager, a UniversalAdapter with one renderer per supported
 * item type and a spacing decoration, and both the layout manager and the decoration read from the
 * same adapter. Renderers report clicks back through the listener interfaces this class
 * implements, and each handler turns the tapped ActionItemData or deeplink into navigation.
 */
package com.application.zomato.newRestaurant.seeallfeature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.newRestaurant.viewholders.ResEventItemVH
import com.application.zomato.newRestaurant.viewrenderers.ActionItemListener
import com.application.zomato.newRestaurant.viewrenderers.DailyMenuSectionRenderer
import com.application.zomato.newRestaurant.viewrenderers.EventItemRenderer
import com.application.zomato.newRestaurant.viewrenderers.ParagraphRenderer
import com.application.zomato.newRestaurant.viewrenderers.RestaurantPostViewRenderer
import com.library.zomato.ordering.searchv14.renderers.ResSeparatorRenderer
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ImageTextSnippetType27View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type51.ActionItemListener as ImageTextSnippetType51Interaction
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextSnippetType51Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextType27ViewRenderer
import com.zomato.zdatakit.utils.AppIntentUtils

class SeeAllHelperFragment : 
    LazyStubFragment(),
    ResEventItemVH.EventInteractionListener,
    ActionItemListener,
    ImageTextSnippetType51Interaction,
    ImageTextSnippetType27View.ImageTextSnippetType27Interaction {

    lateinit var restaurantName: ZTextView
    lateinit var restaurantAddress: ZTextView
    lateinit var restaurantItemTitle: ZTextView
    lateinit var seeAllRecyclerView: RecyclerView
    var adapter: UniversalAdapter? = null
    var listener: HelperListener? = null

    interface HelperListener {
    }

    override fun getLayoutResourceId(): Int = R.layout.see_all_fragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null unless the host context implements HelperListener.
        listener = context as? HelperListener
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        restaurantAddress = view.findViewById(R.id.restaurantAddress)
        restaurantItemTitle = view.findViewById(R.id.restaurantItemTitle)
        restaurantName = view.findViewById(R.id.restaurantName)
        seeAllRecyclerView = view.findViewById(R.id.seeAllRecyclerView)
        
        // With no arguments or no flag, the fragment runs in plain mode and hides all three header
        // views.
        val isBottomSheet = arguments?.getBoolean("IS_BOTTOM_SHEET_MODE", false) ?: false
        
        if (isBottomSheet) {
            arguments?.getString("PAGE_TYPE")
            val nameText = arguments?.getString("RESTAURANT_NAME") ?: ""
            val addressText = arguments?.getString("RESTAURANT_ADDRESS") ?: ""
            
            // Only a missing title falls back to Details; an empty title string reaches the check
            // below and hides the view.
            val titleText = arguments?.getString("PAGE_TITLE") ?: "Details"
            
            if(nameText.isNotEmpty()) restaurantName.text = nameText else restaurantName.visibility = View.GONE
            if(addressText.isNotEmpty()) restaurantAddress.text = addressText else restaurantAddress.visibility = View.GONE
            if(titleText.isNotEmpty()) restaurantItemTitle.text = titleText else restaurantItemTitle.visibility = View.GONE
            
        } else {
             restaurantName.visibility = View.GONE
             restaurantAddress.visibility = View.GONE
             restaurantItemTitle.visibility = View.GONE
        }

        val pageData = arguments?.getSerializable("ITEMS") as? List<UniversalRvData>
        // A missing or empty item list leaves nothing to show, so the fragment pops the activity
        // back stack and returns before any adapter is built.
        if (pageData.isNullOrEmpty()) {
            activity?.supportFragmentManager?.popBackStack()
            return
        }
        val layoutManager = SpanLayoutConfigGridLayoutManager(
            requireContext(),
            itemLookup = object : SpanLayoutConfigGridLayoutManager.ItemLookup {
                // The lookup reads the adapter property each time it is called, so it sees the
                // adapter assigned further down rather than the null present at this point.
                override fun getItemAtPosition(position: Int): Any? {
                     val items = adapter?.getItem(position)
                    return items
                }
            }
        ).apply {
            recycleChildrenOnDetach = true
        }
        seeAllRecyclerView.layoutManager =layoutManager

        // Renderers built with this report their clicks to the handlers below, which is why the
        // fragment implements their interaction interfaces.
        adapter = UniversalAdapter(
            listOf(
                RestaurantPostViewRenderer(),
                EventItemRenderer(this),
                DailyMenuSectionRenderer(),
                ZTextViewItemRenderer(null),
                ParagraphRenderer(this),
                ResSeparatorRenderer(),
                V2ImageTextSnippetType51Renderer(this),
                V2ImageTextType27ViewRenderer(this)
            )
        )
        
        // The provider holds this adapter, so its predicates see the items set by replaceItems
        // below.
        val spacingConfigProvider = SeeAllSpacingConfigurationProvider(
            betweenSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base),
            adapter = adapter
        )
        seeAllRecyclerView.addItemDecoration(SpacingItemDecoration(spacingConfigProvider))
        
        seeAllRecyclerView.adapter = adapter
        // Items are pushed only while the fragment is attached to an activity.
        if(activity != null && pageData != null)
            adapter?.replaceItems(pageData)
    }

    /**
     * Uses context?.let rather than requireContext, so a click that arrives after detach is
     * dropped instead of throwing.
     */
    override fun onActionItemClick(actionItemData: ActionItemData?) {
        context?.let { ctx -> actionItemData?.let { resolveActionItem(ctx, it, null) } }
    }


    override fun onActionClick(actionItemData: ActionItemData?) {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        actionItemData?.let { resolveActionItem(requireContext(), it, null) }
    }


    /**
     * Opens the event's deeplink with the attached context and does nothing once the fragment is
     * detached.
     */
    override fun onEventClicked(deeplink: String) {
        context?.let { AppIntentUtils.openDeepLink(it, deeplink, null) }
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, snippetData: ZV2ImageTextSnippetDataType27?) {
        actionItemData?.let { resolveActionItem(requireContext(), it, null) }
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(snippetData: ZV2ImageTextSnippetDataType27?) {
        // Resolves the stepper's clickAction; the increase handler below resolves the same action.
        snippetData?.stepper?.clickAction?.let { resolveActionItem(requireContext(), it, null) }
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(snippetData: ZV2ImageTextSnippetDataType27?) {
        snippetData?.stepper?.clickAction?.let { resolveActionItem(requireContext(), it, null) }

    }

    companion object {
    }
}
