/*
 * Binds a NitroItemData view model to an image with a caption overlay. The image loads the item's
 * thumbnail, the caption shows the item's text, colour and background, and a click on the image
 * passes the item to the model's action listener. Property changes on the observed model set one
 * dirty bit per field id, and executeBindings updates only the views whose mask meets a set bit.
 * Bit 1 (model replaced or all properties changed) and bit 0x20 (invalidateAll) are in every mask,
 * so either one updates everything.
 */
package com.zomato.ui.android.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.generated.callback.CallbackOnClickListener;
import com.zomato.ui.android.nitro.photo.NitroItemActionListener;
import com.zomato.ui.android.nitro.photo.NitroItemData;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.SpannableTextUtils;
import com.zomato.zimageloader.ZImageLoader;

public final class NitroTextImageBinding
  extends NitroContainerBinding
  implements CallbackOnClickListener.ClickCallback
{
  /**
   * Views found by id rather than by binding tag: the container lands in slot 3 of the four-slot
   * array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  public final NitroTextView captionView;
  public final CallbackOnClickListener clickCallback;
  
  static
  {
    sViewsWithIds.put(R.id.container, 3);
  }
  
  public NitroTextImageBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, null, sViewsWithIds));
  }
  
  private NitroTextImageBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject)
  {
    // Slots follow the mapping: 0 frame, 1 image, 2 caption, 3 container. The tagged views have
    // their binding tags cleared; the container, found by id, does not.
    super(paramDataBindingComponent, paramView, (RelativeLayout)arrayOfObject[3], (FrameLayout)arrayOfObject[0], (ImageView)arrayOfObject[1]);
    this.frame.setTag(null);
    this.image.setTag(null);
    this.captionView = ((NitroTextView)arrayOfObject[2]);
    this.captionView.setTag(null);
    setRootTag(paramView);
    // Id 1 identifies this listener in _internalCallbackOnClick; executeBindings attaches it to
    // the image.
    this.clickCallback = new CallbackOnClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void _internalCallbackOnClick(int paramInt, View paramView)
  {
    // Reads the model at click time; with no model or no listener the click does nothing.
    NitroItemData localNitroItemData = this.viewModel;
    if (localNitroItemData != null)
    {
      NitroItemActionListener localActionListener = localNitroItemData.actionListener;
      if (localActionListener != null) {
        localActionListener.onItemClicked(localNitroItemData.item.data);
      }
    }
  }
  
  @Override
  public final void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    NitroItemData localNitroItemData = this.viewModel;
    int backgroundColor;
    int visibility;
    String caption;
    String thumbUrl;
    int placeholder;
    int textColor;
    // Values are computed only when some bit in 0x3F is set, and each view then updates under its
    // own mask. For example, bit 2 alone reloads only the image.
    if ((0x3FL & l1) != 0L)
    {
      if (((0x23L & l1) != 0L) && (localNitroItemData != null))
      {
        thumbUrl = localNitroItemData.item.data.getThumbUrl();
        placeholder = R.drawable.ic_bg;
      }
      else
      {
        thumbUrl = null;
        placeholder = 0;
      }
      if (((0x31L & l1) != 0L) && (localNitroItemData != null))
      {
        String colorHex = localNitroItemData.item.backgroundColor;
        // A missing or unparsable colour falls back to white. For an opaque colour the alpha
        // becomes round(255 × 0.9) = round(229.5) = 230.
        int color = SpannableTextUtils.parseColorOrDefault(ResourceHelper.getColor(R.color.color_white), colorHex);
        // Caption background uses the colour at 90% of its alpha
        backgroundColor = Color.argb(Math.round(Color.alpha(color) * 0.9F), Color.red(color), Color.green(color), Color.blue(color));
      }
      else
      {
        backgroundColor = 0;
      }
      // The caption is GONE only when a model is present and its caption is empty; with no model
      // it stays visible with null text.
      visibility = ((0x25L & l1) != 0L) && (localNitroItemData != null) && TextUtils.isEmpty(localNitroItemData.item.data.getCaption()) ? View.GONE : View.VISIBLE;
      // With no model the text colour is 0, which is fully transparent.
      textColor = ((0x29L & l1) != 0L) && (localNitroItemData != null) ? SpannableTextUtils.parseColor(localNitroItemData.item.textColor) : 0;
      caption = ((0x25L & l1) != 0L) && (localNitroItemData != null) ? localNitroItemData.item.data.getCaption() : null;
    }
    else
    {
      textColor = 0;
      backgroundColor = 0;
      visibility = 0;
      caption = null;
      thumbUrl = null;
      placeholder = 0;
    }
    // Bit 0x20 is set only by invalidateAll and the initial flags, so the listener is attached on
    // full invalidation and not on model changes.
    if ((0x20L & l1) != 0L) {
      this.image.setOnClickListener(this.clickCallback);
    }
    if ((0x23L & l1) != 0L) {
      ZImageLoader.loadWithDrawable(this.image, thumbUrl, 0, null, placeholder, placeholder, null);
    }
    if ((0x25L & l1) != 0L) {
      TextViewBindingAdapter.setText(this.captionView, caption);
    }
    if ((0x29L & l1) != 0L) {
      this.captionView.setTextColor(textColor);
    }
    if ((0x25L & l1) != 0L) {
      this.captionView.setVisibility(visibility);
    }
    if ((0x31L & l1) != 0L) {
      this.captionView.setBackgroundColor(backgroundColor);
    }
  }
  
  @Override
  public final void setViewModel(NitroItemData paramNitroItemData)
  {
    // Registering at local slot 0 makes the model's property changes arrive in onFieldChange with
    // paramInt1 equal to 0.
    updateRegistration(0, paramNitroItemData);
    this.viewModel = paramNitroItemData;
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
      // Sets only bit 0x20, which every mask in executeBindings includes.
      this.mDirtyFlags = 32L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Only the model at slot 0 is observed. Field id 0 sets bit 1, like a model swap. Ids 278,
    // 272, 90 and 89 set bits 2, 4, 8 and 0x10, which drive the image, the caption text and
    // visibility, the text colour and the caption background. Unknown ids return false and
    // schedule no rebind.
    if (paramInt1 != 0) {
      return false;
    }
    NitroItemData localNitroItemData = (NitroItemData)paramObject;
    // Field ids of the view model's bindable properties
    if (paramInt2 == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
    }
    else if (paramInt2 == 278)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
      }
    }
    else if (paramInt2 == 272)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
      }
    }
    else if (paramInt2 == 90)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
      }
    }
    else
    {
      if (paramInt2 != 89) {
        return false;
      }
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10L;
      }
    }
    return true;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject)
  {
    if (759 == paramInt)
    {
      setViewModel((NitroItemData)paramObject);
      return true;
    }
    return false;
  }
}
