/*
 * The singleton IO dispatcher. It sends every block to the shared scheduler dispatcher with true
 * as the second argument, and passes true as the third only from dispatchYield.
 */
package unnamed;

public final class IoDispatcher extends DispatcherBase {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        SchedulerDispatcher.schedulers.dispatcher.dispatch(block, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        SchedulerDispatcher.schedulers.dispatcher.dispatch(block, true, true);
    }

    @Override
    public final DispatcherBase limitedParallelism(int parallelism) {
        ParallelismChecks.check(parallelism);
        // After validation, a parallelism of SchedulerLimits.MAX or more returns this same
        // dispatcher. Smaller values get a limited view from the base class.
        if (parallelism >= SchedulerLimits.MAX) {
            return this;
        }
        return super.limitedParallelism(parallelism);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
