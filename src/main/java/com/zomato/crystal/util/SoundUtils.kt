package com.zomato.crystal.util

import android.content.Context
import android.media.AudioManager

object SoundUtils {

    /**
     * True when the phone's ringer is not in normal mode (silent or vibrate), so crystal's
     * notification sound is not played. Without an AudioManager nothing is muted.
     */
    fun shouldMuteSound(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            ?: return false
        return audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL
    }
}
