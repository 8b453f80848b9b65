/*
 * Click handler for a cloud entry: on invoke it clears the selected-entry state, makes its entry
 * the current one, then returns the unit value. The index captured at construction picks a branch,
 * but every branch performs the same two updates in the same order.
 */
package unnamed;

import java.util.List;

import uniffi.norravan_ffi.CloudEntryDto;

public final class CloudEntryClickAction implements ActionFunction {

    public final CloudEntryDto entry;
    public final BooleanState selectedEntry;
    public final BooleanState currentEntry;
    public final int index;

    public CloudEntryClickAction(CloudEntryDto entry, BooleanState selectedEntry, BooleanState currentEntry, int index) {
        this.index = index;
        this.entry = entry;
        this.selectedEntry = selectedEntry;
        this.currentEntry = currentEntry;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        CloudEntryDto entry = this.entry;
        BooleanState currentEntry = this.currentEntry;
        BooleanState selectedEntry = this.selectedEntry;

        // Any index, including values other than 0 and 1, reaches the same outcome, so the index
        // never changes what a click does.
        switch (this.index) {
            case 0: List exp = CloudScreenKt.expiryOptions;
            selectedEntry.setValue(null);
            currentEntry.setValue(entry);
            return unit;
            case 1: List exp2 = CloudScreenKt.expiryOptions;
            selectedEntry.setValue(null);
            currentEntry.setValue(entry);
            return unit;
            default: List exp3 = CloudScreenKt.expiryOptions;
            selectedEntry.setValue(null);
            currentEntry.setValue(entry);
            return unit;
        }
    }
}
