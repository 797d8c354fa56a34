// Members of z0 (z0.java) that implement library internals under R8 names (facebook FeatureManager and
// app-events deactivation, datatransport persistence, exoplayer extractor/cache/analytics/ListenerSet,
// firebase platform-info, crashlytics serialization, app-check, Firestore auth/util): they read private or
// R8-named members of the real libraries (Firestore is not served) and can't compile against them. Moved
// unchanged, outside the build; only the class name (z0 -> z0Cases, constructors included) changed. The
// project builds z0 only as z0(1), a TouchInterceptFrameLayout.TouchEventListener (CrystalMapView), and z0
// keeps onDispatchTouch and the Supplier get(). z0's original supertype list is the one below.
package androidx.camera.core.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.MotionEvent;

import com.application.zomato.tabbed.home.HomeCallbackDispatcher;
import com.calvizo.calvizoCommonsKit.base.gms.MapContainerFragment;
import com.calvizo.calvizoCommonsKit.base.gms.TouchInterceptFrameLayout;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.h1;
import com.google.android.exoplayer2.k1;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.daldelia.quickdelivery.ui.screens.pdp.VariantViewModel;
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository;
import com.daldelia.quickdelivery.ui.screens.productListing.viewmodels.ProductListingViewModel;
import com.library.zomato.ordering.utils.CommonUtils3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One class implements many single-method callback interfaces. The mode fixed at construction
 * picks the branch inside m, apply, h and invoke, while every other method ignores it. Each
 * instance therefore acts as one callback, and whoever builds it must pass the mode that matches
 * the interface it is called through.
 */
public final class z0Cases implements FeatureManager.a,
        com.google.android.datatransport.runtime.scheduling.persistence.o.a, com.google.android.exoplayer2.h.a,
        com.google.android.exoplayer2.util.f, com.google.android.exoplayer2.extractor.l,
        com.google.android.exoplayer2.upstream.cache.e, com.google.firebase.platforminfo.f.a,
        com.google.firebase.crashlytics.internal.model.serialization.a.a_2, com.google.android.gms.tasks.Continuation,
        com.google.firebase.firestore.util.k, com.google.firebase.firestore.util.j,
        com.google.android.exoplayer2.util.ListenerSet.Event {
    // Selects which branch each shared callback runs.
    public final int a_5;

    /**
     * Any int is accepted, and a mode that a switch does not list takes that switch's default
     * branch.
     */
    public z0Cases(int mode) {
        this.a_5 = mode;
    }


    @Override
    public final void m(boolean z) {
        // Only mode 2 is singled out here; every other mode shares the default branch.
        switch (this.a_5) {
            case 2:
                // With mode 2 and z true, the static com.facebook.j.m is set to true. With z
                // false, this branch changes no field.
                if (z) {
                    com.facebook.j.m = true;
                    return;
                }
                com.facebook.j sdkInstance = com.facebook.j.a_5;
                return;
            default:
                // For any mode but 2, a true z sets eventdeactivation.a.b and then calls a() on
                // its a_5 instance, unless crashshield.a.b flags the class. A Throwable from
                // either step goes to crashshield.a.a and is not rethrown, and a false z does
                // nothing.
                if (z) {
                    com.facebook.appevents.eventdeactivation.a deactivation = com.facebook.appevents.eventdeactivation.a.a_5;
                    if (com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.eventdeactivation.a.class)) {
                        return;
                    }
                    try {
                        com.facebook.appevents.eventdeactivation.a.b = true;
                        com.facebook.appevents.eventdeactivation.a deactivationInstance = com.facebook.appevents.eventdeactivation.a.a_5;
                        deactivationInstance.a();
                        return;
                    } catch (Throwable th) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.eventdeactivation.a.class, th);
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Both the uri and the response headers are ignored, so every call gets the same kind of
     * result from f().
     */
    @Override
    public final com.google.android.exoplayer2.extractor.h[] e(Uri uri, Map responseHeaders) {
        return f();
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.a_5) {
            // Mode 5 advances the cursor once and returns column 0 as a Long, or 0L when there is
            // no row, so an empty result does not throw here.
            case 5: {
                Cursor cursor = (Cursor) obj;
                com.google.android.datatransport.b persistenceDefault = com.google.android.datatransport.runtime.scheduling.persistence.o.f;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            // Mode 6 only reports whether a next row exists, leaving the cursor on it when it
            // does.
            case 6:
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            // Other modes read column 0 without moving the cursor, so the caller must have
            // positioned the cursor on a row already.
            default:
                Cursor cursor = (Cursor) obj;
                int unusedValue = com.google.firebase.firestore.local.w0.k;
                return Long.valueOf(cursor.getLong(0));
        }
    }

    /**
     * Turns a finished task into a new completed one: on success the new task holds the appcheck.a
     * result's a() value, and any unsuccessful task, cancelled ones included, takes the
     * forException path with that task's exception.
     */
    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        if (task.isSuccessful()) {
            return com.google.android.gms.tasks.Tasks.forResult(((com.google.firebase.appcheck.a) task.getResult()).a());
        }
        return com.google.android.gms.tasks.Tasks.forException(task.getException());
    }


    @Override
    public final Object c(JsonReader jsonReader) {
        // The reader is handed straight to serialization.a.b, and its result is returned as is;
        // the mode plays no part.
        return com.google.firebase.crashlytics.internal.model.serialization.a.b(jsonReader);
    }

    @Override
    public final String i(Context context) {
        // The checks run in a fixed order and the first match wins, so a device reporting both
        // television and watch gets "tv".
        int sdkInt = Build.VERSION.SDK_INT;
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        // Automotive is queried only from API 23 and embedded only from API 26; below those levels
        // those checks are skipped, and a device matching nothing reaches the last return.
        if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return "";
    }

    public boolean j(a1.a state) {
        // True only when both flags are set; c is read first, so b is not read when c is false.
        return state.c && state.b;
    }

    @Override
    public final com.google.android.exoplayer2.h h(Bundle bundle) {
        // Mode picks the type rebuilt from the bundle: 7 a g0, 8 an h1, 9 a k1.b, 15 a source.r0,
        // and any other a trackselection.i. The index counter serves the loops in modes 7 and
        // default, and each path runs at most one of those loops, so one counter starting at 0 is
        // enough.
        int mode = this.a_5;
        int index = 0;
        switch (mode) {
            case 7:
                com.google.android.exoplayer2.g0 defaults = com.google.android.exoplayer2.g0.G;
                com.google.android.exoplayer2.g0.a builder = new com.google.android.exoplayer2.g0.a();
                if (bundle != null) {
                    // Setting this class loader on the bundle lets the later getParcelable reads
                    // resolve the Metadata and DrmInitData classes.
                    ClassLoader classLoader = com.google.android.exoplayer2.util.b.class.getClassLoader();
                    int sdkInt = com.google.android.exoplayer2.util.c0.a_5;
                    bundle.setClassLoader(classLoader);
                }
                // Each key comes from g0.d(n). A missing string or Metadata falls back to the
                // matching field of defaults, and the int, long and float reads pass that field as
                // the getter's default.
                String string = bundle.getString(com.google.android.exoplayer2.g0.d(0));
                builder.a = string == null ? defaults.a_5 : string;
                String string2 = bundle.getString(com.google.android.exoplayer2.g0.d(1));
                builder.b = string2 == null ? defaults.b_3 : string2;
                String string3 = bundle.getString(com.google.android.exoplayer2.g0.d(2));
                builder.c = string3 == null ? defaults.c : string3;
                builder.d = bundle.getInt(com.google.android.exoplayer2.g0.d(3), defaults.d);
                builder.e = bundle.getInt(com.google.android.exoplayer2.g0.d(4), defaults.e);
                builder.f = bundle.getInt(com.google.android.exoplayer2.g0.d(5), defaults.f);
                builder.g = bundle.getInt(com.google.android.exoplayer2.g0.d(6), defaults.g);
                String string4 = bundle.getString(com.google.android.exoplayer2.g0.d(7));
                builder.h = string4 == null ? defaults.i : string4;
                Metadata metadata = (Metadata) bundle.getParcelable(com.google.android.exoplayer2.g0.d(8));
                builder.i = metadata == null ? defaults.j_3 : metadata;
                String string5 = bundle.getString(com.google.android.exoplayer2.g0.d(9));
                builder.j = string5 == null ? defaults.k : string5;
                String string6 = bundle.getString(com.google.android.exoplayer2.g0.d(10));
                builder.k = string6 == null ? defaults.l : string6;
                builder.l = bundle.getInt(com.google.android.exoplayer2.g0.d(11), defaults.m);
                // Byte arrays are stored under consecutive keys g0.e(0), g0.e(1) and so on, and
                // reading stops at the first missing key. For example, arrays at 0, 1 and 2 with 3
                // absent give a list of three, and anything stored past a gap is not read.
                ArrayList byteArrays = new ArrayList();
                while (true) {
                    byte[] byteArray = bundle.getByteArray(com.google.android.exoplayer2.g0.e(index));
                    if (byteArray == null) {
                        break;
                    }
                    byteArrays.add(byteArray);
                    index++;
                }
                builder.m = byteArrays;
                builder.n = (DrmInitData) bundle.getParcelable(com.google.android.exoplayer2.g0.d(13));
                builder.o = bundle.getLong(com.google.android.exoplayer2.g0.d(14), defaults.p);
                builder.p = bundle.getInt(com.google.android.exoplayer2.g0.d(15), defaults.q);
                builder.q = bundle.getInt(com.google.android.exoplayer2.g0.d(16), defaults.r);
                builder.r = bundle.getFloat(com.google.android.exoplayer2.g0.d(17), defaults.s);
                builder.s = bundle.getInt(com.google.android.exoplayer2.g0.d(18), defaults.t);
                builder.t = bundle.getFloat(com.google.android.exoplayer2.g0.d(19), defaults.u);
                builder.u = bundle.getByteArray(com.google.android.exoplayer2.g0.d(20));
                builder.v = bundle.getInt(com.google.android.exoplayer2.g0.d(21), defaults.w);
                builder.w = (com.google.android.exoplayer2.video.b) com.google.android.exoplayer2.util.b.b(
                        com.google.android.exoplayer2.video.b.f, bundle.getBundle(com.google.android.exoplayer2.g0.d(22)));
                builder.x = bundle.getInt(com.google.android.exoplayer2.g0.d(23), defaults.y);
                builder.y = bundle.getInt(com.google.android.exoplayer2.g0.d(24), defaults.z);
                builder.z = bundle.getInt(com.google.android.exoplayer2.g0.d(25), defaults.A);
                builder.A = bundle.getInt(com.google.android.exoplayer2.g0.d(26), defaults.B);
                builder.B = bundle.getInt(com.google.android.exoplayer2.g0.d(27), defaults.C);
                builder.C = bundle.getInt(com.google.android.exoplayer2.g0.d(28), defaults.D);
                builder.D = bundle.getInt(com.google.android.exoplayer2.g0.d(29), defaults.E);
                return new com.google.android.exoplayer2.g0(builder);
            case 8:
                // The int under h1.a(0) must equal 2, and a missing key reads as -1, which fails
                // checkArgument.
                boolean valid = true;
                if (bundle.getInt(h1.a(0), -1) != 2) {
                    valid = false;
                }
                CommonUtils3.checkArgument(valid);
                // The int defaults to 5 and the float to -1.0f, which selects the one-argument
                // constructor. For example, a bundle holding only the check value 2 yields new
                // h1(5).
                int intValue = bundle.getInt(h1.a(1), 5);
                float floatValue = bundle.getFloat(h1.a(2), -1.0f);
                return floatValue == -1.0f ? new h1(intValue) : new h1(intValue, floatValue);
            case 9:
                // Missing keys take the defaults written in each get call, and a missing nested
                // bundle uses ads.a.g instead of parsing with ads.a.i.h. All values then go into g
                // after two null leading arguments.
                int periodInt = bundle.getInt(k1.b.f(0), 0);
                long firstLong = bundle.getLong(k1.b.f(1), -9223372036854775807L);
                long secondLong = bundle.getLong(k1.b.f(2), 0L);
                boolean flag = bundle.getBoolean(k1.b.f(3));
                Bundle nestedBundle = bundle.getBundle(k1.b.f(4));
                com.google.android.exoplayer2.source.ads.a ads = nestedBundle != null
                        ? (com.google.android.exoplayer2.source.ads.a) com.google.android.exoplayer2.source.ads.a.i.h(nestedBundle)
                        : com.google.android.exoplayer2.source.ads.a.g;
                k1.b result = new k1.b();
                result.g(null, null, periodInt, firstLong, secondLong, ads, flag);
                return result;
            case 15:
                y0 groupCreator = com.google.android.exoplayer2.source.q0.d;
                com.google.android.exoplayer2.source.r0 emptyGroups = com.google.android.exoplayer2.source.r0.d;
                // Integer.toString(0, 36) is "0". When no list is stored, groups stays an empty
                // ImmutableList and the result is an r0 with no groups.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List groups = ImmutableList.of();
                if (parcelableArrayList != null) {
                    groups = com.google.android.exoplayer2.util.b.a(groupCreator, parcelableArrayList);
                }
                return new com.google.android.exoplayer2.source.r0(
                        (com.google.android.exoplayer2.source.q0[]) groups.toArray(new com.google.android.exoplayer2.source.q0[0]));
            default:
                HomeCallbackDispatcher overrideCreator = com.google.android.exoplayer2.trackselection.i.a.c;
                com.google.android.exoplayer2.trackselection.i emptySelection = com.google.android.exoplayer2.trackselection.i.b_3;
                // Overrides are read like mode 15, then each is put into the map builder keyed by
                // its own a field; with no stored list, the map is built empty.
                ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List overrides = ImmutableList.of();
                if (parcelableArrayList2 != null) {
                    overrides = com.google.android.exoplayer2.util.b.a(overrideCreator, parcelableArrayList2);
                }
                ImmutableMap.b mapBuilder = new ImmutableMap.b();
                while (index < overrides.size()) {
                    com.google.android.exoplayer2.trackselection.i.a override = (com.google.android.exoplayer2.trackselection.i.a) overrides.get(index);
                    mapBuilder.e(override.a, override);
                    index++;
                }
                return new com.google.android.exoplayer2.trackselection.i(mapBuilder.b(true));
        }
    }

    public com.google.android.exoplayer2.extractor.h[] f() {
        // Each call builds a new one-element array holding a new wav.a, so callers never share the
        // array or the instance.
        return new com.google.android.exoplayer2.extractor.h[]{new com.google.android.exoplayer2.extractor.wav.a()};
    }

    /**
     * Only mode is stored, so an instance built here behaves like z0Cases(mode).
     */
    public z0Cases(com.google.android.exoplayer2.analytics.q.a builder, boolean z, int mode) {
        this.a_5 = mode;
    }

    public String d(com.google.android.exoplayer2.upstream.j dataSpec) {
        // The spec's h string is returned when set; otherwise the result is a_5's toString().
        String str = dataSpec.h;
        return str == null ? dataSpec.a_5.toString() : str;
    }

    /**
     * Each element is cast to drm.b.a and has a() called on it, so an element of another type
     * throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.b.a) obj).a();
    }

    @Override
    public final void b(com.google.firebase.firestore.auth.d user) {
        String value = String.valueOf(user);
    }

    @Override
    public final void invoke(Object obj) {
        // Mode 0 calls g0() on the listener, and every other mode calls m() and then V(), in that
        // order.
        switch (this.a_5) {
            case 0:
                ((com.google.android.exoplayer2.analytics.q) obj).g0();
                return;
            default:
                com.google.android.exoplayer2.analytics.q listener = (com.google.android.exoplayer2.analytics.q) obj;
                listener.m();
                listener.V();
                return;
        }
    }
}
