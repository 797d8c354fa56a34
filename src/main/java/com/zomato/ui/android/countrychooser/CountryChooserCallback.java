package com.zomato.ui.android.countrychooser;

/**
 * The screen a CountryAdapter reports to; a picked row returns its country to this screen's caller.
 */
public interface CountryChooserCallback {
}
