/*
 * Another memberless Quirk sub-interface, serving only as a type marker.
 */
package androidx.camera.core.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;

public interface e extends Quirk {
}
