/*
 * Binds a drawer view model's eight LiveData values onto a root LinearLayout and two ZTextViews,
 * and sends clicks on those two text views back to the view model. Each LiveData owns one bit of
 * mDirtyFlags (1 through 128, in registration slots 0 to 7); setViewModel adds 256 and
 * invalidateAll sets 512. onFieldChange and setViewModel only record changes as bits and request a
 * rebind. executeBindings then takes and clears the flags, re-reads and re-registers only the
 * LiveData whose bit (or 256 or 512) is set, and pushes those values to the views. The two click
 * callbacks are created once in the constructor and attached only on a full invalidate.
 */
package com.application.zomato.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.application.zomato.R;
import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.user.drawer.DrawerViewModel;
import com.zomato.ui.atomiclib.atom.ZTextView;
import payments.zomato.ViewBindingExtensionsKt;

/**
 * Implementing ClickCallback lets both CallbackClickListener instances report back through
 * _internalCallbackOnClick, each with its own source id.
 */
public final class DrawerItemBinding2 extends DrawerItemBinding implements CallbackClickListener.ClickCallback {
  public final LinearLayout rootLayout;
  public final ZTextView retryTextView;
  public final ZTextView dismissTextView;
  public final CallbackClickListener dismissClickCallback;
  public final CallbackClickListener retryClickCallback;
  /**
   * Pending-change bits. Every read and write happens under synchronized(this). The initial -1
   * (all bits) is replaced by 512 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;
  public DrawerItemBinding2(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    // mapBindings fills a 3-slot array from the views under root. Slots 0, 1 and 2 become the
    // layout and the two text views, and each view's tag is cleared once it has been picked up.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
    this.rootLayout = ((LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.retryTextView = ((ZTextView) bindings[1]);
    this.retryTextView.setTag(null);
    this.dismissTextView = ((ZTextView) bindings[2]);
    this.dismissTextView.setTag(null);
    setRootTag(root);
    // listeners
    this.dismissClickCallback = new CallbackClickListener(this, 2);
    // These source ids are what _internalCallbackOnClick switches on: 1 calls onRetry and 2 calls
    // onDismiss.
    this.retryClickCallback = new CallbackClickListener(this, 1);
    // Marks everything dirty, so the first executeBindings reads all eight LiveData values and
    // attaches the click listeners.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 512 is the full-invalidate bit (0x200). Every mask in executeBindings includes it, so all
      // views are refreshed, and it is the only bit that attaches the click listeners.
      mDirtyFlags = 512;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending work, whether it came from a LiveData, a new view model or a
      // full invalidate.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 759 is accepted. Any other id returns false and changes nothing.
    if (759 == variableId) {
      setViewModel((DrawerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(DrawerViewModel ViewModel) {
    // The view model object itself is not observed; only its LiveData are registered, inside
    // executeBindings. Bit 256 is in every mask, so the next rebind fetches all eight LiveData
    // from the new model and moves the observers onto them.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 256;
    }
    notifyPropertyChanged(759);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so these
    // cases must stay in step with those calls: slot 0 is cartCount and slot 7 is footerText.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCartCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelUserData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelProfileImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelBannerData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 4 :
        return onChangeViewModelEmptyState((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelErrorState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 6 :
        return onChangeViewModelHeaderVisibility((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeViewModelFooterText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCartCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCartCount, int fieldId) {
    // Each handler sets its slot's bit (here 1 for slot 0) and returns true so a rebind is
    // scheduled. A change reported with a fieldId other than 0 is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1, bit 2. Its value sets the visibility of rootLayout and retryTextView.
   */
  private boolean onChangeViewModelUserData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelUserData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2, bit 4. Its string is passed to dismissTextView.setTextDrawableStart.
   */
  private boolean onChangeViewModelProfileImage(androidx.lifecycle.LiveData<java.lang.String> ViewModelProfileImage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 4;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3, bit 8. Its value becomes the compound drawable tint of retryTextView.
   */
  private boolean onChangeViewModelBannerData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBannerData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 8;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4, bit 16. Its string is passed to retryTextView.setTextDrawableStart.
   */
  private boolean onChangeViewModelEmptyState(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmptyState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 16;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 5, bit 32. Its value sets the visibility of dismissTextView.
   */
  private boolean onChangeViewModelErrorState(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelErrorState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 32;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 6, bit 64. Its string becomes retryTextView's text through bindText.
   */
  private boolean onChangeViewModelHeaderVisibility(androidx.lifecycle.LiveData<java.lang.String> ViewModelHeaderVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 64;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 7, bit 128. Its string becomes dismissTextView's text through bindText.
   */
  private boolean onChangeViewModelFooterText(androidx.lifecycle.LiveData<java.lang.String> ViewModelFooterText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 128;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. A LiveData change that arrives while the
    // views are being updated therefore sets fresh bits and schedules another pass, rather than
    // being wiped out.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelUserData = null;
    java.lang.Integer androidxLifecycleLiveDataGetValueViewModelUserData = null;
    DrawerViewModel ViewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelCartCount = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelProfileImage = null;
    java.lang.String androidxLifecycleLiveDataGetValueViewModelProfileImage = null;
    boolean androidxLifecycleLiveDataGetValueViewModelCartCountViewDataBindingSafeUnboxAndroidxLifecycleLiveDataGetValueViewModelCartCountViewModelCartCountGetValueNull = false;
    androidx.lifecycle.LiveData<java.lang.String> viewModelEmptyState = null;
    java.lang.String androidxLifecycleLiveDataGetValueViewModelEmptyState = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelBannerData = null;
    java.lang.Integer androidxLifecycleLiveDataGetValueViewModelBannerData = null;
    java.lang.Integer androidxLifecycleLiveDataGetValueViewModelCartCount = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelHeaderVisibility = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelErrorState = null;
    boolean viewModelBannerDataViewModelBannerDataGetValueNull = false;
    java.lang.String androidxLifecycleLiveDataGetValueViewModelHeaderVisibility = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelFooterText = null;
    int androidxLifecycleLiveDataGetValueViewModelErrorStateViewDataBindingSafeUnbox = 0;
    java.lang.Integer androidxLifecycleLiveDataGetValueViewModelErrorState = null;
    int androidxLifecycleLiveDataGetValueViewModelUserDataViewDataBindingSafeUnbox = 0;
    java.lang.String androidxLifecycleLiveDataGetValueViewModelFooterText = null;

    // 0x3ff covers bits 1 through 512. When none of them is set, no LiveData is read or
    // re-registered.
    if ((dirtyFlags & 0x3ffL) != 0) {



        // Each block's mask is its own bit plus 0x300 (setViewModel and invalidateAll). For
        // example, a cartCount change leaves dirtyFlags = 1: 1 & 0x301 is non-zero, but 1 & 0x302
        // is zero, so userData is neither re-read nor re-registered.
        if ((dirtyFlags & 0x301L) != 0) {

                    if (ViewModel != null) {
                        viewModelCartCount = (androidx.lifecycle.LiveData) ViewModel.cartCount();
                    }
                    // Registering in slot 0 routes this LiveData's changes to onFieldChange case
                    // 0. The call runs even when there is no view model, and then null is
                    // registered.
                    updateLiveDataRegistration(0, viewModelCartCount);


                    if (viewModelCartCount != null) {
                        androidxLifecycleLiveDataGetValueViewModelCartCount = viewModelCartCount.getValue();
                    }


                    // The null test is kept so the tint below can fall back to a resource color
                    // instead of unboxing a null Integer.
                    androidxLifecycleLiveDataGetValueViewModelCartCountViewDataBindingSafeUnboxAndroidxLifecycleLiveDataGetValueViewModelCartCountViewModelCartCountGetValueNull = (androidxLifecycleLiveDataGetValueViewModelCartCount) == (null);
            if((dirtyFlags & 0x301L) != 0) {
                if(androidxLifecycleLiveDataGetValueViewModelCartCountViewDataBindingSafeUnboxAndroidxLifecycleLiveDataGetValueViewModelCartCountViewModelCartCountGetValueNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x302L) != 0) {

                    if (ViewModel != null) {
                        viewModelUserData = (androidx.lifecycle.LiveData) ViewModel.userData();
                    }
                    updateLiveDataRegistration(1, viewModelUserData);


                    if (viewModelUserData != null) {
                        androidxLifecycleLiveDataGetValueViewModelUserData = viewModelUserData.getValue();
                    }


                // safeUnbox turns a null Integer into 0, so an unset userData gives 0, which
                // setVisibility treats as View.VISIBLE.
                androidxLifecycleLiveDataGetValueViewModelUserDataViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataGetValueViewModelUserData);
        }
        if ((dirtyFlags & 0x304L) != 0) {

                    if (ViewModel != null) {
                        viewModelProfileImage = (androidx.lifecycle.LiveData) ViewModel.profileImage();
                    }
                    updateLiveDataRegistration(2, viewModelProfileImage);


                    if (viewModelProfileImage != null) {
                        androidxLifecycleLiveDataGetValueViewModelProfileImage = viewModelProfileImage.getValue();
                    }
        }
        if ((dirtyFlags & 0x308L) != 0) {

                    if (ViewModel != null) {
                        viewModelBannerData = (androidx.lifecycle.LiveData) ViewModel.bannerData();
                    }
                    updateLiveDataRegistration(3, viewModelBannerData);


                    if (viewModelBannerData != null) {
                        androidxLifecycleLiveDataGetValueViewModelBannerData = viewModelBannerData.getValue();
                    }


                    // As with cartCount, a null bannerData value selects the resource color for
                    // retryTextView's tint.
                    viewModelBannerDataViewModelBannerDataGetValueNull = (androidxLifecycleLiveDataGetValueViewModelBannerData) == (null);
            if((dirtyFlags & 0x308L) != 0) {
                if(viewModelBannerDataViewModelBannerDataGetValueNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {

                    if (ViewModel != null) {
                        viewModelEmptyState = (androidx.lifecycle.LiveData) ViewModel.emptyState();
                    }
                    updateLiveDataRegistration(4, viewModelEmptyState);


                    if (viewModelEmptyState != null) {
                        androidxLifecycleLiveDataGetValueViewModelEmptyState = viewModelEmptyState.getValue();
                    }
        }
        if ((dirtyFlags & 0x320L) != 0) {

                    if (ViewModel != null) {
                        viewModelErrorState = (androidx.lifecycle.LiveData) ViewModel.errorState();
                    }
                    updateLiveDataRegistration(5, viewModelErrorState);


                    if (viewModelErrorState != null) {
                        androidxLifecycleLiveDataGetValueViewModelErrorState = viewModelErrorState.getValue();
                    }


                // A null errorState also unboxes to 0, which leaves dismissTextView visible.
                androidxLifecycleLiveDataGetValueViewModelErrorStateViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataGetValueViewModelErrorState);
        }
        if ((dirtyFlags & 0x340L) != 0) {

                    if (ViewModel != null) {
                        viewModelHeaderVisibility = (androidx.lifecycle.LiveData) ViewModel.headerVisibility();
                    }
                    updateLiveDataRegistration(6, viewModelHeaderVisibility);


                    if (viewModelHeaderVisibility != null) {
                        androidxLifecycleLiveDataGetValueViewModelHeaderVisibility = viewModelHeaderVisibility.getValue();
                    }
        }
        if ((dirtyFlags & 0x380L) != 0) {

                    if (ViewModel != null) {
                        viewModelFooterText = (androidx.lifecycle.LiveData) ViewModel.footerText();
                    }
                    updateLiveDataRegistration(7, viewModelFooterText);


                    if (viewModelFooterText != null) {
                        androidxLifecycleLiveDataGetValueViewModelFooterText = viewModelFooterText.getValue();
                    }
        }
    }

        // tint colors fall back to sushi red when no color is set
        int viewModelBannerDataViewModelBannerDataGetValueGetColorFromResourceR_color_sushi_red_500ViewModelBannerDataGetValue = (dirtyFlags & 0x308L) != 0
                ? (viewModelBannerDataViewModelBannerDataGetValueNull ? ViewDataBinding.getColorFromResource(this.retryTextView, R.color.sushi_red_500) : androidxLifecycleLiveDataGetValueViewModelBannerData.intValue())
                : 0;
        // A non-null cartCount Integer is used directly as the ARGB tint. When 0x301 is clear,
        // this value stays 0 and is never applied.
        int androidxLifecycleLiveDataGetValueViewModelCartCountViewDataBindingSafeUnboxAndroidxLifecycleLiveDataGetValueViewModelCartCountViewModelCartCountGetValueGetColorFromResourceR_color_sushi_red_500ViewModelCartCountGetValue = (dirtyFlags & 0x301L) != 0
                ? (androidxLifecycleLiveDataGetValueViewModelCartCountViewDataBindingSafeUnboxAndroidxLifecycleLiveDataGetValueViewModelCartCountViewModelCartCountGetValueNull ? ViewDataBinding.getColorFromResource(this.dismissTextView, R.color.sushi_red_500) : androidxLifecycleLiveDataGetValueViewModelCartCount.intValue())
                : 0;
        if ((dirtyFlags & 0x302L) != 0) {
            // Both views take the same unboxed userData value, so hiding one hides the other.
            this.rootLayout.setVisibility(androidxLifecycleLiveDataGetValueViewModelUserDataViewDataBindingSafeUnbox);
            this.retryTextView.setVisibility(androidxLifecycleLiveDataGetValueViewModelUserDataViewDataBindingSafeUnbox);
        }
        // Only the full-invalidate bit attaches the listeners. They read mViewModel at click time,
        // so a later setViewModel does not need to attach them again.
        if ((dirtyFlags & 0x200L) != 0) {
            this.retryTextView.setOnClickListener(this.retryClickCallback);
            this.dismissTextView.setOnClickListener(this.dismissClickCallback);
        }
        // setCompoundDrawableTintList exists only from API 23, so on older builds the tint is
        // skipped even when bannerData has changed.
        if ((dirtyFlags & 0x308L) != 0 && ViewDataBinding.getBuildSdkInt() >= 23) {
            this.retryTextView.setCompoundDrawableTintList(ColorStateList.valueOf(viewModelBannerDataViewModelBannerDataGetValueGetColorFromResourceR_color_sushi_red_500ViewModelBannerDataGetValue));
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.retryTextView.setTextDrawableStart(androidxLifecycleLiveDataGetValueViewModelEmptyState);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            ViewBindingExtensionsKt.bindText(this.retryTextView, androidxLifecycleLiveDataGetValueViewModelHeaderVisibility, null);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.dismissTextView.setVisibility(androidxLifecycleLiveDataGetValueViewModelErrorStateViewDataBindingSafeUnbox);
        }
        // The same API 23 guard applies to the cartCount-driven tint on dismissTextView.
        if ((dirtyFlags & 0x301L) != 0 && ViewDataBinding.getBuildSdkInt() >= 23) {
            this.dismissTextView.setCompoundDrawableTintList(ColorStateList.valueOf(androidxLifecycleLiveDataGetValueViewModelCartCountViewDataBindingSafeUnboxAndroidxLifecycleLiveDataGetValueViewModelCartCountViewModelCartCountGetValueGetColorFromResourceR_color_sushi_red_500ViewModelCartCountGetValue));
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.dismissTextView.setTextDrawableStart(androidxLifecycleLiveDataGetValueViewModelProfileImage);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            ViewBindingExtensionsKt.bindText(this.dismissTextView, androidxLifecycleLiveDataGetValueViewModelFooterText, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 (the retry listener) calls onRetry, id 2 (the dismiss listener) calls onDismiss,
        // and any other id does nothing. A null view model also turns the click into a no-op.
        if (sourceId != 1) {
            if (sourceId == 2) {
                DrawerViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onDismiss();
                }
            }
        } else {
            DrawerViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                ViewModel.onRetry();
            }
        }
    }
}
