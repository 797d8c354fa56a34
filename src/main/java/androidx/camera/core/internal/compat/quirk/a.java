/*
 * Builds the device quirk list once, when the class loads, by testing Build properties and adding
 * each matching quirk to the static Quirks field a.
 */
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;
import java.util.Locale;

public final class a {
    public static final Quirks a;

    // Collects the quirks that apply to the current device.
    static {
        ArrayList<Quirk> arrayList = new ArrayList<>();
        // The device name is lower-cased with the default locale before it is looked up in c.a.
        if (c.a.contains(Build.DEVICE.toLowerCase(Locale.getDefault()))) {
            arrayList.add(new c());
        }
        // Brand and model are compared ignoring case, and only these two exact pairs match.
        if (("HUAWEI".equalsIgnoreCase(Build.BRAND) && "SNE-LX1".equalsIgnoreCase(Build.MODEL)) || ("HONOR".equalsIgnoreCase(Build.BRAND) && "STK-LX1".equalsIgnoreCase(Build.MODEL))) {
            arrayList.add(new b());
        }
        a = new Quirks(arrayList);
    }
}
