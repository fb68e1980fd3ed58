/*
 * Builds a new main-looper Handler on each invoke; ProgressTimer hands INSTANCE to lazy, so each
 * timer creates one handler on first use.
 */
package app.progress;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerProvider extends Lambda implements Function0 {
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider(0);

    public MainHandlerProvider(int i) {
        super(i);
    }

    @Override // Function0
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
