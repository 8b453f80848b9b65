/*
 * Receives a list in one call; an implementation may fail with ComposeException.
 */
package unnamed;

import java.util.List;

public interface ItemsCallback {
    void accept(List list) throws ComposeException;
}
