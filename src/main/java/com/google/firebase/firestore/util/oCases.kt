package com.google.firebase.firestore.util

// Case 0 of o.run (o.kt): Firestore's ThrottledForwardingExecutor internals under R8 names (util.p with its
// semaphore b); Firestore is not served, and nothing in the source posts o with 0. Moved unchanged, outside
// the build.

            0 -> {
                val guard = b as p
                val task = c as Runnable
                // Runs on this thread, so guard.b stays held for the whole task.
                task.run()
                guard.b.release()
            }

