/*
 * Keeps the favorites album in the home view model's live album list in step with an ItemsEvent.
 * It searches a copy of the live list for an album of type ALL_FAVORITE and builds an empty one if
 * none exists. When the event is selected it adds the event's items to that album, and otherwise
 * it removes them by id. A new album is inserted into the live list, while an existing one is
 * replaced in place or removed if it is left empty. Every favorites album is then sorted and the
 * adapter's albums are refilled, before the fragment is notified and RefreshAdapterCoroutine2 is
 * launched on GalleryUtils.mediaScope.
 */
package app.album.task;

import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.album.adapter.AlbumAdapter;
import app.callbacks2.ContainsIdPredicate;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.event.GalleryAction;
import app.gallery.event.ItemsEvent;
import app.gallery.task.GalleryUtils;
import app.media.actions.MediaSortComparator;
import app.topic.ui.ActionLambda;

public final class LoadFavoritesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AlbumsFragment fragment;
   /**
    * Must be an ItemsEvent at run time, because it is cast without a check to read its selected
    * flag and items.
    */
   public final GalleryAction gallerySource;
   public LoadFavoritesCoroutine(AlbumsFragment fragment, GalleryAction gallerySource, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
      this.gallerySource = gallerySource;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      return new LoadFavoritesCoroutine(this.fragment, this.gallerySource, continuation);
   }

   /**
    * Runs the body at once on a fresh instance; the body never suspends, so Unit is returned
    * directly.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      LoadFavoritesCoroutine loadFavoritesCoroutine = (LoadFavoritesCoroutine) this.create((CoroutineScope) obj, (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      loadFavoritesCoroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object results) {
      GalleryAction gallerySource = this.gallerySource;
      AlbumsFragment fragment = this.fragment;
      CoroutineSingletons finisheResult = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failure passed in as the resume value before any work starts.
      ResultKt.throwOnFailure(results);
      try {
         // Works on a copy so the insertion below leaves the live list untouched; the album
         // objects are shared, so edits to their media lists are also seen through the live list.
         ArrayList list = new ArrayList();
         int i = AlbumsFragment.DEFAULT_OPTION;
         ArrayList albums = (ArrayList) fragment.getHomeViewModel().albumsLiveData.getValue();
         if (albums == null) {
            albums = new ArrayList();
         }

         list.addAll(albums);
         List list2 = list;
         boolean isNotEmpty = !list2.isEmpty();
         int i1 = 0;
         boolean foundFavorite = false;
         // Stops at the first album whose type equals the ALL_FAVORITE resource integer;
         // foundFavorite stays false for an empty list.
         if (isNotEmpty) {
            Iterator it = list2.iterator();


            while (true) {
               if (it.hasNext()) {
                  Object next = it.next();
                  AlbumModel albumModel = (AlbumModel) next;
                  if (albumModel.getType() == fragment.getResources().getInteger(R.integer.ALL_FAVORITE)) {
                     foundFavorite = true;
                     break;
                  }
               } else {
                  break;
               }
            }
         }

         if (!foundFavorite) {
            int allFavoriteIndex = fragment.getAllFavoriteIndex();
            String string = fragment.getResources().getString(R.string.favorites);
            int ALL_FAVORITE = fragment.getResources().getInteger(R.integer.ALL_FAVORITE);
            ArrayList arrayList = new ArrayList();
            Intrinsics.checkNotNull(string);
            AlbumModel favoritesAlbum = new AlbumModel(
                    string, "", false,
                    ALL_FAVORITE, false,
                    arrayList, false,
                    false, -1,
                    false, false,
                    false, -1,
                    null, ""
            );
            int insertPosition;
            // The new album goes right after allFavoriteIndex when that slot is inside the copy,
            // is appended when it is not, and is left out when the index is negative. For example,
            // index 1 in a 4-item copy inserts at 2, and index 3 appends.
            if (allFavoriteIndex >= 0 && (insertPosition = allFavoriteIndex + 1) < list2.size()) {
               list2.add(insertPosition, favoritesAlbum);
            } else if (allFavoriteIndex >= 0) {
               list2.add(favoritesAlbum);
            }
         }

         Iterable albumsToFilter = list2;
         // Collects every favorites-type album from the copy; only the first one is updated below.
         Collection favoriteAlbums = new ArrayList();
         for (Object element : albumsToFilter) {
            AlbumModel it = (AlbumModel) element;
            if (it.getType() == fragment.getResources().getInteger(R.integer.ALL_FAVORITE)) {
               favoriteAlbums.add(element);
            }
         }

         Object l_favoritesAlbum;
         // When the copy has no favorites album, which happens when none existed and
         // allFavoriteIndex is negative, the update is skipped and only sorting and the adapter
         // refresh run.
         if (!((List) favoriteAlbums).isEmpty()) {
            try {
               // Get favorites album
               l_favoritesAlbum = ((List) favoriteAlbums).get(0);

               // Update favorites list
               AlbumModel favoritesAlbum = (AlbumModel) l_favoritesAlbum;

               if (((ItemsEvent) gallerySource).selected) {
                  // Add selected photos to favorites if they do not exist yet
                  List existingIds = favoritesAlbum.getData();
                  Iterable existingItems = existingIds;
                  // Builds the ids already in favorites so that each event item is added only if
                  // its id is new; List.contains compares the Long ids by value.
                  Collection existingIdValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(existingItems, 10));
                  for (Object existingItem : existingItems) {
                     GalleryModel it = (GalleryModel) existingItem;
                     Long id = it.getId();
                     existingIdValues.add(id);
                  }

                  List existingIdsList = (List) existingIdValues;

                  Iterable eventItems = ((ItemsEvent) gallerySource).items;
                  Collection newItems = new ArrayList<>();
                  for (Object eventItem : eventItems) {
                     GalleryModel it = (GalleryModel) eventItem;
                     boolean already = existingIdsList.contains(it.getId());
                     if (!already) {
                        newItems.add(eventItem);
                     }
                  }

                  // New items go to the front in event order; for example, existing ids {5} and
                  // event ids {5, 7, 9} give 7, 9, 5.
                  favoritesAlbum.getData().addAll(0, (List) newItems);
               } else {
                  // Remove the event's photos from favorites (matched by id)
                  List photoIds = ((ItemsEvent) gallerySource).items;
                  Iterable photos = photoIds;
                  Collection idValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photos, 10));
                  for (Object item : photos) {
                     GalleryModel it = (GalleryModel) item;
                     Long id = it.getId();
                     idValues.add(id);
                  }

                  List ids = (List) idValues;

                  boolean shouldRemove = !favoritesAlbum.getData().isEmpty();

                  if (shouldRemove) {
                     CollectionsKt.removeAll(favoritesAlbum.getData(), new ContainsIdPredicate(ids, 3));
                  }
               }

               // If favorites album was newly added, handle insertion position
               if (!foundFavorite) {
                  // A newly created album goes into the live list after the screenshots album, not
                  // after allFavoriteIndex. For example, screenshots at 1 of 4 inserts at 2, and
                  // at 3 of 4 appends. With no screenshots album, it is appended as well.
                  List filter = (ArrayList) fragment.getHomeViewModel().albumsLiveData.getValue();
                  int indexFilter = -1;
                  if (filter != null) {
                     int position = 0;
                     Iterator iterator = filter.iterator();
                     while (iterator.hasNext()) {
                        Object elem = iterator.next();
                        AlbumModel album = (AlbumModel) elem;
                        if (album.getType() == fragment.getResources().getInteger(R.integer.ALL_SCREENSHOT)) {
                           indexFilter = position;
                           break;
                        }
                        position++;
                     }
                  }

                  ArrayList current = (ArrayList) fragment.getHomeViewModel().albumsLiveData.getValue();
                  // When the live list is null the size bound is i1, which stays 0, so this test
                  // fails and the null check in the other branch skips the add.
                  if (indexFilter >= 0 && (indexFilter + 1) < (current != null ? current.size() : i1)) {
                     // Insert right after the screenshots album
                     ArrayList value = (ArrayList) fragment.getHomeViewModel().albumsLiveData.getValue();
                     if (value != null) {
                        value.add(indexFilter + 1, favoritesAlbum);
                     }
                  } else {
                     ArrayList value = (ArrayList) fragment.getHomeViewModel().albumsLiveData.getValue();
                     if (value != null) {
                        value.add(favoritesAlbum);
                     }
                  }
               } else if (fragment.getHomeViewModel().albumsLiveData.getValue() != null) {
                  // Replace or drop the existing favorites album
                  try {
                     ArrayList value = (ArrayList) fragment.getHomeViewModel().albumsLiveData.getValue();
                     Intrinsics.checkNotNull(value);
                     // indexOf relies on AlbumModel.equals, and a result of -1 leaves the live
                     // list unchanged.
                     int index = value.indexOf(favoritesAlbum);
                     if (index != -1) {
                        ArrayList value2 = (ArrayList) fragment.getHomeViewModel().albumsLiveData.getValue();
                        Intrinsics.checkNotNull(value2);
                        if (index < value2.size()) {
                           List value3 = favoritesAlbum.getData();
                           // An album with no media left after the removal is taken out of the
                           // live list with removeAll; otherwise it is written back at the same
                           // index.
                           if (!value3.isEmpty()) {
                              // Replace the favorites album at its index
                              ArrayList value4 = (ArrayList) fragment.getHomeViewModel().albumsLiveData.getValue();
                              Intrinsics.checkNotNull(value4);
                              value4.set(index, favoritesAlbum);
                           } else {
                              List removed = (ArrayList) fragment.getHomeViewModel().albumsLiveData.getValue();
                              if (removed != null) {
                                 CollectionsKt.removeAll(removed, (Function1) new ActionLambda(favoritesAlbum, 19));
                              }

                           }
                        }
                     }
                  } catch (Exception exception) {
                     // Report exception if any
                     String message = exception.getMessage();
                     System.out.println(message);
                  }
               }
            } catch (Exception exception) {
               // Report exception if any
               String message = exception.getMessage();
               // Catches failures in the update, including a ClassCastException when gallerySource
               // is not an ItemsEvent; only the message is printed, and the sorting and refresh
               // below still run.
               System.out.println(message);
            }
         }

         // Sorts the media of every favorites album in the live list with MediaSortComparator kind
         // 21; lists of zero or one items are left as they are.
         ArrayList allAlbums = (ArrayList) fragment.getHomeViewModel().albumsLiveData.getValue();
         if (allAlbums != null) {
            Iterator albumIterator = allAlbums.iterator();
            while (albumIterator.hasNext()) {
               AlbumModel album = (AlbumModel) albumIterator.next();
               if (album.getType() == fragment.getResources().getInteger(R.integer.ALL_FAVORITE)) {
                  List favorites = album.getData();
                  if (favorites.size() > 1) {
                     CollectionsKt.sortWith(
                             favorites,
                             new MediaSortComparator(21)
                     );
                  }
               }
            }
         }

         // Refills the adapter's list in place and clears it first so no album appears twice;
         // nothing changes when the live list, the adapter or its list is null.
         if (fragment.getHomeViewModel().albumsLiveData.getValue() != null) {
            AlbumAdapter adapter = fragment.albumAdapter;
            if (adapter != null) {
               ArrayList adapterAlbums = adapter.albums;
               if (adapterAlbums != null) {
                  adapterAlbums.clear();
               }
            }

            adapter = fragment.albumAdapter;
            if (adapter != null) {
               ArrayList adapterAlbums = adapter.albums;
               if (adapterAlbums != null) {
                  ArrayList current = (ArrayList) fragment.getHomeViewModel().albumsLiveData.getValue();
                  adapterAlbums.addAll(current == null ? new ArrayList() : current);
               }
            }
         }

         fragment.notifyAlbumsChanged();
         // After the fragment's own change notice, a second coroutine is launched to call
         // notifyDataSetChanged on the adapter.
         BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshAdapterCoroutine2(fragment, null));


      } catch (Exception exception) {
         // Report exception if any
         String message = exception.getMessage();
         // A failure outside the favorites update skips the rest of the refresh; the coroutine
         // still completes with Unit.
         System.out.println(message);
      }
      // END favorites processing and adapter refresh
      return Unit.INSTANCE;
   }
}
