/*
 * Builds the album list for an AlbumSelectDialog inside a coroutine. It reads every gallery row
 * from the database in pages, drops camera and screenshot folders, and groups the remaining rows
 * by folder path in first-seen order. Each group becomes an AlbumModel named after the last path
 * segment, and the list, optionally headed by a create-album tile, is stored in the dialog's
 * albums field. It then launches LoadItemsCoroutine on the main scope, even when loading was
 * skipped because the dialog was not added or had no activity.
 */
package app.dialog;

import android.app.Activity;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.billing.GalleryDatabaseProvider;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.dao.GalleryDao;
import app.gallery.task.GalleryUtils;

public final class AlbumLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {

	/**
	 * The dialog whose activity and resources are read and whose albums field receives the result.
	 */
	public final AlbumSelectDialog dialog;

	public AlbumLoadTask(AlbumSelectDialog dialog, Continuation continuation) {
		super(2, continuation);
		this.dialog = dialog;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		// Makes a fresh task bound to the same dialog; the scope argument is not kept.
		return new AlbumLoadTask(this.dialog, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Starts the body at once, with Unit as its resume value.
		return ((AlbumLoadTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the coroutine was resumed with a failure result.
		ResultKt.throwOnFailure(obj);

		int DEFAULT_INDEX = AlbumSelectDialog.DEFAULT_INDEX;
		AlbumSelectDialog albumSelectDialog = this.dialog;

		// If the fragment is not added or has no activity, nothing is read and albums keeps its
		// current list.
		if (albumSelectDialog.isAdded()) {
			Activity activity = albumSelectDialog.activity;
			if (activity != null) {
				GalleryDatabase instance = GalleryDatabase.instance;
				GalleryDatabase galleryDbInstance = GalleryDatabaseProvider.getDatabase(activity);
				ArrayList galleryModels = new ArrayList();
				int offset = 0;
				// Read the gallery table in pages of 400 rows until a short page comes back
				try {
					List page;
					do {
						GalleryDao galleryDao = galleryDbInstance.imageDao();
						if (galleryDao != null) {
							page = galleryDao.queryPage(400, offset);
						} else {
							// With no DAO the page is null, nothing is added, and the loop exits
							// after one pass.
							page = null;
						}
						List rows = page != null ? page : new ArrayList();
						galleryModels.addAll(new ArrayList(rows));
						// Example: 950 rows give pages of 400, 400 and 150, and the short third
						// page ends the loop. With exactly 800 rows, a third, empty query is still
						// made before the loop stops.
						offset += 400;
					} while (page != null && page.size() >= 400);
				} catch (Exception e) {
					// A failing query ends paging; rows from earlier pages are kept and still
					// grouped.
					String message = e.getMessage();
					System.out.println((Object) message);
				}

				ArrayList albumList = new ArrayList();
				LinkedHashMap linkedHashMap = new LinkedHashMap();
				Iterator it = galleryModels.iterator();
				while (it.hasNext()) {
					GalleryModel galleryModel = (GalleryModel) it.next();
					// Stops grouping once the dialog is removed; the check after grouping then
					// sets albums to an empty list.
					if (!albumSelectDialog.isAdded() || albumSelectDialog.isDetached()) {
						break;
					}
					// Skip CAMERA_PATH_1 folders unless they also match CAMERA_PATH_2, and every screenshot folder
					if (StringsKt.contains(galleryModel.getFolderPath(), albumSelectDialog.getResources().getString(R.string.CAMERA_PATH_1), false)
							&& !StringsKt.contains(galleryModel.getFolderPath(), albumSelectDialog.getResources().getString(R.string.CAMERA_PATH_2), false))
					{
						continue;
					}
					if (!StringsKt.contains(galleryModel.getFolderPath(), albumSelectDialog.getResources().getString(R.string.PICTURES_SCREENSHOT), false)) {
						if (!StringsKt.contains(galleryModel.getFolderPath(), albumSelectDialog.getResources().getString(R.string.PICTURES_SCREENSHOTS), false)) {
							if (!StringsKt.contains(galleryModel.getFolderPath(), albumSelectDialog.getResources().getString(R.string.DCIM_SCREENSHOT), false)) {
								if (!StringsKt.contains(galleryModel.getFolderPath(), albumSelectDialog.getResources().getString(R.string.DCIM_SCREENSHOTS), false)) {
									// LinkedHashMap keeps folders in the order their first image
									// appears, and putting an existing key again does not move it.
									if (linkedHashMap.containsKey(galleryModel.getFolderPath())) {
										ArrayList folderModels = (ArrayList) linkedHashMap.get(galleryModel.getFolderPath());
										if (folderModels != null) {
											folderModels.add(galleryModel);
										}
										String folderPath = galleryModel.getFolderPath();
										if (folderModels == null) {
											folderModels = new ArrayList();
										}
										linkedHashMap.put(folderPath, folderModels);
									} else {
										String folderPath2 = galleryModel.getFolderPath();
										ArrayList newFolderModels = new ArrayList();
										newFolderModels.add(galleryModel);
										linkedHashMap.put(folderPath2, newFolderModels);
									}
								}
							}
						}
					}
				}

				Set keySet = linkedHashMap.keySet();
				Iterator it2 = keySet.iterator();
				while (it2.hasNext()) {
					String folderPath = (String) it2.next();
					// The last segment is the album name: "Pictures/Trips" yields "Trips", while a
					// path ending in a slash yields an empty name.
					List split = StringsKt.split(folderPath, new String[]{"/"}, false, 0);

					String last = (String) CollectionsKt.last(split);

					ArrayList folderModels = (ArrayList) linkedHashMap.get(folderPath);
					if (folderModels == null) {
						folderModels = new ArrayList();
					}
					AlbumModel albumModel = new AlbumModel(last, folderPath, true, -1, false, folderModels, false, false, -1, false, false, false, -1, null, "");
					albumList.add(albumModel);
				}

				// The folder lists have already been passed to the AlbumModels, so the map itself
				// is no longer needed.
				linkedHashMap.clear();
				if (!albumSelectDialog.isAdded() || albumSelectDialog.isDetached()) {
					albumSelectDialog.albums = new ArrayList<>();
				} else {
					// The folder albums go through GalleryUtils.sortedCopy before the tile is
					// inserted at index 0, so the tile always stays first.
					ArrayList albums = GalleryUtils.sortedCopy(albumList);
					if (albumSelectDialog.showCreateAlbum) {
						String createAlbumTitle = albumSelectDialog.isAdded() ? albumSelectDialog.getResources().getString(R.string.create_album) : "";
						Intrinsics.checkNotNull(createAlbumTitle);
						ArrayList emptyModels = new ArrayList();
						// Unlike the folder albums, the tile has an empty path and an empty image
						// list.
						albums.add(0, new AlbumModel(createAlbumTitle, "", true, -1, false, emptyModels, false, false, -1, false, false, false, -1, null, ""));
					}
					albumSelectDialog.albums = albums;
				}
			}
		}

		// Runs on every exit from the body above, including when loading was skipped.
		BuildersKt.launch(GalleryUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadItemsCoroutine(albumSelectDialog, null));
		return Unit.INSTANCE;
	}
}
