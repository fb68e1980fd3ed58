package app.reminder;

import android.view.View;

/**
 * A hand-built view holder for a small layout: its root and four views, which the constructor's
 * kind names. Kind 10 is the permission explanation dialog (allow, close, description, title),
 * kind 11 the all-files permission dialog (about, allow, description, title); the four views are
 * also kept in order as first to fourth for the other layouts that use the holder. Kind 12 is the
 * home screen's pinch-to-zoom tooltip (layout_home_pinch_tooltip): its button.
 */
public final class PermissionDialogBinding {
    public final View root;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;
    public final Object btnAllow;
    public final Object permissionClose;
    public final Object aboutPermissionBtn;
    public final Object txtDescription;
    public final Object txtTitle;
    public final Object button;
    /** Kind 13, the caller settings' confirmation (dialog_caller_confirm): root, title, description, confirm, cancel. */
    public final Object rootLayout;
    public final Object titleText;
    public final Object descriptionText;
    public final Object confirmButton;
    public final Object cancelButton;
    /** Kind 22, a news topic row (item_topic_image, ChoiceAdapter): its selection line, image and text. */
    public final Object lineView;
    public final Object imageView;
    /** The exit screen's loader animation (kind 9, AdProcessingExitScreen). */
    public final Object lottieAnimationView;
    public final Object textView;
    /** Kind 5, an avatar pack row (item_avatar_pack): its image, Lottie preview, video player and shimmer. */
    public final Object _id;
    public final Object overlayView;
    public final Object player;
    /** Kind 14, a cleaner list's media cell (item_cleaner_media): thumbnail, file size, check mark (also playBtn). */
    public final Object images;
    public final Object txtFileSize;
    public final Object checkIcon;
    public final androidx.appcompat.widget.AppCompatImageView playBtn;
    /** Kind 15, the burst photos screen (activity_burst_photo): album grid, empty layout, progress. */
    public final Object recyclerView;
    public final Object emptyLayout;
    public final Object progressBar;
    /** Kind 16, a bottom-sheet option row: full-width icon, icon, text (root's first view is the row). */
    public final Object imageFullIcon;
    public final Object optionImage;
    public final Object optionText;
    /** Kinds 17 and 18, the viewer's image page (item_image_full: copy-all button, text overlay, root, gesture image)
     *  and video page (item_video_full: root, play button, player view, gesture image). */
    public final Object extraView;
    public final Object actionView;
    public final Object contentView;
    public final Object thumbnail;
    /** Kind 17 under the overlay helpers' names: the text overlay (also holder and overlay) and the copy-all button. */
    public final Object holder;
    public final Object overlay;
    public final Object goTextRecognition;
    public final Object copyAllTxtBtn;
    /** Kind 18's player view under the player listener's name. */
    public final Object playerView;
    public final Object actionIcon;

    /** The AI result screen's saving overlay (kind 30): its native-ad slot (an app.viewstate.ViewState). */
    public Object stateView;

    public PermissionDialogBinding(View root, Object first, Object second, Object third, Object fourth, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
        this.btnAllow = kind == 11 ? second : kind == 10 ? first : null;
        this.permissionClose = kind == 10 ? second : null;
        this.aboutPermissionBtn = kind == 11 ? first : null;
        this.txtDescription = kind == 10 || kind == 11 ? third : null;
        this.txtTitle = kind == 10 || kind == 11 ? fourth : null;
        this.button = kind == 12 ? first : null;
        this.rootLayout = kind == 13 || kind == 14 ? root : null;
        this.titleText = kind == 13 ? first : null;
        this.descriptionText = kind == 13 ? second : null;
        this.confirmButton = kind == 13 ? third : null;
        this.cancelButton = kind == 13 ? fourth : null;
        this.lineView = kind == 22 ? first : null;
        this.imageView = kind == 22 || kind == 5 ? third : kind == 17 ? fourth : null;
        this.lottieAnimationView = kind == 9 ? second : null;
        this.textView = kind == 22 ? fourth : null;
        this._id = kind == 5 ? first : null;
        this.overlayView = kind == 5 ? second : null;
        this.player = kind == 5 ? fourth : null;
        this.images = kind == 14 ? first : null;
        this.txtFileSize = kind == 14 ? second : null;
        this.checkIcon = kind == 14 ? third : null;
        this.playBtn = (androidx.appcompat.widget.AppCompatImageView) (kind == 18 ? second : checkIcon);
        this.recyclerView = kind == 15 ? first : null;
        this.emptyLayout = kind == 15 ? second : null;
        this.progressBar = kind == 15 ? third : null;
        this.imageFullIcon = kind == 16 ? second : null;
        this.optionImage = kind == 16 ? third : null;
        this.optionText = kind == 16 ? fourth : null;
        this.extraView = kind == 17 || kind == 18 ? first : null;
        this.actionView = kind == 17 || kind == 18 ? second : null;
        this.contentView = kind == 17 || kind == 18 ? third : null;
        this.thumbnail = kind == 17 || kind == 18 ? fourth : null;
        this.holder = kind == 17 ? second : null;
        this.overlay = kind == 17 ? second : null;
        this.goTextRecognition = kind == 17 ? second : null;
        this.copyAllTxtBtn = kind == 17 ? first : null;
        this.playerView = kind == 18 ? third : null;
        this.actionIcon = kind == 18 ? second : null;
    }

    /** Binds an inflated pinch-to-zoom tooltip (kind 12); fails naming the button if it is missing. */
    public static PermissionDialogBinding bind(View root) {
        View button = root.findViewById(com.syvitec.gallery.photoeditor.photo.album.R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(com.syvitec.gallery.photoeditor.photo.album.R.id.button));
        }
        return new PermissionDialogBinding(root, button, null, null, null, 12);
    }

    /** Inflates the caller settings' confirmation dialog (kind 13). */
    public static PermissionDialogBinding inflate(android.view.LayoutInflater inflater) {
        View root = inflater.inflate(com.syvitec.gallery.photoeditor.photo.album.R.layout.dialog_caller_confirm, null, false);
        return new PermissionDialogBinding(root, root.findViewById(com.syvitec.gallery.photoeditor.photo.album.R.id.titleText),
                root.findViewById(com.syvitec.gallery.photoeditor.photo.album.R.id.descriptionText),
                root.findViewById(com.syvitec.gallery.photoeditor.photo.album.R.id.confirmButton),
                root.findViewById(com.syvitec.gallery.photoeditor.photo.album.R.id.cancelButton), 13);
    }

    /** Inflates a cleaner list's media cell (kind 14) with the list's layout params. */
    public static PermissionDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        View root = inflater.inflate(com.syvitec.gallery.photoeditor.photo.album.R.layout.item_cleaner_media, parent, false);
        return new PermissionDialogBinding(root, root.findViewById(com.syvitec.gallery.photoeditor.photo.album.R.id.images),
                root.findViewById(com.syvitec.gallery.photoeditor.photo.album.R.id.txtFileSize),
                root.findViewById(com.syvitec.gallery.photoeditor.photo.album.R.id.checkIcon), null, 14);
    }

    /** Inflates the burst photos screen (kind 15). */
    public static PermissionDialogBinding inflateBurst(android.view.LayoutInflater inflater) {
        View root = inflater.inflate(com.syvitec.gallery.photoeditor.photo.album.R.layout.activity_burst_photo, null, false);
        return new PermissionDialogBinding(root, root.findViewById(com.syvitec.gallery.photoeditor.photo.album.R.id.burstRecycler),
                root.findViewById(com.syvitec.gallery.photoeditor.photo.album.R.id.emptyLayout),
                root.findViewById(com.syvitec.gallery.photoeditor.photo.album.R.id.progressBar), null, 15);
    }

    public View getRoot() {
        return root;
    }

    /** The item view of the viewer's video page (its root layout, the binding's first view). */
    public View getContentView() {
        return (View) first;
    }
}
