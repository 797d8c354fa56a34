package payments.zomato.upibind.utils

import android.media.MediaPlayer

/**
 * Frees the UPI sound player once its sound has played, and clears UpiUtils.mediaPlayer so the
 * next sound starts from a fresh player.
 */
class MediaPlayerReleaseListener : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        mp?.release()
        UpiUtils.mediaPlayer = null
    }
}
