/*
 * When invoked, it ignores the playing flag and asks the owner's interaction to download and cache
 * the current audio, if both exist.
 */
package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface

internal class AudioBubbleSetupObservers6(private val owner: AudioPlayerSnippet) : ((Boolean?) -> Unit) {

  override fun invoke(isPlaying: Boolean?) {
    owner.currentAudioData?.also { owner.interaction?.downloadMediaAndCache(it) }
  }
}
