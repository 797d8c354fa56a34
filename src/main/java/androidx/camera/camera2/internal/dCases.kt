/*
 * Runs three branches of a dispatch on a case id, each wrapped in an inline kotlin.run. Case 4
 * reads identifiers for the application context and may call aam.a.a_5.a() and set a flag. Case 5
 * reads two purchase lists and passes each one to iap.d.a: first with false, then the "subs" list
 * with true. The else branch sets two fields on integrity.a inside two nested guards. Every
 * guarded block runs only when CrashShieldHandler.b returns false for its class, and any Throwable
 * it raises goes to CrashShieldHandler.a for that same class.
 */
package androidx.camera.camera2.internal

import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

// Cases 4, 5 and else of d.run (d.kt): facebook-core internals under R8 names that can't compile against the
// real library (MetadataIndexer's private updateRules/enabled, the in-app-purchase logger's private members of
// another SDK version, IntegrityManager's private enabled/isSampleEnabled). Nothing in the source constructs d;
// the SDK posts its own runnables. Moved unchanged, outside the build; d.kt keeps 0-3.

            4 -> {
                kotlin.run {
                    if (!CrashShieldHandler.b(com.facebook.appevents.aam.a::class.java)) {
                        try {
                            val context = com.facebook.j.a()
                            val identifiers = com.facebook.internal.a.a_2.a(context)
                            // A null identifiers object and one whose e is false take the same
                            // path; only a non-null result with e true skips the call and leaves
                            // aam.a.b unchanged.
                            if (identifiers == null || !identifiers.e) {
                                com.facebook.appevents.aam.a.a_5.a()
                                // The flag is set only after a_5.a() returns; if that call throws,
                                // the catch runs and b keeps its old value.
                                com.facebook.appevents.aam.a.b = true
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.a(com.facebook.appevents.aam.a::class.java, e)
                        }
                    }
                }
            }
            5 -> {
                kotlin.run {
                    val context = com.facebook.j.a()
                    val eventName = com.facebook.appevents.iap.d.h
                    val validIAPPurchaseSet: ArrayList<String> = com.facebook.appevents.iap.g.f(context, eventName)
                    com.facebook.appevents.iap.d.a(com.facebook.appevents.iap.d.a_5, context, validIAPPurchaseSet, false)
                    // This reads the same field h as eventName, so both purchase lists are looked
                    // up under one name.
                    val sharedPreferencesName = com.facebook.appevents.iap.d.h
                    // The list stays null if the guard blocks the read or the read throws, so the
                    // second iap.d.a call can receive null.
                    var purchasesInApp: ArrayList<String>? = null
                    if (!CrashShieldHandler.b(com.facebook.appevents.iap.g::class.java)) {
                        try {
                            val iapHelper = com.facebook.appevents.iap.g.a_5
                            purchasesInApp = iapHelper.a(iapHelper.e(context, sharedPreferencesName, "subs"))
                        } catch (e: Throwable) {
                            CrashShieldHandler.a(com.facebook.appevents.iap.g::class.java, e)
                        }
                    }
                    // This second call passes true, while the earlier call with the first list
                    // passes false.
                    com.facebook.appevents.iap.d.a(com.facebook.appevents.iap.d.a_5, context, purchasesInApp, true)
                }
            }
            else -> {
                kotlin.run {
                    if (!CrashShieldHandler.b(ModelManager::class.java)) {
                        try {
                            // The inner catch reports to integrity.a, so the outer catch for
                            // ModelManager only sees throws from the inner guard check or its
                            // handler.
                            if (!CrashShieldHandler.b(com.facebook.appevents.integrity.a::class.java)) {
                                try {
                                    // b is set before l.b is called, so if that call throws, b
                                    // stays true while c keeps its old value.
                                    com.facebook.appevents.integrity.a.b = true
                                    com.facebook.appevents.integrity.a.c = com.facebook.internal.l.b("FBSDKFeatureIntegritySample", com.facebook.j.b(),
                                            false)
                                } catch (e: Throwable) {
                                    CrashShieldHandler.a(com.facebook.appevents.integrity.a::class.java, e)
                                }
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.a(ModelManager::class.java, e)
                        }
                    }
                    // kotlin.run is inline, so this return leaves the enclosing function, not just
                    // the run block.
                    return
                }
            }
