/*
 * Display listener whose behaviour is chosen by kind, with target cast to match. Kind 0 treats
 * target as a display info cache and clears both cached fields when a display is added, changed or
 * removed, so the next read rebuilds them. Any other kind treats target as a display tracker and
 * reacts only to changes of the current default display, which it refreshes.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final int kind;
    public final Object target;

    public DisplayChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
        switch (kind) {
            case 0:
                DisplayInfoCache cache = (DisplayInfoCache) this.target;
                // Both fields are cleared under the cache lock, so readers holding that lock never
                // see one reset without the other.
                synchronized (cache.lock) {
                    cache.cachedDisplays = null;
                    cache.cachedInfo = null;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        switch (kind) {
            case 0:
                DisplayInfoCache cache = (DisplayInfoCache) this.target;
                synchronized (cache.lock) {
                    cache.cachedDisplays = null;
                    cache.cachedInfo = null;
                }
                return;
            default:
                DisplayTracker tracker = (DisplayTracker) this.target;
                Display defaultDisplay = tracker.getDefaultDisplay();
                // Changes to other display ids are ignored, and so are changes when no default
                // display is available.
                if (defaultDisplay != null && defaultDisplay.getDisplayId() == displayId) {
                    tracker.refresh();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        switch (kind) {
            case 0:
                DisplayInfoCache cache = (DisplayInfoCache) this.target;
                synchronized (cache.lock) {
                    cache.cachedDisplays = null;
                    cache.cachedInfo = null;
                }
                return;
            default:
                return;
        }
    }
}
