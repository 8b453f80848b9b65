/*
 * Reader contract: query records, check availability, disconnect; the first two may throw
 * MlKitException.
 */
package unnamed;

import java.util.ArrayList;

public interface ResultReader {
    ArrayList queryRecords(RecordQuery recordQuery) throws MlKitException;

    boolean isAvailable() throws MlKitException;

    void disconnect();
}
