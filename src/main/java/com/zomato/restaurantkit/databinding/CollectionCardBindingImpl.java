/*
 * Binds a CollectionViewModel's CollectionData onto a card: its size, side margins, background
 * image, title, description and footer. A tap on the card becomes a showCollections call on the
 * adapter. Setters and observed property changes OR bits into dirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits, then recomputes and applies only the values
 * whose mask matches. Bit 0x800 comes from invalidateAll and bit 0x1 from a new view model. Every
 * other bit stands for one observed property, so each mask is 0x800 | 0x1 | its property bit.
 */
package com.zomato.restaurantkit.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.zomato.restaurantkit.generated.callback.CallbackClickListener;
import com.zomato.restaurantkit.newRestaurant.listeners.CollectionCardListener;
import com.zomato.restaurantkit.newRestaurant.models.CollectionData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.CollectionViewModel;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.utils.ViewUtils2;

public final class CollectionCardBindingImpl
  extends CollectionCardBinding
  implements CallbackClickListener.ClickTarget
{
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x800, so the
   * first pass binds everything.
   */
  public long dirtyFlags = -1L;
  public final FrameLayout rootFrame;
  public final FrameLayout cardContainer;
  public final ImageView backgroundImageView;
  public final NitroTextView titleText;
  public final NitroTextView descriptionText;
  public final NitroTextView footerText;
  /**
   * Created once with this binding as its target, so taps reach _internalCallbackOnClick; it is
   * attached to rootFrame only on a pass that carries bit 0x800.
   */
  public final CallbackClickListener clickListener;
  
  public CollectionCardBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // mapBindings collects the six tagged views of the layout into an array indexed 0 to 5, which
    // the private constructor casts in that same order.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 6, null, null));
  }
  
  private CollectionCardBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings)
  {
    super(paramDataBindingComponent, paramView);
    this.rootFrame = ((FrameLayout)bindings[0]);
    // Each bound view's layout tag is cleared once the view has been captured into its field.
    this.rootFrame.setTag(null);
    this.cardContainer = ((FrameLayout)bindings[1]);
    this.cardContainer.setTag(null);
    this.backgroundImageView = ((ImageView)bindings[2]);
    this.backgroundImageView.setTag(null);
    this.titleText = ((NitroTextView)bindings[3]);
    this.titleText.setTag(null);
    this.descriptionText = ((NitroTextView)bindings[4]);
    this.descriptionText.setTag(null);
    this.footerText = ((NitroTextView)bindings[5]);
    this.footerText.setTag(null);
    setRootTag(paramView);

    this.clickListener = new CallbackClickListener(this, 1);
    // Marks everything dirty and schedules the first executeBindings.
    invalidateAll();
  }
  
  /**
   * Acts on a tap only when a view model is set and its recycler adapter implements
   * CollectionCardListener; otherwise the click is dropped. The view model's current
   * CollectionData, possibly null, is passed to showCollections.
   */
  @Override
  public final void _internalCallbackOnClick(int paramInt, View paramView)
  {
    CollectionViewModel localCollectionViewModel = this.viewModel;
    if (localCollectionViewModel != null) {
      DeprecatedInteractions interactions = localCollectionViewModel.getRecyclerAdapter();
      CollectionCardListener listener;
      if (interactions instanceof CollectionCardListener) {
        listener = (CollectionCardListener) interactions;
      } else {
        listener = null;
      }
      if (listener != null) {
        listener.showCollections(localCollectionViewModel.getCollectionData());
      }
    }
  }
  
  @Override
  public final void executeBindings()
  {
    long l2;
    // Snapshot and reset the flags under the lock, so a change that arrives during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized (this)
    {
      l2 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    CollectionViewModel localCollectionViewModel = this.viewModel;
    String imageUrl = null;
    int startMargin;
    String description;
    int titleType;
    String title;
    int cardHeight;
    int endMargin;
    int descriptionVisibility;
    int cardWidth;
    int descriptionType;
    String footer;

    // 0xfff covers every bit that invalidateAll, setViewModel and onFieldChange can set; with none
    // set, all values keep their zero or null defaults.
    if ((l2 & 0xfffL) != 0L) {
      int defaultPadding = R.dimen.nitro_vertical_padding_6;
      // The first item in the list gets the wider side padding on its start and other items get
      // the smaller vertical padding; with a view model but no data, the smaller one is used.
      if ((l2 & 0x803L) != 0L && localCollectionViewModel != null) {
        CollectionData data = localCollectionViewModel.getCollectionData();
        startMargin = ResourceHelper.getDimensionPixelOffset(data != null && data.isFirstDataItem()
                ? R.dimen.nitro_side_padding : R.dimen.nitro_vertical_padding_6);
      } else {
        startMargin = 0;
      }
      // With a view model, a null description becomes an empty string; without one it stays null.
      // Either empty case hides the view, e.g. an empty description gives isEmpty true and
      // visibility 8.
      long descriptionFlags = l2 & 0x901L;
      if (descriptionFlags != 0L) {
        if (localCollectionViewModel != null) {
          CollectionData data = localCollectionViewModel.getCollectionData();
          if (data != null) {
            description = data.getDescription();
          } else {
            description = null;
          }
          if (description == null) {
            description = "";
          }
        } else {
          description = null;
        }
        boolean empty = TextUtils.isEmpty(description);
        if (descriptionFlags != 0L) {
          l2 |= empty ? 8192L : 4096L;
        }
        // 8 is View.GONE
        if (empty) {
          descriptionVisibility = 8;
        } else {
          descriptionVisibility = 0;
        }
      } else {
        description = null;
        descriptionVisibility = 0;
      }
      // Footer order: a non-empty base string wins. Otherwise a places count of exactly 1 uses
      // one_place, and any other count, including 0, is formatted into many_place. With no data
      // the format argument is null.
      if ((l2 & 0xc01L) != 0L && localCollectionViewModel != null) {
        CollectionData data = localCollectionViewModel.getCollectionData();
        if (TextUtils.isEmpty(data != null ? data.getBaseString() : null)) {
          CollectionData countData = localCollectionViewModel.getCollectionData();
          if (countData != null && countData.getPlacesCount() == 1) {
            footer = ResourceHelper.getString(R.string.one_place);
          } else {
            Object[] formatArgs = new Object[1];
            CollectionData placesData = localCollectionViewModel.getCollectionData();
            formatArgs[0] = placesData != null ? Integer.valueOf(placesData.getPlacesCount()) : null;
            footer = ResourceHelper.getFormattedString(R.string.many_place, formatArgs);
          }
        } else {
          CollectionData baseData = localCollectionViewModel.getCollectionData();
          if (baseData != null) {
            footer = baseData.getBaseString();
          } else {
            footer = null;
          }
        }
      } else {
        footer = null;
      }
      // Title text type is 5 for TALL cards and 41 otherwise, including when data is missing;
      // without a view model it stays 0.
      if ((l2 & 0x881L) != 0L && localCollectionViewModel != null) {
        CollectionData data = localCollectionViewModel.getCollectionData();
        if (data != null) {
          CollectionData.CardType cardType = data.getCardType();
          if (cardType != null && cardType == CollectionData.CardType.TALL) {
            titleType = 5;
          } else {
            titleType = 41;
          }
        } else {
          titleType = 41;
        }
      } else {
        titleType = 0;
      }
      if ((l2 & 0x841L) != 0L && localCollectionViewModel != null) {
        CollectionData data = localCollectionViewModel.getCollectionData();
        if (data != null) {
          title = data.getTitle();
        } else {
          title = null;
        }
        if (title == null) {
          title = "";
        }
      } else {
        title = null;
      }
      CollectionData heightData;
      // Height and width come straight from the data; missing data or a missing view model gives
      // 0, which is still applied to the container.
      if ((l2 & 0x809L) != 0L && localCollectionViewModel != null && (heightData = localCollectionViewModel.getCollectionData()) != null) {
        cardHeight = heightData.getCardHeight();
      } else {
        cardHeight = 0;
      }
      // A null URL becomes an empty string before loading; without a view model, null is passed to
      // the loader.
      if ((l2 & 0x821L) != 0L && localCollectionViewModel != null) {
        CollectionData data = localCollectionViewModel.getCollectionData();
        if (data != null) {
          imageUrl = data.getBackgroundImageUrl();
        }
        if (imageUrl == null) {
          imageUrl = "";
        }
      }
      // Description text type defaults to 13 and becomes 22 only for TALL cards.
      if ((l2 & 0xa01L) != 0L && localCollectionViewModel != null) {
        CollectionData data = localCollectionViewModel.getCollectionData();
        descriptionType = 13;
        if (data != null) {
          CollectionData.CardType cardType = data.getCardType();
          if (cardType != null && cardType == CollectionData.CardType.TALL) {
            descriptionType = 22;
          }
        }
      } else {
        descriptionType = 0;
      }
      if ((l2 & 0x805L) != 0L && localCollectionViewModel != null) {
        CollectionData data = localCollectionViewModel.getCollectionData();
        boolean lastDataItem;
        if (data != null) {
          lastDataItem = data.isLastDataItem();
        } else {
          lastDataItem = false;
        }
        // Mirrors the start margin: the last item gets the side padding at its end and others get
        // the smaller padding.
        endMargin = ResourceHelper.getDimensionPixelOffset(lastDataItem ? R.dimen.nitro_side_padding : defaultPadding);
      } else {
        endMargin = 0;
      }
      if ((l2 & 0x811L) != 0L && localCollectionViewModel != null) {
        CollectionData data = localCollectionViewModel.getCollectionData();
        cardWidth = data != null ? data.getCardWidth() : 0;
      } else {
        cardWidth = 0;
      }
    } else {
      imageUrl = null;
      footer = null;
      title = null;
      description = null;
      startMargin = 0;
      cardWidth = 0;
      cardHeight = 0;
      endMargin = 0;
      descriptionVisibility = 0;
      descriptionType = 0;
      titleType = 0;
    }
    // Bit 0x800 comes only from invalidateAll or the initial all-ones value, so the click listener
    // and corner radius are not reapplied on ordinary property changes.
    if ((l2 & 0x800L) != 0L) {
      this.rootFrame.setOnClickListener(this.clickListener);
      View container = this.cardContainer;
      ViewUtils2.setCornerRadius(container, container.getResources().getDimension(R.dimen.corner_radius_small));
    }
    // Worked case: a change to property id 205 sets 0x2, giving l2 = 0x2. Only mask 0x803 matches,
    // so only the start margin is recomputed and set.
    if ((l2 & 0x803L) != 0L) {
      ViewBindingAdapters.setMarginStart(startMargin, this.cardContainer);
    }
    if ((l2 & 0x805L) != 0L) {
      ViewBindingAdapters.setMarginEnd(endMargin, this.cardContainer);
    }
    if ((l2 & 0x809L) != 0L) {
      ViewUtils.setViewHeight(cardHeight, this.cardContainer);
    }
    if ((l2 & 0x811L) != 0L) {
      ViewUtils.setViewWidth(this.cardContainer, cardWidth);
    }
    if ((l2 & 0x821L) != 0L) {
      ViewBindingAdapters.loadImageOrPlaceholder(this.backgroundImageView, imageUrl);
    }
    if ((l2 & 0x841L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((l2 & 0x881L) != 0L) {
      this.titleText.setNitroTextViewType(titleType);
    }
    // Text and visibility share one mask and are set together, so the view is hidden exactly when
    // its text is empty.
    if ((l2 & 0x901L) != 0L) {
      TextViewBindingAdapter.setText(this.descriptionText, description);
      this.descriptionText.setVisibility(descriptionVisibility);
    }
    if ((l2 & 0xa01L) != 0L) {
      this.descriptionText.setNitroTextViewType(descriptionType);
    }
    if ((l2 & 0xc01L) != 0L) {
      TextViewBindingAdapter.setText(this.footerText, footer);
    }
  }
  
  /**
   * Reports true while any dirty bit is still waiting for executeBindings.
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
   * Replaces the flags with 0x800, which every mask contains, and asks for a rebind, so the next
   * pass recomputes every value.
   */
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 2048L;
    }
    requestRebind();
  }
  
  // Maps observable property ids of the view model to dirty bits.
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Field 0 is the view model registered in setViewModel; events for any other field are
    // ignored.
    if (paramInt1 != 0) {
      return false;
    }
    CollectionViewModel changedViewModel = (CollectionViewModel) paramObject;
    // Property id 0, which data binding sends when all properties change, sets 0x1 and so
    // refreshes every value. Each other known id sets one bit. An unknown id returns false and
    // sets no bit.
    if (paramInt2 == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x1L;
      }
    } else if (paramInt2 == 205) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x2L;
      }
    } else if (paramInt2 == 297) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x4L;
      }
    } else if (paramInt2 == 91) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x8L;
      }
    } else if (paramInt2 == 92) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x10L;
      }
    } else if (paramInt2 == 278) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x20L;
      }
    } else if (paramInt2 == 705) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x40L;
      }
    } else if (paramInt2 == 718) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x80L;
      }
    } else if (paramInt2 == 661) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x100L;
      }
    } else if (paramInt2 == 673) {
      synchronized (this)
      {
        this.dirtyFlags |= 0x200L;
      }
    } else {
      if (paramInt2 != 425) {
        return false;
      }
      synchronized (this)
      {
        this.dirtyFlags |= 0x400L;
      }
    }
    return true;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject)
  {
    // Only variable id 762 is accepted, and it is routed to setViewModel.
    if (762 != paramInt) {
      return false;
    }
    setViewModel((CollectionViewModel)paramObject);
    return true;
  }
  
  @Override
  public final void setViewModel(CollectionViewModel paramCollectionViewModel)
  {
    // Registering the new view model as observed field 0 ties its property events to
    // onFieldChange; setting 0x1 then rebinds all of its values.
    updateRegistration(0, paramCollectionViewModel);
    this.viewModel = paramCollectionViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1L;
    }
    // Notifies listeners of this binding that variable 762 changed, then requests the rebind.
    notifyPropertyChanged(762);
    super.requestRebind();
  }
}
