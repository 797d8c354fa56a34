/*
 * Shows one opening-hours entry. It reads the TimingViewModel's TimingObject and turns its days
 * and timing into styled text for the title and timing views, hiding each view when it has nothing
 * to show. setData stores the model, subscribes to its changes and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the dirty bits under a lock and
 * computes both texts and visibilities. It then writes all of them to the views in one step
 * whenever either bit was set.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import com.application.zomato.R;
import com.library.zomato.ordering.popup.TimingViewModel;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.zdatakit.restaurantModals.TimingObject;

public class OpeningHoursTimingLayoutBindingImpl extends OpeningHoursTimingLayoutBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;
  /**
   * There is no id map: the three slots are filled without id lookups. As the casts below show,
   * the root is at 0, the title at 1 and the timing view at 2.
   */
  private static final android.util.SparseIntArray sViewsWithIds = null;
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public OpeningHoursTimingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private OpeningHoursTimingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 means slot 0 is the observed data model.
    super(bindingComponent, root, 1
        , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[2]
        , (com.zomato.ui.atomiclib.atom.ZTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.timing.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Schedules the first pass. With no data yet, both views get null text data and become GONE.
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
    // Only id 136 is accepted, and it goes to setData. An object of the wrong type throws
    // ClassCastException.
    if (136 == variableId) {
      setData((TimingViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setData(TimingViewModel Data) {
    // Registers the new model at local field 0, replacing any earlier one, so its change
    // notifications reach onFieldChange.
    updateRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners on this binding that the data variable changed, then requests the rebind.
    notifyPropertyChanged(136);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeData((TimingViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(TimingViewModel data, int fieldId) {
    // Only a field id of 0 marks the binding dirty; changes reported with any other field id are
    // ignored and return false.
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
        // Copies and clears the flags under the lock, so changes that arrive during the pass set
        // fresh bits for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    TimingViewModel data = mData;
    ZTextData titleTextData = null;
    ZTextData timingTextData = null;
    int titleVisibility = 0;
    int timingVisibility = 0;

    // Either bit 0x1 (new data) or bit 0x2 (invalidateAll) leads to a full recompute.
    if ((dirtyFlags & 0x3L) != 0) {
        boolean hasTiming = false;
        boolean hasDays = false;
        if (data != null) {
            // days text: rich text data first, plain days string otherwise
            TimingObject timingObject = data.getTiming();
            // Example: daysData null and days "Mon-Fri" give a title built from the plain string
            // in the sushi_blue_500 colour. An empty days string leaves titleTextData null.
            if (timingObject != null) {
                TextData daysData = timingObject.getDaysData();
                if (daysData != null) {
                    titleTextData = ZTextData.Companion.create(13, daysData, null, null, null, null, null, Integer.MIN_VALUE, R.color.sushi_color_black);
                } else {
                    String days = timingObject.getDays();
                    if (days != null && days.length() != 0) {
                        titleTextData = ZTextData.Companion.create(13, null, timingObject.getDays(), null, null, null, null, Integer.MIN_VALUE, R.color.sushi_blue_500);
                    }
                }
            }
            // timing text: rich text data first, plain timing string otherwise
            timingObject = data.getTiming();
            // Rich timing data takes priority over the plain string; both forms of timing text use
            // the black colour.
            if (timingObject != null) {
                if (timingObject.getTimingData() != null) {
                    timingTextData = ZTextData.Companion.create(13, timingObject.getTimingData(), null, null, null, null, null, Integer.MIN_VALUE, R.color.sushi_color_black);
                } else {
                    String timingText = timingObject.getTiming();
                    if (timingText != null && timingText.length() != 0) {
                        timingTextData = ZTextData.Companion.create(13, null, timingObject.getTiming(), null, null, null, null, Integer.MIN_VALUE, R.color.sushi_color_black);
                    }
                }
            }
            timingObject = data.getTiming();
            if (timingObject != null) {
                String timingText = timingObject.getTiming();
                // A view counts as filled when its plain string is non-empty or its rich data is
                // non-null, matching the cases that built text above. For example, timing "" with
                // timingData null gives false, and the timing view becomes GONE.
                hasTiming = (timingText != null && timingText.length() != 0) || timingObject.getTimingData() != null;
            }
            timingObject = data.getTiming();
            if (timingObject != null) {
                String days = timingObject.getDays();
                hasDays = (days != null && days.length() != 0) || timingObject.getDaysData() != null;
            }
        }
        dirtyFlags |= hasTiming ? 0x20L : 0x10L;
        dirtyFlags |= hasDays ? 0x8L : 0x4L;
        timingVisibility = hasTiming ? View.VISIBLE : View.GONE;
        titleVisibility = hasDays ? View.VISIBLE : View.GONE;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // Visibility and text are applied together, so a hidden view also receives the null text
        // data.
        this.timing.setVisibility(timingVisibility);
        com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.setTextData(this.timing, timingTextData);
        com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.setTextData(this.title, titleTextData);
        this.title.setVisibility(titleVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
