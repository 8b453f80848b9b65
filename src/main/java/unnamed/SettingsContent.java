/*
 * Draws one of five settings fragments from a single shared value state, chosen by kind: a cloud
 * folder title bar, a loading or empty chat view, a theme and text-size section, a transport
 * picker, and a theme-mode picker. Each branch casts its arguments and reads valueState as the
 * type that branch needs. It skips to the group end when shouldExecute returns false. The theme
 * section nests a new instance with kind 4, so the same state feeds both the section and its
 * picker.
 */
package unnamed;

import java.util.List;

import pro.norravan.app.R;

/**
 * Kinds 0 and 3 read valueState as a String, kind 1 reads it as a Boolean and every other kind
 * reads it as a ThemeMode, so each instance must be built with a state of the matching type or the
 * cast fails.
 */
public final class SettingsContent implements ComposeAction2 {
    public final int kind;
    public final SettingValue valueState;

    public SettingsContent(SettingValue state, int kind) {
        this.kind = kind;
        this.valueState = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;

        // 常用常量
        UnitResult unit = UnitResult.INSTANCE;
        // Sentinel that rememberedValue returns when nothing is stored yet; the branches below
        // compare against it by identity.
        ConnectivityLocks empty = UndefinedMarker.EMPTY;

        switch (kind) {
            case 0: {
                // 渲染一个 SurfaceBox（标题 + 可选描述 + 点击回调）
                CoordinatePair paddingValues = (CoordinatePair) scopeArg;
                UiComposer t = (UiComposer) composerArg;
                int changed = ((Integer) changedArg).intValue();

                // getClass serves as a null check that throws NullPointerException if the scope
                // argument is null; this branch does not otherwise use the scope.
                paddingValues.getClass();
                // shouldExecute receives bit 0 of changed and whether changed & 17 differs from
                // 16; changed = 16 gives (0, false), while changed = 17 gives (1, true).
                if (t.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // This group wraps only the title computation, which loads a string resource
                    // when the folder name comes out empty.
                    t.startReplaceGroup(-2066396760);

                    String cloudDir = (String) this.valueState.getValue();
                    String title;
                    cloudDir.getClass();
                    // Keeps the text after the last slash: "backup/photos" becomes "photos", while
                    // "backup/" becomes empty and so takes the localized cloud-files fallback
                    // title.
                    int lastSlashIdx = StringUtils.lastIndexOf(cloudDir, '/');
                    if (lastSlashIdx != -1) {
                        cloudDir = cloudDir.substring(lastSlashIdx + 1, cloudDir.length());
                    }
                    if (cloudDir.length() == 0) {
                        String fallback = StringResourceLoader.load(R.string.mobile_cloud_files, t);
                        title = fallback;
                    } else {
                        title = cloudDir;
                    }

                    t.endGroup(false);

                    String desc;
                    // Tests the full stored path, not the trimmed name: an empty path gets no
                    // description, but "backup/" still gets the cloud-up string despite its
                    // fallback title.
                    if (((String) this.valueState.getValue()).length() == 0) {
                        // An empty group stands in for the description group, so both branches
                        // leave the same group nesting.
                        t.startReplaceGroup(366374089);
                        t.endGroup(false);
                        desc = null;
                    } else {
                        desc = ComposeHelpers.groupedString(t, 366440677, R.string.mobile_cloud_up, t, false);
                    }

                    // The click action is created on the first composition and reused afterwards,
                    // because no input is checked for changes.
                    Object rememberedValue = t.rememberedValue();
                    if (rememberedValue == empty) {
                        rememberedValue = new SimpleAction(20);
                        t.updateRememberedValue(rememberedValue);
                    }

                    int flags = 3072;
                    SurfaceBox.titleBar(title, null, desc, (ActionFunction) rememberedValue, t, flags, 2);
                } else {
                    t.skipToGroupEnd();
                }

                return unit;
            }
            case 1: {
                // 根据 loading 状态显示 Loading 指示器或空提示条
                CoordinatePair paddingValues = (CoordinatePair) scopeArg;
                UiComposer t = (UiComposer) composerArg;
                int changed = ((Integer) changedArg).intValue();

                paddingValues.getClass();
                if (t.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // true shows the loading indicator; false shows the empty-chat placeholder
                    // with the chat icon and two localized strings.
                    if (((Boolean) this.valueState.getValue()).booleanValue()) {
                        t.startReplaceGroup(-360464215);
                        ContactsComposablesKt.showLoadingIndicator(0, t);
                        t.endGroup(false);
                    } else {
                        t.startReplaceGroup(-360393008);
                        IconPainter icon = (IconPainter) IconSet.chat.getValue();

                        String titleChat = StringResourceLoader.load(R.string.chat_empty_title, t);
                        String bodyChat = StringResourceLoader.load(R.string.chat_empty_body, t);

                        SurfaceBox.emptyState(icon, titleChat, bodyChat, null, false, null, null, t, 24576, 104);
                        t.endGroup(false);
                    }
                } else {
                    t.skipToGroupEnd();
                }

                return unit;
            }
            case 2: {
                // 三个信息块：主题、文本缩放等
                ComposeScope paddingValues = (ComposeScope) scopeArg;
                UiComposer t = (UiComposer) composerArg;
                int changed = ((Integer) changedArg).intValue();

                paddingValues.getClass();
                if (t.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    String themeTitle = StringResourceLoader.load(R.string.settings_theme, t);
                    String themeHint = StringResourceLoader.load(R.string.mobile_theme_hint, t);

                    // The theme block is this same class with kind 4, which falls to the default
                    // branch and renders the theme-mode picker from the same valueState.
                    ComposableBlock themeContent = ComposableLambdaFactory.create(
                            -1563512147, new SettingsContent(this.valueState, 4), t);

                    ComposeComponents.showTitledText(themeTitle, null, null, themeHint, themeContent, t, 24576, 6);

                    // A divider separates the theme block from the text-size row, which has no
                    // content block of its own.
                    ComposeComponents.showDivider(0, t);

                    String textSizeTitle = StringResourceLoader.load(R.string.mobile_text_size, t);
                    String textSizeHint = StringResourceLoader.load(R.string.mobile_text_size_hint, t);

                    ComposeComponents.showTextRow(textSizeTitle, null, null, textSizeHint, null, null, t, 0, 54);
                } else {
                    t.skipToGroupEnd();
                }

                return unit;
            }
            case 3: {
                // 传输方式 3 选 1
                ComposeScope paddingValues = (ComposeScope) scopeArg;
                UiComposer t = (UiComposer) composerArg;
                int changed = ((Integer) changedArg).intValue();

                paddingValues.getClass();
                if (t.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    String label1 = StringResourceLoader.load(R.string.web_s3_auto, t);

                    // Options are keyed auto, quic and https; only the first label is localized,
                    // and the protocol names are shown as is.
                    OptionItem[] list = new OptionItem[3];
                    list[0] = new OptionItem("auto", label1, null);
                    list[1] = new OptionItem("quic", "QUIC", null);
                    list[2] = new OptionItem("https", "HTTPS", null);

                    List options = ListUtils.listOf(list);
                    // The stored String is passed as the selected key next to these options.
                    String selected = (String) this.valueState.getValue();

                    // The selection handler is created on the first composition and then reused;
                    // kind 3 uses OptionSelectHandler(2) and the theme picker uses
                    // OptionSelectHandler(1).
                    Object rememberedValue = t.rememberedValue();
                    if (rememberedValue == empty) {
                        rememberedValue = new OptionSelectHandler(2);
                        t.updateRememberedValue(rememberedValue);
                    }
                    BooleanCallback cb = (BooleanCallback) rememberedValue;

                    int flags = 384;
                    ComposeComponents.showStatusBanner(options, selected, cb, null, t, flags);
                } else {
                    t.skipToGroupEnd();
                }

                return unit;
            }
            default: {
                // 主题模式 3 选 1
                ComposeScope paddingValues = (ComposeScope) scopeArg;
                UiComposer t = (UiComposer) composerArg;
                int changed = ((Integer) changedArg).intValue();

                paddingValues.getClass();
                if (t.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    String autoLabel = StringResourceLoader.load(R.string.settings_theme_auto_opt, t);
                    LazyIcon icons = IconSet.base;
                    IconPainter autoIcon = (IconPainter) ThemeIcons.auto.getValue();
                    String lightLabel = StringResourceLoader.load(R.string.settings_theme_light_opt, t);
                    IconPainter lightIcon = (IconPainter) ThemeIcons.light.getValue();
                    String darkLabel = StringResourceLoader.load(R.string.settings_theme_dark_opt, t);
                    IconPainter darkIcon = (IconPainter) ThemeIcons.dark.getValue();

                    OptionItem[] list1 = new OptionItem[3];
                    // Each theme option pairs an upper-case key with a localized label and an
                    // icon.
                    list1[0] = new OptionItem("AUTO", autoLabel, autoIcon);
                    list1[1] = new OptionItem("LIGHT", lightLabel, lightIcon);
                    list1[2] = new OptionItem("DARK", darkLabel, darkIcon);

                    List options = ListUtils.listOf(list1);
                    // The selected key is the ThemeMode constant's name, matched against the keys
                    // above as a string.
                    String selectedMode = ((ThemeMode) this.valueState.getValue()).name();

                    Object rememberedValue = t.rememberedValue();
                    if (rememberedValue == empty) {
                        rememberedValue = new OptionSelectHandler(1);
                        t.updateRememberedValue(rememberedValue);
                    }
                    BooleanCallback cb = (BooleanCallback) rememberedValue;

                    int flags = 384;
                    ComposeComponents.showStatusBanner(options, selectedMode, cb, null, t, flags);
                } else {
                    t.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
