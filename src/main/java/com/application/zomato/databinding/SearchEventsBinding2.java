/*
 * Abstract binding for an event search result with an icon, a title, a subtitle and a flexbox of
 * tags. It also offers a static inflate helper. A concrete subclass supplies setViewModel for the
 * EventViewModel.
 */
package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.application.zomato.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.search.events.viewModel.EventViewModel;
import com.google.android.flexbox.FlexboxLayout;
import com.zomato.ui.atomiclib.atom.ZIconSupportTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class SearchEventsBinding2 extends ViewDataBinding {

    public static final int NO_ID = 0;

    public EventViewModel viewModel;

    public final ZIconSupportTextView icon;

    public final ZTextView titleText;

    public final FlexboxLayout tagsLayout;

    public final ZTextView subtitleText;

    public SearchEventsBinding2(Object _bindingComponent, View _root,
                                ZIconSupportTextView icon, ZTextView titleText,
                                FlexboxLayout tagsLayout, ZTextView subtitleText) {
        // One observable slot is reserved, which is enough to observe a single object.
        super(_bindingComponent, _root, 1);
        this.icon = icon;
        this.titleText = titleText;
        this.tagsLayout = tagsLayout;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(EventViewModel viewModel);

    /**
     * Inflates layout_event_snippet and returns its binding, as the generated inflate of a layout binding does.
     */
    public static SearchEventsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to SearchEventsBinding2 at this return, so a layout whose
        // generated binding is another class would throw ClassCastException. When attachToRoot is
        // true, the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.layout_event_snippet, root, attachToRoot);
    }
}
