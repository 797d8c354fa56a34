/*
 * Holds typed references to the table-booking screen's views, filled once by a generated subclass
 * through the protected constructor. Header views (Toolbar, back icon, title, subtitle) sit apart
 * from the content views (list, shimmer, overlay) and the bottom action area. The binding tracks
 * no observable variables, so state changes must be pushed to these views by the caller.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZMultiLineButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

/**
 * Base binding of fragment_tr_booking (table booking): toolbar with back arrow, title and
 * subtitle, the list, shimmer, overlay and the bottom button in its container.
 */
public abstract class ToolbarBookingBaseBinding extends ViewDataBinding {

    /**
     * A multi-line button, so the bottom action can show more than one line of text; it sits
     * inside bottomContainer, so hiding the container hides it too.
     */
    @NonNull
    public final ZMultiLineButton bottomButton;

    @NonNull
    public final FrameLayout bottomContainer;

    /**
     * Covers the content, for example during loading or on error, independently of shimmerView.
     */
    @NonNull
    public final NitroOverlay overlay;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerView shimmerView;

    /**
     * The toolbar itself acts as the header container that holds headerButton, title and subtitle.
     */
    @NonNull
    public final Toolbar headerContainer;

    @NonNull
    public final ZIconFontTextView headerButton;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZTextView title;

    /**
     * Protected, so only a subclass can build the binding. subtitle and title are both ZTextView
     * and adjacent, so swapping them at the call site still compiles; the argument order must
     * match this signature.
     */
    protected ToolbarBookingBaseBinding(Object bindingComponent, View root, ZMultiLineButton bottomButton,
            FrameLayout bottomContainer, NitroOverlay overlay, ConstraintLayout rootContainer,
            RecyclerView recyclerView, ShimmerView shimmerView, Toolbar headerContainer,
            ZIconFontTextView headerButton, ZTextView subtitle, ZTextView title) {
        // Zero observable slots: no variable of this binding is watched for changes.
        super(bindingComponent, root, 0);
        this.bottomButton = bottomButton;
        this.bottomContainer = bottomContainer;
        this.overlay = overlay;
        this.rootContainer = rootContainer;
        this.recyclerView = recyclerView;
        this.shimmerView = shimmerView;
        this.headerContainer = headerContainer;
        this.headerButton = headerButton;
        this.subtitle = subtitle;
        this.title = title;
    }
}
