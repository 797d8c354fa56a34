/*
 * Player helper whose only change is the renderer set: playback goes through Vp9RenderersFactory,
 * built from the inherited context.
 */
package com.zomato.ui.lib.organisms.snippets.video.ztorohelper;

import com.google.android.exoplayer2.RenderersFactory;
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerConfig;
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerHelper;

public final class ZToroRenderersFactory extends ExoPlayerHelper {

  /**
   * @param manager     The {@link PlayerHelperFactory}
   * @param playerConf  The configuration
   */
  public ZToroRenderersFactory(PlayerHelperFactory manager, ExoPlayerConfig playerConf) {
    super(manager, playerConf);
  }

  @Override
  public final RenderersFactory createRenderers(ExoPlayerConfig playerConf) {
    // The passed config is ignored, and every call builds a new factory.
    return new Vp9RenderersFactory(context);
  }
}
