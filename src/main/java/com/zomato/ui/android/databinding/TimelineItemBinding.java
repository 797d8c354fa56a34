package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitro.timeline.data.TimeLineViewModel;

/**
 * Holds the timeline row views and the bound timelineData. The 1 passed to super reserves one
 * observable registration slot.
 */
public abstract class TimelineItemBinding extends ViewDataBinding {
    public final View bottomButtonView;
    public final NitroTextView chevronText;
    public final NitroTextView descriptionText;
    public final View distanceView;
    public final ZTextButton iconText;
    public final FrameLayout inputContainer;
    public final View proceedView;
    public final NitroTextView shareTextView;
    public TimeLineViewModel timelineData;

    public static final int DEFAULT_ID = 0;

    /**
     * Implementations store the model and request a rebind.
     */
    public abstract void setTimelineData(TimeLineViewModel timeLineViewModel);

    /**
     * The views are stored as given. Each must already exist in the inflated root.
     */
    public TimelineItemBinding(Object component, View root, View bottom_button_view, View proceed_view,
            NitroTextView share_text_view, NitroTextView description_text, View distance_view,
            FrameLayout input_container, ZTextButton icon_text, NitroTextView chevron_text) {
        super(component, root, 1);
        this.bottomButtonView = bottom_button_view;
        this.proceedView = proceed_view;
        this.shareTextView = share_text_view;
        this.descriptionText = description_text;
        this.distanceView = distance_view;
        this.inputContainer = input_container;
        this.iconText = icon_text;
        this.chevronText = chevron_text;
    }
}
