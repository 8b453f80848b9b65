/*
 * Implements cv0 as a guarded launcher: it queries sheetState and, only when the query returns
 * true, starts a bu1 job in scope through e54.b, then returns that boolean.
 */
package unnamed;

public final class LaunchIfReady implements cv0 {
    public final int opcode;
    public final se0 sheetState;
    public final jc0 scope;

    public LaunchIfReady(se0 sheetState, jc0 scope, int i) {
        this.opcode = i;
        this.sheetState = sheetState;
        this.scope = scope;
    }

    @Override
    public final Object a() {
        int i = this.opcode;
        se0 sheetState = this.sheetState;
        jc0 scope = this.scope;
        boolean z;
        switch (i) {
            // Opcodes 0 and 2 both query a() and pass 1 to bu1; opcode 1, 3 and any other value
            // query c() and pass 2.
            case 0:
                boolean z2 = sheetState.a();
                z = z2;
                if (z2) e54.b(scope, null, null, new bu1(sheetState, null, 1), 3);
                return z2;
            case 1:
                boolean c = sheetState.c();
                z = c;
                if (c) e54.b(scope, null, null, new bu1(sheetState, null, 2), 3);
                return z;
            case 2:
                boolean z3 = sheetState.a();
                if (z3) e54.b(scope, null, null, new bu1(sheetState, null, 1), 3);
                return z3;
            default:
                boolean c2 = sheetState.c();
                if (c2) e54.b(scope, null, null, new bu1(sheetState, null, 2), 3);
                return c2;
        }
    }
}
