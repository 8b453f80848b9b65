/*
 * Reads the state's current value as a Number, converts it to float and hands it to the
 * FloatReceiver argument, returning the unit value. The state is read on each call, so the
 * receiver gets the latest value.
 */
package unnamed;

public final class SetFloatLambda implements UnaryFunction {
    public final int variant;
    public final StateHolder state;

    public SetFloatLambda(StateHolder state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        EffectKey unit = EffectKey.INSTANCE;
        StateHolder state = this.state;
        FloatReceiver receiver = (FloatReceiver) value;
        switch (variant) {
            case 0:
                receiver.applyFloat(((Number) state.getValue()).floatValue());
                return unit;
            default:
                receiver.applyFloat(((Number) state.getValue()).floatValue());
                return unit;
        }
    }
}
