/*
 * Declares the view fields and the timeline-data variable for a timeline row layout. The generated
 * subclass fills these in and implements setTimelineData to bind a TimeLineViewModel.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitro.timeline.data.TimeLineViewModel;

public abstract class TimelineItemBinding extends ViewDataBinding {
    public final View topLine;
    public final NitroTextView titleText;
    public final NitroTextView descriptionText;
    public final View topDivider;
    public final ZTextButton actionButton;
    public final FrameLayout rootLayout;
    public final View bottomLine;
    public final NitroTextView subtitleText;
    /**
     * This is the data the subclass binds. It is set through setTimelineData.
     */
    public TimeLineViewModel timelineData;

    public static final int DEFAULT_ID = 0;

    public abstract void setTimelineData(TimeLineViewModel timeLineViewModel);

    public TimelineItemBinding(Object component, View root, View bottom_button_view, View proceed_view,
            NitroTextView share_text_view, NitroTextView description_text, View distance_view,
            FrameLayout input_container, ZTextButton icon_text, NitroTextView chevron_text) {
        // The count of 1 reserves one local observable slot, which the subclass can use to watch
        // the view model.
        super(component, root, 1);
        // Each view argument is stored by position. The parameter names differ from the fields
        // they fill: bottom_button_view becomes topLine and proceed_view becomes bottomLine.
        this.topLine = bottom_button_view;
        this.bottomLine = proceed_view;
        this.subtitleText = share_text_view;
        this.descriptionText = description_text;
        this.topDivider = distance_view;
        this.rootLayout = input_container;
        this.actionButton = icon_text;
        this.titleText = chevron_text;
    }
}
