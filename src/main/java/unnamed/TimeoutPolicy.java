/*
 * Wraps another decision policy and replaces its decision with STOP when waiting the proposed
 * delay would reach the timeout.
 */
package unnamed;

public final class TimeoutPolicy implements DecisionPolicy {
    public final DecisionPolicy delegate;
    public final long timeoutMillis;

    public TimeoutPolicy(long timeoutMillis, DecisionPolicy delegate) {
        SettingsContent2.requireMessage("Timeout must be non-negative.", timeoutMillis >= 0);
        this.timeoutMillis = timeoutMillis;
        this.delegate = delegate;
    }

    // A timeout of zero disables the limit.
    @Override
    public final Decision resolve(AttemptState attempt) {
        Decision next = this.delegate.resolve(attempt);
        long timeout = this.timeoutMillis;
        // The delegate is always asked first. For example, timeout 1000 with 700 ms elapsed and a
        // delay of 400 gives 700 < 600, which is false, so STOP; a delay of 200 gives 700 < 800,
        // so the delegate's decision stands.
        return (timeout <= 0 || attempt.elapsedMillis < timeout - next.delayMillis) ? next : Decision.STOP;
    }

    @Override
    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }
}
