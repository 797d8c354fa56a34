/*
 * Bottom sheet that collects form input and sends it along with a tapped action. onCreate loads
 * the sheet data and the base post-body parameters. While the sheet is open, the interaction
 * provider routes text fields and checkable snippets through storeFormField into formFields.
 * handleClickAction then merges postBodyParams with the current form values and publishes the
 * result as strings in AppContextualParamsHelper. It then resolves the action and closes the
 * sheet, so onCreate must run first for the base parameters to be present.
 */
package com.library.zomato.ordering.views.subcartbottomsheet

import android.os.Bundle
import com.library.zomato.commonskit.NetworkHelper
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.textfield.CheckableFormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5

class ECardBottomSheet : GenericBottomSheet() {

    /**
     * Latest state of each form field, keyed by field id in insertion order; read by
     * handleClickAction to build the submitted values.
     */
    val formFields = LinkedHashMap<String, FormFieldData>()
    /**
     * Base parameters taken from the sheet's API post body in onCreate; form values are layered on
     * top of them.
     */
    val postBodyParams = LinkedHashMap<String, Any>()

    override fun getSnippetInteractionProvider(): BaseSnippetInteractionProvider {

        // Provider bound to the hosting activity; only snippet taps and form field changes are
        // handled, feeding them into formFields.
        return object : SnippetInteractionProvider(
            activity = requireActivity(),
            interactionSource = "key_interaction_source_generic_bottomsheet"
        ) {
            override fun onImageTextType5Click(clickedItem: ImageTextSnippetDataType5?) {
                // Taps on a null or non-checkable snippet return early and change nothing.
                val clickedEntity = if (clickedItem?.checkable == true) {
                    clickedItem
                } else return
                // Toggles, so tapping an already selected snippet deselects it; the adapter is
                // told to redraw the item.
                clickedEntity.isSelected = !clickedEntity.isSelected
                this@ECardBottomSheet.adapter?.updateItem(clickedEntity)

                if (clickedEntity.isSelected) {
                    // Snippets sharing an id act as one single-choice group: if another item is
                    // stored under this id, it is deselected. Example: A and B both have id "x"
                    // and A is stored; tapping B selects B and clears A.
                    val oldSelectedItem = formFields[clickedItem?.id] as? ImageTextSnippetDataType5
                    if (oldSelectedItem != null && oldSelectedItem != clickedItem) {
                        oldSelectedItem.isSelected = false
                        this@ECardBottomSheet.adapter?.updateItem(oldSelectedItem)
                    }
                }

                // Both selection and deselection go through storeFormField, which decides whether
                // the entry is kept or dropped.
                if (clickedEntity.id != null) {
                    storeFormField(clickedEntity)
                }
            }

            /**
             * Changes from other form fields take the same storing rules.
             */
            override fun handleFormField(formFieldData: FormFieldData) {
                storeFormField(formFieldData)
            }

            /**
             * The remaining overrides are empty player callbacks, so playback events change
             * nothing in this sheet.
             */
            override fun onPlaybackStateChanged(state: Int) {
            }

            override fun onMetadata(metadata: Metadata) {
            }

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            }

            override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
            }

            override fun onEvents(player: Player, events: Player.Events) {
            }

            override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
            }

            override fun onCues(cues: List<Cue>) {
            }

            override fun onRenderedFirstFrame() {
            }

            override fun onSurfaceSizeChanged(width: Int, height: Int) {
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
            }

            override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
            }

            override fun onAudioSessionIdChanged(audioSessionId: Int) {
            }

            override fun onVolumeChanged(volume: Float) {
            }

            override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
            }

            override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
            }

            override fun onDeviceVolumeChanged(deviceVolume: Int, muted: Boolean) {
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
            }

            override fun onLoadingChanged(isLoading: Boolean) {
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            }

            override fun onTracksChanged(tracks: Tracks) {
            }

            override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
            }

            override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
            }

            override fun onRepeatModeChanged(repeatMode: Int) {
            }

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            }

            override fun onPlayerError(error: PlaybackException) {
            }

            override fun onPlayerErrorChanged(error: PlaybackException?) {
            }

            override fun onPositionDiscontinuity(reason: Int) {
            }

            override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            }

            override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
            }

            override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            }

            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
            }

            override fun onSeekProcessed() {
            }

            override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            }

            override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
            }

        }
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        // Form values are written after the base parameters, so a form field id that matches a
        // post-body key overrides that key.
        val postParamsMap = LinkedHashMap<String, Any?>()

        postParamsMap.clear()
        postParamsMap.putAll(this@ECardBottomSheet.postBodyParams)

        formFields.forEach { e ->
            val postBodyParamKey = e .key
            // Text fields submit their entered text, type5 snippets submit their value, and any
            // other stored field submits an empty string.
            when (val field = e.value) {
                is TextFieldData -> postParamsMap[postBodyParamKey] = field.text?.text
                is ImageTextSnippetDataType5 -> postParamsMap[postBodyParamKey] = field.value
                else -> postParamsMap[postBodyParamKey] = ""
            }
        }

        // Values are stringified, but a null value (e.g. a text field with no text) stays null
        // rather than becoming "null".
        AppContextualParamsHelper.contextualParamMap = postParamsMap.mapValues { it.value?.toString() }

        // Resolve action
        (if (isAdded) this else null)?.activity
            ?.takeUnless { it.isFinishing || it.isDestroyed }
            ?.let { activity ->
                resolveActionItemIfPresent(clickAction, activity, null, null)
            }
        // The sheet closes even when the action was not resolved because the fragment was detached
        // or the activity was finishing.
        dismissSheet(animate = false)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over arguments, so a recreated sheet keeps the data it was
        // saved with.
        sheetData =
            (savedInstanceState ?: arguments)?.getSerializable("init_model") as? GenericBottomSheetData
        // Clearing first keeps a repeated onCreate from mixing in stale parameters.
        postBodyParams.clear()

        sheetData?.apiData?.postBody?.let {
            // If the stored object is not a HashMap nothing is added, and entries whose key is not
            // a String are skipped.
            val postBodyMap = NetworkHelper.getStoredObject(
                HashMap::class.java, it
            ) as? HashMap<String, Any>
            if (postBodyMap != null) {
                postBodyMap.forEach {
                    (it.key as? String)?.apply {
                        postBodyParams[this] = it.value
                    }
                }
            }
        }
    }

    /**
     * A field with a null id is ignored. Text fields are always stored, replacing any earlier
     * entry under the same id. A checkable field is stored when selected and removed when
     * deselected. A field that is not checkable, or of any other type, leaves formFields
     * unchanged.
     */
    fun storeFormField(formField: FormFieldData) {
        if (formField.id != null) {
            when (formField) {
                is TextFieldData -> {
                    // This is a text formField, store it
                    formFields[formField.id.orEmpty()] = formField
                }
                is CheckableFormFieldData -> {
                    val key = formField.id.orEmpty()

                    // If selected, store the value
                    if (formField.checkable && formField.isSelected) {
                        formFields[key] = formField
                    }
                    // If deselected, remove the value
                    else if (formField.checkable) {
                        formFields.remove(key)
                    }
                }
            }
        }
    }

    companion object
}
