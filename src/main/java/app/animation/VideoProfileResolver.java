package app.animation;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvinix.commons.utils.ZoomageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.binding2.EditorToolbarBinding;

/**
 * Shared holder whose meaning of the fields depends on {@link #kind}. The binding form stays here
 * (a root and up to six views by kind); the video-profile resolver forms wait in pending/ as
 * VideoProfileResolver2. Kind 16 is the face check's screen (activity_face_detection): source the
 * root, sizes its toolbar, cache the tooltip, frameRateRange the photo's zoom view.
 */
public final class VideoProfileResolver {
    public final int kind;
    public final Object source;
    public final Object inputs;
    public final Object sizes;
    public final Object resolution;
    public final Object videoProfile;
    public final Object cache;
    public final Object frameRateRange;

    public VideoProfileResolver(Object source, Object inputs, Object sizes, Object resolution, Object videoProfile,
            Object cache, Object frameRateRange, int kind) {
        this.kind = kind;
        this.source = source;
        this.inputs = inputs;
        this.sizes = sizes;
        this.resolution = resolution;
        this.videoProfile = videoProfile;
        this.cache = cache;
        this.frameRateRange = frameRateRange;
    }

    /** Kind 16: binds activity_face_detection. */
    public static VideoProfileResolver inflateFaceDetection(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_face_detection, null, false);
        EditorToolbarBinding toolbar = EditorToolbarBinding.bind(root.findViewById(R.id.toolbarFaceDetection));
        toolbar.primaryButton = root.findViewById(R.id.btnNext);
        return new VideoProfileResolver(root, null, toolbar, null, null,
                root.findViewById(R.id.clToolTip), (ZoomageView) root.findViewById(R.id.zoomageView), 16);
    }

    public final ConstraintLayout getConstraintLayout() {
        // Every branch performs the same cast, so kind does not change the result; a source of
        // another type throws ClassCastException.
        return switch (this.kind) {
            case 10 -> (ConstraintLayout) this.source;
            case 13 -> (ConstraintLayout) this.source;
            case 3 -> (ConstraintLayout) this.source;
            case 8 -> (ConstraintLayout) this.source;
            default -> (ConstraintLayout) this.source;
        };
    }

    /**
     * Both branches cast source the same way; kind has no effect.
     */
    public final LinearLayoutCompat linearLayout() {
        return switch (this.kind) {
            case 12 -> (LinearLayoutCompat) this.source;
            default -> (LinearLayoutCompat) this.source;
        };
    }

    /**
     * All branches return source cast to RelativeLayout, whatever kind is.
     */
    public final RelativeLayout relativeLayout() {
        return switch (this.kind) {
            case 7 -> (RelativeLayout) this.source;
            case 4 -> (RelativeLayout) this.source;
            default -> (RelativeLayout) this.source;
        };
    }
}
