/*
 * Coroutine body that fills a CallerViewState with the parts of a caller screen: the splash app
 * icon, the app name, providers built from the context, and a grid view of the given items. It
 * inflates the item_to_pass layout and sets up its RecyclerView as a fixed-size three-column grid.
 * The grid is backed by an ItemGridAdapter over a copy of items, built with a MediaCallback that
 * holds the context, receiver and state. It then stores the root layout, a content factory
 * wrapping the adapter, an ad loader and a placeholder factory.
 */
package app.gallery.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.service.CustomViewReceiver;

import java.util.ArrayList;
import java.util.List;

import ads.caller.CallerAdLoader;
import app.ads.lifecycle.AdStartupAction;
import app.album.adapter2.AdapterCallback;
import app.callbacks2.AnalyticsSetup;
import app.callbacks2.MediaCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.factory.CallerViewState;
import app.gallery.adapter.ItemGridAdapter;
import app.gallery.result.ContextValueProvider;
import app.views.ViewFinder;

public final class SetupViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The state object this body writes into; every field set below is overwritten on each run.
     */
    public final CallerViewState scanTask;
    public final Context context;
    public final List items;
    public final CustomViewReceiver receiver;

    public SetupViewCoroutine(CallerViewState scanTask, Context context, List items, CustomViewReceiver receiver, Continuation continuation) {
        super(2, continuation);
        this.scanTask = scanTask;
        this.context = context;
        this.items = items;
        this.receiver = receiver;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetupViewCoroutine(scanTask, context, items, receiver, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetupViewCoroutine coroutine = (SetupViewCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CallerViewState scanTask = this.scanTask;
        scanTask.resId = R.drawable.app_icon_splash;
        Context context = this.context;
        scanTask.label = AnalyticsSetup.getString(context, R.string.app_name_gallery, "getString(...)");
        scanTask.entryFactory = new ContextValueProvider(context, 6);
        scanTask.transformer = new AdStartupAction(context, 1);
        // Inflated with no parent, so the root is not attached here and is only stored in the
        // state below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_to_pass, null, false);
        int id = R.id.rcy_list;
        // A missing rcy_list view leads to the else branch, which throws instead of returning.
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
        if (recyclerView != null) {
            // The layout's root view is itself the ConstraintLayout kept as the container.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
            // some layout passes.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
            List items = this.items;
            CustomViewReceiver recvr = this.receiver;
            // The adapter gets its own ArrayList copy of items, so later additions to or removals
            // from the passed list do not reach it.
            ItemGridAdapter gridAdapter = new ItemGridAdapter(new ArrayList(items), new MediaCallback(21, context, recvr, scanTask));
            recyclerView.setAdapter(gridAdapter);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            // The content factory wraps the same adapter instance that was just set on the
            // RecyclerView.
            AdapterCallback contentProvider = new AdapterCallback(gridAdapter, 2);
            scanTask.container = constraintLayout;
            scanTask.contentFactory = contentProvider;
            // The ad loader gets the same context and receiver as the grid's MediaCallback.
            CallerAdLoader adLoader = new CallerAdLoader(1, context, recvr);
            // A shared singleton from ReturnUnitLambda is used as the placeholder factory.
            ReturnUnitLambda placeholder = ReturnUnitLambda.oneArity;
            scanTask.alignment = adLoader;
            scanTask.placeholderFactory = placeholder;
            return Unit.INSTANCE;
        } else {
            String resourceName = view.getResources().getResourceName(id);
            // The exception message ends with the full resource name of the rcy_list id.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
