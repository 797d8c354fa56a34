/*
 * Runs one refresh pass for a FirebaseInstallations instance. It reads the stored installation
 * under the FirebaseInstallations.m monitor and picks f(...) or c(...) from the registration
 * status. It writes the result back under the same monitor. It then notifies listeners if the b_3
 * value changed, caches that value in j_3 when the installation is registered, and ends by passing
 * an error to g(...) or the installation to h(...). The monitor is released between the read and
 * the write, so it is not held while f or c runs, and a thrown FirebaseInstallationsException ends
 * the pass before the write.
 */
package androidx.camera.core

import android.text.TextUtils
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.installations.local.PersistedInstallation
import java.io.IOException

// Case 2 of u1.run (u1.kt): firebase-installations internals under R8 names that can't compile against the
// real library (FirebaseInstallations' private lock object, app, persisted store, listeners, cached FID and
// result methods of its private network-refresh job). Nothing in the source constructs u1 with kind 2; the
// library posts its own runnable. Moved unchanged, outside the build; u1.kt keeps 0, 1 and else.

            2 -> {
                val installations = target as FirebaseInstallations
                // When true, an installation in any status other than REGISTER_ERROR or
                // UNREGISTERED goes to c(...) even if d.a(...) returns false.
                val forceRefresh = flag
                val processLock = FirebaseInstallations.m

                // Reads the stored installation while holding the cross-process lock.
                val lockedInstallation = synchronized(processLock) {
                    val firebaseApp = installations.a_5
                    firebaseApp.a()
                    // The releaser from b.a is let go in finally, so it is freed even if c_3.c()
                    // throws; a null releaser is skipped.
                    val releaser = com.google.firebase.installations.b.a(firebaseApp.a_5)
                    try {
                        installations.c_3.c()
                    } finally {
                        releaser?.b()
                    }
                }

                var updatedInstallation: com.google.firebase.installations.local.c
                try {
                    updatedInstallation = when (lockedInstallation.f()) {
                        // REGISTER_ERROR and UNREGISTERED are both sent to f(...), never to
                        // c(...), whatever forceRefresh is.
                        PersistedInstallation.RegistrationStatus.REGISTER_ERROR,
                        PersistedInstallation.RegistrationStatus.UNREGISTERED ->
                            installations.f(lockedInstallation)
                        else -> {
                            if (forceRefresh || installations.d.a(lockedInstallation)) {
                                installations.c(lockedInstallation)
                            } else {
                                // This return leaves before the write-back, listener and result
                                // steps, so neither g nor h is called for this pass.
                                return
                            }
                        }
                    }
                } catch (exception: FirebaseInstallationsException) {
                    // The failure is reported before the second locked block runs, so the stored
                    // installation stays as it was read.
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

                // Listeners run only when the list is non-empty and b_3 differs between the read
                // and updated installations; TextUtils.equals counts two nulls as equal, so a
                // null-to-null change notifies nobody.
                synchronized(installations) {
                    val listeners = installations.k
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

                // Only REGISTERED updates j_3; any other status leaves the earlier value in place.
                if (updatedInstallation.f() == PersistedInstallation.RegistrationStatus.REGISTERED) {
                    val fid = (updatedInstallation as com.google.firebase.installations.local.a).b_3
                    synchronized(installations) {
                        installations.j_3 = fid
                    }
                }

                // REGISTER_ERROR becomes a BAD_CONFIG exception, NOT_GENERATED or
                // ATTEMPT_MIGRATION becomes an IOException, and any other status goes to h(...);
                // all three outcomes come after the write-back.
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
