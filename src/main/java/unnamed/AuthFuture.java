/*
 * A one-shot future that turns asynchronous authorization callbacks into blocking get calls.
 * Whichever of onSuccess or b runs stores its outcome, releases a single-count latch and then
 * forwards the call to the wrapped listener. get waits on that latch off the main thread and
 * returns the bundle built by buildResult. Cancellation is not supported.
 */
package unnamed;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AuthFuture implements com.amazon.identity.auth.device.shared.a, Future {
    public final AuthListener callback;
    public final CountDownLatch latch;
    public AuthError error;
    public Bundle result;

    public enum Outcome {
        SUCCESS,
        ERROR,
        CANCEL
    }

    public AuthFuture() {
        this(null);
    }

    public AuthFuture(final AuthListener callback) {
        // A null listener is replaced by a DiningPaymentRefreshEvent, so the forwarding calls in b
        // and onSuccess never dereference null.
        this.callback = ((callback == null) ? new DiningPaymentRefreshEvent() : callback);
        // The count of one means the first completion opens the latch for good, and later
        // countDown calls change nothing.
        this.latch = new CountDownLatch(1);
    }

    @Override
    public final void b(final AuthError error) {
        // The error is stored before countDown, so a thread released from get already sees it in
        // buildResult.
        this.error = error;
        this.latch.countDown();
        this.callback.b(error);
    }

    @Override
    public final boolean cancel(final boolean b) {
        // Always returns false and leaves the future running.
        return false;
    }

    @Override
    public final Object get() throws ExecutionException, InterruptedException {
        if (HomeSnippetActionHandler.isMainThread()) {
            throw new IllegalStateException("Cannot call get on the main thread, unless you want ANRs");
        } else {
            this.latch.await();
            return this.buildResult();
        }
    }

    @Override
    public final Object get(final long n, final TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
        if (HomeSnippetActionHandler.isMainThread()) {
            throw new IllegalStateException("Cannot call get on the main thread, unless you want ANRs");
        } else {
            // This call's result is unused; the wait below does the actual timing.
            timeUnit.name();
            // On timeout, with no success or error yet, this throws TimeoutException.
            if (!this.latch.await(n, timeUnit)) {
                throw new TimeoutException();
            }
            return this.buildResult();
        }
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        // True once either callback has counted the latch down.
        return this.latch.getCount() == 0L;
    }

    @Override
    public final void onSuccess(final Bundle bundleVar) {
        this.result = bundleVar;
        if (this.result == null) {
            this.result = new Bundle();
        }
        // A non-null bundle is tagged in place, so the listener gets the same tagged bundle; a
        // null input still reaches the listener as null.
        this.result.putSerializable(ResponseKey.FUTURE.key, Outcome.SUCCESS);
        this.latch.countDown();
        this.callback.onSuccess(bundleVar);
    }

    public Bundle buildResult() {
        // An error wins over any stored result.
        if (this.error != null) {
            final Bundle errorBundle = AuthError.getErrorBundle(this.error);
            errorBundle.putSerializable(ResponseKey.FUTURE.key, Outcome.ERROR);
            return errorBundle;
        }
        return this.result;
    }
}
