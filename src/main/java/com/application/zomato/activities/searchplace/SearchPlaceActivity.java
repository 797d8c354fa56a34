package com.application.zomato.activities.searchplace;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.databinding.PinMapBinding;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.zomato.commons.ZLatLng;
import com.zomato.ui.android.baseClasses.BaseActivity;

/**
 * Place search with a map: the user types a place or drags the map under the pin, and the done
 * button returns "address" and "latlng" to the caller (AddPlaceActivity, request code 1). The
 * starting address and coordinates come from the intent extras of the same names.
 */
public class SearchPlaceActivity extends BaseActivity {
    public PinMapBinding searchBinding;
    public SearchPlaceViewModel viewModel;
    public GoogleMap map;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchBinding = DataBindingUtil.setContentView(this, R.layout.search_page_layout);
        viewModel = new SearchPlaceViewModel(getIntent().getExtras(), new SearchPlaceCallback(this));
        searchBinding.setViewModel(viewModel);

        // The map lives in the content frame, which the binding shows once a location is ready.
        searchBinding.frameLayout.setId(View.generateViewId());
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(searchBinding.frameLayout.getId(), mapFragment).commit();
        mapFragment.getMapAsync(googleMap -> {
            map = googleMap;
            ZLatLng lastLocation = viewModel.repository.lastLocation;
            if (lastLocation != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLocation.toLatLng(), 16f));
            }
            map.setOnCameraIdleListener(new SearchPlaceCameraIdleListener(this));
        });

        viewModel.start();
    }

    @Override
    public void onDestroy() {
        // The repository registered itself with the app-wide location listener when it was made.
        ZomatoApp.getInstance().getLocationListener().listeners.remove(viewModel.repository);
        viewModel.onDestroy();
        super.onDestroy();
    }

    /**
     * The map was moved under the pin: the picked point is now the map centre, so the location
     * counts as ready and the done button shows.
     */
    public static void onCameraLocationChanged(SearchPlaceActivity activity, ZLatLng latLng) {
        activity.viewModel.repository.lastLocation = latLng;
        activity.viewModel.locationReady = true;
        activity.viewModel.notifyPropertyChanged(327);
    }

    /**
     * Receives resolved places (a typed suggestion, the device location or the passed-in one):
     * the point becomes the picked location, the map moves there and a non-empty address fills the
     * search field.
     */
    public static final class SearchPlaceCallback implements SearchPlaceViewModel.SearchPlaceViewCallback {
        public final SearchPlaceActivity activity;

        public SearchPlaceCallback(SearchPlaceActivity activity) {
            this.activity = activity;
        }

        public void onLocationResolved(ZLatLng latLng, String address) {
            activity.viewModel.repository.lastLocation = latLng;
            if (!TextUtils.isEmpty(address)) {
                activity.viewModel.repository.address = address;
                activity.searchBinding.searchEditText.setText(address);
            }
            if (activity.map != null && latLng != null) {
                activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng.toLatLng(), 16f));
            }
        }
    }
}
