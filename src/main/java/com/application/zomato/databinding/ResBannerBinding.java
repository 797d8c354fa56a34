/*
 * Shows a restaurant banner update on a single ZTextView, with a ResBannerUpdateViewModel observed
 * for property changes. setViewModel registers the model in slot 0 and sets bit 1.
 * onChangeViewModel maps four field ids to bits 2, 4, 8 and 16, and invalidateAll sets 32.
 * executeBindings clears the flags and refreshes only the attributes whose mask matches. When the
 * model has no banner data, it falls back to resource colors, an empty string and type 15.
 */
package com.application.zomato.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.ItemResBannerUpdateData;
import com.application.zomato.newRestaurant.viewmodel.ResBannerUpdateViewModel;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ResBannerBinding extends RestaurantItemBinding {
  public final ZTextView bannerTextView;
  public long mDirtyFlags = -1L;
  public ResBannerBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
    this.bannerTextView = ((ZTextView) bindings[0]);
    this.bannerTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 32 lies in all four masks (0x23, 0x25, 0x29, 0x31), so a full invalidate rewrites the
      // background, text, text color and type.
      mDirtyFlags = 32;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (762 == variableId) {
      setViewModel((ResBannerUpdateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(ResBannerUpdateViewModel ViewModel) {
    // Registering in slot 0 routes the model's property notifications to onFieldChange case 0, the
    // only slot that is handled.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(762);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ResBannerUpdateViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ResBannerUpdateViewModel ViewModel, int fieldId) {
    // fieldId 0 marks the whole model dirty (bit 1, which is in every mask). The masks show that
    // the other ids each touch one attribute: 28 the background color, 30 the text, 31 the text
    // color and 692 the text view type. Any other id returns false and schedules nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    else if (fieldId == 28) {
      synchronized(this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    else if (fieldId == 30) {
      synchronized(this) {
        mDirtyFlags |= 4;
      }
      return true;
    }
    else if (fieldId == 31) {
      synchronized(this) {
        mDirtyFlags |= 8;
      }
      return true;
    }
    else if (fieldId == 692) {
      synchronized(this) {
        mDirtyFlags |= 16;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelBannerUpdateDataBackgroundColor = 0;
    ResBannerUpdateViewModel ViewModel = mViewModel;
    int viewModelBannerUpdateDataTextViewType = 0;
    java.lang.String viewModelBannerUpdateDataResUpdateBannerText = null;
    int viewModelBannerUpdateDataTextColor = 0;

    if ((dirtyFlags & 0x3fL) != 0) {
                // Each attribute calls getBannerUpdateData separately, so field 31 (dirtyFlags 8,
                // which matches only 0x29) re-reads just the text color. With a null model, every
                // value keeps its default: color 0, null text and type 0.
                if ((dirtyFlags & 0x31L) != 0 && ViewModel != null) {
                    ItemResBannerUpdateData viewModelBannerUpdateData = ViewModel.getBannerUpdateData();
                    // 15 is the text view type used without banner data
                    viewModelBannerUpdateDataTextViewType = viewModelBannerUpdateData != null ? viewModelBannerUpdateData.getTextViewType() : 15;
                }
                if ((dirtyFlags & 0x25L) != 0 && ViewModel != null) {
                    ItemResBannerUpdateData viewModelBannerUpdateData = ViewModel.getBannerUpdateData();
                    if (viewModelBannerUpdateData != null) {
                        viewModelBannerUpdateDataResUpdateBannerText = viewModelBannerUpdateData.getResUpdateBannerText();
                        // A null banner text becomes the empty string, and so does a missing
                        // banner, so setText gets a non-null string whenever a model exists.
                        if (viewModelBannerUpdateDataResUpdateBannerText == null) {
                            viewModelBannerUpdateDataResUpdateBannerText = "";
                        }
                    } else {
                        viewModelBannerUpdateDataResUpdateBannerText = "";
                    }
                }
                if ((dirtyFlags & 0x23L) != 0 && ViewModel != null) {
                    ItemResBannerUpdateData viewModelBannerUpdateData = ViewModel.getBannerUpdateData();
                    viewModelBannerUpdateDataBackgroundColor = viewModelBannerUpdateData != null ? viewModelBannerUpdateData.getBackgroundColor()
                            : ResourceHelper.getColor(R.color.sushi_color_red);
                }
                if ((dirtyFlags & 0x29L) != 0 && ViewModel != null) {
                    ItemResBannerUpdateData viewModelBannerUpdateData = ViewModel.getBannerUpdateData();
                    viewModelBannerUpdateDataTextColor = viewModelBannerUpdateData != null ? viewModelBannerUpdateData.getTextColor()
                            : ResourceHelper.getColor(R.color.sushi_color_white);
                }
    }
    // A new ColorDrawable is built each time this attribute rebinds. With a null model it has
    // color 0.
    if ((dirtyFlags & 0x23L) != 0) {
        this.bannerTextView.setBackground(new ColorDrawable(viewModelBannerUpdateDataBackgroundColor));
    }
    if ((dirtyFlags & 0x25L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bannerTextView, viewModelBannerUpdateDataResUpdateBannerText);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        this.bannerTextView.setTextColor(viewModelBannerUpdateDataTextColor);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        this.bannerTextView.setTextViewType(viewModelBannerUpdateDataTextViewType);
    }
  }
}
