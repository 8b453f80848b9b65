/*
 * Value key that pairs an owner object with a long key, with equality and hashing over both
 * fields.
 */
package unnamed;

/**
 * Key identifying a predictive back handler by its owner and composite key.
 */
public final class PredictiveBackHandlerInfo
extends SaveableKey
{
   public final Object owner;
   public final long compositeKey;

   public PredictiveBackHandlerInfo(long compositeKey, Object owner) {
      this.owner = owner;
      this.compositeKey = compositeKey;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         // owner must be non-null because its equals is called directly. Two keys with equal
         // owners but different compositeKey values are unequal.
         if (other instanceof PredictiveBackHandlerInfo && this.owner.equals(((PredictiveBackHandlerInfo)other).owner) && this.compositeKey == ((PredictiveBackHandlerInfo)other).compositeKey) {
            result = true;
         } else {
        	 result = false;
         }
      } else {
    	  result = true;
      }
      return result;
   }

   @Override
   public final int hashCode() {
      // Consistent with equals: an owner hash of 2 and compositeKey 5 give 31*2 + 5 = 67.
      int hash = 31 * this.owner.hashCode();
      return hash + Long.hashCode(this.compositeKey);
   }

   @Override
   public final String toString() {
      return "PredictiveBackHandlerInfo(owner=" + this.owner + ", compositeKey=" + this.compositeKey + ')';
   }
}
