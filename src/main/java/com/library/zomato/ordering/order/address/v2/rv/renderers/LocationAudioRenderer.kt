/*
 * Binds the audio-instruction card of the location screen, made of a title block, a record button,
 * play and delete buttons and a seek bar. The two view models passed in are shared by every holder
 * this renderer creates, so all cards drive one recorder state and one player. createViewHolder
 * wires LiveData between those view models and the views. bindView applies the item's texts,
 * sizes, backgrounds and listeners, and logs a one-time impression.
 */
package com.library.zomato.ordering.order.address.v2.rv.renderers

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.login.v2.getDimenPixelOffset
import com.library.zomato.ordering.databinding.LayoutLocationAudioBinding
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionDispatcher
import com.library.zomato.ordering.menucart.views.RecordingStateObserver
import com.library.zomato.ordering.order.address.v2.rv.ActionClickListener
import com.library.zomato.ordering.order.address.v2.rv.LocationAudioViewHolder
import com.library.zomato.ordering.order.address.v2.rv.RecordTouchListener
import com.library.zomato.ordering.utils.LocationAnalytics
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.viewmodel.SeekBarViewModel
import com.zomato.crystal.viewmodel.TitleViewModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecordingGate

/**
 * interaction is optional and is passed on as given, so the listener constructors below accept a
 * null gate.
 */
class LocationAudioRenderer(
    private val locationAudioViewModel: TitleViewModel, private val audioPlayerViewModel: SeekBarViewModel,
    private val owner: LifecycleOwner, private val interaction: AudioRecordingGate? = null): ScalableViewRenderer<LocationAudioData, LocationAudioViewHolder>(LocationAudioData::class.java) {

    /**
     * Guards the observers that link the two shared view models to each other. Since both view
     * models are the same for every holder, these links are added on the first createViewHolder
     * call only.
     */
    private var viewModelObserversAdded = false

    /**
     * Runs on every bind, including rebinds of recycled holders. For that reason each branch below
     * sets every property it touches (background, padding, margin, weights, text size) rather than
     * only the non-default one.
     */
    override fun bindView(item: LocationAudioData, holder: LocationAudioViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            headerText?.setTextData(ZTextData.create(type = 24, textData = item.title, colorRes = R.color.sushi_grey_900))
            subtitleText?.setTextData(ZTextData.create(type = 12, textData = item.subtitle1, colorRes = R.color.sushi_green_500))
            instructionSubtitleTextTwo?.setTextData(ZTextData.create(type = 23, textData = item.subtitle2, colorRes = R.color.sushi_red_500))
            instructionSubtitleTextThree?.setTextData(ZTextData.create(type = 11, textData = item.subtitle3, colorRes = R.color.sushi_grey_500))
            // A null subtitle3, a null font or a null built style all lead to the fixed
            // sushi_textsize_050 size in the else branch.
            val count = item.subtitle3?.font?.buildTextStyle()
            // Font type 15 falls back to the default count text size
            if (count != null && count != 15) {
                // Any other non-null style is mapped by ZTextView.getTextSizeDimen to a dimension
                // resource and applied as an exact pixel size.
                instructionSubtitleTextThree?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimen(count)).toFloat()
                )
            } else {
                instructionSubtitleTextThree?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.getDimenPixelOffset(R.dimen.sushi_textsize_050).toFloat()
                )
            }
            // Listeners are replaced on every bind. Each one is built on the shared player view
            // model with a fixed action code and the optional gate.
            deleteButton?.setOnClickListener(
                ClickActionDispatcher(
                    audioPlayerViewModel,
                    9,
                    interaction
                )
            )
            playButton?.setOnClickListener(
                ActionClickListener(
                    audioPlayerViewModel,
                    0,
                    interaction
                )
            )
            // The player view model itself is the seek bar listener, so seeking acts on the shared
            // player directly.
            audioSeekBar?.setOnSeekBarChangeListener(audioPlayerViewModel)
            // The record button reacts to raw touch events rather than clicks; the listener gets
            // the optional gate and the title view model.
            recordButton?.setOnTouchListener(RecordTouchListener(interaction, locationAudioViewModel))
            // The record label container gets rounded sushi_grey_100 corners on every bind,
            // whatever the item data.
            recordButtonTextContainer?.let {
                ViewUtils.setCornerBackground(
                ResourceHelper.getDimension(R.dimen.dimen_10),
                ResourceHelper.getColor(R.color.sushi_grey_100),
                it
            ) }
            val locationAudioContainer = audioButtonContainer
            // Any non-null borderColor selects the bordered style. The color value itself is not
            // read: the bubble is always sushi_white with a sushi_grey_200 edge.
            if (item.borderColor != null) {
                locationAudioContainer?.let { ViewUtils.setBubbleBackground(
                    ResourceHelper.getDimension(R.dimen.sushi_spacing_macro),
                    ResourceHelper.getColor(R.color.sushi_white),
                    ResourceHelper.getColor(R.color.sushi_grey_200),
                    it
                ) }
                locationAudioContainer?.setPadding(spacing12, spacing12, spacing12, spacing12)
                (locationAudioContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = spacing12
            } else {
                // Without a border the background is cleared and the padding zeroed, so a recycled
                // holder does not keep the bordered look. The top margin switches to size_24.
                locationAudioContainer?.background = null
                locationAudioContainer?.setPadding(0, 0, 0, 0)
                (locationAudioContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.size_24)

            }
            // Only the exact string "small" picks the compact layout; a null iconButton, a null
            // size or any other value takes the else branch. If these are the only weighted
            // children of the row, compact gives the player 3/5 (60%) and the record button 2/5
            // (40%), against an even 50/50 split otherwise.
            if(item.iconButton?.size == "small") {
                (audioPlayerRoot?.layoutParams as? LinearLayout.LayoutParams)?.weight = 3f
                (recordButton?.layoutParams as? LinearLayout.LayoutParams)?.weight = 2f
                // The compact layout also uses a smaller label size and spacing8 vertical padding.
                // The button's current horizontal padding is kept in both branches.
                recordButtonText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.sushi_textsize_500))
                recordButton?.let { it.setPadding(
                    it.paddingLeft,
                    spacing8,
                    it.paddingRight,
                    spacing8
                ) }
            }
            else {
                (audioPlayerRoot?.layoutParams as? LinearLayout.LayoutParams)?.weight = 1f
                (recordButton?.layoutParams as? LinearLayout.LayoutParams)?.weight = 1f
                recordButtonText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimension(R.dimen.sushi_textsize_700))
                recordButton?.let { it.setPadding(
                    it.paddingLeft,
                    spacing12,
                    it.paddingRight,
                    spacing12
                ) }
            }
            // The impression is logged once per item object. isTracked is set after the attempt
            // even when no logger or tracking provider exists, so in that case the impression is
            // not retried on a later bind.
            if (!item.isTracked) {
                // The extra params are read at bind time: location-enabled and permission flags
                // converted to strings, the lat/lng param and the session id.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let { provider ->
                    provider.trackImpression(
                        item,
                        mapOf(
                            "var1" to CommonExtensions.booleanToString(LocationController.LocationHelper.isLocationEnabled()),
                            "var2" to CommonExtensions.booleanToString(LocationController.LocationHelper.hasLocationPermission()),
                            "var3" to LocationAnalytics.getLatLngParam(),
                            "var4" to LocationSession.getSessionId()
                        )
                    )
                }
                item.isTracked = true
            }
        }
    }

    /**
     * Each call makes a new holder bound to the same two view models, so every holder shows the
     * same recorder and player state.
     */
    override fun createViewHolder(parent: ViewGroup): LocationAudioViewHolder {
        val binding = LayoutLocationAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.locationaudiovm = locationAudioViewModel
        binding.audioplayervm = audioPlayerViewModel
        binding.lifecycleOwner = owner
        val holder = LocationAudioViewHolder(binding.root)
        // These observers are per holder: each new holder adds its own pair on the owner, and they
        // stay until the owner is destroyed.
        audioPlayerViewModel.valueStream.observe(owner, TaggedObserver(holder, 5))
        // recordingState may be null, in which case no recording observer is added for this
        // holder.
        locationAudioViewModel.recordingState
            ?.observe(owner, RecordingStateObserver(holder, 7))
        // These links reference only the two view models, never the holder, so one registration
        // serves every holder.
        if (!viewModelObserversAdded) {
            viewModelObserversAdded = true
            // recordedFileLD changes are observed with a dispatcher built on the player view
            // model. playbackTime is observed with an observer built on the title view model.
            // Together these link the two view models in both directions, and a null
            // recordedFileLD skips the first link.
            locationAudioViewModel.recordedFileLD
                ?.observe(owner, EventDispatcher(audioPlayerViewModel, 18))
            audioPlayerViewModel.playbackTime.observe(owner, LiveDataObserver(locationAudioViewModel, 16))
        }
        return holder
    }
}
