/*
 * Immutable key that pairs a lifecycle owner with a cameraId and exposes them through the a() and
 * b() accessors of LifecycleCameraRepository.a. Equality and hashing both use exactly these two
 * fields, so instances work as keys in hash-based maps and sets.
 */
package androidx.camera.lifecycle;

import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.lifecycle.s;

import java.util.Objects;

import unnamed.ViewBuilderUtils;

public final class a extends LifecycleCameraRepository.a {
    public final CameraUseCaseAdapter.a cameraId;
    public final s lifecycleOwner;

    /**
     * Both arguments are required; a null one throws NullPointerException with a message naming
     * that field.
     */
    public a(s lifecycleOwner, CameraUseCaseAdapter.a cameraId) {
        Objects.requireNonNull(lifecycleOwner, "Null lifecycleOwner");
        this.lifecycleOwner = lifecycleOwner;
        Objects.requireNonNull(cameraId, "Null cameraId");
        this.cameraId = cameraId;
    }

    @Override // androidx.camera.lifecycle.LifecycleCameraRepository.a
    public final CameraUseCaseAdapter.a a() {
        return this.cameraId;
    }

    @Override // androidx.camera.lifecycle.LifecycleCameraRepository.a
    public final s b() {
        return this.lifecycleOwner;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LifecycleCameraRepository.a)) {
            return false;
        }
        LifecycleCameraRepository.a other = (LifecycleCameraRepository.a) obj;
        // Reads the other key through its accessors, so any LifecycleCameraRepository.a
        // implementation with equal parts compares equal.
        return this.lifecycleOwner.equals(other.b()) && this.cameraId.equals(other.a());
    }

    public final int hashCode() {
        // Mixes both field hashes with the prime 1000003, which matches equals, so equal keys
        // always hash alike.
        return ((this.lifecycleOwner.hashCode() ^ 1000003) * 1000003) ^ this.cameraId.hashCode();
    }

    public final String toString() {
        StringBuilder builder = ViewBuilderUtils.newStringBuilder("Key{lifecycleOwner=");
        builder.append(this.lifecycleOwner);
        builder.append(", cameraId=");
        builder.append(this.cameraId);
        builder.append("}");
        return builder.toString();
    }
}
