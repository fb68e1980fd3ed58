/*
 * Loads the media for the view the activity is showing and posts it to the view model as one flat
 * list of date headers, each followed by its media. invokeSuspend reads the activity's dataFrom
 * and mediaType and picks a source by comparing mediaType with integer resources. The source is
 * the repository's pending list, a DAO query or a JSON preference. It then groups the result by
 * date string. create and invoke follow the Kotlin suspend-lambda shape, but invoke runs the body
 * straight through and returns Unit, with no suspension.
 */
package app.medialist.actions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.gallery.dao.GalleryDao;
import app.media.actions.MediaSortComparator;
import app.medialist.viewmodel.GalleryViewModel;
import app.ads.launch.ActivityProvider;
import app.prefs2.StringPref;
import com.selvenor.common.GsonKt;
import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.viewmodel.MediaListViewModel$getAllMediaImages$$inlined$to$1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Raw List and ArrayList are used throughout, so the unchecked casts below rely on every element
 * being a GalleryModel.
 */
@SuppressWarnings("rawtypes")
public final class LoadMediaListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the view model, the dataFrom and mediaType filters and the resources; create hands
     * it to each new task.
     */
    public final MediaListActivity activity;


    public LoadMediaListTask(MediaListActivity activity, Continuation continuation) {
        // Arity 2 matches Function2, which takes a scope and a continuation.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the result it resumed with is a failure, as the coroutine convention
        // requires.
        ResultKt.throwOnFailure(result);
        MediaListActivity activity = this.activity;
        GalleryViewModel viewModel = activity.getViewModel();
        // Depending on the branch, dataFrom is the place, memory, relative path or folder filter.
        String dataFrom = activity.dataFrom;
        int mediaType = activity.mediaType;
        List mediaList;
        try {
            GalleryDatabase database = viewModel.database;
            // paged queries fetch 400 rows per call until a short page comes back
            int offset = 0;
            // The type constants come from resources and are checked in order; the first match
            // wins, and an unmatched type falls through to the folder query at the end.
            if (mediaType == activity.getResources().getInteger(R.integer.ALL_IMAGE)) {
                // Sorts the repository's pending list in memory and never touches the database.
                mediaList = CollectionsKt.sortedWith(viewModel.repository.pending, new MediaSortComparator(23));
            } else if (mediaType == activity.getResources().getInteger(R.integer.ALL_VIDEO)) {
                ArrayList videos = new ArrayList<>();
                try {
                    List page;
                    do {
                        GalleryDao dao = database.imageDao();
                        if (dao != null) {
                            // With 950 videos, calls at offsets 0, 400 and 800 return 400, 400 and
                            // 150 rows, and the loop stops on the short page. With exactly 800, a
                            // fourth call returns none and ends it.
                            page = dao.getVideosPage(400, offset);
                        } else {
                            page = null;
                        }
                        // A missing DAO leaves page null, adds nothing and ends the loop after one
                        // pass.
                        videos.addAll(page != null ? page : new ArrayList());
                        offset += 400;
                    } while (page != null && page.size() >= 400);
                } catch (Exception e) {
                    // A failure mid-loop keeps the pages already added, so the screen may show a
                    // partial list.
                    System.out.println(e.getMessage());
                }
                mediaList = videos;
            } else if (mediaType == activity.getResources().getInteger(R.integer.ALL_SCREENSHOT)) {
                ArrayList screenshots = new ArrayList<>();
                try {
                    List page;
                    do {
                        GalleryDao dao = database.imageDao();
                        if (dao != null) {
                            // Only the offset is passed, yet the loop still stops below 400 rows.
                            // Each screenshot folder name is wrapped in % so it matches anywhere
                            // in the stored value.
                            page = dao.getImagesInFolders(offset,
                                    "%" + activity.getResources().getString(R.string.PICTURES_SCREENSHOT) + "%",
                                    "%" + activity.getResources().getString(R.string.PICTURES_SCREENSHOTS) + "%",
                                    "%" + activity.getResources().getString(R.string.DCIM_SCREENSHOT) + "%",
                                    "%" + activity.getResources().getString(R.string.DCIM_SCREENSHOTS) + "%");
                        } else {
                            page = null;
                        }
                        screenshots.addAll(page != null ? page : new ArrayList());
                        offset += 400;
                    } while (page != null && page.size() >= 400);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                mediaList = screenshots;
            } else if (mediaType == activity.getResources().getInteger(R.integer.ALL_LOCATION_WISE_IMAGE)) {
                ArrayList images = new ArrayList<>();
                try {
                    List page;
                    do {
                        GalleryDao dao = database.imageDao();
                        if (dao != null) {
                            page = dao.getImagesByPlace(offset, dataFrom);
                        } else {
                            page = null;
                        }
                        images.addAll(page != null ? page : new ArrayList());
                        offset += 400;
                    } while (page != null && page.size() >= 400);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                mediaList = images;
            } else if (mediaType == activity.getResources().getInteger(R.integer.ALL_MOMENT_WISE_IMAGE)) {
                ArrayList images = new ArrayList<>();
                try {
                    List page;
                    do {
                        GalleryDao dao = database.imageDao();
                        if (dao != null) {
                            // Wraps dataFrom in quotes and %, so "Trip" becomes %"Trip"% and
                            // matches only the quoted token, not "Trips".
                            page = dao.getImagesByMemories(offset, "%\"" + dataFrom + "\"%");
                        } else {
                            page = null;
                        }
                        images.addAll(page != null ? page : new ArrayList());
                        offset += 400;
                    } while (page != null && page.size() >= 400);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                mediaList = images;
            } else if (mediaType == activity.getResources().getInteger(R.integer.HIDDEN_IMAGE)) {
                // hidden media are stored as JSON in the preferences
                StringPref hiddenMedia = ActivityProvider.get(activity).getMediaList();
                List hidden = null;
                if (hiddenMedia != null) {
                    // A missing preference or a null stored value leaves hidden null, which gives
                    // an empty list below.
                    String json = hiddenMedia.getOrDefault(null);
                    if (json != null) {
                        // The Type from that class tells Gson which list element type to build.
                        hidden = (List) GsonKt.getGson().fromJson(json,
                                new MediaListViewModel$getAllMediaImages$$inlined$to$1().getType());
                    }
                }
                if (hidden != null) {
                    mediaList = hidden;
                } else {
                    mediaList = new ArrayList<>();
                }
            } else if (mediaType == activity.getResources().getInteger(R.integer.ALL_BURST_ALBUM_IMAGE)) {
                GalleryDao dao = database.imageDao();
                if (dao != null) {
                    // One unpaged query by relative path, so the whole album loads at once.
                    mediaList = dao.getByRelativePath(dataFrom);
                } else {
                    mediaList = new ArrayList<>();
                }
            } else if (mediaType == activity.getResources().getInteger(R.integer.ALL_ANIMATED_IMAGE)) {
                GalleryDao dao = database.imageDao();
                if (dao != null) {
                    mediaList = dao.getAnimatedImages();
                } else {
                    mediaList = new ArrayList<>();
                }
            } else if (mediaType == activity.getResources().getInteger(R.integer.ALL_HD_IMAGE)) {
                ArrayList images = new ArrayList<>();
                try {
                    List page;
                    do {
                        GalleryDao dao = database.imageDao();
                        if (dao != null) {
                            // Paged by offset alone, like the portrait query below.
                            page = dao.getImagesWithResolution(offset);
                        } else {
                            page = null;
                        }
                        images.addAll(page != null ? page : new ArrayList());
                        offset += 400;
                    } while (page != null && page.size() >= 400);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                mediaList = images;
            } else if (mediaType == activity.getResources().getInteger(R.integer.ALL_PORTRAIT_IMAGE)) {
                ArrayList images = new ArrayList<>();
                try {
                    List page;
                    do {
                        GalleryDao dao = database.imageDao();
                        if (dao != null) {
                            page = dao.getPortraitImages(offset);
                        } else {
                            page = null;
                        }
                        images.addAll(page != null ? page : new ArrayList());
                        offset += 400;
                    } while (page != null && page.size() >= 400);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                mediaList = images;
            } else {
                // Any unmatched type is treated as a folder and queried by dataFrom.
                GalleryDao dao = database.imageDao();
                if (dao != null) {
                    mediaList = dao.getImagesByFolder(dataFrom);
                } else {
                    mediaList = new ArrayList<>();
                }
            }
        } catch (Exception e) {
            // Covers resource lookups and the unpaged queries; an empty list still flows through
            // grouping, so an empty result is posted rather than nothing.
            System.out.println(e.getMessage());
            mediaList = new ArrayList<>();
        }

        // group the media under their date headers, keeping the order of first appearance
        ArrayList groupedList = new ArrayList<>();
        // Keeps each date string in its order of first appearance; the map holds the media under
        // each date.
        ArrayList dates = new ArrayList<>();
        LinkedHashMap groups = new LinkedHashMap<>();
        for (GalleryModel model : (List<GalleryModel>) mediaList) {
            // Adds the model to its date's group. Putting the same key back into a LinkedHashMap
            // leaves its position unchanged.
            if (groups.containsKey(model.getStringDate())) {
                ArrayList group = (ArrayList) groups.get(model.getStringDate());
                if (group != null) {
                    group.add(model);
                }
                String stringDate = model.getStringDate();
                if (group == null) {
                    group = new ArrayList<>();
                }
                groups.put(stringDate, group);
                continue;
            }
            // The first model with a new date records that date and starts its group.
            dates.add(model.getStringDate());
            String stringDate = model.getStringDate();
            ArrayList group = new ArrayList<>();
            group.add(model);
            groups.put(stringDate, group);
        }
        // For models A on d1, B on d2 and C on d1, the result is [d1, A, C, d2, B]: a header
        // string followed by its models.
        for (String date : (ArrayList<String>) dates) {
            groupedList.add(date);
            ArrayList group = (ArrayList) groups.get(date);
            if (group == null) {
                group = new ArrayList<>();
            }
            groupedList.addAll(group);
        }
        // Clears the helpers; groupedList already holds the models themselves.
        dates.clear();
        groups.clear();
        // The posted list mixes String headers with GalleryModel items, so consumers must check
        // each element's type.
        viewModel.stateHolder.postValue(groupedList);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value is ignored; the new task shares the activity and binds to the new
        // continuation.
        return new LoadMediaListTask(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once on the calling thread with Unit as the result.
        LoadMediaListTask task = (LoadMediaListTask) this.create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }
}
