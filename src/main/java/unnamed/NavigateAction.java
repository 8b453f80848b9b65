/*
 * Single action type whose construction index selects one navigation step on the captured
 * navigator. Most indexes open a named route through Modifier2.open; some try popBack and fall
 * back to a route; index 16 recomputes the navigator's back-enabled toggle from the back stack;
 * index 17 returns a new GraphBuilder instead of the unit value.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

public final class NavigateAction implements ActionFunction {

    public final Modifier2 navigator;
    public final int index;

    public NavigateAction(Modifier2 navigator, int index) {
        this.index = index;
        this.navigator = navigator;
    }

    @Override
    public final Object run() {
        UnitValue unit = UnitValue.INSTANCE;
        Modifier2 navigator = this.navigator;

        // Several indexes open the same route: 4, 7, 14 and 19 all open account, and 3 and 5 both
        // open storages.
        switch (this.index) {
            case 0: Modifier2.open(navigator, "send"); return unit;
            case 1: Modifier2.open(navigator, "receive"); return unit;
            case 2: Modifier2.open(navigator, "transfer"); return unit;
            case 3: Modifier2.open(navigator, "storages"); return unit;
            case 4: Modifier2.open(navigator, "account"); return unit;
            case 5: Modifier2.open(navigator, "storages"); return unit;
            case 6: Modifier2.open(navigator, "shares"); return unit;
            case 7: Modifier2.open(navigator, "account"); return unit;
            case 8: Modifier2.open(navigator, "send"); return unit;
            case 9: Modifier2.open(navigator, "history"); return unit;
            case 10: Modifier2.open(navigator, "history"); return unit;
            case 11: Modifier2.open(navigator, "receive"); return unit;
            case 12: Modifier2.open(navigator, "contacts"); return unit;
            case 13: Modifier2.open(navigator, "transfer"); return unit;
            case 14: Modifier2.open(navigator, "account"); return unit;
            // Home is opened only when popBack reports that nothing was popped.
            case 15: if (!navigator.popBack()) {
                Modifier2.open(navigator, "home");
            }
            return unit;
            case 16: {
                // The toggle becomes true only when the navigator is active and the back stack
                // holds more than one entry whose destination is not a DestinationGraph.
                ToggleState toggle = navigator.backEnabled;
                boolean isWalletUnlocked = navigator.active;
                boolean hasMultipleAddresses = false;

                if (isWalletUnlocked) {
                    EntryDeque items = navigator.controller.backStack;
                    int accounts = 0;

                    // An empty stack skips the counting and leaves the count at zero.
                    if (items == null || !items.isEmpty()) {
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            // Example: entries [graph, home, send] count 0, 1 and 1, so accounts
                            // ends at 2 and the toggle becomes true; [graph, home] gives 1 and
                            // false.
                            int count = ((BackStackEntry) iterator.next()).destination instanceof DestinationGraph ? 0 : 1;
                            // The increment is checked for wrapping past Integer.MAX_VALUE, which
                            // throws ArithmeticException.
                            if (count != 0 && ++accounts < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }

                    hasMultipleAddresses = accounts > 1;
                }

                toggle.set(hasMultipleAddresses);
                return unit;
            }
            case 17: {
                Context context = navigator.context;
                DestinationProvider provider = navigator.controller.provider;
                // These getClass calls throw NullPointerException when context or provider is
                // null; neither value is passed to the returned GraphBuilder.
                context.getClass();
                provider.getClass();
                return new GraphBuilder();
            }
            case 18: Modifier2.open(navigator, "scan"); return unit;
            case 19: Modifier2.open(navigator, "account"); return unit;
            case 20: Modifier2.open(navigator, "pins"); return unit;
            case 21: Modifier2.open(navigator, "contacts"); return unit;
            // Same pop-or-open pattern as index 15, but the fallback route is cloud.
            case 22: if (!navigator.popBack()) {
                Modifier2.open(navigator, "cloud");
            }
            return unit;
            // Any index above 22 or below 0 behaves like index 15.
            default: if (!navigator.popBack()) {
                Modifier2.open(navigator, "home");
            }
            return unit;
        }
    }
}
