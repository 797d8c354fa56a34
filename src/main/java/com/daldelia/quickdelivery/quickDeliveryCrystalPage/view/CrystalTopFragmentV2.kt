/*
 * Hosts the top part of the crystal page: a map view and a delivery background snippet, both
 * driven by a CrystalMapEvents view model that is found through a ServiceLocator. When the
 * fragment becomes visible, it binds the snippet, sets up drag handling and listeners on the map,
 * and subscribes to the view model's LiveData streams. Each stream pushes its data into the map
 * view, the snippet or an external activity. Map drags travel the other way, from the map's
 * handler back to the view model. onStart and onStop do nothing until onFragmentVisible has
 * created the snippet, and after that they start or clear the animated image.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.ContentBinding
import com.calvizo.calvizoCommonsKit.base.ServiceLocator
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.calvizo.calvizoCommonsKit.base.gms.MultiEventHandler
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalBaseV2Binding
import com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg.DeliveryBgHolder
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.CrystalMapEvents
import com.zomato.commons.common.LiveDataEventObserver
import java.util.Locale

class CrystalTopFragmentV2 : ViewBindingFragment<QdFragmentCrystalBaseV2Binding>() {

    companion object {
        const val INITIAL_CODE = 0
    }

    override fun getViewModel(): BaseViewModel? =
         null

    override fun getScreenType(): ScreenType? =
        ScreenType.Crystal

    override fun getPageName(): String? =
         null

    override fun getAttributes(): HashMap<String, Any>? =
        null

    override fun getVisitTrackMode(): ScreenVisitTrackMode =
         ScreenVisitTrackMode.NONE

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, QdFragmentCrystalBaseV2Binding> =
         QdFragmentCrystalBaseV2Binding::inflate

    /**
     * Stays null when neither the parent fragment nor the context is a ServiceLocator; every
     * observer below is then skipped, but the map listeners are still installed.
     */
    var crystalViewModel: CrystalMapEvents? = null

    /**
     * Created in onFragmentVisible, so onStart and onStop do nothing before the first visible
     * call.
     */
    private var deliveryBgSnippet: DeliveryBgHolder? = null

    override fun onFragmentVisible() {
        // The view model is provided by the parent fragment, or by the hosting context when there is none
        val parent: Any? = parentFragment ?: context
        crystalViewModel = (parent as? ServiceLocator)?.get(CrystalMapEvents::class.java)
        deliveryBgSnippet = DeliveryBgHolder(ContentBinding.bind(binding.crystalDeliveryBgData))
        val crystalMap = binding.mapContainer.findViewById<CrystalMapView>(R.id.map_fragment_container)
        val onMapDragged: () -> Unit = {
            crystalViewModel?.onMapDragged()
        }
        // One handler object, given the onMapDragged callback, serves as both the container's drag
        // listener and the holder's touch listener, so drags reach the view model. This is skipped
        // when the map has no controller.
        crystalMap.mapController?.let { holder ->
            val dragListener = MultiEventHandler(crystalMap, 0, onMapDragged)
            holder.container?.setOnDragListener(dragListener)
            holder.touchListener = dragListener
        }
        crystalMap.mapSource = CrystalTopActionListener(this)
        // Deferred step: when the map view runs this callback, it adds the map fragment into
        // map_fragment_container.
        crystalMap.pendingCallback = {
            crystalMap.addMapFragment(this@CrystalTopFragmentV2, R.id.map_fragment_container)
        }
        crystalMap.actionListener = CrystalMapActionListener(this)
        crystalViewModel?.deliveryBgLiveData?.observe(viewLifecycleOwner) { bgData ->
            deliveryBgSnippet?.bindData(bgData)
        }
        crystalViewModel?.openGoogleMapsEvent?.observe(viewLifecycleOwner, LiveDataEventObserver { data ->
            data?.let {
                // A missing coordinate falls back to 0.0.
                val latitude = it.latitude ?: 0.0
                val longitude = it.longitude ?: 0.0
                // Locale.ENGLISH keeps a dot as the decimal separator, because %f otherwise
                // follows the device locale; for example, 12.5 is written as 12.500000.
                val strUri = String.format(
                    Locale.ENGLISH,
                    "https://www.google.com/maps/dir/?api=1&destination=%f,%f&travelmode=walking",
                    latitude,
                    longitude)
                val gmmIntentUri = Uri.parse(strUri)
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // Hands the walking-directions URI to whichever app handles ACTION_VIEW.
                startActivity(mapIntent)
            }
        })
        // On reset, adds the map fragment again with the same call the pending callback makes.
        crystalViewModel?.resetMapLiveData?.observe(viewLifecycleOwner) {
            crystalMap.addMapFragment(this@CrystalTopFragmentV2, R.id.map_fragment_container)
        }
        crystalViewModel?.mapDataAndPaddingLiveData?.observe(viewLifecycleOwner) {
            crystalMap.setMapData(it)
        }
        crystalViewModel?.shouldShowMap?.observe(viewLifecycleOwner) {
            crystalMap.shouldShowMap(it)
        }
        crystalViewModel?.animateMapScale2xTo1x?.observe(viewLifecycleOwner) {
            // Brings the map view back to normal scale over 10 ms.
            crystalMap.animate().scaleX(1.0f).scaleY(1.0f).setDuration(10).start()
        }
    }

    override fun onStart() {
        super.onStart()
        deliveryBgSnippet?.let {
            // Plays the animated image only when the bound background data carries a non-empty
            // animation URL.
            if (it.deliveryBgData?.image?.animationData?.url.isNullOrEmpty().not()) {
                binding.animatedImage.playAnimation()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        deliveryBgSnippet?.let {
            // Uses the same check as onStart.
            if (it.deliveryBgData?.image?.animationData?.url.isNullOrEmpty().not()) {
                binding.animatedImage.clearAnimation()
            }
        }
    }
}
