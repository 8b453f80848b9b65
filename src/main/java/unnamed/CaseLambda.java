/*
 * Runs one of several behaviors chosen by caseId, and every behavior works on one shared
 * MutableState. Cases 0, 1 and 3 to 12 treat their arguments as a Composer and a changed-flags
 * int. Each of these renders a button, a text field or a switch. Where a branch needs a callback,
 * it creates it once, keeps it in the composer's remembered slot and binds it to the shared state.
 * Case 2 takes two Bounds instead, reduces their overlap to two fractions and stores them packed
 * in the state. Any other caseId encrypts a string, writes it to SharedPreferences under the
 * config's name, replaces that config in the saved connection list and clears the state.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

public final class CaseLambda implements BinaryFunction {
    /**
     * Branch selector read by invoke. Values 0 to 12 pick the matching case, and any other value,
     * negatives included, falls to the encrypt-and-save default branch.
     */
    public final int caseId;
    /**
     * Shared state captured by every callback the branches create. Case 4 reads it as a String,
     * case 2 writes packed fractions into it, and the default branch resets it to null after a
     * successful save.
     */
    public final MutableState state;

    /**
     * Throws x unchanged, without wrapping it. T is inferred as an unchecked type at the call
     * site, so checked exceptions, such as those from Cipher, can leave invoke even though invoke
     * cannot declare them. The RuntimeException return type exists only so callers can write throw
     * rethrow(x).
     */
    final private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

    /**
     * Builds the case-8 instance, which renders Switches bound to the given state. The int
     * argument is not stored.
     */
    public CaseLambda(MutableState state, int i) {
        this.caseId = 8;
        this.state = state;
    }

    /**
     * The byte parameter only separates this overload from the two-argument one. Here i is stored
     * as the branch selector.
     */
    public CaseLambda(MutableState state, int i, byte marker) {
        this.caseId = i;
        this.state = state;
    }

    /**
     * Returns EffectKey.INSTANCE from every branch that completes. The one exception is the
     * default branch: when the preferences commit fails, it returns null.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.caseId;
        MutableState stateObj = this.state;
        EffectKey unitValue = EffectKey.INSTANCE;

        switch (i) {
            case 0: {
                Composer composer = (Composer) first;
                int $changed = (Integer) second;
                // The low bit of $changed and whether its two low bits differ from 2 are passed to
                // shouldExecute. For example, $changed = 2 passes 0 and false, and $changed = 3
                // passes 1 and true. When shouldExecute returns false, the composer skips the
                // group, so no button is emitted and no callback is built.
                if (composer.shouldExecute(($changed & 1), (($changed & 3) != 2))) {
                    Object updateObj = composer.rememberedValue();
                    ComposerSentinel sentinel = EmptyMarker.INSTANCE;
                    // The slot holds EmptyMarker.INSTANCE until something is stored in it. The
                    // StateUpdateAction is built only in that case, and later runs reuse the same
                    // instance, so the button keeps one callback identity.
                    if (updateObj == sentinel) {
                        updateObj = new StateUpdateAction(stateObj, 5);
                        composer.updateRememberedValue(updateObj);
                    }
                    ActionCallback callback = (ActionCallback) updateObj;
                    // Renders the back button with the cached callback. Every other argument is a
                    // fixed value identical to the other button branches.
                    Buttons.render(
                            callback,
                            null,
                            false,
                            null,
                            null,
                            null,
                            ButtonIcons.BACK,
                            composer,
                            0x30000006,
                            510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;

            }
            case 1: {
                Composer composer = (Composer) first;
                int $changed = (Integer) second;
                // Same remember-then-render steps as case 0, but with StateUpdateAction code 0 and
                // the forward icon.
                if (composer.shouldExecute(($changed & 1), (($changed & 3) != 2))) {
                    Object updateObj = composer.rememberedValue();
                    ComposerSentinel sentinel = EmptyMarker.INSTANCE;
                    if (updateObj == sentinel) {
                        updateObj = new StateUpdateAction(stateObj, 0);
                        composer.updateRememberedValue(updateObj);
                    }
                    ActionCallback callback = (ActionCallback) updateObj;
                    Buttons.render(
                            callback,
                            null,
                            false,
                            null,
                            null,
                            null,
                            ButtonIcons.FORWARD,
                            composer,
                            0x30000006,
                            510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;

            }
            case 2: {
                // Finds the midpoint of the overlap between bounds and bounds2 and expresses it as
                // a fraction of bounds2's width and height. The result is published to the state.
                Bounds bounds = (Bounds) first;
                Bounds bounds2 = (Bounds) second;
                int otherLeft = bounds2.left;
                int otherBottom = bounds2.bottom;
                int otherRight = bounds2.right;
                int otherTop = bounds2.top;
                int right = bounds.right;
                int top = bounds.top;
                int bottom = bounds.bottom;
                int left = bounds.left;
                float fractionX = 0f;
                float fractionY = 0f;


                // If bounds2 starts at or past bounds.right, fractionX stays 0. If bounds2 ends at
                // or before bounds.left, fractionX becomes 1. Otherwise it is the overlap midpoint
                // measured from otherLeft, divided by bounds2's width.
                if (!(otherLeft >= right)) {
                    if (otherRight <= left) {
                        fractionX = 1.0f;
                    } else {
                        int w = bounds2.width();
                        // A zero width leaves fractionX at 0 rather than dividing by zero.
                        if (w != 0) {
                            int e1 = Math.max(left, otherLeft);
                            int e2 = Math.min(bounds.right, otherRight);
                            // Integer division truncates the midpoint. Example: bounds spanning 0
                            // to 100 and bounds2 spanning 50 to 150 with width 100 give e1 = 50,
                            // e2 = 100, mid = 75, offset 25, so fractionX = 0.25.
                            int mid =
                                    (
                                            e1
                                                    +
                                                    e2
                                    )
                                            /
                                            2;
                            int md = mid - otherLeft;
                            int offsetX = md;
                            float calc = (float) offsetX / (float) w;
                            fractionX = calc;
                        }
                    }
                }


                // The vertical axis follows the same rule. fractionY is 0 when otherTop is at or
                // past bottom, 1 when otherBottom is at or before top, and otherwise the overlap
                // midpoint minus otherTop, divided by height.
                if (!(otherTop >= bottom)) {
                    if (otherBottom <= top) {
                        fractionY = 1.0f;
                    } else {
                        int height = bounds2.height();
                        // A zero height yields 0 instead of a division by zero.
                        if (height != 0) {
                            int f2m2 = Math.min(bottom, otherBottom);
                            int f2m1 = Math.max(top, otherTop);
                            int f2r1 =
                                    f2m2
                                            +
                                            f2m1;
                            int f2r2 =
                                    f2r1 / 2;
                            int u = f2r2 - otherTop;
                            int divisor = height;
                            fractionY = (float) u / divisor;
                        } else {
                            fractionY = 0.0f;
                        }
                    }
                }

                // Both fractions are packed into one long and wrapped in a new ValueState, so each
                // call replaces the state's value with a fresh object.
                long result = ScaleFactors.pack(fractionX, fractionY);
                ValueState userUpdate = new ValueState(result);
                stateObj.setValue(userUpdate);
                return unitValue;
            }
            case 3: {
                Composer composer = (Composer) first;
                int $changed = (Integer) second;
                // Same remember-then-render steps as case 0, but with StateUpdateAction code 16
                // and the alert icon.
                if (composer.shouldExecute(($changed & 1), (($changed & 3) != 2))) {
                    Object updateObj = composer.rememberedValue();
                    ComposerSentinel sentinel = EmptyMarker.INSTANCE;
                    if (updateObj == sentinel) {
                        updateObj = new StateUpdateAction(stateObj, 16);
                        composer.updateRememberedValue(updateObj);
                    }
                    ActionCallback callback = (ActionCallback) updateObj;
                    Buttons.render(
                            callback,
                            null,
                            false,
                            null,
                            null,
                            null,
                            FormSlots.ALERT,
                            composer,
                            0x30000006,
                            510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;

            }
            case 4: {
                Composer composer = (Composer) first;
                int $changed = (Integer) second;
                // Case 4 uses the same skip check but renders a text field instead of a button.
                if (composer.shouldExecute(
                        ($changed & 1),
                        ($changed & 3)
                                !=
                                (2)
                )) {
                    Object temp = stateObj.getValue();
                    // The state is read on every run and must hold a String. Any other value
                    // throws ClassCastException here.
                    String str = (String) temp;
                    Object rem = composer.rememberedValue();
                    ComposerSentinel sentinel = EmptyMarker.INSTANCE;
                    if (rem == sentinel) {
                        // A ScopeCallback with code 7 is remembered the same way, so the text
                        // field gets the same handler on every run.
                        rem = new ScopeCallback(stateObj, 7);
                        composer.updateRememberedValue(rem);
                    }
                    ClickHandler clickCallback = (ClickHandler) rem;

                    // The current string and the cached handler are the only inputs that vary;
                    // every other argument is fixed.
                    TextFields.render(
                            str,
                            clickCallback,
                            null,
                            false,
                            null,
                            FormSlots.BODY,
                            null,
                            null,
                            null,
                            null,
                            null,
                            true,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            1572912,
                            12582912,
                            0,
                            8257468
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 5: {
                Composer composer = (Composer) first;
                int $changed = (Integer) second;


                // Remember-then-render steps as in case 0, but with StateUpdateAction code 21 and
                // the settings icon.
                if (composer.shouldExecute(($changed & 1), (($changed & 3) != 2))) {
                    Object updateObj = composer.rememberedValue();
                    ComposerSentinel sentinel = EmptyMarker.INSTANCE;
                    if (updateObj == sentinel) {
                        updateObj = new StateUpdateAction(stateObj, 21);
                        composer.updateRememberedValue(updateObj);
                    }
                    ActionCallback callback = (ActionCallback) updateObj;
                    Buttons.render(
                            callback,
                            null,
                            false,
                            null,
                            null,
                            null,
                            SettingsIcons.SETTINGS,
                            composer,
                            0x30000006,
                            510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;

            }
            case 6: {
                Composer composer = (Composer) first;
                int $changed = (Integer) second;
                // Remember-then-render steps as in case 0, but with StateUpdateAction code 26 and
                // the delete icon.
                if (composer.shouldExecute(($changed & 1), (($changed & 3) != 2))) {
                    Object updateObj = composer.rememberedValue();
                    ComposerSentinel sentinel = EmptyMarker.INSTANCE;
                    if (updateObj == sentinel) {
                        updateObj = new StateUpdateAction(stateObj, 26);
                        composer.updateRememberedValue(updateObj);
                    }
                    ActionCallback callback = (ActionCallback) updateObj;
                    Buttons.render(
                            callback,
                            null,
                            false,
                            null,
                            null,
                            null,
                            DeleteIcons.DELETE,
                            composer,
                            0x30000006,
                            510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 7: {
                Composer composer = (Composer) first;
                int $changed = (Integer) second;
                if (composer.shouldExecute(($changed & 1), (($changed & 3) != 2))) {
                    Object updateObj = composer.rememberedValue();
                    ComposerSentinel sentinel = EmptyMarker.INSTANCE;
                    if (updateObj == sentinel) {
                        // Case 7 and cases 9 to 12 cache a StateLambda rather than a
                        // StateUpdateAction, each with its own code. This one uses code 5 with the
                        // ON toggle icon.
                        updateObj = new StateLambda(stateObj, 5);
                        composer.updateRememberedValue(updateObj);
                    }
                    ActionCallback callback = (ActionCallback) updateObj;
                    Buttons.render(
                            callback,
                            null,
                            false,
                            null,
                            null,
                            null,
                            Toggles.ON,
                            composer,
                            0x30000006,
                            510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 8: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // The preceding cast only checks that second is an Integer: a non-Integer fails
                // with ClassCastException and null with NullPointerException. Its bits are then
                // ignored and ChangedFlags.update(7) is passed instead. There is no shouldExecute
                // check, so Switches.render is called on every invocation.
                Switches.render(stateObj, composer, ChangedFlags.update(7));
                return unitValue;
            }
            case 9: {
                Composer composer = (Composer) first;
                int $changed = (Integer) second;
                // Case 9 caches StateLambda code 13 with the add icon.
                if (composer.shouldExecute(($changed & 1), (($changed & 3) != 2))) {
                    Object updateObj = composer.rememberedValue();
                    ComposerSentinel sentinel = EmptyMarker.INSTANCE;
                    if (updateObj == sentinel) {
                        updateObj = new StateLambda(stateObj, 13);
                        composer.updateRememberedValue(updateObj);
                    }
                    ActionCallback callback = (ActionCallback) updateObj;
                    Buttons.render(
                            callback,
                            null,
                            false,
                            null,
                            null,
                            null,
                            Icons.ADD,
                            composer,
                            0x30000006,
                            510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 10: {
                Composer composer = (Composer) first;
                int $changed = (Integer) second;
                // Case 10 caches StateLambda code 12 with the remove icon.
                if (composer.shouldExecute(($changed & 1), (($changed & 3) != 2))) {
                    Object updateObj = composer.rememberedValue();
                    ComposerSentinel sentinel = EmptyMarker.INSTANCE;
                    if (updateObj == sentinel) {
                        updateObj = new StateLambda(stateObj, 12);
                        composer.updateRememberedValue(updateObj);
                    }
                    ActionCallback callback = (ActionCallback) updateObj;
                    Buttons.render(
                            callback,
                            null,
                            false,
                            null,
                            null,
                            null,
                            Icons.REMOVE,
                            composer,
                            0x30000006,
                            510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 11: {
                Composer composer = (Composer) first;
                int $changed = (Integer) second;
                // Case 11 caches StateLambda code 11 with the edit icon.
                if (composer.shouldExecute(($changed & 1), (($changed & 3) != 2))) {
                    Object updateObj = composer.rememberedValue();
                    ComposerSentinel sentinel = EmptyMarker.INSTANCE;
                    if (updateObj == sentinel) {
                        updateObj = new StateLambda(stateObj, 11);
                        composer.updateRememberedValue(updateObj);
                    }
                    ActionCallback callback = (ActionCallback) updateObj;
                    Buttons.render(
                            callback,
                            null,
                            false,
                            null,
                            null,
                            null,
                            Icons.EDIT,
                            composer,
                            0x30000006,
                            510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 12: {
                Composer composer = (Composer) first;
                int $changed = (Integer) second;
                // Case 12 caches StateLambda code 20 with the help icon.
                if (composer.shouldExecute(($changed & 1), (($changed & 3) != 2))) {
                    Object updateObj = composer.rememberedValue();
                    ComposerSentinel sentinel = EmptyMarker.INSTANCE;
                    if (updateObj == sentinel) {
                        updateObj = new StateLambda(stateObj, 20);
                        composer.updateRememberedValue(updateObj);
                    }
                    ActionCallback callback = (ActionCallback) updateObj;
                    Buttons.render(
                            callback,
                            null,
                            false,
                            null,
                            null,
                            null,
                            HelpIcons.HELP,
                            composer,
                            0x30000006,
                            510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }

            // Reached for any caseId outside 0 to 12. first must be a StorageConfig and second the
            // String to encrypt. The getClass calls fail fast with NullPointerException if either
            // is null.
            default: {
                try {
                    StorageConfig config = (StorageConfig) first;
                    String value = (String) second;
                    config.getClass();
                    value.getClass();
                    StateKey loadingFlow = S3Store.loadingFlow;
                    String name = config.name;

                    // AES in GCM mode. Initialising in ENCRYPT_MODE without parameters makes the
                    // provider generate a fresh IV. That IV is read back with getIV after init and
                    // stored next to the ciphertext, because decryption needs it.
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    cipher.init(
                            Cipher.ENCRYPT_MODE,
                            S3Store.loadSecretKey());
                    byte[] iv = cipher.getIV();
                    Charset charset = Charsets.UTF8;

                    // The plaintext is turned into bytes with the charset from Charsets.UTF8.
                    // doFinal returns the ciphertext with the GCM authentication tag appended.
                    byte[] bytes = value.getBytes(charset);
                    bytes.getClass();
                    byte[] encrypted = cipher.doFinal(bytes);
                    iv.getClass();
                    encrypted.getClass();
                    // The IV goes first, followed by the ciphertext and tag, in one array passed
                    // to ByteUtils.concat.
                    byte[] combined = ByteUtils.concat(
                            iv,
                            encrypted
                    );
                    // NO_WRAP keeps the Base64 text on a single line. The v1: prefix is then put
                    // in front of it, so the stored value reads v1: followed by the encoded bytes.
                    String encoded =
                            Base64.encodeToString(combined, Base64.NO_WRAP);
                    String full = CommonUtils.concat("v1:", encoded);

                    SharedPreferences prefs = S3Store.prefs();
                    SharedPreferences.Editor editor = prefs.edit();
                    // The key is "secret." followed by the config's name. Saving another config
                    // with the same name overwrites the earlier secret.
                    String key =
                            "secret.".concat(name);
                    editor.putString(key, full);
                    // commit writes synchronously and reports success. On false, the error is
                    // logged and null is returned, and neither the connection list nor the state
                    // is changed.
                    boolean saved = editor.commit();

                    if (!saved) {
                        Logger2.error("secret store write failed");
                        return null;
                    }
                    StateKey loadingFlowB = S3Store.loadingFlow;
                    // The current connection list is rebuilt without every entry whose name equals
                    // config's name, so all duplicates of that name are dropped. config is then
                    // added back through ListSlicer.plus and the result is saved. An entry with a
                    // null name throws NullPointerException in the comparison.
                    Iterable loading = (Iterable) loadingFlowB.getValue();
                    List list = new ArrayList();
                    for (Object element : loading) {
                        StorageConfig c = (StorageConfig) element;
                        boolean isMatch = c.name.equals(name);
                        if (!isMatch) {
                            list.add(element);
                        }
                    }
                    List updated = ListSlicer.plus(list, config);
                    S3Store.saveConnections(updated);
                    // The state is cleared only after both the secret and the list have been
                    // saved.
                    stateObj.setValue(null);

                    return unitValue;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        }
    }
}
