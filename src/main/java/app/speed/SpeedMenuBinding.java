/*
 * Looks up each view of the speed popup's layout once, by id, and keeps it in a final field, so
 * callers can set the marks and labels without further lookups. inflate builds the layout with no
 * parent, and bind wraps a root that already exists. Both end in the private constructor, which
 * fails at once if any of its 16 required ids is absent.
 */
package app.speed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * View binding of popmenu_video_speed, the video player's speed popup: five rows, each with a
 * selection mark (speed1..speed5) and a label.
 */
public final class SpeedMenuBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayoutCompat bottomPopMenuAction;
    @NonNull
    public final AppCompatImageView speed1;
    @NonNull
    public final AppCompatImageView speed2;
    @NonNull
    public final AppCompatImageView speed3;
    @NonNull
    public final AppCompatImageView speed4;
    @NonNull
    public final AppCompatImageView speed5;
    @NonNull
    public final LinearLayoutCompat speed1Lay;
    @NonNull
    public final LinearLayoutCompat speed2Lay;
    @NonNull
    public final LinearLayoutCompat speed3Lay;
    @NonNull
    public final LinearLayoutCompat speed4Lay;
    @NonNull
    public final LinearLayoutCompat speed5Lay;
    @NonNull
    public final AppCompatTextView hideText;
    @NonNull
    public final AppCompatTextView hideSecondText;
    @NonNull
    public final AppCompatTextView hideThreeText;
    @NonNull
    public final AppCompatTextView hideFourText;
    @NonNull
    public final AppCompatTextView hideFiveText;

    /**
     * The root must be a RelativeLayout, or the cast throws ClassCastException. Every child is
     * required, so no partly bound object is ever returned.
     */
    private SpeedMenuBinding(@NonNull View root) {
        this.rootView = (RelativeLayout) root;
        this.bottomPopMenuAction = required(root, R.id.bottomPopMenuAction);
        this.speed1 = required(root, R.id.speed1);
        this.speed2 = required(root, R.id.speed2);
        this.speed3 = required(root, R.id.speed3);
        this.speed4 = required(root, R.id.speed4);
        this.speed5 = required(root, R.id.speed5);
        this.speed1Lay = required(root, R.id.speed1Lay);
        this.speed2Lay = required(root, R.id.speed2Lay);
        this.speed3Lay = required(root, R.id.speed3Lay);
        this.speed4Lay = required(root, R.id.speed4Lay);
        this.speed5Lay = required(root, R.id.speed5Lay);
        this.hideText = required(root, R.id.hideText);
        this.hideSecondText = required(root, R.id.hideSecondText);
        this.hideThreeText = required(root, R.id.hideThreeText);
        this.hideFourText = required(root, R.id.hideFourText);
        this.hideFiveText = required(root, R.id.hideFiveText);
    }

    /**
     * The generic return lets each field take its declared type without a cast at the call. The
     * view's class is not checked here, so an id that names a view of another class fails with
     * ClassCastException at the assignment. A missing id throws NullPointerException naming the
     * resource.
     */
    private static <T extends View> T required(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeedMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with a null parent and attachToRoot false, so the root is
        // attached to nothing and the caller must place it.
        return bind(inflater.inflate(R.layout.popmenu_video_speed, null, false));
    }

    /**
     * Does no inflation: rootView must already contain the popmenu_video_speed views.
     */
    @NonNull
    public static SpeedMenuBinding bind(@NonNull View rootView) {
        return new SpeedMenuBinding(rootView);
    }
}
