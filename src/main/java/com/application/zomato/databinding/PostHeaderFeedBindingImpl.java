/*
 * Concrete binding for a feed post header: a root LinearLayout holding an avatar image, a title
 * text and three included layouts, all driven by one GenericPostViewModel. setViewModel or a
 * whole-object change sets dirty bit 1, and invalidateAll sets bit 2. executeBindings clears the
 * flags, fills the title and avatar, and hands the same view model to each included binding. It
 * wires the two click callbacks only on bit 2 and then runs the included bindings. Clicks land in
 * _internalCallbackOnClick, which routes by callback id.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.user.profile.viewModel.GenericPostViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.restaurantkit.databinding.EventActionBindingBase;
import com.zomato.restaurantkit.databinding.MerchantPostHeaderBinding;
import com.zomato.restaurantkit.newRestaurant.models.GenericPostData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedItemListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.MerchantPostListener;
import com.zomato.ui.android.databinding.LayoutFeedBottomBinding;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.zdatakit.restaurantModals.GenericPost;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;

public final class PostHeaderFeedBindingImpl extends ProfileHeaderBinding
  implements CallbackClickListener.ClickCallback
{
  /**
   * At root index 0, the three included layouts go into binding slots 3, 4 and 5.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public long mDirtyFlags = -1L;
  public final MerchantPostHeaderBinding mboundView02;
  public final LinearLayout mboundView0;
  public final EventActionBindingBase mboundView03;
  public final LayoutFeedBottomBinding mboundView04;
  /**
   * Id 2: attached to the avatar image and routed to onFeedItemClicked.
   */
  public final CallbackClickListener mCallback131;
  /**
   * Id 1: attached to the root layout and routed to onPostSelected.
   */
  public final CallbackClickListener mCallback130;
  
  static
  {
    ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes = includes;
    includes.setIncludes(0, new String[] { "layout_merchant_post_header", "layout_feed_event_action_snippet", "layout_feed_bottom" }, new int[] { 3, 4, 5 }, new int[] { R.layout.layout_merchant_post_header, R.layout.layout_feed_event_action_snippet, R.layout.layout_feed_bottom });
  }
  
  public PostHeaderFeedBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // mapBindings fills six slots: 0 is the root layout, 1 the avatar, 2 the title, and 3 to 5 the
    // included bindings.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 6, sIncludes, null));
  }
  
  private PostHeaderFeedBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramView, (RoundedImageView)paramArrayOfObject[1], (NitroTextView)paramArrayOfObject[2], paramDataBindingComponent);
    this.titleText.setTag(null);
    this.avatarImage.setTag(null);
    this.mboundView02 = ((MerchantPostHeaderBinding)paramArrayOfObject[3]);
    // Marks the included binding as a child of this one, so its rebinding is coordinated through
    // this binding.
    setContainedBinding(this.mboundView02);
    this.mboundView0 = ((LinearLayout)paramArrayOfObject[0]);
    this.mboundView0.setTag(null);
    this.mboundView03 = ((EventActionBindingBase)paramArrayOfObject[4]);
    setContainedBinding(this.mboundView03);
    this.mboundView04 = ((LayoutFeedBottomBinding)paramArrayOfObject[5]);
    setContainedBinding(this.mboundView04);
    setRootTag(paramView);
    this.mCallback131 = new CallbackClickListener(this, 2);
    this.mCallback130 = new CallbackClickListener(this, 1);
    // The callbacks are created before invalidateAll, so they already exist when the bit-2 pass
    // attaches them.
    invalidateAll();
  }
  
  @Override
  public final void _internalCallbackOnClick(int paramInt, View paramView)
  {
    // Each branch reads mViewModel at click time, so clicks follow the currently bound view model.
    // A null view model or listener makes the click do nothing, and missing post data is passed on
    // as null.
    if (paramInt != 1)
    {
      if (paramInt == 2)
      {
        GenericPostViewModel viewModel = this.mViewModel;
        if (viewModel != null)
        {
          FeedItemListener listener = viewModel.getCallbacks();
          if (listener != null) {
            listener.onFeedItemClicked(0, viewModel.getGenericPostData());
          }
        }
      }
    }
    else
    {
      GenericPostViewModel viewModel = this.mViewModel;
      if (viewModel != null)
      {
        MerchantPostListener listener = viewModel.getCallbacks();
        if (listener != null)
        {
          GenericPostData postData = viewModel.getGenericPostData();
          listener.onPostSelected(postData != null ? postData.getGenericPost() : null);
        }
      }
    }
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
    GenericPostViewModel viewModel = this.mViewModel;
    String photoUrl = null;
    CharSequence text = null;
    // 0x3 covers bit 1 (view model set) and bit 2 (invalidateAll), so either one refreshes the
    // title, the avatar and the included bindings.
    long viewModelDirty = dirtyFlags & 0x3;
    if ((viewModelDirty != 0L) && (viewModel != null))
    {
      GenericPostData postData = viewModel.getGenericPostData();
      GenericPost genericPost;
      ArrayList<ZPhotoDetails> photos;
      if ((postData != null) && ((genericPost = postData.getGenericPost()) != null)) {
        photos = genericPost.getPhotos();
      } else {
        photos = null;
      }
      // Example: a post with no photos gives photoUrl "". With photos, the first one's URL is
      // used, reread through a second chain of null checks, and photoUrl stays null if that first
      // element is null.
      if (ListUtils.isEmpty(photos))
      {
        photoUrl = "";
        text = photoUrl;
      }
      else
      {
        GenericPostData currentPostData = viewModel.getGenericPostData();
        if (currentPostData != null)
        {
          GenericPost currentPost = currentPostData.getGenericPost();
          if (currentPost != null)
          {
            ArrayList<ZPhotoDetails> currentPhotos = currentPost.getPhotos();
            if (currentPhotos != null)
            {
              ZPhotoDetails firstPhoto = currentPhotos.get(0);
              if (firstPhoto != null)
              {
                photoUrl = firstPhoto.getUrl();
                text = photoUrl;
              }
            }
          }
        }
      }
      // The title always takes viewModel.description here, so only photoUrl depends on the photo
      // branch.
      text = viewModel.description;
    }
    else
    {
      photoUrl = null;
    }
    if (viewModelDirty != 0L)
    {
      // When bit 1 or 2 is set but the view model is null, the title and avatar get null and each
      // included binding gets a null view model.
      TextViewBindingAdapter.setText(this.titleText, text);
      ViewUtils2.loadImageOrHide(this.avatarImage, photoUrl, true);
      this.mboundView02.setViewModel(viewModel);
      this.mboundView03.setViewModel(viewModel);
      this.mboundView04.setViewModel(viewModel);
    }
    // Listeners are attached only on the invalidateAll pass, not on every view model change, which
    // is enough because they read mViewModel when clicked.
    if ((dirtyFlags & 0x2) != 0L)
    {
      this.avatarImage.setOnClickListener(this.mCallback131);
      this.mboundView0.setOnClickListener(this.mCallback130);
    }
    // Runs the included bindings after they received the view model, so their views update in the
    // same pass.
    executeBindingsOn(this.mboundView02);
    executeBindingsOn(this.mboundView03);
    executeBindingsOn(this.mboundView04);
  }
  
  @Override
  public final void setViewModel(GenericPostViewModel paramGenericPostViewModel)
  {
    updateRegistration(0, paramGenericPostViewModel);
    this.mViewModel = paramGenericPostViewModel;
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
    // Pending work in any included binding counts too, so this binding is not reported settled
    // while a child still has dirty bits.
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.mboundView02.hasPendingBindings()) {
      return true;
    }
    if (this.mboundView03.hasPendingBindings()) {
      return true;
    }
    if (this.mboundView04.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Assigning 2 drops a pending bit 1, but mask 0x3 still refreshes everything that bit 1
      // would.
      this.mDirtyFlags = 2L;
    }
    this.mboundView02.invalidateAll();
    this.mboundView03.invalidateAll();
    this.mboundView04.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean changed = false;
    if (paramInt1 != 0) {
      return false;
    }
    GenericPostViewModel viewModel = (GenericPostViewModel)paramObject;
    // Only a whole-object change (property id 0) marks the view model dirty. Individual property
    // ids return false and cause no rebind here.
    if (paramInt2 == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }
  
  @Override
  public final void setLifecycleOwner(LifecycleOwner params)
  {
    super.setLifecycleOwner(params);
    // Forwarded so the included bindings observe with the same lifecycle owner as this one.
    this.mboundView02.setLifecycleOwner(params);
    this.mboundView03.setLifecycleOwner(params);
    this.mboundView04.setLifecycleOwner(params);
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject)
  {
    if (759 == paramInt)
    {
      setViewModel((GenericPostViewModel)paramObject);
      return true;
    }
    return false;
  }
}
