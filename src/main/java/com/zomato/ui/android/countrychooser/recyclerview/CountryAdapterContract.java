package com.zomato.ui.android.countrychooser.recyclerview;

/**
 * Use this contract to pass interfaces and callbacks from the adapter to the viewholder.
 */

public interface CountryAdapterContract {

}
