/*
 * View model for the place search screen. The constructor creates the list adapter and the
 * repository, with a bridge back to this model. start then reads the passed address and
 * coordinates and builds the page header, hint, text watcher, touch listener and done listener.
 * When coordinates were passed, it also shows them at once through the activity callback. Each
 * field change is followed by notifyPropertyChanged with an id so bound views re-read it.
 */
package com.application.zomato.activities.searchplace;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.activities.searchplace.recyclerview.LocationListAdapter;
import com.library.zomato.ordering.location.search.api.LocationSearchApiImpl;
import com.zomato.commons.ZLatLng;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public final class SearchPlaceViewModel extends ViewModel {
    /**
     * True once coordinates are known. While it is true, typing does not start a remote search.
     */
    public boolean locationReady;
    public PageHeaderViewModel pageHeader;
    public String hint;
    public SearchPlaceViewCallback callback;
    public TextWatcher textWatcher;
    public LocationListAdapter adapter;
    public View.OnTouchListener touchListener;
    public View.OnClickListener clickListener;
    public boolean resultsVisible;
    /**
     * Set true when a remote search starts, and cleared by the search callback on both success and
     * failure.
     */
    public boolean searching;
    public SearchPlaceRepository repository;

    public SearchPlaceViewModel(Bundle arguments, SearchPlaceActivity.SearchPlaceCallback callback) {
        this.callback = callback;
        this.adapter = new LocationListAdapter(new SearchPlaceAdapterListener(this));
        notifyPropertyChanged(520);
        // Creating the repository also registers it for device location updates.
        this.repository = new SearchPlaceRepository(arguments, new SearchPlaceRepositoryBridge(this, callback), new LocationSearchApiImpl());
    }

    @Override
    public final void start() {
        SearchPlaceRepository repository = this.repository;
        Bundle arguments = repository.arguments;

        // Without arguments the header, hint and listeners are never set.
        if (arguments != null) {
            repository.lastLocation = (ZLatLng) arguments.getParcelable("latlng");
            repository.address = repository.arguments.getString("address");

            // v is this same model, reached through the bridge that the constructor built with
            // this.
            if (repository.repositoryListener != null) {
                SearchPlaceViewModel v = ((SearchPlaceRepositoryBridge) repository.repositoryListener).viewModel;

                PageHeaderItem pageHeaderItem = new PageHeaderItem();

                pageHeaderItem.setPageTitle(ResourceHelper.getString(R.string.app_set_location));

                v.pageHeader = new PageHeaderViewModel(pageHeaderItem);
                v.notifyPropertyChanged(399);

                v.hint = ResourceHelper.getString(R.string.app_search_for_a_location);
                v.notifyPropertyChanged(525);
                v.textWatcher = new SearchTextWatcher(v);
                v.notifyPropertyChanged(529);
                v.touchListener = new SearchPlaceTouchListener(v);
                v.notifyPropertyChanged(521);
                v.clickListener = new SearchPlaceDoneClickListener(v);
                v.notifyPropertyChanged(72);

                // Passed coordinates are shown at once, with the passed address as the subtitle.
                // They also mark the location ready, so typing does not search.
                if (v.repository.lastLocation != null && v.callback != null) {
                    v.adapter.getItems().clear();
                    v.adapter.notifyDataSetChanged();
                    v.setResultsVisible(false);
                    v.locationReady = true;
                    v.notifyPropertyChanged(327);
                    ((SearchPlaceActivity.SearchPlaceCallback) v.callback).onLocationResolved(v.repository.lastLocation, v.repository.address);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {}

    /**
     * Every visibility change goes through here, so the binding is notified each time.
     */
    public void setResultsVisible(boolean resultsVisible) {
        this.resultsVisible = resultsVisible;
        notifyPropertyChanged(199);
    }

    public interface SearchPlaceViewCallback {}
}
