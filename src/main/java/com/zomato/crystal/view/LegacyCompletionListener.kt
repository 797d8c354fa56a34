/*
 * Completion listener for the pre-N path; when playback ends, the fragment releases its player.
 */
package com.zomato.crystal.view

import android.media.MediaPlayer

class LegacyCompletionListener(private val crystalFragment: CrystalFragmentV2) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        crystalFragment.releaseMediaPlayer()
    }
}
