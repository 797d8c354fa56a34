/*
 * Starts the stored player, not the callback's argument, once preparation finishes.
 */
package com.zomato.crystal.view

import android.media.MediaPlayer

class PlayerPreparedListener(private val player: MediaPlayer) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        player.start()
    }
}
