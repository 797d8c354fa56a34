/*
 * Presents a single merchant post as a two-column grid, building adapter items from a
 * SinglePostRepository. For an event, populateItems assembles a header, a timing and call row, an
 * optional restaurant snippet, type tags, the description, a booking link, photos and a footer.
 * Other posts use the repository's header items followed by buildPostItems. Taps from photo,
 * restaurant and link items come back here and go to the attached MerchantPostView only when one
 * is set.
 */
package com.application.zomato.newRestaurant.viewmodel;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.newRestaurant.adapters.MerchantPostAdapter;
import com.application.zomato.newRestaurant.models.PhotoItemData;
import com.application.zomato.newRestaurant.models.RestaurantCompactData;
import com.application.zomato.newRestaurant.models.TagItemData;
import com.application.zomato.newRestaurant.models.TagListData;
import com.zomato.ui.android.mvvm.recyclerview.SpacingItemDecoration;
import com.application.zomato.newRestaurant.repository.MerchantPostRepository;
import com.application.zomato.newRestaurant.repository.PostView;
import com.application.zomato.newRestaurant.repository.SinglePostRepository;
import com.application.zomato.newRestaurant.repository.WishlistView;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.models.FeedPageHeader;
import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData;
import com.zomato.ui.android.footer.data.FooterData;
import com.zomato.ui.android.utils.ColoredClickableSpan;
import com.zomato.ui.atomiclib.data.interfaces.SpanSizeProvider;
import com.zomato.ui.atomiclib.utils.FontIconSpan;
import com.zomato.ui.atomiclib.utils.FontWrapper;
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter;
import com.zomato.zdatakit.restaurantModals.MerchantPost;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZEvent;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;
import java.util.List;

public final class MerchantPostPresenter
  extends MerchantPostPresenter2
  implements PostView, PhotoViewModel.PhotoClickListener, ResMenuItemViewModel.ResMenuItemClickListener, RestaurantCompactViewModel.RestaurantCompactListener
{
  public MerchantPostPresenter(Bundle paramBundle, MerchantPostPresenter.MerchantPostView paramMerchantPostView)
  {
    super(paramBundle, paramMerchantPostView);
  }
  
  /**
   * Returns the first post's payload, or null when there is no repository or it holds no posts.
   * Each method here reads only index 0.
   */
  public final MerchantPost getMerchantPost()
  {
    if (repository == null) {
      return null;
    }
    if (repository.merchantPosts.size() == 0) {
      return null;
    }
    return ((ZMerchantPost)repository.merchantPosts.get(0)).merchantPost;
  }
  
  @Override
  public final MerchantPostAdapter createMerchantPostAdapter()
  {
    return new MerchantPostAdapter(this);
  }
  
  /**
   * Ignores the wishlist view argument; this presenter serves as the repository's PostView, and
   * the bundle goes to the repository.
   */
  @Override
  public final MerchantPostRepository createRepository(WishlistView paramWishlistView, Bundle paramBundle)
  {
    return new SinglePostRepository(this, paramBundle);
  }
  
  /**
   * Two columns. Each lookup fetches the item from the adapter returned by createAdapter and asks
   * it for its span through SpanSizeProvider; items without a provider get 2 and fill a whole row.
   */
  @Override
  public final RecyclerView.LayoutManager createLayoutManager(Context paramContext)
  {
    GridLayoutManager manager = new GridLayoutManager(paramContext, 2);
    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
    {
      @Override
      public final int getSpanSize(int paramAnonymousInt)
      {
        Object item = ((MerchantPostAdapter)createAdapter()).getItems().get(paramAnonymousInt);
        if ((item instanceof SpanSizeProvider)) {
          return ((SpanSizeProvider)item).getSpanSize();
        }
        return 2;
      }
    });
    return manager;
  }
  
  @Override
  public final void bind(RecyclerView paramRecyclerView)
  {
    super.bind(paramRecyclerView);
    if (paramRecyclerView.getItemDecorationCount() == 0) {
      paramRecyclerView.addItemDecoration(new SpacingItemDecoration(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding), null));
    }
    int paddingStart = paramRecyclerView.getPaddingStart();
    int paddingTop = paramRecyclerView.getPaddingTop();
    int paddingEnd = paramRecyclerView.getPaddingEnd();
    int paddingBottom = paramRecyclerView.getPaddingBottom();
    paramRecyclerView.setPadding(paddingStart, paddingTop, paddingEnd, ResourceHelper.getDimensionPixelOffset(R.dimen.height85) + paddingBottom);
    paramRecyclerView.setClipToPadding(false);
  }
  
  @Override
  public final void onDismiss()
  {
    // Rebuilds the whole item list from the repository's current state.
    populateItems();
  }
  
  @Override
  public final void onViewAllClicked()
  {
    // Each view callback in this class is skipped when no view is attached.
    if ((MerchantPostPresenter.MerchantPostView)super.listener != null) {
      ((MerchantPostPresenter.MerchantPostView)super.listener).showRestaurantInfo(repository.restaurant);
    }
  }
  
  @Override
  public final void onRestaurantSelected()
  {
    if ((MerchantPostPresenter.MerchantPostView)super.listener != null) {
      ((MerchantPostPresenter.MerchantPostView)super.listener).showCallOptions(repository.restaurant);
    }
  }
  
  /**
   * Opens the gallery at the tapped photo's position, found with equals in the event's photo list.
   * For example, with photos a, b and c, tapping b gives index 1; with no match the gallery opens
   * at 0. A null photo or a post whose type is not exactly "event" is ignored, and the repository
   * must hold at least one post.
   */
  @Override
  public final void onPhotoClicked(ZPhotoDetails paramZPhotoDetails)
  {
    if (paramZPhotoDetails == null) {
      return;
    }
    ZMerchantPost post = (ZMerchantPost)repository.merchantPosts.get(0);
    if (post.type.equals("event"))
    {
      ZEvent event = (ZEvent)post.merchantPost;
      List localList = event.getEventPhotos();
      int i = 0;
      for (int j = 0; j < localList.size(); j++) {
        if (((ZPhotoDetails)localList.get(j)).equals(paramZPhotoDetails))
        {
          i = j;
          break;
        }
      }
      if ((MerchantPostPresenter.MerchantPostView)super.listener != null)
      {
        String[] photoUrls = AppNavigator.getPhotoUrls(event.getEventPhotos());
        ((MerchantPostPresenter.MerchantPostView)super.listener).showPhotoGallery(event.getTitle(), photoUrls, i);
      }
    }
  }
  
  public final void populateItems()
  {
    // A null post fails instanceof, so an empty repository takes the else branch.
    if (getMerchantPost() instanceof ZEvent)
    {
      ZEvent event = (ZEvent)getMerchantPost();
      if (event != null)
      {
        ArrayList<TagListData.Tag> tags = new ArrayList<>();
        // Each event type becomes a tag whose colour string is converted by
        // AppNavigator.parseColor.
        for (ZEvent.EventType type : event.getEventTypes())
        {
          String name = type.name;
          int color = AppNavigator.parseColor(type.color);
          tags.add(new TagListData.Tag(name, color));
        }
        ArrayList items = new ArrayList<>();
        items.add(new FeedPageHeader(event.getTitle(), ""));
        // The row is added when either a phone list exists or the timing text is non-empty, so it
        // can show with empty timing and only the call icon.
        if ((repository.restaurant.getPhoneList() != null) || (!TextUtils.isEmpty(event.getFriendlyTimingDetailPage())))
        {
          String calendarIcon = ResourceHelper.getString(R.string.icon_calendar);
          Integer calendarColor = ResourceHelper.getColor(R.color.sushi_color_light_red);
          String friendlyTiming = event.getFriendlyTimingDetailPage();
          // The call icon is only shown when the restaurant has phone numbers
          Drawable callIcon = repository.restaurant.getPhoneList() == null ? null : ResourceHelper.getDrawable(R.drawable.ic_res_call);
          items.add(new TagItemData(calendarIcon, calendarColor, friendlyTiming, callIcon, 22));
        }
        // The cast relies on createRepository having returned a SinglePostRepository.
        if (((SinglePostRepository)repository).showResSnippet)
        {
          RestaurantCompact restaurant = repository.restaurant;
          int snippetColor = ResourceHelper.getColor(R.color.sushi_color_dodgy_grey);
          items.add(new RestaurantCompactData(restaurant, snippetColor));
        }
        // The tag row is omitted when the event has no types.
        if (!tags.isEmpty()) {
          items.add(new TagListData(tags));
        }
        items.add(new ItemResTextData(event.getDescription(), 23, 1, 0, 0, 0, 20));
        if (event.getBookLinkData() != null)
        {
          // Builds the link as the title in a blue clickable span, a space, and an open icon drawn
          // with the icon font; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
          SpannableStringBuilder builder = new SpannableStringBuilder();
          String linkTitle = event.getBookLinkData().title;
          int linkColor = ResourceHelper.getColor(R.color.sushi_color_blue);
          BookLinkClickListener clickListener = new BookLinkClickListener(this, event);
          builder.append(linkTitle, new ColoredClickableSpan(linkColor, clickListener, false), 33);
          // append returns the same builder, so spacedBuilder and builder are one object and the
          // icon lands in builder.
          SpannableStringBuilder spacedBuilder = builder.append(" ");
          String openIcon = ResourceHelper.getString(R.string.icon_open);
          Typeface typeface = FontWrapper.getTypeface(FontWrapper.Fonts.IconFont);
          int iconColor = ResourceHelper.getColor(R.color.sushi_color_dusty_grey);
          float iconSize = ResourceHelper.getDimension(R.dimen.textview_smalltextbutton);
          spacedBuilder.append(openIcon, new FontIconSpan(typeface, iconColor, iconSize), 33);
          ItemResTextData linkData = new ItemResTextData(builder, 4, 1, 0, 0, 0, 20);
          // A ClickableSpan only reacts to taps when its TextView has a movement method set.
          linkData.setShouldSetMovementMethod(true);
          items.add(linkData);
        }
        int size = event.getEventPhotos().size();
        for (int i = 0; i < size; i++)
        {
          ZPhotoDetails details = event.getEventPhotos().get(i);
          PhotoItemData photoItemData = new PhotoItemData(details);
          // A lone photo, or every third photo when there are more than two, spans both columns
          int span = 2;
          // With five photos, indexes 0 and 3 get span 2 and indexes 1, 2 and 4 get span 1. With
          // two photos both get 1; with one photo it gets 2.
          if ((size != 1) && ((size == 2) || (i % 3 != 0))) {
            span = 1;
          }
          photoItemData.setQuantity(span);
          items.add(photoItemData);
        }
        // The footer always ends the event list.
        items.add(new FooterData());
        ((MerchantPostAdapter)createAdapter()).setItems(items);
        // onEventLoaded fires only on the event branch, after the items are set.
        if ((MerchantPostPresenter.MerchantPostView)super.listener != null) {
          ((MerchantPostPresenter.MerchantPostView)super.listener).onEventLoaded();
        }
      }
    }
    else
    {
      ArrayList items = new ArrayList<>();
      items.addAll(repository.getHeaderItems());
      items.addAll(buildPostItems(repository.merchantPosts));
      ((MerchantPostAdapter)createAdapter()).setItems(items);
    }
    // Share is visible only for an event that allows it; any other post, or no post, hides it.
    if ((MerchantPostPresenter.MerchantPostView)super.listener != null) {
      ((MerchantPostPresenter.MerchantPostView)super.listener).setShareUrlVisible((getMerchantPost() instanceof ZEvent) ? getMerchantPost().getShowShareUrl() : false);
    }
  }
  
  /**
   * Returns a new adapter on each call, bound to this presenter for item callbacks.
   */
  @Override
  public final MvvmRecyclerAdapter createAdapter2()
  {
    return new MerchantPostAdapter(this);
  }
  
  /**
   * Screen callbacks that the presenter and its click listeners call only after checking that a
   * view is attached.
   */
  public interface MerchantPostView
    extends MerchantPostPresenter2.MerchantPostListener
  {
    void showPhotoGallery(String title, String[] photoUrls, int position);
    
    void openBookLink(String link);
    
    void setShareUrlVisible(boolean visible);
    
    void showCallOptions(RestaurantCompact restaurant);
    
    void onEventLoaded();
    
    void showMessage(String message);
    
    void showRestaurantInfo(RestaurantCompact restaurant);
  }
}
