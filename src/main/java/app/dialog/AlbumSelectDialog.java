/*
 * A bottom-sheet picker that shows the caller's title, item count and preview image, then loads
 * albums through AlbumLoadTask on the background scope. onCreateView builds a GalleryBinding from
 * the required views, and onViewCreated reads that binding to fill the header before it starts the
 * load. AlbumLoadTask writes its result into the albums field. A picked album reaches the caller
 * through onResult, and the create-album tile triggers onCancel. Both paths close the sheet with
 * dismissSafely, which does nothing when the fragment can no longer be dismissed.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.GalleryBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.views.ViewFinder;

public final class AlbumSelectDialog extends BottomSheetDialogFragment {

	/**
	 * Constant 0, read by AlbumLoadTask.
	 */
	public static final int DEFAULT_INDEX;

	static {
		DEFAULT_INDEX = 0;
	}

	/**
	 * Null when the no-argument constructor is used; in that case onViewCreated asks to dismiss
	 * and AlbumLoadTask loads nothing.
	 */
	public Activity activity;
	public String title = "";
	public String imagePath = "";
	/**
	 * The number shown in the header; values above 99 display as 99+.
	 */
	public int count;
	/**
	 * When true, AlbumLoadTask puts a create-album tile first in albums.
	 */
	public boolean showCreateAlbum = true;
	public Function0 onCancel;
	public Function1 onResult;
	/**
	 * AlbumLoadTask replaces this list as a whole from the background scope.
	 */
	public ArrayList albums;
	/**
	 * Null until onCreateView succeeds; every read in onViewCreated checks for null.
	 */
	public GalleryBinding binding;
	public AlbumPickAdapter adapter;

	public AlbumSelectDialog(Activity context, String title, String imagePath, int count, boolean showCreateAlbum, Function1 onResult, Function0 onCancel) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.title = "";
		this.imagePath = "";
		this.showCreateAlbum = true;
		this.albums = new ArrayList();
		this.activity = context;
		this.title = title;
		this.imagePath = imagePath;
		this.count = count;
		this.showCreateAlbum = showCreateAlbum;
		this.onResult = onResult;
		this.onCancel = onCancel;
	}

	/**
	 * Fragment recreation calls this constructor, so activity, onResult and onCancel stay null.
	 */
	public AlbumSelectDialog() {
		this.title = "";
		this.imagePath = "";
		this.showCreateAlbum = true;
		this.albums = new ArrayList();
	}

	public final void dismissSafely() {
		// Dismissing after the instance state has been saved throws IllegalStateException, so that
		// case and the unattached cases return without dismissing.
		if (!isAdded() || isDetached() || isStateSaved() || getFragmentManager() == null) {
			return;
		}
		dismiss();
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

		View inflate = getLayoutInflater().inflate(R.layout.dialog_select_album, null, false);
		// i holds the ID being looked up, so the exception below names the first view that is
		// missing.
		int i = R.id.albumRecycler;
		RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(R.id.albumRecycler, inflate);
		if (recyclerView != null) {
			i = R.id.countText;
			AppCompatTextView countText = (AppCompatTextView) ViewFinder.findView(R.id.countText, inflate);
			if (countText != null) {
				i = R.id.emptyLayout;
				LinearLayoutCompat emptyLayout = (LinearLayoutCompat) ViewFinder.findView(R.id.emptyLayout, inflate);
				if (emptyLayout != null) {
					i = R.id.headerView;
					LinearLayoutCompat headerView = (LinearLayoutCompat) ViewFinder.findView(R.id.headerView, inflate);
					if (headerView != null) {
						i = R.id.imageView;
						AppCompatImageView imageView = (AppCompatImageView) ViewFinder.findView(R.id.imageView, inflate);
						if (imageView != null) {
							i = R.id.progressBar;
							ProgressBar progressBar = (ProgressBar) ViewFinder.findView(R.id.progressBar, inflate);
							if (progressBar != null) {
								i = R.id.txt_title;
								AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findView(R.id.txt_title, inflate);
								if (titleText != null) {
									RelativeLayout root = (RelativeLayout) inflate;
									// Kind 2 slots: partner=albumRecycler, webView=countText, scripts=emptyLayout, idMap=headerView,
									// resource=imageView, secondary=progressBar, owner=txt_title.
									GalleryBinding galleryBinding = new GalleryBinding(root, recyclerView, countText, emptyLayout, headerView, imageView, progressBar, titleText, 2);

									binding = galleryBinding;
									Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
									return root;
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a required view is missing; the message carries that view's resource
		// name.
		String resourceName = inflate.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		AppCompatTextView titleView;
		AppCompatImageView imageView;
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, bundle);
		// This only asks for dismissal; the rest of the method still runs, and AlbumLoadTask later
		// skips loading because activity is null.
		if (activity == null) {
			dismissSafely();
		}
		GalleryBinding galleryBinding = binding;
		if (galleryBinding != null) {
			titleView = (AppCompatTextView) galleryBinding.owner;
		} else {
			titleView = null;
		}
		if (titleView != null) {
			titleView.setText(this.title);
		}
		GalleryBinding galleryBinding2 = binding;
		AppCompatTextView countView = galleryBinding2 != null ? (AppCompatTextView) galleryBinding2.webView : null;
		if (countView != null) {
			// For example, a count of 42 shows "42" and a count of 150 shows "99+".
			countView.setText(this.count > 99 ? "99+" : String.valueOf(this.count));
		}
		// An empty path shows the image_loading_albums drawable instead of a preview.
		if (this.imagePath.length() > 0) {
			GalleryBinding galleryBinding3 = binding;
			if (!(galleryBinding3 == null || (imageView = (AppCompatImageView) galleryBinding3.resource) == null)) {
				ImageUtils.loadPlaceholder(imageView, this.imagePath, 0, 6);
			}
		} else {
			GalleryBinding galleryBinding4 = binding;
			AppCompatImageView placeholderView = galleryBinding4 != null ? (AppCompatImageView) galleryBinding4.resource : null;
			if (placeholderView != null) {
				placeholderView.setImageResource(R.drawable.image_loading_albums);
			}
		}
		GalleryBinding galleryBinding5 = binding;
		ProgressBar progressBar = galleryBinding5 != null ? (ProgressBar) galleryBinding5.secondary : null;
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}

		// Group the gallery's folders into albums off the main thread
		BuildersKt.launch(GalleryUtils.backgroundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlbumLoadTask(this, null));
	}

	/** A tapped album (AlbumPickAdapter): the dialog closes and hands its name to onResult. */
	public final void onAlbumPicked(String albumName) {
		// The name reaches the caller before the sheet closes, even if the dismissal is then
		// skipped.
		if (this.onResult != null) {
			this.onResult.invoke(albumName);
		}
		dismissSafely();
	}

	/**
	 * The "create album" tile: the dialog closes and onCancel, the caller's create-album action
	 * (its name dialog), runs.
	 */
	public final void onCreateAlbumPicked() {
		// Closes before onCancel runs, the reverse of the order in onAlbumPicked.
		dismissSafely();
		if (this.onCancel != null) {
			this.onCancel.invoke();
		}
	}
}
