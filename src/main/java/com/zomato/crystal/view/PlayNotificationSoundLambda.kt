/*
 * Plays the notification sound for the crystal screen and stores the MediaPlayer on
 * CrystalFragmentV2. On Android N and above, it builds a player with music audio attributes, loads
 * the raw resource, and starts it once asynchronous preparation finishes. On older versions it
 * uses MediaPlayer.create and starts at once. In both paths the fragment's previous player is
 * released and replaced, and on completion the fragment's releaseMediaPlayer is called.
 */
package com.zomato.crystal.view

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.crystal.util.SoundUtils

internal fun playNotificationSound(
    fragment: Fragment,
    crystalFragment: CrystalFragmentV2
) {
    // the notification sound is only available when an ordering host is set
    val defaultSound: Int? = OrderingUtils.orderingHost?.let {
        R.raw.zum_notification_sound
    }

    if (defaultSound != null) {
        // skip playing when there is no context or the sound should be muted
        val soundResourceId = defaultSound.takeIf {
            // A missing context or a muted state makes soundResourceId null, so nothing plays.
            fragment.context.let { context -> context != null && !SoundUtils.shouldMuteSound(context) }
        }

        if (soundResourceId != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val mediaPlayer =
                    MediaPlayer().apply {
                        setAudioAttributes(
                            AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                                .build()
                        )
                    }
                mediaPlayer.reset()
                // use closes the file descriptor after setDataSource has read it; with no context,
                // no source is set.
                fragment.context?.resources?.openRawResourceFd(soundResourceId)?.use {
                    mediaPlayer.setDataSource(it)
                }
                mediaPlayer.setOnPreparedListener(PlayerPreparedListener(mediaPlayer))
                mediaPlayer.setOnCompletionListener(FragmentCompletionListener(crystalFragment))
                // Preparation runs asynchronously, and PlayerPreparedListener starts playback when
                // it finishes, so this call does not block.
                mediaPlayer.prepareAsync()
                // The old player is released only after the new one is configured, then replaced
                // on the fragment.
                crystalFragment.mediaPlayer?.release()
                crystalFragment.mediaPlayer = mediaPlayer
            } else {
                crystalFragment.mediaPlayer?.release()
                crystalFragment.mediaPlayer = null
                // MediaPlayer.create prepares synchronously and returns null on failure; in that
                // case the ?. calls below are skipped.
                crystalFragment.mediaPlayer = MediaPlayer.create(fragment.context, soundResourceId)

                crystalFragment.mediaPlayer?.start()

                crystalFragment.mediaPlayer?.setOnCompletionListener(
                    LegacyCompletionListener(
                        crystalFragment
                    )
                )
            }
        }
    }
}
