/*
 * Screen-level view model for the events list. It creates EventsViewHolderFactory with itself as
 * the listener, so every row's clicks come back here: date, event, collection and footer clicks go
 * to EventsListener, and overlay retries and location updates go to the repository. The init block
 * has the listener bind the repository with an ObserverDispatcher for this object. bind adds item
 * decorations and a scroll listener that loads more events near the end of the list.
 */
package com.application.zomato.search.events.viewModel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.brandreferral.view.ObserverDispatcher
import com.application.zomato.newRestaurant.models.DeeplinkImageSource
import com.application.zomato.newRestaurant.viewmodel.ItemSelectionViewModel
import com.application.zomato.search.SearchListener
import com.application.zomato.search.events.model.EventCtl
import com.application.zomato.search.events.model.EventData
import com.application.zomato.search.events.repository.EventsRepository
import com.application.zomato.tracking.TrackingHelper
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.dateRangePicker.models.DateRange
import com.library.zomato.ordering.location.LocationObserver
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.android.footer.viewmodel.FooterViewModel
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions
import com.zomato.ui.android.recyclerView.RecyclerItemDecoration
import com.zomato.ui.android.simpleRvActivity.RecyclerOverlayViewModel
import com.zomato.ui.android.sticky.StickyHeader
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter

class EventsViewModel(val listener: EventsListener?, val repository: EventsRepository?):
    RecyclerOverlayViewModel<EventsViewHolderFactory>(), DeprecatedInteractions, EventViewModel.EventClickListener,
    DatePickerViewModel.DateClickCallback, ItemSelectionViewModel.ItemSelectionListener, FooterViewModel.ActionListener, LocationObserver {

    /**
     * Guards bind so that decorations and the scroll listener are added only once, even when bind
     * is called again.
     */
    var decorationsAdded = false

    /**
     * The progress overlay, read as a field by the events binding: the one instance the base class
     * creates and updates in place.
     */
    @JvmField
    val overlayData: NitroOverlayData? = progressOverlay
    val datePickerViewModel:DatePickerViewModel

    init {
        val observerDispatcher = ObserverDispatcher(this, 12)

        // Created here with this object as its callback, so a tap on the date picker reaches
        // onDateClicked below.
        datePickerViewModel = DatePickerViewModel(this)

        // The repository is bound only when both the listener and the repository are non-null.
        listener?.let {
            if (repository != null) {
                it?.bindRepository(repository, observerDispatcher)
            }
        }
    }

    override fun onOverlayClick(data: NitroOverlayData?) {
        if (data == null) {
            return
        }

        // Overlay type 1 calls refresh; every other overlay type calls fetchEvents.
        if (data.overlayType == 1) {
            repository?.refresh()
        } else {
            repository?.fetchEvents()
        }
    }

    override fun onDateClicked() {
        // Nothing happens until the repository has a date selection.
        repository?.dateSelection?.let {
            listener?.onDateRangeSelected(it)
        }
    }

    override fun onFooterAction(searchQuery: String?) {
        searchQuery?.let {
            listener?.onSearchQuery(it)
        }
    }

    override fun onItemSelected(selectedItem: DeeplinkImageSource) {
        // The deeplink fires first, then tracking; if the item is not an EventCtl, tracking still
        // sends "collection_tap" with an empty ctlId and ctlName.
        selectedItem?.deeplink?.let {
            listener?.fireDeeplink(it)
        }

        val event = (selectedItem as? EventCtl)
        TrackingHelper.trackClick(event?.adsMetaDeta)

        val trackingEvent = CustomEventMetric.TrackingEvent().apply {
            action = "collection_tap"
            ctlId = event?.ctlId?.toString() ?: ""
            ctlName = event?.ctlName ?: ""
        }
        trackingEvent.track()
    }

    override fun onEventClicked(data: EventData) {
        listener?.openEvent(data)
    }

    override fun createAdapter2(): EventsViewHolderFactory {
        return EventsViewHolderFactory(this)
    }

    override fun bind(view: RecyclerView?) {
        super.bind(view)

        // If view is null, the flag stays false and a later bind tries again.
        if(!decorationsAdded) {
            view?.apply {
                val decorations = ArrayList<RecyclerView.ItemDecoration>()
                decorations.add(RecyclerItemDecoration())
                listener?.createItemDecoration()?.let {
                    decorations.add(it)
                }
                for (decoration in decorations) {
                    addItemDecoration(decoration)
                }
                decorationsAdded = true
            }

            // Loads more events when the list is scrolled close to its end
            view?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                var refreshRequested = false
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    if (recyclerView.layoutManager !is LinearLayoutManager)
                        return

                    val llm = recyclerView.layoutManager as LinearLayoutManager
                    val itemCount = llm.itemCount
                    val lastVisibleItemPosition = llm.findLastVisibleItemPosition()

                    // Loads more when the last visible position is within four of the item count:
                    // with 20 items and position 16 visible, 20 <= 20 starts a fetch.
                    // refreshRequested blocks repeat fetches until the gap grows past four, for
                    // example when new items arrive. post runs the fetch after the scroll callback
                    // returns.
                    if (!refreshRequested && (itemCount <= lastVisibleItemPosition + 4)) {
                        recyclerView?.post { repository?.fetchEvents() }
                        refreshRequested = true
                    } else if (itemCount > lastVisibleItemPosition + 4) {
                        refreshRequested = false
                    }
                }
            })
        }
    }

    /**
     * Any location update reloads the events from the start through refresh.
     */
    override fun onLocationUpdated(zomatolocation: ZomatoLocation) {
        repository?.refresh()
    }

    override fun onLocationUnavailable() {

    }

    companion object {
        const val NO_OFFSET = 0
    }

    interface EventsListener : SearchListener {
        fun bindRepository(repository: EventsRepository, observerDispatcher: ObserverDispatcher)
        fun onDateRangeSelected(dateRange: DateRange)
        fun onSearchQuery(searchQuery: String?)
        fun refreshEvents()
        fun fireDeeplink(deeplink: String)
        fun openEvent(event: EventData)
        fun createItemDecoration(): StickyHeader
    }
}
