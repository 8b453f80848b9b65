/*
 * Change operation whose execute takes the ActionCallback stored at object index 0 and registers
 * it as a side effect through the context's RememberManager; DEFAULT declares one object argument
 * and no int arguments.
 */
package unnamed;

public final class BindCameraOp extends ChangeOperation {
    public static final BindCameraOp DEFAULT = new BindCameraOp(0, 1, 1);

    @Override
    public final void execute(OperationArgs args, NodeApplier applier, SlotWriter slots, OperationContext context, OperationErrorContext errorContext) {
        ActionCallback effect = (ActionCallback) args.getObject(0);
        ((RememberManager) context.rememberManager).sideEffect(effect);
    }

    public BindCameraOp(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }
}
