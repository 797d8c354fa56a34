/*
 * Wraps a FrameLayout whose child with ID timeline_view is a TimelineType2VH. bind finds that
 * child and throws a NullPointerException naming the ID when it is absent; otherwise it builds the
 * binding. getRoot returns the frame.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.TimelineType2VH;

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

    @NonNull
    public static TimelineBinding bind(@NonNull View view) {
        // findViewById searches the view itself and its whole subtree, and its result is typed by
        // inference, so a view of another class under this ID throws ClassCastException on
        // assignment.
        TimelineType2VH timelineView = view.findViewById(R.id.timeline_view);
        if (timelineView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.timeline_view)));
        }
        // The cast requires the bound view to be a FrameLayout.
        return new TimelineBinding((FrameLayout) view, timelineView);
    }
}
