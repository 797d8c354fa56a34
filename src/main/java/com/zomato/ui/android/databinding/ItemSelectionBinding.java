/*
 * Binds one observed response item to a form made of a title, two separators, a radio group and a
 * checkbox group that share one item list, an edit text held by the base binding, and an action
 * button. Setting the item, or a change to one of its observed properties, ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits, reads from
 * the item only the values whose bits are set, and pushes each value to its view.
 */
package com.zomato.ui.android.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zomato.ui.android.buttonSet.ZCheckboxGroup;
import com.zomato.ui.android.buttonSet.ZRadioGroup;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.ZUKButton;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

import java.util.ArrayList;

public final class ItemSelectionBinding extends ResponseEditBinding {
  /**
   * Pending-change bitmask, read and written under this object's lock. Bit 0x1 means a new item
   * and 0x20000 means a full invalidation, and both appear in every mask that executeBindings
   * tests. Each bit from 0x2 to 0x8000 stands for one observed property.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final NitroTextView titleText;
  @NonNull
  public final NitroZSeparator topSeparator;
  @NonNull
  public final ZRadioGroup radioGroup;
  @NonNull
  public final ZCheckboxGroup checkboxGroup;
  @NonNull
  public final NitroZSeparator bottomSeparator;
  @NonNull
  public final ZUKButton actionButton;

  public ItemSelectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 8 views into an array, and the private constructor picks each view out
    // of that array by its index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
  }

  private ItemSelectionBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Index 6 is the edit text, which goes to the base binding and is reached here as editText.
    super(bindingComponent, root, (ZEditTextFinal) bindings[6]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleText = (NitroTextView) bindings[1];
    this.titleText.setTag(null);
    this.topSeparator = (NitroZSeparator) bindings[2];
    this.topSeparator.setTag(null);
    this.radioGroup = (ZRadioGroup) bindings[3];
    this.radioGroup.setTag(null);
    this.checkboxGroup = (ZCheckboxGroup) bindings[4];
    this.checkboxGroup.setTag(null);
    this.bottomSeparator = (NitroZSeparator) bindings[5];
    this.bottomSeparator.setTag(null);
    this.actionButton = (ZUKButton) bindings[7];
    this.actionButton.setTag(null);
    this.editText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This assigns the bits instead of ORing them. No update is lost, because 0x20000 passes
        // every mask in executeBindings and so refreshes every view anyway.
        dirtyFlags = 0x20000L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit, including the full-invalidation bit, counts as a pending rebind.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 762 is the only variable id this binding accepts. Any other id returns false so the caller
    // knows it was not handled.
    if (762 == variableId) {
      setResponseItem((com.zomato.ui.android.nitro.responseitem.ResponseCheckboxItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setResponseItem(@Nullable com.zomato.ui.android.nitro.responseitem.ResponseCheckboxItem Data) {
    // Registers Data under local slot 0, which is the slot that onFieldChange dispatches on.
    updateRegistration(0, Data);
    this.mResponseItem = Data;
    synchronized(this) {
      // Bit 0x1 is in every mask, so a new item, or null, makes the next pass refresh every view.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(762);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed slot; any other slot reports no change.
        return onChangeData((com.zomato.ui.android.nitro.responseitem.ResponseCheckboxItem) object, fieldId);
    }
    return false;
  }
  /**
   * The dirty bits line up with the masks in executeBindings. 0x2 and 0x4 cover the title text and
   * its visibility, 0x8 the top separator, and 0x10 the choice between radio and checkbox groups.
   * 0x20 to 0x80 cover the listeners and items, 0x100 the bottom separator, and 0x200 to 0x800 the
   * edit text. 0x1000 to 0x8000 cover the button's click, visibility, loading and enabled state.
   */
  private boolean onChangeData(com.zomato.ui.android.nitro.responseitem.ResponseCheckboxItem Data, int fieldId) {
    // Field id 0 sets the same bit as a new item, so every view refreshes. Returning true tells
    // the framework that a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 705) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 719) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 612) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 347) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 292) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 488) {
      synchronized(this) {
          dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 102) {
      synchronized(this) {
          dirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 575) {
      synchronized(this) {
          dirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 601) {
      synchronized(this) {
          dirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 467) {
      synchronized(this) {
          dirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 391) {
      synchronized(this) {
          dirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 659) {
      synchronized(this) {
          dirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 84) {
      // Ids 84 and 85 both set 0x2000, so a change to either one re-evaluates the button's
      // visibility.
      synchronized(this) {
          dirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 85) {
      synchronized(this) {
          dirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 576) {
      synchronized(this) {
          dirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 76) {
      synchronized(this) {
          dirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A change that arrives during this pass
      // therefore sets fresh bits for the next pass and is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // The item may be null, and every read below checks for that. A null item gives null
    // listeners, null text, false flags and the visibilities noted below.
    com.zomato.ui.android.nitro.responseitem.ResponseCheckboxItem data = mResponseItem;
    ArrayList dataItems = null;
    TextWatcher dataTextWatcher = null;
    int checkboxGroupVisibility;
    int radioGroupVisibility;
    com.zomato.ui.android.buttonSet.ItemSelectionListener dataItemSelectionListener;
    int titleVisibility;
    ZCheckboxGroup.CheckboxSelectionListener dataCheckboxListener;
    String dataTitle;
    View.OnClickListener dataClickListener;
    int editTextVisibility;
    int buttonVisibility;
    String dataHint;
    int bottomSeparatorVisibility;
    boolean buttonLoading;
    int topSeparatorVisibility;
    boolean buttonEnabled;

    // 0x3ffff covers bits 0x1 through 0x20000. If none of them is set, nothing is read from the
    // item, and the defaults in the else branch reach no view.
    if ((dirtyFlags & 0x3ffffL) != 0L) {
      long multiSelectFlags = dirtyFlags & 0x20011L;
      if (multiSelectFlags != 0L) {
        boolean multiSelect;
        if (data != null) {
          multiSelect = data.multiple;
        } else {
          multiSelect = false;
        }
        if (multiSelectFlags != 0L) {
          dirtyFlags |= multiSelect ? 0x800000L : 0x400000L;
        }
        // checkboxes for multi selection, radio buttons otherwise
        checkboxGroupVisibility = multiSelect ? 0 : 8;
        boolean singleSelect = !multiSelect;
        if ((dirtyFlags & 0x20011L) != 0L) {
          dirtyFlags |= singleSelect ? 0x2000000L : 0x1000000L;
        }
        // With multiple true, checkboxes get 0 (View.VISIBLE) and radios get 8 (View.GONE). A null
        // item gives the reverse, so exactly one of the two groups is shown.
        radioGroupVisibility = singleSelect ? 0 : 8;
      } else {
        // These values are placeholders only: the setter for them tests this same mask, which is
        // zero here.
        radioGroupVisibility = 0;
        checkboxGroupVisibility = 0;
      }
      dataItemSelectionListener = (dirtyFlags & 0x20021L) != 0L && data != null ? data.checkboxAdapter : null;
      // data.visibility goes straight to setVisibility, so it holds a View visibility value.
      titleVisibility = (dirtyFlags & 0x20005L) != 0L && data != null ? data.visibility : 0;
      if ((dirtyFlags & 0x28001L) != 0L && data != null) {
        buttonEnabled = data.active;
      } else {
        buttonEnabled = false;
      }
      dataCheckboxListener = (dirtyFlags & 0x20081L) != 0L && data != null ? data.checkboxGroupListener : null;
      dataTitle = (dirtyFlags & 0x20003L) != 0L && data != null ? data.title : null;
      if ((dirtyFlags & 0x20401L) != 0L && data != null) {
        dataHint = data.subtitle;
      } else {
        dataHint = null;
      }
      long topSeparatorFlags = dirtyFlags & 0x20009L;
      if (topSeparatorFlags != 0L) {
        boolean showTopSeparator;
        if (data != null) {
          showTopSeparator = data.showTopSeparator;
        } else {
          showTopSeparator = false;
        }
        if (topSeparatorFlags != 0L) {
          dirtyFlags |= showTopSeparator ? 0x80000L : 0x40000L;
        }
        if (!showTopSeparator) {
          topSeparatorVisibility = 8;
        } else {
          topSeparatorVisibility = 0;
        }
      } else {
        topSeparatorVisibility = 0;
      }
      if ((dirtyFlags & 0x20801L) != 0L && data != null) {
        dataTextWatcher = data.textWatcher;
      } else {
        dataTextWatcher = null;
      }
      long editTextFlags = dirtyFlags & 0x20201L;
      if (editTextFlags != 0L) {
        boolean showEditText;
        if (data != null) {
          showEditText = data.expanded;
        } else {
          showEditText = false;
        }
        if (editTextFlags != 0L) {
          dirtyFlags |= showEditText ? 0x200000L : 0x100000L;
        }
        if (!showEditText) {
          editTextVisibility = 8;
        } else {
          editTextVisibility = 0;
        }
      } else {
        editTextVisibility = 0;
      }
      long bottomSeparatorFlags = dirtyFlags & 0x20101L;
      if (bottomSeparatorFlags != 0L) {
        boolean showBottomSeparator;
        if (data != null) {
          showBottomSeparator = data.showBottomSeparator;
        } else {
          showBottomSeparator = false;
        }
        if (bottomSeparatorFlags != 0L) {
          dirtyFlags |= showBottomSeparator ? 0x8000000L : 0x4000000L;
        }
        if (!showBottomSeparator) {
          bottomSeparatorVisibility = 8;
        } else {
          bottomSeparatorVisibility = 0;
        }
      } else {
        bottomSeparatorVisibility = 0;
      }
      dataClickListener = (dirtyFlags & 0x21001L) != 0L && data != null ? data.clickListener : null;
      if ((dirtyFlags & 0x20041L) != 0L && data != null) {
        // If the items bit is not set, dataItems keeps its initial null. Its setter is skipped in
        // that case, so that null never reaches the groups.
        dataItems = data.items;
      }
      buttonLoading = (dirtyFlags & 0x24001L) != 0L && data != null ? data.loading : false;
      if ((dirtyFlags & 0x22001L) != 0L && data != null) {
        // The button is shown only while the item is selected. With a null item the value stays 0,
        // so the button stays visible.
        buttonVisibility = !data.selected ? 8 : 0;
      } else {
        buttonVisibility = 0;
      }
    } else {
      dataItems = null;
      dataTitle = null;
      dataCheckboxListener = null;
      dataItemSelectionListener = null;
      dataClickListener = null;
      dataHint = null;
      topSeparatorVisibility = 0;
      buttonLoading = false;
      radioGroupVisibility = 0;
      checkboxGroupVisibility = 0;
      buttonEnabled = false;
      bottomSeparatorVisibility = 0;
      titleVisibility = 0;
      buttonVisibility = 0;
      editTextVisibility = 0;
    }
    // Each setter runs under the same mask that computed its value. For example, if only field 576
    // is notified, just 0x4000 is set; it passes only mask 0x24001, so setLoading is the only call
    // made.
    if ((dirtyFlags & 0x20003L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, dataTitle);
    }
    if ((dirtyFlags & 0x20005L) != 0) {
      this.titleText.setVisibility(titleVisibility);
    }
    if ((dirtyFlags & 0x20009L) != 0) {
      this.topSeparator.setVisibility(topSeparatorVisibility);
    }
    if ((dirtyFlags & 0x20011L) != 0) {
      this.radioGroup.setVisibility(radioGroupVisibility);
      this.checkboxGroup.setVisibility(checkboxGroupVisibility);
    }
    if ((dirtyFlags & 0x20021L) != 0) {
      this.radioGroup.setItemSelectionListener(dataItemSelectionListener);
    }
    if ((dirtyFlags & 0x20041L) != 0) {
      // Both groups receive the same list, and the visibilities set above decide which group the
      // user sees.
      this.radioGroup.setValuesWithNitroSidePadding(dataItems);
      this.checkboxGroup.setValuesWithNitroSidePadding(dataItems);
    }
    if ((dirtyFlags & 0x20081L) != 0) {
      this.checkboxGroup.setCheckboxListener(dataCheckboxListener);
    }
    if ((dirtyFlags & 0x20101L) != 0) {
      this.bottomSeparator.setVisibility(bottomSeparatorVisibility);
    }
    if ((dirtyFlags & 0x21001L) != 0) {
      this.actionButton.setOnClickListener(dataClickListener);
    }
    if ((dirtyFlags & 0x22001L) != 0) {
      this.actionButton.setVisibility(buttonVisibility);
    }
    if ((dirtyFlags & 0x24001L) != 0) {
      this.actionButton.setLoading(buttonLoading);
    }
    if ((dirtyFlags & 0x28001L) != 0) {
      this.actionButton.setEnabled(buttonEnabled);
    }
    if ((dirtyFlags & 0x20201L) != 0) {
      this.editText.setVisibility(editTextVisibility);
    }
    if ((dirtyFlags & 0x20401L) != 0) {
      this.editText.setHint(dataHint);
    }
    if ((dirtyFlags & 0x20801L) != 0) {
      this.editText.setTextWatcher(dataTextWatcher);
    }
  }
}
