/*
 * Lays out one key/value row from a KeyValueVM. The item data supplies a percentage guideline,
 * four margin guidelines, a background colour and two text data objects, and each falls back to a
 * default when absent. All row values are recomputed together when bit 0x1 (view model replaced or
 * fully changed) or bit 0x2 (full invalidation) is set, since both fall under mask 3. setViewModel
 * registers the view model as local field 0 so its notifications reach onFieldChange.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.infinity.misc.viewmodels.KeyValueVM;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.config.LayoutConfigData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;

public final class KeyValueVMBinding extends KeyValueGuidelinesBinding {
    /**
     * Bit 0x1 marks the view model as replaced or fully changed, and 0x2 marks a full
     * invalidation. The constructor's invalidateAll resets the initial -1 to 0x2.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ZTextView keyTextView;
    public final ZTextView valueTextView;

    public KeyValueVMBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null));
    }

    private KeyValueVMBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Guideline) bindings[4], (Guideline) bindings[5], (Guideline) bindings[2], (Guideline) bindings[1], (Guideline) bindings[3]);
        bottomGuideline.setTag(null);
        percentGuideline.setTag(null);
        endGuideline.setTag(null);
        startGuideline.setTag(null);
        topGuideline.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        keyTextView = (ZTextView) bindings[6];
        keyTextView.setTag(null);
        valueTextView = (ZTextView) bindings[7];
        valueTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock keeps any bits raised during the pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // These defaults apply when the view model is null. The guides move to 0 and 0.0 and the
        // text is cleared, while bgColor stays null so the background is left as is.
        float percent = 0.0F;
        KeyValueVM viewModel = this.viewModel;
        ZTextData valueTextData = null;
        ColorData bgColor = null;
        int bottomMargin = 0;
        long changed = dirtyFlags & 3L;
        ZTextData keyTextData;
        int startMargin;
        int endMargin;
        int topMargin;
        // The item data is re-read and null-checked before each value, so a null item falls back
        // to every default on its own.
        if (changed != 0L && viewModel != null) {
            KeyValueVM.Companion.ItemData itemData = viewModel.getItemData();
            Float constraintPercentage;
            if (itemData != null && (constraintPercentage = itemData.getConstraintPercentage()) != null) {
                percent = constraintPercentage;
            } else {
                // Without a percentage the dividing guide sits at the middle (0.5). A percentage
                // of 0.3 would place it at 0.3 of the parent instead.
                percent = 0.5F;
            }
            itemData = viewModel.getItemData();
            // The margin values are dimension resource ids, not pixels, and each is converted
            // through getDimensionPixelOffset. The defaults are sushi_spacing_mini for top and
            // bottom and sushi_spacing_extra for start and end.
            int topMarginRes = R.dimen.sushi_spacing_mini;
            LayoutConfigData layoutMargins;
            int bottomMarginRes;
            if (itemData != null && (layoutMargins = itemData.getLayoutMargins()) != null) {
                bottomMarginRes = layoutMargins.getMarginBottom();
            } else {
                bottomMarginRes = R.dimen.sushi_spacing_mini;
            }
            bottomMargin = ResourceHelper.getDimensionPixelOffset(bottomMarginRes);
            itemData = viewModel.getItemData();
            keyTextData = itemData != null ? itemData.getKeyTextData() : null;
            itemData = viewModel.getItemData();
            int endMarginRes = R.dimen.sushi_spacing_extra;
            int startMarginRes;
            if (itemData != null && (layoutMargins = itemData.getLayoutMargins()) != null) {
                startMarginRes = layoutMargins.getMarginStart();
            } else {
                startMarginRes = R.dimen.sushi_spacing_extra;
            }
            startMargin = ResourceHelper.getDimensionPixelOffset(startMarginRes);
            itemData = viewModel.getItemData();
            if (itemData != null) {
                valueTextData = itemData.getValueTextData();
            }
            itemData = viewModel.getItemData();
            if (itemData != null) {
                layoutMargins = itemData.getLayoutMargins();
                if (layoutMargins != null) {
                    endMarginRes = layoutMargins.getMarginEnd();
                }
            }
            endMargin = ResourceHelper.getDimensionPixelOffset(endMarginRes);
            itemData = viewModel.getItemData();
            if (itemData != null) {
                layoutMargins = itemData.getLayoutMargins();
                if (layoutMargins != null) {
                    topMarginRes = layoutMargins.getMarginTop();
                }
            }
            topMargin = ResourceHelper.getDimensionPixelOffset(topMarginRes);
            itemData = viewModel.getItemData();
            if (itemData == null || (bgColor = itemData.getBgColor()) == null) {
                // A missing background colour falls back to a fixed white ColorData, so the row
                // always gets some background while a view model is present.
                bgColor = new ColorData("white", "700", null, null, 0.0, 1.0);
            }
        } else {
            keyTextData = null;
            valueTextData = null;
            startMargin = 0;
            endMargin = 0;
            topMargin = 0;
        }
        if (changed != 0L) {
            // The bottom and end guides are measured from the far edges of the layout, and the
            // start and top guides from the near edges, so each margin insets the content from its
            // own side.
            bottomGuideline.setGuidelineEnd(bottomMargin);
            View percentView = percentGuideline;
            // guidePercent is changed on the layout params, which are then reapplied with
            // setLayoutParams so the layout picks up the new position.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) percentView.getLayoutParams();
            layoutParams.guidePercent = percent;
            percentView.setLayoutParams(layoutParams);
            endGuideline.setGuidelineEnd(endMargin);
            startGuideline.setGuidelineBegin(startMargin);
            topGuideline.setGuidelineBegin(topMargin);
            View root = this.rootLayout;
            if (root != null && bgColor != null) {
                // If the colour cannot be resolved to an int, the background keeps its previous
                // colour.
                Integer color = ViewUtilsKt.getColorResolved(root.getContext(), bgColor);
                if (color != null) {
                    root.setBackgroundColor(color);
                }
            }
            ViewBindingAdapters.setTextData(keyTextView, keyTextData);
            ViewBindingAdapters.setTextData(valueTextView, valueTextData);
        }
    }

    @Override
    public final void setViewModel(KeyValueVM viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 759 is the binding variable id of the view model
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only property id 0 (all properties) is tracked. Any other property change returns false
        // and leaves the row as it is until the view model is replaced or invalidated.
        if (localFieldId != 0) {
            return false;
        }
        KeyValueVM viewModel = (KeyValueVM) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Only variable 759 is accepted, and other ids return false.
        if (759 == variableId) {
            setViewModel((KeyValueVM) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
