package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH;

/**
 * Binding for a FrameLayout root holding one TimelineType2VH, exposed as timelineView. Both views
 * are required.
 */
public final class TimelineBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TimelineType2VH timelineView;

    public TimelineBinding(@NonNull FrameLayout frameLayout, @NonNull TimelineType2VH timelineType2VH) {
        this.rootView = frameLayout;
        this.timelineView = timelineType2VH;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
