/*
 * Carries the video page's state across a Parcel: the video, its playback info, the previous sound
 * state and page type, a resource id and a landscape mode value. writeToParcel and the Parcel
 * constructor must keep the same field order, because the four ints are read back by position
 * only.
 */
package com.library.zomato.ordering.fullScreenVideoType1.data.models

import android.os.Parcel
import android.os.Parcelable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

class FullScreenVideoPageData() : Parcelable{

    companion object CREATOR : Parcelable.Creator<FullScreenVideoPageData> {
        const val PREVIOUS_SOUND_STATE_MUTED = 0
        const val PREVIOUS_SOUND_STATE_UNMUTED = 1

        override fun createFromParcel(parcel: Parcel): FullScreenVideoPageData {
            return FullScreenVideoPageData(parcel)
        }

        override fun newArray(size: Int): Array<FullScreenVideoPageData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Meant to be compared with PREVIOUS_SOUND_STATE_MUTED or PREVIOUS_SOUND_STATE_UNMUTED, and
     * the default 0 equals the muted constant.
     */
    var previousSoundState = 0

    var previousPageType = -1

    var videoData: BaseVideoData? = null

    var playbackInfo: PlaybackInfo = PlaybackInfo()

    var resId: Int = 0

    var forceLandscapeMode: Int = 0

    constructor(parcel: Parcel) : this() {
        // The video is stored as Serializable, and a value that is not a BaseVideoData reads back
        // as null instead of throwing.
        videoData = parcel.readSerializable() as? BaseVideoData
        // A missing playback info becomes a fresh PlaybackInfo, so the field stays non-null after
        // unparcelling.
        playbackInfo = parcel.readParcelable(PlaybackInfo::class.java.classLoader) ?: PlaybackInfo()
        previousSoundState = parcel.readInt()
        previousPageType = parcel.readInt()
        resId = parcel.readInt()
        forceLandscapeMode = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(videoData)
        parcel.writeParcelable(playbackInfo, flags)
        parcel.writeInt(previousSoundState)
        parcel.writeInt(previousPageType)
        parcel.writeInt(resId)
        parcel.writeInt(forceLandscapeMode)
    }

    override fun describeContents(): Int {
        return 0
    }

}
