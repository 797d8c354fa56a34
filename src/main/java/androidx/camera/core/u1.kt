package androidx.camera.core

import android.media.MediaCodec
import android.text.TextUtils
import android.view.View
import com.application.zomato.newRestaurant.repository.MenuResSharedModelImpl
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.installations.local.PersistedInstallation
import com.library.zomato.ordering.menucart.repo.RetryableCallback
import java.io.IOException

/**
 * Runs one of four jobs chosen by kind; flag and target mean something different in each, and a
 * target of the wrong type throws ClassCastException.
 */
class u1(
    @JvmField val flag: Boolean,
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Takes the same arguments in a different order and builds an identical object.
     */
    constructor(target: Any?, flag: Boolean, kind: Int) : this(flag, target, kind)

    override fun run() {
        when (kind) {
            0 -> {
                val shouldRelease = flag
                // Does nothing for a null codec or a false flag, so the codec is released only
                // when both allow it.
                val codec = target as MediaCodec?
                if (shouldRelease && codec != null) {
                    codec.release()
                }
            }
            1 -> {
                val model = target as MenuResSharedModelImpl
                val forceRetry = flag
                for (entry in model.tabsMap) {
                    // The menu tab is only included when every tab is requested.
                    if (entry.key == "menu" && !forceRetry) continue
                    val payload = entry.value
                    // Entries whose second value is null are skipped without error.
                    val retryable = payload.second as RetryableCallback?
                    retryable?.onRetry()
                }
            }
            2 -> {
                val installations = target as FirebaseInstallations
                val forceRefresh = flag
                val processLock = FirebaseInstallations.m

                // Reads the stored installation while holding the cross-process lock.
                val lockedInstallation = synchronized(processLock) {
                    val firebaseApp = installations.a_5
                    firebaseApp.a()
                    val releaser = com.google.firebase.installations.b.a(firebaseApp.a_5)
                    try {
                        installations.c_3.c()
                    } finally {
                        releaser?.b()
                    }
                }

                var updatedInstallation: com.google.firebase.installations.local.c
                try {
                    // Error and unregistered states always go through f; other states continue
                    // only when forceRefresh is set or d.a accepts them, otherwise the run ends
                    // with nothing written or reported.
                    updatedInstallation = when (lockedInstallation.f()) {
                        PersistedInstallation.RegistrationStatus.REGISTER_ERROR,
                        PersistedInstallation.RegistrationStatus.UNREGISTERED ->
                            installations.f(lockedInstallation)
                        else -> {
                            if (forceRefresh || installations.d.a(lockedInstallation)) {
                                installations.c(lockedInstallation)
                            } else {
                                return
                            }
                        }
                    }
                } catch (exception: FirebaseInstallationsException) {
                    installations.g(exception)
                    return
                }

                // Writes the updated installation back under the same lock.
                synchronized(processLock) {
                    val firebaseApp = installations.a_5
                    firebaseApp.a()
                    val releaser = com.google.firebase.installations.b.a(firebaseApp.a_5)
                    try {
                        installations.c_3.b(updatedInstallation)
                    } finally {
                        releaser?.b()
                    }
                }

                synchronized(installations) {
                    val listeners = installations.k
                    // Listeners fire only when b_3 differs between the stored and updated
                    // installation; TextUtils.equals treats two nulls as equal. Holding the
                    // installations lock keeps the list stable while it is iterated.
                    if (listeners.size != 0 && !TextUtils.equals(
                            (lockedInstallation as com.google.firebase.installations.local.a).b_3,
                            (updatedInstallation as com.google.firebase.installations.local.a).b_3
                        )
                    ) {
                        val iterator = listeners.iterator()
                        while (iterator.hasNext()) {
                            (iterator.next() as com.google.firebase.installations.internal.a).a()
                        }
                    }
                }

                // j_3 is updated only for a REGISTERED result.
                if (updatedInstallation.f() == PersistedInstallation.RegistrationStatus.REGISTERED) {
                    val fid = (updatedInstallation as com.google.firebase.installations.local.a).b_3
                    synchronized(installations) {
                        installations.j_3 = fid
                    }
                }

                // Exactly one of g or h runs. REGISTER_ERROR gives BAD_CONFIG, NOT_GENERATED or
                // ATTEMPT_MIGRATION gives an IOException, and any other status goes to h.
                if (updatedInstallation.f() == PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
                    installations.g(
                        FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG)
                    )
                } else if (updatedInstallation.f() == PersistedInstallation.RegistrationStatus.NOT_GENERATED ||
                    updatedInstallation.f() == PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION
                ) {
                    installations.g(
                        IOException(
                            "Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."
                        )
                    )
                } else {
                    installations.h(updatedInstallation)
                }
            }
            else -> {
                val view = target as View
                val isAnimatingOut = flag
                // A false flag leaves the view's visibility unchanged.
                if (isAnimatingOut) {
                    view.visibility = View.GONE
                }
            }
        }
    }
}
