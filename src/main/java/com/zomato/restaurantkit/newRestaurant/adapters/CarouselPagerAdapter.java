/*
 * Supplies the pages of a restaurant media carousel to a ViewPager. The page count is totalCount,
 * which can exceed the entities list. Pages inside the list are built by entity type; pages past
 * it get a placeholder photo view that starts a PhotoPageLoadTask. That task writes loaded photos
 * back into entities, calls notifyDataSetChanged and binds the first one through bindPhotoItem.
 * Photos with a URL load through ZImageLoader, or a thumbnail loader for customized carousels;
 * photos with only an id are fetched by PhotoDetailsService and finished by PhotoDetailsCallback.
 */
package com.zomato.restaurantkit.newRestaurant.adapters;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoAppHolder;
import com.application.zomato.newRestaurant.viewholders.ViewClickDispatcher;
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.StripClickListener;
import com.library.zomato.ordering.utils.ImageLoadingUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitHolder;
import com.zomato.restaurantkit.newRestaurant.photos.PhotoDetailsService;
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoCarouselViewModel;
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.lib.data.video.VideoThumbnailData;
import com.zomato.ui.atomiclib.data.image.ScaleType;
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorSizeProvider;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData;
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM;
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public final class CarouselPagerAdapter extends PagerAdapter implements IndicatorSizeProvider {
   public IndicatorProvider indicatorCallback;
   public ItemClickCallback itemClickCallback;
   public PagerCallback pageCallback;
   public ArrayList<CarouselViewEntity> entities;
   /**
    * Set true in the constructor; while it is true, position 0 passes quality argument 6 to the
    * loader and every other position passes 2.
    */
   public boolean highQualityFirst;
   public String restaurantId;
   /**
    * Comes from the constructor argument and is passed as the progress-bar flag on every photo
    * load that bindPhotoItem and PhotoDetailsCallback start.
    */
   public boolean showProgress;
   public boolean sizeFromPhoto;
   /**
    * Passed unchanged to each PhotoPageLoadTask.
    */
   public int startPage;
   /**
    * Page count reported to the ViewPager; it may be larger than entities, with the remaining
    * pages filled in lazily.
    */
   public int totalCount;
   public boolean customized;

   public CarouselPagerAdapter(List<CarouselViewEntity> list, int totalCount, int startPage, String restaurantId, boolean customized, boolean sizeFromPhoto, boolean showProgress) {
      this.highQualityFirst = true;
      this.showProgress = true;
      // The capacity hint does not add elements, so the list holds only the given entities and its
      // size can be less than totalCount.
      this.entities = new ArrayList<>(totalCount);
      this.entities.addAll(list);
      this.totalCount = totalCount;
      this.startPage = startPage;
      this.restaurantId = restaurantId;
      this.customized = customized;
      this.sizeFromPhoto = sizeFromPhoto;
      this.showProgress = showProgress;
   }

   /**
    * Turns a carousel position into a photo-list offset and requests up to four photos from that
    * offset. Only entities of type "media" below the position are subtracted. Example: position 6,
    * two "media" entities in indices 0–5 and totalCount 8 give start 4 and count min(4, 8 − 6) =
    * 2.
    */
   public final void fetchPhotoPage(int position, PhotoViewHolder holder) {
      int index = 0;
      int mediaCount = 0;
      try {
         // Media items before this position don't count towards the photo offset
         for(; index < position && index < this.entities.size(); index++) {
            ArrayList<CarouselViewEntity> entities = this.entities;
            if(entities != null && entities.get(index) != null && this.entities.get(index).getType() != null && "media".equals(this.entities.get(index).getType())) {
               mediaCount++;
            }
         }

         int photoOffset = position - mediaCount;
         int start = photoOffset < 0 ? 0 : photoOffset;
         int remaining = this.totalCount - position;
         int count = remaining < 4 ? remaining : 4;
         // mediaCount is handed on so the task can add it back and place its results at carousel
         // indices.
         new PhotoPageLoadTask(this, this.startPage, start, count, this.restaurantId, mediaCount, holder).loadPhotos();
      } catch (RejectedExecutionException e) {
         CrashReporter.logException(e);
      }

   }

   @Override
   public final Object instantiateItem(ViewGroup container, int position) {
      LayoutInflater inflater = LayoutInflater.from(container.getContext());
      View view;
      if(position < this.entities.size()) {
         CarouselViewEntity entity = this.entities.get(position);
         if(entity != null && entity.getType() != null && (entity.getType().equals("clickable_photo") || entity.getType().equals("FAKE_REVIEW_BANNER"))) {
            // Inflated with no parent; the page size comes from the MATCH_PARENT params given to
            // addView at the end.
            view = inflater.inflate(R.layout.item_restaurant_photos_pager, null);
            PhotoViewHolder holder = new PhotoViewHolder(view);
            ZPhotoDetails photo = entity.getPhoto();
            ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
            // With sizeFromPhoto the image takes the photo's own width and height; otherwise -1
            // (MATCH_PARENT) fills the page.
            if(this.sizeFromPhoto) {
               layoutParams.height = photo.getPhotoHeight();
               layoutParams.width = photo.getPhotoWidth();
            } else {
               layoutParams.height = -1;
               layoutParams.width = -1;
            }

            holder.imageView.setLayoutParams(layoutParams);
            // Both branches set a white background; CENTER_INSIDE photos are fitted whole, and
            // every other scale type, null included, is cropped.
            if(photo.scaleType == ScaleType.CENTER_INSIDE) {
               holder.imageView.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white));
               holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
               holder.imageView.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white));
               holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            holder.imageView.setOnClickListener(new StripClickListener(this, photo, position));
            // For this new holder, bindPhotoItem either loads the image, fetches the photo
            // details, or falls back to fetchPhotoPage.
            this.bindPhotoItem(position, holder);
         } else if(entity != null && entity.getType() != null && entity.getType().equals("media")) {
            view = inflater.inflate(R.layout.item_restaurant_photos_pager_video_item, null);
            ViewUtilsKt.setCircleStrokeBackground(view.findViewById(R.id.item_restaurant_page_video_view_button), view.getContext().getResources().getColor(R.color.color_black_alpha_fifty), view.getContext().getResources().getColor(R.color.sushi_white), view.getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_stoke_width_small));
            ImageView imageView = (ImageView)view.findViewById(R.id.item_restaurant_page_image_view);
            ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progress_bar_restaurant_header_pager_item);
            ZIconFontTextView playButton = (ZIconFontTextView)view.findViewById(R.id.item_restaurant_page_video_view_button);
            NetworkVideoData video = this.entities.get(position).getVideo();
            // Without video data the page still appears, but with no click handling and no
            // thumbnail.
            if(video != null) {
               ViewClickDispatcher clickListener = new ViewClickDispatcher(this, 6, entity, video);
               imageView.setOnClickListener(clickListener);
               playButton.setOnClickListener(clickListener);
               VideoThumbnailData thumbnail = video.getThumbnail();
               if(thumbnail != null) {
                  ZImageLoader.loadUrlInto(thumbnail.getUrl(), imageView);
               }
            }
         } else if(entity != null && entity.getType() != null && entity.getType().equals("media_type_2")) {
            // The video view is built in code, not inflated, and its view model is attached both
            // to the binding and to the view.
            NetworkVideoData video = this.entities.get(position).getVideo();
            MediaSnippetType1VideoData videoData = new MediaSnippetType1VideoData();
            videoData.setFrom(video);
            MediaSnippetType1VideoView videoView = new MediaSnippetType1VideoView(container.getContext());
            videoView.applyDimens();
            MediaSnippetType1VideoVM videoVM = new MediaSnippetType1VideoVM(videoView.getPlayerView(), videoData, videoView.getBinding(), null);
            videoVM.setItem(videoData);
            videoView.getBinding().setViewModel(videoVM);
            videoView.setVideoVM(videoVM);
            view = videoView;
         } else {
            // Unknown or null entities still get a page, so positions stay aligned with the entity
            // indices.
            view = new View(container.getContext());
         }
      } else {
         // Placeholder for a position not yet in entities; when photos arrive, fetchPhotoPage's
         // task fills entities and binds this holder. Clicks on it report only the position,
         // through itemClickCallback.
         view = inflater.inflate(R.layout.item_restaurant_photos_pager, null);
         PhotoViewHolder holder = new PhotoViewHolder(view);
         holder.imageView.setOnClickListener(new PositionClickListener(this, position));
         this.fetchPhotoPage(position, holder);
      }

      container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      return view;
   }

   @Override
   public final boolean isViewFromObject(View view, Object object) {
      boolean isSame;
      if(view == object) {
         isSame = true;
      } else {
         isSame = false;
      }

      return isSame;
   }

   @Override
   public final Integer getSizeFor(int position) {
      Integer size;
      if(position < this.entities.size()) {
         size = this.entities.get(position).getCustomIndicatorType();
      } else {
         size = Integer.valueOf(0);
      }

      return size;
   }

   @Override
   public final void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View)object);
   }

   @Override
   public final int getCount() {
      return this.totalCount;
   }

   /**
    * Starts an asynchronous load into the holder's image and sets the progress bar right after
    * starting it. The callback reads indicatorCallback when it fires, not when the load starts,
    * and does nothing while that is null.
    */
   public final void loadImageInto(final PhotoViewHolder holder, String url, final int position, boolean showProgressBar, final boolean withPadding) {
      if(holder != null) {
         ImageView imageView = holder.imageView;
         if(imageView != null) {
            ZImageLoader.LoadCallback callback = new ZImageLoader.LoadCallback() {
               @Override
               public final void onError(Exception e, List list) {
                  IndicatorProvider indicatorCallback = CarouselPagerAdapter.this.indicatorCallback;
                  if(indicatorCallback == null) {
                     return;
                  }

                  // The cast means that, whenever position 0 finishes loading, indicatorCallback
                  // must be a PhotoCarouselViewModel; both error and success switch it to media
                  // mode.
                  if(position == 0) {
                     ((PhotoCarouselViewModel)indicatorCallback).setMediaMode(true);
                  }

               }

               @Override
               public final void onResourceReady(ImageView view, Bitmap bitmap) {
                  IndicatorProvider indicatorCallback = CarouselPagerAdapter.this.indicatorCallback;
                  if(indicatorCallback == null) {
                     return;
                  }

                  if(position == 0) {
                     ((PhotoCarouselViewModel)indicatorCallback).setMediaMode(true);
                  }

                  // With padding, the base spacing dimen goes in the second and fourth slots;
                  // without it, all four slots are passed as null.
                  if(withPadding) {
                     ViewUtilsKt.setPaddingFromDimens(holder.imageView, null, R.dimen.sushi_spacing_base, null, R.dimen.sushi_spacing_base);
                  } else {
                     ViewUtilsKt.setPaddingFromDimens(holder.imageView, null, null, null, null);
                  }

               }

               @Override
               public final void onStart() {
               }
            };
            // Example: with highQualityFirst true, position 0 passes 6 and position 3 passes 2;
            // with it false, every position would pass 6.
            ZImageLoader.loadWithCallback(imageView, holder.progressBar, url, this.highQualityFirst && position != 0 ? 2 : 6, callback);
            if(showProgressBar) {
               holder.progressBar.setVisibility(View.VISIBLE);
            } else {
               holder.progressBar.setVisibility(View.GONE);
            }
         }
      }

   }

   /**
    * Same load as loadImageInto, without padding.
    */
   public final void loadImage(PhotoViewHolder holder, String url, int position, boolean showProgressBar) {
      this.loadImageInto(holder, url, position, showProgressBar, false);
   }

   /**
    * Requires position < entities.size(), since the entity is read before any bounds check.
    * Photo-type entities load from their URL, or fetch their details by id when the URL is empty.
    * A photo with an empty id is skipped unless it is a review banner, and non-photo entities go
    * to fetchPhotoPage.
    */
   public final void bindPhotoItem(int position, PhotoViewHolder holder) {
      if(this.entities.get(position) != null && this.entities.get(position).getType() != null && ("clickable_photo".equals(this.entities.get(position).getType()) || "FAKE_REVIEW_BANNER".equals(this.entities.get(position).getType()))) {
         ZPhotoDetails photo = this.entities.get(position).getPhoto();
         if(photo != null && (!TextUtils.isEmpty(photo.getId()) || "FAKE_REVIEW_BANNER".equals(this.entities.get(position).getType()))) {
            if(!TextUtils.isEmpty(photo.getUrl())) {
               String url = photo.getUrl();
               // Customized carousels with no explicit scale type show the thumbnail through
               // ImageLoadingUtils instead of ZImageLoader, hiding the progress bar and showing
               // the image first.
               if(this.customized && photo.scaleType == null) {
                  String thumbUrl = photo.getUrl();
                  holder.progressBar.setVisibility(View.GONE);
                  holder.imageView.setVisibility(View.VISIBLE);

                  try {
                     ImageLoadingUtils.loadThumbnail(holder.imageView, photo, new CustomisationImageTarget(this, holder, position, thumbUrl), holder.itemView.getContext());
                  } catch (Exception e) {
                     this.loadImage(holder, thumbUrl, position, this.showProgress);
                     CrashReporter.logMessage("Customisation carousel throws exception");
                     CrashReporter.logException(e);
                  }

                  // Set whether or not the thumbnail call threw.
                  photo.setThumbLoaded(true);
               } else {
                  this.loadImageInto(holder, url, position, this.showProgress, true);
               }
            } else {
               String photoId = photo.getId();
               // Asynchronous fetch of this photo's details for the current city;
               // PhotoDetailsCallback loads the returned URL into this same holder.
               RetrofitHelper.createRetrofitService(PhotoDetailsService.class, "Zomato").fetchPhoto(photoId, SharedPrefs.getUid(), "both", ((ZomatoAppHolder)RestaurantKitHolder.bridge).app.cityId).enqueue(new PhotoDetailsCallback(this, holder));
            }
         }
      } else {
         this.fetchPhotoPage(position, holder);
      }

   }

   /**
    * An inner class, so each holder keeps a reference to its adapter; its views are looked up once
    * from the inflated page layout.
    */
   public final class PhotoViewHolder {
      public View itemView;
      public ImageView imageView;
      public ProgressBar progressBar;

      public PhotoViewHolder(View itemView) {
         this.itemView = itemView;
         this.imageView = (ImageView)itemView.findViewById(R.id.item_restaurant_page_image_view);
         this.progressBar = (ProgressBar)itemView.findViewById(R.id.progress_bar_restaurant_header_pager_item);
         ZIconFontTextView videoButton = (ZIconFontTextView)itemView.findViewById(R.id.item_restaurant_page_video_view_button);
      }
   }

   /**
    * Receives clicks on placeholder pages through PositionClickListener.
    */
   public interface ItemClickCallback {
      void onItemClick(int position);
   }

   public interface IndicatorProvider {
   }

   public interface PagerCallback {
   }
}
