/*
 * Pairs a LinearLayout root with a ZCheckableStripRadioGroup child, so callers reach the group by
 * field; getRoot returns the root unchanged.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.molecules.ZCheckableStripRadioGroup;

public final class StripRadioBinding implements ViewBinding {

    @NonNull
    public final ZCheckableStripRadioGroup radioGroup;

    @NonNull
    public final LinearLayout rootView;

    /**
     * Root first, then the radio group.
     */
    public StripRadioBinding(@NonNull LinearLayout linearLayout, @NonNull ZCheckableStripRadioGroup zCheckableStripRadioGroup) {
        this.rootView = linearLayout;
        this.radioGroup = zCheckableStripRadioGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
