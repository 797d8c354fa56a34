package androidx.camera.core.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

import java.util.Collections;
import java.util.Set;

/**
 * A device quirk that applies when the lower-cased Build.DEVICE is listed in {@link #a}. Read from
 * the name: no affected device is known to the project, so the list is empty and the quirk is
 * never added.
 */
public final class c implements Quirk {
    public static final Set<String> a = Collections.emptySet();
}
