/*
 * Drives the photo details screen. initialize either starts the first fetch through the shared
 * PhotoDetailsData or checks data that is already loaded. The listener it installs switches the
 * activity between progress, error and pager states. Once ready is set, loadPage fetches further
 * 24-photo pages for the order menu source and appends each page to both the shared photo list and
 * the pager adapter's URL list. Every callback casts the view to PhotoDetailsActivity, so that is
 * the type it must be.
 */
package com.zomato.library.mediakit.photos.photodetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.library.mediakit.photos.network.PhotoCategoryApi;
import com.zomato.zdatakit.restaurantModals.PhotoAlbumsData;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Response;

public final class PhotoDetailsPresenter {

    /**
     * Points at the static PhotoDetailsData instance, so every presenter sees the same photos.
     */
    public PhotoDetailsData data;
    public PhotoDetailsView activity;
    /**
     * True after a successful load or a successful validation; loadPage and the back spans do
     * nothing until then.
     */
    public boolean ready;

    public PhotoDetailsPresenter(PhotoDetailsView paramPhotoDetailsView) {
        activity = paramPhotoDetailsView;
    }

    /**
     * Fetches the page that starts at offset and merges it into the shared list and the pager.
     */
    public final void loadPage(final int offset) {
        if(ready) {
            // Only the exact order_menu_page source pages, since both the case-insensitive and the
            // exact comparison must pass. Offsets at or beyond totalPhotoCount are not requested.
            if(data.source.equalsIgnoreCase("order_menu_page") &&
                    (ready && data.source.equals("order_menu_page") && offset < data.totalPhotoCount)) {
                PhotoCategoryApi categoryApi = RetrofitHelper.createRetrofitService(PhotoCategoryApi.class, "Zomato");
                retrofit2.Call<PhotoAlbumsData> call = categoryApi.getCategoryPhotos(data.restaurantId, data.categoryId, 24, offset, NetworkUtils.getLocaleParams());
                call.enqueue(new BaseRetrofitCallback<PhotoAlbumsData>() {
                    @Override
                    public void onResponseImpl(retrofit2.Call<PhotoAlbumsData> albumsCall, Response<PhotoAlbumsData> response) {
                        if(!response.isSuccessful())
                            this.onFailureImpl(albumsCall, new Throwable("AccountDetailResponse Invalid"));
                        else {
                            PhotoAlbumsData albumsData = response.body();
                            if(albumsData != null && albumsData.getPhotoAlbums() != null && albumsData.getPhotoAlbums().size() > 0) {
                                // The data model and the pager receive the same page, and the
                                // adapter step also moves the details to the first new photo.
                                addPhotosToList(albumsData.getPhotoAlbums().get(0).getPhotos());
                                addPhotosToAdapter(albumsData.getPhotoAlbums().get(0).getPhotos());
                            } else
                                this.onFailureImpl(albumsCall, new Throwable("AccountDetailResponse Invalid"));
                        }
                    }

                    @Override
                    public void onFailureImpl(retrofit2.Call<PhotoAlbumsData> albumsCall, Throwable t) {
                        // On failure the pager and header are hidden behind the no-data container,
                        // and the retry listener is built with this page's offset.
                        PhotoDetailsActivity photoDetailsActivity = (PhotoDetailsActivity) activity;
                        photoDetailsActivity.views.noDataContainer.setVisibility(View.VISIBLE);
                        photoDetailsActivity.views.viewPager.setVisibility(View.GONE);
                        photoDetailsActivity.views.header.setVisibility(View.GONE);
                        photoDetailsActivity.views.noInternetRetry.setOnClickListener(new RetryClickListener(photoDetailsActivity, offset));
                    }
                });
            }
        }
    }

    /**
     * Appends the page to data.photos; a null or empty page leaves it unchanged.
     */
    void addPhotosToList(ArrayList<ZPhotoDetails.Container> paramArrayList) {
        if(paramArrayList != null && paramArrayList.size() != 0)
            data.photos.addAll(paramArrayList);
    }

    /**
     * Appends the page's URLs to the adapter and shows the details for the first new photo.
     */
    void addPhotosToAdapter(ArrayList<ZPhotoDetails.Container> paramArrayList) {
        ArrayList<String> photoUrls = new ArrayList();
        if(paramArrayList != null && paramArrayList.size() != 0) {
            Iterator iterator = paramArrayList.iterator();
            while(iterator.hasNext())
                photoUrls.add(((ZPhotoDetails.Container)iterator.next()).getPhotoDetails().getUrl());
        }
        PhotoDetailsActivity activity = (PhotoDetailsActivity)this.activity;
        // shownCount becomes the count of real URLs, excluding a trailing placeholder. For example, 24 URLs
        // plus "dummy_url" gives 24, the index of the first new photo.
        int shownCount = activity.pagerAdapter.getCount();
        if(shownCount > 0 && ((String)activity.pagerAdapter.photoUrls.get(shownCount - 1)).equals("dummy_url"))
            shownCount--;
        PhotoPagerAdapter adapter = activity.pagerAdapter;
        // hasMore compares the real URLs already shown plus the new page against the total. For
        // example, 24 shown and 24 new against a total of 60 gives true, so a fresh placeholder
        // follows the page.
        boolean hasMore = shownCount + photoUrls.size() < activity.presenter.data.totalPhotoCount;
        if(photoUrls.size() != 0) {
            // A list that is neither empty nor ends in a placeholder does not get this page
            // appended, though the adapter is still notified.
            if(adapter.photoUrls.size() == 0) {
                adapter.photoUrls.addAll(photoUrls);
            } else if(((String) adapter.photoUrls.get(adapter.photoUrls.size() - 1)).equals("dummy_url")) {
                // replace the trailing placeholder with the loaded page
                adapter.photoUrls.remove(adapter.photoUrls.size() - 1);
                adapter.photoUrls.addAll(photoUrls);
            }
            if(hasMore)
                adapter.photoUrls.add("dummy_url");
            adapter.notifyDataSetChanged();
        }
        // Runs even when the page was empty, showing details for index shownCount.
        activity.showPhotoDetails(shownCount);
    }

    /**
     * Sets up the shared data and then either starts the first fetch or checks data already
     * loaded. With null arguments, as from the reload button, only the second path does anything.
     */
    public final void initialize(Bundle arguments) {
        if(PhotoDetailsData.instance == null) {
            PhotoDetailsData.instance = new PhotoDetailsData();
            PhotoDetailsData.initialized = false;
        }

        data = PhotoDetailsData.instance;
        if(!PhotoDetailsData.initialized){
            if(arguments != null) {
                // The listener captures these arguments, so the error states it sets reuse the
                // bundle from this call.
                data.listener = new PhotoDetailsCallback() {

                    @Override
                    public void onError(String errorMessage) {
                        ((PhotoDetailsActivity)activity).setErrorState(true, arguments);
                    }

                    @Override
                    public void onRefresh() {
                        PhotoDetailsActivity activity1 = ((PhotoDetailsActivity)activity);
                        activity1.views.noDataContainer.setVisibility(View.GONE);
                        activity1.views.viewPager.setVisibility(View.GONE);
                        activity1.views.header.setVisibility(View.GONE);
                        activity1.views.fullProgressBar.setVisibility(View.VISIBLE);
                    }

                    // Success signal for non-initial loads from loadPhotos: it clears the error
                    // state, builds the pager and sets ready.
                    @Override
                    public void onCancel() {
                        ((PhotoDetailsActivity)activity).setErrorState(false, arguments);
                        ((PhotoDetailsActivity)activity).setupViewPager();
                        ready = true;
                    }

                    // After an initial load, replaces the adapter's URLs with the freshly derived
                    // list. It adds a placeholder when fewer than totalPhotoCount are known, for
                    // example 48 of 60.
                    @Override
                    public void onPhotosReloaded() {
                        ((PhotoDetailsActivity)activity).setErrorState(false, arguments);
                        PhotoDetailsActivity activity1 = ((PhotoDetailsActivity)activity);
                        PhotoPagerAdapter adapter = activity1.pagerAdapter;
                        PhotoDetailsPresenter presenter = activity1.presenter;
                        ArrayList<String> photoUrls = presenter.data.photoUrls;
                        boolean hasMore = photoUrls.size() < presenter.data.totalPhotoCount;
                        adapter.photoUrls = new ArrayList<>();
                        adapter.photoUrls.addAll(photoUrls);
                        if(hasMore)
                            adapter.photoUrls.add("dummy_url");
                        activity1.pagerAdapter.notifyDataSetChanged();
                        ready = true;
                    }
                };

                // Only present, non-blank values overwrite stored fields. Bundle.getInt returns 0
                // for a missing key, so a missing res_id is ignored and a missing position becomes
                // 0.
                if(!TextUtils.isEmpty(arguments.getString("source")))
                    data.source = arguments.getString("source");
                if(arguments.getInt("res_id") > 0)
                    data.restaurantId = arguments.getInt("res_id");
                if(arguments.getString("category_id") != null)
                    data.categoryId = arguments.getString("category_id");
                if(arguments.getString("res_locality_verbose") != null)
                    data.localityVerbose = arguments.getString("res_locality_verbose");
                if(arguments.getString("res_thumb_image") != null)
                    data.thumbImage = arguments.getString("res_thumb_image");
                if(arguments.getString("category_id") != null)
                    data.categoryId = arguments.getString("category_id");
                if(arguments.getString("res_name") != null)
                    data.restaurantName = arguments.getString("res_name");
                if(arguments.getInt("position") >= 0)
                    data.position = arguments.getInt("position");

                // Shows the full-screen progress view and hides the pager, header and no-data
                // views while the fetch runs.
                data.listener.onRefresh();
                data.photos = data.photos == null ? new ArrayList<ZPhotoDetails.Container>() : data.photos;
                // Drops any earlier contents of the shared list before padding.
                data.photos.clear();
                // pages hold 24 photos; pad the list up to the page containing the position
                if((data.position / 24) * 24 > 0) {
                    // For example, position 50 gives a page start of 48, so 48 null slots are
                    // added and the fetch begins at offset 48; positions 0 to 23 add none.
                    for(int i = 0; i < (data.position / 24) * 24; i++)
                        data.photos.add(null);
                }

                // Passing false marks this as a non-initial load, so it always runs and its
                // success arrives through onCancel.
                data.loadPhotos((data.position / 24) * 24, false);
            }
        } else {
            // Data already loaded is checked per source, and the first failing check clears ready
            // and returns before setupViewPager. Other sources skip the checks, keep ready as it
            // was and go straight to the pager.
            if(data.source.equalsIgnoreCase("order_menu_page")) {
                ready = true;

                if(data.restaurantId <= 0) {
                    ready = false;
                    return;
                }

                if(TextUtils.isEmpty(data.restaurantName)) {
                    ready = false;
                    return;
                }

                if(data.photos == null) {
                    ready = false;
                    return;
                }

                if(data.position < 0) {
                    ready = false;
                    return;
                }

                if(data.totalPhotoCount <= 0) {
                    ready = false;
                    return;
                }

                // Only the order menu source also needs a category, which its page requests use.
                if(TextUtils.isEmpty(data.categoryId)) {
                    ready = false;
                    return;
                }
            }

            else if(data.source.equals("order_reviews_page")) {
                // Order reviews data gets the same checks as the order menu source, except the
                // category.
                ready = true;

                if(data.restaurantId <= 0) {
                    ready = false;
                    return;
                }

                if(TextUtils.isEmpty(data.restaurantName)) {
                    ready = false;
                    return;
                }

                if(data.photos == null) {
                    ready = false;
                    return;
                }

                if(data.position < 0) {
                    ready = false;
                    return;
                }

                if(data.totalPhotoCount <= 0) {
                    ready = false;
                    return;
                }
            }

            ((PhotoDetailsActivity)activity).setupViewPager();
        }
    }
}
