/*
 * Records the result of loading an in-list ad into one album row of AllAlbumActivity. invoke
 * receives an ad data model and a position, and updateAdItem does the work. It writes the ad into
 * the AlbumModel at that position in the activity's adapter list and sets the loaded, failed and
 * requested flags. It then copies the model into the activity's albumList and asks the
 * RecyclerView adapter to redraw that row. A null ad or an out-of-range position does nothing, and
 * caught exceptions are printed instead of thrown.
 */
package app.album.task2;

import androidx.recyclerview.widget.RecyclerView;
import app.album.adapter.AlbumAdapter2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.selvenor.model.AdInListDataModel;
import com.selvenor.model.AlbumModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity;

import java.util.ArrayList;

/**
 * Extends Kotlin's Lambda with arity 2, so an instance can be passed wherever a two-argument
 * Kotlin function is expected.
 */
public final class AdItemUpdater extends Lambda implements Function2 {
    /**
     * Chooses the branch in updateAdItem: 0 and 2 set the failure flags, 1 and every other value
     * set the success flags. The field is final, so an instance always takes the same branch.
     */
    public final int kind; 
    /**
     * The activity's albumAdapter and albumList are read afresh from this reference on each call,
     * never cached here.
     */
    public final AllAlbumActivity activity;

    public AdItemUpdater(AllAlbumActivity allAlbumActivity, int i) {
        // Arity 2 matches invoke(Object, Object).
        super(2);
        this.kind = i;
        this.activity = allAlbumActivity;
    }

    // Kinds 0 and 2 mark the ad at the position as failed, the others as loaded
    public final void updateAdItem(AdInListDataModel adInListDataModel, int intValue) {
        // Kinds 0 and 1 run their bounds checks inside try, so anything thrown there is caught
        // too. Kind 2 and the default check the bounds before entering try.
        switch (this.kind) {
            case 0:
                // With a null ad model the whole call falls through to the final break and changes
                // nothing.
                if (adInListDataModel != null) {
                    AllAlbumActivity allAlbumActivity = this.activity;
                    try {
                        AlbumAdapter2 albumAdapter2 = allAlbumActivity.albumAdapter;
                        // The position must satisfy 0 <= intValue < albums.size(), and a null list
                        // counts as size 0. For example, with 5 albums, positions 0 to 4 are
                        // updated, while 5 or -1 are silently ignored.
                        if (albumAdapter2 != null && intValue >= 0) {
                            ArrayList albums = albumAdapter2.albums;
                            if (intValue < (albums != null ? albums.size() : 0)) {
                                AlbumAdapter2 albumAdapter22 = allAlbumActivity.albumAdapter;
                                // The adapter field is re-read before each setter. checkNotNull
                                // throws NullPointerException if the field is null, and the catch
                                // below prints it.
                                Intrinsics.checkNotNull(albumAdapter22);
                                ((AlbumModel) albumAdapter22.albums.get(intValue)).setAdInListDataModel(adInListDataModel);
                                AlbumAdapter2 albumAdapter23 = allAlbumActivity.albumAdapter;
                                Intrinsics.checkNotNull(albumAdapter23);
                                ((AlbumModel) albumAdapter23.albums.get(intValue)).setNativeAdGotFailed(true);
                                // The requested flag is cleared in the failure branches as well as
                                // the success branches, so after either outcome the row's model no
                                // longer has it set.
                                AlbumAdapter2 albumAdapter24 = allAlbumActivity.albumAdapter;
                                Intrinsics.checkNotNull(albumAdapter24);
                                ((AlbumModel) albumAdapter24.albums.get(intValue)).setAdRequested(false);
                                AlbumAdapter2 albumAdapter25 = allAlbumActivity.albumAdapter;
                                Intrinsics.checkNotNull(albumAdapter25);
                                ((AlbumModel) albumAdapter25.albums.get(intValue)).setAdGotLoaded(false);
                                // albumList gets the same AlbumModel instance, so both lists share
                                // it at this index. If albumList is shorter than albums, the sync
                                // is skipped and the row is still notified.
                                ArrayList arrayList = allAlbumActivity.albumList;
                                AlbumAdapter2 albumAdapter26 = allAlbumActivity.albumAdapter;
                                Intrinsics.checkNotNull(albumAdapter26);
                                if (intValue < arrayList.size()) {
                                    arrayList.set(intValue, albumAdapter26.albums.get(intValue));
                                }
                                // Rebinds only this position, so the row redraws with its new
                                // flags without refreshing the whole list. The list index doubles
                                // as the adapter position.
                                RecyclerView.Adapter recyclerAdapter = allAlbumActivity.albumAdapter;
                                Intrinsics.checkNotNull(recyclerAdapter);
                                recyclerAdapter.notifyItemChanged(intValue);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // Any caught exception ends the update: its message goes to standard
                        // output and the row is not notified. Setters that already ran before the
                        // failure are not undone.
                        String message = e.getMessage();
                        System.out.println((Object) message);
                        break;
                    }
                }
                break;
            case 1:
                // Success branch with the same guards as kind 0: the ad is stored, loaded is set
                // to true, and failed and requested are set to false.
                if (adInListDataModel != null) {
                    AllAlbumActivity allAlbumActivity2 = this.activity;
                    try {
                        AlbumAdapter2 albumAdapter27 = allAlbumActivity2.albumAdapter;
                        if (albumAdapter27 != null && intValue >= 0) {
                            ArrayList albums2 = albumAdapter27.albums;
                            if (intValue < (albums2 != null ? albums2.size() : 0)) {
                                AlbumAdapter2 albumAdapter28 = allAlbumActivity2.albumAdapter;
                                Intrinsics.checkNotNull(albumAdapter28);
                                // The element is read once and reused for all four setters, while
                                // the failure branches re-read the adapter before each one. Both
                                // forms modify the same AlbumModel object.
                                Object albumModel = albumAdapter28.albums.get(intValue);
                                // Throws if the list holds null at this position; the catch below
                                // prints the message.
                                Intrinsics.checkNotNullExpressionValue(albumModel, "get(...)");
                                AlbumModel albumModel2 = (AlbumModel) albumModel;
                                albumModel2.setAdInListDataModel(adInListDataModel);
                                albumModel2.setAdGotLoaded(true);
                                albumModel2.setNativeAdGotFailed(false);
                                albumModel2.setAdRequested(false);
                                // As in kind 0, a shorter albumList is skipped instead of throwing.
                                if (intValue < allAlbumActivity2.albumList.size()) {
                                    allAlbumActivity2.albumList.set(intValue, albumModel2);
                                }
                                RecyclerView.Adapter albumAdapter29 = allAlbumActivity2.albumAdapter;
                                Intrinsics.checkNotNull(albumAdapter29);
                                // Rebinds the single changed row, the same way the failure branch
                                // does.
                                albumAdapter29.notifyItemChanged(intValue);
                                break;
                            }
                        }
                    } catch (Exception e2) {
                        String message2 = e2.getMessage();
                        System.out.println((Object) message2);
                        break;
                    }
                }
                break;
            case 2:
                // Same failure update as kind 0, but here only the writes and the notify are
                // inside try; the guards run before it.
                if (adInListDataModel != null) {
                    AllAlbumActivity allAlbumActivity3 = this.activity;
                    AlbumAdapter2 albumAdapter210 = allAlbumActivity3.albumAdapter;
                    if (albumAdapter210 != null && intValue >= 0) {
                        ArrayList albums3 = albumAdapter210.albums;
                        if (intValue < (albums3 != null ? albums3.size() : 0)) {
                            try {
                                AlbumAdapter2 albumAdapter211 = allAlbumActivity3.albumAdapter;
                                Intrinsics.checkNotNull(albumAdapter211);
                                ((AlbumModel) albumAdapter211.albums.get(intValue)).setAdInListDataModel(adInListDataModel);
                                AlbumAdapter2 albumAdapter212 = allAlbumActivity3.albumAdapter;
                                Intrinsics.checkNotNull(albumAdapter212);
                                ((AlbumModel) albumAdapter212.albums.get(intValue)).setNativeAdGotFailed(true);
                                AlbumAdapter2 albumAdapter213 = allAlbumActivity3.albumAdapter;
                                Intrinsics.checkNotNull(albumAdapter213);
                                ((AlbumModel) albumAdapter213.albums.get(intValue)).setAdRequested(false);
                                AlbumAdapter2 albumAdapter214 = allAlbumActivity3.albumAdapter;
                                Intrinsics.checkNotNull(albumAdapter214);
                                ((AlbumModel) albumAdapter214.albums.get(intValue)).setAdGotLoaded(false);
                                ArrayList arrayList2 = allAlbumActivity3.albumList;
                                if (intValue < arrayList2.size()) {
                                    AlbumAdapter2 albumAdapter215 = allAlbumActivity3.albumAdapter;
                                    Intrinsics.checkNotNull(albumAdapter215);
                                    arrayList2.set(intValue, albumAdapter215.albums.get(intValue));
                                }
                                RecyclerView.Adapter albumAdapter216 = allAlbumActivity3.albumAdapter;
                                Intrinsics.checkNotNull(albumAdapter216);
                                albumAdapter216.notifyItemChanged(intValue);
                                break;
                            } catch (Exception e3) {
                                String message3 = e3.getMessage();
                                System.out.println((Object) message3);
                                break;
                            }
                        }
                    }
                }
                break;
            default:
                // Success update for kind 1's counterpart and for any kind other than 0, 1 and 2.
                // The four setters re-read the adapter each time, as in the failure branches.
                if (adInListDataModel != null) {
                    AllAlbumActivity allAlbumActivity4 = this.activity;
                    AlbumAdapter2 albumAdapter217 = allAlbumActivity4.albumAdapter;
                    if (albumAdapter217 != null && intValue >= 0) {
                        ArrayList albums4 = albumAdapter217.albums;
                        if (intValue < (albums4 != null ? albums4.size() : 0)) {
                            try {
                                AlbumAdapter2 albumAdapter218 = allAlbumActivity4.albumAdapter;
                                Intrinsics.checkNotNull(albumAdapter218);
                                ((AlbumModel) albumAdapter218.albums.get(intValue)).setAdInListDataModel(adInListDataModel);
                                AlbumAdapter2 albumAdapter219 = allAlbumActivity4.albumAdapter;
                                Intrinsics.checkNotNull(albumAdapter219);
                                ((AlbumModel) albumAdapter219.albums.get(intValue)).setAdGotLoaded(true);
                                AlbumAdapter2 albumAdapter220 = allAlbumActivity4.albumAdapter;
                                Intrinsics.checkNotNull(albumAdapter220);
                                ((AlbumModel) albumAdapter220.albums.get(intValue)).setNativeAdGotFailed(false);
                                AlbumAdapter2 albumAdapter221 = allAlbumActivity4.albumAdapter;
                                Intrinsics.checkNotNull(albumAdapter221);
                                ((AlbumModel) albumAdapter221.albums.get(intValue)).setAdRequested(false);
                                ArrayList arrayList3 = allAlbumActivity4.albumList;
                                if (intValue < arrayList3.size()) {
                                    AlbumAdapter2 albumAdapter222 = allAlbumActivity4.albumAdapter;
                                    Intrinsics.checkNotNull(albumAdapter222);
                                    arrayList3.set(intValue, albumAdapter222.albums.get(intValue));
                                }
                                RecyclerView.Adapter albumAdapter223 = allAlbumActivity4.albumAdapter;
                                Intrinsics.checkNotNull(albumAdapter223);
                                // Only reached when every write succeeded, so the row is redrawn
                                // with its complete new state.
                                albumAdapter223.notifyItemChanged(intValue);
                                break;
                            } catch (Exception e4) {
                                String message4 = e4.getMessage();
                                System.out.println((Object) message4);
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Every kind routes to the same updateAdItem, which does the branching itself. The first
     * argument is cast to AdInListDataModel and the second must be a Number, so a boxed Integer
     * position works. A value of the wrong type throws here, outside any catch.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                updateAdItem((AdInListDataModel) obj, ((Number) obj2).intValue());
                return unit;
            case 1:
                updateAdItem((AdInListDataModel) obj, ((Number) obj2).intValue());
                return unit;
            case 2:
                updateAdItem((AdInListDataModel) obj, ((Number) obj2).intValue());
                return unit;
            default:
                updateAdItem((AdInListDataModel) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
