/*
 * Posts a DelayedTask to the main looper 500 ms after a resume event, then unregisters from the
 * registry it was given. On API 28 and later the handler comes from HandlerFactory.create; earlier
 * versions use a plain Handler.
 */
package emoji;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

import app.lifecycle.LifecycleSource;
import app.lifecycle.ObserverRegistry;
import app.lifecycle.ResumeListener;

public final class InitOnResumeObserver implements ResumeListener {
    public final ObserverRegistry registry;
    public final EmojiCompatInitializer initializer;

    public InitOnResumeObserver(EmojiCompatInitializer initializer, ObserverRegistry registry) {
        this.initializer = initializer;
        this.registry = registry;
    }

    @Override
    public final void onResume(LifecycleSource source) {
        // Calling getClass only dereferences the field, so a null initializer throws
        // NullPointerException before anything is posted.
        this.initializer.getClass();
        (Build.VERSION.SDK_INT >= 28 ? HandlerFactory.create(Looper.getMainLooper())
                : new Handler(Looper.getMainLooper())).postDelayed(new DelayedTask(0), 500L);
        // Removing itself makes this one-shot, so later resumes post nothing.
        this.registry.removeObserver(this);
    }
}
