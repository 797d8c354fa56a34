package com.zomato.restaurantkit.newRestaurant.viewmodel;

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

public final class ReviewHighlightViewModel extends ViewModel {
    
    public String text;
    
    public int color;

    /**
     * The percentage shown after the text, as "text - 85%"; 0 until the caller sets it (read from
     * the name).
     */
    public int progress;
    
    /**
     * This notifyChange runs before any caller can register a callback.
     */
    public ReviewHighlightViewModel(final String text, final int color) {
        this.text = text;
        this.color = color;
        this.notifyChange();
    }
}
