/*
 * Adapts an ev0 to DoubleUnaryOperator by passing in the boxed double and reading the returned
 * Number back as a double.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final int kind;
    public final ev0 function;

    public DoubleFunctionAdapter(int i, ev0 function) {
        this.kind = i;
        this.function = function;
    }

    @Override
    public final double applyAsDouble(double d) {
        // Both branches convert the same way, so kind never changes the result.
        switch (this.kind) {
            case 0:
                return ((Number) this.function.invoke(d)).doubleValue();
            default:
                return ((Number) this.function.invoke(d)).doubleValue();
        }
    }
}
