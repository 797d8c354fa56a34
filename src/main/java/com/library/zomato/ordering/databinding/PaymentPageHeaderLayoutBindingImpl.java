/*
 * Fills the payment page header from its model: the title and subtitle text go to two text views
 * and an image URL goes to the image view. setData observes the header and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes the bits, reads the fields if data is set and
 * writes all three views. The header is read through PageHeaderViewModel, so PaymentPageHeader
 * must be that type or a subclass of it for the assignment to compile.
 */
package com.library.zomato.ordering.databinding;

import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.deprecated.pageHeader.PaymentPageHeader;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;

public class PaymentPageHeaderLayoutBindingImpl extends PaymentPageHeaderLayoutBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;
  /**
   * There is no id map. The four slots given to mapBindings are the root at 0, the image at 1, the
   * title at 2 and the subtitle at 3, as the casts show.
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;
  private final android.widget.LinearLayout mboundView0;

  public PaymentPageHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PaymentPageHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0 observes the header.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[3]
        , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2]
        );
    this.image.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pageHeaderSubtitle.setTag(null);
    this.pageHeaderTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    // Only id 136 sets data; any other id returns false.
    if (136 == variableId) {
      setData((PaymentPageHeader) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setData(PaymentPageHeader Data) {
    // Moves the observation to the new header at local field 0, so its changes call onFieldChange.
    updateRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(136);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeData((PaymentPageHeader) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(PaymentPageHeader data, int fieldId) {
    // Only field id 0 marks the header dirty.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Starts at 0, which is View.VISIBLE, so the subtitle shows unless it is set to GONE below.
    int dataSubtitleINVISIBLE = 0;
    java.lang.String dataImageUrl = null;
    java.lang.String dataSubtitle = null;
    PageHeaderViewModel data = mData;
    java.lang.String dataTitle = null;

        // With data null, the strings stay null and the subtitle stays visible, but the views are
        // still written.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
                dataTitle = data.title;
                dataSubtitle = data.subtitle;
                // hide the subtitle when it has no text
                if (TextUtils.isEmpty(dataSubtitle)) {
                    dataSubtitleINVISIBLE = View.GONE;
                }
                dataImageUrl = data.imageUrl;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on every pass that has a set bit, so clearing the data also resets the image,
            // the subtitle visibility and both texts.
            com.zomato.ui.android.mvvm.util.ViewUtils2.loadImageOrHide(this.image, dataImageUrl, true);
            // Example: a subtitle of "" gives GONE, while "Pay now" keeps 0, which is VISIBLE.
            this.pageHeaderSubtitle.setVisibility(dataSubtitleINVISIBLE);
            payments.zomato.ViewBindingExtensionsKt.bindTextAndColor(this.pageHeaderSubtitle, dataSubtitle, null);
            payments.zomato.ViewBindingExtensionsKt.bindTextAndColor(this.pageHeaderTitle, dataTitle, null);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
