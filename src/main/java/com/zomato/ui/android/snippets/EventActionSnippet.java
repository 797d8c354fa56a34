/*
 * Linear layout that inflates the events action layout into itself from every constructor and
 * keeps its share container so callers can attach a click listener to it.
 */
package com.zomato.ui.android.snippets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;

public class EventActionSnippet extends LinearLayout{

    public View shareActionContainer;

    public EventActionSnippet(Context context) {
        super(context);
        initViews();
    }

    public EventActionSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public EventActionSnippet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public EventActionSnippet(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    public final void initViews() {
        // Inflating with this as root makes the layout's views children of this snippet.
        LayoutInflater.from(getContext()).inflate(R.layout.events_action_snippet, this);

        shareActionContainer = findViewById(R.id.share_action_container);
    }

    public void setShareClickListener(View.OnClickListener listener) {
        // Does nothing if the inflated layout has no view with the share container id.
        if (shareActionContainer == null) {
            return;
        }
        this.shareActionContainer.setOnClickListener(listener);
    }
}
