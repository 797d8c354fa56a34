/*
 * Builds the video renderers. The platform MediaCodec renderer is always present, and when
 * extensions are enabled a VP9 software renderer is loaded by reflection. Loading by class name
 * lets the app run without the VP9 extension on the classpath.
 */
package com.zomato.ui.lib.organisms.snippets.video.ztorohelper;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.zomato.crystal.data.ResourceHelper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public final class Vp9RenderersFactory extends DefaultRenderersFactory {
    public Vp9RenderersFactory(Context context) {
        super(context);
    }

    @Override
    protected final void buildVideoRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, Handler eventHandler, VideoRendererEventListener eventListener, long allowedVideoJoiningTimeMs, ArrayList<Renderer> out) {
        // Uses MediaCodecSelector.DEFAULT and a fixed false for decoder fallback instead of the
        // passed selector and flag.
        out.add(new MediaCodecVideoRenderer(context, MediaCodecSelector.DEFAULT, allowedVideoJoiningTimeMs, false, eventHandler, eventListener, 50));
        // Mode 0 is the library's extensions-off mode, so only the platform renderer is returned.
        if (extensionRendererMode == 0) {
            return;
        }
        int extensionRendererIndex = out.size();
        // Example: out holds one renderer, so the index is 1 and VP9 goes after it. In mode 2
        // (prefer) the index drops to 0 and VP9 is tried first.
        if (extensionRendererMode == 2) {
            extensionRendererIndex--;
        }
        try {
            Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.vp9.LibvpxVideoRenderer");
            Constructor<?> constructor = clazz.getConstructor(boolean.class, long.class, Handler.class, VideoRendererEventListener.class, int.class);
            Renderer renderer = (Renderer) constructor.newInstance(Boolean.TRUE, allowedVideoJoiningTimeMs, eventHandler, eventListener, 50);
            out.add(extensionRendererIndex, renderer);
        } catch (ClassNotFoundException ex) {
            ResourceHelper.logThrowable(ex);
        } catch (Exception ex) {
            ResourceHelper.logThrowable(ex);
            throw new RuntimeException("Error instantiating VP9 extension", ex);
        }
    }
}
