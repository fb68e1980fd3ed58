package app.duplicate2;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;

import com.selvenor.model.GalleryModel;
import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.analytics.AnalyticsLogger;
import app.crop.binding.AlbumGridItemBinding;
import app.gallery.click.AlbumAdapter;

/**
 * Kind 1 of ToggleCheckListener (a Chip), waiting until its screen enters the build. Checked-change listener shared by several screens; {@code kind} selects
 * which screen's handling runs for {@code target}.
 */
public final class ToggleCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 handles a DuplicatePhotoActivity, 1 a Chip, 2 a locksettingScreen, and any other value a
     * SettingActivity. The target must be of the matching type, or the cast in onCheckedChanged
     * throws ClassCastException.
     */
    public final int kind;
    public final KeyEvent.Callback target;

    public ToggleCheckListener2(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        KeyEvent.Callback callback = this.target;
        switch (this.kind) {
            case 1:
                Chip chip = (Chip) callback;
                // Forwards the event to the Chip's own listener, and does nothing when none is
                // set.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.onCheckedChangeListener;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                }
                return;
        }
    }
}
