/*
 * Supplies the start-up work for a CallbackToFutureAdapter future; the mode chosen at construction
 * decides which work runs. Mode 0, under the CameraX.m lock, chains a task o onto the future in
 * CameraX.q and attaches callback r with the completer. Every other mode posts a task p to the
 * instance's executor, passing the completer and a start timestamp. Each branch returns a label
 * that the adapter uses to describe the future.
 */
package androidx.camera.core;

import android.content.Context;
import android.os.SystemClock;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.library.zomato.ordering.feed.model.action.FeedActionUtils;

import java.util.concurrent.Executor;

public final class m implements CallbackToFutureAdapter.Resolver {
    public final int a;
    public final CameraX b_3;
    public final Context c;

    public m(CameraX cameraX, Context context, int i) {
        this.a = i;
        this.b_3 = cameraX;
        this.c = context;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.a) {
            case 0:
                CameraX cameraX = this.b_3;
                Context context = this.c;
                synchronized (CameraX.m) {
                    // The task o runs after CameraX.q finishes, and the callback r receives both
                    // the instance and the completer. Both steps use the executor from
                    // FeedActionUtils.
                    androidx.camera.core.impl.utils.futures.f.a(androidx.camera.core.impl.utils.futures.d.a(CameraX.q)
                            .c(new o(cameraX, 0, context), FeedActionUtils.getExecutor()),
                            new r(cameraX, completer), FeedActionUtils.getExecutor());
                }
                return "CameraX-initialize";
            default:
                CameraX cameraXInstance = this.b_3;
                Context appContext = this.c;
                Executor executor = cameraXInstance.d;
                // The task is handed the same executor it runs on, together with the
                // elapsedRealtime reading taken at the moment of posting.
                executor.execute(new p(cameraXInstance, appContext, executor, completer, SystemClock.elapsedRealtime()));
                return "CameraX initInternal";
        }
    }
}
