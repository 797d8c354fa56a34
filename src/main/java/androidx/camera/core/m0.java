/*
 * Runs one of several background tasks, chosen by an index fixed at construction. Case 1 gathers
 * application ids from the app-event key set and asks FetchedAppSettingsManager.f to handle each
 * one with true as its second argument. The default branch calls a on the shared e instance. Both
 * of these branches first ask the crash-shield helper whether the class is flagged. If it is, the
 * guarded call is skipped; if the call throws, the error is passed to the helper instead of being
 * rethrown.
 */
package androidx.camera.core;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.internal.FetchedAppSettingsManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class m0 implements Runnable {
    public final int a_5;

    public m0(int i) {
        this.a_5 = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a_5) {
            case 0:
                ImageCapture.h config = ImageCapture.H;
                return;
            case 1:
                // The ids are collected into a set, so an application id shared by several keys is
                // handled only once.
                HashSet<String> hashSet = new HashSet<>();
                String eventsValue = com.facebook.appevents.f.a_5;
                Set<AccessTokenAppIdPair> keySet = new HashSet<>();
                // When the class is flagged, keySet remains empty and the loops below do nothing.
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.f.class)) {
                    try {
                        keySet = com.facebook.appevents.f.c_3.d();
                    } catch (Throwable th) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.f.class, th);
                    }
                }
                Iterator<AccessTokenAppIdPair> it = keySet.iterator();
                while (it.hasNext()) {
                    hashSet.add(it.next().getApplicationId());
                }
                Iterator<String> it2 = hashSet.iterator();
                while (it2.hasNext()) {
                    // Called once per distinct application id; with no keys, no call is made.
                    FetchedAppSettingsManager.f(it2.next(), true);
                }
                return;
            default:
                com.facebook.appevents.iap.e iapInstance = com.facebook.appevents.iap.e.a_5;
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.iap.e.class)) {
                    try {
                        com.facebook.appevents.iap.e.a_5.a();
                        return;
                    } catch (Throwable th) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.iap.e.class, th);
                        return;
                    }
                }
                return;
        }
    }
}
