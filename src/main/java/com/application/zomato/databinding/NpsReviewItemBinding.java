/*
 * Binds one rating option (RatingOptionViewModel) to a row with a tappable container, a framed
 * background, a title and a subtitle. Property changes on the model set bits in mDirtyFlags, and
 * executeBindings clears them and rebuilds only the parts whose bits are set. Bit 1 is a new model
 * or whole change, 2 field 255, 4 field 24, 8 field 686, 16 field 688, and 32 the full refresh. A
 * tap goes through clickCallback into _internalCallbackOnClick, which selects the option, notifies
 * fields 688 and 24 so the colours are redrawn, and reports the choice to the model's interaction.
 */
package com.application.zomato.databinding;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.npsreview.viewmodel.RatingInteraction;
import com.application.zomato.npsreview.viewmodel.RatingOptionViewModel;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.utils.ViewStyleUtils;
import payments.zomato.ViewBindingExtensionsKt;

public final class NpsReviewItemBinding extends NpsReviewBinding4 implements CallbackClickListener.ClickCallback {
    public long mDirtyFlags;
    public final LinearLayout mboundView0;
    public final ZTextView subtitleText;
    public final ZTextView titleText;
    /**
     * Created once in the constructor with source id 1. It is attached to the root row only on a
     * full refresh (bit 32).
     */
    public final CallbackClickListener clickCallback;

    public NpsReviewItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    // Views are mapped once and handed to the base binding
    private NpsReviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[2]);
        this.mDirtyFlags = -1;
        this.frameContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (ZTextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (ZTextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first executeBindings pass can attach it.
        this.clickCallback = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        RatingOptionViewModel viewModel = this.mViewModel;
        // Repeated taps on an already selected option do nothing.
        if (viewModel != null && !viewModel.getSelected()) {
            viewModel.setSelected(true);
            // These ids reach onChangeViewModel as bits 16 and 4, which re-run the text colour and
            // background bindings.
            viewModel.notifyPropertyChanged(688);
            viewModel.notifyPropertyChanged(24);
            RatingInteraction interaction = viewModel.getInteraction();
            Integer id = viewModel.getItem().getId();
            // A null item id skips the callback, but the option still shows as selected.
            if (id != null) {
                interaction.onRatingSelected(id, viewModel.getQuestionId());
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (136 != variableId) {
            return false;
        }
        setViewModel((RatingOptionViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(RatingOptionViewModel ViewModel) {
        // Observing the model in slot 0 sends its property changes back through onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RatingOptionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(RatingOptionViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 255) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 686) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 688) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RatingOptionViewModel viewModel = this.mViewModel;
        String text;
        RippleDrawable background;
        int textColor;
        String icon;
        // 0x3f covers all six bits. Each value below uses its own field bit plus bits 1 and 32:
        // text 0x29 (field 686), background 0x25 (field 24), text colour 0x31 (field 688), icon
        // 0x23 (field 255).
        if ((0x3fL & dirtyFlags) != 0L) {
            text = (dirtyFlags & 0x29L) != 0L && viewModel != null ? viewModel.getItem().getText() : null;
            int defaultTextColor = R.color.sushi_grey_700;
            if ((dirtyFlags & 0x25L) != 0L && viewModel != null) {
                // A selected option gets a solid red rounded shape, and an unselected one a white
                // shape with a 1dp grey border. Both have 2dp corners and are wrapped in a grey
                // ripple.
                float cornerRadius = ViewUtils.dpToPx(2.0F);
                GradientDrawable shape = viewModel.getSelected()
                        ? ViewUtils.createRoundedDrawable(cornerRadius, ResourceHelper.getColor(R.color.sushi_red_500))
                        : ViewUtils.createBorderedDrawable(ResourceHelper.getColor(R.color.color_white),
                        ResourceHelper.getColor(R.color.sushi_grey_700), (int) ViewUtils.dpToPx(1.0F), cornerRadius);
                background = ViewStyleUtils.createRippleDrawable(ResourceHelper.getColor(R.color.sushi_grey_400),
                        shape, null, null);
            } else {
                background = null;
            }
            // Selected text is white and unselected text grey 700. With no model the colour is 0,
            // which is fully transparent.
            textColor = (dirtyFlags & 0x31L) != 0L && viewModel != null
                    ? ResourceHelper.getColor(viewModel.getSelected() ? R.color.color_white : defaultTextColor) : 0;
            icon = (dirtyFlags & 0x23L) != 0L && viewModel != null ? viewModel.getItem().getIcon() : null;
        } else {
            icon = null;
            text = null;
            background = null;
            textColor = 0;
        }
        // With a null model these setters receive null or 0, which clears the views.
        if ((0x25L & dirtyFlags) != 0L) {
            this.frameContainer.setBackground(background);
        }
        if ((0x20L & dirtyFlags) != 0L) {
            this.mboundView0.setOnClickListener(this.clickCallback);
        }
        if ((0x23L & dirtyFlags) != 0L) {
            // The item's icon string is the value written into titleText.
            ViewBindingExtensionsKt.bindText(this.titleText, icon, null);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, text);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.subtitleText.setTextColor(textColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 alone matches every mask, including 0x20, so the click listener is attached on
            // this pass.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }
}
