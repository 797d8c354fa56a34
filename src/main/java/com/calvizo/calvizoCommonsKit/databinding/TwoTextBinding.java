/*
 * Gathers the title and subtitle text views of a layout into one object. bind looks both up under
 * the given view and throws a NullPointerException naming the first one that is missing. getRoot
 * returns the stored root unchanged.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ViewFinder;

import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TwoTextBinding implements ViewBinding {

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZTextView title;

    /**
     * Title comes before subtitle in the arguments; both share a type, so a swap at a call site
     * still compiles.
     */
    public TwoTextBinding(@NonNull ViewGroup constraintLayout, @NonNull ZTextView zTextView, @NonNull ZTextView zTextView2) {
        this.rootView = constraintLayout;
        this.title = zTextView;
        this.subtitle = zTextView2;
    }

    /**
     * Binds a layout whose root holds the title and subtitle; the root may be any ViewGroup
     * (the generic bottom sheet's buttons are LinearLayouts).
     */
    @NonNull
    public static TwoTextBinding bind(@NonNull View view) {
        // id moves to subtitle only after title is found, so the message names title whenever
        // title is missing, even if subtitle is missing too.
        int id = R.id.title;
        ZTextView title = (ZTextView) ViewFinder.findChildViewById(R.id.title, view);
        if (title != null) {
            id = R.id.subtitle;
            ZTextView subtitle = (ZTextView) ViewFinder.findChildViewById(R.id.subtitle, view);
            if (subtitle != null) {
                // Casting the bound view to ViewGroup throws ClassCastException if it is a plain
                // view.
                return new TwoTextBinding((ViewGroup) view, title, subtitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
