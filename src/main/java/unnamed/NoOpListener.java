/*
 * Event observer whose onEvent ignores every event it receives.
 */
package unnamed;

public final class NoOpListener implements EventObserver {
    @Override
    public final void onEvent(ObserverEvent event) {}
}
