/*
 * Exposes feed interactions from FeedCommunicator as values on SingleEventLiveData fields that the
 * screen observes. These fields carry a people list for likes, an action sheet and a photo gallery
 * at a chosen position. The deep link and refresh callbacks do nothing here, and subclasses may
 * override them.
 */
package com.library.zomato.ordering.feed.ui.viewmodel.base

import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.model.action.FeedActionManager
import com.library.zomato.ordering.feed.ui.fragment.FeedPeopleFragment
import com.library.zomato.ordering.feed.ui.interactions.communicator.FeedCommunicator
import com.library.zomato.ordering.feed.util.FeedTracking
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBusContract
import com.zomato.ui.android.snippets.network.observable.ReviewObservable
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import kotlinx.coroutines.CoroutineDispatcher

open class FeedInteractionViewModel(
    feedDataCurator: FeedDataCurator,
    eventManager: EventBusContract,
    feedActionManager: FeedActionManager,
    reviewUserActionObservable: ReviewObservable,
    networkCoroutineContext: CoroutineDispatcher

) : BaseFeedViewModel(
    feedDataCurator, eventManager, feedActionManager, reviewUserActionObservable, networkCoroutineContext
), FeedCommunicator{

    private val actionSheetMutableData = SingleEventLiveData<NextPageActionSheetData>()
    val actionSheetLiveData = actionSheetMutableData

    private val photosMutableData = SingleEventLiveData<Pair<List<ZPhotoDetails>, Int>>()
    val photosLiveData = photosMutableData

    private val typeMutableData = SingleEventLiveData<FeedPeopleFragment.TypeData>()
    val typeLiveData = typeMutableData

    /**
     * Posts a TypeData for the people screen, with a null screen sent as an empty string. It then
     * logs a click whose common payload gets var1 set to viewLikes.
     */
    override fun viewAllLikes(screen: String?, trackingData: List<TrackingData>?) {
        val typeData = FeedPeopleFragment.TypeData(3, screen.orEmpty())
        typeMutableData.postValue(typeData)
        val externalPayload: HashMap<String, String> = hashMapOf("var1" to "viewLikes")
        FeedTracking.addCommonPayload(externalPayload, trackingData)
    }

    override fun openActionBottomSheet(data: NextPageActionSheetData?) {
        // A null sheet posts nothing.
        data?.let { actionSheetMutableData.postValue(it) }
    }

    override fun openGallery(selectedPos: Int, photos: java.util.ArrayList<ZPhotoDetails>?) {
        // The photo list and selected index travel together as one Pair; a null list posts
        // nothing.
        photos?.let { photosMutableData.postValue(Pair(it, selectedPos)) }
    }



    override fun openDeepLink(deepLink: String?, screenName: String?, placeName: String?) {

    }

    override fun refreshFeed() {
    }

}
