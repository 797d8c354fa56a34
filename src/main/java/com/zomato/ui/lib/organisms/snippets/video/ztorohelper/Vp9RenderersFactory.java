package com.zomato.ui.lib.organisms.snippets.video.ztorohelper;

import android.content.Context;
import android.os.Handler;

import com.application.zomato.location.LocationHelpers;
import com.google.android.exoplayer2.b1;
import com.google.android.exoplayer2.g1;
import com.google.android.exoplayer2.m;
import com.google.android.exoplayer2.mediacodec.n;
import com.google.android.exoplayer2.video.f;
import com.google.android.exoplayer2.video.o;
import com.zomato.crystal.data.ResourceHelper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public final class Vp9RenderersFactory extends m {
    public Vp9RenderersFactory(Context context) {
        super(context);
    }

    @Override
    public final void b(Context context, int extensionRendererMode, LocationHelpers drmSessionManager, Handler eventHandler, g1.b eventListener, long allowedVideoJoiningTimeMs, ArrayList<b1> out) {
        // This entry is always added first, before any mode check.
        out.add(new f(context, n.e0, allowedVideoJoiningTimeMs, false, eventHandler, eventListener, 50));
        // Mode 0 adds nothing more.
        if (extensionRendererMode == 0) {
            return;
        }
        int extensionRendererIndex = out.size();
        // Mode 2 inserts the VP9 entry ahead of the one just added; any other non-zero mode
        // appends it after.
        if (extensionRendererMode == 2) {
            extensionRendererIndex--;
        }
        try {
            // Loaded by reflection so the build does not need the VP9 extension on the classpath.
            Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.vp9.LibvpxVideoRenderer");
            Constructor<?> constructor = clazz.getConstructor(boolean.class, long.class, Handler.class, o.class, int.class);
            b1 renderer = (b1) constructor.newInstance(Boolean.TRUE, allowedVideoJoiningTimeMs, eventHandler, eventListener, 50);
            out.add(extensionRendererIndex, renderer);
        } catch (ClassNotFoundException ex) {
            // A missing class is only logged, and the list keeps just the first entry.
            ResourceHelper.logThrowable(ex);
        } catch (Exception ex) {
            ResourceHelper.logThrowable(ex);
            // Any other reflection failure stops building the list.
            throw new RuntimeException("Error instantiating VP9 extension", ex);
        }
    }
}
