/*
 * Resume observer that posts a DelayedTask of kind 2 to an asynchronous main-looper handler with a
 * 500 millisecond delay. It then removes itself from the stored lifecycle host, so later resumes
 * post nothing more.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiResumeListener implements ResumeObserver {

    public final LifecycleHost owner;

    public EmojiResumeListener(EmojiCompatInitializer initializer, LifecycleHost lifecycle) {
        this.owner = lifecycle;
    }

    // Schedules the delayed load on the first resume, then stops observing
    @Override
    public final void onResume(LifecycleSource source) {
        Handler handler = HandlerFactory.createAsync(Looper.getMainLooper());
        DelayedTask task = new DelayedTask(2);
        handler.postDelayed(task, 500L);
        this.owner.removeObserver(this);
    }
}
