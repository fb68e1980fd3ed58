/*
 * A dialog fragment offering a gallery row and a camera row as image sources. The constructor
 * registers three activity-result launchers, each routing results to a GalleryResultHandler
 * holding this fragment and a mode 0, 1 or 2. onCreateView inflates the layout, looks up seven
 * child views and keeps them in a GalleryBinding. onViewCreated builds a SourcePicker from the
 * host activity and attaches a MediaPickClickHandler to each row. onDestroyView drops the binding,
 * so views are reachable only between those two calls.
 */
package app.gallery.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import com.syvitec.gallery.photoeditor.photo.album.R;

import androidx.activity.result.ActivityResultLauncher;
import app.views.ViewFinder;
import app.callbacks.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.contract.ActivityResultContracts;
import app.gallery.GalleryBinding;
import app.media.tasks.BitmapUtilsKt;
import app.ui2.AlbumBaseDialog;

public final class ImageSourceDialogFragment extends AlbumBaseDialog {
    public static final int defaultCode;
    /**
     * Non-null only while the view exists. onViewCreated skips the click wiring when it is null.
     */
    public GalleryBinding binding;
    public final ActivityResultLauncher cameraLauncher;
    public final ActivityResultLauncher editLauncher;
    public final ActivityResultLauncher galleryLauncher;
    public ClickListener callback;
    /**
     * Rebuilt from the host activity on every onViewCreated, so it is unset before the first view
     * is created.
     */
    public SourcePicker picker;
    public boolean pendingFlag;

    public ImageSourceDialogFragment() {
        // registerForActivityResult must be called before the fragment is created, so the
        // registration sits in the constructor. Calling it from a later callback would throw
        // IllegalStateException.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GalleryResultHandler(this, 0));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.cameraLauncher = registerForActivityResult;
        // Unlike the other two, the launcher stored as galleryLauncher requests a set of runtime
        // permissions. Its results go to handler mode 1.
        ActivityResultLauncher registerForActivityResult2 = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new GalleryResultHandler(this, 1));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult2, "registerForActivityResult(...)");
        this.galleryLauncher = registerForActivityResult2;
        ActivityResultLauncher registerForActivityResult3 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GalleryResultHandler(this, 2));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult3, "registerForActivityResult(...)");
        this.editLauncher = registerForActivityResult3;
    }

    static {
        defaultCode = 0;
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is inflated without attaching it to the container, as the fragment manager
        // attaches the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_select_image_options, viewGroup, false);
        // i always holds the ID being looked up. When a lookup returns null, the checks fall
        // through with i unchanged, and the thrown exception names the first missing view; a
        // missing llCamera reports llCamera.
        int i = R.id.imgCamera;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imgCamera, inflate);
        if (appCompatImageView != null) {
            i = R.id.imgGallery;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.imgGallery, inflate);
            if (appCompatImageView2 != null) {
                i = R.id.llCamera;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.llCamera, inflate);
                if (linearLayoutCompat != null) {
                    i = R.id.llGallery;
                    LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.llGallery, inflate);
                    if (linearLayoutCompat2 != null) {
                        i = R.id.textReport;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.textReport, inflate);
                        if (appCompatTextView != null) {
                            i = R.id.tvCamera;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvCamera, inflate);
                            if (appCompatTextView2 != null) {
                                i = R.id.tvGallery;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.tvGallery, inflate);
                                if (appCompatTextView3 != null) {
                                    // The inflated root is cast to LinearLayoutCompat, so the
                                    // layout's root element must be one.
                                    GalleryBinding galleryBinding = new GalleryBinding((LinearLayoutCompat) inflate, appCompatImageView, appCompatImageView2, linearLayoutCompat, linearLayoutCompat2, appCompatTextView, appCompatTextView2, appCompatTextView3, 1);
                                    this.binding = galleryBinding;
                                    LinearLayoutCompat linearLayout = galleryBinding.getLinearLayout();
                                    Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                                    return linearLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when some required child view was not found.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared after super.onDestroyView, so the fragment holds no view
        // references while its instance outlives its view.
        this.binding = null;
    }

    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // requireActivity throws IllegalStateException if the fragment is not attached.
        this.picker = new SourcePicker(requireActivity);
        GalleryBinding galleryBinding = this.binding;
        if (galleryBinding != null) {
            // The binding field idMap is read as the gallery row and cameraView as the camera row,
            // so the constructor's argument order has to keep that pairing.
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) galleryBinding.idMap;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "llGallery");
            int i = 0;
            // Mode 0 of MediaPickClickHandler goes on the gallery row and mode 1 on the camera
            // row.
            BitmapUtilsKt.setClickAction(linearLayoutCompat, new MediaPickClickHandler(this, i));
            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) galleryBinding.cameraView;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "llCamera");
            BitmapUtilsKt.setClickAction(linearLayoutCompat2, new MediaPickClickHandler(this, 1));
        }
    }
}
