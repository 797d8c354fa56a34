/*
 * Binds an unlock-flow card to an observable UnlockFlowActions view model: a title, a subtitle and
 * two ZListItem rows, with click callbacks that forward to the view model. Each observed property
 * change sets its own dirty bit, and executeBindings rereads and writes only the values whose
 * masks contain that bit. A full invalidation (0x80) also attaches the three click listeners.
 * Clicks go through CallbackClickListener objects that report a source id to
 * _internalCallbackOnClick, which picks the view-model action.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowActions;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

import payments.zomato.ViewBindingExtensionsKt;

public final class UnlockFlowItemBinding extends UnlockFlowDetailBinding implements CallbackClickListener.ClickCallback {

  private long dirtyFlags_placeholder_unused;

  // views
  public final NitroTextView titleView;
  public final NitroTextView subtitleView;
  public final ZListItem firstItem;
  public final ZListItem secondItem;

  // OnClickListener for views
  public final CallbackClickListener secondItemCallback;
  public final CallbackClickListener titleCallback;
  public final CallbackClickListener firstItemCallback;

  /**
   * Bits: 0x1 new view model or field id 0, 0x2 title, 0x4 subtitle, 0x8 button text, 0x10 footer
   * text, 0x20 unlocked, 0x40 loading and 0x80 full invalidation. Each value's mask is its own bit
   * plus 0x1 and 0x80; for example, the title uses 0x83.
   */
  public long dirtyFlags = -1L;

  public UnlockFlowItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    // Five slots with no included layouts or id map: 0 is the root LinearLayout, 1 the title, 2
    // the subtitle, and 3 and 4 the two list items.
    Object[] bindings =
        ViewDataBinding.mapBindings(
            bindingComponent, root, 5, null, null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleView = (NitroTextView) bindings[1];
    this.titleView.setTag(null);
    this.subtitleView = (NitroTextView) bindings[2];
    this.subtitleView.setTag(null);
    this.firstItem = (ZListItem) bindings[3];
    this.firstItem.setTag(null);
    this.secondItem = (ZListItem) bindings[4];
    this.secondItem.setTag(null);
    setRootTag(root);
    // listeners
    secondItemCallback = new CallbackClickListener(this, 3);
    titleCallback = new CallbackClickListener(this, 1);
    firstItemCallback = new CallbackClickListener(this, 2);
    // 0x80 matches every mask, so the first pass reads all values and attaches the click
    // listeners.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only this bit attaches the click listeners, so it must stay part of every full rebind.
        dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (762 == variableId) {
      setViewModel((UnlockFlowActions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(UnlockFlowActions ViewModel) {
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(762);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((UnlockFlowActions) object, fieldId);
    }
    return false;
  }
  /**
   * Maps each property field id to one bit so a single change rebinds just its view. For example,
   * id 560 sets 0x40, which only the loading block reads. Field id 0 sets 0x1 and refreshes
   * everything, and unknown ids return false.
   */
  private boolean onChangeViewModel(UnlockFlowActions ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 562) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 564) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 563) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 561) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 559) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 560) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Swaps the flags out under the lock, so changes made during the pass schedule another one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // With a null view model these defaults are written: null texts, and secondItem disabled with
    // no loader.
    String viewModelButtonText = null;
    String viewModelSubtitle = null;
    String viewModelTitle = null;
    boolean viewModelUnlocked = false;
    String viewModelFooterText = null;
    boolean viewModelLoading = false;
    UnlockFlowActions viewModel = this.mViewModel;

    // 0xff covers all eight bits; each block below reads its property only when its own bit, 0x1
    // or 0x80 is set.
    if ((dirtyFlags & 0xff) != 0) {
        if (((dirtyFlags & 0x91) != 0)) {
                if (viewModel != null) {
                    // read viewModel.footerText
                    viewModelFooterText = viewModel.getFooterText();
                }
        }
        if (((dirtyFlags & 0xa1) != 0)) {
                if (viewModel != null) {
                    // read viewModel.unlocked
                    viewModelUnlocked = viewModel.isUnlocked();
                }
        }
        if (((dirtyFlags & 0xc1) != 0)) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.isLoading();
                }
        }
        if (((dirtyFlags & 0x85) != 0)) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
        }
        if (((dirtyFlags & 0x83) != 0)) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if (((dirtyFlags & 0x89) != 0)) {
                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                }
        }
    }
    // Listeners are attached only on a full invalidation; a new view model keeps the same
    // listeners, which read mViewModel at click time.
    if ((dirtyFlags & 0x80) != 0) {
        this.titleView.setOnClickListener(titleCallback);
        this.firstItem.setOnClickListener(firstItemCallback);
        this.secondItem.setOnClickListener(secondItemCallback);
    }
    if ((dirtyFlags & 0x83) != 0) {
        ViewBindingExtensionsKt.bindTextAndColor(this.titleView, viewModelTitle, null);
    }
    if ((dirtyFlags & 0x85) != 0) {
        ViewBindingExtensionsKt.bindTextAndColor(this.subtitleView, viewModelSubtitle, null);
    }
    // ZListItem keeps its state in listItemData, so each change is followed by refreshView.
    // secondItem can be refreshed up to three times in one pass when several of its bits are set.
    if ((dirtyFlags & 0x89) != 0) {
        ZListItem firstItem = this.firstItem;
        firstItem.listItemData.setTitleText(viewModelButtonText);
        firstItem.refreshView();
    }
    if ((dirtyFlags & 0x91) != 0) {
        ZListItem secondItem = this.secondItem;
        secondItem.listItemData.setTitleText(viewModelFooterText);
        secondItem.refreshView();
    }
    if ((dirtyFlags & 0xa1) != 0) {
        ZListItem secondItem = this.secondItem;
        secondItem.listItemData.setEnabled(viewModelUnlocked);
        secondItem.refreshView();
    }
    if ((dirtyFlags & 0xc1) != 0) {
        ZListItem secondItem = this.secondItem;
        secondItem.listItemData.showLoader(viewModelLoading);
        secondItem.refreshView();
    }
  }

  // Dispatches clicks from the generated callbacks by their source id.
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // mViewModel is read when the click happens, so a click with no view model set does nothing.
    boolean viewModelJavaLangObjectNull = false;
    UnlockFlowActions viewModel = this.mViewModel;

    // Example: a tap on titleView arrives with source id 1 and calls onRefresh; id 2 calls
    // onDismiss and id 3 calls onPrimaryAction.
    switch(sourceId) {
        case 1: {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.onRefresh();
            }
            break;
        }
        case 2: {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.onDismiss();
            }
            break;
        }
        case 3: {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.onPrimaryAction();
            }
            break;
        }
    }
  }
}
