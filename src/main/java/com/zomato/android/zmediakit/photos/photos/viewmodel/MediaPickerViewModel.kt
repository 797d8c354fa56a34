/*
 * Holds media picker settings and selection state as plain mutable fields, plus LiveData for image
 * results, selected paths and camera mode, for whoever obtains this ViewModel.
 */
package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zmediakit.photos.photos.view.CameraMode

class MediaPickerViewModel : ViewModel() {

    var showGallery: Boolean = false
    val imageResultLiveData = MutableLiveData<Pair<Int, Uri?>>()
    val selectedPaths: ArrayList<String>  = ArrayList()
    var selectedPathsLiveData: MutableLiveData<ArrayList<String>> = MutableLiveData<ArrayList<String>>()
    var pageSize: Int = 10
    var maxVisibleItems: Int = 10
    val cameraModeLiveData: MutableLiveData<CameraMode> = MutableLiveData<CameraMode>()
    var isMultiSelect = true
    var currentIndex: Int = -1
    var videoMaxDuration: Int = 30
    var minSelection: Int = 1

    /**
     * Uses postValue, so this can be called from any thread; observers receive the mode later on
     * the main thread.
     */
    fun setCameraMode(mode: CameraMode) {
        cameraModeLiveData.postValue(mode)
    }

    /**
     * Ignores modelClass and always builds a MediaPickerViewModel, so it should only be used to
     * request that class.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MediaPickerViewModel() as T
        }
    }
}
