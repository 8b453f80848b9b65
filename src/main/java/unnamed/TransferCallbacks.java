/*
 * Callbacks for navigating to a Route with a LoadStage, and for closing.
 */
package unnamed;

public interface TransferCallbacks extends CallbackBase {
    void onNavigate(Route route, LoadStage nav);

    void onClose();
}
