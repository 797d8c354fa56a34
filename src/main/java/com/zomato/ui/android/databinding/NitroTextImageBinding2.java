/*
 * Binds a TextViewNewItem, kept in the inherited mObject field, onto a RelativeLayout with a
 * NitroTextView and a rounded top image. The item is not observed, and onFieldChange always
 * returns false. The views therefore refresh only when setVariable stores a new item or
 * invalidateAll runs. Each pass reads the text, image URL and layout type together and pushes all
 * of them in one step.
 */
package com.zomato.ui.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.databinding.ContentBinding;
import com.appsflyer.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitro.textViewNew.TextViewNewItem;

public final class NitroTextImageBinding2 extends ContentBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 when a new item is stored, 2 for full invalidation; every pass checks mask 3.
     */
    public long dirtyFlags = -1L;
    public final RoundedImageView topImage;

    static {
        // The view with id top binds no values but is mapped into slot 3 so it can be passed to
        // the base class as an ImageView.
        sViewsWithIds.put(R.id.top, 3);
    }

    public NitroTextImageBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: the root at 0, the rounded image at 1, the text view at 2 and the top view
        // at 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    // Takes the already mapped views so the layout is traversed only once
    private NitroTextImageBinding2(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, 0, (NitroTextView) mapBindings[2], (ImageView) mapBindings[3]);
        ((NitroTextView) this.mFirstView).setTag(null);
        ((RelativeLayout) mapBindings[0]).setTag(null);
        RoundedImageView roundedImageView = (RoundedImageView) mapBindings[1];
        this.topImage = roundedImageView;
        roundedImageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextViewNewItem textViewNewItem = (TextViewNewItem) this.mObject;
        String str2 = null;
        if ((j & 3) != 0) {
            // With a null item, the text and URL stay null and the int stays 0.
            if (textViewNewItem != null) {
                str2 = textViewNewItem.getText();
                str = textViewNewItem.getImageUrl();
                i = textViewNewItem.getLayoutType();
            } else {
                str = null;
                i = 0;
            }
        } else {
            str = null;
            i = 0;
        }
        if ((j & 3) != 0) {
            ((NitroTextView) this.mFirstView).setVisibility(i);
            TextViewBindingAdapter.setText((NitroTextView) this.mFirstView, str2);
            // The image URL is passed to ViewUtils2.loadImage together with the rounded image
            // view.
            ViewUtils2.loadImage(str, this.topImage);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (136 != i) {
            return false;
        }
        // The item is stored without updateRegistration, so later changes inside it do not trigger
        // a rebind.
        this.mObject = (TextViewNewItem) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
        return true;
    }
}
