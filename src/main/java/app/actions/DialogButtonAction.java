package app.actions;

import android.content.Intent;
import android.provider.Settings;

import com.zenranix.presentation.mediafull.view.activity.AIEditProcessActivity;

import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The AI edit screen's dialog buttons, by kind: 1 the discard dialog's cancel (stay), 2 its discard
 * (leave the screen), 3 the offline dialog's "turn on" (the system's network settings, whose return
 * the screen's resultLauncher handles), 4 the offline dialog's dismissal (the request starts once
 * the network is back; still offline, the screen closes).
 */
public final class DialogButtonAction extends Lambda implements Function0 {
    public final AIEditProcessActivity activity;
    public final int kind;

    public DialogButtonAction(AIEditProcessActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                break;
            case 2:
                this.activity.finish();
                break;
            case 3:
                this.activity.resultLauncher.launch(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                break;
            default:
                if (GalleryUtils.isInternetAvailable(this.activity)) {
                    this.activity.startProcessingIfAllowed();
                } else {
                    this.activity.finish();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
