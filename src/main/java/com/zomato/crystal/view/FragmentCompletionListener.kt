/*
 * Releases the fragment's media player through releaseMediaPlayer as soon as playback completes.
 */
package com.zomato.crystal.view

import android.media.MediaPlayer

class FragmentCompletionListener(private val crystalFragment: CrystalFragmentV2) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        crystalFragment.releaseMediaPlayer()
    }
}
