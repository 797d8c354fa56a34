/*
 * Binds a marker item layout. inflate creates qd_item_marker_maps with no parent, finds the marker
 * image and returns a variant-0 binding over its LinearLayout root. The generic constructor takes
 * any variant, and getRoot uses it to cast the root. Variant 1 casts to ConstraintLayout, 2
 * returns the root uncast, and 0 or any other value casts to LinearLayout.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ViewFinder;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public final class MarkerBinding implements ViewBinding {

    // Which layout this binding wraps; decides the root view's type
    public final int variant;

    @NonNull
    public final View rootView;

    @NonNull
    public final View viewThree;

    public MarkerBinding(@NonNull View view, @NonNull View view2, int variant) {
        this.variant = variant;
        this.rootView = view;
        this.viewThree = view2;
    }

    @NonNull
    public static MarkerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach set to false, the returned view has no parent, so the
        // caller must add it to a hierarchy itself; the root element's layout params are not
        // applied by this call.
        View root = inflater.inflate(R.layout.qd_item_marker_maps, null, false);
        ZRoundedImageView zRoundedImageView = (ZRoundedImageView) ViewFinder.findChildViewById(R.id.marker, root);
        if (zRoundedImageView != null) {
            // The root is cast to LinearLayout, which throws ClassCastException if the layout's
            // root element has another type.
            return new MarkerBinding((LinearLayout) root, zRoundedImageView, 0);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.marker)));
    }

    @NonNull
    public LinearLayout asLinearLayout() {
        // Both branches cast, so this throws ClassCastException on a binding built with a root
        // that is not a LinearLayout.
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        // Only variant 2 returns the root without a cast; unknown values fall back to the
        // LinearLayout cast like 0.
        switch (this.variant) {
            case 0:
                return asLinearLayout();
            case 1:
                return (ConstraintLayout) this.rootView;
            case 2:
                return this.rootView;
            default:
                return asLinearLayout();
        }
    }
}
