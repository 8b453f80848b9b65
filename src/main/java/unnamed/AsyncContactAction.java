/*
 * Runs one of three UI callbacks chosen by kind; each acts on the two stored arguments and the
 * shared state holder and returns q53.a. Kind 0 handles a chat message, and kind 1 clears state
 * and may start a cloud download. Any other kind, including the 2 set by the contact constructor,
 * clears state and moves a contact into a second state holder.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import uniffi.norravan_ffi.ChatMessageDto;
import uniffi.norravan_ffi.CloudEntryDto;
import uniffi.norravan_ffi.ContactDto;

public final class AsyncContactAction implements ActionFunction {
    public final Object arg0;
    public final Object arg1;
    public final BooleanState state;
    public final int kind;

    /**
     * Stores the contact in arg0 and showTreatment in arg1 with kind 2, so invoke takes the
     * default branch.
     */
    public AsyncContactAction(ContactDto contact, final BooleanState copyFlash, final BooleanState showTreatment) {
        this.kind = 2;
        this.arg0 = contact;
        this.state = copyFlash;
        this.arg1 = showTreatment;
    }

    @Override
    public Object invoke() {
        q53 unit = q53.a;
        Object arg0 = this.arg0;
        Object arg1 = this.arg1;
        BooleanState state = this.state;
        // The casts below depend on kind; a kind paired with the wrong argument types fails with
        // ClassCastException.
        switch (kind) {
            case 0:
                ChatMessageDto messageDto = (ChatMessageDto) arg0;
                // Ids starting with "tmp-" are acknowledged through TagManager with arg1 as the
                // first argument; any other id is written into state instead.
                if (StringUtils.startsWith(messageDto.getId(), "tmp-", false)) {
                    TagManager.INSTANCE.acknowledgeMessage((String) arg1, messageDto.getId(), false);
                } else {
                    String value = messageDto.getId();
                    ShapeSpec cornerRadius = ChatComposables.cornerRadius;
                    state.setValue(value);
                }
                return unit;
            case 1:
                List expiryOptions = CloudScreenKt.expiryOptions;
                state.setValue(null);
                ScopeHolder2 scopeHolder = CloudDownloads.scope;
                Context context = (Context) arg0;
                CloudEntryDto entry = (CloudEntryDto) arg1;
                // A download starts only for a file entry and only while no other download is
                // active; state has already been cleared either way, and the task gets the
                // application context.
                if (!entry.isDir() && CloudDownloads.activeDownload.getValue() == null) {
                    Context applicationContext = context.getApplicationContext();
                    CloudDownloads.start(new CloudDownloadTask(applicationContext, entry, null));
                }
                return unit;
            default:
                state.setValue(null);
                ((BooleanState) arg1).setValue((ContactDto) arg0);
                return unit;
        }
    }

    public AsyncContactAction(Object arg0, Object arg1, BooleanState state, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.state = state;
    }
}
