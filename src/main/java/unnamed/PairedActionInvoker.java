/*
 * Composable lambda holding a list and an action; its kind chooses which of two renderers receives
 * them, along with the composer.
 */
package unnamed;

import java.util.List;

public final class PairedActionInvoker implements ComposeFunction {
   public final int kind;
   public final List items;
   public final ActionScope action;

   /**
    * The third int argument is not stored.
    */
   public PairedActionInvoker(List list, ActionScope action, int i, int kind) {
      this.kind = kind;
      this.items = list;
      this.action = action;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int currentKind = this.kind;
      Unit unit = Unit.INSTANCE;
      ActionScope currentAction = this.action;
      List currentItems = this.items;
      Composer composerArg = (Composer)composer;
      ((Integer)changed).intValue();
      switch(currentKind) {
      case 0:
         SelectionHelper.render(currentItems, currentAction, composerArg, ChangeFlags.updated(1));
         return unit;
      // Any kind other than 0 routes to SurfaceBox.
      default:
         SurfaceBox.render(currentItems, currentAction, composerArg, ChangeFlags.updated(1));
         return unit;
      }
   }
}
