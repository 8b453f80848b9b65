/*
 * Boolean condition evaluated against the counters of an owner, with kind choosing which test
 * runs.
 */
package unnamed;

public final class ComparisonCondition implements ActionFunction {
    public final int kind;
    public final ComparisonOwner owner;

    public ComparisonCondition(ComparisonOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        boolean result;
        int i = this.kind;
        ComparisonOwner comparisonOwner = this.owner;
        // Kind 0 is true while current is below total, for example 2 of 5. Any other kind is true
        // when current is positive.
        switch (i) {
            case 0:
                result = comparisonOwner.current.getIntValue() < comparisonOwner.total.getIntValue();
                break;
            default:
                result = comparisonOwner.current.getIntValue() > 0;
                break;
        }
        return Boolean.valueOf(result);
    }
}
