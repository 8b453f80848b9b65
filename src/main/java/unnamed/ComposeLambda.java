/*
 * Captures up to five arguments and forwards them to one of five composables chosen by arity when
 * invoked with a composer and an integer. The five are selection, text input dialog, row, column,
 * and item content for any other value. Each constructor stores its arguments in the slots that
 * its case later casts back, so what a slot holds depends on arity. The changed bits are passed on
 * with the lowest bit set, and the result is always Unit.
 */
package unnamed;

/** Composable lambda that calls one of several composables with its captured arguments. */
public final class ComposeLambda implements BinaryFunction {
   /**
    * Picks the case in invoke rather than counting parameters; any value other than 0 to 3 reaches
    * the default branch.
    */
   public final int arity;

   public final Object arg0;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   public final Object arg4;
   public final int changedBits;

   /**
    * Fixes arity 2 and puts the modifier in arg3 and the state in arg0, because case 2 reads them
    * from those slots.
    */
   public ComposeLambda(LayoutModifier modifier, ActionState state, RowSetting setting, ActionContext actionContext, ComposableLambda content, int changed) {
      this.arity = 2;
      this.arg3 = modifier;
      this.arg0 = state;
      this.arg1 = setting;
      this.arg2 = actionContext;
      this.arg4 = content;
      this.changedBits = changed;
   }

   @Override
   public final Object invoke(Object a, Object b) {
      Unit unit = Unit.INSTANCE;
      switch (this.arity) {
         case 0: {
            String arg0 = (String) this.arg0;
            ActionCallback arg2 = (ActionCallback) this.arg2;
            LayoutModifier arg3 = (LayoutModifier) this.arg3;
            String arg1 = (String) this.arg1;
            BinaryFunction arg4 = (BinaryFunction) this.arg4;
            ComposerHandle composer = (ComposerHandle) a;
            ((Integer) b).getClass();
            // The integer argument's getClass above throws for a null b, and its value is
            // otherwise unused. Setting bit 0 before updateChangedFlags turns changedBits 6 into 7
            // and leaves an odd value such as 5 unchanged.
            int i = BitUtils.updateChangedFlags(this.changedBits | 1);

            SelectionHelper.addSelection(arg0, arg2, arg3, arg1, arg4, composer, i);
            break;
         }
         case 1: {
            String arg0 = (String) this.arg0;
            String arg1 = (String) this.arg1;
            String arg3 = (String) this.arg3;
            ActionCallback arg2 = (ActionCallback) this.arg2;
            ClickHandler arg4 = (ClickHandler) this.arg4;
            ComposerHandle composer = (ComposerHandle) a;
            ((Integer) b).getClass();
            int i = BitUtils.updateChangedFlags(this.changedBits | 1);

            CloudScreenKt.TextInputDialog(arg0, arg1, arg3, arg2, arg4, composer, i);
            break;
         }
         case 2: {
            LayoutModifier arg3 = (LayoutModifier) this.arg3;
            ActionState state = (ActionState) this.arg0;
            RowSetting setting = (RowSetting) this.arg1;
            ActionContext actionContext = (ActionContext) this.arg2;
            ComposableLambda content = (ComposableLambda) this.arg4;
            ComposerHandle composer = (ComposerHandle) a;
            ((Integer) b).getClass();
            int i = BitUtils.updateChangedFlags(this.changedBits | 1);

            RowHelper.RowContent(arg3, state, setting, actionContext, content, composer, i);
            break;
         }
         case 3: {
            ListState listState = (ListState) this.arg0;
            ItemProvider itemProvider = (ItemProvider) this.arg1;
            ShapeSet shapes = (ShapeSet) this.arg2;
            TypographyTheme typography = (TypographyTheme) this.arg3;
            ComposableLambda content = (ComposableLambda) this.arg4;
            ComposerHandle composer = (ComposerHandle) a;
            ((Integer) b).getClass();
            int i = BitUtils.updateChangedFlags(this.changedBits | 1);

            ColumnHelper.ColumnContent(listState, itemProvider, shapes, typography, content, composer, i);
            break;
         }
         default: {
            ItemState itemState = (ItemState) this.arg0;
            ItemList itemList = (ItemList) this.arg1;
            ModifierHolder modifierHolder = (ModifierHolder) this.arg4;
            ComposerHandle composer = (ComposerHandle) a;
            ((Integer) b).getClass();
            int flags = BitUtils.updateChangedFlags(this.changedBits | 1);

            // The default case passes arg2 and arg3 without a cast, so any object is accepted in
            // those two slots.
            ItemHelper.ItemContent(itemState, itemList, this.arg2, this.arg3, modifierHolder, composer, flags);
            break;
         }
      }
      return unit;
   }

   /**
    * General constructor, which takes any arity. The caller must place each argument in the slot
    * its case casts, or invoke throws ClassCastException.
    */
   public ComposeLambda(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, int changedBits, int arity) {
      this.arity = arity;
      this.arg0 = arg0;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg4 = arg4;
      this.changedBits = changedBits;
   }

   /**
    * Fixes arity 0 and puts the second string in arg1 and the action in arg2, matching the reads
    * in case 0.
    */
   public ComposeLambda(String first, ActionCallback action, LayoutModifier modifier, String second, BinaryFunction content, int changed) {
      this.arity = 0;
      this.arg0 = first;
      this.arg1 = second;
      this.arg2 = action;
      this.arg3 = modifier;
      this.arg4 = content;
      this.changedBits = changed;
   }

   /**
    * Fixes arity 1; the third string goes to arg3, which case 1 casts to String.
    */
   public ComposeLambda(String first, String second, String third, ActionCallback action, ClickHandler handler, int changed) {
      this.arity = 1;
      this.arg0 = first;
      this.arg1 = second;
      this.arg3 = third;
      this.arg2 = action;
      this.arg4 = handler;
      this.changedBits = changed;
   }
}
