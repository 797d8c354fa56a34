/*
 * Hosts a CustomMapView and forwards fragment lifecycle calls to it, as MapView requires. The
 * state bundle saved in onCreate is handed to the map view when the layout is inflated, and the
 * view is resumed at once. onResume and onPause use mapView without a null check, so they rely on
 * onCreateView having run.
 */
package com.zomato.android.locationkit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.application.zomato.R;

public class CustomMapFragment extends Fragment {
    public CustomMapView mapView;
    public Bundle savedState;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Kept because the map view is created later, in onCreateView.
        this.savedState = bundle;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.order_fragment_map, viewGroup, false);
        this.mapView = (CustomMapView) inflate.findViewById(R.id.mapview);
        this.mapView.onCreate(this.savedState);
        this.mapView.onResume();
        return inflate;
    }

    @Override
    public final void onDestroy() {
        // When onDestroyView has already run, mapView is null and this step is skipped.
        if (this.mapView != null) {
            this.mapView.onDestroy();
        }
        super.onDestroy();
        this.mapView = null;
    }

    @Override
    public final void onDestroyView() {
        // The map view is destroyed with the fragment's view; onCreateView creates a new one.
        if (this.mapView != null) {
            this.mapView.onDestroy();
        }
        // Runs after onDestroy and drops any children left in the view before the reference is
        // released.
        if (this.mapView != null && this.mapView.getChildCount() > 0) {
            this.mapView.removeAllViews();
        }
        this.mapView = null;
        super.onDestroyView();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        if (this.mapView != null) {
            this.mapView.onLowMemory();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.mapView.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.mapView.onPause();
    }
}
