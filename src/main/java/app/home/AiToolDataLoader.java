/*
 * Coroutine body that applies one loading Outcome to the AI tool screen, and changes nothing if
 * the activity is finishing. A Failure launches an AiToolResultUpdater on GalleryUtils.mediaScope
 * and sets loadState to 2. A Loading shows the shimmer placeholder and hides the list and the
 * empty panels. A Success refills activity.items from the response, stores the response as JSON in
 * the aiDataGet preference, filters the sections and copies them into the adapter. The state
 * shared with the activity is activity.items, activity.loadState and the adapter's item list; an
 * Outcome of any other subtype returns without effect.
 */
package app.home;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.common.GsonKt;
import com.selvenor.model.AiToolData;
import com.selvenor.model.AiToolResponse;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.album.adapter.AiToolsAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.binding.ActivityAiToolBinding;
import app.filter.ItemFilter;
import app.flow2.Failure;
import app.flow2.Loading;
import app.flow2.Outcome;
import app.flow2.Success;
import app.gallery.task.GalleryUtils;
import app.prefs2.StringPref;

/**
 * The captured activity, outcome and binding are fixed at construction. Each run goes through
 * create for a fresh copy, and invokeSuspend then does all the work.
 */
public final class AiToolDataLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiToolActivity activity;
    public final Outcome result;
    public final ActivityAiToolBinding views;

    /**
     * The arity of 2 given to SuspendLambda matches the (scope, continuation) pair that invoke
     * receives.
     */
    public AiToolDataLoader(AiToolActivity activity, Outcome result, ActivityAiToolBinding views, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.result = result;
        this.views = views;
    }

    /**
     * value is ignored because the body needs only the captured fields; each call returns a new
     * instance bound to the given completion.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AiToolDataLoader(this.activity, this.result, this.views, completion);
    }

    /**
     * Builds a fresh instance through create and runs it at once with Unit. Every path of
     * invokeSuspend returns Unit.INSTANCE, so the caller always gets that value back.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AiToolDataLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        AiToolActivity activity = this.activity;
        // Avoids touching the views of an activity that is being torn down; loadState is left
        // unchanged in that case.
        if (activity.isFinishing()) {
            return Unit.INSTANCE;
        }
        Outcome outcome = this.result;
        if (outcome instanceof Failure) {
            // 429: too many requests
            boolean isForbidden = ((Failure) outcome).errorCode == 429;
            AiToolResultUpdater resultUpdater = new AiToolResultUpdater(activity.getBinding(), activity, isForbidden, null);
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, resultUpdater);
            // load states: 0 loading, 1 loaded, 2 failed
            activity.loadState = 2;
            return Unit.INSTANCE;
        } else {
            // Success and Loading are handled below; an Outcome that is neither goes straight to
            // the plain return.
            if (!(outcome instanceof Loading)) {
                if (outcome instanceof Success) {
                    // Marked loaded before the data is checked, so a null or empty response still
                    // counts as loaded and ends on the no-data panel.
                    activity.loadState = 1;
                    ActivityAiToolBinding views = this.views;
                    Collection data = ((AiToolResponse) ((Success) outcome).data).getData();
                    // A null list and an empty list take the same else branch: the no-data text
                    // and panel are shown and the recycler is hidden.
                    if (data != null && !data.isEmpty()) {
                        RecyclerView recyclerView = views.aiToolRecycler;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "aiToolRecycler");
                        recyclerView.setVisibility(0);
                        LinearLayoutCompat linearLayoutCompat = views.noDataFound;
                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "noDataFound");
                        linearLayoutCompat.setVisibility(8);
                        ArrayList items = activity.items;
                        // Cleared before refilling, so a repeated Success replaces the previous
                        // sections instead of appending to them.
                        items.clear();
                        ArrayList arrayList = activity.items;
                        ArrayList dataList = ((AiToolResponse) ((Success) outcome).data).getData();
                        if (dataList == null) {
                            dataList = new ArrayList();
                        }
                        arrayList.addAll(dataList);
                        // The whole response object is serialized, not the filtered list, so the
                        // stored JSON keeps entries that the filtering below drops. It is written
                        // only when the preference store returns a non-null pref.
                        StringPref aiDataGet = activity.getPreferenceStore().getAiDataGet();
                        if (aiDataGet != null) {
                            Object obj = ((Success) outcome).data;
                            String stringResult = GsonKt.getGson().toJson(obj);
                            Intrinsics.checkNotNullExpressionValue(stringResult, "toJson(...)");
                            aiDataGet.setValue(stringResult);
                        }
                        // The no-data state is shown when the copy left items empty; otherwise the
                        // sections are filtered and displayed.
                        if (activity.items.isEmpty()) {
                            AppCompatTextView appCompatTextView = views.noDataText;
                            appCompatTextView.setText(activity.getString(R.string.no_data_found));
                            LinearLayoutCompat linearLayoutCompat2 = views.noDataFound;
                            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "noDataFound");
                            linearLayoutCompat2.setVisibility(0);
                            RecyclerView recyclerView2 = views.aiToolRecycler;
                            Intrinsics.checkNotNullExpressionValue(recyclerView2, "aiToolRecycler");
                            recyclerView2.setVisibility(8);
                        } else {
                            // Filtering happens inside each section first. Each section with a
                            // non-null entry list loses the entries for which an ItemFilter built
                            // from a new AiToolActionHandler(activity, 2) and 1 returns true; a
                            // section with a null list is left as it is.
                            Iterator it = activity.items.iterator();
                            while (it.hasNext()) {
                                ArrayList data2 = ((AiToolData) it.next()).getData();
                                if (data2 != null) {
                                    AiToolActionHandler listener = new AiToolActionHandler(activity, 2);
                                    data2.removeIf(new ItemFilter(listener, 1));
                                }
                            }
                            // Must run after the nested filtering, so sections it emptied are also
                            // dropped (the filter is true for an empty section, so it removes).
                            CollectionsKt.removeAll(activity.items, AiToolSectionFilter.NON_EMPTY_SECTION);
                            LinearLayoutCompat linearLayoutCompat3 = views.noDataFound;
                            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat3, "noDataFound");
                            linearLayoutCompat3.setVisibility(8);
                            RecyclerView recyclerView3 = views.aiToolRecycler;
                            Intrinsics.checkNotNullExpressionValue(recyclerView3, "aiToolRecycler");
                            recyclerView3.setVisibility(0);
                            // If no adapter exists yet, only activity.items holds the filtered
                            // sections and nothing is redrawn.
                            AiToolsAdapter aiToolsAdapter = activity.adapter;
                            if (aiToolsAdapter != null) {
                                // The adapter's own list is cleared and refilled from
                                // activity.items, so it holds the same section objects in a
                                // separate list. notifyDataSetChanged then rebinds every row,
                                // because no finer change is reported.
                                ArrayList mItem = activity.items;
                                Intrinsics.checkNotNullParameter(mItem, "mAiToolList");
                                ((List) aiToolsAdapter.items).clear();
                                ((List) aiToolsAdapter.items).addAll(mItem);
                                aiToolsAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        views.noDataText.setText(activity.getString(R.string.no_data_found));
                        LinearLayoutCompat linearLayoutCompat4 = views.noDataFound;
                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat4, "noDataFound");
                        linearLayoutCompat4.setVisibility(0);
                        RecyclerView recyclerView4 = views.aiToolRecycler;
                        Intrinsics.checkNotNullExpressionValue(recyclerView4, "aiToolRecycler");
                        recyclerView4.setVisibility(8);
                    }
                    // Runs after every Success, whether or not data was shown: once a response has
                    // arrived, the offline panel and the shimmer are hidden.
                    LinearLayoutCompat linearLayoutCompat5 = views.noInternetConnection;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat5, "noInternetConnection");
                    linearLayoutCompat5.setVisibility(8);
                    ConstraintLayout constraintLayout = views.shimmer.rootLayout;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "shimmer");
                    constraintLayout.setVisibility(8);
                }
                return Unit.INSTANCE;
            }
            // While loading, only the shimmer stays visible, so no stale list, empty panel or
            // offline panel shows during the wait.
            ActivityAiToolBinding views2 = this.views;
            LinearLayoutCompat linearLayoutCompat6 = views2.noInternetConnection;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat6, "noInternetConnection");
            linearLayoutCompat6.setVisibility(8);
            ConstraintLayout constraintLayout2 = views2.shimmer.rootLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "shimmer");
            constraintLayout2.setVisibility(0);
            RecyclerView recyclerView5 = views2.aiToolRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView5, "aiToolRecycler");
            recyclerView5.setVisibility(8);
            LinearLayoutCompat linearLayoutCompat7 = views2.noDataFound;
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat7, "noDataFound");
            linearLayoutCompat7.setVisibility(8);
            activity.loadState = 0;
            return Unit.INSTANCE;
        }
    }
}
