/*
 * Holds a boolean fixed at construction and returns it boxed through SnapshotState.getValue, so
 * every read gives the same value.
 */
package unnamed;

public final class BooleanState2 implements SnapshotState
{
   public final boolean value;

   public BooleanState2(boolean value)
   {
      this.value = value;
   }

   @Override
   public final Object getValue()
   {
      Boolean value;
      value = Boolean.valueOf(this.value);
      return value;
   }
}
