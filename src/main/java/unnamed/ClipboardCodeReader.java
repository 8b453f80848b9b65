/*
 * Reads the first text item on the clipboard and turns it into a transfer code, which it writes
 * into $parsedCodeState. It prefers the code inside a parsed deep link; failing that, it uses the
 * trimmed raw text if Norravan_ffiKt.codeIsAcceptable accepts it. A code equal to the current
 * SendStateKeys.codeState value is dropped, and every path that reads the clipboard but finds no
 * usable code stores null. caseIndex picks the shape of the stored value: variant 0 stores the
 * code string, and any other value stores a Pair of code and lan flag. invoke builds a fresh copy
 * through create and runs invokeSuspend on it at once, with no suspension points.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

import uniffi.norravan_ffi.Norravan_ffiKt;
import uniffi.norravan_ffi.DeepLinkDto;

public final class ClipboardCodeReader extends BaseContinuationImpl implements ComposeFunction {
    public final Context $context;
    public final BooleanState $parsedCodeState;
    /**
     * When false, invokeSuspend returns without touching the clipboard or $parsedCodeState, so any
     * earlier value stays.
     */
    public final boolean $shouldCheckClipboard;
    /**
     * 0 selects the string-only variant; every other value runs the Pair variant.
     */
    public final int caseIndex;

    public ClipboardCodeReader(boolean z, Context context, BooleanState booleanState, Continuation continuation, int index) {
        super(2, continuation);
        this.caseIndex = index;
        this.$shouldCheckClipboard = z;
        this.$context = context;
        this.$parsedCodeState = booleanState;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        // Copies keep the variant: 0 stays 0 and any non-zero index becomes 1, which still selects
        // the Pair branch.
        if (this.caseIndex != 0) {
            return new ClipboardCodeReader(this.$shouldCheckClipboard, this.$context, this.$parsedCodeState, continuation, 1);
        }
        return new ClipboardCodeReader(this.$shouldCheckClipboard, this.$context, this.$parsedCodeState, continuation, 0);
    }

    public final Object invoke(Object coroutineScope, Object value) {
        Continuation continuation = (Continuation) value;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope2 = (CoroutineScope) coroutineScope;
        switch (this.caseIndex) {
            case 0:
                ((ClipboardCodeReader) create(coroutineScope2, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((ClipboardCodeReader) create(coroutineScope2, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object result = null;
        switch (this.caseIndex) {
            case 0:
                // Rethrows if this resumption carries a failure, before the clipboard is touched.
                ResultKt.throwOnFailure(obj);
                if (this.$shouldCheckClipboard) {
                    Object systemService = this.$context.getSystemService("clipboard");
                    systemService.getClass();
                    ClipboardManager clipboardManager = (ClipboardManager) systemService;
                    ClipDescription primaryClipDescription = clipboardManager.getPrimaryClipDescription();
                    readCode: {
                        // Only clips that declare a text MIME type are read; others leave result
                        // null, which clears the state below.
                        if (primaryClipDescription != null && primaryClipDescription.hasMimeType("text/*")) {
                            ClipData primaryClip = clipboardManager.getPrimaryClip();
                            ClipData.Item itemAt;
                            CharSequence coerceToText;
                            String string;
                            String trimmed;
                            // Only item 0 is examined, and coerceToText lets non-plain items such
                            // as URIs give a string.
                            if (primaryClip != null && (itemAt = primaryClip.getItemAt(0)) != null
                                    && (coerceToText = itemAt.coerceToText(this.$context)) != null
                                    && (string = coerceToText.toString()) != null) {
                                trimmed = StringUtils.trim(string).toString();
                            } else {
                                trimmed = null;
                            }
                            // Text that is empty after trimming yields no code, so null is stored.
                            if (trimmed != null && trimmed.length() != 0) {
                                DeepLinkDto deepLinkDto = Norravan_ffiKt.parseDeepLink(trimmed);
                                String code;
                                // Example: for " ABC " trimmed to "ABC", a link without a code
                                // falls through, and "ABC" is used only if codeIsAcceptable("ABC")
                                // is true.
                                if (deepLinkDto == null || (code = deepLinkDto.getCode()) == null) {
                                    if (!Norravan_ffiKt.codeIsAcceptable(trimmed)) {
                                        trimmed = null;
                                    }
                                    if (trimmed == null) {
                                        // Leaves the labelled block with result still null, so the
                                        // state is cleared rather than left stale.
                                        break readCode;
                                    }
                                    code = trimmed;
                                }
                                // Only offer a code that differs from the one already in use
                                if (!code.equals(SendStateKeys.codeState.getValue())) {
                                    result = code;
                                }
                            }
                        }
                    }
                    // Also runs when the code equals the current one, so the state becomes null in
                    // that case too.
                    this.$parsedCodeState.setValue(result);
                }
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                if (this.$shouldCheckClipboard) {
                    Object systemService2 = this.$context.getSystemService("clipboard");
                    systemService2.getClass();
                    ClipboardManager clipboardManager2 = (ClipboardManager) systemService2;
                    ClipDescription primaryClipDescription2 = clipboardManager2.getPrimaryClipDescription();
                    if (primaryClipDescription2 != null && primaryClipDescription2.hasMimeType("text/*")) {
                        ClipData primaryClip2 = clipboardManager2.getPrimaryClip();
                        ClipData.Item itemAt2;
                        CharSequence coerceToText2;
                        String string2;
                        String trimmed2;
                        if (primaryClip2 != null && (itemAt2 = primaryClip2.getItemAt(0)) != null
                                && (coerceToText2 = itemAt2.coerceToText(this.$context)) != null
                                && (string2 = coerceToText2.toString()) != null) {
                            trimmed2 = StringUtils.trim(string2).toString();
                        } else {
                            trimmed2 = null;
                        }
                        if (trimmed2 != null && trimmed2.length() != 0) {
                            DeepLinkDto parseDeepLink = Norravan_ffiKt.parseDeepLink(trimmed2);
                            Pair pair;
                            // A deep link with a code gives the pair (code, link's lan flag), and
                            // that flag may be null.
                            if (parseDeepLink != null && parseDeepLink.getCode() != null) {
                                String code = parseDeepLink.getCode();
                                Boolean lan = parseDeepLink.getLan();
                                pair = new Pair(code, lan);
                            } else {
                                if (!Norravan_ffiKt.codeIsAcceptable(trimmed2)) {
                                    trimmed2 = null;
                                }
                                if (trimmed2 == null) {
                                    // Clears the state and returns at once when neither a link
                                    // code nor acceptable raw text is found.
                                    this.$parsedCodeState.setValue(result);
                                    return unit;
                                }
                                // Raw text used as the code is always paired with lan
                                // false.
                                Boolean lan = Boolean.FALSE;
                                pair = new Pair(trimmed2, lan);
                            }
                            Object value = SendStateKeys.codeState.getValue();
                            // Only the code part is compared with the current value; a matching
                            // code with a different lan flag is still dropped.
                            if (!ObjectUtils.areEqual(pair.first, value)) {
                                result = pair;
                            }
                        }
                    }
                }
                this.$parsedCodeState.setValue(result);
                return unit;
        }
    }
}
