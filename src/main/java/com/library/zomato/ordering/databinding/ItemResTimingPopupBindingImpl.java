/*
 * Renders a PopupViewModel into the timing popup. Opening hours come from primaryItems, happy
 * hours from secondaryItems, and a disclaimer line from title, and each section shows or hides
 * depending on whether its data is present. setViewmodel registers the model as observed field 0,
 * sets dirty bit 0x1 and requests a rebind. onFieldChange sets the same bit when the model reports
 * a change to all of its properties. executeBindings takes and clears the flags under the lock,
 * works out every value from the model, and then writes text, color, child rows and visibility to
 * the views. invalidateAll sets bit 0x2, so the first pass runs even without a model.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.library.zomato.ordering.popup.PopupViewModel;
import com.library.zomato.ordering.popup.TimingViewModel;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import payments.zomato.ViewBindingExtensionsKt;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.util.List;

public class ItemResTimingPopupBindingImpl extends ItemResTimingPopupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final ZTextView disclaimerText;

    public ItemResTimingPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0, seven views passed to the base class, and the disclaimer text
        // at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemResTimingPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to watch one observable field, the model registered under
        // local id 0.
        super(bindingComponent, root, 1
            , (com.zomato.ui.atomiclib.atom.ZIconFontTextView) bindings[7]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (ZSeparator) bindings[6]
            , (ZSeparator) bindings[3]
            );
        this.disclaimarIcon.setTag(null);
        this.happyHoursHeader.setTag(null);
        this.happyHoursItems.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.disclaimerText = (com.zomato.ui.atomiclib.atom.ZTextView) bindings[8];
        this.disclaimerText.setTag(null);
        this.openingHoursHeader.setTag(null);
        this.openingHoursItems.setTag(null);
        this.zHappyHoursSeperator.setTag(null);
        this.zOpeningHoursSeperator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false so the caller knows
        // nothing was set.
        if (762 == variableId) {
            setViewmodel((com.library.zomato.ordering.popup.PopupViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewmodel(PopupViewModel Viewmodel) {
        // Registering under local id 0 routes the model's change events to onFieldChange with
        // localFieldId 0, and replaces any earlier registration.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.library.zomato.ordering.popup.PopupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(PopupViewModel Viewmodel, int fieldId) {
        // Only a whole-object change marks the binding dirty; a change to a single named property
        // returns false and causes no rebind.
        if (fieldId == com.application.zomato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and reset inside the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PopupViewModel viewmodel = mViewmodel;
        // Nonzero when the model was set or changed (0x1) or everything was invalidated (0x2);
        // values are recomputed only then.
        long viewmodelFlags = dirtyFlags & 0x3L;
        List<TimingViewModel> openingHours;
        String disclaimerTextValue;
        String iconCode;
        boolean hasHappyHours;
        ColorData iconColor;
        List<TimingViewModel> happyHours;
        int iconVisibility;
        boolean hasOpeningHours;
        int happyHoursVisibility;
        boolean hasIcon;
        int openingHoursVisibility;
        int happyHoursSeparatorVisibility;
        if (viewmodelFlags != 0) {
            Boolean hasIconBoxed;
            if (viewmodel != null) {
                openingHours = viewmodel.primaryItems;
                TextData disclaimer = viewmodel.title;
                // If title is null, the disclaimer text and the icon code fall back to an empty
                // string.
                disclaimerTextValue = disclaimer != null ? disclaimer.getText() : "";
                disclaimer = viewmodel.title;
                iconCode = disclaimer != null && disclaimer.getPrefixIcon() != null ? viewmodel.title.getPrefixIcon().getCode() : "";
                // Example: two secondary items give true, so the happy-hours header and list
                // become VISIBLE; an empty list gives GONE.
                hasHappyHours = !ListUtils.isEmpty(viewmodel.secondaryItems);
                disclaimer = viewmodel.title;
                iconColor = disclaimer != null ? disclaimer.getColor() : null;
                happyHours = viewmodel.secondaryItems;
                disclaimer = viewmodel.title;
                // The prefix icon and the disclaimer text share this visibility: both show only
                // when title has a prefix icon with a non-null code.
                if (disclaimer != null && disclaimer.getPrefixIcon() != null && viewmodel.title.getPrefixIcon().getCode() != null) {
                    iconVisibility = View.VISIBLE;
                } else {
                    iconVisibility = View.GONE;
                }
                disclaimer = viewmodel.title;
                hasIconBoxed = disclaimer != null && disclaimer.getPrefixIcon() != null && viewmodel.title.getPrefixIcon().getCode() != null;
                hasOpeningHours = !ListUtils.isEmpty(viewmodel.primaryItems);
            } else {
                // With no model, both sections count as empty and the icon keeps VISIBLE with null
                // text.
                iconVisibility = View.VISIBLE;
                hasIconBoxed = null;
                hasOpeningHours = false;
                openingHours = null;
                disclaimerTextValue = null;
                hasHappyHours = false;
                happyHours = null;
                iconColor = null;
                iconCode = null;
            }
            // the extra dirty bits record which branch each expression took
            if (hasHappyHours) {
                dirtyFlags |= 0x20L | 0x2000L;
            } else {
                dirtyFlags |= 0x10L | 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasOpeningHours) {
                    dirtyFlags |= 0x8L | 0x20000L;
                } else {
                    dirtyFlags |= 0x4L | 0x10000L;
                }
            }
            happyHoursVisibility = hasHappyHours ? View.VISIBLE : View.GONE;
            // safeUnbox turns the null Boolean from the no-model branch into false.
            hasIcon = ViewDataBinding.safeUnbox(hasIconBoxed);
            openingHoursVisibility = hasOpeningHours ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasIcon ? 0x800L : 0x400L;
            }
            // Example: a title whose prefix icon has a code gives hasIcon true, so the happy-hours
            // separator is VISIBLE.
            happyHoursSeparatorVisibility = hasIcon ? View.VISIBLE : View.GONE;
        } else {
            // When neither bit 0x1 nor 0x2 is set, no view is written below, so these defaults are
            // never applied.
            iconVisibility = View.VISIBLE;
            hasIcon = false;
            hasOpeningHours = false;
            happyHoursVisibility = View.VISIBLE;
            openingHours = null;
            disclaimerTextValue = null;
            hasHappyHours = false;
            happyHoursSeparatorVisibility = View.VISIBLE;
            happyHours = null;
            iconColor = null;
            openingHoursVisibility = View.VISIBLE;
            iconCode = null;
        }
        boolean hasAnyHours;
        int openingHoursSeparatorVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: no icon and one happy-hours entry still gives true, so the opening-hours
            // separator is VISIBLE.
            boolean showOpeningHoursSeparator = hasIcon || hasHappyHours;
            hasAnyHours = hasHappyHours || hasOpeningHours;
            dirtyFlags |= showOpeningHoursSeparator ? 0x80L : 0x40L;
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x100 marks the case with no hours in either section, which the next block
                // reads.
                dirtyFlags |= hasAnyHours ? 0x200L : 0x100L;
            }
            openingHoursSeparatorVisibility = showOpeningHoursSeparator ? View.VISIBLE : View.GONE;
        } else {
            openingHoursSeparatorVisibility = View.VISIBLE;
            hasAnyHours = false;
        }
        boolean showRoot = false;
        // Only when both sections are empty does the disclaimer decide visibility: the root shows
        // if title has non-null text.
        if ((dirtyFlags & 0x100L) != 0 && viewmodel != null) {
            TextData disclaimer = viewmodel.title;
            showRoot = disclaimer != null && disclaimer.getText() != null;
        }
        int rootVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            // Any hours entry forces the root visible; with no hours and a null title the root
            // goes GONE and hides the whole item.
            if (hasAnyHours) {
                showRoot = true;
            }
            dirtyFlags |= showRoot ? 0x8000L : 0x4000L;
            rootVisibility = showRoot ? View.VISIBLE : View.GONE;
        } else {
            rootVisibility = View.VISIBLE;
        }
        // Every view is written in one pass whenever bit 0x1 or 0x2 was set; there are no partial
        // updates.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.disclaimarIcon, iconCode);
            this.disclaimarIcon.setVisibility(iconVisibility);
            ViewBindingAdapters.setIconTextColor(this.disclaimarIcon, iconColor);
            this.happyHoursHeader.setVisibility(happyHoursVisibility);
            this.happyHoursItems.setVisibility(happyHoursVisibility);
            // Both lists use the opening_hours_timing_layout row layout and receive null when no
            // model is set.
            ViewBindingAdapters.bindChildViews(this.happyHoursItems, happyHours, R.layout.opening_hours_timing_layout);
            this.rootLayout.setVisibility(rootVisibility);
            this.disclaimerText.setVisibility(iconVisibility);
            // A null color is passed, so only the text is taken from the derived value.
            ViewBindingExtensionsKt.bindTextAndColor(this.disclaimerText, disclaimerTextValue, null);
            this.openingHoursHeader.setVisibility(openingHoursVisibility);
            this.openingHoursItems.setVisibility(openingHoursVisibility);
            ViewBindingAdapters.bindChildViews(this.openingHoursItems, openingHours, R.layout.opening_hours_timing_layout);
            this.zHappyHoursSeperator.setVisibility(happyHoursSeparatorVisibility);
            this.zOpeningHoursSeperator.setVisibility(openingHoursSeparatorVisibility);
        }
    }
}
