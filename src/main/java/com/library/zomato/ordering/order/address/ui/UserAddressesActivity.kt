/*
 * Shows the signed-in user's saved addresses as a list and keeps that list in step with adds,
 * edits and deletes. fetchAddresses shows a spinner and sends the request; the reply goes to
 * handleAddressResult, which runs buildItemList and passes the rows to the adapter, or calls
 * showNoDataState. The views are only touched while isResumed is true. Adding, editing and
 * delivery-instruction screens all return through onActivityResult, which fetches the list again.
 * A successful delete arrives through onOrderActionResult and removes the row in place. onCreate
 * registers the event-bus and manager listeners, and onDestroy removes them.
 */
package com.library.zomato.ordering.order.address.ui

import com.zomato.ui.atomiclib.data.interfaces.ClickListener
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Bundle
import android.view.ContextMenu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.api.AddressEndpointConfig
import com.library.zomato.ordering.api.OrderEventListener
import com.library.zomato.ordering.data.User
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig
import com.library.zomato.ordering.location.newuser.ui.activities.NewUserLocationActivity
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.useraddress.UserAddressFetcherImpl
import com.library.zomato.ordering.location.useraddress.UserAddressesCallback
import com.library.zomato.ordering.location.useraddress.UserResponse
import com.library.zomato.ordering.menucart.views.UiEventDispatcher
import com.library.zomato.ordering.order.address.network.AddressFetchTask
import com.library.zomato.ordering.order.address.ui.items.FooterItem
import com.library.zomato.ordering.order.address.ui.items.HeaderItem
import com.library.zomato.ordering.order.address.ui.items.UserAddressInfoItem
import com.library.zomato.ordering.order.address.ui.items.UserAddressItem
import com.library.zomato.ordering.order.address.ui.items.UserAddressSeparatorItem
import com.library.zomato.ordering.utils.AddressRefreshEvent
import com.library.zomato.ordering.utils.LocationAnalytics
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.OrderingHelper
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import java.util.Locale

open class UserAddressesActivity : ToolbarActivity(), OrderEventListener, AddressAdapter.AddressAdapterCallback {
    /**
     * Latest user from the address reply; it is set on every reply, and is null after a failure.
     */
    var user: User? = null
    /**
     * The getter gets a different JVM name so it does not clash with Activity's own final
     * isResumed() method.
     */
    @get:JvmName("isResumedState")
    var isResumed = false
    /**
     * Read once in onCreate; it sets the size limits for the empty-state picture.
     */
    var screenWidth = 0
    var recyclerView: RecyclerView? = null
    var adapter: AddressAdapter? = null
    /**
     * After a successful fetch this is the same list as user's addresses; removeAddress changes it
     * in place and writes it back to user.
     */
    var addresses: ArrayList<UserAddress>? = null
    /**
     * Rows built by buildItemList; removeAddress removes from it by adapter position, so its order
     * must match the adapter's.
     */
    var items: ArrayList<CustomRecyclerViewData>? = null
    /**
     * Request code for the add-address screens; a RESULT_OK reply with it triggers a new fetch.
     */
    var addressRequestCode = 111
    var editRequestCode = 112
    /**
     * Only its apiService and needsEntityData are used here.
     */
    var addressRepository: UserAddressFetcherImpl = UserAddressFetcherImpl(true)
    /**
     * Item id of the Delete context-menu entry; Edit uses defaultCode, which is 0.
     */
    var deleteMenuId: Int = 1
    /**
     * Subscribed to AddressRefreshEvent in onCreate and unsubscribed in onDestroy.
     */
    var eventSubscriber: UiEventDispatcher = UiEventDispatcher(this, 10)

    fun fetchAddresses() {
        // Hides the list and both empty-state containers and shows only the spinner until a reply
        // arrives.
        findViewById<View>(R.id.recycleView).visibility = View.GONE
        findViewById<View>(R.id.progress_container).visibility = View.VISIBLE
        findViewById<View>(R.id.orders_no_data_container).visibility = View.GONE
        findViewById<View>(R.id.empty_results_container).visibility = View.GONE
        val fetcher = addressRepository
        val source = LocationSearchSource.ADDRESS_BOOK
        val endpointConfig = AddressEndpointConfig.DONT_FORCE
        val callback = object : ResponseCallback<UserResponse?> {
            override fun onFailure(throwable: Throwable?) {
                handleAddressResult(this@UserAddressesActivity, false, null)
            }

            // Counts as success only when the reply has a user with at least one address, so an
            // empty address book takes the failure path into showNoDataState.
            override fun onSuccess(userResponse: UserResponse?) {
                handleAddressResult(this@UserAddressesActivity, userResponse?.user != null &&
                        !ListUtils.isNullOrEmpty(userResponse.user?.addresses), userResponse)
            }
        }
        // Coordinates and accuracy are sent only when a location fix is ready; otherwise those
        // three arguments are null.
        val hasLocation = LocationController.isLocationReady()
        // Picks the gateway endpoint or the older addresses endpoint
        val useGateway = when (endpointConfig) {
            // endpointConfig is always DONT_FORCE here, so in practice the shared-preference flag
            // decides, and it defaults to the older endpoint.
            AddressEndpointConfig.FORCE_GATEWAY -> true
            AddressEndpointConfig.FORCE_OLD -> false
            AddressEndpointConfig.DONT_FORCE -> SharedPrefs.getBoolean("is_get_address_through_gateway", false)
        }
        // The gateway call only takes locale parameters; the other call also sends the entity-data
        // flag as 1 or 0, the lower-cased source, the line of business and the current location's
        // address id.
        val call = if (useGateway) {
            fetcher.apiService.getUserAddresses(NetworkUtils.getLocaleParams())
        } else {
            fetcher.apiService.getUserAddressesWithSubzones(
                null,
                null,
                if (fetcher.needsEntityData) 1 else 0,
                if (hasLocation) LocationController.LocationHelper.getInstance().locationStore.latitude else null,
                if (hasLocation) LocationController.LocationHelper.getInstance().locationStore.longitude else null,
                if (hasLocation) LocationController.LocationHelper.getInstance().accuracyPreference.toInt() else null,
                source.source?.lowercase(Locale.getDefault()),
                null,
                NetworkUtils.getLocaleParams(),
                OrderingHelper.lineOfBusinessFor(source.source),
                LocationController.LocationHelper.getLocation()?.addressId
            )
        }
        // The reply reaches handleAddressResult on either path, through the wrapped callback.
        call.enqueue(UserAddressesCallback(callback))
    }

    fun openAddAddress() {
        var address: String? = null
        // The address text is prefilled only when the current location is not a saved address
        // (address id 0); it falls back to an empty string, and stays null otherwise.
        if (LocationController.LocationHelper.getAddressId() == 0) {
            address = LocationController.LocationHelper.getInstance().getCurrentLocation()?.entityName ?: ""
        }
        // A shared-preference flag chooses between the new-user location screen and the older
        // location search; both reply with addressRequestCode.
        var openNewAddressActivity = SharedPrefs.getBoolean("is_nu_add_address_flow_enabled", false)
        if (openNewAddressActivity) {
            var locationZo = LocationController.LocationHelper.getLocation();
            var latitude = 0.0
            var longitude = 0.0
            var entityTitle: String? = null
            var entitySubtitle: String? = null
            var locationType: String? = null
            if (locationZo != null) {
                // Missing coordinates become 0.0, and with no location at all every field keeps
                // its default.
                latitude = locationZo.latitude ?: 0.0
                longitude = locationZo.longitude ?: 0.0
                entityTitle = locationZo.entityTitle
                entitySubtitle = locationZo.entitySubtitle
                locationType = locationZo.locationType
            }
            val source = LocationSearchSource.ADDRESS_BOOK
            val newUserLocationConfig = NewUserLocationInitConfig(source, 0, latitude, longitude,
                    NewUserLocationInitConfig.ChangeLocationConfig(0, source, address),
                    address, entityTitle, entitySubtitle, locationType)
            LocationAnalytics.trackNewUserAddAddressTapped(source.source)
            startActivityForResult(NewUserLocationActivity.createIntent(this, newUserLocationConfig), addressRequestCode)
        }else {
            val locationSearchActivityStarterConfig = LocationSearchActivityStarterConfig(0, LocationSearchSource.ADDRESS_BOOK, address, false)
            LocationController.LocationHelper.getInstance().startForResult(this, locationSearchActivityStarterConfig, addressRequestCode)
        }
    }

    final override fun onOrderActionResult(actionType: Int, orderId: Int, response: Int, responseObject: Any?, message: String?, token: String?, success: Boolean) {
        // Skips all view work once the activity is finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            try {
                // The spinner is hidden for every action type, even the ones that are then
                // ignored.
                findViewById<View>(R.id.progress_container).visibility = View.GONE
                // Only a successful action of type 1801 removes a row, and orderId is passed on as
                // the address id.
                if (!success || actionType != 1801) {
                    return
                }
                removeAddress(orderId)
            } catch (e: Exception) {
                // Any exception here, including from the non-null assertions in removeAddress, is
                // logged rather than thrown.
                CrashReporter.logException(e)
            }
        }
    }

    public final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Refetches after a RESULT_OK from adding (111), editing (112) or delivery instructions
        // (401); super is still called for every result.
        if (resultCode == RESULT_OK && (requestCode == addressRequestCode
                        || requestCode == editRequestCode
                        || requestCode == 401)
        ) {
            fetchAddresses()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ordering_user_addresses_activity)
        SharedPrefs.getInt("uid", 0)
        // Width in pixels, used later to scale the empty-state picture.
        screenWidth = windowManager.defaultDisplay.width
        showTitleToolbarWithIcon("", true, 0, null as View.OnClickListener?)
        // The fetch starts before the adapter exists; its reply only touches views once onResume
        // has set isResumed.
        fetchAddresses()
        findViewById<ZTextView>(R.id.ntv_page_header).setText(ResourceHelper.getString(R.string.my_addresses))
        // The retry button on the no-data view sends the request again.
        findViewById<NoContentView>(R.id.orders_no_data_view).setOnRefreshClickListener(object : ClickListener {
            override fun onClick(v: View?) {
                fetchAddresses()
            }
        })
        findViewById<View>(R.id.add_address_button1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                openAddAddress()
            }
        })
        recyclerView = findViewById<RecyclerView>(R.id.recycleView)
        adapter = AddressAdapter(this)
        recyclerView?.setLayoutManager(LinearLayoutManager(applicationContext))
        recyclerView?.setAdapter(adapter)
        // Lets a long press on the list open the Edit/Delete menu built in onCreateContextMenu.
        registerForContextMenu(recyclerView)
        EventBus.subscribe(AddressRefreshEvent, eventSubscriber)
        AddressAndBookmarkManager.addListener(this)
    }

    final override fun onCreateContextMenu(contextMenu: ContextMenu, view: View, contextMenuInfo: ContextMenu.ContextMenuInfo?) {
        // Menu entries are added only for the address list; Edit has item id 0 and order 0, Delete
        // has deleteMenuId and order 1, and both use group 0.
        if (view.id == R.id.recycleView) {
            val menu = contextMenu
            val groupId = defaultCode
            val itemId = defaultCode
            menu.add(groupId, itemId, defaultCode, ResourceHelper.getString(R.string.edit_text))
            val menu2 = contextMenu
            val itemId2 = deleteMenuId
            menu2.add(groupId, itemId2, 1, ResourceHelper.getString(R.string.delete_text))
        }
    }

    public final override fun onDestroy() {
        // Undoes every registration made in onCreate before the activity is torn down.
        EventBus.unsubscribe(AddressRefreshEvent, eventSubscriber)
        AddressAndBookmarkManager.removeListener(this)
        if (recyclerView != null) {
            unregisterForContextMenu(recyclerView)
        }
        super.onDestroy()
    }

    public final override fun onPause() {
        super.onPause()
        // While this is false, handleAddressResult stores the user but leaves all views as they
        // are.
        isResumed = false
    }

    public final override fun onResume() {
        super.onResume()
        isResumed = true
    }

    /**
     * Builds the list rows from addresses; the header and the footer always come first, in that
     * order, even with no addresses.
     */
    fun buildItemList() {
        val allItems = ArrayList<CustomRecyclerViewData>()
        allItems.add(HeaderItem(ResourceHelper.getString(R.string.my_addresses_label)))
        allItems.add(FooterItem())
        if (!ListUtils.isNullOrEmpty(addresses)) {
            for (userAddress in addresses!!) {
                // An address with server UI data is a dynamic address; only those can get an info
                // card and a trailing separator.
                val dynamicUI = !ListUtils.isNullOrEmpty(userAddress.getUiData())
                val addressItem = UserAddressItem(userAddress, !dynamicUI, true)
                allItems.add(addressItem)
                if (dynamicUI) {
                    for (snippetResponse in userAddress.getUiData()) {
                        val o: Any? = snippetResponse.snippetData
                        val t = snippetResponse.layoutData?.snippetType
                        // Only snippet data that is an item list with a non-null list and snippet
                        // type image_text_snippet_type_33 is looked at.
                        if (o is SnippetItemListResponse<*> && o.itemList != null) {
                            if (t == "image_text_snippet_type_33") {
                                for (data in o.itemList!!) {
                                    if (data is ImageTextSnippetDataType33) {
                                        val dataType33 = data
                                        // Default limits are 3 dismissals and 5 impressions; for
                                        // example, with no server limit and a stored dismiss count
                                        // of 3, the card stays hidden.
                                        val userDismissCountLimit: Int = dataType33.maxUserDismissCount ?: 3
                                        val impressionCountLimit: Int = dataType33.maxImpressionCount ?: 5
                                        // The info snippet is hidden once disabled or shown/dismissed often enough
                                        val isCollapsed = !SharedPrefs.getBoolean("address_sharing_info_enabled", true) ||
                                                SharedPrefs.getInt("address_sharing_info_user_dismiss_count", 0) >= userDismissCountLimit ||
                                                SharedPrefs.getInt("address_sharing_info_impression_count", 0) >= impressionCountLimit
                                        // The counts are only read here, never increased.
                                        if (!isCollapsed) {
                                            // When shown, the card gets a fixed tooltip offset
                                            // and, if the server left them out, a zero elevation
                                            // and a page-side card margin.
                                            dataType33.tooltipPositionX = ResourceHelper.getDimensionPixelOffset(R.dimen.size_96).toFloat()
                                            if (dataType33.elevation == null) {
                                                dataType33.elevation = getResources().getDimension(R.dimen.dimen_0)
                                            }
                                            if (dataType33.cardUIData == null) {
                                                dataType33.cardUIData = CardUIData(getResources().getDimension(R.dimen.sushi_spacing_page_side), 0f, null)
                                            }
                                            // The info card goes right after its address row, and
                                            // that row is marked expanded.
                                            allItems.add(UserAddressInfoItem(dataType33))
                                            addressItem.isExpanded = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Every dynamic address ends with a separator, whether or not a card was
                    // added.
                    allItems.add(UserAddressSeparatorItem())
                }
            }
        }
        // Replaces the previous rows; on the failure path the rows are rebuilt from the old
        // addresses but not passed to the adapter.
        items = allItems
    }

    fun showNoDataState() {
        val noContentView = findViewById<NoContentView>(R.id.orders_no_data_view)
        // There are three cases: offline shows the no-data view with type 0; a user with an empty
        // address list shows the empty picture; anything else, including a null user, shows the
        // no-data view with type 1.
        if (!NetworkUtils.isNetworkConnected(applicationContext)) {
            findViewById<View>(R.id.orders_no_data_container).visibility = View.VISIBLE
            noContentView.setNoContentViewType(0)
            findViewById<View>(R.id.empty_results_container).visibility = View.GONE
        } else if (user?.addresses?.size == 0) {
            findViewById<View>(R.id.recycleView).visibility = View.GONE
            findViewById<View>(R.id.progress_container).visibility = View.GONE
            findViewById<View>(R.id.orders_no_data_container).visibility = View.GONE
            findViewById<View>(R.id.empty_results_container).visibility = View.VISIBLE
            findViewById<View>(R.id.empty_image).visibility = View.VISIBLE
            val imageView = findViewById<ImageView>(R.id.empty_image)
            try {
                val options2 = BitmapFactory.Options()
                // First pass reads only the image size, without allocating a bitmap.
                options2.inJustDecodeBounds = true
                BitmapFactory.decodeResource(resources, R.drawable.zomato_no_address, options2)
                // Example: screenWidth 1080 gives a maximum height of 432 and a maximum width of
                // 864.
                val MAX_IMAGE_HEIGHT = (screenWidth * 4) / 10
                val MAX_IMAGE_WIDTH = (screenWidth * 4) / 5
                val decimalFormat = OrderUtils.decimalFormat
                val totalWidth = options2.outWidth
                val totalHeight = options2.outHeight
                var value = 1
                // Sample size is the largest power of two that keeps the image above the limits
                if (totalHeight > MAX_IMAGE_HEIGHT || totalWidth > MAX_IMAGE_WIDTH) {
                    val halfWidth = totalWidth / 2
                    val halfHeight = totalHeight / 2
                    // Both halves must exceed their limits to double the sample size. With a
                    // 2000x1600 image and the limits above: 800 > 432 and 1000 > 864 gives 2, then
                    // 400 is not above 432, so the sample size is 2 and the image decodes at
                    // 1000x800.
                    while (halfHeight / value > MAX_IMAGE_HEIGHT && halfWidth / value > MAX_IMAGE_WIDTH) {
                        value *= 2
                    }
                }
                options2.inSampleSize = value
                options2.inJustDecodeBounds = false
                // RGB_565 uses two bytes per pixel and has no alpha, which halves the memory of
                // ARGB_8888.
                options2.inPreferredConfig = Bitmap.Config.RGB_565
                imageView.setImageBitmap(BitmapFactory.decodeResource(resources, R.drawable.zomato_no_address, options2))
            } catch (e: OutOfMemoryError) {
                CrashReporter.logException(e)
                // If decoding runs out of memory, the picture is hidden but the message text is
                // still set.
                findViewById<View>(R.id.empty_image).visibility = View.GONE
            }
            (findViewById<View>(R.id.empty_image_text) as TextView).setText(ResourceHelper.getString(R.string.no_addresses_message))
        } else {
            findViewById<View>(R.id.orders_no_data_container).visibility = View.VISIBLE
            findViewById<View>(R.id.empty_results_container).visibility = View.GONE
            noContentView.setNoContentViewType(1)
        }
        // The list is hidden in all three cases.
        findViewById<View>(R.id.recycleView).visibility = View.GONE
    }

    fun openDeliveryInstructions(data: DeliveryInstructionAction) {
        val bundle = Bundle()
        // Passes the address id, the source value and the postback parameters through to the
        // instruction screen.
        bundle.putString("address_id", data.addressId)
        bundle.putString("source", data.source?.value)
        bundle.putString("delivery_postback_params", data.deliveryInstructionPostBackParams)
        val intent = Intent(this, DeliveryInstructionActivity::class.java)
        intent.putExtras(bundle)
        // Request code 401 makes a RESULT_OK reply refetch the addresses in onActivityResult.
        startActivityForResult(intent, 401)
    }

    fun removeAddress(addressId: Int) {
        // Removes every address with a matching id through the iterator, so the list can change
        // during the loop; this throws if addresses was never loaded.
        val iterator = addresses!!.iterator()
        while (iterator.hasNext()) {
            val address = iterator.next()
            if (address != null && address.getId() == addressId) {
                iterator.remove()
            }
        }
        // Keeps user's list the same as the shortened one, so showNoDataState sees a size of 0.
        user?.addresses = addresses
        if (NetworkUtils.isNetworkConnected(applicationContext)) {
            // Runs only when the device is online, on the shared thread pool.
            AddressFetchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
        val numItems = adapter!!.itemCount
        for (position in 0 until numItems) {
            // Removes the first address row with this id from both items and the adapter at the
            // same position; any info card or separator rows after it remain.
            if (adapter!!.items[position] is UserAddressItem && (adapter!!.items[position] as UserAddressItem).userAddress.getId() == addressId) {
                items!!.removeAt(position)
                adapter!!.removeItem(position)
                break
            }
        }
        // Once the last address is gone, switches to the empty state.
        if (ListUtils.isNullOrEmpty(addresses)) {
            showNoDataState()
        }
    }

    /**
     * Status changes from AddressAndBookmarkManager are ignored on this screen.
     */
    final override fun onStatusChanged(actionType: Int, id: Int, data: Any?) {}

    companion object {
        /**
         * Used as the group id, and as the Edit entry's item id and order, in the context menu.
         */
        @JvmField
        val defaultCode = 0

        /**
         * Static, so it can also be called from Java; it stores the reply's user even when paused
         * or failed, and changes the views only while the activity is resumed.
         */
        @JvmStatic
        fun handleAddressResult(activity: UserAddressesActivity, success: Boolean, aur: UserResponse?) {
            activity.user = aur?.user
            if (activity.isResumed) {
                activity.findViewById<View>(R.id.progress_container).visibility = View.GONE
                // On success the list is rebuilt from user's addresses and shown; on failure the
                // rows are rebuilt and the empty-state logic decides what to show.
                if (success) {
                    activity.addresses = activity.user?.getAddresses()
                    activity.buildItemList()
                    activity.adapter?.setData(activity.items)
                    activity.findViewById<View>(R.id.recycleView).visibility = View.VISIBLE
                    activity.findViewById<View>(R.id.orders_no_data_container).visibility = View.GONE
                } else {
                    activity.buildItemList()
                    activity.showNoDataState()
                }
            }
        }
    }
}
