/*
 * Binds a drawer card layout to a DrawerView view model that exposes its values as ten LiveData
 * streams. executeBindings reads each stream, registers it under its own slot (0 to 9) and pushes
 * its value onto the action button, avatar image, title and subtitle texts, container and frame. A
 * change in slot n sets bit 1<<n through onFieldChange; setViewModel sets bit 1024 and
 * invalidateAll sets bit 2048. Each stream's mask combines its own bit with those two, so only the
 * affected views are touched. Two click listeners are attached once and forward taps to the view
 * model by callback id.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.application.zomato.R;
import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.user.drawer.DrawerView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView;
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.config.LayoutConfigData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;

public final class GoldCardBindingImpl extends DrawerItemBinding3 implements CallbackClickListener.ClickCallback {

    /**
     * Maps view ids to binding indexes 7 to 24 for views that have ids but no binding expressions.
     * mapBindings uses it to fill those entries of the 25-entry array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bit set of bindings that still have to be evaluated.
    public long mDirtyFlags = -1;

    /**
     * The container at index 1. Its click listener, visibility and content description are bound
     * here.
     */
    public final LinearLayout mboundView1;

    /**
     * The frame at index 5, whose visibility follows the icon stream in slot 8.
     */
    public final FrameLayout mboundView5;

    // Click callback ids: 1 for the container, 2 for the action button.
    public final CallbackClickListener mCallback14;

    /**
     * Both listeners are created once and reused; they look up the view model only when a tap
     * arrives.
     */
    public final CallbackClickListener mCallback15;

    static {
        sViewsWithIds.put(R.id.top_container, 7);
        sViewsWithIds.put(R.id.fallbackImage, 8);
        sViewsWithIds.put(R.id.animatedImage, 9);
        sViewsWithIds.put(R.id.top_container_title, 10);
        sViewsWithIds.put(R.id.right_icon_container, 11);
        sViewsWithIds.put(R.id.right_icon, 12);
        sViewsWithIds.put(R.id.profile_container, 13);
        sViewsWithIds.put(R.id.data_container, 14);
        sViewsWithIds.put(R.id.gold_gradient_image, 15);
        sViewsWithIds.put(R.id.pb_circle, 16);
        sViewsWithIds.put(R.id.progressText, 17);
        sViewsWithIds.put(R.id.progessPercentage, 18);
        sViewsWithIds.put(R.id.progessImage, 19);
        sViewsWithIds.put(R.id.bottom_container, 20);
        sViewsWithIds.put(R.id.bottom_container_image, 21);
        sViewsWithIds.put(R.id.bottom_container_title, 22);
        sViewsWithIds.put(R.id.tag, 23);
        sViewsWithIds.put(R.id.bottom_container_right_image, 24);
    }

    public GoldCardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Indexes 0 to 6 come from the views the layout tags for binding, and 7 to 24 come from
        // sViewsWithIds. This layout has no included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 25, null, sViewsWithIds));
    }

    private GoldCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes the mapped views to the superclass fields in their declared order. Each index
        // must match its cast, or construction fails with a ClassCastException.
        super(dataBindingComponent, view, (ZLottieAnimationView) bindings[9], (ZButton) bindings[4],
                (LinearLayout) bindings[20], (ZRoundedImageView) bindings[21], (ZRoundedImageView) bindings[24],
                (ZTextView) bindings[22], (ZRoundedImageView) bindings[8], (ZCircularImageView) bindings[6],
                (ZProgressBar) bindings[16], (LinearLayout) bindings[13], (ZRoundedImageView) bindings[19],
                (ZTextView) bindings[18], (LinearLayout) bindings[17], (StaticIconView) bindings[12],
                (FrameLayout) bindings[11], (ZTextView) bindings[3], (ZTag) bindings[23], (ZTextView) bindings[2],
                (LinearLayout) bindings[7], (StaticTextView) bindings[10]);
        // The binding tags on the bound views are cleared once the views are mapped.
        this.cta.setTag(null);
        this.userImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.mboundView1 = linearLayout;
        linearLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[5];
        this.mboundView5 = frameLayout;
        frameLayout.setTag(null);
        this.v2SubtitleText.setTag(null);
        this.v2title.setTag(null);
        setRootTag(view);
        // The listeners are created before invalidateAll so the first executeBindings can attach
        // them.
        this.mCallback14 = new CallbackClickListener(this, 1);
        this.mCallback15 = new CallbackClickListener(this, 2);
        // Sets bit 2048, so the first pass applies every binding and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The view model is read at click time. Taps do nothing while it is null, and otherwise go
        // to whichever view model setViewModel stored last. Container taps call onRefresh and
        // button taps call hideProgress.
        if (sourceId == 1) {
            DrawerView drawerView = this.mViewModel;
            boolean hasViewModel = drawerView != null;
            if (hasViewModel) {
                drawerView.onRefresh();
            }
        } else if (sourceId == 2) {
            DrawerView drawerView2 = this.mViewModel;
            boolean hasViewModel2 = drawerView2 != null;
            if (hasViewModel2) {
                drawerView2.hideProgress();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; bits set while this pass runs stay set for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DrawerView drawerView = this.mViewModel;
        LayoutConfigData layoutConfigData;
        ButtonData buttonData;
        String str;
        TextData headerTextData;
        boolean fullWidthButton;
        int containerVisibility;
        int avatarSize;
        int frameVisibility;
        TextData secondaryTextData;
        ImageData imageData;
        // 4095 covers all twelve bits. With none set, every value keeps its default and every
        // guarded setter below is skipped.
        if ((4095 & dirtyFlags) != 0) {
            // Each mask is 3072 (1024 for a new view model + 2048 for full invalidation) plus the
            // stream's own bit. For example, 3073 adds bit 1 for slot 0, 3074 adds bit 2 for slot
            // 1, and 3584 adds bit 512 for slot 9.
            if ((3073 & dirtyFlags) != 0) {
                LiveData<LayoutConfigData> primaryAction = drawerView != null ? (LiveData) drawerView.getPrimaryAction() : null;
                // Registering under slot 0 routes later updates of this stream to onFieldChange
                // with localFieldId 0. LiveData is only observed while a lifecycle owner is set on
                // the binding.
                updateLiveDataRegistration(0, primaryAction);
                layoutConfigData = primaryAction != null ? primaryAction.getValue() : null;
            } else {
                layoutConfigData = null;
            }
            if ((3074 & dirtyFlags) != 0) {
                LiveData<ButtonData> status = drawerView != null ? (LiveData) drawerView.getStatus() : null;
                updateLiveDataRegistration(1, status);
                buttonData = status != null ? status.getValue() : null;
            } else {
                buttonData = null;
            }
            if ((3076 & dirtyFlags) != 0) {
                LiveData<String> contentDescription = drawerView != null ? (LiveData) drawerView.getContentDescription() : null;
                updateLiveDataRegistration(2, contentDescription);
                str = contentDescription != null ? contentDescription.getValue() : null;
            } else {
                str = null;
            }
            if ((3080 & dirtyFlags) != 0) {
                LiveData<TextData> headerTitle = drawerView != null ? drawerView.getHeaderTitle() : null;
                updateLiveDataRegistration(3, headerTitle);
                headerTextData = headerTitle != null ? headerTitle.getValue() : null;
            } else {
                headerTextData = null;
            }
            if ((3088 & dirtyFlags) != 0) {
                LiveData<Boolean> secondaryTitle = drawerView != null ? (LiveData) drawerView.getSecondaryTitle() : null;
                updateLiveDataRegistration(4, secondaryTitle);
                // safeUnbox turns a missing or null value into false, which leaves the button at
                // WRAP_CONTENT.
                fullWidthButton = ViewDataBinding.safeUnbox(secondaryTitle != null ? secondaryTitle.getValue() : null);
            } else {
                fullWidthButton = false;
            }
            if ((3104 & dirtyFlags) != 0) {
                LiveData<Integer> footer = drawerView != null ? (LiveData) drawerView.getFooter() : null;
                updateLiveDataRegistration(5, footer);
                // A null footer value unboxes to 0, which equals View.VISIBLE, so the container
                // shows by default.
                containerVisibility = ViewDataBinding.safeUnbox(footer != null ? footer.getValue() : null);
            } else {
                containerVisibility = 0;
            }
            if ((3136 & dirtyFlags) != 0) {
                LiveData<Integer> description = drawerView != null ? (LiveData) drawerView.getDescription() : null;
                updateLiveDataRegistration(6, description);
                // A null value unboxes to 0, which gives the avatar zero height and width.
                avatarSize = ViewDataBinding.safeUnbox(description != null ? description.getValue() : null);
            } else {
                avatarSize = 0;
            }
            if ((3200 & dirtyFlags) != 0) {
                LiveData<ImageData> badge = drawerView != null ? (LiveData) drawerView.getBadge() : null;
                updateLiveDataRegistration(7, badge);
                imageData = badge != null ? badge.getValue() : null;
            } else {
                imageData = null;
            }
            if ((3328 & dirtyFlags) != 0) {
                LiveData<Integer> icon = drawerView != null ? (LiveData) drawerView.getIcon() : null;
                updateLiveDataRegistration(8, icon);
                // Unboxed the same way as the footer: null gives 0, so the frame is visible.
                frameVisibility = ViewDataBinding.safeUnbox(icon != null ? icon.getValue() : null);
            } else {
                frameVisibility = 0;
            }
            if ((3584 & dirtyFlags) != 0) {
                LiveData<TextData> secondaryText = drawerView != null ? (LiveData) drawerView.getSecondaryText() : null;
                updateLiveDataRegistration(9, secondaryText);
                secondaryTextData = secondaryText != null ? secondaryText.getValue() : null;
            } else {
                secondaryTextData = null;
            }
        } else {
            // Defaults used when no bit is set. None of them is applied, because every setter
            // below checks a narrower mask.
            secondaryTextData = null;
            layoutConfigData = null;
            buttonData = null;
            containerVisibility = 0;
            avatarSize = 0;
            str = null;
            headerTextData = null;
            fullWidthButton = false;
            frameVisibility = 0;
            imageData = null;
        }
        // Slot 4 decides whether the action button fills its parent (true) or wraps its content
        // (false).
        if ((3088 & dirtyFlags) != 0) {
            ZButton actionButton = this.cta;
            if (actionButton != null) {
                ViewGroup.LayoutParams layoutParams = actionButton.getLayoutParams();
                layoutParams.width = fullWidthButton ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
                actionButton.setLayoutParams(layoutParams);
            }
        }
        // Bit 2048 only: listeners are attached on full invalidation, not on each view model
        // change, because the callbacks look up the view model themselves.
        if ((dirtyFlags & 2048) != 0) {
            this.cta.setOnClickListener(this.mCallback15);
            this.mboundView1.setOnClickListener(this.mCallback14);
        }
        // A null status value hides the button with GONE. Otherwise the button is shown and given
        // the button data with the sushi_spacing_micro dimension.
        if ((dirtyFlags & 3074) != 0) {
            ZButton actionButton = this.cta;
            if (actionButton != null && buttonData != null) {
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setButtonData(buttonData, R.dimen.sushi_spacing_micro);
            } else if (actionButton != null) {
                actionButton.setVisibility(View.GONE);
            }
        }
        // Slot 0's layout config is passed on as read, including null, whenever that stream or the
        // view model changes.
        if ((dirtyFlags & 3073) != 0) {
            ViewBindingAdapters.applyLayoutConfig(this.cta, layoutConfigData);
        }
        if ((dirtyFlags & 3200) != 0) {
            ZCircularImageView avatarImage = this.userImage;
            // The image is loaded only when badge image data exists; a null value leaves whatever
            // image was loaded before.
            if (imageData != null && avatarImage != null) {
                ViewUtilsKt.loadImageWithDefaults(avatarImage, imageData, null, null);
            }
        }
        // Slot 6 sets both height and width, so the avatar stays square: a value of 120 gives a
        // 120 by 120 px view. The width is set only when layout params exist.
        if ((dirtyFlags & 3136) != 0) {
            ViewBindingAdapters.setHeight(avatarSize, this.userImage);
            View avatarView = this.userImage;
            ViewGroup.LayoutParams layoutParams = avatarView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = avatarSize;
                avatarView.setLayoutParams(layoutParams);
            }
        }
        // setContentDescription needs API level 4, hence the build check. The value comes from
        // slot 2 and may be null.
        if ((dirtyFlags & 3076) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.mboundView1.setContentDescription(str);
        }
        // Slot 5's integer is passed directly as a View visibility constant.
        if ((dirtyFlags & 3104) != 0) {
            this.mboundView1.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 3328) != 0) {
            // Slot 8's integer is likewise used directly as the frame's visibility.
            this.mboundView5.setVisibility(frameVisibility);
        }
        if ((dirtyFlags & 3584) != 0) {
            ZTextView descriptionText = this.v2SubtitleText;
            // The subtitle changes only when its text data is non-null, so a null value keeps the
            // previous text. The theme's primary text colour attribute is passed along with the
            // data.
            if (descriptionText != null && secondaryTextData != null) {
                ViewUtilsKt.setTextData(descriptionText, secondaryTextData, android.R.attr.textColorPrimary, null);
            }
        }
        if ((dirtyFlags & 3080) != 0) {
            ZTextView priceText = this.v2title;
            // The title follows the same rule: the slot 3 text data is applied only when non-null.
            if (priceText != null && headerTextData != null) {
                ViewUtilsKt.setTextData(priceText, headerTextData, android.R.attr.textColorPrimary, null);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's own flags count.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 2048 is in every mask, so assigning it alone reapplies all bindings on the next
            // pass.
            this.mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1<<n; for example, slot 6 (description) sets 64. fieldId 0 is the
        // value change of the LiveData, and any other fieldId or any slot above 9 returns false.
        if (localFieldId == 0) {
            LiveData<LayoutConfigData> liveData = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        } else if (localFieldId == 1) {
            LiveData<ButtonData> liveData2 = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        } else if (localFieldId == 2) {
            LiveData<String> liveData3 = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
        } else if (localFieldId == 3) {
            LiveData<TextData> liveData4 = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            }
        } else if (localFieldId == 4) {
            LiveData<Boolean> liveData5 = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            }
        } else if (localFieldId == 5) {
            LiveData<Integer> liveData6 = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            }
        } else if (localFieldId == 6) {
            LiveData<Integer> liveData7 = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            }
        } else if (localFieldId == 7) {
            LiveData<ImageData> liveData8 = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            }
        } else if (localFieldId == 8) {
            LiveData<Integer> liveData9 = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            }
        } else if (localFieldId != 9) {
            return false;
        } else {
            LiveData<TextData> liveData10 = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 759 is handled, the same id setViewModel notifies; any other id returns
        // false.
        if (759 != variableId) {
            return false;
        }
        setViewModel((DrawerView) variable);
        return true;
    }

    @Override // com.application.zomato.databinding.DrawerItemBinding3
    public final void setViewModel(DrawerView drawerView) {
        // The view model itself is not registered. Its changes reach this binding only through the
        // ten LiveData streams registered in executeBindings.
        this.mViewModel = drawerView;
        synchronized (this) {
            // Bit 1024 is in every stream mask, so a new view model rereads and re-registers all
            // ten streams.
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(759);
        // Schedules executeBindings rather than running it now, so several changes can be handled
        // in one pass.
        super.requestRebind();
    }
}
