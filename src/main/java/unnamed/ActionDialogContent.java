/*
 * Renders one small piece of UI per instance, chosen by the variant passed to the constructor.
 * Most variants emit a single text label, taken from a string resource or a literal, while others
 * emit an icon pair, a tinted icon, a badge, a back-icon layout node or short help paragraphs.
 * Every branch of invoke reads its first argument as the uw0 composer and its second as an Integer
 * flag word. It then asks P whether to draw and calls S instead when P says no. Either way invoke
 * returns q53.a, so callers get nothing useful back from it.
 */
package unnamed;

import pro.norravan.app.R;

/**
 * Holds no state besides variant, so two instances with the same variant behave alike and one
 * instance can be invoked repeatedly.
 */
public final class ActionDialogContent implements ComposeFunction {
    // Selects which piece of content this instance renders.
    public final int variant;

    /**
     * Any int is accepted without a check. Values outside 0 to 28 all reach the default branch,
     * which renders the Access key label, so a mistyped variant shows that label instead of
     * failing.
     */
    public ActionDialogContent(int i) {
        this.variant = i;
    }

    /**
     * In every branch obj must be a uw0 and obj2 a non-null Integer. Otherwise the cast throws
     * ClassCastException, or the unboxing throws NullPointerException, before anything is drawn.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // z stays false, so every cond ? true : z reduces to cond. Branches 4, 5, 9, 10 and 11
        // pass the condition directly and behave the same way.
        boolean z = false;
        // Case numbers are the only link between a variant value and its content, so renumbering
        // existing cases changes what those variant values render.
        switch (this.variant) {
            case 0:
                uw0 composer = (uw0) obj;
                int intValue = ((Integer) obj2).intValue();
                // P gets the low bit of the flags and whether the two low bits differ from 2:
                // flags 0 gives P(0, true), flags 2 gives P(0, false), flags 3 gives P(1, true).
                // Only when P returns true is the label emitted; otherwise S runs and nothing is
                // drawn in this call.
                if (composer.P(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    String text = StringResourceLoader.load(R.string.common_delete, composer);
                    // Only the text is given and the other arguments are left at null, zero or
                    // false. The trailing 0, 0, 262142 is the same in every text branch that loads
                    // a resource.
                    SheetHelper.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.S();
                }
                // q53.a is returned on both paths, so the caller cannot tell from the result
                // whether the label was drawn.
                return q53.a;
            case 1:
                uw0 composer2 = (uw0) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.P(intValue2 & 1, (intValue2 & 3) != 2 ? true : z)) {
                    String text2 = StringResourceLoader.load(R.string.cloud_column_name, composer2);
                    SheetHelper.text(text2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.S();
                }
                return q53.a;
            case 2:
                uw0 composer3 = (uw0) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.P(intValue3 & 1, (intValue3 & 3) != 2 ? true : z)) {
                    String text3 = StringResourceLoader.load(R.string.mobile_share_password_optional, composer3);
                    SheetHelper.text(text3, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.S();
                }
                return q53.a;
            case 3:
                uw0 composer4 = (uw0) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.P(intValue4 & 1, (intValue4 & 3) != 2 ? true : z)) {
                    String text4 = StringResourceLoader.load(R.string.mobile_share_max_dl_optional, composer4);
                    SheetHelper.text(text4, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.S();
                }
                return q53.a;
            case 4:
                uw0 composer5 = (uw0) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.P(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Variants 4 and 5 are identical. Both read the primary icon from IconSet and
                    // the secondary icon from SpringSpecs through getValue on each call, and pass
                    // no modifier, so a change to one must be copied to the other to keep them
                    // alike.
                    SelectionHelper.iconPair((IconPainter) IconSet.primary.getValue(), (IconPainter) SpringSpecs.secondaryIcon.getValue(), null, composer5, 0);
                } else {
                    composer5.S();
                }
                return q53.a;
            case 5:
                uw0 composer6 = (uw0) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.P(intValue6 & 1, (intValue6 & 3) != 2)) {
                    SelectionHelper.iconPair((IconPainter) IconSet.primary.getValue(), (IconPainter) SpringSpecs.secondaryIcon.getValue(), null, composer6, 0);
                } else {
                    composer6.S();
                }
                return q53.a;
            case 6:
                uw0 composer7 = (uw0) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer7.P(intValue7 & 1, (intValue7 & 3) != 2 ? true : z)) {
                    String text5 = StringResourceLoader.load(R.string.chat_remove, composer7);
                    SheetHelper.text(text5, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.S();
                }
                return q53.a;
            case 7:
                uw0 composer8 = (uw0) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composer8.P(intValue8 & 1, (intValue8 & 3) != 2 ? true : z)) {
                    String text6 = StringResourceLoader.load(R.string.chat_add_placeholder, composer8);
                    SheetHelper.text(text6, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.S();
                }
                return q53.a;
            case 8:
                uw0 composer9 = (uw0) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer9.P(intValue9 & 1, (intValue9 & 3) != 2 ? true : z)) {
                    String text7 = StringResourceLoader.load(R.string.chat_clear_history, composer9);
                    SheetHelper.text(text7, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.S();
                }
                return q53.a;
            case 9:
                uw0 composer10 = (uw0) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (composer10.P(intValue10 & 1, (intValue10 & 3) != 2)) {
                    // The toggle state is resolved from ColorRoles.standard with false each time
                    // this branch runs, and is the first value written into the node below.
                    ToggleState toggleState = ToggleHelper.resolve(ColorRoles.standard, false);
                    // Long.hashCode folds the composer's long T into an int by XORing its high and
                    // low 32 bits. For example T = 5 gives 5, and T = 2^32 + 1 gives 0 ^ ... as 1
                    // XOR 1 = 0.
                    int keyHash = Long.hashCode(composer10.T);
                    PersistentMap localMap = composer10.m();
                    Spacing spacing10 = Spacing.a;
                    // The modifier scope is built from the base Spacing.a modifier through the
                    // composer before the node is started, and is written into the node as its
                    // last property.
                    ActionScope scope = ComposedModifier.materialize(composer10, spacing10);
                    ComposeCompanion.instance.getClass();
                    ComposeNodeApplier composeNodeApplier = ComposeNodeFactory.factory;
                    // Emit a layout node, creating it when inserting or reusing the existing one otherwise.
                    composer10.a0();
                    // S is read after a0. When it is true a new node is created through
                    // composeNodeApplier with l; otherwise j0 is called and the properties below
                    // are applied to the node already there.
                    if (composer10.S) {
                        composer10.l(composeNodeApplier);
                    } else {
                        composer10.j0();
                    }
                    // Properties are written in a fixed order: toggle state, local map, key hash,
                    // defaults, then scope. update pairs a setter with a value, while apply runs
                    // setDefaults with none.
                    ComposeNodeOps.update(ComposeNodeFactory.setToggleState, composer10, toggleState);
                    ComposeNodeOps.update(ComposeNodeFactory.setLocalMap, composer10, localMap);
                    ComposeNodeOps.update(ComposeNodeFactory.setKeyHash, composer10, Integer.valueOf(keyHash));
                    ComposeNodeOps.apply(composer10, ComposeNodeFactory.setDefaults);
                    ComposeNodeOps.update(ComposeNodeFactory.setScope, composer10, scope);
                    IconPainter iconPainter = (IconPainter) IconSet.back.getValue();
                    String backLabel = StringResourceLoader.load(R.string.mobile_back, composer10);
                    // The back icon is drawn 20 units square from the base modifier, with the
                    // loaded back label as its last argument. It is emitted between a0 and
                    // q(true), so it is placed inside the node started above.
                    IconDisplay.render(384, 8, 0L, composer10, iconPainter, SizeModifiers.size(spacing10, 20.0f), backLabel);
                    // q(true) closes the node opened by a0, so any new child for this row has to
                    // be emitted before this call.
                    composer10.q(true);
                } else {
                    composer10.S();
                }
                return q53.a;
            case 10:
                uw0 composer11 = (uw0) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (composer11.P(intValue11 & 1, (intValue11 & 3) != 2)) {
                    // The help text is three literal English paragraphs rather than R.string
                    // resources, so it is not looked up through StringResourceLoader like the
                    // labels. Only the last paragraph passes 6 instead of 0.
                    HelpText.paragraph("ferry moves files device to device \u2014 phone to laptop, phone to phone \u2014 encrypted end to end, at the speed of your link.", composer11, 0);
                    HelpText.paragraph("Send picks the files and gives you a transfer code. Receive takes that code, or a scanned QR, and pulls the files into Downloads.", composer11, 0);
                    HelpText.paragraph("Nothing is stored on a server on the way through.", composer11, 6);
                } else {
                    composer11.S();
                }
                return q53.a;
            case 11:
                uw0 composer12 = (uw0) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (composer12.P(intValue12 & 1, (intValue12 & 3) != 2)) {
                    HelpText.paragraph("The transfer code is the secret. Anyone holding it can join the transfer, so share it over a channel you trust \u2014 and never post it.", composer12, 0);
                    Spacing spacing11 = Spacing.a;
                    // The panel fills the full width (fraction 1.0) and takes its colors from the
                    // lineColor of the ListState read through ListStateLocal.key. It renders
                    // PanelContent.body as its content.
                    Panel.show(SizeModifiers.fillWidth(spacing11, 1.0f), null, PanelColors.of(((ListState) composer12.k(ListStateLocal.key)).lineColor, composer12), null, PanelContent.body, composer12, 196614);
                    // A 12-unit spacer separates the panel from the closing paragraph.
                    SpacerHelper.space(composer12, SizeModifiers.height(spacing11, 12.0f));
                    HelpText.paragraph("Different digits, or no digits on the other side? Cancel.", composer12, 6);
                } else {
                    composer12.S();
                }
                return q53.a;
            case 12:
                uw0 composer13 = (uw0) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (composer13.P(intValue13 & 1, (intValue13 & 3) != 2 ? true : z)) {
                    String text11 = StringResourceLoader.load(R.string.mobile_tag_send_to, composer13);
                    SheetHelper.text(text11, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.S();
                }
                return q53.a;
            case 13:
                uw0 composer14 = (uw0) obj;
                int flags14 = ((Integer) obj2).intValue();
                if (composer14.P(flags14 & 1, (flags14 & 3) != 2 ? true : z)) {
                    // The icon comes from IconSet.accent() and is drawn 18 units square, tinted
                    // with the accent color read from ThemeLocals.colors. null is passed as its
                    // last argument, so it gets no label.
                    IconPainter icon = IconSet.accent();
                    IconDisplay.render(432, 0, ((AppColors) composer14.k(ThemeLocals.colors)).accent, composer14, icon, SizeModifiers.size(Spacing.a, 18.0f), null);
                } else {
                    composer14.S();
                }
                return q53.a;
            case 14:
                uw0 composer15 = (uw0) obj;
                int flags15 = ((Integer) obj2).intValue();
                if (composer15.P(flags15 & 1, (flags15 & 3) != 2 ? true : z)) {
                    // The badge text comes from a string resource and its tone is
                    // StatusTone.SUCCESS; the remaining object parameters are left null.
                    ComponentsKt.badge(StringResourceLoader.load(R.string.mobile_always_on, composer15), StatusTone.SUCCESS, null, null, composer15, 48, 12);
                } else {
                    composer15.S();
                }
                return q53.a;
            case 15:
                uw0 composer16 = (uw0) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (composer16.P(intValue14 & 1, (intValue14 & 3) != 2 ? true : z)) {
                    String text13 = StringResourceLoader.load(R.string.mobile_override_url, composer16);
                    SheetHelper.text(text13, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.S();
                }
                return q53.a;
            case 16:
                uw0 composer17 = (uw0) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (composer17.P(intValue15 & 1, (intValue15 & 3) != 2 ? true : z)) {
                    String text14 = StringResourceLoader.load(R.string.web_adv_signal_ph, composer17);
                    SheetHelper.text(text14, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                } else {
                    composer17.S();
                }
                return q53.a;
            case 17:
                uw0 composer18 = (uw0) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if (composer18.P(intValue16 & 1, (intValue16 & 3) != 2 ? true : z)) {
                    String text15 = StringResourceLoader.load(R.string.mobile_tag_identity_reset, composer18);
                    SheetHelper.text(text15, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.S();
                }
                return q53.a;
            case 18:
                uw0 composer19 = (uw0) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if (composer19.P(intValue17 & 1, (intValue17 & 3) != 2 ? true : z)) {
                    String text16 = StringResourceLoader.load(R.string.mobile_tag_identity_reset_body, composer19);
                    SheetHelper.text(text16, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.S();
                }
                return q53.a;
            case 19:
                uw0 composer20 = (uw0) obj;
                int intValue18 = ((Integer) obj2).intValue();
                if (composer20.P(intValue18 & 1, (intValue18 & 3) != 2 ? true : z)) {
                    String text17 = StringResourceLoader.load(R.string.settings_diagnostics_clear_title, composer20);
                    SheetHelper.text(text17, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.S();
                }
                return q53.a;
            case 20:
                uw0 composer21 = (uw0) obj;
                int intValue19 = ((Integer) obj2).intValue();
                if (composer21.P(intValue19 & 1, (intValue19 & 3) != 2 ? true : z)) {
                    String text18 = StringResourceLoader.load(R.string.mobile_revoke_title, composer21);
                    SheetHelper.text(text18, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.S();
                }
                return q53.a;
            case 21:
                uw0 composer22 = (uw0) obj;
                int intValue20 = ((Integer) obj2).intValue();
                if (composer22.P(intValue20 & 1, (intValue20 & 3) != 2 ? true : z)) {
                    // Branches that pass a literal string use 6 for the first trailing int, where
                    // resource-loaded branches use 0. Variant 22 below is the exception: it passes
                    // a literal with 0.
                    SheetHelper.text("Sign in to use ferry.example", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                } else {
                    composer22.S();
                }
                return q53.a;
            case 22:
                uw0 composer23 = (uw0) obj;
                int intValue21 = ((Integer) obj2).intValue();
                if (composer23.P(intValue21 & 1, (intValue21 & 3) != 2 ? true : z)) {
                    SheetHelper.text("The ferry.example server introduces the two devices, so it needs an account. Sign in once \u2014 the app keeps you signed in. A self-hosted signaling server works without one.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.S();
                }
                return q53.a;
            case 23:
                uw0 composer24 = (uw0) obj;
                int intValue22 = ((Integer) obj2).intValue();
                if (composer24.P(intValue22 & 1, (intValue22 & 3) != 2 ? true : z)) {
                    // Variants 23 to 29 form one group. They are the S3 tag, the add title from
                    // resources, then the literal field captions Name, Endpoint, Bucket, Region
                    // and Access key.
                    SelectionHelper.label("S3", null, 0L, 0L, composer24, 6);
                } else {
                    composer24.S();
                }
                return q53.a;
            case 24:
                uw0 composer25 = (uw0) obj;
                int intValue23 = ((Integer) obj2).intValue();
                if (composer25.P(intValue23 & 1, (intValue23 & 3) != 2 ? true : z)) {
                    String text19 = StringResourceLoader.load(R.string.mobile_s3_add, composer25);
                    SheetHelper.text(text19, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                } else {
                    composer25.S();
                }
                return q53.a;
            case 25:
                uw0 composer26 = (uw0) obj;
                int intValue24 = ((Integer) obj2).intValue();
                if (composer26.P(intValue24 & 1, (intValue24 & 3) != 2 ? true : z)) {
                    SheetHelper.text("Name", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262142);
                } else {
                    composer26.S();
                }
                return q53.a;
            case 26:
                uw0 composer27 = (uw0) obj;
                int intValue25 = ((Integer) obj2).intValue();
                if (composer27.P(intValue25 & 1, (intValue25 & 3) != 2 ? true : z)) {
                    SheetHelper.text("Endpoint", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                } else {
                    composer27.S();
                }
                return q53.a;
            case 27:
                uw0 composer28 = (uw0) obj;
                int intValue26 = ((Integer) obj2).intValue();
                if (composer28.P(intValue26 & 1, (intValue26 & 3) != 2 ? true : z)) {
                    SheetHelper.text("Bucket", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 262142);
                } else {
                    composer28.S();
                }
                return q53.a;
            case 28:
                uw0 composer29 = (uw0) obj;
                int intValue27 = ((Integer) obj2).intValue();
                if (composer29.P(intValue27 & 1, (intValue27 & 3) != 2 ? true : z)) {
                    SheetHelper.text("Region", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 262142);
                } else {
                    composer29.S();
                }
                return q53.a;
            // default covers variant 29 and every value outside 0 to 28, so all of them render
            // Access key.
            default:
                uw0 composer30 = (uw0) obj;
                int intValue28 = ((Integer) obj2).intValue();
                if (composer30.P(intValue28 & 1, (intValue28 & 3) != 2 ? true : z)) {
                    SheetHelper.text("Access key", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 262142);
                } else {
                    composer30.S();
                }
                return q53.a;
        }
    }
}
