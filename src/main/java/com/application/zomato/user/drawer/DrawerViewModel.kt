package com.application.zomato.user.drawer

import androidx.lifecycle.MediatorLiveData

/**
 * Every stream is typed Any?, so each observer must cast to the payload it expects.
 */
interface DrawerViewModel {
    fun onRetry()
    fun userData(): MediatorLiveData<Any?>
    fun headerVisibility(): MediatorLiveData<Any?>
    fun profileImage(): MediatorLiveData<Any?>
    fun cartCount(): MediatorLiveData<Any?>
    fun bannerData(): MediatorLiveData<Any?>
    fun footerText(): MediatorLiveData<Any?>
    fun errorState(): MediatorLiveData<Any?>
    fun emptyState(): MediatorLiveData<Any?>
    fun onDismiss()
}
