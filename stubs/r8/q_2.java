// Replacement for RxJava 2's io.reactivex.Scheduler (not named in the code): wraps the scheduler
// that p9.a.b() and t8.a.a() return and that r8.n_2 / r8.t_2 hand on to RxJava.
package r8;

import io.reactivex.Scheduler;

public final class q_2 {
    final Scheduler scheduler;

    public q_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
