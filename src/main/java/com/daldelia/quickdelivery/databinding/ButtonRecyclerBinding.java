/*
 * Holds direct references to the views of a layout with an action button, a list and a footer, so
 * callers reach them without lookups. The root LinearLayout is what getRoot hands back for
 * attaching to the screen.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.databinding.FooterLayoutBinding;
import com.zomato.ui.atomiclib.atom.ZButton;

public final class ButtonRecyclerBinding implements ViewBinding {
    @NonNull
    public final ZButton actionButton;
    @NonNull
    public final FooterLayoutBinding footer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rootView;

    /**
     * Arguments are stored as given, with no checks; the root comes first even though its field is
     * declared last.
     */
    public ButtonRecyclerBinding(@NonNull LinearLayout linearLayout, @NonNull ZButton zButton, @NonNull RecyclerView recyclerView2, @NonNull FooterLayoutBinding footerLayoutBinding) {
        this.rootView = linearLayout;
        this.actionButton = zButton;
        this.recyclerView = recyclerView2;
        this.footer = footerLayoutBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
