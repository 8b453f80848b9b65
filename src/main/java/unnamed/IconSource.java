/*
 * Zero-argument callback whose result is chosen by the kind fixed at construction. Many kinds
 * build a named vector icon from path strings and a name. Others return fixed values, update
 * shared folder or chat state and return the unit result, or report a failure. Any kind without
 * its own case builds a list of stream combinations.
 */
package unnamed;

import java.util.ArrayList;

public final class IconSource implements ActionFunction {

    /**
     * Selects the branch in get; any value outside 0 through 28 falls to the default branch.
     */
    public final int is;

    public IconSource(int kind) {
        this.is = kind;
    }

    @Override
    public final java.lang.Object get() {
        int kind = this.is;
        VoidResult unit = VoidResult.INSTANCE;
        switch (kind) {
            // Listed first but reached only by kinds with no case label. It adds two single-config
            // PRIV combinations, one at 1080p 16:9 and one at 720p 16:9, then appends every
            // combination that combine returns for each size pairing below.
            default:
                ArrayList list = new ArrayList<>();
                StreamCombination combination = new StreamCombination();
                StreamSize size1080 = StreamSize.S1080P_16_9;
                StreamSpec spec = StreamDefaults.SPEC;
                StreamFormat format = StreamFormat.PRIV;
                combination.addConfig(StreamConfigs.create(format, size1080, spec));
                list.add(combination);
                StreamCombination combination720 = new StreamCombination();
                StreamSize size720 = StreamSize.S720P_16_9;
                combination720.addConfig(StreamConfigs.create(format, size720, spec));
                list.add(combination720);
                StreamSize maximum = StreamSize.MAXIMUM_16_9;
                // The 1080p size is paired with maximum, UHD, 1440p and itself, then 720p with
                // maximum, UHD and 1080p, then the two 4:3 pairings, so the list keeps this order.
                list.addAll(StreamCombinations.combine(size1080, maximum));
                StreamSize uhd = StreamSize.UHD;
                list.addAll(StreamCombinations.combine(size1080, uhd));
                list.addAll(StreamCombinations.combine(size1080, StreamSize.S1440P_16_9));
                list.addAll(StreamCombinations.combine(size1080, size1080));
                list.addAll(StreamCombinations.combine(size720, maximum));
                list.addAll(StreamCombinations.combine(size720, uhd));
                list.addAll(StreamCombinations.combine(size720, size1080));
                StreamSize xvga = StreamSize.X_VGA;
                StreamSize maximum43 = StreamSize.MAXIMUM_4_3;
                list.addAll(StreamCombinations.combine(xvga, maximum43));
                list.addAll(StreamCombinations.combine(StreamSize.S1080P_4_3, maximum43));
                return list;
            case 0:
                // Kinds 0 through 10 build through IconBuilder, each passing its path strings and
                // an icon name.
                return IconBuilder.build(new String[]{"M20 7h-9", "M14 17H5", "M20 17a3 3 0 1 1-6 0 3 3 0 0 1 6 0z", "M10 7a3 3 0 1 1-6 0 3 3 0 0 1 6 0z"}, "settings");
            case 1:
                return IconBuilder.build(new String[]{"M22 12H2", "M5.45 5.11 2 12v6a2 2 0 0 0 2 2h16a2 2 0 0 0 2-2v-6l-3.45-6.89A2 2 0 0 0 16.76 4H7.24a2 2 0 0 0-1.79 1.11z", "M6 16h.01", "M10 16h.01"}, "hard-drive");
            case 2:
                return IconBuilder.build(new String[]{"m9 18 6-6-6-6"}, "chevron-right");
            case 3:
                return IconBuilder.build(new String[]{"M12 19V5", "m5 12 7-7 7 7"}, "arrow-up");
            case 4:
                return IconBuilder.build(new String[]{"m20 6-11 11-5-5"}, "check");
            case 5:
                return IconBuilder.build(new String[]{"M18 6 6 18", "m6 6 12 12"}, "x");
            case 6:
                return IconBuilder.build(new String[]{"M9.5 11.7a3.1 3.1 0 1 0 0-6.2 3.1 3.1 0 0 0 0 6.2Z", "M3.9 19.3a5.6 5.6 0 0 1 11.2 0", "M16.1 6.2a2.9 2.9 0 0 1 0 5.6", "M17.4 14.4a5.2 5.2 0 0 1 3 4.9"}, "users");
            case 7:
                return IconBuilder.build(new String[]{"M12 22s8-3.2 8-9V5.5L12 2 4 5.5V13c0 5.8 8 9 8 9z", "m9 12 2 2 4-4"}, "shield-check");
            case 8:
                return IconBuilder.build(new String[]{"M6 4h4v16H6z", "M14 4h4v16h-4z"}, "pause");
            case 9:
                return IconBuilder.build(new String[]{"M12 20h.01", "M8.5 16.4a5 5 0 0 1 7 0", "M5 12.9a10 10 0 0 1 14 0", "M2 8.8a15 15 0 0 1 20 0"}, "wifi");
            case 10:
                return IconBuilder.build(new String[]{"m2 2 20 20", "M12 20h.01", "M8.5 16.4a5 5 0 0 1 7 0", "M5 12.9a10 10 0 0 1 5.2-2.7", "M2 8.8a15 15 0 0 1 4.2-2.6", "M10.7 5c4 -.4 8.1.9 11.3 3.8"}, "wifi-off");
            case 11:
                return new EmptyState();
            case 12:
                // Kind 12 does nothing and returns the shared unit result.
                return unit;
            case 13:
                // Kinds 13 through 18 use IconFactory with the same arguments: path strings, then
                // a name.
                return IconFactory.build(new String[]{"M12 21V9", "m7 14 5-5 5 5", "M4 4h16"}, "upload");
            case 14:
                return IconFactory.build(new String[]{"M9 17H7.5a5 5 0 0 1 0-10H9", "M15 7h1.5a5 5 0 0 1 0 10H15", "M8 12h8"}, "link-2");
            case 15:
                return IconFactory.build(new String[]{"M5 12h.01", "M12 12h.01", "M19 12h.01"}, "more-horizontal");
            case 16:
                return IconFactory.build(new String[]{"M12 21a9 9 0 1 0 0-18 9 9 0 0 0 0 18z", "M12 16v-5", "M12 8h.01"}, "info");
            case 17:
                return IconFactory.build(new String[]{"M4 4h16v6H4z", "M4 14h16v6H4z", "M8 7h.01", "M8 17h.01"}, "server");
            case 18:
                return IconFactory.build(new String[]{"M10 20H5V4h5", "m16 16 4-4-4-4", "M20 12H10"}, "log-out");
            case 19:
                // Kind 19 clears the folder selection and returns unit.
                FolderNavigator.selection.setValue(null);
                return unit;
            case 20:
                // Moves the current path up to its parent folder
                ValueState pathState = FolderNavigator.currentPath;
                String path = (String) pathState.getValue();
                // An empty path leaves the path as it is and launches no task.
                if (path.length() != 0) {
                    int slash = StringSearch.lastIndexOf(path, '/');
                    // Keeps the text before the last slash, or the empty string when there is
                    // none; "a/b/c" gives "a/b" and "a" gives "".
                    pathState.compareAndSet(null, slash == -1 ? "" : path.substring(0, slash));
                    FolderNavigator.launch(new FolderTask(1, null, 0));
                }
                return unit;
            case 21:
            case 22:
                // Kinds 21 and 22 share this branch and launch the same camera coroutine.
                FolderNavigator.launch(new CameraCoroutine(1, null, 4));
                return unit;
            case 23:
                return PaletteFactory.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, -1, 65535);
            case 24:
                return null;
            case 25:
                // Kind 25 reports the failure, and the throw ends the branch so it never falls
                // into the next case.
                ErrorReporter.fail("Unexpected call to default provider");
                throw new UnreachableException();
            case 26:
                ChatManager manager = ChatManager.INSTANCE;
                // Kind 26 clears the chat error state.
                ChatManager.errorState.setValue(null);
                return unit;
            case 27:
                ChatManager chatManager = ChatManager.INSTANCE;
                // Kind 27 marks chat as available and updates contact requests and offers, passing
                // true to each.
                ChatManager.setChatAvailable(true);
                ChatManager.updateContactRequests(true);
                ChatManager.updateOffers(true);
                return unit;
            case 28:
                // Kind 28 returns true boxed, not the unit result.
                return Boolean.TRUE;
        }
    }
}
