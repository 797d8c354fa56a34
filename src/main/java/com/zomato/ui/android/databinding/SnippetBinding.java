/*
 * Concrete image collage binding. It shows a row of up to four images plus a "+N" label according
 * to how many images the ImageCollageViewModel holds, applies its spacing values as margins, and
 * routes clicks back to the model. Five click listeners are created once, each carrying an id from
 * 1 to 5. _internalCallbackOnClick maps ids 1 to 4 to image indices 0 to 3 and id 5 to the collage
 * listener. Changes arrive as dirty bits: setData and whole-model notices set 0x1, individual
 * property notices set 0x2 through 0x80, and invalidateAll sets 0x100. executeBindings consumes
 * these bits on the next rebind and writes only the affected views.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.android.generated.callback.CallbackOnClickListener;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.snippets.ImageCollageViewModel;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import java.util.List;

public final class SnippetBinding extends AbstractSnippetBinding implements CallbackOnClickListener.ClickCallback {
    public final LinearLayout container;
    public final FrameLayout frameContainer1;
    public long mDirtyFlags;
    public final CallbackOnClickListener mCallback16;
    public final CallbackOnClickListener mCallback17;
    public final CallbackOnClickListener mCallback18;
    public final CallbackOnClickListener mCallback19;
    public final CallbackOnClickListener mCallback20;
    
    public SnippetBinding(DataBindingComponent bindingComponent, View[] view) {
        // Seven slots are mapped. Indices 0, 2, 3 and 5 are the images, 1 is the container row, 4
        // is frameContainer1, and 6 is titleText.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    private SnippetBinding(DataBindingComponent bindingComponent, View[] view, Object[] mapBindings) {
        // image4 comes from slot 5, not slot 4, because slot 4 holds the FrameLayout assigned to
        // frameContainer1 below.
        super(bindingComponent, view[0], (ZRoundedImageView)mapBindings[0], (ZRoundedImageView)mapBindings[2], (ZRoundedImageView)mapBindings[3], (ZRoundedImageView)mapBindings[5], (ZTextView)mapBindings[6]);
        this.mDirtyFlags = -1l;
        this.image1.setTag((Object)null);
        this.image2.setTag((Object)null);
        this.image3.setTag((Object)null);
        this.image4.setTag((Object)null);
        this.container = (LinearLayout)mapBindings[1];
        this.container.setTag((Object)null);
        this.frameContainer1 = (FrameLayout)mapBindings[4];
        this.frameContainer1.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.setRootTag(view);
        // The id given to each listener is what _internalCallbackOnClick switches on. The creation
        // order does not matter, because each id is fixed.
        this.mCallback17 = new CallbackOnClickListener((CallbackOnClickListener.ClickCallback)this, 2);
        this.mCallback19 = new CallbackOnClickListener((CallbackOnClickListener.ClickCallback)this, 4);
        this.mCallback18 = new CallbackOnClickListener((CallbackOnClickListener.ClickCallback)this, 3);
        this.mCallback16 = new CallbackOnClickListener((CallbackOnClickListener.ClickCallback)this, 1);
        this.mCallback20 = new CallbackOnClickListener((CallbackOnClickListener.ClickCallback)this, 5);
        // Sets bit 0x100, which every mask in executeBindings includes. The first bind therefore
        // writes every view and attaches the click listeners.
        this.invalidateAll();
    }
    
    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        // Mapping: id 1 (image1) opens image 0, 2 opens image 1, 3 opens image 2, 4 opens image 3,
        // and 5 (the "+N" label) calls the collage listener. Each case reads mData at click time,
        // so it always acts on the current model.
        switch (n) {
            case 5: {
                final ImageCollageViewModel mData = super.mData;
                // A click that arrives before setData, or after setData(null), does nothing.
                if (mData != null) {
                    mData.getListener().onCollageClick();
                }
                break;
            }
            case 4: {
                final ImageCollageViewModel mData2 = super.mData;
                if (mData2 != null) {
                    mData2.onImageClick(3);
                }
                break;
            }
            case 3: {
                final ImageCollageViewModel mData3 = super.mData;
                if (mData3 != null) {
                    mData3.onImageClick(2);
                }
                break;
            }
            case 2: {
                final ImageCollageViewModel mData4 = super.mData;
                if (mData4 != null) {
                    mData4.onImageClick(1);
                }
                break;
            }
            case 1: {
                final ImageCollageViewModel mData5 = super.mData;
                if (mData5 != null) {
                    mData5.onImageClick(0);
                }
                break;
            }
            default: {
                break;
            }
        }
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are snapshot and cleared under the lock, so changes raised during this
            // pass set new bits for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0l;
        }
        String string = null;
        int image3Visibility = 0;
        int containerVisibility = 0;
        int frameContainer1Visibility = 0;
        int titleTextVisibility = 0;
        int spacingMicro = 0;
        int spacingMacro = 0;
        ImageCollageViewModel mData = super.mData;
        // 0x1ff covers every incoming bit, from 0x1 up to 0x100. Each inner mask adds to 0x1 and
        // 0x100 the single property bit that feeds one value.
        if ((0x1ffL & mDirtyFlags) != 0x0L) {
            // Mask 0x121 covers the whole model, property 271 and a full invalidate. It decides
            // whether frameContainer1 shows, which requires four or more images.
            if ((mDirtyFlags & 0x121L) != 0x0L) {
                boolean b3;
                if (mData != null) {
                    final List images = mData.getImages();
                    if (images != null) {
                        b3 = (images.size() > 3);
                    }
                    else {
                        b3 = false;
                    }
                }
                else {
                    b3 = false;
                }
                if ((mDirtyFlags & 0x121L) != 0x0L) {
                    if (b3) {
                        mDirtyFlags |= 0x400L;
                    }
                    else {
                        mDirtyFlags |= 0x200L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. For example, with four images, 4 > 3 makes
                // the frame visible; with three images, it is gone.
                if (b3) {
                    frameContainer1Visibility = 0;
                }
                else {
                    frameContainer1Visibility = 8;
                }
            }
            // Mask 0x105 covers property 269. The container row shows only with two or more
            // images, so a single image stands alone.
            if ((mDirtyFlags & 0x105L) != 0x0L) {
                boolean b6;
                if (mData != null) {
                    final List images2 = mData.getImages();
                    if (images2 != null) {
                        b6 = (images2.size() > 1);
                    }
                    else {
                        b6 = false;
                    }
                }
                else {
                    b6 = false;
                }
                if ((mDirtyFlags & 0x105L) != 0x0L) {
                    if (b6) {
                        mDirtyFlags |= 0x1000L;
                    }
                    else {
                        mDirtyFlags |= 0x800L;
                    }
                }
                if (b6) {
                    containerVisibility = 0;
                }
                else {
                    containerVisibility = 8;
                }
            }
            // Mask 0x109 covers property 751. When the model is null, spacingMicro stays 0.
            if ((mDirtyFlags & 0x109L) != 0x0L && mData != null) {
                spacingMicro = mData.getSpacingMicro();
            }
            // Mask 0x111 covers property 270. image3 shows only with three or more images.
            if ((mDirtyFlags & 0x111L) != 0x0L) {
                boolean b7;
                if (mData != null) {
                    final List images3 = mData.getImages();
                    if (images3 != null) {
                        b7 = (images3.size() > 2);
                    }
                    else {
                        b7 = false;
                    }
                }
                else {
                    b7 = false;
                }
                if ((mDirtyFlags & 0x111L) != 0x0L) {
                    if (b7) {
                        mDirtyFlags |= 0x4000L;
                    }
                    else {
                        mDirtyFlags |= 0x2000L;
                    }
                }
                if (b7) {
                    image3Visibility = 0;
                }
                else {
                    image3Visibility = 8;
                }
            }
            // "+N" label for the images beyond the first four
            if ((mDirtyFlags & 0x141L) != 0x0L && mData != null) {
                // Example: 6 images give 6 − 4 = 2, so the text is "+2". A null list yields "+-4",
                // but the visibility rule below hides the label whenever there are four or fewer
                // images.
                final List images4 = mData.getImages();
                int n3 = 0;
                if (images4 != null) {
                    n3 = images4.size();
                }
                n3 -= 4;
                string = "+" + n3;
            }
            // Mask 0x181 covers property 345. The label shows only for five or more images, so
            // "+N" is always at least "+1" when visible.
            if ((mDirtyFlags & 0x181L) != 0x0L) {
                boolean b8;
                if (mData != null) {
                    final List images5 = mData.getImages();
                    if (images5 != null) {
                        b8 = (images5.size() > 4);
                    }
                    else {
                        b8 = false;
                    }
                }
                else {
                    b8 = false;
                }
                if ((mDirtyFlags & 0x181L) != 0x0L) {
                    if (b8) {
                        mDirtyFlags |= 0x10000L;
                    }
                    else {
                        mDirtyFlags |= 0x8000L;
                    }
                }
                if (b8) {
                    titleTextVisibility = 0;
                }
                else {
                    titleTextVisibility = 8;
                }
            }
            // Mask 0x103 covers property 254. The value is read straight from the field rather
            // than through a getter.
            if ((0x103L & mDirtyFlags) != 0x0L && mData != null) {
                spacingMacro = mData.spacingMacro;
            }
        }
        // Listeners are attached only on the 0x100 bit, which means the first bind or an
        // invalidateAll. They look up mData when clicked, so swapping the model needs no
        // re-attach.
        if ((0x100L & mDirtyFlags) != 0x0L) {
            this.image1.setOnClickListener((View.OnClickListener)this.mCallback16);
            this.image2.setOnClickListener((View.OnClickListener)this.mCallback17);
            this.image3.setOnClickListener((View.OnClickListener)this.mCallback18);
            this.image4.setOnClickListener((View.OnClickListener)this.mCallback19);
            this.titleText.setOnClickListener((View.OnClickListener)this.mCallback20);
        }
        if ((0x109L & mDirtyFlags) != 0x0L) {
            // The micro spacing becomes the start margin of image3 and frameContainer1, which sets
            // the horizontal gap before each of them.
            final float value = (float)spacingMicro;
            ViewBindingAdapters.setMarginStart(Math.round(value), this.image3);
            ViewBindingAdapters.setMarginStart(Math.round(value), this.frameContainer1);
        }
        // Each view write is guarded by the same mask that computed its value. A local default is
        // therefore pushed only when its source actually changed, or on a full rebind.
        if ((mDirtyFlags & 0x111L) != 0x0L) {
            this.image3.setVisibility(image3Visibility);
        }
        if ((mDirtyFlags & 0x103L) != 0x0L) {
            // The macro spacing separates the row of small images from the big image above it.
            ViewBindingAdapters.setTopMargin(this.container, spacingMacro);
        }
        if ((mDirtyFlags & 0x105L) != 0x0L) {
            this.container.setVisibility(containerVisibility);
        }
        if ((mDirtyFlags & 0x121L) != 0x0L) {
            this.frameContainer1.setVisibility(frameContainer1Visibility);
        }
        if ((mDirtyFlags & 0x141L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, string);
        }
        if ((mDirtyFlags & 0x181L) != 0x0L) {
            this.titleText.setVisibility(titleTextVisibility);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, the bit present in every mask, so all views and the listeners are
            // rebound.
            this.mDirtyFlags = 256l;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        if (n != 0) {
            return false;
        }
        ImageCollageViewModel data = (ImageCollageViewModel)o;
        // Property ids map to bits as follows: 254→0x2 (macro spacing), 269→0x4 (row visibility),
        // 751→0x8 (micro spacing), 270→0x10 (image3), 271→0x20 (frame), 344→0x40 (label text),
        // 345→0x80 (label visibility). Id 0 marks the whole model changed. Other ids return false.
        switch (n2) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1l;
                }
                return true;
            }
            case 254: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2l;
                }
                return true;
            }
            case 269: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4l;
                }
                return true;
            }
            case 751: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8l;
                }
                return true;
            }
            case 270: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10l;
                }
                return true;
            }
            case 271: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20l;
                }
                return true;
            }
            case 344: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x40l;
                }
                return true;
            }
            case 345: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x80l;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public final void setData(ImageCollageViewModel mData) {
        // Moves the slot 0 observation from the previous model to the new one, so property notices
        // from the new model reach onFieldChange.
        this.updateRegistration(0, mData);
        super.mData = mData;
        synchronized (this) {
            this.mDirtyFlags |= 0x1l;
        }
        // 762 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(762);
        super.requestRebind();
    }
    
    @Override
    public final boolean setVariable(int n, Object o) {
        // Any id other than 762 returns false so the caller can try another binding.
        if (762 == n) {
            this.setData((ImageCollageViewModel)o);
            return true;
        }
        return false;
    }
}
