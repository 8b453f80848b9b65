/*
 * Abstract Binder base for a BinderService, with a constant default transaction code of 0.
 */
package unnamed;

import android.os.Binder;

public abstract class TransactionStub extends Binder implements BinderService {
    public static final int DEFAULT_TRANSACTION;

    static {
        DEFAULT_TRANSACTION = 0;
    }
}
