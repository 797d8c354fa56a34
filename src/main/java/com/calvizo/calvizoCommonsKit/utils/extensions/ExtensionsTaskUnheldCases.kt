// Kind 1 of ExtensionsTask: a loop over ExoPlayer's listener-set holders (the library's shrunk
// internals, com.google.android.exoplayer2.util.k). Nothing in the source builds an ExtensionsTask
// with kind 1, so this case stays outside the build. ExtensionsTask does not call this function; the
// case's lines stand here as they stood in its when (between kinds 0 and 2).
package com.calvizo.calvizoCommonsKit.utils.extensions

import com.google.android.exoplayer2.util.k
import java.util.concurrent.CopyOnWriteArraySet

internal fun ExtensionsTask.runUnheldKind() {
    when (kind) {
        1 -> {
            // Copy-on-write, so the loop iterates over a snapshot and tolerates changes made
            // meanwhile.
            val set = from as CopyOnWriteArraySet<k.c>
            val fallback = payload as k.a
            for (entry in set) {
                if (entry.d) continue
                // An amount of -1 skips this call.
                if (amount != -1) entry.b.a(amount)
                entry.c = true
                fallback.invoke(entry.a)
            }

            Unit
        }
    }
}
