/*
 * Holds the state of one profile screen as LiveData: the user, a followers count and a browser id.
 * fetchUser marks the user as loading and hands callbacks to the UserActionListener. Those
 * callbacks, the cached-user observer and UploadManager events then write back into this LiveData.
 * Follow and cover updates apply only once a user is loaded.
 */
package com.application.zomato.user.profile.repository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.application.zomato.data.User
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.upload.UploadManager
import com.application.zomato.user.cover.model.data.CoverPhoto
import com.application.zomato.user.usermanager.UserActionListener
import com.zomato.commons.network.Resource
import com.zomato.ui.android.mvvm.repository.DataRepository
import com.zomato.zdatakit.upload.UploadListener

class UserProfileViewModel(val userId: Int, val userFetcher: UserActionListener) : DataRepository<DataRepository.ActionListener>(), UploadListener, Observer<User> {

    val userLiveData = MutableLiveData<Resource<User>>()

    val followersCountLiveData = MutableLiveData<Int>()

    val browserId : MutableLiveData<Int> = MutableLiveData()

    init {
        // Registered at construction, so upload events reach this view model from then on.
        UploadManager.registerListener(this)
    }

    /**
     * Minified users are ignored, so a partial cached copy never replaces a full one.
     */
    override fun onChanged(t: User) {
        if(t != null && !t.isMinifiedVersion)
            userLiveData.value = Resource.success(t)
    }

    override fun onUploadResult(type: Int, id: Int, data: Any?) {
        getCompactUser()?.let {
            // 300 marks a follow, 301 an unfollow
            if( (type == 300 || type == 301) && it.id == id){
                it.setFollowedByBrowser(type == 300)
                // For example, with 10 followers and type 300, followed becomes true and the count
                // becomes 11.
                it.followersCount = if(it.getFollowedByBrowser()) it.followersCount + 1 else it.followersCount - 1
                followersCountLiveData.value = it.followersCount
            }
        }
    }

    override fun onUploadStatus(type: Int, id: Int, uiId: Int, data: Any?, status: Int, isRetry: Boolean, message: String?) {
        getCompactUser()?.let {
            // 300 marks a follow, 301 an unfollow; 9005 carries a new cover photo
            if(type == 300 || type == 301) {
                if(!isRetry && it.id == uiId){
                    it.setFollowedByBrowser(type != 300)
                    it.followersCount = if(it.getFollowedByBrowser()) it.followersCount + 1 else it.followersCount - 1
                    followersCountLiveData.value = it.followersCount
                }
            } else if(type == 9005){
                // Only retries that concern the loaded user and carry a CoverPhoto update the
                // cover.
                if(isRetry && it.id == id && data is CoverPhoto) {
                    it.coverPhoto = data.url
                    // postValue hands the update to the main thread, so it can be called from any
                    // thread.
                    userLiveData.postValue(Resource.success(it))
                }
            }
        }
    }

    fun fetchUser(map: Map<String, String>?) {
        userLiveData.value = Resource.loading()
        // The UserFetchCallback later replaces the loading state with success or error.
        userFetcher.onError(getEffectiveUserId(), UserFetchCallback(this))
        // This runs only for the logged-in user's own profile.
        if(getEffectiveUserId() == UserPrefsHelper.getUid2()){
            userFetcher.onProfileUpdated(FollowersCountCallback(this))
        }
    }

    /**
     * For example, userId 0 stands for the logged-in user, so the id from
     * UserPrefsHelper.getUid2() is used.
     */
    fun getEffectiveUserId(): Int {
        return if(userId == 0) UserPrefsHelper.getUid2() else userId
    }

    /**
     * Returns null when userLiveData holds nothing or holds a Resource without data.
     */
    fun getCompactUser(): User? {
        return userLiveData.value?.data
    }

}
