/*
 * f() creates an a10 that holds elementState. g() points an existing a10 at the current
 * elementState and then calls yx3.c on it.
 */
package unnamed;

public final class StateNodeElement extends tl1 {
    public final q1 elementState;

    public StateNodeElement(q1 q1Var) {
        this.elementState = q1Var;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two elements are equal only when both wrap the very same q1 reference, which keeps
            // equals consistent with hashCode.
            return (obj instanceof StateNodeElement) && this.elementState == ((StateNodeElement) obj).elementState;
        }
        return true;
    }

    @Override // unnamed.tl1
    public final AndroidComposeHolder f() {
        a10 a10Var = new a10();
        a10Var.h0 = this.elementState;
        return a10Var;
    }

    @Override // unnamed.tl1
    public final int hashCode() {
        return this.elementState.hashCode();
    }

    @Override // unnamed.tl1
    public final void g(AndroidComposeHolder ol) {
        a10 a10Var = (a10) ol;
        a10Var.h0 = this.elementState;
        yx3.c(a10Var);
    }
}
