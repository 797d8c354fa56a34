package androidx.camera.core.internal.compat.quirk;

import androidx.camera.core.impl.r0;

/**
 * A marker with no members: only its presence in the quirk list matters.
 */
public final class b implements r0 {
}
