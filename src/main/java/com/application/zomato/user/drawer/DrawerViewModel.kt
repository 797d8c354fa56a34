/*
 * Contract for a drawer screen model: retry and dismiss hooks plus eight MediatorLiveData getters
 * with untyped payloads, so each implementer chooses what each stream carries.
 */
package com.application.zomato.user.drawer

import androidx.lifecycle.MediatorLiveData

interface DrawerViewModel {
    fun onRetry()
    fun userData(): MediatorLiveData<*>
    fun headerVisibility(): MediatorLiveData<*>
    fun profileImage(): MediatorLiveData<*>
    fun cartCount(): MediatorLiveData<*>
    fun bannerData(): MediatorLiveData<*>
    fun footerText(): MediatorLiveData<*>
    fun errorState(): MediatorLiveData<*>
    fun emptyState(): MediatorLiveData<*>
    fun onDismiss()
}
