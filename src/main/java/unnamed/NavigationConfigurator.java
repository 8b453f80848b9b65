/*
 * Callback that sets up and drives navigation for one controller, with kind choosing its role.
 * Kind 0 registers the app's named routes on a route graph builder. Each route maps to content
 * built from the same controller and a distinct screen index. Kind 1 navigates to a given route
 * string and passes a kind 2 configurator as the options block. Kind 2 fills those options so the
 * stack pops up to the graph's start, the destination is single-top, and state is saved and
 * restored. Every branch returns q53.a.
 */
package unnamed;

public final class NavigationConfigurator implements BooleanCallback {
    public final int kind;
    public final Modifier2 controller;

    public NavigationConfigurator(Modifier2 controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                RouteGraphBuilder builder = (RouteGraphBuilder) obj;
                // getClass() is called only so that a null argument fails at once with a
                // NullPointerException; the other branches do the same.
                builder.getClass();
                Modifier2 controller = this.controller;
                // The second RouteContent argument selects the screen. The indices run from 0 to
                // 14 across the fifteen routes without repeats, with home using 13.
                RouteContent homeScreen = new RouteContent(controller, 13);
                RouteGraph.addRoute(builder, "home", new ComposerHolder(-1856364947, homeScreen, true));
                RouteContent historyScreen = new RouteContent(controller, 4);
                RouteGraph.addRoute(builder, "history", new ComposerHolder(1954227876, historyScreen, true));
                RouteContent settingsScreen = new RouteContent(controller, 5);
                RouteGraph.addRoute(builder, "settings", new ComposerHolder(-177437211, settingsScreen, true));
                RouteContent receiveScreen = new RouteContent(controller, 6);
                RouteGraph.addRoute(builder, "receive", new ComposerHolder(1985864998, receiveScreen, true));
                RouteContent scanScreen = new RouteContent(controller, 7);
                RouteGraph.addRoute(builder, "scan", new ComposerHolder(-145800089, scanScreen, true));
                RouteContent sendScreen = new RouteContent(controller, 8);
                RouteGraph.addRoute(builder, "send", new ComposerHolder(2017502120, sendScreen, true));
                RouteContent transferScreen = new RouteContent(controller, 9);
                RouteGraph.addRoute(builder, "transfer", new ComposerHolder(-114162967, transferScreen, true));
                RouteContent accountScreen = new RouteContent(controller, 10);
                RouteGraph.addRoute(builder, "account", new ComposerHolder(2049139242, accountScreen, true));
                RouteContent cloudScreen = new RouteContent(controller, 11);
                RouteGraph.addRoute(builder, "cloud", new ComposerHolder(-82525845, cloudScreen, true));
                RouteContent sharesScreen = new RouteContent(controller, 12);
                RouteGraph.addRoute(builder, "shares", new ComposerHolder(2080776364, sharesScreen, true));
                RouteContent storagesScreen = new RouteContent(controller, 14);
                RouteGraph.addRoute(builder, "storages", new ComposerHolder(-1404481640, storagesScreen, true));
                RouteContent speedtestScreen = new RouteContent(controller, 0);
                RouteGraph.addRoute(builder, "speedtest", new ComposerHolder(758820569, speedtestScreen, true));
                RouteContent contactsScreen = new RouteContent(controller, 1);
                RouteGraph.addRoute(builder, "contacts", new ComposerHolder(-1372844518, contactsScreen, true));
                RouteContent chatScreen = new RouteContent(controller, 2);
                // The {tag} segment is a route argument, taken from the path used to navigate.
                RouteGraph.addRoute(builder, "chat/{tag}", new ComposerHolder(790457691, chatScreen, true));
                RouteContent pinsScreen = new RouteContent(controller, 3);
                RouteGraph.addRoute(builder, "pins", new ComposerHolder(-1341207396, pinsScreen, true));
                break;
            case 1:
                String route = (String) obj;
                route.getClass();
                // A new kind 2 configurator is built for each navigation, so its options apply
                // only to that call.
                this.controller.navigate(route, new NavigationConfigurator(this.controller, 2));
                break;
            default:
                NavOptionsSpec options = (NavOptionsSpec) obj;
                options.getClass();
                // The start destination is read from the current graph state when navigation
                // happens, so a replaced graph is picked up.
                options.popUpTo = GraphQueries.findStart(this.controller.graphState.getValue()).destination.id;
                options.singleTop = true;
                options.restoreState = true;
                options.saveState = true;
                break;
        }
        return q53.a;
    }
}
