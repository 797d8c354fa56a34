/*
 * Binds a FakeReviewAdvisoryViewModel's FakeReviewAdvisoryData onto an image view and two text
 * views inherited from ImageTextItemBinding, using an image URL, two strings and two colors. It
 * follows a dirty-bit cycle: invalidateAll sets 0x40, setViewModel sets 0x1, and onFieldChange
 * sets one bit per property. executeBindings then clears the flags, recomputes each value whose
 * mask matches and pushes it to its view. Each mask is 0x40 | 0x1 | one property bit.
 */
package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.data.FakeReviewAdvisoryData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.FakeReviewAdvisoryViewModel;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class FakeReviewAdvisoryBindingImpl
  extends ImageTextItemBinding
{
  /**
   * All ones until the constructor's invalidateAll replaces it with 0x40.
   */
  public long dirtyFlags = -1L;
  
  public FakeReviewAdvisoryBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Four tagged views are mapped: index 0 is the ConstraintLayout root, 1 is the image, and 2
    // and 3 are the text views passed to the parent constructor.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, null, null));
  }
  
  private FakeReviewAdvisoryBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
  {
    super(paramDataBindingComponent, paramView, (ZImageView) bindings[1], (ZTextView) bindings[3], (ZTextView) bindings[2]);
    this.imageView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l2;
    // Flags are read and cleared under the lock, so changes made during binding schedule another
    // pass.
    synchronized (this)
    {
      l2 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    FakeReviewAdvisoryViewModel localFakeReviewAdvisoryViewModel = this.viewModel;
    int titleColor = 0;
    int subtitleColor;
    String title;
    String image;
    String subtitle;
    if ((0x7fL & l2) != 0L) {
      // Colors come from SpannableTextUtils.parseColorOrDefault, given the data's color string and
      // the white resource color as the default argument; without a view model the color is 0.
      if ((l2 & 0x61L) != 0L && localFakeReviewAdvisoryViewModel != null) {
        FakeReviewAdvisoryData data = localFakeReviewAdvisoryViewModel.getFakeReviewAdvisoryData();
        String color = data != null ? data.getSubtitleColor() : null;
        subtitleColor = SpannableTextUtils.parseColorOrDefault(ResourceHelper.getColor(R.color.sushi_color_white), color);
      } else {
        subtitleColor = 0;
      }
      // With a view model, a missing data object and a null title both give an empty string;
      // without a view model the text is null.
      if ((l2 & 0x45L) != 0L && localFakeReviewAdvisoryViewModel != null) {
        FakeReviewAdvisoryData data = localFakeReviewAdvisoryViewModel.getFakeReviewAdvisoryData();
        if (data != null) {
          title = data.getTitle();
          if (title == null) {
            title = "";
          }
        } else {
          title = "";
        }
      } else {
        title = null;
      }
      if ((l2 & 0x49L) != 0L && localFakeReviewAdvisoryViewModel != null) {
        FakeReviewAdvisoryData data = localFakeReviewAdvisoryViewModel.getFakeReviewAdvisoryData();
        String color = data != null ? data.getTitleColor() : null;
        titleColor = SpannableTextUtils.parseColorOrDefault(ResourceHelper.getColor(R.color.sushi_color_white), color);
      }
      if ((l2 & 0x51L) != 0L && localFakeReviewAdvisoryViewModel != null) {
        FakeReviewAdvisoryData data = localFakeReviewAdvisoryViewModel.getFakeReviewAdvisoryData();
        if (data != null) {
          subtitle = data.getSubtitle();
          if (subtitle == null) {
            subtitle = "";
          }
        } else {
          subtitle = "";
        }
      } else {
        subtitle = null;
      }
      // The image follows the same rule: an empty string when the data or URL is missing and null
      // when there is no view model, and loadImageOrPlaceholder receives either.
      if ((l2 & 0x43L) != 0L && localFakeReviewAdvisoryViewModel != null) {
        FakeReviewAdvisoryData data = localFakeReviewAdvisoryViewModel.getFakeReviewAdvisoryData();
        if (data != null) {
          image = data.getImage();
          if (image == null) {
            image = "";
          }
        } else {
          image = "";
        }
      } else {
        image = null;
      }
    } else {
      subtitle = null;
      subtitleColor = 0;
      title = null;
      image = null;
      titleColor = 0;
    }
    if ((l2 & 0x43L) != 0L) {
      ViewBindingAdapters.loadImageOrPlaceholder(this.imageView, image);
    }
    if ((l2 & 0x51L) != 0L) {
      TextViewBindingAdapter.setText(this.titleView, subtitle);
    }
    if ((l2 & 0x61L) != 0L) {
      this.titleView.setTextColor(subtitleColor);
    }
    if ((l2 & 0x45L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleView, title);
    }
    if ((l2 & 0x49L) != 0L) {
      this.subtitleView.setTextColor(titleColor);
    }
  }
  
  /**
   * True while any dirty bit awaits executeBindings.
   */
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  /**
   * 0x40 is in every mask, so the next pass recomputes and sets all five values.
   */
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 64L;
    }
    requestRebind();
  }
  
  // Maps observable property ids of the view model to dirty bits.
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Only field 0, the view model registered by setViewModel, is handled.
    if (paramInt1 != 0) {
      return false;
    }
    FakeReviewAdvisoryViewModel changedViewModel = (FakeReviewAdvisoryViewModel) paramObject;
    // Id 0 sets 0x1, which all masks include. Ids 182, 185, 186, 183 and 184 set 0x2 through 0x20,
    // matching the image, title, title color, subtitle and subtitle color masks. For example, id
    // 186 gives 0x8, so only mask 0x49 matches and only the title color is recomputed.
    if (paramInt2 == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x1L;
      }
    } else if (paramInt2 == 182) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x2L;
      }
    } else if (paramInt2 == 185) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x4L;
      }
    } else if (paramInt2 == 186) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x8L;
      }
    } else if (paramInt2 == 183) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x10L;
      }
    } else {
      if (paramInt2 != 184) {
        return false;
      }
      synchronized (this)
      {
        this.dirtyFlags |= 0x20L;
      }
    }
    return true;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)
  {
    boolean variableSet;
    // Accepts only variable id 762 and reports whether it was consumed.
    if (762 == variableId) {
      setViewModel((FakeReviewAdvisoryViewModel) variable);
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public final void setViewModel(FakeReviewAdvisoryViewModel viewModel)
  {
    // Observing the new view model as field 0 routes its property events to onFieldChange; bit 0x1
    // then refreshes every value.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(762);
    super.requestRebind();
  }
}
