package com.application.zomato.user.drawer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Only the header title is typed. The other getters expose MediatorLiveData<*>, so implementers
 * decide each payload type.
 */
interface DrawerView {

    fun hideProgress()

    fun getHeaderTitle(): LiveData<TextData?>

    fun getSecondaryTitle(): MediatorLiveData<*>

    fun getSecondaryText(): MediatorLiveData<*>

    fun getBadge(): MediatorLiveData<*>

    fun getIcon(): MediatorLiveData<*>

    fun getFooter(): MediatorLiveData<*>

    fun getPrimaryAction(): MediatorLiveData<*>

    fun getDescription(): MediatorLiveData<*>

    fun getContentDescription(): MediatorLiveData<*>

    fun onRefresh()

    fun getStatus(): MediatorLiveData<*>
}
