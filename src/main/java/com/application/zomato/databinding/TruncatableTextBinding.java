/*
 * Lays out a label and a truncatable text from a ResTextViewModel. The model is kept in the
 * inherited loaderButton field and observed for property changes in slot 0. A new model or fieldId
 * 0 sets bit 1, fieldId 220 sets bit 2, and invalidateAll sets bit 4. On bits 1 and 4,
 * executeBindings applies margins, padding, colors, text type and either the full or the truncated
 * text. Gravity is refreshed on any pending bit.
 */
package com.application.zomato.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.chatsdk.chatuikit.rv.viewholders.DispatchingClickListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResTextViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.lib.utils.ViewUtils2;

public final class TruncatableTextBinding extends ButtonWithLoaderBinding {
  public final LinearLayout rootLayout;
  public final NitroTextView labelTextView;
  public final NitroTextView truncatableTextView;
  public long mDirtyFlags = -1L;
  public TruncatableTextBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
    this.rootLayout = ((LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.labelTextView = ((NitroTextView) bindings[1]);
    this.labelTextView.setTag(null);
    this.truncatableTextView = ((NitroTextView) bindings[2]);
    this.truncatableTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 4 lies in both masks (0x5 and 0x7), so a full invalidate runs the complete bind.
      mDirtyFlags = 4;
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
    if (759 == variableId) {
      // The model is stored in loaderButton and cast back to ResTextViewModel in executeBindings,
      // so for this binding that field must hold only a ResTextViewModel.
      ResTextViewModel ViewModel = (ResTextViewModel) variable;
      // Registering in slot 0 routes the model's notifications to onFieldChange case 0.
      updateRegistration(0, ViewModel);
      this.loaderButton = ViewModel;
      synchronized(this) {
        mDirtyFlags |= 1;
      }
      notifyPropertyChanged(759);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ResTextViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ResTextViewModel ViewModel, int fieldId) {
    // fieldId 220 sets only bit 2, which is outside 0x5. Such a change re-reads gravity alone and
    // leaves text, colors and margins as they are.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    else if (fieldId == 220) {
      synchronized(this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change arriving during the view
      // updates sets new bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelBottomPadding = 0;
    int viewModelTopPadding = 0;
    int viewModelItemResTextDataGravity = 0;
    java.lang.CharSequence viewModelDisplayText = null;
    int viewModelItemResTextDataTextColor = 0;
    int viewModelItemResTextDataTextViewType = 0;
    int viewModelItemResTextDataSidePadding = 0;
    int viewModelMaxLines = 0;
    java.lang.CharSequence viewModelItemResTextDataTruncationActionText = null;
    java.lang.String viewModelItemResTextDataJoiningText = null;
    boolean viewModelItemResTextDataExpanded = false;
    DispatchingClickListener viewModelTruncationActionClickListener = null;
    ResTextViewModel ViewModel = (ResTextViewModel) loaderButton;

    if ((dirtyFlags & 0x7L) != 0) {
        // Every itemResTextData read here is unguarded, so a non-null model needs a non-null
        // itemResTextData by the time binding runs.
        if ((dirtyFlags & 0x5L) != 0 && ViewModel != null) {
            viewModelBottomPadding = ViewModel.itemResTextData.getBottomPadding();
            viewModelTopPadding = ViewModel.itemResTextData.getTopPadding();
            viewModelDisplayText = ViewModel.displayText;
            viewModelItemResTextDataTextColor = ViewModel.itemResTextData.getTextColor();
            viewModelItemResTextDataTextViewType = ViewModel.itemResTextData.getTextViewType();
            viewModelItemResTextDataSidePadding = ViewModel.itemResTextData.getSidePadding();
            viewModelItemResTextDataJoiningText = ViewModel.itemResTextData.getJoiningText();
            viewModelItemResTextDataExpanded = ViewModel.itemResTextData.getExpanded();
            viewModelItemResTextDataTruncationActionText = ViewModel.itemResTextData.getTruncationActionText();
            // the truncation action is only clickable when it has a text
            viewModelTruncationActionClickListener = TextUtils.isEmpty(ViewModel.itemResTextData.getTruncationActionText()) ? null
                    : new DispatchingClickListener(ViewModel, 21);
            viewModelMaxLines = ViewModel.maxLines;
        }
        // Gravity is read for any of the three bits. For example, dirtyFlags 2 after field 220
        // passes 0x7 but not 0x5, so gravity is the only value refreshed. A null model leaves
        // gravity at 0.
        if (ViewModel != null) {
            viewModelItemResTextDataGravity = ViewModel.itemResTextData.getGravity();
        }
    }

        if ((dirtyFlags & 0x5L) != 0) {
            ViewUtils2.setMarginBottom(this.rootLayout, viewModelBottomPadding);
            ViewBindingAdapters.setTopMargin(this.rootLayout, viewModelTopPadding);
            // The integer side padding is widened to a float and applied to both the start and end
            // padding of rootLayout.
            float sidePadding = viewModelItemResTextDataSidePadding;
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.rootLayout, sidePadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.rootLayout, sidePadding);
            // -2147483647 marks an unset text color
            if(viewModelItemResTextDataTextColor!=-2147483647){this.labelTextView.setTextColor(viewModelItemResTextDataTextColor);}
            this.labelTextView.setNitroTextViewType(viewModelItemResTextDataTextViewType);
            if(viewModelItemResTextDataTextColor!=-2147483647){this.truncatableTextView.setTextColor(viewModelItemResTextDataTextColor);}
            this.truncatableTextView.setNitroTextViewType(viewModelItemResTextDataTextViewType);
            // An expanded item sets the display text directly. The action text, joining text,
            // maxLines and listener are read on every full pass, but only the collapsed path uses
            // them.
            if (viewModelItemResTextDataExpanded) {
                this.truncatableTextView.setText(viewModelDisplayText);
            } else {
                this.truncatableTextView.setTruncatedText(viewModelDisplayText, viewModelItemResTextDataTruncationActionText, viewModelMaxLines, viewModelItemResTextDataJoiningText, viewModelTruncationActionClickListener);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Both text views always share one gravity value.
                this.labelTextView.setGravity(viewModelItemResTextDataGravity);
                this.truncatableTextView.setGravity(viewModelItemResTextDataGravity);
        }
    }
}
