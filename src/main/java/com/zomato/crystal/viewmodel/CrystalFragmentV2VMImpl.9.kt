package com.zomato.crystal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.util.BlockerCheck
import com.zomato.crystal.util.CrystalInstructionMapper
import com.zomato.crystal.view.HostActivityProvider
import com.zomato.mqtt.MqttSubscriber
import com.zomato.mqtt.ZMqttClient
import com.zomato.ui.lib.data.action.BlockerItemData

class CrystalFragmentV2VMImpl(
        private val tabId: String,
        private val repository: CrystalRepository,
        private val curator: CrystalInstructionMapper,
        private val mqttClient: ZMqttClient,
        private val interactionSource: String,
        private val appInstallationChecker: BlockerCheck,
        private val extraParams: Map<String, String>? = null,
        private val fallbackTag: String?,
        private val callbackListener: HostActivityProvider? = null
    ) : ViewModel(), CrystalViewModelContract {

    private var fallbackRetryCount = 0

    private val headerData: MutableLiveData<HeaderData> = MutableLiveData()
    private val refreshEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()

    private val overlayData: MutableLiveData<NitroOverlayData> = MutableLiveData()
    private val isRefreshing: MutableLiveData<Boolean> = MutableLiveData()
    private var version: Int = 0
    private val isVisible: MutableLiveData<Boolean> = MutableLiveData()

    private val pairEventLiveData: MutableLiveData<Event<Pair<Boolean, Boolean>>> = MutableLiveData()

    private val blockerItems: MutableLiveData<List<BlockerItemData>> = MutableLiveData()
    private val carousel: MutableLiveData<Boolean> = MutableLiveData()

    private var activeState = CrystalEventObserver()

    private val handlerFactory = CrystalEventObserver()
    private val fallbackState: MutableLiveData<Pair<Boolean, Boolean>> = MutableLiveData()
    /**
     * Each public property is a read-only view of a private mutable holder. Only this class posts
     * values.
     */
    override val headerDataLiveData: LiveData<HeaderData>
        get() = headerData

    override val refreshEventLiveData: LiveData<Event<Boolean>>
        get() = refreshEvent

    override val overlayDataLiveData: LiveData<NitroOverlayData>
        get() = overlayData

    override val isRefreshingLiveData: LiveData<Boolean>
        get() = isRefreshing

    override val isVisibleLiveData: LiveData<Boolean>
        get() = isVisible

    override val shadowEventLiveData: LiveData<Event<Pair<Boolean, Boolean>>>
        get() = pairEventLiveData

    override val blockerItemsLiveData: LiveData<List<BlockerItemData>>
        get() = blockerItems

    override val carouselLiveData: LiveData<Boolean>
        get() = carousel

    override val fallbackLiveData: LiveData<Pair<Boolean, Boolean>>
        get() = fallbackState

    /**
     * This is exposed only as read-only LiveData, so callers cannot set the response.
     */
    private val crystalResponseLiveData: MediatorLiveData<CrystalResponseV2> = MediatorLiveData()

    /*************************************************************************************
     * APIs
     */
    override fun getCrystalResponseLiveData(): LiveData<CrystalResponseV2> {
        return crystalResponseLiveData
    }

    /*************************************************************************************
     * MQTT Subscriber
     */
    inner class MqttListener : MqttSubscriber {
        override fun onMessage(topic: String?, message: String?) {
            OrderTrackingSDK.getCommunicator().submitTextPayload("CRYSTAL_MESSAGE_RECEIVED", topic)
            resetBottomSheet()
            // postValue may be called from any thread. Observers get the value on the main thread,
            // and only the latest one if several are posted before it is delivered.
            fallbackState.postValue(Pair(first = true, second = false))
            // A null topic skips the repository event, but the sheet reset and fallback update
            // above still happen.
            topic?.let {
                repository.handleRealtimeEvent(it, message, tabId)
            }
        }

        /**
         * Removed topics need no handling here.
         */
        override fun onTopicsRemoved(topic: Array<String>) {}
        override fun onTimeout(timeout: Long) {
            OrderTrackingSDK.getCommunicator().submitTextPayload(
                "CRYSTAL_FALLBACK_BG_TO_FG_CALLED",
                timeout.toString(),
                fallbackRetryCount.toString(),
                "true",
                FirebaseRemoteConfig.getInstance().c("disable_crystal_fallback").toString()
            )


            // The configured threshold is read only when the timeout is positive. Otherwise, or
            // when no config has loaded yet, the refresh runs with no delay.
            val threshold = if (timeout > 0) crystalResponseLiveData.value?.stateConfigData?.mqttConfig?.bgToFgWaitThreshold else null

            // Threshold is configured in seconds
            var waitValue = 0

            if (threshold != null) {
                // For example, a threshold of 5 gives a wait of 5000 ms.
                waitValue = threshold * 1000

            }
            resetBottomSheet()
            // This refresh is scheduled even when the wait stays 0.
            scheduleAutoRefresh("MQTT_BG_FG", waitValue.toLong(), false)
        }
    }

    /*************************************************************************************
     * ViewModel Factory
     */
    class ViewModelFactory(
        private val tabId: String,
        private val repository: CrystalRepository,
        private val curator: CrystalInstructionMapper,
        private val mqttClient: ZMqttClient,
        private val interactionSource: String,
        private val appInstallationChecker: BlockerCheck,
        private val extraParams: Map<String, String>? = null,
        private val fallbackTag: String?,
        private val callbackListener: HostActivityProvider? = null
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This also accepts a request for any supertype of this class, such as ViewModel
            // itself. Every other class throws.
            if (modelClass.isAssignableFrom(CrystalFragmentV2VMImpl::class.java))
                // The arguments must stay in constructor order. A new constructor parameter has to
                // be added to this factory too.
                return CrystalFragmentV2VMImpl(tabId, repository, curator, mqttClient, interactionSource, appInstallationChecker, extraParams, fallbackTag, callbackListener) as T
            throw IllegalArgumentException("Unknown Class Name!")
        }
    }
}
