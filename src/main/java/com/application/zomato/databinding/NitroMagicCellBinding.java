/*
 * Binds a magic-cell view holder to an image, a tag, a subtitle, an action row and a container,
 * recomputing each view property from the holder's MagicCell. setVariable and onChangeData record
 * what changed as bits in mDirtyFlags: 1 for the holder itself, 2 and 4 for field ids 3 and 4, and
 * 8 for a full invalidation. executeBindings snapshots and clears those bits, then writes only the
 * view groups whose masks overlap them. Container clicks go through clickCallback to the holder's
 * listener. The image, tag and tertiary layout live in the superclass fields primaryView,
 * secondaryView and tertiaryView.
 */
package com.application.zomato.databinding;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.application.zomato.R;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.views.customViews.nitro.MagicCellData;
import com.application.zomato.views.customViews.nitro.MagicCellViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.data.MagicCell;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.tags.Tag;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.IconFont;

public final class NitroMagicCellBinding extends MultiViewBinding implements CallbackClickListener.ClickCallback {
    /**
     * Starts at -1 in the constructor until invalidateAll sets it to 8. Every later write happens
     * inside synchronized (this).
     */
    public long mDirtyFlags;
    public final LinearLayout actionContainer;
    public final NitroTextView actionTextView;
    public final IconFont actionIcon;
    /**
     * Routes container clicks to _internalCallbackOnClick with source id 1.
     */
    public final CallbackClickListener clickCallback;
    public final RelativeLayout magicCellContainer;
    public final NitroTextView subtitleView;

    public NitroMagicCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private NitroMagicCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 2 become the superclass's primary, secondary and tertiary views; the
        // casts below reach them again through those fields.
        super(bindingComponent, root, (RoundedImageView) bindings[1], (Tag) bindings[3], (LinearLayout) bindings[2]);
        this.mDirtyFlags = -1;
        ((RoundedImageView) this.primaryView).setTag(null);
        this.magicCellContainer = (RelativeLayout) bindings[0];
        // Each setTag(null) clears the binding tag the view carried in the layout, leaving the
        // view's tag free for other use.
        this.magicCellContainer.setTag(null);
        this.subtitleView = (NitroTextView) bindings[4];
        this.subtitleView.setTag(null);
        this.actionContainer = (LinearLayout) bindings[5];
        this.actionContainer.setTag(null);
        this.actionTextView = (NitroTextView) bindings[6];
        this.actionTextView.setTag(null);
        this.actionIcon = (IconFont) bindings[7];
        this.actionIcon.setTag(null);
        ((Tag) this.secondaryView).setTag(null);
        ((LinearLayout) this.tertiaryView).setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first pass, which sees bit 8, has a listener to
        // attach to the container.
        this.clickCallback = new CallbackClickListener(this, 1);
        invalidateAll();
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
            // Bit 8 alone refreshes every view group, because each mask tested in executeBindings
            // (15, 9, 8, 11 and 13) includes it.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 759 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (759 != variableId) {
            variableSet = false;
        } else {
            MagicCellViewHolder viewHolder = (MagicCellViewHolder) variable;
            // Registers the holder as observable field 0, so its change notifications arrive in
            // onFieldChange with localFieldId 0.
            updateRegistration(0, viewHolder);
            this.data = viewHolder;
            synchronized (this) {
                // Bit 1 marks the holder itself as replaced, which refreshes every data-derived
                // group except the click listener.
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(759);
            super.requestRebind();
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only slot 0 is registered, so any other local field id is ignored.
        return onChangeData((MagicCellViewHolder) object, fieldId);
    }

    private boolean onChangeData(MagicCellViewHolder data, int fieldId) {
        // Field id 0 sets the same bit as a new holder, forcing a full data refresh. Ids 3 and 4
        // touch only the action text (bit 2) or the action colour (bit 4), and any other id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 4) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The holder is read when the click happens, not when the listener was attached, so a
        // click reaches whichever holder is current. A missing holder or listener drops the click.
        MagicCellViewHolder data = (MagicCellViewHolder) this.data;
        if (data != null) {
            MagicCellViewHolder.OnMagicCellClickListener listener = data.getListener();
            if (listener != null) {
                MagicCellData magicCellData = data.getMagicCellData();
                // The listener receives null when the holder has no MagicCellData or that data has
                // no MagicCell.
                listener.onMagicCellClick(magicCellData != null ? magicCellData.getMagicCell() : null);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared together under the lock, so a change arriving mid-pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MagicCellViewHolder data = (MagicCellViewHolder) this.data;
        int actionContainerVisibility;
        String subtitle;
        int bgColorInt;
        int imageHeight;
        String tagTitle;
        int tertiaryVisibility;
        int subtitleColorInt;
        int primaryVisibility;
        int subtitleVisibility;
        int containerVisibility;
        String actionText;
        int tagTextColorInt;
        int tagBgColorInt;
        String bgImage;
        int padding;
        int imageWidth;
        int actionTextColorInt;
        // 15 covers every bit, so this branch runs whenever anything is dirty. Otherwise all
        // values take defaults and, since each write below is guarded by bits that are then zero,
        // nothing is written.
        if ((15 & dirtyFlags) != 0) {
            // -1 is LayoutParams.MATCH_PARENT for the image width. 8 is View.GONE, the action
            // row's default until non-empty action text is found.
            imageWidth = -1;
            actionContainerVisibility = 8;
            // Each value here is read afresh through getMagicCellData and getMagicCell with null
            // checks, so a missing MagicCellData or MagicCell gives null strings instead of an
            // exception.
            if ((dirtyFlags & 9) != 0 && data != null) {
                MagicCellData magicCellData = data.getMagicCellData();
                MagicCell magicCell;
                tagTitle = magicCellData != null && (magicCell = magicCellData.getMagicCell()) != null
                        ? magicCell.getTagTitle() : null;
                magicCellData = data.getMagicCellData();
                bgImage = magicCellData != null && (magicCell = magicCellData.getMagicCell()) != null
                        ? magicCell.getBgImage() : null;
                // Side padding is only applied when the cell has a background image or colour
                magicCellData = data.getMagicCellData();
                String checkedBgImage = magicCellData != null && (magicCell = magicCellData.getMagicCell()) != null
                        ? magicCell.getBgImage() : null;
                boolean hasBackground;
                // A non-empty bgImage counts as a background on its own; only without one does a
                // non-empty bgColor count.
                if (TextUtils.isEmpty(checkedBgImage)) {
                    magicCellData = data.getMagicCellData();
                    String checkedBgColor = magicCellData != null && (magicCell = magicCellData.getMagicCell()) != null
                            ? magicCell.getBgColor() : null;
                    hasBackground = !TextUtils.isEmpty(checkedBgColor);
                } else {
                    hasBackground = true;
                }
                padding = hasBackground ? ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding) : 0;
                magicCellData = data.getMagicCellData();
                String subtitleColor = magicCellData != null && (magicCell = magicCellData.getMagicCell()) != null
                        ? magicCell.getSubtitleColor() : null;
                subtitleColorInt = AppNavigator.parseColor(subtitleColor);
                magicCellData = data.getMagicCellData();
                // The whole cell is hidden only when the holder has no MagicCellData; a
                // MagicCellData without a MagicCell still shows the container.
                containerVisibility = magicCellData == null ? 8 : 0;
                String tagBgColor = magicCellData != null && (magicCell = magicCellData.getMagicCell()) != null
                        ? magicCell.getTagBgColor() : null;
                tagBgColorInt = AppNavigator.parseColor(tagBgColor);
                magicCellData = data.getMagicCellData();
                String creativeType;
                // The creative type must equal "image" exactly, and a null type counts as not an
                // image. For example, a 1080 px screen with 16 px side padding gives (1080 - 32) /
                // 3 = 349 px after integer division, while non-image creatives pass -1 to
                // setHeight.
                boolean isImageCreative = magicCellData != null && (magicCell = magicCellData.getMagicCell()) != null
                        && (creativeType = magicCell.getCreativeType()) != null && creativeType.equals("image");
                // Image creatives get a third of the screen width less both side paddings
                imageHeight = isImageCreative
                        ? (ViewUtils.getScreenWidth() - ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding) * 2) / 3
                        : -1;
                magicCellData = data.getMagicCellData();
                checkedBgImage = magicCellData != null && (magicCell = magicCellData.getMagicCell()) != null
                        ? magicCell.getBgImage() : null;
                // The background colour is parsed only when there is no background image. With an
                // image it stays 0, and a 0 colour later skips the rounded background drawable.
                if (TextUtils.isEmpty(checkedBgImage)) {
                    magicCellData = data.getMagicCellData();
                    String bgColor = magicCellData != null && (magicCell = magicCellData.getMagicCell()) != null
                            ? magicCell.getBgColor() : null;
                    bgColorInt = AppNavigator.parseColor(bgColor);
                } else {
                    bgColorInt = 0;
                }
                magicCellData = data.getMagicCellData();
                checkedBgImage = magicCellData != null && (magicCell = magicCellData.getMagicCell()) != null
                        ? magicCell.getBgImage() : null;
                boolean showBackground;
                if (TextUtils.isEmpty(checkedBgImage)) {
                    magicCellData = data.getMagicCellData();
                    String checkedBgColor = magicCellData != null && (magicCell = magicCellData.getMagicCell()) != null
                            ? magicCell.getBgColor() : null;
                    showBackground = !TextUtils.isEmpty(checkedBgColor);
                } else {
                    showBackground = true;
                }
                // The image view is visible (0) when there is a background image or colour, and
                // gone (8) otherwise.
                primaryVisibility = showBackground ? 0 : 8;
                magicCellData = data.getMagicCellData();
                String tagTextColor = magicCellData != null && (magicCell = magicCellData.getMagicCell()) != null
                        ? magicCell.getTagTextColor() : null;
                tagTextColorInt = AppNavigator.parseColor(tagTextColor);
                magicCellData = data.getMagicCellData();
                String checkedSubtitle = magicCellData != null && (magicCell = magicCellData.getMagicCell()) != null
                        ? magicCell.getSubtitle() : null;
                // The subtitle view is gone when the subtitle is null or empty.
                subtitleVisibility = !TextUtils.isEmpty(checkedSubtitle) ? 0 : 8;
                magicCellData = data.getMagicCellData();
                isImageCreative = magicCellData != null && (magicCell = magicCellData.getMagicCell()) != null
                        && (creativeType = magicCell.getCreativeType()) != null && creativeType.equals("image");
                // Image creatives hide the tertiary layout; every other creative type, including
                // null, shows it.
                tertiaryVisibility = isImageCreative ? 8 : 0;
                magicCellData = data.getMagicCellData();
                subtitle = magicCellData != null && (magicCell = magicCellData.getMagicCell()) != null
                        ? magicCell.getSubtitle() : null;
            } else {
                // Reached when the holder is null or neither bit 1 nor bit 8 is set. These zero
                // defaults reach the views only in the null-holder case, because the write block
                // needs bit 1 or 8.
                primaryVisibility = 0;
                tertiaryVisibility = 0;
                tagTextColorInt = 0;
                tagTitle = null;
                bgImage = null;
                imageHeight = 0;
                bgColorInt = 0;
                subtitleVisibility = 0;
                subtitle = null;
                subtitleColorInt = 0;
                tagBgColorInt = 0;
                padding = 0;
                imageWidth = 0;
                containerVisibility = 0;
            }
            // Bits 1, 2 and 8 decide whether the action text is recomputed.
            long actionFlags = dirtyFlags & 11;
            if (actionFlags != 0) {
                if (data != null) {
                    MagicCellData magicCellData = data.getMagicCellData();
                    MagicCell magicCell;
                    actionText = magicCellData != null && (magicCell = magicCellData.getMagicCell()) != null
                            ? magicCell.getActionText() : null;
                    // A holder without action text yields "" rather than null; either way the row
                    // stays gone.
                    if (actionText == null) {
                        actionText = "";
                    }
                } else {
                    actionText = null;
                }
                boolean actionTextEmpty = TextUtils.isEmpty(actionText);
                if (actionFlags != 0) {
                    dirtyFlags |= actionTextEmpty ? 32 : 16;
                }
                // Non-empty action text is the only case that shows the action row. For example, a
                // null holder gives null text, which counts as empty, so visibility stays 8.
                if (!actionTextEmpty) {
                    actionContainerVisibility = 0;
                }
            } else {
                // When none of bits 1, 2 or 8 is set, these values go unused, because the action
                // write block is guarded by the same mask.
                actionText = null;
                actionContainerVisibility = 0;
            }
            // The action colour depends on bits 1, 4 and 8, and falls back to 0 when the holder is
            // null.
            if ((dirtyFlags & 13) != 0 && data != null) {
                MagicCellData magicCellData = data.getMagicCellData();
                MagicCell magicCell;
                String actionTextColor = magicCellData != null && (magicCell = magicCellData.getMagicCell()) != null
                        ? magicCell.getActionTextColor() : null;
                actionTextColorInt = AppNavigator.parseColor(actionTextColor);
            } else {
                actionTextColorInt = 0;
            }
        } else {
            primaryVisibility = 0;
            tagTextColorInt = 0;
            subtitleColorInt = 0;
            tagBgColorInt = 0;
            tagTitle = null;
            padding = 0;
            imageHeight = 0;
            bgColorInt = 0;
            containerVisibility = 0;
            subtitle = null;
            subtitleVisibility = 0;
            bgImage = null;
            imageWidth = 0;
            actionText = null;
            actionContainerVisibility = 0;
            tertiaryVisibility = 0;
            actionTextColorInt = 0;
        }
        // Image, container, subtitle, tag and tertiary layout are written together when the holder
        // changed or everything was invalidated.
        if ((dirtyFlags & 9) != 0) {
            View imageView = (RoundedImageView) this.primaryView;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // The width is applied only if the image already has layout params; the height adapter
            // and the properties below apply regardless.
            if (layoutParams != null) {
                layoutParams.width = imageWidth;
                imageView.setLayoutParams(layoutParams);
            }
            ViewBindingAdapters.setHeight(imageHeight, (RoundedImageView) this.primaryView);
            ((RoundedImageView) this.primaryView).setVisibility(primaryVisibility);
            ViewUtils2.loadImage(bgImage, (RoundedImageView) this.primaryView);
            RoundedImageView roundedImageView = (RoundedImageView) this.primaryView;
            // The rounded colour drawable uses the view's own corner radius and is set only for a
            // non-zero colour. That rules out every cell with a background image and leaves the
            // existing background in place.
            if (roundedImageView != null && bgColorInt != 0) {
                roundedImageView.setBackground(ViewUtils.createRoundedDrawable(roundedImageView.getCornerRadius(), bgColorInt));
            }
            this.magicCellContainer.setVisibility(containerVisibility);
            this.subtitleView.setVisibility(subtitleVisibility);
            this.subtitleView.setTextColor(subtitleColorInt);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            ((Tag) this.secondaryView).setTagColor(tagBgColorInt);
            ((Tag) this.secondaryView).setTagText(tagTitle);
            ((Tag) this.secondaryView).setTagTextColor(tagTextColorInt);
            ViewBindingAdapter.setPadding((LinearLayout) this.tertiaryView, padding);
            ((LinearLayout) this.tertiaryView).setVisibility(tertiaryVisibility);
        }
        if ((dirtyFlags & 8) != 0) {
            // Attached only when bit 8 is set, as on the constructor's invalidateAll; later holder
            // changes leave the listener as it is.
            this.magicCellContainer.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 11) != 0) {
            this.actionContainer.setVisibility(actionContainerVisibility);
            TextViewBindingAdapter.setText(this.actionTextView, actionText);
        }
        if ((dirtyFlags & 13) != 0) {
            // Text and icon share one colour, so the icon always matches the action text.
            this.actionTextView.setTextColor(actionTextColorInt);
            this.actionIcon.setTextColor(actionTextColorInt);
        }
    }
}
