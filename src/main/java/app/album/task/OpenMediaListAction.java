/*
 * Hands a media list to the home view model and opens MediaListActivity. The contents of deferred
 * replace the view model's pending list, and deferred is then emptied. The activity is started
 * with opflag as TITLE, deletedPaths as ISFROM and dataFrom as DATAFROM.
 */
package app.album.task;

import android.content.Intent;

import app.viewmodel2.ItemLists;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class OpenMediaListAction extends Lambda implements Function0 {
    public final ArrayList deferred;
    public final String dataFrom;
    public final int deletedPaths;
    public final AlbumsFragment operationGuard;
    public final String opflag;

    public OpenMediaListAction(AlbumsFragment albumsFragment, ArrayList arrayList, String str, int isFrom, String path) {
        super(0);
        this.operationGuard = albumsFragment;
        this.deferred = arrayList;
        this.opflag = str;
        this.deletedPaths = isFrom;
        this.dataFrom = path;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int defaultOption = AlbumsFragment.DEFAULT_OPTION;
        ItemLists itemLists = this.operationGuard.getHomeViewModel().getFullScreenMedia();
        // Throws NullPointerException if the view model returns no ItemLists.
        itemLists.getClass();
        ArrayList arrayList = this.deferred;
        Intrinsics.checkNotNullParameter(arrayList, "mediaList");
        ArrayList arrayList2 = itemLists.pending;
        // The items are copied into pending before deferred is cleared; clearing first would leave
        // pending empty.
        arrayList2.clear();
        arrayList2.addAll(arrayList);
        arrayList.clear();
        // requireContext throws if the fragment is detached when this action runs.
        this.operationGuard.startActivity(new Intent(this.operationGuard.requireContext(), MediaListActivity.class).putExtra(this.operationGuard.getResources().getString(R.string.TITLE), this.opflag).putExtra(this.operationGuard.getResources().getString(R.string.ISFROM), this.deletedPaths).putExtra(this.operationGuard.getResources().getString(R.string.DATAFROM), this.dataFrom));
        return Unit.INSTANCE;
    }
}
