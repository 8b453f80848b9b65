/*
 * A composable body that emits menu items for one cloud entry. When the composer decides to run,
 * it adds an extra item built from iconContent, but only for entries that are not directories. It
 * then always adds three items, one each from titleContent, subtitleContent and trailingContent.
 * When the composer skips, it jumps to the group end and emits nothing.
 */
package unnamed;

import uniffi.norravan_ffi.CloudEntryDto;

public final class CloudEntryContent implements ComposeAction2 {
    public final CloudEntryDto entry;
    /**
     * Each content function is passed to exactly one EntryMenu.item call in invoke, paired with
     * its own EntryMenuContent text.
     */
    public final ActionFunction iconContent;
    public final ActionFunction titleContent;
    public final ActionFunction subtitleContent;
    public final ActionFunction trailingContent;

    public CloudEntryContent(CloudEntryDto entry,
                             ActionFunction iconContent,
                             ActionFunction titleContent,
                             ActionFunction subtitleContent,
                             ActionFunction trailingContent) {
        this.entry = entry;
        this.iconContent = iconContent;
        this.titleContent = titleContent;
        this.subtitleContent = subtitleContent;
        this.trailingContent = trailingContent;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object flagsObj) {
        ComposeScope scope = (ComposeScope) scopeObj;
        Composer composer = (Composer) composerObj;
        int flags = (int) flagsObj;
        // Fails with NullPointerException on a null scope before any composer call is made.
        scope.getClass();

        // isChanged is false only when bit 16 is set and bit 1 is clear. For example, flags 16
        // gives 16 & 17 = 16, so false; flags 17 gives 17, so true; flags 0 gives 0, so true.
        boolean isChanged = (flags & 0x11) != 16;
        boolean shouldProcess = composer.shouldExecute(flags & 1, isChanged);

        if (shouldProcess) {
            // Both branches open and close a replace group with distinct keys. The directory
            // branch's empty group keeps the group sequence balanced, so the composer can tell the
            // two layouts apart when isDir flips.
            if (!entry.isDir()) {
                composer.startReplaceGroup(-2106700256);
                EntryMenu.item(EntryMenuContent.fileEntryText, iconContent, null, false, null, null, composer, 6);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2106461928);
                composer.endGroup(false);
            }

            // These three items run for files and directories alike, after the optional file item,
            // so their order in the menu is fixed.
            EntryMenu.item(EntryMenuContent.firstText, titleContent, null, false, null, null, composer, 6);
            EntryMenu.item(EntryMenuContent.secondText, subtitleContent, null, false, null, null, composer, 6);
            EntryMenu.item(EntryMenuContent.thirdText, trailingContent, null, false, null, null, composer, 6);
        } else {
            // Without this call a skipped pass would leave the composer's group position out of
            // step with the emitted items.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
