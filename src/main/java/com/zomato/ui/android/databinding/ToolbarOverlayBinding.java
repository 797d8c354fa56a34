/*
 * Binds RecyclerOverlayCallbacks to a recycler, an overlay and a toolbar. The callbacks attach
 * themselves to the RecyclerView and supply the NitroOverlayData shown by the overlay. The
 * callbacks object is observed at slot 0. A swap or an all-properties change sets bit 1, the
 * overlay-data field sets bit 2, and invalidateAll sets bit 4. executeBindings refreshes the
 * overlay on any bit but calls bind on the recycler only for bits 1 and 4, so an overlay-only
 * change does not rebind the list.
 */
package com.zomato.ui.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.simpleRvActivity.RecyclerOverlayCallbacks;

public final class ToolbarOverlayBinding extends RecyclerToolbarBinding
{
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  public final NitroOverlay overlay;
  
  static
  {
    // The toolbar is found by id into slot 3; the other views come from binding tags.
    sViewsWithIds.put(R.id.toolbar, 3);
  }
  
  public ToolbarOverlayBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, null, sViewsWithIds));
  }
  
  private ToolbarOverlayBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject)
  {
    // Slots: 0 root layout, 1 recycler, 2 overlay, 3 toolbar.
    super(paramDataBindingComponent, paramView, (RecyclerView)arrayOfObject[1], (RelativeLayout)arrayOfObject[0], (Toolbar)arrayOfObject[3]);
    this.recyclerView.setTag(null);
    this.overlay = ((NitroOverlay)arrayOfObject[2]);
    this.overlay.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    NitroOverlayData localNitroOverlayData = null;
    RecyclerOverlayCallbacks localRecyclerOverlayCallbacks = this.mData;
    long overlayDirty = l & 0x7L;
    // With no callbacks object the overlay receives null.
    if ((overlayDirty != 0L) && (localRecyclerOverlayCallbacks != null)) {
      localNitroOverlayData = localRecyclerOverlayCallbacks.getOverlayData();
    }
    // Runs before the overlay update, so the list is bound first when both steps apply.
    if (((l & 0x5L) != 0L) && (localRecyclerOverlayCallbacks != null)) {
      localRecyclerOverlayCallbacks.bind(this.recyclerView);
    }
    if (overlayDirty != 0L) {
      this.overlay.setItem(localNitroOverlayData);
    }
  }
  
  @Override
  public final void setData(RecyclerOverlayCallbacks paramRecyclerOverlayCallbacks)
  {
    updateRegistration(0, paramRecyclerOverlayCallbacks);
    this.mData = paramRecyclerOverlayCallbacks;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(759);
    super.requestRebind();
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
      // Bit 4 is in both masks in executeBindings, so invalidation redoes both steps.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    if (paramInt1 != 0) {
      return false;
    }
    RecyclerOverlayCallbacks localRecyclerOverlayCallbacks = (RecyclerOverlayCallbacks)paramObject;
    // Field id 0 means all properties changed and is handled like a data swap.
    if (paramInt2 == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
    }
    else
    {
      // Field id of the bindable overlay data
      if (paramInt2 != 393) {
        return false;
      }
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
      }
    }
    return true;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject)
  {
    if (759 == paramInt)
    {
      setData((RecyclerOverlayCallbacks)paramObject);
      return true;
    }
    return false;
  }
}
