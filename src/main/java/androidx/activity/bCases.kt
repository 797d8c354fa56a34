package androidx.activity

import androidx.camera.camera2.internal.i1
import androidx.camera.core.e0
import androidx.emoji2.text.l
import androidx.room.q
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import java.util.Arrays

// Parts of b (b.kt) that are library internals under R8 names; they read private or package-private members
// of the real libraries and can't compile against them (nothing in the source posts b with these codes; the
// libraries post their own runnables). Moved unchanged, outside the build:
// - the private a() and case 3: emoji2's FontRequestEmojiCompatConfig loader (emoji2.text.l.b fields a/d/h,
//   core.os.l trace, core.graphics.h/p, emoji2.text.m/n);
// - 1, 2: camera2's capture session (i1.w) and camera-core's e0 (fields e/f/g, d());
// - 4, 5: room's InvalidationTracker (room.m fields m/h/j/i) and room.q;
// - 18: appcompat's AppCompatDelegate locale task (appcompat.app.m.z over core.os.h);
// - 21, 22: facebook-core's internal j.f and FetchedAppSettingsManager.a;
// - 23-28: exoplayer's analytics collector (analytics.p H/M/f), hls.m.B, rtsp.l.a, SsMediaSource.b, ui.g.c and
//   the spherical surface renderer (video.spherical.j fields a/g/h);
// - else: Firestore's local store (firestore.local.i.c) - Firestore is not served.

            21 -> com.facebook.internal.j.f(b as com.facebook.internal.j)
            22 -> (b as FetchedAppSettingsManager.a).b()
            23 -> {
                val collector = b as com.google.android.exoplayer2.analytics.p
                val eventTime = collector.H()
                // Event 1036 is reported with the event time taken just before.
                collector.M(eventTime, 1036, androidx.camera.camera2.interop.c(eventTime, 13))
                collector.f.d()
            }
            24 -> (b as com.google.android.exoplayer2.source.hls.m).B()
            25 -> com.google.android.exoplayer2.source.rtsp.l.a(b as com.google.android.exoplayer2.source.rtsp.l)
            26 -> (b as SsMediaSource).b()
            27 -> (b as com.google.android.exoplayer2.ui.g).c()
            28 -> {
                val renderer = b as com.google.android.exoplayer2.video.spherical.j
                val surface = renderer.h
                // Listeners get l() only while a surface exists. g and the surface are then
                // released and both fields are cleared, so a second run releases nothing.
                if (surface != null) {
                    for (listener in renderer.a) {
                        listener.l()
                    }
                }
                renderer.g?.release()
                surface?.release()
                renderer.g = null
                renderer.h = null
            }
            else -> (b as com.google.firebase.firestore.local.i).c.start()

            18 -> androidx.appcompat.app.m.z(b as androidx.core.os.h)

            1 -> i1.w(b as i1)
            2 -> {
                val session = b as e0
                // Under session.e, g is cleared and any pending f is taken and cleared before
                // session.d is called, so this step hands a pending value on at most once.
                synchronized(session.e) {
                    session.g = null
                    val pending = session.f
                    if (pending != null) {
                        session.f = null
                        session.d(pending)
                    }
                }
            }
            3 -> a()
            4 -> {
                val tracker = b as androidx.room.m
                // Locks are taken as tracker.m, then observed; code that holds both should take
                // them in this order.
                synchronized(tracker.m) {
                    tracker.h = false
                    val observed = tracker.j
                    synchronized(observed) {
                        Arrays.fill(observed.b, false)
                        observed.d = true
                    }
                    tracker.i?.close()
                }
            }
            5 -> {
                b as q
                emptyList<Any>()
                throw NullPointerException()
            }

    // Loads the emoji metadata from the fetched font and hands it to the pending callback.
    private fun a() {
        val loader = b as l.b
        // The callback is checked under loader.d first, so a load whose callback h has already
        // been cleared returns without fetching the font.
        synchronized(loader.d) {
            if (loader.h == null) {
                return
            }
        }
        try {
            val font = loader.d()
            val resultCode = font.e
            if (resultCode == 2) {
                synchronized(loader.d) {}
            }
            // Any nonzero fetch result becomes an exception, so the catch below reports it through
            // h.a instead of building metadata.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // Two trace sections are opened, buildTypeface then MetadataRepo.create, and each
            // finally closes one, so they end in reverse order even when opening the file throws.
            val metadata = try {
                androidx.core.os.l.a.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = androidx.core.graphics.h.a.b(loader.a, arrayOf(font), 0)
                val byteBuffer = androidx.core.graphics.p.e(loader.a, font.a)
                // Both the typeface and the font buffer are required; a null from either fails the
                // whole load.
                if (byteBuffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    androidx.core.os.l.a.a("EmojiCompat.MetadataRepo.create")
                    androidx.emoji2.text.n(typeface, androidx.emoji2.text.m.a(byteBuffer))
                } finally {
                    androidx.core.os.l.a.b()
                }
            } finally {
                androidx.core.os.l.a.b()
            }
            // h is read again under the lock because it may have been cleared while the font
            // loaded; the metadata then goes to whichever callback is current, or nowhere.
            synchronized(loader.d) {
                loader.h?.b(metadata)
            }
            // loader.b() runs after the callback on both the success and the failure path.
            loader.b()
        } catch (t: Throwable) {
            synchronized(loader.d) {
                loader.h?.a(t)
            }
            loader.b()
        }
    }


