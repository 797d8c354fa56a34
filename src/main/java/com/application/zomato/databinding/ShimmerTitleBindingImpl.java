/*
 * Concrete binding for a shimmer placeholder title block: a ConstraintLayout with two guidelines
 * and three ShimmerChildView items. It has no variables and observes nothing. Its only bound work
 * is giving thirdView the small corner radius from R.dimen.corner_radius_small, applied on the
 * pass after construction or after any invalidateAll.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.molecules.ShimmerChildView;
import com.zomato.ui.lib.utils.ViewUtils2;

public final class ShimmerTitleBindingImpl
  extends MultiViewBinding2
{
  /**
   * Maps view ids to binding slots 2 to 5. Slots 0 and 1 are found by their binding tags, which
   * the constructor then clears.
   */
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray viewsWithIds = new SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.guidelineLeft, 2);
    sViewsWithIds.put(R.id.guidelineRight, 3);
    sViewsWithIds.put(R.id.shimmerTitle, 4);
    sViewsWithIds.put(R.id.subTitle, 5);
  }
  
  public ShimmerTitleBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 6, null, sViewsWithIds));
  }
  
  private ShimmerTitleBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, (Guideline)paramArrayOfObject[2], (Guideline)paramArrayOfObject[3], (ShimmerChildView)paramArrayOfObject[1], (ShimmerChildView)paramArrayOfObject[4], (ShimmerChildView)paramArrayOfObject[5]);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    ((ShimmerChildView)this.thirdView).setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Bit 1 is set only by the initial -1 and by invalidateAll, so the radius is reapplied only on
    // such full passes.
    if ((dirtyFlags & 0x1) != 0L)
    {
      ShimmerChildView shimmerView = (ShimmerChildView)this.thirdView;
      ViewUtils2.setCornerRadius(shimmerView, shimmerView.getResources().getDimension(R.dimen.corner_radius_small));
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Nothing is observed, so no field change can mark this binding dirty.
    return false;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject)
  {
    // Stores nothing and reports any variable id as handled.
    return true;
  }
}
