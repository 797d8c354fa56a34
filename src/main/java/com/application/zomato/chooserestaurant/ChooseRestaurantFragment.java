package com.application.zomato.chooserestaurant;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Restaurant picker hosted in a screen: its arguments carry the "target" the restaurant is chosen
 * for, and the host's callback handles the choice. Rows report taps through an
 * {@link ItemClickHandler} that points back at this fragment.
 */
public class ChooseRestaurantFragment extends Fragment {

    /** The arguments the fragment was created with; null until onCreate. */
    public Bundle extras;

    /** The host's callback; a {@link ChooseRestaurantActivity.SelectionCallback} for targets. */
    public ChooseRestaurantActivity.Callback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getArguments();
    }

    /** The adapter listener of this fragment's rows. */
    public static final class ItemClickHandler implements ChooseRestaurantAdapter.ItemClickListener {
        public final ChooseRestaurantFragment fragment;

        public ItemClickHandler(ChooseRestaurantFragment fragment) {
            this.fragment = fragment;
        }
    }
}
