/*
 * Memberless Quirk marker; only its type carries meaning.
 */
package androidx.camera.core.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

public final class b implements Quirk {
}
