/*
 * Binds a SearchPlanViewModel to a section comparing two plans, showing for each a heading, a
 * subheading, an image and a call-to-action button, and hiding the second plan's container when
 * that plan is missing. The model arrives through setVariable, which registers it as observable
 * slot 0, sets bit 0x1 and schedules a rebind; afterwards only a whole-object change notification
 * sets that bit again. executeBindings reads every value from viewModel.getData() in one pass,
 * replacing null text with an empty string and hiding buttons whose CTA text is null or empty,
 * then writes all views together.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.R;
import com.application.zomato.red.data.SearchPlanSectionItem;
import com.application.zomato.red.screens.search.recyclerview.PlanComparisonRVData;
import com.application.zomato.red.screens.search.recyclerview.viewmodel.SearchPlanClickHandler;
import com.application.zomato.red.screens.search.recyclerview.viewmodel.SearchPlanSecondaryClickHandler;
import com.application.zomato.red.screens.search.recyclerview.viewmodel.SearchPlanViewModel;
import com.zomato.ui.android.internal.listeners.DelayedClickListener;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class SearchPlanSectionBindingImpl extends SearchPlanSectionBinding  {

    /**
     * Maps the first_search_container id to slot 10 of the eleven-slot array, so mapBindings finds
     * that view by id rather than by a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_search_container, 10);
    }
    @NonNull
    public final ZButton mboundView2;
    @NonNull
    public final ZButton mboundView3;

    public SearchPlanSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-entry array, slots 0 to 10, indexed by the numbers in the view
        // tags and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private SearchPlanSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view is handed to the superclass by slot number; the setTag(null) calls below clear
        // the tags that located them.
        super(bindingComponent, root
            , (ZTextView) bindings[2]
            , (ImageView) bindings[1]
            , (ZTextView) bindings[7]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (ZTextView) bindings[8]
            , (ZTextView) bindings[3]
            );
        this.iconTextView.setTag(null);
        this.bottomSeparator.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // The two call-to-action buttons sit in slots 4 and 9 and are kept in this class, not in
        // the superclass.
        this.mboundView2 = (ZButton) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ZButton) bindings[9];
        this.mboundView3.setTag(null);
        this.actionButton.setTag(null);
        this.topSeparator.setTag(null);
        this.headerContainer.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 through invalidateAll so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2; the single mask 0x3 in executeBindings includes it,
                // so everything is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts false, so any id other than 759 is reported as not handled.
        boolean variableSet = false;
        if (759 == variableId) {
            SearchPlanViewModel ViewModel = (SearchPlanViewModel) variable;
            // Registering under slot 0 routes the model's notifications to onFieldChange and drops
            // the previous model's registration.
            updateRegistration(0, ViewModel);
            this.viewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(759);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchPlanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SearchPlanViewModel ViewModel, int fieldId) {
        // Only a whole-object notification is honoured; a change to a single property returns
        // false and schedules no rebind, so the model must signal _all for the section to update.
        if (fieldId == com.application.zomato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock so a change during this pass sets them afresh and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these keep their defaults: null text, null listeners and 0, which is
        // View.VISIBLE, for each visibility.
        java.lang.String viewModelImage = null;
        int viewModelSecondPlanVISIBLEGONE = 0;
        java.lang.String viewModelFirstPlanCtaText = null;
        java.lang.String viewModelSecondPlanHeading = null;
        DelayedClickListener viewModelHandleClickAndroidViewViewDelayedClickListener = null;
        int viewModelSecondPlanCtaTextEMPTYIsEmptyGONEVISIBLE = 0;
        java.lang.String viewModelFirstPlanHeading = null;
        java.lang.String viewModelFirstPlanImage = null;
        java.lang.String viewModelFirstPlanSubheading = null;
        java.lang.String viewModelSecondPlanSubheading = null;
        java.lang.String viewModelSecondPlanCtaText = null;
        int viewModelFirstPlanCtaTextEMPTYIsEmptyGONEVISIBLE = 0;
        SearchPlanViewModel viewModel = this.viewModel;
        DelayedClickListener viewModelHandleSecondPlanClickAndroidViewViewDelayedClickListener = null;

        // getData() is dereferenced without a check, so a set model must return non-null data;
        // either plan may still be null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // read viewModel.data.secondPlan.image ?: ""
            SearchPlanSectionItem viewModelDataSecondPlan = viewModel.getData().getSecondPlan();
            if (viewModelDataSecondPlan != null) {
                viewModelImage = viewModelDataSecondPlan.getImage();
            }
            if (viewModelImage == null) {
                viewModelImage = "";
            }
            // read viewModel.data.secondPlan == null ? View.GONE : View.VISIBLE
            PlanComparisonRVData viewModelData = viewModel.getData();
            // Example: a null second plan makes headerContainer GONE, makes its heading,
            // subheading, image and CTA text empty, and makes its button GONE.
            viewModelSecondPlanVISIBLEGONE = viewModelData.getSecondPlan() == null ? View.GONE : View.VISIBLE;
            // read viewModel.data.firstPlan.ctaText ?: ""
            SearchPlanSectionItem viewModelDataFirstPlan = viewModelData.getFirstPlan();
            if (viewModelDataFirstPlan != null) {
                viewModelFirstPlanCtaText = viewModelDataFirstPlan.getCtaText();
            }
            if (viewModelFirstPlanCtaText == null) {
                viewModelFirstPlanCtaText = "";
            }
            // read viewModel.data.secondPlan.heading ?: ""
            viewModelDataSecondPlan = viewModel.getData().getSecondPlan();
            if (viewModelDataSecondPlan != null) {
                viewModelSecondPlanHeading = viewModelDataSecondPlan.getHeading();
            }
            if (viewModelSecondPlanHeading == null) {
                viewModelSecondPlanHeading = "";
            }
            // A new click listener wrapping the current model is built on each pass, so the
            // buttons do not keep a handler for a replaced model.
            viewModelHandleClickAndroidViewViewDelayedClickListener = new DelayedClickListener(new SearchPlanClickHandler(viewModel));
            // read viewModel.data.secondPlan.ctaText.isEmpty() ? View.GONE : View.VISIBLE
            viewModelDataSecondPlan = viewModel.getData().getSecondPlan();
            java.lang.String viewModelDataSecondPlanCtaText = null;
            if (viewModelDataSecondPlan != null) {
                viewModelDataSecondPlanCtaText = viewModelDataSecondPlan.getCtaText();
            }
            // Visibility tests the raw CTA text before any empty-string default: null or length 0
            // gives GONE, anything else VISIBLE.
            viewModelSecondPlanCtaTextEMPTYIsEmptyGONEVISIBLE = (viewModelDataSecondPlanCtaText == null || viewModelDataSecondPlanCtaText.length() == 0) ? View.GONE : View.VISIBLE;
            // read viewModel.data.firstPlan.heading ?: ""
            viewModelDataFirstPlan = viewModel.getData().getFirstPlan();
            if (viewModelDataFirstPlan != null) {
                viewModelFirstPlanHeading = viewModelDataFirstPlan.getHeading();
            }
            if (viewModelFirstPlanHeading == null) {
                viewModelFirstPlanHeading = "";
            }
            // read viewModel.data.firstPlan.image ?: ""
            viewModelDataFirstPlan = viewModel.getData().getFirstPlan();
            if (viewModelDataFirstPlan != null) {
                viewModelFirstPlanImage = viewModelDataFirstPlan.getImage();
            }
            if (viewModelFirstPlanImage == null) {
                viewModelFirstPlanImage = "";
            }
            // read viewModel.data.firstPlan.subheading ?: ""
            viewModelDataFirstPlan = viewModel.getData().getFirstPlan();
            if (viewModelDataFirstPlan != null) {
                viewModelFirstPlanSubheading = viewModelDataFirstPlan.getSubheading();
            }
            if (viewModelFirstPlanSubheading == null) {
                viewModelFirstPlanSubheading = "";
            }
            // read viewModel.data.secondPlan.subheading ?: ""
            viewModelDataSecondPlan = viewModel.getData().getSecondPlan();
            if (viewModelDataSecondPlan != null) {
                viewModelSecondPlanSubheading = viewModelDataSecondPlan.getSubheading();
            }
            if (viewModelSecondPlanSubheading == null) {
                viewModelSecondPlanSubheading = "";
            }
            // read viewModel.data.secondPlan.ctaText ?: ""
            viewModelDataSecondPlan = viewModel.getData().getSecondPlan();
            if (viewModelDataSecondPlan != null) {
                viewModelSecondPlanCtaText = viewModelDataSecondPlan.getCtaText();
            }
            if (viewModelSecondPlanCtaText == null) {
                viewModelSecondPlanCtaText = "";
            }
            // read viewModel.data.firstPlan.ctaText.isEmpty() ? View.GONE : View.VISIBLE
            viewModelDataFirstPlan = viewModel.getData().getFirstPlan();
            java.lang.String viewModelDataFirstPlanCtaText = null;
            if (viewModelDataFirstPlan != null) {
                viewModelDataFirstPlanCtaText = viewModelDataFirstPlan.getCtaText();
            }
            // Example: a first-plan ctaText of "" hides the first button, while its text is still
            // set to "".
            viewModelFirstPlanCtaTextEMPTYIsEmptyGONEVISIBLE = (viewModelDataFirstPlanCtaText == null || viewModelDataFirstPlanCtaText.length() == 0) ? View.GONE : View.VISIBLE;
            viewModelHandleSecondPlanClickAndroidViewViewDelayedClickListener = new DelayedClickListener(new SearchPlanSecondaryClickHandler(viewModel));
        }
        // Every view is written together because there is only one mask, so any change rebinds the
        // whole section.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconTextView, viewModelFirstPlanHeading);
            // The first plan's image loads into bottomSeparator, and the second plan's image goes
            // into topSeparator below.
            ViewUtils2.loadImage(viewModelFirstPlanImage, this.bottomSeparator);
            // The first plan's button gets the primary handler and the second plan's button gets
            // the secondary one.
            this.mboundView2.setOnClickListener(viewModelHandleClickAndroidViewViewDelayedClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFirstPlanCtaText);
            this.mboundView2.setVisibility(viewModelFirstPlanCtaTextEMPTYIsEmptyGONEVISIBLE);
            this.mboundView3.setOnClickListener(viewModelHandleSecondPlanClickAndroidViewViewDelayedClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSecondPlanCtaText);
            this.mboundView3.setVisibility(viewModelSecondPlanCtaTextEMPTYIsEmptyGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelSecondPlanHeading);
            ViewUtils2.loadImage(viewModelImage, this.topSeparator);
            // No container is hidden for a missing first plan; its text simply becomes empty and
            // its button GONE.
            this.headerContainer.setVisibility(viewModelSecondPlanVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSecondPlanSubheading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelFirstPlanSubheading);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
