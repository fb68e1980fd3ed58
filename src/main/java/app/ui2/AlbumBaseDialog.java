package app.ui2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets (the add-to-album picker AlbumSelectDialog, the drawer, the
 * image-source and album-option sheets): a material bottom-sheet dialog fragment. The sheets build
 * their own views in onCreateView and use the DialogFragment members (show, dismiss, isAdded...).
 */
public class AlbumBaseDialog extends BottomSheetDialogFragment {
}
