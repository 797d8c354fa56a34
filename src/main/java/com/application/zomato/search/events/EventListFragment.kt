/*
 * Shows a list of events below a location snippet, with a sticky header and spacing between rows.
 * onCreate builds an EventsRepository from the fragment arguments and an EventsViewModel over it.
 * onViewInflated binds that view model, registers it as a location observer and triggers the first
 * load, and onDestroy unregisters and releases it. The view model calls back through
 * EventsListener to open events, deeplinks and web pages. A date range picker dialog feeds the
 * chosen dates back into the repository and the date header.
 */
package com.application.zomato.search.events

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.brandreferral.view.ObserverDispatcher
import com.application.zomato.databinding.StickySearchResultsBinding
import com.application.zomato.newRestaurant.view.SinglePostPage
import com.application.zomato.search.events.model.EventArgs
import com.application.zomato.search.events.model.EventData
import com.application.zomato.search.events.model.EventDateItem
import com.application.zomato.search.events.repository.EventsRepository
import com.application.zomato.search.events.viewModel.EventsViewModel
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.clevertap.android.sdk.CleverTapAPI
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.library.zomato.ordering.dateRangePicker.DateRangePickerFragment
import com.library.zomato.ordering.dateRangePicker.interfaces.DateRangeCallback
import com.library.zomato.ordering.dateRangePicker.models.DateRange
import com.library.zomato.ordering.location.ObserverRegistry
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.snippets.LocationSnippet
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeader
import com.zomato.ui.atomiclib.utils.finishActivitySafely
import com.zomato.ui.atomiclib.utils.getWindowBackgroundColor
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.zdatakit.utils.AppIntentUtils
import java.lang.ref.WeakReference
import java.util.Date

class EventListFragment : ConsumerLocationFragment(), EventsViewModel.EventsListener, DateRangeCallback {
    companion object {
        /**
         * Arguments are stored as given, even when null, and onCreate reads them to build the
         * repository's EventArgs.
         */
        fun newInstance(arguments: Bundle?): EventListFragment =
            EventListFragment().apply {
            this.arguments = arguments
        }
    }
    private var locationContainer: FrameLayout? = null
    private var stickyContainer: StickyHeadContainer? = null
    /**
     * Holds the picker dialog weakly so the fragment does not keep a dismissed dialog alive; it is
     * reset to an empty reference once dates are chosen.
     */
    private var weakDateRangePicker: WeakReference<DialogFragment?> = WeakReference(null)

    private var repository: EventsRepository? = null
    private var viewModel: EventsViewModel? = null

    override fun getSearchSource() = LocationSearchSource.EVENTS

    override fun getLayoutResourceId(): Int = R.layout.fragment_event_list
    override fun createItemDecoration(): StickyHeader {
        // The sticky header draws into the container found in findViews, which is null until
        // findViews has run.
        return StickyHeader(stickyContainer, 1025, false)
    }

    override fun getSnippetContainer(): FrameLayout? = locationContainer

    override fun bindRepository(repository: EventsRepository, observer: ObserverDispatcher) {
        // Observing with the fragment as lifecycle owner stops delivery once the fragment is
        // destroyed.
        repository.resultLiveData.observe(this, observer)
    }

    override fun findViews() {
        // Both lookups yield null while the view has not been created yet.
        locationContainer = view?.findViewById(R.id.location_container)
        stickyContainer = view?.findViewById(R.id.sticky_container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The repository and view model are created once per fragment instance, before any view
        // exists, so onViewInflated can bind them.
        repository = EventsRepository().apply {
            ctlArgs = EventArgs(arguments)
        }
        viewModel = EventsViewModel(this, repository)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.let {
            // Removal must happen before viewModel is set to null below. In the other order the
            // let would be skipped and the registry would keep the destroyed view model.
            getFromParent(ObserverRegistry::class.java)?.removeObserver(it)
        }
        viewModel?.onDestroy()
        viewModel = null
    }

    override fun getLeftActionText(): String? {
        return ResourceHelper.getString(R.string.icon_font_back)
    }

    override fun getLeftActionColor(): Int? {
        return ResourceHelper.getColor(R.color.sushi_red_500)
    }

    override fun getFirstActionText(): String? {
        return ""
    }

    override fun getSecondActionText(): String {
        return ""
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)

        val locationSnippet: LocationSnippet? = snippet
        // The snippet background is matched to the window background, but only when the snippet
        // exists and has a context.
        locationSnippet?.context?.let {
            locationSnippet.setBackGroundColor(getWindowBackgroundColor(it))
        }
        (viewBinding as StickySearchResultsBinding?)?.setViewModel(viewModel)
        // The view model is registered for location updates here, and onDestroy removes this same
        // instance.
        viewModel?.let {
            getFromParent(ObserverRegistry::class.java)?.addObserver(it)
        }
        viewModel?.repository?.refresh()
        (viewBinding as StickySearchResultsBinding?)?.recyclerView?.let {
            it.addItemDecoration(
                SpacingItemDecoration(
                    object : SpacingItemDecoration.SpacingProvider {
                        override fun getSpacingConfiguration(
                            position: Int,
                            view: View,
                            parent: RecyclerView
                        ): SpacingConfiguration {
                            // Every item except the first gets page-side spacing below it
                            if (position == 0) {
                                // Position 0 returns Int.MIN_VALUE for every side, so it differs
                                // from later rows only in bottomSpacing.
                                return object : SpacingConfiguration {
                                    override val topSpacing: Int get() {
                                        return Int.MIN_VALUE
                                    }

                                    override val bottomSpacing: Int get() {
                                        return Int.MIN_VALUE
                                    }

                                    override val leftSpacing: Int get() {
                                        return Int.MIN_VALUE
                                    }

                                    override val rightSpacing: Int get() {
                                        return Int.MIN_VALUE
                                    }
                                }
                            } else {
                                return object : SpacingConfiguration {
                                    override val topSpacing: Int get() {
                                        return Int.MIN_VALUE
                                    }

                                    override val bottomSpacing: Int get() {
                                        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                                    }

                                    override val leftSpacing: Int get() {
                                        return Int.MIN_VALUE
                                    }

                                    override val rightSpacing: Int get() {
                                        return Int.MIN_VALUE
                                    }
                                }
                            }
                        }
                    }
             ))
        }
    }


    /**
     * Cancelling leaves the current date selection and the picker reference unchanged.
     */
    override fun onCancelled() {}

    override fun fireDeeplink(deeplink: String) {
        context?.let {
            // Does nothing when the fragment has no context.
            AppIntentUtils.openDeepLink(it, deeplink, null)
        }
    }

    override fun onDateRangeSelected(dateRange: DateRange) {
        // For example, a range with only a start date gives a one-element list, and a range with
        // an end date gives two elements, which are handed to the picker.
        val dates = mutableListOf(dateRange.startDate)
        dateRange.endDate?.let { dates.add(it) }
        weakDateRangePicker =
            WeakReference(DateRangePickerFragment.newInstance(ArrayList(dates)).apply {
                // The dialog is shown through childFragmentManager, so it is managed together with
                // this fragment.
                show(this@EventListFragment.childFragmentManager, "EventListFragment")
            })
    }

    override fun onDatesChosen(startDate: Date?, endDate: Date?) {
        viewModel?.let { vm ->
            val range = startDate?.let { DateRange(startDate, endDate) } ?: DateRange(Date())
            // The new range is stored before refresh so that the reload uses it.
            vm.repository?.let { it.dateSelection = range; it.refresh()}
            vm.datePickerViewModel.apply {
                item = EventDateItem(range)
                // notifyChange makes the bound date header redraw with the new item.
                notifyChange()
            }
        }
        weakDateRangePicker = WeakReference(null)
    }

    /**
     * Tapping an event that has no restaurant does nothing at all: no analytics are sent and no
     * page opens.
     */
    override fun openEvent(data: EventData) {
        val id = data.id
        val title = data.title
        // Only while the fragment is attached to a context
        data.restaurant?.takeIf { isAdded && context != null }?.let { resData ->
            val builder = AnalyticsEvent2.Builder()
            // The analytics event is sent first, then the CleverTap event, and only then does the
            // post page open.
            builder.eventName = "event_tapped"
            builder.page = "events_page"
            builder.tab = "go_out_tab"
            builder.send()

            val cleverTapAPI: CleverTapAPI? = CleverTapUtils.cleverTapAPI
            val event = CleverTapTracker.createEvent("Events_Tile_Tapped").apply {
                addProperty(
                    "Events_Tapped",
                    "Button_Clicked")
                addProperty(
                    "0",
                    "Button_Rank")
                addProperty(
                    title,
                    "EventName"
                )
                addProperty(
                    id,
                    "EventId"
                )
            }
            CleverTapUtils.sendEvent(event)

            // Copying to a local keeps the null-checked value stable for the createIntent call.
            val context = context
            // The post page receives the restaurant's id, the event id as text and the type
            // "event".
            context?.startActivity(SinglePostPage.createIntent(context,
                resData.id,
                data.id.toString(),
                "event")
            )
        }
    }

    /**
     * Forces the decorations to recompute, so the spacing and sticky header follow the changed
     * list.
     */
    override fun refreshEvents() {
        (viewBinding as StickySearchResultsBinding?)?.recyclerView?.invalidateItemDecorations()
    }

    /**
     * A null url becomes an empty string, and the web page is titled with the advertising policy
     * string.
     */
    override fun onSearchQuery(url: String?) {
        context?.let {
            startActivity(
                WebViewActivity.buildIntent(it, url.orEmpty(), ResourceHelper.getString(R.string.app_advertising_policy)))
        }
    }

    override fun onQueryChanged(query: String) {}

    /**
     * The back action finishes the host activity and returns true to mark the click as handled.
     */
    override fun getLeftActionClickListener(): (() -> Boolean)? {
        return {
            activity?.finishActivitySafely()
            true
        }
    }
}
