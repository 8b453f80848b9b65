/*
 * Adapts an rl2 to java.util.concurrent.Callable: call() returns the result of rl2.a().
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableDelegate implements Callable {
    public final int kind;
    public final rl2 source;

    public CallableDelegate(rl2 rl2Var, int i) {
        this.kind = i;
        this.source = rl2Var;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        rl2 rl2Var = this.source;
        // All three branches make the same rl2.a() call, including the default branch taken by any
        // kind other than 0 or 1.
        switch (i) {
            case 0:
                return rl2Var.a();
            case 1:
                return rl2Var.a();
            default:
                return rl2Var.a();
        }
    }
}
