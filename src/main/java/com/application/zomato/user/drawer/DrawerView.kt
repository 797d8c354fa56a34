package com.application.zomato.user.drawer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Only the header title is typed. The other getters expose MediatorLiveData<Any?>, so implementers
 * decide each payload type.
 */
interface DrawerView {

    fun hideProgress()

    fun getHeaderTitle(): LiveData<TextData>

    fun getSecondaryTitle(): MediatorLiveData<Any?>

    fun getSecondaryText(): MediatorLiveData<Any?>

    fun getBadge(): MediatorLiveData<Any?>

    fun getIcon(): MediatorLiveData<Any?>

    fun getFooter(): MediatorLiveData<Any?>

    fun getPrimaryAction(): MediatorLiveData<Any?>

    fun getDescription(): MediatorLiveData<Any?>

    fun getContentDescription(): MediatorLiveData<Any?>

    fun onRefresh()

    fun getStatus(): MediatorLiveData<Any?>
}
