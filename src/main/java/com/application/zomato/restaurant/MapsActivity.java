package com.application.zomato.restaurant;

import android.os.Bundle;

import com.application.zomato.R;
import com.application.zomato.restaurant.map.MapFragment;
import com.zomato.ui.android.baseClasses.ToolbarActivity;

/**
 * Shows one restaurant on a map. The intent extras ("restaurant", a RestaurantCompact) become the
 * arguments of the MapFragment it holds.
 */
public class MapsActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_holder);
        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            MapFragment fragment = new MapFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_holder_container, fragment, "MapFragment")
                    .commit();
        }
    }
}
