/*
 * Hosts a tabbed pager of one restaurant's photo albums. Setup reads restaurant details from the
 * fragment arguments into a PhotoAlbumLoader and starts a load. The loader reports back through
 * the PhotoAlbumView callbacks setLoading, showError and showAlbum. showAlbum turns each album
 * into a PhotoFragment page that carries the restaurant details, wires the pager, the tabs and a
 * PhotoPageChangeListener, picks the starting tab and sends a tracking event. The loading and
 * error callbacks share one empty-state view, and each sets its own progress and no-content
 * visibility.
 */
package com.zomato.library.mediakit.photos.photo.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.library.mediakit.photos.photo.PhotoAlbumLoader
import com.zomato.library.mediakit.photos.photo.PhotoAlbumView
import com.zomato.library.mediakit.photos.photo.PhotoConstants.Source
import com.zomato.library.mediakit.photos.photo.PhotoTabsAdapter
import com.zomato.library.mediakit.photos.photo.PhotosViewHolder
import com.zomato.ui.android.tabs.TabItem
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.zdatakit.restaurantModals.PhotoAlbumsData

class PhotosParentFragment : BaseFragment(), PhotoAlbumView {
    var rootView: View? = null
    /**
     * Created in onActivityCreated. It holds the restaurant details read from the arguments, and
     * showAlbum reuses them to fill each page's arguments.
     */
    var photoData: PhotoAlbumLoader? = null
    var views: PhotosViewHolder? = null
    var pagerAdapter: PhotoTabsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.photos_parent_fragment, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        views = PhotosViewHolder(rootView?.findViewById(R.id.root))
        photoData = PhotoAlbumLoader(this)
        val args = arguments
        // Loading needs both a res_id key and a non-empty res_name; args!! throws if the fragment
        // was created without arguments.
        val load = args!!.containsKey("res_id") && !TextUtils.isEmpty(args.getString("res_name"))
        if (load) {
            photoData?.resId = args.getInt("res_id")
            photoData?.restaurantName = args.getString("res_name")
            photoData?.localityVerbose = args.getString("res_locality_verbose")
            photoData?.thumbImage = args.getString("res_thumb_image")
            photoData?.selectedTab = args.getInt("position", DEFAULT_POSITION)
            photoData?.category = args.getString("category")
            photoData?.city = args.getString("photo_type", "")
            photoData?.authToken = args.getString("query_param", "")
            photoData?.loadPhotos()
        } else {
            photoData?.view?.showError(true)
        }
        pagerAdapter = PhotoTabsAdapter(childFragmentManager)
    }

    override fun showError(error: Boolean) {
        views?.emptyState?.container?.visibility = View.VISIBLE
        views?.emptyState?.setProgressVisible(false)
        views?.emptyState?.setNoContentVisible(true)
        // Tapping refresh reruns the same load with the loader's current fields.
        views?.emptyState?.noContentView?.setOnRefreshClickListener {
            photoData?.loadPhotos()
        }
    }

    override fun showAlbum(categoryPhotoResponse: PhotoAlbumsData, selectedPosition: Int) {
        // The passed position is only a default: any album whose categoryId equals
        // displayPhotoCategory overrides it, and the last match wins. For example, with matches at
        // 1 and 3, selectedPosition ends as 3.
        var selectedPosition = selectedPosition
        val currentCategoryId = categoryPhotoResponse.displayPhotoCategory
                ?: ""

        /*Find the tab selection via tab category id if available*/
        categoryPhotoResponse.photoAlbums.forEachIndexed { i, album ->
            if (currentCategoryId == album.categoryId) {
                selectedPosition = i
            }

            // Each page gets its own argument bundle, built from the album and the loader's
            // restaurant fields; res_id becomes 0 when the loader is null.
            val arg = Bundle()
            arg.putSerializable("photo_fragment_data", album)
            arg.putInt("total_photo_count", album.totalPhotoCount)
            arg.putInt("res_id", photoData?.resId ?: 0)
            arg.putString("res_name", photoData?.restaurantName)
            arg.putString("res_locality_verbose", photoData?.localityVerbose)
            arg.putString("res_thumb_image", photoData?.thumbImage)
            arg.putSerializable("photo_fragment_source", Source.PHOTO)
            arg.putSerializable("photo_type", photoData?.city)

            val photoFragment = PhotoFragment()
            photoFragment.arguments = arg

            pagerAdapter?.apply {
                val name = album.name
                TabItem(album.name, null, null)
                // Fragments and titles are appended in the same order, which keeps each page
                // aligned with its tab title.
                fragments.add(photoFragment)
                titles.add(name)
            }
        }

        views?.apply {
            // A limit equal to the album count keeps every album page alive instead of recreating
            // it on swipe.
            viewPager?.offscreenPageLimit = categoryPhotoResponse.photoAlbums.size

            viewPager?.addOnPageChangeListener(PhotoPageChangeListener(this@PhotosParentFragment, categoryPhotoResponse))
            viewPager?.setSwipeable(true)
            viewPager?.adapter = pagerAdapter
            tabLayout?.setupWithViewPager(viewPager)

            // An out-of-range position falls back to the first tab; for example, with 4 tabs a
            // selectedPosition of 7 or -1 opens tab 0.
            viewPager?.setCurrentItem(
                    if (selectedPosition < (pagerAdapter?.count
                                    ?: 0) && selectedPosition >= 0)
                        selectedPosition
                    else 0, true)

        }

        val firstTabCategoryId = categoryPhotoResponse.photoAlbums?.let { getItemAt(0, it) }?.categoryId
                ?: ""

        RestaurantTracker.sendEvent("ResPhotoTabLoaded",
                categoryPhotoResponse.id.toString(),
                categoryPhotoResponse.displayPhotoCategory,
                firstTabCategoryId)
    }

    /**
     * The no-content view is always hidden here, so finishing a load hides the whole empty state
     * until showError shows it again.
     */
    override fun setLoading(loading: Boolean) {
        views?.emptyState?.container?.visibility =
                if (loading) View.VISIBLE else View.GONE
        views?.emptyState?.setNoContentVisible(false)
        views?.emptyState?.setProgressVisible(loading)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
