/*
 * Wraps the system AudioManager, taken from the application context, and pauses the registered
 * playable whenever audio focus is lost or must be ducked.
 */
package com.zomato.ui.lib.organisms.snippets.video.ztorohelper.audiohelper

import android.content.Context
import android.media.AudioManager
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ToroAudioPlayable

class AudioFocusHelper constructor(
    context: Context,
    var callback: AudioFocusCallback?
) : AudioManager.OnAudioFocusChangeListener {
    val audioManager: AudioManager =
        context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Both gains do nothing. Any other change calls pausePlayback, which also clears this
     * callback, and a callback that is not a ToroAudioPlayable fails the cast.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {}
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK -> callback?.let {
                (it as ToroAudioPlayable).pausePlayback()
            }
            else -> callback?.let {
                (it as ToroAudioPlayable).pausePlayback()
            }
        }
    }
}
