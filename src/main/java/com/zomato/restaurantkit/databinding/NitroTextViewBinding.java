/*
 * Applies a ResTextViewModel to one NitroTextView, taking text, style type, colour, paddings,
 * margins, line spacing, gravity and optional link handling from the view model's itemResTextData
 * and displayText. In dirtyFlags, bit 0x1 marks a new or wholly changed view model, bit 0x2 a
 * single property change reported through onFieldChange, and bit 0x4 a full refresh. Bits 0x1 and
 * 0x4 rewrite every property, while bit 0x2 on its own only reapplies gravity.
 */
package com.zomato.restaurantkit.databinding;

import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.restaurantkit.newRestaurant.viewmodel.ResTextViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.lib.utils.ViewUtils2;

public final class NitroTextViewBinding extends TextStyleBindingBase {

    public long dirtyFlags = -1L;
    public final NitroTextView textView;

    public NitroTextViewBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private NitroTextViewBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        super(dataBindingComponent, view);
        // mapBindings returns a single mapped view, the text view at index 0.
        this.textView = (NitroTextView) mapBindings[0];
        this.textView.setTag(null);
        this.setRootTag(view);
        // The full-refresh bit set here makes the first pass write every property, using zero
        // defaults if no view model is set yet.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // The flags are copied and cleared under the lock so that changes marked during this pass
        // wait for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CharSequence displayText = null;
        final ResTextViewModel viewModel = this.viewModel;
        final long n2 = dirtyFlags & 0x7L;
        int topPadding;
        int textColor;
        int textViewType;
        int lineSpacingExtra;
        int gravity;
        int bottomPadding;
        boolean shouldSetMovementMethod;
        int sidePadding;
        if (n2 != 0L) {
            // Mask 0x5 (view model or full refresh) reads every field except gravity. When only
            // bit 0x2 is set, these locals keep their zero defaults, but they are not written,
            // because the write block below uses the same mask.
            if ((dirtyFlags & 0x5L) != 0x0L && viewModel != null) {
                bottomPadding = viewModel.itemResTextData.getBottomPadding();
                displayText = viewModel.displayText;
                topPadding = viewModel.itemResTextData.getTopPadding();
                textColor = viewModel.itemResTextData.getTextColor();
                textViewType = viewModel.itemResTextData.getTextViewType();
                sidePadding = viewModel.itemResTextData.getSidePadding();
                shouldSetMovementMethod = viewModel.itemResTextData.getShouldSetMovementMethod();
                lineSpacingExtra = viewModel.itemResTextData.getLineSpacingExtra();
            }
            else {
                displayText = null;
                bottomPadding = 0;
                lineSpacingExtra = 0;
                topPadding = 0;
                shouldSetMovementMethod = false;
                textColor = 0;
                textViewType = 0;
                sidePadding = 0;
            }
            // Gravity is read under the wider 0x7 mask, so bit 0x2 alone refreshes it; a null view
            // model gives gravity 0.
            gravity = viewModel != null ? viewModel.itemResTextData.getGravity() : 0;
        }
        else {
            bottomPadding = 0;
            lineSpacingExtra = 0;
            gravity = 0;
            topPadding = 0;
            sidePadding = 0;
            textColor = 0;
            textViewType = 0;
            shouldSetMovementMethod = false;
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            // The single side padding value is applied to both the left and right edges, as a
            // float for the padding adapters.
            final float sidePaddingValue = sidePadding;
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.textView, sidePaddingValue);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.textView, sidePaddingValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, displayText);
            this.textView.setNitroTextViewType(textViewType);
            this.textView.setTextColorType(textColor);
            // Top and bottom spacing are applied as margins, even though the source fields are
            // named paddings.
            ViewBindingAdapters.setTopMargin(this.textView, topPadding);
            ViewUtils2.setMarginBottom(this.textView, bottomPadding);
            // Only the extra spacing comes from the view model; the view's current multiplier is
            // passed back unchanged.
            this.textView.setLineSpacing(lineSpacingExtra, this.textView.getLineSpacingMultiplier());
            // LinkMovementMethod is installed only when the flag is true. A false flag does not
            // reset the view's movement method, so a method set earlier stays in place.
            if (shouldSetMovementMethod) {
                this.textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        if (n2 != 0L) {
            this.textView.setGravity(gravity);
        }
    }

    @Override
    public final void setViewModel(final ResTextViewModel viewModel) {
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit, and it falls inside both the 0x5 and 0x7 masks, so every
            // property is rewritten.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final ResTextViewModel resTextViewModel = (ResTextViewModel) o;
                // Field id 0 sets bit 0x1. Id 220 sets bit 0x2, which leads only to a gravity
                // rewrite, and any other id returns false.
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1;
                    }
                } else {
                    if (n2 != 220) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 0x2;
                    }
                }
                return true;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // 759 is the only variable id accepted; other ids return false.
        if (759 == n) {
            this.setViewModel((ResTextViewModel) o);
            return true;
        }
        return false;
    }
}
