/*
 * Wraps a LinearLayout whose one named child is an information strip snippet; bind finds that
 * child by id and builds the binding, and two other bindings in this package hold an instance of
 * it as a nested field.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationStripSnippetType;
import com.library.zomato.ordering.utils.ViewFinder;

public final class InformationStripBinding implements ViewBinding {
    @NonNull
    public final InformationStripSnippetType informationStrip;
    @NonNull
    public final LinearLayout rootView;

    public InformationStripBinding(@NonNull LinearLayout linearLayout, @NonNull InformationStripSnippetType informationStripSnippetType) {
        this.rootView = linearLayout;
        this.informationStrip = informationStripSnippetType;
    }

    /**
     * The child is looked up through ViewFinder by R.id.information_strip; once it is found, the
     * root is cast to LinearLayout, so any other root type fails with ClassCastException.
     */
    @NonNull
    public static InformationStripBinding bind(@NonNull View view) {
        InformationStripSnippetType informationStripSnippetType = (InformationStripSnippetType) ViewFinder.findChildViewById(R.id.information_strip, view);
        if (informationStripSnippetType != null) {
            return new InformationStripBinding((LinearLayout) view, informationStripSnippetType);
        }
        // A missing child is reported as a NullPointerException naming the resource, so a layout
        // without the strip fails at bind time rather than on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.information_strip)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
