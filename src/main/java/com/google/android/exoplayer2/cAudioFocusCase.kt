package com.google.android.exoplayer2

import android.media.AudioManager

// Case 0 of c.run (c.kt) as first written against the shrunk AudioFocusManager names (d.a, this$0,
// d(), b(), a()); c.kt now calls the listener's public onAudioFocusChange. Kept here outside the build.

            0 -> {
                val handler = target as d.a
                val audioManager = handler.`this$0`

                // Focus codes other than these four do nothing.
                when (value) {
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        audioManager.d(1)
                        audioManager.b(1)
                    }
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        audioManager.b(-1)
                        audioManager.a()
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        // A can-duck loss takes d(3) only when d is null or d.a is not 1; a plain
                        // transient loss always takes the else branch.
                        if (value != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && (audioManager.d == null || audioManager.d.a != 1)) {
                            audioManager.d(3)
                        } else {
                            audioManager.b(0)
                            audioManager.d(2)
                        }
                    }
                }
            }
