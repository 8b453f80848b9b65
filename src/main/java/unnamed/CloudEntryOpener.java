/*
 * Handles choosing a cloud entry. Kind 0 opens a directory by extending the current path and
 * launching navigation, and selects anything else by storing it in the state. Any other kind
 * stores the entry in the state, directory or not.
 */
package unnamed;

import java.util.List;

import uniffi.norravan_ffi.CloudEntryDto;

public final class CloudEntryOpener implements ActionFunction {
    public final int kind;
    public final CloudEntryDto entry;
    public final BooleanState state;

    public CloudEntryOpener(CloudEntryDto cloudEntryDto, BooleanState booleanState, int i) {
        this.kind = i;
        this.entry = cloudEntryDto;
        this.state = booleanState;
    }

    @Override // unnamed.ActionFunction
    public final Object invoke() {
        int i = this.kind;
        q53 unit = q53.a;
        CloudEntryDto cloudEntryDto = this.entry;
        BooleanState booleanState = this.state;
        switch (i) {
            case 0:
                if (cloudEntryDto.isDir()) {
                    ScopeHandle scopeHandle = CloudScreenKt.scope;
                    if (cloudEntryDto.isDir()) {
                        qp2 currentPath = CloudScreenKt.currentPath;
                        // The current path is updated before the navigation coroutine is launched.
                        currentPath.l(CloudScreenKt.childPath((String) currentPath.getValue(), cloudEntryDto.getName()));
                        CloudScreenKt.launch(new CloudNavigateLambda(1, null, 0));
                    }
                } else {
                    List list = CloudEntriesKt.entries;
                    booleanState.setValue(cloudEntryDto);
                }
                return unit;
            default:
                List list2 = CloudEntriesKt.entries;
                booleanState.setValue(cloudEntryDto);
                return unit;
        }
    }
}
