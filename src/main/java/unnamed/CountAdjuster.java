/*
 * Adjusts one counter by one on a shared object chosen by opcode: 0 targets uw0.A, and any other
 * value targets bo2.k.
 */
package unnamed;

public final class CountAdjuster {
    public final int opcode;
    public final Object state;

    public CountAdjuster(int i, Object obj) {
        this.opcode = i;
        this.state = obj;
    }

    public final void decrement() {
        switch (this.opcode) {
            // state must match the opcode's type, or the cast throws ClassCastException.
            case 0:
                ((uw0) this.state).A--;
                break;
            default:
                ((bo2) this.state).k--;
                break;
        }
    }

    public final void increment() {
        switch (this.opcode) {
            case 0:
                ((uw0) this.state).A++;
                break;
            default:
                ((bo2) this.state).k++;
                break;
        }
    }
}
