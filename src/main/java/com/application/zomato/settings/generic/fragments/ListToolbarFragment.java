package com.application.zomato.settings.generic.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zomato.ui.lib.molecules.toolbar.ZToolBar;

/**
 * A settings list page with its own toolbar above the list. Subclasses style the toolbar from
 * their arguments in applyToolbarArguments, which runs once the toolbar exists.
 */
public abstract class ListToolbarFragment extends ListFragment {

    private ZToolBar toolbar;

    public ZToolBar getNewToolbarHelper() {
        return toolbar;
    }

    /** The toolbar's back icon goes back as the system back button does. */
    public void applyToolbarArguments() {
        toolbar.setOnLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = (LinearLayout) super.onCreateView(inflater, container, savedInstanceState);
        toolbar = new ZToolBar(page.getContext());
        page.addView(toolbar, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        applyToolbarArguments();
        return page;
    }
}
