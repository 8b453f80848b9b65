/*
 * Composable lambda with two bodies, chosen by which constructor built it: the one taking a
 * TagPinDto sets kind 0, and the one taking a ComposeFunction sets kind 1. Both kinds share the
 * same fields, which hold different types per kind, so invoke casts them according to kind. Kind 0
 * calls i54.c with a memoised ContactAdder as its ActionFunction. Kind 1 lays out a row holding a
 * text column and optional trailing content. Both skip their body when the composer's change flags
 * show nothing changed.
 */
package unnamed;

import android.content.Context;

import uniffi.norravan_ffi.TagPinDto;

public final class TagPinContentLambda implements ComposeFunction {
    public final int kind;
    public final Object $then;
    public final String $tag;
    public final AppColors $visible;
    public final Object $else;
    public final BooleanState $visibleState;
    public final Object $extra;

    /**
     * Builds the kind 1 form. $extra holds the title, $else optional text revealed by
     * $visibleState, $tag a second line shown when non-null, and $then the trailing content.
     */
    public TagPinContentLambda(ComposeFunction contentSupplier, String str, AppColors c, String str2, BooleanState visible, String str3) {
        kind = 1;
        this.$then = contentSupplier;
        this.$tag = str;
        this.$visible = c;
        this.$else = str2;
        this.$visibleState = visible;
        this.$extra = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q53 unit = q53.a;
        Object obj5 = this.$extra;
        Object obj3 = this.$else;
        AppColors c = this.$visible;
        Object obj4 = this.$then;
        BooleanState booleanState = this.$visibleState;
        switch (this.kind) {
            case 0: {
                TagPinDto tagPinDto = (TagPinDto) obj4;
                Context context = (Context) obj3;
                BooleanState booleanState2 = (BooleanState) obj5;
                uw0 composer = (uw0) obj;
                int intValue = (Integer) obj2;
                // With bit 0 of intValue clear and its low two bits equal to 2, composer.P may
                // skip and only composer.S runs; for example, intValue 2 skips the body.
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    String str = this.$tag;
                    // ContactAdder is rebuilt only when the pin, context or tag differ from the
                    // last composition, or when the slot is empty. The two BooleanStates are not
                    // compared, so the stored object keeps the states it captured until one of the
                    // compared values changes.
                    boolean zI = composer.i(tagPinDto) | composer.i(context) | composer.g(str);
                    Object objM = composer.M();
                    if (zI || objM == UndefinedMarker.a) {
                        objM = new ContactAdder(tagPinDto, context, str, booleanState, booleanState2);
                        composer.g0(objM);
                    }
                    mx1 contentPadding = gp.a;
                    // i54.c gets its colours from gp.d seeded with c.v, and dh3.b as its content.
                    i54.c((ActionFunction) objM, null, false, null, gp.d(c.v, 0L, composer, 13), null, dh3.b, composer, 805306368, 494);
                } else {
                    composer.S();
                }
                return unit;
            }
            default: {
                ComposeFunction contentSupplier = (ComposeFunction) obj4;
                String str = (String) obj3;
                String str2 = (String) obj5;
                uw0 composer = (uw0) obj;
                int intValue = (Integer) obj2;
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    Spacing spacing = Spacing.a;
                    // The outer row's modifier applies SizeModifiers.c with 1.0f, passes 62f to
                    // SizeModifiers.b, and adds padding of 13f and 11f.
                    ActionScope actionScopeA = PaddingModifier.h(SizeModifiers.b(SizeModifiers.c(spacing, 1.0f), 0.0f, 62.0f, 1), 13.0f, 11.0f);
                    wc2 wc2VarA = vc2.a(LayoutAlignment.a, ColorRoles.f0, composer, 48);
                    int i3 = Long.hashCode(composer.T);
                    i02 persistentMapM = composer.m();
                    ActionScope actionScopeC = ComposedModifier.c(composer, actionScopeA);
                    ComposeCompanion.i.getClass();
                    ComposeNodeApplier composeNodeApplier = ComposeNodeFactory.b;
                    // Three nested nodes open here in order: outer row, bb1-weighted column, title
                    // row. They close with composer.q(true) in reverse order: the title row after
                    // its optional gy3.c, the column after the secondary lines, and the outer row
                    // last.
                    composer.a0();
                    if (composer.S) {
                        composer.l(composeNodeApplier);
                    } else {
                        composer.j0();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeFactory.f;
                    ComposeNodeOps.f(setMeasurePolicy, composer, wc2VarA);
                    NodeSetter setLocalMap = ComposeNodeFactory.e;
                    ComposeNodeOps.f(setLocalMap, composer, persistentMapM);
                    NodeSetter setCompositeKeyHash = ComposeNodeFactory.g;
                    ComposeNodeOps.f(setCompositeKeyHash, composer, Integer.valueOf(i3));
                    NodeUpdater applyFn = ComposeNodeFactory.h;
                    ComposeNodeOps.e(composer, applyFn);
                    NodeSetter setModifier = ComposeNodeFactory.d;
                    ComposeNodeOps.f(setModifier, composer, actionScopeC);
                    bb1 weight = new bb1(1.0f, true);
                    m40 columnPolicy = k40.a(LayoutAlignment.c, ColorRoles.h0, composer, 0);
                    int i4 = Long.hashCode(composer.T);
                    i02 persistentMapM2 = composer.m();
                    ActionScope actionScopeC2 = ComposedModifier.c(composer, weight);
                    composer.a0();
                    if (composer.S) {
                        composer.l(composeNodeApplier);
                    } else {
                        composer.j0();
                    }
                    ComposeNodeOps.f(setMeasurePolicy, composer, columnPolicy);
                    ComposeNodeOps.f(setLocalMap, composer, persistentMapM2);
                    // xb0.v receives the key hash together with setCompositeKeyHash and applyFn,
                    // the two steps the outer row performs as separate ComposeNodeOps calls.
                    xb0.v(i4, composer, setCompositeKeyHash, composer, applyFn);
                    ComposeNodeOps.f(setModifier, composer, actionScopeC2);
                    wc2 wc2VarA3 = vc2.a(LayoutAlignment.a, ColorRoles.f0, composer, 48);
                    int i5 = Long.hashCode(composer.T);
                    i02 persistentMapM3 = composer.m();
                    ActionScope actionScopeC3 = ComposedModifier.c(composer, spacing);
                    composer.a0();
                    if (composer.S) {
                        composer.l(composeNodeApplier);
                    } else {
                        composer.j0();
                    }
                    ComposeNodeOps.f(setMeasurePolicy, composer, wc2VarA3);
                    ComposeNodeOps.f(setLocalMap, composer, persistentMapM3);
                    xb0.v(i5, composer, setCompositeKeyHash, composer, applyFn);
                    ComposeNodeOps.f(setModifier, composer, actionScopeC3);
                    SheetHelper.b(str2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((LayoutState) composer.k(TypographyProvider.a)).m, composer, 0, 0, 131070);
                    // gy3.c receives $visibleState only when $else text exists. Each branch opens
                    // a group under its own key, and the shared composer.q(false) below closes
                    // whichever was opened.
                    if (str != null) {
                        composer.X(-656876193);
                        gy3.c(booleanState, composer, 6);
                    } else {
                        composer.X(1111690836);
                    }
                    composer.q(false);
                    composer.q(true);
                    String str3 = this.$tag;
                    // $tag gets its own line under the title, with 3f of space above it, in colour
                    // c.h and typography style l.
                    if (str3 != null) {
                        xb0.t(3.0f, 517838284, composer, composer, spacing);
                        CaptureOptions captureOptions = ((LayoutState) composer.k(TypographyProvider.a)).l;
                        SheetHelper.b(str3, null, c.h, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captureOptions, composer, 0, 0, 131066);
                        composer.q(false);
                    } else {
                        composer.X(518095832);
                        composer.q(false);
                    }
                    // $else text shows only when it is non-null and $visibleState holds true, so
                    // toggling the state adds or removes just this line.
                    if (str != null && ((Boolean) booleanState.getValue()).booleanValue()) {
                        xb0.t(3.0f, 518156592, composer, composer, spacing);
                        CaptureOptions captureOptions = ((LayoutState) composer.k(TypographyProvider.a)).l;
                        SheetHelper.b(str, null, c.h, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captureOptions, composer, 0, 0, 131066);
                        composer.q(false);
                    } else {
                        composer.X(518410296);
                        composer.q(false);
                    }
                    composer.q(true);
                    // When supplied, the trailing content follows a 12-wide spacer and is invoked
                    // with 0 as its change flags.
                    if (contentSupplier != null) {
                        composer.X(1124985782);
                        SpacerHelper.a(composer, SizeModifiers.k(12.0f));
                        contentSupplier.invoke(composer, 0);
                        composer.q(false);
                    } else {
                        composer.X(1125070350);
                        composer.q(false);
                    }
                    composer.q(true);
                } else {
                    composer.S();
                }
                return unit;
            }
        }
    }

    /**
     * Builds the kind 0 form: $then holds the pin, $else the Android Context, and $extra a second
     * BooleanState that is handed to ContactAdder along with visibleState.
     */
    public TagPinContentLambda(TagPinDto pin, Context context, String str, AppColors c, BooleanState visibleState, BooleanState booleanState) {
        kind = 0;
        this.$then = pin;
        this.$else = context;
        this.$tag = str;
        this.$visible = c;
        this.$visibleState = visibleState;
        this.$extra = booleanState;
    }
}
