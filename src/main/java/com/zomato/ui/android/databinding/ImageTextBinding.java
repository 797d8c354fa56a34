/*
 * Fills a ConstraintLayout card with an image, title and subtitle from an ItemInfo, and sets the
 * alpha of those three views from a Float. Each setter stores its value, ORs in its own dirty bit
 * and requests a rebind. executeBindings takes a snapshot of the bits and clears them, reads the
 * ItemInfo getters only when the interaction bit or the full-refresh bit is set, and unboxes the
 * Float only under its own bit or a full refresh. No fields are observed, so a changed ItemInfo
 * appears only after setInteraction or invalidateAll.
 */
package com.zomato.ui.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.viewInterface.ItemInfo;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ImageTextBinding extends ConstraintImageCardBinding  {

    /**
     * The bits are 0x1 for the aspect ratio, 0x2 for the interaction and 0x4 for a full refresh;
     * -1 keeps everything pending until the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // The views are mapped before the superclass constructor receives them.
    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title comes from mapped slot 3 and the subtitle from slot 2, so the superclass
        // parameter order and the mapped-slot order differ.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (ZRoundedImageView) bindings[1]
        , (ZTextView) bindings[3], (ZTextView) bindings[2]);
        this.root.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            java.lang.String interactionLabel = null;
            java.lang.String interactionDescription = null;
            java.lang.Integer interactionBadgeCount = null;
            int interactionBadgeCountUnboxed = 0;
            java.lang.Float aspectRatio = this.mAspectRatio;
            int interactionColumnCount = 0;
            int interactionPosition = 0;
            int interactionRowCount = 0;
            java.lang.String interactionCaption = null;
            float aspectRatioUnboxfloataspectRatioDefaultUnboxfloataspectRatio = 0f;
            ItemInfo interaction = this.mInteraction;
            int interactionIndex = 0;


            // 0x6 is the interaction bit OR the full-refresh bit. A null interaction leaves every
            // value at its default: strings null, ints 0 and badge count null.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (interaction != null) {
                        // read interaction.caption
                        interactionCaption = interaction.getCaption();
                        // read interaction.columnCount
                        interactionColumnCount = interaction.getColumnCount();
                        // read interaction.index
                        interactionIndex = interaction.getIndex();
                        // read interaction.badgeCount
                        interactionBadgeCount = interaction.getBadgeCount();
                        // read interaction.description
                        interactionDescription = interaction.getDescription();
                        // read interaction.label
                        interactionLabel = interaction.getLabel();
                        // read interaction.position
                        interactionPosition = interaction.getPosition();
                        // read interaction.rowCount
                        interactionRowCount = interaction.getRowCount();
                    }
                    // read safeUnbox(interaction.badgeCount)
                    interactionBadgeCountUnboxed = safeUnbox(interactionBadgeCount);


            }
            // safeUnbox turns a null Float into 0f, so if no aspect ratio is set the three views
            // get alpha 0 whenever this block runs.
            if ((dirtyFlags & 0x5L) != 0) {
                    // read safeUnbox(aspectRatio)
                aspectRatioUnboxfloataspectRatioDefaultUnboxfloataspectRatio = safeUnbox(aspectRatio);
            }
        if ((dirtyFlags & 0x6L) != 0) {

            // The int getters feed view attributes directly: index sets the height, rowCount
            // becomes the background colour, the unboxed badge count becomes the visibility value,
            // and columnCount and position become text colours. With a null interaction these are
            // all 0, which gives a transparent background and visibility 0, that is View.VISIBLE.
            ViewBindingAdapters.setHeight(interactionIndex, this.root);
            this.root.setBackground(new ColorDrawable(interactionRowCount));
            this.root.setVisibility(interactionBadgeCountUnboxed);
            ViewBindingAdapters.loadImageOrPlaceholder(this.image, interactionCaption);
            TextViewBindingAdapter.setText(this.title, interactionDescription);
            this.title.setTextColor(interactionColumnCount);
            TextViewBindingAdapter.setText(this.subtitle, interactionLabel);
            this.subtitle.setTextColor(interactionPosition);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                    this.image.setAlpha(aspectRatioUnboxfloataspectRatioDefaultUnboxfloataspectRatio);
                    this.title.setAlpha(aspectRatioUnboxfloataspectRatioDefaultUnboxfloataspectRatio);
                    this.subtitle.setAlpha(aspectRatioUnboxfloataspectRatioDefaultUnboxfloataspectRatio);
            }
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 16 and 762 match the notifyPropertyChanged calls in setAspectRatio and
        // setInteraction; any other id returns false.
        if (16 == variableId) {
            setAspectRatio((java.lang.Float) variable);
        }
        else if (762 == variableId) {
            setInteraction((ItemInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAspectRatio(java.lang.Float AspectRatio) {
        this.mAspectRatio = AspectRatio;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public final void setInteraction(ItemInfo Interaction) {
        this.mInteraction = Interaction;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because neither setter calls updateRegistration, so no observable field is
        // ever registered.
        return false;
    }
}
