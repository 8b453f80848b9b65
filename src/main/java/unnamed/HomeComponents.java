/*
 * Builds the home screen from functions that all take a composer object and a changed bit mask.
 * HomeScreen lays out one column holding AppBarTitle, a title, the Send and Receive ActionCards,
 * an optional Contacts card, an optional clipboard-code notice, then either a StatusBanner built
 * from the current TransferState or an encrypted trust line, and finally HomeMiddleSection and
 * RecentTransfers. Each function ORs per-parameter bits from the composer checks (i, g, e, f) into
 * its changed mask, then either builds its content or calls composer.S(). Afterwards, when
 * composer.s() returns a scope, it stores a restart object holding its original arguments in that
 * scope's d field. Click handlers are kept via composer.M() and g0, and a new one is built only
 * when an input check fires or M() returns the c80.a marker. Shared values come from lz3.b reads
 * of SendStateKeys, TagManager, SettingKey and TransferHistory keys, and isIdentity is a separate
 * matrix test.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.List;

import pro.norravan.app.R;

import uniffi.norravan_ffi.ProgressDto;

public abstract class HomeComponents {
    /**
     * Draws the top bar: an outer row with the brand (logo box plus brand text) on one side and a
     * clickable top bar button on the other, whose content reads both the primary and secondary
     * setting states.
     */
    public static final void AppBarTitle(wp1 navigator, uw0 composer, int changed) {
        composer.Y(-2013191318);
        // The navigator adds 4 when composer.i(navigator) is true and 2 otherwise. With changed 0,
        // a false check gives dirty 2, so (dirty & 3) != 2 is false; a true check gives dirty 4,
        // and the test is true.
        int dirty = changed | (composer.i(navigator) ? 4 : 2);
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            ThemeColors colors = (ThemeColors) composer.k(Theme.LocalColors);
            do1 primaryState = lz3.b(SettingKey.primary, composer);
            do1 secondaryState = lz3.b(SettingKey.secondary, composer);
            ml1 modifierCompanion = ml1.a;
            pl1 rowModifier = ir3.k(mm2.e(mm2.c(modifierCompanion, 1.0F), 48.0F), 0.0F, 6.0F, 0.0F, 0.0F, 13);
            em centerVertically = wx0.f0;
            // Outer row: brand on one side, top bar button on the other
            wc2 rowPolicy = vc2.a(ld3.f, centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(composer.T);
            i02 rowLocals = composer.m();
            pl1 rowMaterialized = e84.c(composer, rowModifier);
            p80 constructor = v70.b;
            // Every nested layout in this file repeats this sequence: a0(), then l(constructor)
            // when composer.S is true or j0() otherwise, then the four setters in the order
            // measure policy, locals, key hash, modifier. Each sequence is matched by a later
            // composer.q(true), and those are placed after the node's children.
            composer.a0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            ad setMeasurePolicy = v70.f;
            m64.f(setMeasurePolicy, composer, rowPolicy);
            ad setLocals = v70.e;
            m64.f(setLocals, composer, rowLocals);
            Integer rowKeyHashBoxed = rowKeyHash;
            ad setKeyHash = v70.g;
            m64.f(setKeyHash, composer, rowKeyHashBoxed);
            y6 applyKeyHash = v70.h;
            m64.e(composer, applyKeyHash);
            ad setModifier = v70.d;
            m64.f(setModifier, composer, rowMaterialized);
            // Brand row: logo box followed by the app name
            wc2 brandPolicy = vc2.a(ld3.a, centerVertically, composer, 48);
            int brandKeyHash = Long.hashCode(composer.T);
            i02 brandLocals = composer.m();
            pl1 brandMaterialized = e84.c(composer, modifierCompanion);
            composer.a0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            m64.f(setMeasurePolicy, composer, brandPolicy);
            m64.f(setLocals, composer, brandLocals);
            // The helper receives the same setKeyHash and applyKeyHash objects fetched once from
            // v70 for the outer row, so the nested nodes reuse them instead of fetching them
            // again.
            SharedOutlines.applyKeyHash(brandKeyHash, composer, setKeyHash, composer, applyKeyHash);
            m64.f(setModifier, composer, brandMaterialized);
            // The logo box is 30.0F with colors.accentContainer, and it holds an 18.0F logo tinted
            // with colors.accent.
            pl1 logoModifier = gg3.a(b74.b(mm2.g(modifierCompanion, 30.0F), sc2.a(9.0F)), colors.accentContainer, rs3.a);
            cj1 boxPolicy = on.c(wx0.Z, false);
            int logoKeyHash = Long.hashCode(composer.T);
            i02 logoLocals = composer.m();
            pl1 logoMaterialized = e84.c(composer, logoModifier);
            composer.a0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            m64.f(setMeasurePolicy, composer, boxPolicy);
            m64.f(setLocals, composer, logoLocals);
            SharedOutlines.applyKeyHash(logoKeyHash, composer, setKeyHash, composer, applyKeyHash);
            m64.f(setModifier, composer, logoMaterialized);
            w21 logo = (w21) IconSet.logo.getValue();
            j11.a(432, 0, colors.accent, composer, logo, mm2.g(modifierCompanion, 18.0F), null);
            // These three q(true) calls close the logo box, then the brand row, then the outer
            // row. The button is therefore emitted inside the outer row but after the brand row.
            composer.q(true);
            tz3.a(composer, mm2.k(8.0F));
            sz2.b("norravan", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((c53) composer.k(e53.a)).g, composer, 6, 0,
                    131070);
            composer.q(true);
            pl1 buttonModifier = mm2.g(modifierCompanion, Theme.topBarButtonSize);
            rc2 buttonShape = AppShapes.iconButton;
            boolean navigatorChanged = composer.i(navigator);
            Object onClick = composer.M();
            // The handler is rebuilt only when the navigator check fires or nothing is stored yet.
            // The integer 14 is the only argument that sets it apart from the other handlers built
            // from the same navigator in this file (8 send, 9 see all, 10 rows, 11 receive, 12
            // contacts, 13 banner).
            if (navigatorChanged || onClick == c80.a) {
                onClick = new HomeClickHandler(navigator, 14);
                composer.g0(onClick);
            }
            AppComponents.ClickableCard(buttonModifier, buttonShape, 0L, null, 0.0F, (cv0) onClick,
                    y74.b(-1643353654, new TopBarButtonContent(colors, primaryState, secondaryState, 2), composer), composer,
                    1572864, 28);
            composer.q(true);
        } else {
            composer.S();
        }
        h82 scope = composer.s();
        if (scope != null) {
            // The restart gets the caller's original changed value, not dirty, plus 4. That value
            // is distinct from the 5, 6 and 7 used by the other HomeRestart sites.
            scope.d = new HomeRestart(navigator, changed, 4);
        }
    }

    /**
     * Draws one full-width clickable card with an icon, title, hint and optional badge count;
     * highlighted only changes the border colour and the content's styling inputs.
     */
    public static final void ActionCard(w21 icon, String title, String hint, boolean highlighted, cv0 onClick, int badgeCount,
            uw0 composer, int changed, int defaults) {
        composer.Y(-352300461);
        // Per-parameter slots: icon 4/2, title 32/16, hint 256/128, onClick 16384/8192. The
        // highlighted parameter gets no check here, so its bits come only from the caller's
        // changed value.
        int dirty = changed | (composer.g(icon) ? 4 : 2) | (composer.g(title) ? 32 : 16) | (composer.g(hint) ? 256 : 128)
                | (composer.i(onClick) ? 16384 : 8192);
        int badgeDefault = defaults & 0x20;
        int dirtyWithBadge;
        // Bit 0x20 of defaults means the caller did not supply badgeCount. Its slot is then forced
        // to 0x30000 instead of being checked with composer.e.
        if (badgeDefault != 0) {
            dirtyWithBadge = dirty | 0x30000;
        } else {
            dirtyWithBadge = dirty | (composer.e(badgeCount) ? 131072 : 65536);
        }
        // 0x12493 masks the low bit of each parameter slot, and 74898 is 0x12492. Example:
        // HomeScreen passes changed 3072 (0x400 in the mask) and defaults 32, so with every check
        // false the masked value is 2|16|128|0x400|0x2000|0x10000 = 74898, and the second argument
        // is false.
        if (composer.P(dirtyWithBadge & 1, (0x12493 & dirtyWithBadge) != 74898)) {
            if (badgeDefault != 0) {
                // This reset happens only inside the building branch. HomeScreen's Send and
                // Receive calls pass defaults 32, so their badge is always 0 whatever count they
                // pass.
                badgeCount = 0;
            }
            ThemeColors colors = (ThemeColors) composer.k(Theme.LocalColors);
            pl1 cardModifier = mm2.b(mm2.c(ml1.a, 1.0F), 0.0F, 88.0F, 1);
            rc2 cardShape = sc2.a(19.0F);
            // Highlighted cards pass colors.accent through x30.b with 0.45F; other cards use
            // colors.card. Every card keeps a 1.0F border width.
            long border = highlighted ? x30.b(colors.accent, 0.45F) : colors.card;
            x30 borderColor = new x30(border);
            AppComponents.ClickableCard(cardModifier, cardShape, 0L, borderColor, 1.0F, onClick,
                    y74.b(-430472817, new ActionCardContent(highlighted, colors, badgeCount, icon, title, hint), composer),
                    composer, dirtyWithBadge << 3 & 0x70000 | 0x180006, 4);
        } else {
            composer.S();
        }
        h82 scope = composer.s();
        if (scope != null) {
            // Both the original changed value and defaults are kept, so a restart reapplies the
            // same badge default.
            scope.d = new ActionCardRestart(icon, title, hint, highlighted, onClick, badgeCount, changed, defaults);
        }
    }

    /**
     * Reads transfer, contacts and clipboard state, then stacks the cards, the notice, and the
     * banner or trust line in one column. It passes its navigator bits on to AppBarTitle and
     * RecentTransfers.
     */
    public static final void HomeScreen(wp1 navigator, uw0 composer, int changed) {
        composer.Y(19365922);
        int dirty = changed | (composer.i(navigator) ? 4 : 2);
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            ThemeColors colors = (ThemeColors) composer.k(Theme.LocalColors);
            Context context = (Context) composer.k(t7.b);
            np2 transferState = lz3.b(SendStateKeys.state, composer);
            np2 contactsEnabled = lz3.b(TagManager.contactsEnabled, composer);
            np2 contactCount = lz3.b(TagManager.contactCount, composer);
            Object launchEffect = composer.M();
            u10 empty = c80.a;
            if (launchEffect == empty) {
                // Built once, when M() returns the c80.a marker. It is keyed on the fixed q53.a
                // object, unlike the reader below, which is keyed on window focus.
                launchEffect = new HomeLaunchEffect(2, null, 6);
                composer.g0(launchEffect);
            }
            on3.c((sv0) launchEffect, composer, q53.a);
            boolean windowFocused = ((jd1) (na3) composer.k(q80.u)).a();
            Object rememberedCode = composer.M();
            if (rememberedCode == empty) {
                // The holder is created once with null and shared with every ClipboardCodeReader
                // built later. A non-null value stored there makes the notice card appear.
                rememberedCode = nz3.c(null);
                composer.g0(rememberedCode);
            }
            do1 clipboardCode = (do1) rememberedCode;
            Boolean windowFocusedKey = windowFocused;
            // The non-short-circuit | makes both composer.h and composer.i run on every pass,
            // whatever the first returns. A || here would skip the context check whenever focus
            // changed.
            boolean readerChanged = composer.h(windowFocused) | composer.i(context);
            Object reader = composer.M();
            np2 clipboardCodeState;
            // Both branches hand on the same clipboardCode holder. Only the reader object is
            // replaced, when focus or context changes.
            if (!readerChanged && reader != empty) {
                clipboardCodeState = clipboardCode;
            } else {
                ClipboardCodeReader codeReader = new ClipboardCodeReader(windowFocused, context, clipboardCode, null, 0);
                clipboardCodeState = clipboardCode;
                composer.g0(codeReader);
                reader = codeReader;
            }
            // Re-runs whenever window focus changes
            on3.c((sv0) reader, composer, windowFocusedKey);
            pl1 columnModifier = ir3.k(ir3.i(jt3.c(yw3.d(mm2.c), jt3.a(composer)), Theme.screenPadding, 0.0F, 2), 0.0F, 0.0F,
                    0.0F, 24.0F, 7);
            dm start = wx0.h0;
            jg top = ld3.c;
            m40 columnPolicy = k40.a(top, start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            i02 columnLocals = composer.m();
            pl1 columnMaterialized = e84.c(composer, columnModifier);
            p80 constructor = v70.b;
            composer.a0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            ad setMeasurePolicy = v70.f;
            m64.f(setMeasurePolicy, composer, columnPolicy);
            ad setLocals = v70.e;
            m64.f(setLocals, composer, columnLocals);
            Integer columnKeyHashBoxed = columnKeyHash;
            ad setKeyHash = v70.g;
            m64.f(setKeyHash, composer, columnKeyHashBoxed);
            y6 applyKeyHash = v70.h;
            m64.e(composer, applyKeyHash);
            ad setModifier = v70.d;
            m64.f(setModifier, composer, columnMaterialized);
            // 0xe keeps bits 2, 4 and 8 of the navigator slot and drops bit 1. For example, dirty
            // 5 becomes 4, which both AppBarTitle and RecentTransfers then receive as their
            // changed value.
            int navigatorDirty = dirty & 0xe;
            AppBarTitle(navigator, composer, navigatorDirty);
            ml1 modifierCompanion = ml1.a;
            pl1 titleModifier = ir3.k(modifierCompanion, 0.0F, 20.0F, 0.0F, 18.0F, 5);
            m40 titlePolicy = k40.a(top, start, composer, 0);
            int titleKeyHash = Long.hashCode(composer.T);
            i02 titleLocals = composer.m();
            pl1 titleMaterialized = e84.c(composer, titleModifier);
            composer.a0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.j0();
            }
            m64.f(setMeasurePolicy, composer, titlePolicy);
            m64.f(setLocals, composer, titleLocals);
            SharedOutlines.applyKeyHash(titleKeyHash, composer, setKeyHash, composer, applyKeyHash);
            m64.f(setModifier, composer, titleMaterialized);
            String homeTitle = m44.c(R.string.mobile_home_title, composer);
            jl0 typographyLocal = e53.a;
            sz2.b(homeTitle, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((c53) composer.k(typographyLocal)).c,
                    composer, 0, 0, 131070);
            composer.q(true);
            w21 sendIcon = (w21) IconSet.send.getValue();
            String sendTitle = m44.c(R.string.page_send_title, composer);
            String sendHint = m44.c(R.string.mobile_home_send_hint, composer);
            boolean sendChanged = composer.i(navigator);
            Object onSend = composer.M();
            if (sendChanged || onSend == empty) {
                onSend = new HomeClickHandler(navigator, 8);
                composer.g0(onSend);
            }
            // The only highlighted card. Changed 3072 and defaults 32 make ActionCard ignore the 0
            // badge argument.
            ActionCard(sendIcon, sendTitle, sendHint, true, (cv0) onSend, 0, composer, 3072, 32);
            tz3.a(composer, mm2.d(modifierCompanion, 10.0F));
            w21 receiveIcon = IconSet.download();
            String receiveTitle = m44.c(R.string.page_receive_title, composer);
            String receiveHint = m44.c(R.string.mobile_home_receive_hint, composer);
            boolean receiveChanged = composer.i(navigator);
            Object onReceive = composer.M();
            if (receiveChanged || onReceive == empty) {
                onReceive = new HomeClickHandler(navigator, 11);
                composer.g0(onReceive);
            }
            ActionCard(receiveIcon, receiveTitle, receiveHint, false, (cv0) onReceive, 0, composer, 3072, 32);
            // The contacts card is built unless c71.b matches the flag's value against
            // Boolean.FALSE. Either branch ends with q(false) so the two paths stay paired.
            if (!c71.b((Boolean) contactsEnabled.getValue(), Boolean.FALSE)) {
                SharedOutlines.startGroupWithSpacer(10.0F, -1534205838, composer, composer, modifierCompanion);
                w21 contactsIcon = (w21) IconSet.contacts.getValue();
                String contactsTitle = m44.c(R.string.mobile_contacts_title, composer);
                String contactsHint = m44.c(R.string.mobile_contacts_hint, composer);
                int count = ((Number) contactCount.getValue()).intValue();
                boolean contactsChanged = composer.i(navigator);
                Object onContacts = composer.M();
                if (contactsChanged || onContacts == empty) {
                    onContacts = new HomeClickHandler(navigator, 12);
                    composer.g0(onContacts);
                }
                // The only ActionCard call with defaults 0, so count from contactCount is actually
                // used as the badge.
                ActionCard(contactsIcon, contactsTitle, contactsHint, false, (cv0) onContacts, count, composer, 3072, 0);
                composer.q(false);
            } else {
                composer.X(-1533813750);
                composer.q(false);
            }
            String code = (String) clipboardCodeState.getValue();
            if (code == null) {
                composer.X(-1533589869);
                composer.q(false);
            } else {
                SharedOutlines.startGroupWithSpacer(10.0F, -1533589868, composer, composer, modifierCompanion);
                pl1 noticeModifier = mm2.c(modifierCompanion, 1.0F);
                rc2 noticeShape = AppShapes.row;
                long noticeColor = colors.surface;
                long noticeBorder = x30.b(colors.accent, 0.36F);
                x30 noticeBorderColor = new x30(noticeBorder);
                boolean noticeChanged = composer.g(code) | composer.i(navigator);
                Object onNotice = composer.M();
                // Rebuilt when either the clipboard code or the navigator changes, so the click
                // action always carries the code shown now.
                if (noticeChanged || onNotice == empty) {
                    onNotice = new NoticeClickAction(20, code, navigator);
                    composer.g0(onNotice);
                }
                AppComponents.ClickableCard(noticeModifier, noticeShape, noticeColor, noticeBorderColor, 0.0F, (cv0) onNotice,
                        y74.b(945475806, new NoticeContent(colors, 6), composer), composer, 1572870, 16);
                composer.q(false);
            }
            TransferState state = (TransferState) transferState.getValue();
            np2 progressState = lz3.b(SendStateKeys.progress, composer);
            np2 speedState = lz3.b(SendStateKeys.speed, composer);
            np2 directionState = lz3.b(SendStateKeys.direction, composer);
            ProgressDto totalProgress = (ProgressDto) progressState.getValue();
            long totalBytes;
            // The progress value is read twice, and a null ProgressDto yields 0 for each total.
            if (totalProgress != null) {
                totalBytes = totalProgress.getTotalBytes();
            } else {
                totalBytes = 0L;
            }
            ProgressDto doneProgress = (ProgressDto) progressState.getValue();
            long doneBytes;
            if (doneProgress != null) {
                doneBytes = doneProgress.getDoneBytes();
            } else {
                doneBytes = 0L;
            }
            float fraction;
            // Example: 512 done of 2048 gives 0.25F. A total of 0 gives 0.0F rather than (float) 0
            // / 0, which would be NaN.
            if (totalBytes > 0L) {
                fraction = (float) doneBytes / totalBytes;
            } else {
                fraction = 0.0F;
            }
            int sendingFlag;
            // Only Direction.SEND sets the flag. Any other direction, including null, selects the
            // receiving title and the download icon.
            if ((Direction) directionState.getValue() == Direction.SEND) {
                sendingFlag = 1;
            } else {
                sendingFlag = 0;
            }
            // Banner describing the current transfer state; null when there is none
            RecentItem banner;
            // Maps each TransferState subclass to a banner: None gives none, Connecting is accent,
            // Idle is neutral, Sending is accent with progress, Paused is warning, Done is
            // success, Failed is danger, and Error is warning. Every branch calls X with its own
            // key and then q(false).
            if (state instanceof TransferStateNone) {
                composer.X(1261812336);
                composer.q(false);
                banner = null;
            } else {
                boolean connecting = state instanceof TransferStateConnecting;
                StatusTone accentTone = StatusTone.ACCENT;
                if (connecting) {
                    composer.X(1426178306);
                    String bannerTitle = m44.c(R.string.mobile_notif_connecting, composer);
                    String bannerText = m44.c(R.string.mobile_tap_to_open, composer);
                    w21 bannerIcon = IconSet.connect();
                    banner = new RecentItem(bannerTitle, bannerText, accentTone, bannerIcon, null);
                    composer.q(false);
                } else if (state instanceof TransferStateIdle) {
                    composer.X(1426186046);
                    String bannerTitle = m44.c(R.string.mobile_notif_waiting, composer);
                    String bannerText = m44.c(R.string.mobile_tap_to_open, composer);
                    w21 bannerIcon = (w21) IconSet.waiting.getValue();
                    StatusTone neutralTone = StatusTone.NEUTRAL;
                    banner = new RecentItem(bannerTitle, bannerText, neutralTone, bannerIcon, null);
                    composer.q(false);
                } else if (state instanceof TransferStateSending) {
                    composer.X(1426193854);
                    String bannerTitle = m44.c(sendingFlag != 0 ? R.string.mobile_sending : R.string.mobile_receiving, composer);
                    // The three arguments are formatted done bytes, total bytes and the current
                    // rate from speedState, in that order. For example, the numbers from 512 of
                    // 2048 bytes feed the progress line.
                    String bannerText = m44.d(R.string.mobile_progress_line,
                            new Object[]{ByteSizeFormatter.formatBytes(doneBytes), ByteSizeFormatter.formatBytes(totalBytes),
                            ByteSizeFormatter.formatRate(((Number) speedState.getValue()).longValue())}, composer);
                    w21 bannerIcon = sendingFlag != 0 ? IconSet.upload() : IconSet.download();
                    // Sending always carries a progress value, even 0.0F when the total is
                    // unknown.
                    Float progress = fraction;
                    banner = new RecentItem(bannerTitle, bannerText, accentTone, bannerIcon, progress);
                    composer.q(false);
                } else {
                    boolean paused = state instanceof TransferStatePaused;
                    StatusTone warningTone = StatusTone.WARNING;
                    if (paused) {
                        composer.X(1426208604);
                        String bannerTitle = m44.c(R.string.mobile_peer_paused, composer);
                        String bannerText = m44.c(R.string.mobile_reconnecting, composer);
                        w21 bannerIcon = (w21) IconSet.pause.getValue();
                        // Unlike Sending, a paused transfer with total 0 passes null instead of
                        // 0.0F.
                        Float progress = totalBytes > 0L ? Float.valueOf(fraction) : null;
                        banner = new RecentItem(bannerTitle, bannerText, warningTone, bannerIcon, progress);
                        composer.q(false);
                    } else if (state instanceof TransferStateDone) {
                        composer.X(1426217028);
                        String bannerTitle = m44.c(R.string.mobile_transfer_finished, composer);
                        String message = ((TransferStateDone) state).message;
                        w21 bannerIcon = IconSet.check();
                        StatusTone successTone = StatusTone.SUCCESS;
                        banner = new RecentItem(bannerTitle, message, successTone, bannerIcon, null);
                        composer.q(false);
                    } else if (state instanceof TransferStateFailed) {
                        composer.X(1426223783);
                        String bannerTitle = m44.c(R.string.mobile_transfer_failed, composer);
                        String message = ((TransferStateFailed) state).message;
                        w21 bannerIcon = IconSet.error();
                        StatusTone dangerTone = StatusTone.DANGER;
                        banner = new RecentItem(bannerTitle, message, dangerTone, bannerIcon, null);
                        composer.q(false);
                    } else {
                        // A state matching none of the checked subclasses returns right after
                        // hg.s(). It skips the rest of the column, the closing q(true) and the
                        // restart assignment at the end.
                        if (!(state instanceof TransferStateError)) {
                            composer.X(1426177568);
                            composer.q(false);
                            hg.s();
                            return;
                        }
                        composer.X(1426230882);
                        // Error reuses the update title and the download icon with the warning
                        // tone, showing the state's own message.
                        String bannerTitle = m44.c(R.string.mobile_update_title, composer);
                        String message = ((TransferStateError) state).message;
                        w21 bannerIcon = IconSet.download();
                        banner = new RecentItem(bannerTitle, message, warningTone, bannerIcon, null);
                        composer.q(false);
                    }
                }
            }
            // Every banner, whatever its state, shares the handler built with 13. It is preceded
            // by a 16.0F spacer group instead of the 10.0F used between cards.
            if (banner != null) {
                SharedOutlines.startGroupWithSpacer(16.0F, -1532026321, composer, composer, modifierCompanion);
                boolean bannerChanged = composer.i(navigator);
                Object onBanner = composer.M();
                if (bannerChanged || onBanner == empty) {
                    onBanner = new HomeClickHandler(navigator, 13);
                    composer.g0(onBanner);
                }
                StatusBanner(banner, (cv0) onBanner, composer, 0);
                composer.q(false);
            } else {
                // No transfer: show the "encrypted" trust line instead
                composer.X(-1531876746);
                // Shown only when banner is null: a 48.0F-high full-width row with a lock icon and
                // text, both in colors.success.
                pl1 trustModifier = ir3.k(mm2.e(mm2.c(modifierCompanion, 1.0F), 48.0F), 0.0F, 18.0F, 0.0F, 0.0F, 13);
                wc2 trustPolicy = vc2.a(ld3.e, wx0.f0, composer, 54);
                int trustKeyHash = Long.hashCode(composer.T);
                i02 trustLocals = composer.m();
                pl1 trustMaterialized = e84.c(composer, trustModifier);
                composer.a0();
                if (composer.S) {
                    composer.l(constructor);
                } else {
                    composer.j0();
                }
                m64.f(setMeasurePolicy, composer, trustPolicy);
                m64.f(setLocals, composer, trustLocals);
                SharedOutlines.applyKeyHash(trustKeyHash, composer, setKeyHash, composer, applyKeyHash);
                m64.f(setModifier, composer, trustMaterialized);
                w21 lockIcon = IconSet.lock();
                j11.a(432, 0, colors.success, composer, lockIcon, mm2.g(modifierCompanion, 18.0F), null);
                tz3.a(composer, mm2.k(8.0F));
                String trustText = m44.c(R.string.mobile_trust_encrypted, composer);
                j03 trustStyle = ((c53) composer.k(typographyLocal)).l;
                sz2.b(trustText, null, colors.success, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, trustStyle, composer, 0, 0,
                        131066);
                composer.q(true);
                composer.q(false);
            }
            // The middle section and the recent list come after the banner or trust line in both
            // cases.
            HomeMiddleSection.Content(0, composer);
            RecentTransfers(navigator, composer, navigatorDirty);
            composer.q(true);
        } else {
            composer.S();
        }
        h82 scope = composer.s();
        if (scope != null) {
            // Stores the restart with id 7 for this screen.
            scope.d = new HomeRestart(navigator, changed, 7);
        }
    }

    /**
     * Wraps a prepared RecentItem in a full-width clickable card with 18.0F corners;
     * StatusBannerContent draws the item.
     */
    public static final void StatusBanner(RecentItem item, cv0 onClick, uw0 composer, int changed) {
        composer.Y(1194971234);
        int dirty = (composer.g(item) ? 4 : 2) | changed | (composer.i(onClick) ? 32 : 16);
        // 0x13 covers the low bit plus item's bit 2 and onClick's bit 16. When both checks are
        // false and changed is 0, dirty & 0x13 is 18, so the second argument is false.
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) composer.k(Theme.LocalColors);
            AppComponents.ClickableCard(mm2.c(ml1.a, 1.0F), sc2.a(18.0F), 0L, null, 0.0F, onClick,
                    y74.b(-1216342874, new StatusBannerContent(9, item, colors), composer), composer,
                    dirty << 12 & 0x70000 | 0x180006, 28);
        } else {
            composer.S();
        }
        h82 scope = composer.s();
        if (scope != null) {
            scope.d = new StatusBannerRestart(changed, 15, item, onClick);
        }
    }

    /**
     * Draws one history entry as a clickable row, with a direction flag and a relative time string
     * cached per timestamp.
     */
    public static final void RecentTransferRow(TransferRecord record, cv0 onClick, uw0 composer, int changed) {
        composer.Y(-2122478293);
        // The record is checked with composer.i, whereas StatusBanner checks its item with
        // composer.g.
        int dirty = (composer.i(record) ? 4 : 2) | changed | (composer.i(onClick) ? 32 : 16);
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) composer.k(Theme.LocalColors);
            boolean outgoing = record.direction == Direction.SEND;
            boolean timestampChanged = composer.f(record.timestamp);
            Object relative = composer.M();
            // The text is rebuilt only when composer.f reports a new timestamp or nothing is
            // stored. System.currentTimeMillis() is read at that moment, and 60000 sets a
            // one-minute minimum resolution.
            if (timestampChanged || relative == c80.a) {
                relative = DateUtils.getRelativeTimeSpanString(record.timestamp, System.currentTimeMillis(), 60000L).toString();
                composer.g0(relative);
            }
            String relativeTime = (String) relative;
            AppComponents.ClickableCard(mm2.c(ml1.a, 1.0F), AppShapes.row, 0L, null, 0.0F, onClick,
                    y74.b(809211503, new RecentRowContent(outgoing, record, colors, relativeTime, 1), composer), composer,
                    dirty << 12 & 0x70000 | 0x180006, 28);
        } else {
            composer.S();
        }
        h82 scope = composer.s();
        if (scope != null) {
            scope.d = new RecentRowRestart(record, onClick, changed, 2);
        }
    }

    /**
     * Shows a Recent header with a see-all link and up to three rows, or nothing at all when the
     * history list is empty.
     */
    public static final void RecentTransfers(wp1 navigator, uw0 composer, int changed) {
        composer.Y(1868539263);
        int dirty = (composer.i(navigator) ? 4 : 2) | changed;
        h82 scope;
        HomeRestart restart;
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            np2 entries = lz3.b(TransferHistory.entries, composer);
            // With an empty list, the function registers HomeRestart id 5 and returns before any
            // header, and before the S() call in the other branch.
            if (((List) entries.getValue()).isEmpty()) {
                scope = composer.s();
                if (scope != null) {
                    restart = new HomeRestart(navigator, changed, 5);
                    scope.d = restart;
                    return;
                }
                return;
            }
            ml1 modifierCompanion = ml1.a;
            String sectionTitle = SharedOutlines.spacerThenString(18.0F, R.string.mobile_recent, composer, composer,
                    modifierCompanion);
            String seeAll = m44.c(R.string.mobile_see_all, composer);
            boolean navigatorChanged = composer.i(navigator);
            Object onSeeAll = composer.M();
            u10 empty = c80.a;
            if (navigatorChanged || onSeeAll == empty) {
                onSeeAll = new HomeClickHandler(navigator, 9);
                composer.g0(onSeeAll);
            }
            // The see-all link uses the handler built with 9.
            AppComponents.SectionHeader(sectionTitle, null, seeAll, (cv0) onSeeAll, composer, 0, 2);
            tz3.a(composer, mm2.d(modifierCompanion, 4.0F));
            // Only the three most recent entries are shown here
            for (TransferRecord record : (List<TransferRecord>) q30.N((List) entries.getValue(), 3)) {
                // Each row's handler is kept until the navigator changes and is built with 10.
                // RecentTransferRow receives a fixed changed value of 8, and an 8.0F spacer
                // follows every row, including the last.
                boolean rowChanged = composer.i(navigator);
                Object onRow = composer.M();
                if (rowChanged || onRow == empty) {
                    onRow = new HomeClickHandler(navigator, 10);
                    composer.g0(onRow);
                }
                RecentTransferRow(record, (cv0) onRow, composer, 8);
                tz3.a(composer, mm2.d(modifierCompanion, 8.0F));
            }
        } else {
            composer.S();
        }
        scope = composer.s();
        if (scope == null) {
            return;
        }
        // The non-empty and skipped paths register id 6, unlike the 5 used on the empty-list
        // return.
        restart = new HomeRestart(navigator, changed, 6);
        scope.d = restart;
    }

    // True when the first 16 values form a 4x4 identity matrix
    public static final boolean isIdentity(float[] values) {
        // Arrays shorter than 16 are rejected outright; a 9-element 3x3 identity returns false.
        if (values.length < 16) {
            return false;
        }
        // The comparisons are exact float equality, so 0.9999999F fails. -0.0F still equals 0.0F
        // under Java's ==.
        return values[0] == 1.0F && values[1] == 0.0F && values[2] == 0.0F && values[3] == 0.0F && values[4] == 0.0F
                && values[5] == 1.0F && values[6] == 0.0F && values[7] == 0.0F && values[8] == 0.0F && values[9] == 0.0F
                && values[10] == 1.0F && values[11] == 0.0F && values[12] == 0.0F && values[13] == 0.0F
                && values[14] == 0.0F && values[15] == 1.0F;
    }
}
