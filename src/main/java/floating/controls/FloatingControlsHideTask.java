package floating.controls;

import android.widget.RelativeLayout;

import com.zenlavex.service.FloatingViewService;

import floating.databinding.ActivityAiToolBinding;

/**
 * The floating player's auto-hide of its controls (kind 9 of the listed grab-bag
 * {@code app.recycle.bin.ViewActionRunnable}, the same lines): hides the controls panel.
 */
public final class FloatingControlsHideTask implements Runnable {
    public final FloatingViewService service;

    public FloatingControlsHideTask(FloatingViewService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        RelativeLayout view = null;
        FloatingViewService floatingViewService = this.service;
        ActivityAiToolBinding floatingViewBinding = floatingViewService.binding;
        if (floatingViewBinding != null) {
            view = (RelativeLayout) floatingViewBinding.controlsLayout;
        }
        if (view != null) {
            // 8 is View.GONE. A null binding leaves the controls unchanged.
            view.setVisibility(8);
        }
    }
}
