/*
 * Adapts static TagSession calls to Function1 so that one class serves many callbacks. The opcode
 * fixed at construction picks a single call, and invoke casts its argument to the type that call
 * expects. An argument of the wrong type throws ClassCastException.
 */
package unnamed;

import uniffi.norravan_ffi.RustBuffer;
import uniffi.norravan_ffi.TagSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TagSessionFunction implements Function1<Object, Object> {
    /**
     * Each operation has a free opcode plus a lift or unit opcode, and the two are not always
     * adjacent: Messages uses 24 and 26, ContactAccept 25 and default, ContactRequest 3 and 9, and
     * Me 2 and 4.
     */
    public final int opcode;

    /**
     * The opcode is not validated here; an unexpected value only shows when invoke runs and casts
     * its argument.
     */
    public TagSessionFunction(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object obj) {
        // Opcodes 0 to 28 are matched explicitly. Any other value, negative ones included, falls
        // to unitContactAccept and must be a Unit.
        switch (this.opcode) {
            case 0:
                // The free cases take a Long handle, the lift cases a RustBuffer.ByValue, and the
                // unit cases a Unit.
                return TagSession.freeResolve((Long) obj);
            case 1:
                return TagSession.liftResolve((RustBuffer.ByValue) obj);
            case 2:
                return TagSession.freeMe((Long) obj);
            case 3:
                return TagSession.freeContactRequest((Long) obj);
            case 4:
                return TagSession.liftMe((RustBuffer.ByValue) obj);
            case 5:
                return TagSession.freeContactRemove((Long) obj);
            case 6:
                return TagSession.unitContactRemove((Unit) obj);
            case 7:
                return TagSession.freeCheck((Long) obj);
            case 8:
                return TagSession.liftCheck((RustBuffer.ByValue) obj);
            case 9:
                return TagSession.unitContactRequest((Unit) obj);
            case 10:
                return TagSession.freeOfferCreate((Long) obj);
            case 11:
                return TagSession.liftOfferCreate((RustBuffer.ByValue) obj);
            case 12:
                return TagSession.freeSuggest((Long) obj);
            case 13:
                return TagSession.liftSuggest((RustBuffer.ByValue) obj);
            case 14:
                return TagSession.freeMessageSend((Long) obj);
            case 15:
                return TagSession.liftMessageSend((RustBuffer.ByValue) obj);
            case 16:
                return TagSession.freeOfferDecline((Long) obj);
            case 17:
                return TagSession.unitOfferDecline((Unit) obj);
            case 18:
                return TagSession.freeContactDecline((Long) obj);
            case 19:
                return TagSession.unitContactDecline((Unit) obj);
            case 20:
                return TagSession.freeSetEnabled((Long) obj);
            case 21:
                // Case 21 is the one lift case that casts to Byte rather than RustBuffer.ByValue.
                return TagSession.liftSetEnabled((Byte) obj);
            case 22:
                return TagSession.freeOfferCancel((Long) obj);
            case 23:
                return TagSession.unitOfferCancel((Unit) obj);
            case 24:
                return TagSession.freeMessages((Long) obj);
            case 25:
                return TagSession.freeContactAccept((Long) obj);
            case 26:
                return TagSession.liftMessages((RustBuffer.ByValue) obj);
            case 27:
                return TagSession.freeOfferAccept((Long) obj);
            case 28:
                return TagSession.liftOfferAccept((RustBuffer.ByValue) obj);
            default:
                // A new operation needs its own case; an opcode without one is routed here and
                // fails on any argument that is not a Unit.
                return TagSession.unitContactAccept((Unit) obj);
        }
    }
}
