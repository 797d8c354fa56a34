package androidx.camera.core;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;

/**
 * Moved unchanged out of androidx.camera.core.l0: its com.google.firebase.components.d side
 * (Firebase component factories). No project code uses l0 that way, and its calls reach library
 * internals that cannot be called from here. This file stays outside the build.
 */
final class l0ComponentFactory implements com.google.firebase.components.d {
    public final int a_5;

    l0ComponentFactory(int i) {
        this.a_5 = i;
    }

    /**
     * Cases 0 and 1 delegate to a registrar. Any other index builds a platforminfo.b from every
     * platforminfo.d in the container plus one shared platforminfo.c.
     */
    @Override // com.google.firebase.components.d
    public Object f(com.google.firebase.components.p container) {
        switch (this.a_5) {
            case 0:
                return TransportRegistrar.a(container);
            case 1:
                return FirebasePerfRegistrar.a(container);
            default:
                Set versions = container.g(com.google.firebase.platforminfo.d.class);
                com.google.firebase.platforminfo.c registrar = com.google.firebase.platforminfo.c.b;
                // The first check skips the lock once the shared instance exists. The second
                // check, under the class lock, lets only the first thread to get the lock create
                // it, and later threads reuse that instance.
                if (registrar == null) {
                    synchronized (com.google.firebase.platforminfo.c.class) {
                        registrar = com.google.firebase.platforminfo.c.b;
                        if (registrar == null) {
                            registrar = new com.google.firebase.platforminfo.c();
                            com.google.firebase.platforminfo.c.b = registrar;
                        }
                    }
                }
                return new com.google.firebase.platforminfo.b(versions, registrar);
        }
    }
}
