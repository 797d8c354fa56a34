/*
 * Holds the ETA text and icon of a small layout and returns its root cast by variant. bind finds
 * the eta text and image_eta icon under the given view and builds a variant-1 binding over a
 * LinearLayout root. The constructor accepts any ViewGroup and variant. For that constructor, 0
 * means a ConstraintLayout root and any other value a LinearLayout root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ViewFinder;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class EtaBinding implements ViewBinding {

    // Which layout this binding wraps; decides the root view's type
    public final int variant;

    /**
     * etaText and etaIcon are typed Object. bind stores a ZTextView and an ImageView in them.
     */
    @NonNull
    public final Object etaText;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final Object etaIcon;

    /**
     * Argument order is root, text, icon, variant; the variant is stored as given and getRoot
     * relies on it matching the root's class.
     */
    public EtaBinding(@NonNull ViewGroup viewGroup, @NonNull Object etaText, @NonNull Object etaIcon, int variant) {
        this.variant = variant;
        this.rootView = viewGroup;
        this.etaText = etaText;
        this.etaIcon = etaIcon;
    }

    @NonNull
    public static EtaBinding bind(@NonNull View view) {
        // id follows the lookup in progress, so the exception names eta when the text is missing
        // and image_eta when only the icon is missing.
        int id = R.id.eta;
        ZTextView zTextView = (ZTextView) ViewFinder.findChildViewById(R.id.eta, view);
        if (zTextView != null) {
            id = R.id.image_eta;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.image_eta, view);
            if (imageView != null) {
                // Variant 1 matches the LinearLayout cast applied to the root on this line.
                return new EtaBinding((LinearLayout) view, zTextView, imageView, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Case 1 and the default give the same LinearLayout cast; only 0 expects a
        // ConstraintLayout.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (LinearLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }
}
