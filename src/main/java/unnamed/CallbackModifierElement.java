/*
 * Modifier element that ties a BooleanCallback to a CallbackNode. create() builds the node with
 * the callback. update() puts in a new callback and, if the node already has input, reruns it and
 * refreshes the node only when the result changes.
 */
package unnamed;

final class CallbackModifierElement extends ModifierElementBase {
   public final BooleanCallback callback;

   public CallbackModifierElement(BooleanCallback callback) {
      this.callback = callback;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         // Equality is by callback identity, which matches hashCode, since that also comes from
         // the callback.
         return !(obj instanceof CallbackModifierElement) ? false : this.callback == ((CallbackModifierElement)obj).callback;
      }
   }

   @Override
   public final int hashCode() {
      return this.callback.hashCode();
   }

   @Override
   public final AndroidComposeHolder create() {
      CallbackNode node = new CallbackNode(Layouts.DEFAULT);
      node.callback = this.callback;
      return node;
   }

   @Override
   public final void update(AndroidComposeHolder holder) {
      CallbackNode node = (CallbackNode)holder;
      // The same callback reference skips the rerun, so an unchanged element costs nothing on
      // update.
      if (node.callback != this.callback) {
         node.callback = this.callback;
         NodeInput input = node.input;
         if (input != null) {
            Output result = (Output)this.callback.invoke(input);
            if (!ObjectsEquality.equal(result, node.lastResult)) {
               node.lastResult = result;
               node.refresh();
            }
         }
      }

   }
}
