/*
 * Shows a properties dialog for either an album or a single media file. The constructors store the
 * AlbumModel or GalleryModel and set dialogType, and that type decides which layout onCreate
 * inflates and which fields it fills. onCreate looks up every required view and stores them in an
 * AdLayoutBinding in binding2. It then sets text direction from the device's first locale and
 * writes name, path, count or size, resolution and date into the bound views. The album case also
 * launches LoadSizeCoroutine without waiting for it, and both cases end by attaching click
 * listeners and a dismiss listener.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.binding2.AdLayoutBinding;
import app.camera.DismissHandler;
import kotlin.jvm.functions.Function0;
import app.gallery.task.GalleryUtils;
import androidx.core.os.ConfigurationCompat;
import media.track.BaseDialog;
import app.views.ViewFinder;

import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Dialog whose state is set once by a constructor and read in onCreate. The pairing of dialogType
 * with the runtime class of model is what makes the casts in onCreate succeed. A GalleryModel with
 * type 0, or an AlbumModel with any other type, would fail with ClassCastException at the first
 * cast.
 */
public final class PropertyDialog extends BaseDialog implements DismissibleDialog {

    /**
     * Type value the album constructor assigns. It selects the first switch case in onCreate.
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     * Chooses the branch in onCreate. Value 0 inflates the album layout, and every other value,
     * including the 1 set by the GalleryModel constructor, falls to the default media branch. The
     * field is public and mutable, so it must still match model when onCreate runs.
     */
    public int dialogType;

    /**
     * Held as Serializable so one field can carry both model kinds. onCreate casts it to
     * AlbumModel in the type 0 branch and to GalleryModel in the default branch. It may be null:
     * the album branch substitutes empty text and a zero count, while the media branch's
     * checkNotNull calls require it to be non-null.
     */
    public final Serializable model;

    /**
     * Activity given to the constructor. onCreate reads its resources for the locale and for the
     * date pattern.
     */
    public final Activity context;

    /**
     * Callback supplied by the caller. The two-argument album constructor passes
     * NoOpAction.INSTANCE here, so that path never stores null.
     */
    public final Function0 onDismiss;

    /**
     * Views of the inflated layout, assigned in onCreate and null before it runs. That is why
     * every later read goes through a null check on the binding and on the view before writing to
     * it.
     */
    public AdLayoutBinding binding2;



    /**
     * Builds the view hierarchy for the type chosen at construction, then fills it from model. A
     * missing view ID ends the method with NullPointerException before anything is shown, so each
     * layout must define every ID the chain looks up.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Branching happens before super.onCreate, so each case makes that call itself as its
        // first step.
        switch (dialogType) {
            // Album branch: model is treated as an AlbumModel throughout.
            case 0: {
                // The base dialog's setup must run before the layout inflater and setContentView
                // are used below.
                super.onCreate(savedInstanceState);
                LayoutInflater inflater = getLayoutInflater();
                // Inflated with no parent and attachToRoot false, so the root view is returned
                // unattached and is handed to setContentView further down.
                View inflate = inflater.inflate(R.layout.dialog_album_property, null, false);
                // i always holds the ID of the lookup in progress. If a lookup returns null,
                // control skips to the throw after the nested ifs, and i still names the view that
                // failed.
                int i = R.id.albumLastModified;
                // Each lookup is nested inside the previous one's null check, so the chain stops
                // at the first missing view. If albumPath is absent, for example, i equals
                // R.id.albumPath when the exception is built.
                AppCompatTextView albumLastModified = (AppCompatTextView) ViewFinder.findChildView(i, inflate);
                if (albumLastModified != null) {
                    i = R.id.albumName;
                    AppCompatTextView albumName = (AppCompatTextView) ViewFinder.findChildView(i, inflate);
                    if (albumName != null) {
                        i = R.id.albumPath;
                        AppCompatTextView albumPath = (AppCompatTextView) ViewFinder.findChildView(i, inflate);
                        if (albumPath != null) {
                            i = R.id.albumSize;
                            AppCompatTextView albumSize = (AppCompatTextView) ViewFinder.findChildView(i, inflate);
                            if (albumSize != null) {
                                i = R.id.albumTotalFiles;
                                AppCompatTextView albumTotalFiles = (AppCompatTextView) ViewFinder.findChildView(i, inflate);
                                if (albumTotalFiles != null) {
                                    i = R.id.headerLay;
                                    LinearLayoutCompat headerLayout = (LinearLayoutCompat) ViewFinder.findChildView(i, inflate);
                                    // Layout containers are checked in the same chain as the text
                                    // views, so a missing container aborts setup just like a
                                    // missing text field.
                                    if (headerLayout != null) {
                                        i = R.id.lastModifiedLayout;
                                        LinearLayoutCompat lastModifiedLayout = (LinearLayoutCompat) ViewFinder.findChildView(i, inflate);
                                        if (lastModifiedLayout != null) {
                                            i = R.id.nameLayout;
                                            LinearLayoutCompat nameLayout = (LinearLayoutCompat) ViewFinder.findChildView(i, inflate);
                                            if (nameLayout != null) {
                                                i = R.id.okButton;
                                                AppCompatTextView okButton = (AppCompatTextView) ViewFinder.findChildView(i, inflate);
                                                if (okButton != null) {
                                                    i = R.id.pathLayout;
                                                    LinearLayoutCompat pathLayout = (LinearLayoutCompat) ViewFinder.findChildView(i, inflate);
                                                    if (pathLayout != null) {
                                                        i = R.id.propertyLayout;
                                                        LinearLayoutCompat propertyLayout = (LinearLayoutCompat) ViewFinder.findChildView(i, inflate);
                                                        if (propertyLayout != null) {
                                                            i = R.id.sizeLayout;
                                                            LinearLayoutCompat sizeLayout = (LinearLayoutCompat) ViewFinder.findChildView(i, inflate);
                                                            if (sizeLayout != null) {
                                                                i = R.id.totalFilesLayout;
                                                                LinearLayoutCompat totalFilesLayout = (LinearLayoutCompat) ViewFinder.findChildView(i, inflate);
                                                                if (totalFilesLayout != null) {
                                                                    // The root of dialog_album_property must be a
                                                                    // FrameLayout; any other root type would raise
                                                                    // ClassCastException here.
                                                                    FrameLayout frameLayout = (FrameLayout) inflate;
                                                                    // Views are passed positionally, and onCreate later
                                                                    // reads the binding's actionView, ctaView, bodyView,
                                                                    // pathView, titleView and contentLayout fields.
                                                                    // Reordering these arguments would change which view
                                                                    // each later write reaches.
                                                                    this.binding2 = new AdLayoutBinding(frameLayout, albumLastModified, albumName, albumPath, albumSize, albumTotalFiles, headerLayout, lastModifiedLayout, nameLayout, okButton, sizeLayout, totalFilesLayout);

                                                                    // The content is attached before the direction and
                                                                    // text writes below, so those changes apply to views
                                                                    // already in the dialog.
                                                                    setContentView(frameLayout);

                                                                    Context context = this.context;
                                                                    // Requires a non-null context at this point; a null
                                                                    // one raises NullPointerException here, before the
                                                                    // later dismiss check is reached.
                                                                    Intrinsics.checkNotNull(context);
                                                                    Configuration configuration = context.getResources().getConfiguration();
                                                                    // Only the first entry of the configuration's locale
                                                                    // list is used. If it is null, isRtl stays false and
                                                                    // the dialog is laid out left to right.
                                                                    Locale currentLocale = ConfigurationCompat.getLocales(configuration).get(0);
                                                                    boolean isRtl = false;
                                                                    if (currentLocale != null) {
                                                                        String temp = currentLocale.getLanguage();
                                                                        // Locale.getLanguage gives a lowercase language
                                                                        // code, which matches the lowercase list below.
                                                                        // Hebrew appears as both "he" and "iw" because Java
                                                                        // can report either code.
                                                                        Intrinsics.checkNotNullExpressionValue(temp, "getLanguage(...)");
                                                                        // languages written right to left
                                                                        isRtl = CollectionsKt.listOf(new String[]{"ar", "dv", "fa", "he", "iw", "ps", "ur"}).contains(temp);
                                                                    }
                                                                    // For these languages, both actionView and ctaView
                                                                    // switch to right-to-left layout, and ctaView's text
                                                                    // is aligned to the end. With a device language of
                                                                    // "ar", for instance, this branch runs.
                                                                    if (isRtl) {
                                                                        AdLayoutBinding actionBinding = this.binding2;
                                                                        View actionView = actionBinding != null ? (AppCompatTextView) actionBinding.actionView : null;
                                                                        if (actionView != null) {
                                                                            actionView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                                                                        }
                                                                        AdLayoutBinding ctaBinding = this.binding2;
                                                                        View ctaView = ctaBinding != null ? (AppCompatTextView) ctaBinding.ctaView : null;
                                                                        if (ctaView != null) {
                                                                            ctaView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                                                                        }
                                                                        AdLayoutBinding gravityBinding = this.binding2;
                                                                        // The same ctaView is read again here to set
                                                                        // gravity, so its text hugs the right edge under
                                                                        // right-to-left layout.
                                                                        TextView textView = gravityBinding != null ? (AppCompatTextView) gravityBinding.ctaView : null;
                                                                        if (textView != null) {
                                                                            textView.setGravity(Gravity.END);
                                                                        }
                                                                    } else {
                                                                        // Mirror of the right-to-left branch, with the same
                                                                        // two views and START gravity. Setting the direction
                                                                        // explicitly means a view does not keep a direction
                                                                        // it was given before.
                                                                        AdLayoutBinding actionBinding = this.binding2;
                                                                        View actionView = actionBinding != null ? (AppCompatTextView) actionBinding.actionView : null;
                                                                        if (actionView != null) {
                                                                            actionView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                                                                        }
                                                                        AdLayoutBinding gravityBinding = this.binding2;
                                                                        // START gravity puts ctaView's text at the left edge
                                                                        // for left-to-right languages.
                                                                        TextView textView = gravityBinding != null ? (AppCompatTextView) gravityBinding.ctaView : null;
                                                                        if (textView != null) {
                                                                            textView.setGravity(Gravity.START);
                                                                        }
                                                                        AdLayoutBinding ctaBinding = this.binding2;
                                                                        View ctaView = ctaBinding != null ? (AppCompatTextView) ctaBinding.ctaView : null;
                                                                        if (ctaView != null) {
                                                                            ctaView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                                                                        }
                                                                    }

                                                                    // dismiss() is requested here but the method does
                                                                    // not return, so the remaining setup still runs. The
                                                                    // null model case is then handled by the fallbacks
                                                                    // below.
                                                                    if (this.context == null || this.model == null) {
                                                                        dismiss();
                                                                    }

                                                                    AdLayoutBinding nameBinding = this.binding2;
                                                                    TextView nameText = nameBinding != null ? nameBinding.bodyView : null;
                                                                    if (nameText != null) {
                                                                        // A null model is tolerated here: the name falls
                                                                        // back to empty text instead of throwing.
                                                                        AlbumModel album = (AlbumModel) this.model;
                                                                        String title;
                                                                        // The assignment inside the condition reads the
                                                                        // title once. Either a null album or a null title
                                                                        // leaves the name view showing empty text.
                                                                        if (album == null || (title = album.getTitle()) == null) {
                                                                            title = "";
                                                                        }
                                                                        nameText.setText(title);
                                                                    }
                                                                    AdLayoutBinding pathBinding = this.binding2;
                                                                    TextView pathText = pathBinding != null ? (AppCompatTextView) pathBinding.pathView : null;
                                                                    if (pathText != null) {
                                                                        AlbumModel album = (AlbumModel) this.model;
                                                                        String path;
                                                                        // Same fallback for the path: no album or no path
                                                                        // gives empty text.
                                                                        if (album == null || (path = album.getPath()) == null) {
                                                                            path = "";
                                                                        }
                                                                        pathText.setText(path);
                                                                    }
                                                                    AdLayoutBinding countBinding = this.binding2;
                                                                    TextView countText = countBinding != null ? (AppCompatTextView) countBinding.ctaView : null;
                                                                    if (countText != null) {
                                                                        AlbumModel album = (AlbumModel) this.model;
                                                                        ArrayList<GalleryModel> data;
                                                                        int size;
                                                                        // The count is the number of entries in the album's
                                                                        // data list. An album with 12 GalleryModel entries
                                                                        // shows "12", and a missing album or list shows "0".
                                                                        if (album != null && (data = album.getData()) != null) {
                                                                            size = data.size();
                                                                        } else {
                                                                            size = 0;
                                                                        }
                                                                        // ctaView holds the file count in this layout, the
                                                                        // same view whose gravity the locale check set.
                                                                        countText.setText(String.valueOf(size));
                                                                    }

                                                                    AdLayoutBinding dateBinding = this.binding2;
                                                                    TextView dateText = dateBinding != null ? dateBinding.titleView : null;
                                                                    if (dateText != null) {
                                                                        Context context2 = this.context;
                                                                        Resources resources = context2 != null ? context2.getResources() : null;
                                                                        // The pattern comes from the PROPERTY_DATE_FORMAT
                                                                        // string resource. Locale.ENGLISH keeps month and
                                                                        // day names in English whatever the device language.
                                                                        // If resources were unavailable, the pattern passed
                                                                        // would be null and SimpleDateFormat would throw.
                                                                        DateFormat simpleDateFormat = new SimpleDateFormat(resources != null ? resources.getString(R.string.PROPERTY_DATE_FORMAT) : null, Locale.ENGLISH);
                                                                        Date date = new Date();
                                                                        String lastModifiedPath = "";
                                                                        AlbumModel album = (AlbumModel) this.model;
                                                                        if (album != null) {
                                                                            String path = album.getPath();
                                                                            if (path != null) {
                                                                                lastModifiedPath = path;
                                                                            }
                                                                        }
                                                                        // The album's date is read from the file system, not
                                                                        // from the model. File.lastModified returns 0 when
                                                                        // the path does not exist or cannot be read, so the
                                                                        // epoch start is then shown.
                                                                        date.setTime(new File(lastModifiedPath).lastModified());
                                                                        dateText.setText(simpleDateFormat.format(date));
                                                                    }
                                                                    // Launched on GalleryUtils.scope with this dialog
                                                                    // and runs independently. onCreate does not wait for
                                                                    // it, and no size is written to the album view in
                                                                    // this method.
                                                                    BuildersKt.launch(GalleryUtils.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSizeCoroutine(this, null));
                                                                    AdLayoutBinding buttonBinding = this.binding2;
                                                                    if (buttonBinding != null) {
                                                                        View buttonView = (AppCompatTextView) buttonBinding.actionView;
                                                                        if (buttonView != null) {
                                                                            // AlbumClickListener receives this dialog and the
                                                                            // value 0 for the button view, and 1 for the root
                                                                            // below, so one listener class serves both views.
                                                                            buttonView.setOnClickListener(new AlbumClickListener(this, 0));
                                                                        }
                                                                    }
                                                                    AdLayoutBinding rootBinding = this.binding2;
                                                                    if (rootBinding != null) {
                                                                        View rootView = rootBinding.contentLayout;
                                                                        if (rootView != null) {
                                                                            // The listener is attached to the binding's
                                                                            // contentLayout, which is distinct from the button
                                                                            // above.
                                                                            rootView.setOnClickListener(new AlbumClickListener(this, 1));
                                                                        }
                                                                    }
                                                                    // Registered last, after all views are filled.
                                                                    // DismissHandler receives this dialog and the value
                                                                    // 6, which differs from the 9 used by the media
                                                                    // branch.
                                                                    setOnDismissListener(new DismissHandler(this, 6));
                                                                    // Normal exit; reaching the throw below means one of
                                                                    // the nested lookups returned null.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the failing ID held in i into its package-qualified
                // resource name, so the message names the exact view missing from the layout.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
            // Media branch for any dialogType other than 0. Here model is cast to GalleryModel,
            // and each cast is followed by checkNotNull.
            default: {
                super.onCreate(savedInstanceState);
                LayoutInflater inflater = getLayoutInflater();
                // Uses dialog_property instead of the album layout, with a different set of
                // required IDs.
                View inflate = inflater.inflate(R.layout.dialog_property, null, false);
                // Same lookup chain as the album case: i tracks the current ID so that a failed
                // lookup reports which view is absent.
                int i = R.id.headerLay;
                LinearLayoutCompat headerLayout = (LinearLayoutCompat) ViewFinder.findChildView(i, inflate);
                if (headerLayout != null) {
                    i = R.id.mediaDate;
                    AppCompatTextView mediaDate = (AppCompatTextView) ViewFinder.findChildView(i, inflate);
                    if (mediaDate != null) {
                        i = R.id.mediaName;
                        AppCompatTextView mediaName = (AppCompatTextView) ViewFinder.findChildView(i, inflate);
                        if (mediaName != null) {
                            i = R.id.mediaPath;
                            AppCompatTextView mediaPath = (AppCompatTextView) ViewFinder.findChildView(i, inflate);
                            if (mediaPath != null) {
                                i = R.id.mediaResolution;
                                AppCompatTextView mediaResolution = (AppCompatTextView) ViewFinder.findChildView(i, inflate);
                                if (mediaResolution != null) {
                                    i = R.id.mediaSize;
                                    AppCompatTextView mediaSize = (AppCompatTextView) ViewFinder.findChildView(i, inflate);
                                    if (mediaSize != null) {
                                        i = R.id.nameLayout;
                                        LinearLayoutCompat nameLayout = (LinearLayoutCompat) ViewFinder.findChildView(i, inflate);
                                        if (nameLayout != null) {
                                            i = R.id.okButton;
                                            AppCompatTextView okButton = (AppCompatTextView) ViewFinder.findChildView(i, inflate);
                                            if (okButton != null) {
                                                i = R.id.pathLayout;
                                                LinearLayoutCompat pathLayout = (LinearLayoutCompat) ViewFinder.findChildView(i, inflate);
                                                if (pathLayout != null) {
                                                    i = R.id.propertyLayout;
                                                    LinearLayoutCompat propertyLayout = (LinearLayoutCompat) ViewFinder.findChildView(i, inflate);
                                                    if (propertyLayout != null) {
                                                        i = R.id.resolutionLayout;
                                                        LinearLayoutCompat resolutionLayout = (LinearLayoutCompat) ViewFinder.findChildView(i, inflate);
                                                        if (resolutionLayout != null) {
                                                            i = R.id.sizeLayout;
                                                            LinearLayoutCompat sizeLayout = (LinearLayoutCompat) ViewFinder.findChildView(i, inflate);
                                                            if (sizeLayout != null) {
                                                                i = R.id.takenOnLayout;
                                                                LinearLayoutCompat takenOnLayout = (LinearLayoutCompat) ViewFinder.findChildView(i, inflate);
                                                                if (takenOnLayout != null) {
                                                                    // As in the album case, the root of dialog_property
                                                                    // must be a FrameLayout.
                                                                    FrameLayout frameLayout = (FrameLayout) inflate;
                                                                    // Positional arguments again: the media views are
                                                                    // filled through the same binding fields, so
                                                                    // mediaView, ctaView, bodyView, pathView and
                                                                    // titleView receive the values written below.
                                                                    this.binding2 = new AdLayoutBinding(frameLayout, headerLayout, mediaDate, mediaName, mediaPath, mediaResolution, mediaSize, nameLayout, okButton, pathLayout, sizeLayout, takenOnLayout);

                                                                    setContentView(frameLayout);

                                                                    Context context = this.context;
                                                                    Intrinsics.checkNotNull(context);
                                                                    Configuration configuration = context.getResources().getConfiguration();
                                                                    Locale currentLocale = ConfigurationCompat.getLocales(configuration).get(0);
                                                                    boolean isRtl = false;
                                                                    if (currentLocale != null) {
                                                                        String temp = currentLocale.getLanguage();
                                                                        Intrinsics.checkNotNullExpressionValue(temp, "getLanguage(...)");
                                                                        // languages written right to left
                                                                        isRtl = CollectionsKt.listOf(new String[]{"ar", "dv", "fa", "he", "iw", "ps", "ur"}).contains(temp);
                                                                    }
                                                                    // Unlike the album branch, only actionView's
                                                                    // direction follows the locale here. ctaView keeps
                                                                    // its layout direction and gravity.
                                                                    if (isRtl) {
                                                                        AdLayoutBinding actionBinding = this.binding2;
                                                                        View actionView = actionBinding != null ? (AppCompatTextView) actionBinding.actionView : null;
                                                                        if (actionView != null) {
                                                                            actionView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                                                                        }

                                                                    } else {
                                                                        AdLayoutBinding actionBinding = this.binding2;
                                                                        View actionView = actionBinding != null ? (AppCompatTextView) actionBinding.actionView : null;
                                                                        if (actionView != null) {
                                                                            actionView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                                                                        }

                                                                    }

                                                                    // As above, the method goes on after requesting
                                                                    // dismissal. The checkNotNull calls that follow
                                                                    // require model to be non-null.
                                                                    if (this.context == null || this.model == null) {
                                                                        dismiss();
                                                                    }

                                                                    AdLayoutBinding nameBinding = this.binding2;
                                                                    TextView nameText = nameBinding != null ? nameBinding.bodyView : null;
                                                                    if (nameText != null) {
                                                                        GalleryModel model = (GalleryModel) this.model;
                                                                        // Enforces the non-null model that the media branch
                                                                        // needs; a null model raises NullPointerException
                                                                        // here.
                                                                        Intrinsics.checkNotNull(model);
                                                                        nameText.setText(model.getFileName());
                                                                    }
                                                                    AdLayoutBinding pathBinding = this.binding2;
                                                                    TextView pathText = pathBinding != null ? (AppCompatTextView) pathBinding.pathView : null;
                                                                    if (pathText != null) {
                                                                        GalleryModel model = (GalleryModel) this.model;
                                                                        Intrinsics.checkNotNull(model);
                                                                        pathText.setText(model.getFilePath());
                                                                    }


                                                                    AdLayoutBinding sizeBinding = this.binding2;
                                                                    TextView sizeText = sizeBinding != null ? (AppCompatTextView) sizeBinding.ctaView : null;
                                                                    if (sizeText != null) {
                                                                        GalleryModel model = (GalleryModel) this.model;
                                                                        Intrinsics.checkNotNull(model);
                                                                        // The raw file size from the model is turned into
                                                                        // display text by GalleryUtils.formatFileSize before
                                                                        // it is shown in ctaView.
                                                                        sizeText.setText(GalleryUtils.formatFileSize(model.getFileSize()));
                                                                    }
                                                                    // The resolution logic that follows needs the file
                                                                    // path whether or not the binding has a resolution
                                                                    // view, so the model is read outside any binding
                                                                    // check.
                                                                    GalleryModel fileModel = (GalleryModel) this.model;
                                                                    Intrinsics.checkNotNull(fileModel);
                                                                    String filePath = fileModel.getFilePath();
                                                                    File file = new File(filePath);
                                                                    boolean exists = file.exists();
                                                                    // When the file is gone from disk, "-" is shown
                                                                    // without trying to parse or decode anything.
                                                                    if (!exists) {
                                                                        AdLayoutBinding missingBinding = this.binding2;
                                                                        TextView resolutionText = missingBinding != null ? (AppCompatTextView) missingBinding.mediaView : null;
                                                                        if (resolutionText != null) {
                                                                            resolutionText.setText("-");
                                                                        }
                                                                    } else {
                                                                        GalleryModel dimensionModel = (GalleryModel) this.model;
                                                                        Intrinsics.checkNotNull(dimensionModel);
                                                                        // A stored dimension string takes priority over
                                                                        // reading the file. Only an empty one falls through
                                                                        // to the metadata or bitmap paths below.
                                                                        if (dimensionModel.getDimension().length() > 0) {
                                                                            try {
                                                                                GalleryModel widthModel = (GalleryModel) this.model;
                                                                                Intrinsics.checkNotNull(widthModel);

                                                                                // The dimension is split on "x" and the first part
                                                                                // becomes the width. "1920x1080" gives ["1920",
                                                                                // "1080"] and a width of 1920. A part that is not a
                                                                                // number, such as " 1920" with a space, throws
                                                                                // NumberFormatException, which the catch turns into
                                                                                // "-".
                                                                                int width = Integer.parseInt((String) StringsKt.split(widthModel.getDimension(), new String[]{"x"}, false, 0).get(0));
                                                                                GalleryModel heightModel = (GalleryModel) this.model;
                                                                                Intrinsics.checkNotNull(heightModel);


                                                                                // The second part becomes the height. A string
                                                                                // without "x", such as "640", has only one part, so
                                                                                // get(1) throws and the catch shows "-".
                                                                                int height = Integer.parseInt((String) StringsKt.split(heightModel.getDimension(), new String[]{"x"}, false, 0).get(1));
                                                                                // Negative values are clamped to 0 before the test,
                                                                                // so "-" appears only when both sides are
                                                                                // non-positive. "0x0" and "-5x-3" show "-", while
                                                                                // "0x720" still shows "0x720px".
                                                                                if ((width <= 0 ? 0 : width) <= 0 && (height <= 0 ? 0 : height) <= 0) {
                                                                                    AdLayoutBinding resolutionBinding = this.binding2;
                                                                                    TextView resolutionText = resolutionBinding != null ? (AppCompatTextView) resolutionBinding.mediaView : null;
                                                                                    if (resolutionText != null) {
                                                                                        resolutionText.setText("-");
                                                                                    }
                                                                                } else {
                                                                                    AdLayoutBinding resolutionBinding = this.binding2;
                                                                                    TextView resolutionText = resolutionBinding != null ? (AppCompatTextView) resolutionBinding.mediaView : null;
                                                                                    if (resolutionText != null) {
                                                                                        GalleryModel pxModel = (GalleryModel) this.model;
                                                                                        Intrinsics.checkNotNull(pxModel);
                                                                                        // The original dimension text is shown, not the
                                                                                        // parsed numbers, with "px" appended. "1920x1080"
                                                                                        // becomes "1920x1080px".
                                                                                        resolutionText.setText(pxModel.getDimension() + "px");
                                                                                    }
                                                                                }
                                                                            } catch (Exception e) {
                                                                                // Any parse or index failure from the two splits
                                                                                // lands here. The message is printed and "-" is
                                                                                // shown.
                                                                                AdLayoutBinding resolutionBinding = this.binding2;
                                                                                System.out.println(e.getMessage());
                                                                                TextView resolutionText = resolutionBinding != null ? (AppCompatTextView) resolutionBinding.mediaView : null;
                                                                                if (resolutionText != null) {
                                                                                    resolutionText.setText("-");
                                                                                }
                                                                            }
                                                                        } else {
                                                                            GalleryModel typeModel = (GalleryModel) this.model;
                                                                            Intrinsics.checkNotNull(typeModel);
                                                                            // Media type 2 is read with MediaMetadataRetriever;
                                                                            // every other type is read as an image with
                                                                            // BitmapFactory.
                                                                            if (typeModel.getMediaType() == 2) {
                                                                                try {
                                                                                    // The retriever is created inside the outer try, so
                                                                                    // a failure while creating it also reaches the
                                                                                    // catches that show "-".
                                                                                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                                                                    try {
                                                                                    GalleryModel videoModel = (GalleryModel) this.model;
                                                                                    Intrinsics.checkNotNull(videoModel);

                                                                                    // setDataSource opens the file at the model's path;
                                                                                    // it throws if the path cannot be read, and the
                                                                                    // outer catch then shows "-".
                                                                                    mediaMetadataRetriever.setDataSource(videoModel.getFilePath());
                                                                                    // Metadata keys 18 and 19 are read as strings;
                                                                                    // either can be null if the file lacks that entry.
                                                                                    String metadata = mediaMetadataRetriever.extractMetadata(18);
                                                                                    String string = mediaMetadataRetriever.extractMetadata(19);
                                                                                    AdLayoutBinding binding = this.binding2;
                                                                                    TextView resolutionText = binding != null ? (AppCompatTextView) binding.mediaView : null;
                                                                                    if (resolutionText != null) {
                                                                                        // The two metadata values are joined with "x", with
                                                                                        // no "px" suffix; "1280" and "720" become
                                                                                        // "1280x720".
                                                                                        resolutionText.setText(metadata + "x" + string);
                                                                                    }
                                                                                    } finally {
                                                                                        // release runs in finally, so the retriever is freed
                                                                                        // even when setDataSource or extraction throws. It
                                                                                        // runs before the outer catch writes "-".
                                                                                        mediaMetadataRetriever.release();
                                                                                    }
                                                                                } catch (Exception e2) {
                                                                                    // Failures from the retriever end here: the message
                                                                                    // is printed and the resolution shows "-".
                                                                                    System.out.println(e2.getMessage());
                                                                                    AdLayoutBinding binding = this.binding2;
                                                                                    TextView resolutionText = binding != null ? (AppCompatTextView) binding.mediaView : null;
                                                                                    if (resolutionText != null) {
                                                                                        resolutionText.setText("-");
                                                                                    }
                                                                                } catch (OutOfMemoryError e3) {
                                                                                    // OutOfMemoryError is an Error rather than an
                                                                                    // Exception, so it needs its own catch to keep the
                                                                                    // dialog open with "-".
                                                                                    System.out.println(e3.getMessage());
                                                                                    AdLayoutBinding binding = this.binding2;
                                                                                    TextView resolutionText = binding != null ? (AppCompatTextView) binding.mediaView : null;
                                                                                    if (resolutionText != null) {
                                                                                        resolutionText.setText("-");
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                // Image path: the size is read from the file header
                                                                                // instead of a stored dimension.
                                                                                try {
                                                                                    final BitmapFactory.Options options = new BitmapFactory.Options();
                                                                                    // With inJustDecodeBounds set, decodeFile fills
                                                                                    // outWidth and outHeight but allocates no pixels, so
                                                                                    // even large images are measured cheaply.
                                                                                    options.inJustDecodeBounds = true;
                                                                                    GalleryModel imageModel = (GalleryModel) this.model;
                                                                                    Intrinsics.checkNotNull(imageModel);

                                                                                    // The returned bitmap is ignored; only the bounds
                                                                                    // written into options are used.
                                                                                    BitmapFactory.decodeFile(imageModel.getFilePath(), options);

                                                                                    int outWidth = options.outWidth;
                                                                                    int outHeight = options.outHeight;
                                                                                    // BitmapFactory leaves the bounds at -1 when the
                                                                                    // file cannot be decoded, and that case shows "-".
                                                                                    // As in the dimension case, one positive side is
                                                                                    // enough to show both numbers.
                                                                                    if (outWidth <= 0 && outHeight <= 0) {
                                                                                        AdLayoutBinding binding = this.binding2;
                                                                                        TextView resolutionText = binding != null ? (AppCompatTextView) binding.mediaView : null;
                                                                                        if (resolutionText != null) {
                                                                                            resolutionText.setText("-");
                                                                                        }
                                                                                    } else {
                                                                                        AdLayoutBinding binding = this.binding2;
                                                                                        TextView resolutionText = binding != null ? (AppCompatTextView) binding.mediaView : null;
                                                                                        if (resolutionText != null) {
                                                                                            // The size is shown as width "x" height, for example
                                                                                            // "4000x3000", without the "px" suffix used for
                                                                                            // stored dimensions.
                                                                                            resolutionText.setText(outWidth + "x" + outHeight);
                                                                                        }
                                                                                    }
                                                                                } catch (Exception e4) {
                                                                                    // Exceptions from decoding end here and show "-"
                                                                                    // after the message is printed.
                                                                                    System.out.println(e4.getMessage());
                                                                                    AdLayoutBinding binding = this.binding2;
                                                                                    TextView resolutionText = binding != null ? (AppCompatTextView) binding.mediaView : null;
                                                                                    if (resolutionText != null) {
                                                                                        resolutionText.setText("-");
                                                                                    }
                                                                                } catch (OutOfMemoryError e5) {
                                                                                    // A separate catch for OutOfMemoryError, as in the
                                                                                    // metadata path, keeps the dialog usable with "-".
                                                                                    System.out.println(e5.getMessage());
                                                                                    AdLayoutBinding binding = this.binding2;
                                                                                    TextView resolutionText = binding != null ? (AppCompatTextView) binding.mediaView : null;
                                                                                    if (resolutionText != null) {
                                                                                        resolutionText.setText("-");
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }

                                                                    // Runs after the resolution is written, whichever
                                                                    // path produced it.
                                                                    AdLayoutBinding dateBinding = this.binding2;
                                                                    TextView dateText = dateBinding != null ? dateBinding.titleView : null;

                                                                    if (dateText != null) {
                                                                        Context context2 = this.context;
                                                                        Resources resources = context2 != null ? context2.getResources() : null;
                                                                        // Same pattern resource and English locale as the
                                                                        // album date, so both dialogs format dates the same
                                                                        // way.
                                                                        DateFormat simpleDateFormat = new SimpleDateFormat(resources != null ? resources.getString(R.string.PROPERTY_DATE_FORMAT) : null, Locale.ENGLISH);
                                                                        Date date = new Date();
                                                                        GalleryModel dateModel = (GalleryModel) this.model;
                                                                        Intrinsics.checkNotNull(dateModel);

                                                                        // The model's last date is passed to Date.setTime,
                                                                        // which reads it as milliseconds since the epoch; no
                                                                        // file access is made here.
                                                                        date.setTime(dateModel.getLastDate());
                                                                        String calendarFormat = simpleDateFormat.format(date);
                                                                        dateText.setText(calendarFormat);
                                                                    }
                                                                    AdLayoutBinding buttonBinding = this.binding2;
                                                                    if (buttonBinding != null) {
                                                                        View buttonView = (AppCompatTextView) buttonBinding.actionView;
                                                                        if (buttonView != null) {
                                                                            // DismissClickListener receives this dialog and the
                                                                            // value 0 for the button view, and 1 for the root
                                                                            // below.
                                                                            buttonView.setOnClickListener(new DismissClickListener(this, 0));
                                                                        }
                                                                    }
                                                                    AdLayoutBinding rootBinding = this.binding2;
                                                                    if (rootBinding != null) {
                                                                        View rootView = rootBinding.contentLayout;
                                                                        if (rootView != null) {
                                                                            // The root view gets the same listener class with
                                                                            // the value 1.
                                                                            rootView.setOnClickListener(new DismissClickListener(this, 1));
                                                                        }
                                                                    }
                                                                    // DismissHandler receives this dialog and the value
                                                                    // 9, unlike the 6 used by the album branch.
                                                                    setOnDismissListener(new DismissHandler(this, 9));
                                                                    // Normal exit of the media branch. The throw below
                                                                    // is reached only when a lookup fails.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The message carries the resource name of the ID left in i, which identifies the
                // first view missing from dialog_property.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
        }
    }

    /**
     * Album constructor without a callback: it delegates with NoOpAction.INSTANCE, so onDismiss is
     * still set.
     */
    public PropertyDialog(FragmentActivity ctx, AlbumModel model) {
        this(ctx, model, NoOpAction.INSTANCE);
    }

    /**
     * Album constructor. It sets dialogType to DEFAULT_TYPE so that onCreate takes the album
     * branch, and it accepts a null model.
     */
    public PropertyDialog(final FragmentActivity ctx, AlbumModel model, Function0 onDismiss) {
        // The base dialog gets the activity and the PropertyDialog theme. A constructor must call
        // this first, so it comes before the null checks.
        super(ctx, R.style.PropertyDialog);

        // Pairs type 0 with the AlbumModel stored below; onCreate depends on this pairing for its
        // casts.
        dialogType = DEFAULT_TYPE;

        // Rejects a null ctx or onDismiss with an exception. model is left unchecked, and its null
        // case is handled in onCreate.
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");

        this.context = ctx;
        this.model = model;
        this.onDismiss = onDismiss;
    }

    /**
     * Media constructor. It pairs a GalleryModel with dialogType 1, which routes onCreate to the
     * default branch.
     */
    public PropertyDialog(FragmentActivity activity, GalleryModel model, Function0 action) {
        super(activity, R.style.PropertyDialog);
        // Any value other than 0 would select the media branch; 1 is the one this constructor
        // sets.
        dialogType = 1;
        // Only activity is checked here; model and action are stored as given, and model must be
        // non-null by the time onCreate reads it.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.context = activity;
        this.model = model;
        this.onDismiss = action;
    }

}
