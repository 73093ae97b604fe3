/*
 * Lazily builds one process-wide holder of three RxJava schedulers (computation event loops,
 * cached I/O threads and new-thread) and hands out its I/O scheduler. getInstance publishes the
 * holder through an atomic reference with compare-and-set. Concurrent first calls may each build a
 * holder, but only one is kept. A thread whose holder lost the race shuts down all three of its
 * schedulers and loops to read the winner. Each scheduler gets its own RxThreadFactory, so its
 * threads carry a distinct name prefix.
 */
package app.schedulers;

import rx.internal.schedulers.CachedThreadScheduler;
import rx.internal.schedulers.EventLoopsScheduler;
import rx.internal.schedulers.NewThreadScheduler;
import rx.internal.schedulers.SchedulerLifecycle;

import rx.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

import rx.internal.util.RxThreadFactory;

public final class IoScheduler{
    public static final AtomicReference<IoScheduler> instance = new AtomicReference<>();
    public final EventLoopsScheduler computationScheduler;
    public final CachedThreadScheduler ioScheduler;
    public final NewThreadScheduler newThreadScheduler;

    public IoScheduler() {
        super();
        RxJavaPlugins.getInstance().getSchedulersHook();
        RxThreadFactory rx = new RxThreadFactory("RxComputationScheduler-");
        computationScheduler = new EventLoopsScheduler(rx);
        RxThreadFactory ioThreadFactory = new RxThreadFactory("RxIoScheduler-");
        ioScheduler = new CachedThreadScheduler(ioThreadFactory);
        RxThreadFactory newThreadFactory = new RxThreadFactory("RxNewThreadScheduler-");
        newThreadScheduler = new NewThreadScheduler(newThreadFactory);
    }

    public static CachedThreadScheduler getInstance() {
        while (true) {
            // Once a holder is stored, this read returns it and the method returns without
            // building anything.
            IoScheduler instance = IoScheduler.instance.get();

            if (instance == null) {
                instance = new IoScheduler();

                boolean result;
                while (true) {
                    // This succeeds only while the reference is still null, so at most one holder
                    // is ever published.
                    if (IoScheduler.instance.compareAndSet(null, instance)) {
                        result = true;
                        break;
                    }
                    // A failed compare-and-set with a non-null value means another thread
                    // published first, so stop trying.
                    if (IoScheduler.instance.get() != null) {
                        result = false;
                        break;
                    }
                }

                if (!result) {
                    // Another thread published its instance first: shut this one down and retry
                    synchronized (instance) {
                        NewThreadScheduler newThreadScheduler = instance.newThreadScheduler;
                        EventLoopsScheduler computationScheduler = instance.computationScheduler;
                        // Each scheduler is shut down only if it implements SchedulerLifecycle, so
                        // the discarded holder's schedulers stop rather than keep threads alive.
                        if ((Object) computationScheduler instanceof SchedulerLifecycle) {
                            ((SchedulerLifecycle) (Object) computationScheduler).shutdown();
                        }

                        if ((Object) instance.ioScheduler instanceof SchedulerLifecycle) {
                            ((SchedulerLifecycle) (Object) instance.ioScheduler).shutdown();
                        }

                        if ((Object) newThreadScheduler instanceof SchedulerLifecycle) {
                            ((SchedulerLifecycle) (Object) newThreadScheduler).shutdown();
                        }
                    }

                    // The next pass reads the winning holder from the reference.
                    continue;
                }
            }

            // The same I/O scheduler is returned whether this thread built the holder or found one
            // already stored.
            return instance.ioScheduler;
        }
    }
}
