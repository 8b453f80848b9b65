/*
 * Builds many small pieces of screen content, plus one numeric snap calculation, through the
 * single three-argument entry point c, which switches on the kind fixed at construction. Each case
 * casts the captured values first and second to the types it needs. Most cases read the call
 * arguments as scope, composer and changed flags; the snap, font-span and default cases read them
 * differently. Callbacks are cached on the composer and rebuilt only when the value read back
 * equals the shared empty marker or a key reports a change. Kinds 14, 16 and 17 are forwarded to
 * the three private speed-test helpers. Every layout node opened inside a case is later matched by
 * a q(true) call, so openings and closings must stay paired in order.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.format.DateUtils;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import pro.norravan.app.R;

import uniffi.norravan_ffi.StLinkDto;
import uniffi.norravan_ffi.StLiveDto;
import uniffi.norravan_ffi.StReportDto;
import uniffi.norravan_ffi.StStageDto;
import uniffi.norravan_ffi.StTransportDto;

/**
 * Shared body of several three-argument lambdas; {@code kind} selects which one runs
 * and {@code first}/{@code second} hold its captured values.
 */
public final class PathContent implements tv0 {
    /**
     * Chooses the branch of c. Values 0 to 17 each have a case, and any other value falls through
     * to the default branch, which builds a pointer-input modifier.
     */
    public final int kind;
    /**
     * First captured value; its type depends on kind and is cast inside each case. For kind 11 it
     * holds the then callback.
     */
    public final Object first;
    /**
     * Second captured value, cast per case like first. For kind 11 it holds the visible source.
     */
    public final Object second;

    /**
     * Builds the kind 11 form. The arguments are stored crosswise, visible into second and then
     * into first, which is exactly how case 11 reads them back. Changing only one side breaks the
     * casts there.
     */
    public PathContent(cv0 visible, ev0 then) {
        this.kind = 11;
        this.second = visible;
        this.first = then;
    }

    /**
     * Dispatches on kind. Most branches return unit; case 10 returns a float snap target, cases 11
     * and default return a modifier, and 14, 16 and 17 return whatever their helper returns. If
     * first, second or the call arguments do not have the types the chosen branch casts to, a
     * ClassCastException is thrown.
     */
    @Override
    public final Object c(Object value1, Object value2, Object value3) {
        int selector = kind;
        jg top = ld3.c;
        ig start = ld3.a;
        // Running byte total used only by case 12; it starts at zero on each call to c.
        long totalBytes = 0L;
        // Compared with each value read back from composer.M. A match means nothing has been
        // cached yet, so the case builds a new object and hands it to g0.
        u10 empty = c80.a;
        ml1 modifier = ml1.a;
        // Result returned by every content case that has nothing else to return.
        q53 unit = q53.a;
        Object secondValue = second;
        Object firstValue = first;
        // Shared zero: case 13 uses it as the default style value, and case 15 uses it as the
        // false operand in its flag test.
        int zero = 0;
        switch (selector) {
            case 0:
                {
                    ev0 onUndelivered = (ev0) firstValue;
                    // Forwards the captured callback, the second value and the third argument to
                    // or3.a, then returns unit.
                    or3.a(onUndelivered, secondValue, (ac0) value3);
                    return unit;
                }
            case 1:
                {
                    boolean loading = ((ChatState) firstValue).loading;
                    String convoId = (String) secondValue;
                    uw0 composer = (uw0) value2;
                    int changed = (Integer) value3;
                    // Flag test repeated in nearly every content case. Bit 0 of changed is passed
                    // as is, and the second argument is false only when bits 0 and 4 together
                    // equal 16. For example, changed = 16 gives 16 & 0x11 = 16, so false; changed
                    // = 17 gives 17 and changed = 0 gives 0, both true. When P returns false, the
                    // case calls composer.S and emits nothing.
                    if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                        // While loading, the label switches to the loading text, and the same flag
                        // disables the button below.
                        String label = m44.c(loading ? R.string.chat_history_loading : R.string.chat_load_older, composer);
                        boolean convoChanged = composer.g(convoId);
                        Object onClick = composer.M();
                        // The closure is rebuilt when g reports a change for convoId or nothing is
                        // cached, so the button never keeps a click bound to an earlier
                        // conversation id.
                        if (convoChanged || onClick == empty) {
                            onClick = new ClickClosure(convoId, 0);
                            composer.g0(onClick);
                        }
                        ButtonComposable.textButton(label, (cv0) onClick, null, !loading, null, composer, 0, 20);
                    } else {
                        composer.S();
                    }
                    return unit;
                }
            case 2:
                {
                    float noProgress = 0.0F;
                    Transfer transfer = (Transfer) firstValue;
                    String label = transfer.label;
                    ThemeColors colors = (ThemeColors) secondValue;
                    uw0 composer = (uw0) value2;
                    int changed = (Integer) value3;
                    if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                        long done = transfer.done;
                        long total = transfer.total;
                        jl0 typography = e53.a;
                        sz2.b(label, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((c53) composer.k(typography)).m,
                                composer, 0, 24960, 110590);
                        tz3.a(composer, mm2.d(modifier, 8.0F));
                        // The fraction is done / total when total is positive and 0 otherwise. For
                        // example, 512 of 2048 bytes gives 0.25; a zero total skips the division.
                        ProgressBarComposable.progressBar(total > 0L ? (float) done / total : noProgress, label, null, 0L,
                                composer, 0, 12);
                        tz3.a(composer, mm2.d(modifier, 6.0F));
                        String text;
                        // With a known total, the text is the mobile_bytes_of resource filled with
                        // both sizes; with a total of 0 or less, only the done size is shown. Each
                        // branch makes its own X call with a distinct constant followed by
                        // q(false).
                        if (total > 0L) {
                            composer.X(-2133672609);
                            text = m44.d(R.string.mobile_bytes_of,
                                    new Object[]{format.byteSize(done), format.byteSize(total)}, composer);
                            composer.q(false);
                        } else {
                            composer.X(-2133476689);
                            composer.q(false);
                            text = format.byteSize(done);
                        }
                        // Size text uses the secondary text color from the captured colors.
                        j03 style = ((c53) composer.k(typography)).l;
                        sz2.b(text, null, colors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer,
                                0, 0, 131066);
                    } else {
                        composer.S();
                    }
                    return unit;
                }
            case 3:
                {
                    ThemeColors colors = (ThemeColors) firstValue;
                    cv0 onSignIn = (cv0) secondValue;
                    uw0 composer = (uw0) value2;
                    int changed = (Integer) value3;
                    if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                        String title = m44.c(R.string.mobile_cloud_signin_title, composer);
                        jl0 typography = e53.a;
                        // Title style comes from field h of the typography read through
                        // composer.k.
                        sz2.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((c53) composer.k(typography)).h, composer, 0, 0, 131070);
                        String body = CommonUtils.spacerThenString(8.0F, R.string.mobile_cloud_gate_body, composer,
                                composer, modifier);
                        j03 bodyStyle = ((c53) composer.k(typography)).k;
                        sz2.b(body, null, colors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                                composer, 0, 0, 131066);
                        ButtonComposable.outlinedButton(
                                CommonUtils.spacerThenString(14.0F, R.string.settings_sign_in, composer, composer, modifier),
                                onSignIn, null, false, null, composer, 0, 28);
                        String checkAgain = CommonUtils.spacerThenString(8.0F, R.string.mobile_check_again, composer,
                                composer, modifier);
                        // The check-again action is created once with no key, because
                        // SimpleAction(21) captures nothing from this call that could change
                        // between calls.
                        Object onCheck = composer.M();
                        if (onCheck == empty) {
                            onCheck = new SimpleAction(21);
                            composer.g0(onCheck);
                        }
                        // Unlike the sign-in button, which runs the captured onSignIn, this button
                        // runs the cached action.
                        ButtonComposable.textButton(checkAgain, (cv0) onCheck, null, false, null, composer, 48, 28);
                    } else {
                        composer.S();
                    }
                    return unit;
                }
            case 4:
                {
                    ev0 addFriend = (ev0) firstValue;
                    do1 input = (do1) secondValue;
                    uw0 composer = (uw0) value2;
                    int changed = (Integer) value3;
                    if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                        // Reads the current text from input. The change callback below captures
                        // only input, so it is built once and never rebuilt by a key.
                        String value = (String) input.getValue();
                        pl1 fill = mm2.c(modifier, 1.0F);
                        Object onValueChange = composer.M();
                        if (onValueChange == empty) {
                            onValueChange = new ScopeCallback(input, 10);
                            composer.g0(onValueChange);
                        }
                        es3.a(value, (ev0) onValueChange, fill, false, null, null, xg3.f, null, null, null, null, true, 0,
                                0, null, null, composer, 12583344, 12582912, 0, 8257400);
                        String addLabel = CommonUtils.spacerThenString(10.0F, R.string.chat_add_button, composer,
                                composer, modifier);
                        // The click closure captures both addFriend and input and is rebuilt
                        // whenever g reports a change in addFriend.
                        boolean addChanged = composer.g(addFriend);
                        Object onClick = composer.M();
                        if (addChanged || onClick == empty) {
                            onClick = new ActionClosure(addFriend, input, 3);
                            composer.g0(onClick);
                        }
                        // The enabled flag is the negation of er2.o applied to the input text,
                        // read again here rather than taken from value above.
                        ButtonComposable.outlinedButton(addLabel, (cv0) onClick, null,
                                !er2.o((String) input.getValue()), null, composer, 0, 20);
                    } else {
                        composer.S();
                    }
                    return unit;
                }
            case 5:
                {
                    cv2 devices = (cv2) firstValue;
                    np2 selected = (do1) secondValue;
                    uw0 composer = (uw0) value2;
                    int changed = (Integer) value3;
                    if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                        // Emits one selection row per id in devices.b, in list order; an empty
                        // list emits no rows.
                        for (String deviceId : (List<String>) devices.b) {
                            String label = ContactsComposablesKt.ensureAtPrefix(deviceId);
                            // A row is selected only when its id equals the held value. A null
                            // held value matches no row, because equals is called on deviceId.
                            boolean isSelected = deviceId.equals((String) selected.getValue());
                            // Each row's closure is keyed on its own deviceId, so a row never
                            // keeps a click bound to a different id.
                            boolean deviceChanged = composer.g(deviceId);
                            Object onClick = composer.M();
                            if (deviceChanged || onClick == empty) {
                                onClick = new ActionRunner(13, deviceId, selected);
                                composer.g0(onClick);
                            }
                            SelectionHelper.selectionItem(label, isSelected, (cv0) onClick, null, composer, 0);
                        }
                    } else {
                        composer.S();
                    }
                    return unit;
                }
            case 6:
                {
                    ev0 listBuilder = (ev0) firstValue;
                    ItemSpec contentPadding = (ItemSpec) secondValue;
                    uw0 composer = (uw0) value2;
                    int changed = (Integer) value3;
                    if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                        Object remembered = composer.M();
                        // The collector is built once and then reused.
                        if (remembered == empty) {
                            remembered = new ItemCollector();
                            composer.g0(remembered);
                        }
                        ItemCollector collector = (ItemCollector) remembered;
                        // Cleared before listBuilder runs, so items added by an earlier call do
                        // not pile up. renderItems then sees only this call's items, laid out with
                        // contentPadding.
                        collector.items.clear();
                        listBuilder.invoke(collector);
                        collector.renderItems(contentPadding, composer, 0);
                    } else {
                        composer.S();
                    }
                    return unit;
                }
            case 7:
                {
                    TransferStateError error = (TransferStateError) firstValue;
                    ThemeColors colors = (ThemeColors) secondValue;
                    uw0 composer = (uw0) value2;
                    int changed = (Integer) value3;
                    if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                        // A 10-unit gap comes before the error message, which uses the tertiary
                        // text color.
                        tz3.a(composer, mm2.d(modifier, 10.0F));
                        String message = error.message;
                        j03 style = ((c53) composer.k(e53.a)).l;
                        sz2.b(message, null, colors.textTertiary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style,
                                composer, 0, 0, 131066);
                    } else {
                        composer.S();
                    }
                    return unit;
                }
            case 8:
                {
                    TransferDetail detail = (TransferDetail) firstValue;
                    Direction direction = detail.direction;
                    ThemeColors colors = (ThemeColors) secondValue;
                    uw0 composer = (uw0) value2;
                    int changed = (Integer) value3;
                    if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                        pl1 padded = ir3.k(ir3.i(jt3.c(yw3.c(mm2.c(modifier, 1.0F)), jt3.a(composer)), 22.0F, 0.0F, 2),
                                0.0F, 0.0F, 0.0F, 32.0F, 7);
                        // The outer column is built from top and wx0.h0, and the nested row below
                        // is built from start and wx0.f0.
                        m40 columnPolicy = k40.a(top, wx0.h0, composer, 0);
                        int keyHash = Long.hashCode(composer.T);
                        i02 locals = composer.m();
                        pl1 resolved = e84.c(composer, padded);
                        p80 factory = v70.b;
                        // Opens a layout node: a0, then l(factory) when composer.S is set and j0
                        // otherwise, then the policy, locals, key-hash, apply and modifier setters
                        // in that order. In this case each opening is matched by one q(true): the
                        // row by the one after the heading, each file row by the one at the end of
                        // the loop body, and the column by the last one.
                        composer.a0();
                        if (composer.S) {
                            composer.l(factory);
                        } else {
                            composer.j0();
                        }
                        ad setPolicy = v70.f;
                        m64.f(setPolicy, composer, columnPolicy);
                        ad setLocals = v70.e;
                        m64.f(setLocals, composer, locals);
                        Integer keyHashBoxed = keyHash;
                        ad setKeyHash = v70.g;
                        m64.f(setKeyHash, composer, keyHashBoxed);
                        y6 applyKeyHash = v70.h;
                        m64.e(composer, applyKeyHash);
                        ad setModifier = v70.d;
                        m64.f(setModifier, composer, resolved);
                        pl1 rowModifier = mm2.c(modifier, 1.0F);
                        wc2 rowPolicy = vc2.a(start, wx0.f0, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.T);
                        i02 rowLocals = composer.m();
                        pl1 rowResolved = e84.c(composer, rowModifier);
                        composer.a0();
                        if (composer.S) {
                            composer.l(factory);
                        } else {
                            composer.j0();
                        }
                        m64.f(setPolicy, composer, rowPolicy);
                        m64.f(setLocals, composer, rowLocals);
                        // updateNode receives the same key-hash setter and apply step that the
                        // column above uses inline.
                        CommonUtils.updateNode(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        m64.f(setModifier, composer, rowResolved);
                        List files = detail.files;
                        long end = detail.end;
                        Direction send = Direction.SEND;
                        // SEND picks the send icon and heading; any other direction is shown as
                        // received.
                        ProgressBarComposable.toneIcon(direction == send ? IconSet.sendIcon() : IconSet.receiveIcon(),
                                StatusTone.ACCENT, null, 0.0F, composer, 48, 12);
                        tz3.a(composer, mm2.k(10.0F));
                        String heading = m44.c(direction == send ? R.string.mobile_sent : R.string.mobile_received,
                                composer);
                        jl0 typography = e53.a;
                        j03 headingStyle = ((c53) composer.k(typography)).f;
                        sz2.b(heading, new bb1(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                headingStyle, composer, 0, 0, 131068);
                        DetailRow.showNote(detail.note, composer, 0);
                        // Closes the heading row, so the detail rows below sit directly in the
                        // outer column.
                        composer.q(true);
                        tz3.a(composer, mm2.d(modifier, 16.0F));
                        // Relative time of the end stamp against the current clock. With a minimum
                        // resolution of 60000 ms, times closer than a minute are reported at
                        // minute granularity.
                        DetailRow.showRow(m44.c(R.string.mobile_detail_when, composer),
                                DateUtils.getRelativeTimeSpanString(end, System.currentTimeMillis(), 60000L).toString(),
                                composer, 0);
                        DetailRow.showRow(m44.c(R.string.mobile_detail_duration, composer),
                                FormatterHelper.formatDuration((end - detail.start) / 1000L), composer, 0);
                        DetailRow.showRow(m44.c(R.string.cloud_column_size, composer), format.byteSize(detail.bytes),
                                composer, 0);
                        // The relay or direct label is joined to the upper-cased path with a
                        // middle dot. A path of "quic" over relay gives the relay text followed by
                        // " · QUIC". Locale.ROOT keeps the upper-casing independent of device
                        // language.
                        String pathKind = m44.c(detail.relay ? R.string.mobile_path_relay : R.string.mobile_path_p2p,
                                composer);
                        String pathLabel = m44.c(R.string.mobile_detail_path, composer);
                        String path = detail.path;
                        String pathText;
                        if (path != null) {
                            String upperPath = path.toUpperCase(Locale.ROOT);
                            pathText = pathKind + " \u00b7 " + upperPath;
                        } else {
                            pathText = null;
                        }
                        // A null path leaves pathText null, and the never-connected string is
                        // fetched through groupString with its own constant. The other branch
                        // makes a bare X and q(false) pair.
                        if (pathText == null) {
                            pathText = CommonUtils.groupString(composer, -2011659562, R.string.mobile_never_connected,
                                    composer, false);
                        } else {
                            composer.X(-2011661980);
                            composer.q(false);
                        }
                        DetailRow.showRow(pathLabel, pathText, composer, 0);
                        // The files section is emitted only when the list has entries; it is
                        // closed by the q(false) after the loop. An empty list takes the else
                        // branch's X and q(false) pair.
                        if (!files.isEmpty()) {
                            CommonUtils.spacerGroup(16.0F, 2063204163, composer, composer, modifier);
                            DividerHelper.divider(null, 0.0F, colors.divider, composer, 0);
                            sz2.b(CommonUtils.spacerThenString(12.0F, R.string.form_files, composer, composer, modifier),
                                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((c53) composer.k(typography)).i, composer, 0, 0, 131070);
                            tz3.a(composer, mm2.d(modifier, 6.0F));
                            for (FileEntry file : (List<FileEntry>) files) {
                                // Each file gets its own row node, opened the same way as the
                                // outer nodes. The name is weighted to fill the space, and the
                                // size follows after an 8-unit gap.
                                pl1 filePadding = ir3.i(mm2.c(modifier, 1.0F), 0.0F, 3.0F, 1);
                                wc2 filePolicy = vc2.a(start, wx0.e0, composer, 0);
                                int fileKeyHash = Long.hashCode(composer.T);
                                i02 fileLocals = composer.m();
                                pl1 fileResolved = e84.c(composer, filePadding);
                                p80 fileFactory = v70.b;
                                composer.a0();
                                if (composer.S) {
                                    composer.l(fileFactory);
                                } else {
                                    composer.j0();
                                }
                                m64.f(v70.f, composer, filePolicy);
                                m64.f(v70.e, composer, fileLocals);
                                Integer fileKeyHashBoxed = fileKeyHash;
                                m64.f(v70.g, composer, fileKeyHashBoxed);
                                m64.e(composer, v70.h);
                                m64.f(v70.d, composer, fileResolved);
                                String name = file.name;
                                bb1 weight = new bb1(1.0F, true);
                                jl0 fileTypography = e53.a;
                                sz2.b(name, weight, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                                        ((c53) composer.k(fileTypography)).k, composer, 0, 24960, 110588);
                                tz3.a(composer, mm2.k(8.0F));
                                String size = format.byteSize(file.bytes);
                                j03 sizeStyle = ((c53) composer.k(fileTypography)).l;
                                sz2.b(size, null, colors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                        sizeStyle, composer, 0, 0, 131066);
                                // Closes this file's row before the next iteration opens another.
                                composer.q(true);
                            }
                            composer.q(false);
                        } else {
                            composer.X(2064365051);
                            composer.q(false);
                        }
                        // Closes the outer column opened at the start of this case.
                        composer.q(true);
                    } else {
                        composer.S();
                    }
                    return unit;
                }
            case 9:
                {
                    StatusLabel status = (StatusLabel) firstValue;
                    ThemeColors colors = (ThemeColors) secondValue;
                    uw0 composer = (uw0) value2;
                    int changed = (Integer) value3;
                    if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                        // Full-width modifier with 14 units passed to ir3.g. The column alignment
                        // is shared with the inner text column below.
                        pl1 padded = ir3.g(mm2.c(modifier, 1.0F), 14.0F);
                        dm alignment = wx0.h0;
                        m40 columnPolicy = k40.a(top, alignment, composer, 0);
                        int keyHash = Long.hashCode(composer.T);
                        i02 locals = composer.m();
                        pl1 resolved = e84.c(composer, padded);
                        p80 factory = v70.b;
                        composer.a0();
                        if (composer.S) {
                            composer.l(factory);
                        } else {
                            composer.j0();
                        }
                        ad setPolicy = v70.f;
                        m64.f(setPolicy, composer, columnPolicy);
                        ad setLocals = v70.e;
                        m64.f(setLocals, composer, locals);
                        Integer keyHashBoxed = keyHash;
                        ad setKeyHash = v70.g;
                        m64.f(setKeyHash, composer, keyHashBoxed);
                        y6 applyKeyHash = v70.h;
                        m64.e(composer, applyKeyHash);
                        ad setModifier = v70.d;
                        m64.f(setModifier, composer, resolved);
                        pl1 rowModifier = mm2.c(modifier, 1.0F);
                        wc2 rowPolicy = vc2.a(start, wx0.f0, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.T);
                        i02 rowLocals = composer.m();
                        pl1 rowResolved = e84.c(composer, rowModifier);
                        composer.a0();
                        if (composer.S) {
                            composer.l(factory);
                        } else {
                            composer.j0();
                        }
                        m64.f(setPolicy, composer, rowPolicy);
                        m64.f(setLocals, composer, rowLocals);
                        CommonUtils.updateNode(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        m64.f(setModifier, composer, rowResolved);
                        // The status icon and tone are cast from the status fields and drawn at
                        // size 34.
                        ProgressBarComposable.toneIcon((w21) status.icon, (StatusTone) status.tone, null, 34.0F, composer,
                                3072, 4);
                        tz3.a(composer, mm2.k(10.0F));
                        bb1 weight = new bb1(1.0F, true);
                        m40 textPolicy = k40.a(top, alignment, composer, 0);
                        int textKeyHash = Long.hashCode(composer.T);
                        i02 textLocals = composer.m();
                        // The inner text column takes weight 1 so that the chevron keeps its own
                        // width at the end of the row.
                        pl1 textResolved = e84.c(composer, weight);
                        composer.a0();
                        if (composer.S) {
                            composer.l(factory);
                        } else {
                            composer.j0();
                        }
                        m64.f(setPolicy, composer, textPolicy);
                        m64.f(setLocals, composer, textLocals);
                        CommonUtils.updateNode(textKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        m64.f(setModifier, composer, textResolved);
                        String title = (String) status.title;
                        jl0 typography = e53.a;
                        sz2.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                                ((c53) composer.k(typography)).m, composer, 0, 24960, 110590);
                        String subtitle = (String) status.subtitle;
                        j03 subtitleStyle = ((c53) composer.k(typography)).l;
                        // The subtitle uses the secondary color and passes 2 in the same argument
                        // slot where the title passes 1.
                        sz2.b(subtitle, null, colors.textSecondary, 0L, null, null, 0L, null, 0L, 2, false, 2, 0,
                                subtitleStyle, composer, 0, 24960, 110586);
                        // Closes the text column; the next q(true) after the chevron closes the
                        // row.
                        composer.q(true);
                        tz3.a(composer, mm2.k(8.0F));
                        w21 chevron = IconSet.chevronIcon();
                        j11.a(432, 0, colors.textTertiary, composer, chevron, mm2.g(modifier, 18.0F), null);
                        composer.q(true);
                        // The progress bar appears only when status.progress is non-null. Each
                        // branch makes its own X call with neighbouring constants and ends with
                        // q(false).
                        Number progress = (Float) status.progress;
                        if (progress == null) {
                            composer.X(-1802077518);
                            composer.q(false);
                        } else {
                            composer.X(-1802077517);
                            float fraction = progress.floatValue();
                            tz3.a(composer, mm2.d(modifier, 12.0F));
                            ProgressBarComposable.progressBar(fraction, (String) status.title, null, 0L, composer, 0, 12);
                            composer.q(false);
                        }
                        // Closes the outer column, matching the first opening in this case.
                        composer.q(true);
                    } else {
                        composer.S();
                    }
                    return unit;
                }
            case 10:
                {
                    // Chooses the snap target from the fling velocity and the current page offset.
                    se0 pagerState = (se0) firstValue;
                    u91 layoutDirection = (u91) secondValue;
                    float velocity = (Float) value1;
                    float lowerBound = (Float) value2;
                    float upperBound = (Float) value3;
                    // The initial forward choice comes from rs3.b on the pager and the velocity.
                    boolean forward = rs3.b(pagerState, velocity);
                    // When the pager orientation is not Vertical and the layout direction is not
                    // Ltr, forward is inverted. Vertical pagers and Ltr layouts keep the value
                    // from rs3.b.
                    if (pagerState.m().e != vv1.Vertical && layoutDirection != u91.Ltr) {
                        if (!forward) {
                            forward = true;
                        } else {
                            forward = false;
                        }
                    }
                    int pageSize = pagerState.m().b;
                    float pageOffset;
                    // A page size of zero yields offset 0 instead of dividing by zero.
                    if (pageSize == 0) {
                        pageOffset = 0.0F;
                    } else {
                        pageOffset = rs3.a(pagerState) / pageSize;
                    }
                    // The fractional part keeps its sign: offset 2.7 gives 0.7, and offset -1.3
                    // gives -0.3.
                    float fraction = pageOffset - (int) pageOffset;
                    eg0 density = pagerState.n;
                    int flingDirection;
                    // Speeds below density.A(400.0F) in magnitude count as no fling (0).
                    // Otherwise, positive velocity is 1 and negative velocity is 2.
                    if (Math.abs(velocity) < density.A(400.0F)) {
                        flingDirection = 0;
                    } else if (velocity > 0.0F) {
                        flingDirection = 1;
                    } else {
                        flingDirection = 2;
                    }
                    if (flingDirection == 0) {
                        // For a slow release past half a page, fraction 0.7 returns upperBound
                        // when forward is true and keeps lowerBound otherwise.
                        if (Math.abs(fraction) > 0.5F) {
                            if (forward) {
                                lowerBound = upperBound;
                            }
                        } else {
                            // Otherwise the absolute offset is compared with min(density.A(56),
                            // o() / 2) / o(). At or above that threshold, upperBound is returned
                            // only when forward is false. Below it, the nearer bound wins and ties
                            // go to upper; for example, lower -30 and upper 70 keep -30.
                            float absOffset = Math.abs(pageOffset);
                            eg0 thresholdDensity = pagerState.n;
                            hy1 defaults = iy1.a;
                            if (absOffset >= Math.abs(Math.min(thresholdDensity.A(56.0F), pagerState.o() / 2.0F)
                                    / pagerState.o()) ? !forward
                                    : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                                lowerBound = upperBound;
                            }
                        }
                    } else if (flingDirection != 1) {
                        if (flingDirection != 2) {
                            lowerBound = 0.0F;
                        }
                    } else {
                        // A positive fling (1) returns upperBound; a negative fling (2) keeps
                        // lowerBound.
                        lowerBound = upperBound;
                    }
                    // Returns lowerBound, or whichever bound replaced it above.
                    return lowerBound;
                }
            case 11:
                {
                    cv0 visible = (cv0) secondValue;
                    ev0 then = (ev0) firstValue;
                    uw0 composer = (uw0) value2;
                    // This X call with a constant is paired with the q(false) just before the
                    // return.
                    composer.X(759876635);
                    Object rememberedState = composer.M();
                    if (rememberedState == empty) {
                        // The derived state is built once from visible through un2.b.
                        rememberedState = un2.b(visible);
                        composer.g0(rememberedState);
                    }
                    np2 derived = (np2) rememberedState;
                    Object rememberedAnimation = composer.M();
                    // The animation is created once, starting from the value derived holds at that
                    // moment. After that only the effect below receives both derived and
                    // animation; this block does not read derived again.
                    if (rememberedAnimation == empty) {
                        at1 current = (at1) derived.getValue();
                        long packed = current.a;
                        r43 converter = ni2.b;
                        long threshold = ni2.c;
                        // The target passed into the animation is built from ni2.c, and ni2.b is
                        // passed along with it.
                        at1 visibility = new at1(threshold);
                        rememberedAnimation = new id(current, converter, visibility, 8);
                        composer.g0(rememberedAnimation);
                    }
                    id animation = (id) rememberedAnimation;
                    boolean animationChanged = composer.i(animation);
                    Object effect = composer.M();
                    // The effect is rebuilt when i reports a change in the animation instance,
                    // then run through on3.c with unit as its key.
                    if (animationChanged || effect == empty) {
                        effect = new mi2(derived, animation, null, 0);
                        composer.g0(effect);
                    }
                    on3.c((sv0) effect, composer, unit);
                    je animationState = animation.c;
                    boolean stateChanged = composer.g(animationState);
                    Object provider = composer.M();
                    // The provider is rebuilt when animation.c changes. Passing it to then yields
                    // the modifier this case returns.
                    if (stateChanged || provider == empty) {
                        provider = new bq1(animationState, 1);
                        composer.g0(provider);
                    }
                    pl1 result = (pl1) then.invoke((cv0) provider);
                    composer.q(false);
                    return result;
                }
            case 12:
                {
                    ThemeColors colors = (ThemeColors) firstValue;
                    ArrayList selected = (ArrayList) secondValue;
                    uw0 composer = (uw0) value2;
                    int changed = (Integer) value3;
                    if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                        // The row gets full width and paddings of 14 and 12 through ir3.h; the
                        // text column inside it takes weight 1, leaving room for the trailing
                        // icon.
                        pl1 padded = ir3.h(mm2.c(modifier, 1.0F), 14.0F, 12.0F);
                        wc2 rowPolicy = vc2.a(start, wx0.f0, composer, 48);
                        int keyHash = Long.hashCode(composer.T);
                        i02 locals = composer.m();
                        pl1 resolved = e84.c(composer, padded);
                        p80 factory = v70.b;
                        composer.a0();
                        if (composer.S) {
                            composer.l(factory);
                        } else {
                            composer.j0();
                        }
                        ad setPolicy = v70.f;
                        m64.f(setPolicy, composer, rowPolicy);
                        ad setLocals = v70.e;
                        m64.f(setLocals, composer, locals);
                        Integer keyHashBoxed = keyHash;
                        ad setKeyHash = v70.g;
                        m64.f(setKeyHash, composer, keyHashBoxed);
                        y6 applyKeyHash = v70.h;
                        m64.e(composer, applyKeyHash);
                        ad setModifier = v70.d;
                        m64.f(setModifier, composer, resolved);
                        bb1 weight = new bb1(1.0F, true);
                        m40 columnPolicy = k40.a(top, wx0.h0, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.T);
                        i02 columnLocals = composer.m();
                        pl1 columnResolved = e84.c(composer, weight);
                        composer.a0();
                        if (composer.S) {
                            composer.l(factory);
                        } else {
                            composer.j0();
                        }
                        m64.f(setPolicy, composer, columnPolicy);
                        m64.f(setLocals, composer, columnLocals);
                        CommonUtils.updateNode(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                        m64.f(setModifier, composer, columnResolved);
                        // The count comes from selected.size(); an empty list shows a count of 0
                        // and a total of 0.
                        String countText = m44.d(R.string.mobile_selected_count, new Object[]{selected.size()}, composer);
                        j03 countStyle = ((c53) composer.k(e53.a)).m;
                        sz2.b(countText, null, colors.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, countStyle,
                                composer, 0, 0, 131066);
                        tz3.a(composer, mm2.d(modifier, 2.0F));
                        int size = selected.size();
                        int index = 0;
                        // Sums the U field of each item as a long; items holding 1000 and 2500
                        // give 3500, which byteSize then formats. The loop bound is read once, so
                        // the list must not change length during the loop.
                        while (index < size) {
                            Object item = selected.get(index);
                            index++;
                            totalBytes = ((Number) ((oy1) item).U).longValue() + totalBytes;
                        }
                        String totalText = format.byteSize(totalBytes);
                        j03 totalStyle = ((c53) composer.k(e53.a)).h;
                        sz2.b(totalText, null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                totalStyle, composer, 0, 0, 131066);
                        // Closes the text column; the q(true) after the icon closes the row.
                        composer.q(true);
                        w21 icon = IconSet.selectionIcon();
                        j11.a(432, 0, colors.accent, composer, icon, mm2.g(modifier, 21.0F), null);
                        composer.q(true);
                    } else {
                        composer.S();
                    }
                    return unit;
                }
            case 13:
                {
                    Spannable spannable = (Spannable) firstValue;
                    ma resolver = (ma) secondValue;
                    jo2 span = (jo2) value1;
                    int spanStart = (Integer) value2;
                    int spanEnd = (Integer) value3;
                    ou2 family = span.f;
                    hu0 weight = span.c;
                    // Missing span fields get defaults: weight falls back to hu0.V, style to 0,
                    // and synthesis to 65535.
                    hu0 resolvedWeight = weight == null ? hu0.V : weight;
                    fu0 style = span.d;
                    int styleValue = style != null ? style.a : zero;
                    gu0 synthesis = span.e;
                    int synthesisValue = synthesis != null ? synthesis.a : 65535;
                    na resolverState = (na) resolver.U;
                    // The four values are resolved through resolverState.X.b.
                    a53 result = ((lt0) resolverState.X).b(family, resolvedWeight, styleValue, synthesisValue);
                    Typeface typeface;
                    // When the result is not an a53, it is pushed onto resolverState.c0 as a new
                    // sl2 that links the previous head, and the typeface is read from the new
                    // node's W. Otherwise it is read from result.T.
                    if (!(result instanceof a53)) {
                        sl2 previous = resolverState.c0;
                        Object value = (resolverState.c0 = new sl2(result, previous)).W;
                        typeface = (Typeface) value;
                    } else {
                        Object value = result.T;
                        typeface = (Typeface) value;
                    }
                    // Flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE. The span covers spanStart up
                    // to spanEnd.
                    spannable.setSpan(new nt0(1, typeface), spanStart, spanEnd, 33);
                    return unit;
                }
            case 14:
                // Kind 14 is forwarded with the same three arguments; the helper reads first and
                // second itself.
                return SpeedLiveContent(value1, value2, value3);
            case 15:
                {
                    ThemeColors colors = (ThemeColors) firstValue;
                    np2 error = (do1) secondValue;
                    uw0 composer = (uw0) value2;
                    int changed = (Integer) value3;
                    // Same flag test as elsewhere, with the false alternative written as zero !=
                    // 0.
                    if (composer.P(changed & 1, (changed & 0x11) != 16 ? true : zero != 0)) {
                        String message = (String) error.getValue();
                        // A null error value is shown as an empty string inside the
                        // speedtest_failed text.
                        sz2.b(m44.d(R.string.speedtest_failed, new Object[]{message == null ? "" : message}, composer),
                                ir3.g(modifier, 14.0F), colors.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 48, 0, 262136);
                    } else {
                        composer.S();
                    }
                    return unit;
                }
            case 16:
                return SpeedReportContent(value1, value2, value3);
            case 17:
                return SpeedIdleContent(value1, value2, value3);
            default:
                {
                    mj1 source = (mj1) firstValue;
                    en1 key = (en1) secondValue;
                    uw0 composer = (uw0) value2;
                    composer.X(-102778667);
                    // The coroutine scope from on3.g is created once and reused.
                    Object rememberedScope = composer.M();
                    if (rememberedScope == empty) {
                        rememberedScope = on3.g(composer);
                        composer.g0(rememberedScope);
                    }
                    jc0 scope = (jc0) rememberedScope;
                    Object rememberedHolder = composer.M();
                    if (rememberedHolder == empty) {
                        // The holder is created once with a null initial value.
                        rememberedHolder = nz3.c(null);
                        composer.g0(rememberedHolder);
                    }
                    do1 holder = (do1) rememberedHolder;
                    // latestSource is taken through nz3.d on every call, unlike the two cached
                    // values above.
                    do1 latestSource = nz3.d(source, composer);
                    boolean keyChanged = composer.g(key);
                    Object disposable = composer.M();
                    if (keyChanged || disposable == empty) {
                        // Keyed on key and passed with it to on3.a, so a new key yields a new h32
                        // over the same holder.
                        disposable = new h32(12, holder, key);
                        composer.g0(disposable);
                    }
                    on3.a(key, (ev0) disposable, composer);
                    // The single bar makes all three change checks run on every call. With a
                    // double bar, the later checks would be skipped once an earlier one reported a
                    // change.
                    boolean inputsChanged = composer.i(scope) | composer.g(key) | composer.g(latestSource);
                    Object handler = composer.M();
                    if (inputsChanged || handler == empty) {
                        handler = new ny2(scope, holder, key, latestSource);
                        composer.g0(handler);
                    }
                    // The handler receives scope, holder, key and latestSource; cu2.a attaches it
                    // to the base modifier under key, and the result is returned after q(false).
                    pl1 result = cu2.a(modifier, key, (PointerInputEventHandler) handler);
                    composer.q(false);
                    return result;
                }
        }
    }

    /**
     * General constructor used for every kind; kind 11 also has its own two-argument constructor
     * that stores its values crosswise.
     */
    public PathContent(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 14: a centered column showing the live rate at size 150 and a stage line below it,
     * using the captured StLiveDto and colors.
     */
    private final Object SpeedLiveContent(Object scope, Object composerArg, Object changedArg) {
        StLiveDto live = (StLiveDto) first;
        ThemeColors colors = (ThemeColors) second;
        uw0 composer = (uw0) composerArg;
        int changed = (Integer) changedArg;
        if (composer.P(changed & 1, (changed & 0x11) != 16)) {
            pl1 padded = ir3.g(mm2.c(ml1.a, 1.0F), 14.0F);
            dm alignment = wx0.i0;
            // Column built from ld3.c and wx0.i0, with 48 as the flags argument. The single node
            // is closed by the q(true) after the stage text.
            m40 columnPolicy = k40.a(ld3.c, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            i02 locals = composer.m();
            pl1 resolved = e84.c(composer, padded);
            p80 factory = v70.b;
            composer.a0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.j0();
            }
            m64.f(v70.f, composer, columnPolicy);
            m64.f(v70.e, composer, locals);
            Integer keyHashBoxed = keyHash;
            m64.f(v70.g, composer, keyHashBoxed);
            m64.e(composer, v70.h);
            m64.f(v70.d, composer, resolved);
            SpeedTestScreens.SpeedMbpsLabel(live.getLiveBps(), 150.0F, composer, 432);
            StStageDto stage = live.getStage();
            int stageText;
            // CONNECTING, PING and DOWN map to their own texts, and every other stage falls to the
            // uploading text. A null stage makes the enum switch throw NullPointerException.
            switch (stage) {
                case CONNECTING:
                    stageText = R.string.speedtest_connecting;
                    break;
                case PING:
                    stageText = R.string.speedtest_pinging;
                    break;
                case DOWN:
                    stageText = R.string.speedtest_downloading;
                    break;
                default:
                    stageText = R.string.speedtest_uploading;
                    break;
            }
            sz2.b(m44.c(stageText, composer), null, colors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 262138);
            composer.q(true);
        } else {
            composer.S();
        }
        return q53.a;
    }

    /**
     * Kind 16: the finished report, built as a column holding a row of download and upload
     * columns, followed by a multi-line summary. Node openings are matched as follows: the down
     * column by the q(true) after its rate, the up column likewise, then the row, and the outer
     * column by the last one.
     */
    private final Object SpeedReportContent(Object scope, Object composerArg, Object changedArg) {
        ThemeColors colors = (ThemeColors) first;
        StReportDto report = (StReportDto) second;
        uw0 composer = (uw0) composerArg;
        int changed = (Integer) changedArg;
        if (composer.P(changed & 1, (changed & 0x11) != 16)) {
            ml1 modifier = ml1.a;
            pl1 padded = ir3.g(mm2.c(modifier, 1.0F), 14.0F);
            dm alignment = wx0.i0;
            jg top = ld3.c;
            m40 columnPolicy = k40.a(top, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            i02 locals = composer.m();
            pl1 resolved = e84.c(composer, padded);
            p80 factory = v70.b;
            composer.a0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.j0();
            }
            ad setPolicy = v70.f;
            m64.f(setPolicy, composer, columnPolicy);
            ad setLocals = v70.e;
            m64.f(setLocals, composer, locals);
            Integer keyHashBoxed = keyHash;
            ad setKeyHash = v70.g;
            m64.f(setKeyHash, composer, keyHashBoxed);
            y6 applyKeyHash = v70.h;
            m64.e(composer, applyKeyHash);
            ad setModifier = v70.d;
            m64.f(setModifier, composer, resolved);
            // The row arrangement is built from lg with 16.0F, with wx0.e0 and flags 6.
            wc2 rowPolicy = vc2.a(new lg(16.0F, true, new hg(0)), wx0.e0, composer, 6);
            int rowKeyHash = Long.hashCode(composer.T);
            i02 rowLocals = composer.m();
            pl1 rowResolved = e84.c(composer, modifier);
            composer.a0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.j0();
            }
            m64.f(setPolicy, composer, rowPolicy);
            m64.f(setLocals, composer, rowLocals);
            CommonUtils.updateNode(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            m64.f(setModifier, composer, rowResolved);
            m40 downPolicy = k40.a(top, alignment, composer, 48);
            int downKeyHash = Long.hashCode(composer.T);
            i02 downLocals = composer.m();
            pl1 downResolved = e84.c(composer, modifier);
            composer.a0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.j0();
            }
            m64.f(setPolicy, composer, downPolicy);
            m64.f(setLocals, composer, downLocals);
            CommonUtils.updateNode(downKeyHash, composer, setKeyHash, composer, applyKeyHash);
            m64.f(setModifier, composer, downResolved);
            sz2.b(m44.c(R.string.speedtest_download, composer), null, colors.textSecondary, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            // Both result columns show their rate at size 104, smaller than the 150 used in the
            // live view.
            SpeedTestScreens.SpeedMbpsLabel(report.getDownBps(), 104.0F, composer, 432);
            composer.q(true);
            m40 upPolicy = k40.a(top, alignment, composer, 48);
            int upKeyHash = Long.hashCode(composer.T);
            i02 upLocals = composer.m();
            pl1 upResolved = e84.c(composer, modifier);
            composer.a0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.j0();
            }
            m64.f(setPolicy, composer, upPolicy);
            m64.f(setLocals, composer, upLocals);
            CommonUtils.updateNode(upKeyHash, composer, setKeyHash, composer, applyKeyHash);
            m64.f(setModifier, composer, upResolved);
            sz2.b(m44.c(R.string.speedtest_upload, composer), null, colors.textSecondary, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 262138);
            SpeedTestScreens.SpeedMbpsLabel(report.getUpBps(), 104.0F, composer, 432);
            composer.q(true);
            // This second closing in a row ends the row node, after the up column has been closed.
            composer.q(true);
            tz3.a(composer, mm2.d(modifier, 6.0F));
            // This X call is paired with the q(false) after the summary string is built,
            // bracketing the inner X and q(false) pair used for ping.
            composer.X(-130396116);
            StringBuilder builder = new StringBuilder();
            builder.append(report.getServerName());
            builder.append(" \u00b7 ");
            // The label reads QUIC only for the QUIC transport; any other value prints HTTPS.
            builder.append(report.getTransport() == StTransportDto.QUIC ? "QUIC" : "HTTPS");
            // Duration is produced by l64.c(10, ...) from getSecs_s_VKNKU, followed by " s".
            builder.append(" \u00b7 " + l64.c(10, report.getSecs_s_VKNKU()) + " s");
            Number pingMs = report.getPingMs();
            if (pingMs == null) {
                composer.X(920440828);
                composer.q(false);
            } else {
                composer.X(920440829);
                Object[] pingArgs = new Object[1];
                double ping = pingMs.doubleValue();
                String rttLabel = m44.c(R.string.speedtest_rtt, composer);
                pingArgs[0] = ping;
                // Ping goes on a new line after the rtt label, rounded with %.0f, so 23.6 prints
                // as 24.
                builder.append(CommonUtils.join("\n", rttLabel, " ", String.format("%.0f", Arrays.copyOf(pingArgs, 1)),
                        " ms"));
                composer.q(false);
            }
            String myIp = report.getMyIp();
            if (myIp != null) {
                // The IP stays on the ping line, after three spaces; a null IP adds nothing.
                builder.append("   IP ".concat(myIp));
            }
            // The route line is added only when at least one geo is known. A missing own geo shows
            // an em dash, and a missing server geo falls back to the server name; for example, own
            // geo null with server geo "AB" gives "— → AB".
            if (report.getMyGeo() != null || report.getServerGeo() != null) {
                String myGeo = report.getMyGeo();
                String from = myGeo == null ? "\u2014" : myGeo;
                String serverGeo = report.getServerGeo();
                builder.append("\n" + from + " \u2192 " + (serverGeo == null ? report.getServerName() : serverGeo));
            }
            // Adds one line per link, in list order. Each rate is multiplied by 8 and divided by
            // 1e6, so 12,500,000 gives 100, printed with %.0f.
            Iterator<StLinkDto> links = report.getLinks().iterator();
            while (links.hasNext()) {
                Object[] rates = new Object[2];
                StLinkDto link = links.next();
                String linkFormat = StringUtil.format("\n", link.getLabel(), "  \u2193 %.0f  \u2191 %.0f Mbps");
                rates[0] = link.getDownBps() * 8.0 / 1E06;
                rates[1] = link.getUpBps() * 8.0 / 1E06;
                builder.append(String.format(linkFormat, Arrays.copyOf(rates, 2)));
            }
            String summary = builder.toString();
            composer.q(false);
            // The summary uses the secondary color, with a vw2(3) value in the slot the other text
            // calls leave null.
            sz2.b(summary, null, colors.textSecondary, 0L, null, null, 0L, new vw2(3), 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 261114);
            composer.q(true);
        } else {
            composer.S();
        }
        return q53.a;
    }

    /**
     * Kind 17: a full-width column padded by the captured contentPadding that runs the captured
     * content.c with n40.a and flags 6. The column is closed by q(true) afterward.
     */
    private final Object SpeedIdleContent(Object scope, Object composerArg, Object changedArg) {
        mx1 contentPadding = (mx1) first;
        l60 content = (l60) second;
        uw0 composer = (uw0) composerArg;
        int changed = (Integer) changedArg;
        if (composer.P(changed & 1, (changed & 0x11) != 16)) {
            pl1 padded = ir3.f(mm2.c(ml1.a, 1.0F), contentPadding);
            m40 columnPolicy = k40.a(ld3.c, wx0.h0, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            i02 locals = composer.m();
            pl1 resolved = e84.c(composer, padded);
            p80 factory = v70.b;
            composer.a0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.j0();
            }
            m64.f(v70.f, composer, columnPolicy);
            m64.f(v70.e, composer, locals);
            Integer keyHashBoxed = keyHash;
            m64.f(v70.g, composer, keyHashBoxed);
            m64.e(composer, v70.h);
            m64.f(v70.d, composer, resolved);
            Integer contentFlags = 6;
            content.c(n40.a, composer, contentFlags);
            composer.q(true);
        } else {
            composer.S();
        }
        return q53.a;
    }
}
