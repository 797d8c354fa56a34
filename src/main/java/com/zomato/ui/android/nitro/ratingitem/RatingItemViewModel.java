/*
 * Bindable model for a rating row: title, subtitle and enabled state are set in the constructor,
 * each followed by a property-change notification, and a text watcher is built for an input field.
 * Star count, star size, text, selection, the listener and the checkbox item are public fields
 * left at their defaults here for callers to fill.
 */
package com.zomato.ui.android.nitro.ratingitem;

import android.text.Editable;
import android.text.TextWatcher;

import com.zomato.ui.android.nitro.responseitem.ResponseCheckboxItem;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

public final class RatingItemViewModel extends ViewModel {

    public TextWatcher textWatcher;
    public ZStarRatingBar.OnRatingChangeListener ratingBarListener;
    public int starCount;
    public String title;
    public String subtitle;
    public String text;
    public boolean enabled;
    public int starWidth;
    public int starHeight;
    public boolean selected;
    public ResponseCheckboxItem checkboxItem;

    public RatingItemViewModel(String title, String subtitle, boolean enabled) {
        super();
        this.title = title;
        notifyPropertyChanged(713);
        this.subtitle = subtitle;
        notifyPropertyChanged(149);
        this.enabled = enabled;
        notifyPropertyChanged(603);
        // The watcher's first two callbacks are empty; only afterTextChanged touches the text.
        this.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // the typed text is read but not stored
                editable.toString();
            }
        };

        // Notified after the watcher is assigned so a bound view picks up the new instance.
        notifyPropertyChanged(510);
    }

}
