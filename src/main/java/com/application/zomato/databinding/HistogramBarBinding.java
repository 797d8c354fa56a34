/*
 * Binds a HistogramItemViewModel to one histogram bar. The histogram's value drives the progress
 * bar, its rating picks the bar's tint, and its value and rating texts fill two text views.
 * setVariable and property callbacks set bits in dirtyFlags and request a rebind. executeBindings
 * clears the bits under the lock and updates only the views whose masks they hit. Bit 0x1 stands
 * for the whole item and 0x40 for invalidateAll, and both appear in every mask.
 */
package com.application.zomato.databinding;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.data.Histogram;
import com.zomato.restaurantkit.newRestaurant.viewmodel.HistogramItemViewModel;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.ColorData;

import payments.zomato.ViewBindingExtensionsKt;

public final class HistogramBarBinding extends MultiViewBinding {

    // One bit per bound property that still has to be rebound.
    public long dirtyFlags;

    public HistogramBarBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four view slots with no includes and no id-only views; slot 0 is the root
        // ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private HistogramBarBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] mapBindings) {
        // The progress bar is slot 2 (primaryView), the value text is slot 3 (secondaryView) and
        // the rating text is slot 1 (tertiaryView).
        super(bindingComponent, root, (ProgressBar) mapBindings[2],
              (ZTextView) mapBindings[3],
              (ZTextView) mapBindings[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
        ((ProgressBar) this.primaryView).setTag((Object) null);
        ((ZTextView) this.secondaryView).setTag((Object) null);
        ((ZTextView) this.tertiaryView).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final HistogramItemViewModel data = (HistogramItemViewModel) this.data;
        int value = 0;
        ColorData colorData;
        int color;
        String ratingText;
        String valueText;
        if ((dirtyFlags & 0x7FL) != 0x0L) {
            // 0x59 covers the whole item, the two color properties (0x8 and 0x10) and
            // invalidateAll.
            if ((dirtyFlags & 0x59L) != 0x0L) {
                Integer colorValue;
                if (data != null) {
                    final Histogram histogram = data.getHistogram();
                    if (histogram != null) {
                        colorData = histogram.getColorData();
                    }
                    else {
                        colorData = null;
                    }
                    final Histogram histogram2 = data.getHistogram();
                    final Double rating;
                    int n2;
                    if (histogram2 != null && (rating = histogram2.getRating()) != null) {
                        // The rating is truncated, not rounded. 4.7 becomes 4 and picks
                        // getRatingColors()[3], while 0.5 or a missing rating becomes 0 and falls
                        // back to grey.
                        n2 = (int) rating.doubleValue();
                    }
                    else {
                        n2 = 0;
                    }
                    // Ratings 1..5 pick their own color, anything else falls back to grey.
                    colorValue = ResourceHelper.getColor((1 <= n2 && n2 < 6) ? data.getRatingColors()[n2 - 1]
                            : R.color.color_darkest_grey);
                }
                else {
                    colorData = null;
                    colorValue = null;
                }
                // safeUnbox turns the null color of a missing item into 0.
                color = ViewDataBinding.safeUnbox(colorValue);
            }
            else {
                colorData = null;
                color = 0;
            }
            if ((dirtyFlags & 0x43L) != 0x0L && data != null) {
                final Histogram histogram = data.getHistogram();
                if (histogram != null) {
                    ratingText = histogram.getRatingText();
                    // With an item present, a missing text becomes an empty string; with no item
                    // the text stays null.
                    if (ratingText == null) {
                        ratingText = "";
                    }
                }
                else {
                    ratingText = "";
                }
            }
            else {
                ratingText = null;
            }
            if ((dirtyFlags & 0x61L) != 0x0L && data != null) {
                final Histogram histogram = data.getHistogram();
                if (histogram != null) {
                    valueText = histogram.getValueText();
                    if (valueText == null) {
                        valueText = "";
                    }
                }
                else {
                    valueText = "";
                }
            }
            else {
                valueText = null;
            }
            // When the item, its histogram or its value is missing, value stays 0, so the bar
            // shows no progress.
            if ((dirtyFlags & 0x45L) != 0x0L && data != null) {
                final Histogram histogram = data.getHistogram();
                if (histogram != null) {
                    final Integer histogramValue = histogram.getValue();
                    if (histogramValue != null) {
                        value = histogramValue;
                    }
                }
            }
            else {
                value = 0;
            }
        }
        else {
            value = 0;
            colorData = null;
            color = 0;
            ratingText = null;
            valueText = null;
        }
        if ((dirtyFlags & 0x45L) != 0x0L) {
            ((ProgressBar) this.primaryView).setProgress(value);
        }
        if ((dirtyFlags & 0x59L) != 0x0L) {
            final ProgressBar progressBar = (ProgressBar) this.primaryView;
            // mutate gives this bar its own drawable state, so the color filter does not tint
            // other bars loaded from the same resource.
            final Drawable drawable = ResourceHelper.getDrawable(R.drawable.bg_progress_bar_rounded).mutate();
            if (drawable instanceof LayerDrawable) {
                ((LayerDrawable) drawable).findDrawableByLayerId(android.R.id.progress)
                        .setColorFilter(ViewUtils.getColorOrDefault(progressBar.getContext(), colorData, color), PorterDuff.Mode.SRC_IN);
                progressBar.setProgressDrawable(drawable);
            }
            else {
                // A drawable that is not layered is set without any tint.
                progressBar.setProgressDrawable(ResourceHelper.getDrawable(R.drawable.bg_progress_bar_rounded));
            }
        }
        if ((dirtyFlags & 0x61L) != 0x0L) {
            ViewBindingExtensionsKt.setText((ZTextView) this.secondaryView, valueText, null);
        }
        if ((dirtyFlags & 0x43L) != 0x0L) {
            ViewBindingExtensionsKt.setText((ZTextView) this.tertiaryView, ratingText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask, so the next executeBindings refreshes all four bound values.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only slot 0, the item set in setVariable, is observed.
        if (n != 0) {
            return false;
        }
        // Property id 0 means all properties. Each other id maps to one bit: 0x2 rating text, 0x4
        // progress value, 0x8 and 0x10 color, 0x20 value text.
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        } else if (n2 == 630) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
        } else if (n2 == 523) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        } else if (n2 == 341) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
        } else if (n2 == 340) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        } else if (n2 == 407) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 136 is accepted. The item is observed in slot 0, and bit 0x1 rebinds
        // every view.
        if (136 != n) {
            b = false;
        }
        else {
            final HistogramItemViewModel data = (HistogramItemViewModel)o;
            this.updateRegistration(0, data);
            this.data = data;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(136);
            super.requestRebind();
        }
        return b;
    }
}
