/*
 * Binds a GoldDisclaimerViewModel's disclaimer data to an icon, a title and an optional subtitle
 * inside a RelativeLayout root. setViewModel registers the model as observable local field 0, and
 * onFieldChange maps its property notifications to bits of mDirtyFlags. executeBindings takes and
 * clears those bits, recomputes only the values whose masks match and writes them to the views.
 * The icon and title views are superclass fields, and the subtitle view is held here.
 */
package com.application.zomato.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.red.nitro.unlockflow.data.GoldIconTextData;
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldDisclaimerViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.IconFont;

public final class UnlockFlowItemBinding2 extends UnlockFlowBinding2 {
    /**
     * Bit 1 is the model, bits 2, 4, 8, 16, 32 and 64 are properties 255, 257, 705, 706, 661 and
     * 664, and 128 is the full rebind. Every mask includes 1 and 128, so a new model or
     * invalidateAll rewrites every view.
     */
    public long mDirtyFlags = -1;
    public final NitroTextView subtitleView;

    public UnlockFlowItemBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Four slots are mapped: the root layout in slot 0, the two superclass views in slots 1
        // and 2, and the subtitle in slot 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private UnlockFlowItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (IconFont) objArr[1], (NitroTextView) objArr[2]);
        this.mDirtyFlags = -1;
        this.iconView.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        this.subtitleView = (NitroTextView) objArr[3];
        this.subtitleView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 759 is accepted, and other ids return false.
        if (759 != variableId) {
            return false;
        }
        setViewModel((GoldDisclaimerViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(GoldDisclaimerViewModel goldDisclaimerViewModel) {
        // Registering at local field 0 routes the model's notifications to onFieldChange. Bit 1
        // then makes every block recompute.
        updateRegistration(0, goldDisclaimerViewModel);
        this.mViewModel = goldDisclaimerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((GoldDisclaimerViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(GoldDisclaimerViewModel goldDisclaimerViewModel, int fieldId) {
        // Example: property 705 sets bit 8, found only in mask 0x89, so only the title text is
        // recomputed and rewritten.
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
        } else if (fieldId == 257) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 705) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 706) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 661) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 664) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so changes that arrive during the writes
        // set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GoldDisclaimerViewModel viewModel = this.mViewModel;
        String iconText;
        int titleColor;
        String subtitleTextValue;
        int iconColor;
        String titleTextValue;
        int subtitleVisibility;
        int subtitleColor;
        if ((0xffL & dirtyFlags) != 0L) {
            // With a model, a null disclaimer or a null icon becomes an empty string. null reaches
            // setText only when there is no model.
            if ((dirtyFlags & 0x83L) != 0L && viewModel != null) {
                GoldIconTextData disclaimerData = viewModel.getDisclaimerData();
                if (disclaimerData != null) {
                    iconText = disclaimerData.getIcon();
                    if (iconText == null) {
                        iconText = "";
                    }
                } else {
                    iconText = "";
                }
            } else {
                iconText = null;
            }
            GoldIconTextData titleColorData;
            if ((dirtyFlags & 0x91L) != 0L && viewModel != null && (titleColorData = viewModel.getDisclaimerData()) != null) {
                // The getSize() result goes unchanged to the title's setTextColor below. It is 0
                // when the model or the data is missing.
                titleColor = titleColorData.getSize();
            } else {
                titleColor = 0;
            }
            if ((dirtyFlags & 0xa1L) != 0L && viewModel != null) {
                GoldIconTextData disclaimerData = viewModel.getDisclaimerData();
                if (disclaimerData != null) {
                    subtitleTextValue = disclaimerData.getSubtitle();
                    if (subtitleTextValue == null) {
                        subtitleTextValue = "";
                    }
                } else {
                    subtitleTextValue = "";
                }
            } else {
                subtitleTextValue = null;
            }
            GoldIconTextData iconColorData;
            if ((dirtyFlags & 0x85L) != 0L && viewModel != null && (iconColorData = viewModel.getDisclaimerData()) != null) {
                // getLevel() supplies the icon's text color, or 0 when the model or the data is
                // missing.
                iconColor = iconColorData.getLevel();
            } else {
                iconColor = 0;
            }
            if ((dirtyFlags & 0x89L) != 0L && viewModel != null) {
                GoldIconTextData disclaimerData = viewModel.getDisclaimerData();
                if (disclaimerData != null) {
                    titleTextValue = disclaimerData.getTitle();
                    if (titleTextValue == null) {
                        titleTextValue = "";
                    }
                } else {
                    titleTextValue = "";
                }
            } else {
                titleTextValue = null;
            }
            if ((dirtyFlags & 0xa1L) != 0L && viewModel != null) {
                GoldIconTextData disclaimerData = viewModel.getDisclaimerData();
                // The subtitle is GONE (8) when it is null or empty and VISIBLE (0) otherwise.
                // Example: getSubtitle() returning "" gives text "" and GONE. With no model it
                // stays VISIBLE with null text.
                if (TextUtils.isEmpty(disclaimerData != null ? disclaimerData.getSubtitle() : null)) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitleVisibility = 0;
            }
            if ((dirtyFlags & 0xc1L) != 0L && viewModel != null) {
                GoldIconTextData disclaimerData = viewModel.getDisclaimerData();
                // getSubtitleType() supplies the subtitle's text color, and 0 is used when the
                // disclaimer data is missing.
                subtitleColor = disclaimerData != null ? disclaimerData.getSubtitleType() : 0;
            } else {
                subtitleColor = 0;
            }
        } else {
            iconText = null;
            titleTextValue = null;
            subtitleTextValue = null;
            subtitleColor = 0;
            titleColor = 0;
            subtitleVisibility = 0;
            iconColor = 0;
        }
        // Each write runs only when its own mask matches. The subtitle text and visibility share
        // 0xa1 but are written in separate steps, with the color written between them.
        if ((dirtyFlags & 0x83L) != 0L) {
            TextViewBindingAdapter.setText(this.iconView, iconText);
        }
        if ((dirtyFlags & 0x85L) != 0L) {
            this.iconView.setTextColor(iconColor);
        }
        if ((0xa1L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleTextValue);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            this.subtitleView.setTextColor(subtitleColor);
        }
        if ((0xa1L & dirtyFlags) != 0L) {
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((0x89L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            this.titleText.setTextColor(titleColor);
        }
    }
}
