/*
 * Shared invoker whose apply calls argument 0, cast to BooleanCallback, with argument 1. The other
 * parameters are ignored.
 */
package unnamed;

public final class SingleArgInvoker extends InvokerBase {
   public static final SingleArgInvoker INSTANCE = new SingleArgInvoker(0, 2, 1);

   @Override
   public final void apply(ArgHolder args, Ctx ctx, Frame frame, Sink sink, Slot slot) {
      ((BooleanCallback)args.arg(0)).invoke((InvocationTarget)args.arg(1));
   }

   public SingleArgInvoker(int arg0, int arg1, int arg2) {
      super(arg0, arg1, arg2);
   }
}
