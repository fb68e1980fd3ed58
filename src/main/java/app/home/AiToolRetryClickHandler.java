/*
 * Handles clicks on the AI tool screen's retry control by choosing between a network-available
 * path and an offline path. With a connection it hides both status views. It then asks the
 * activity to load tools if the item list is empty, or otherwise shows the list again and
 * refreshes the adapter. Without a connection it hides the list, opens the system settings through
 * the activity's launcher and shows the no-internet view. Both release values run the same steps;
 * only 0 wraps them in a catch that prints the exception message.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.binding.ActivityAiToolBinding;
import app.gallery.task.GalleryUtils;
import androidx.activity.result.ActivityResultLauncher;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity;

public final class AiToolRetryClickHandler extends Lambda implements Function1 {
    public final AiToolActivity activity;
    /**
     * Only 0 changes anything: it adds exception handling around the shared steps.
     */
    public final int release;
    /**
     * The views toggled here come from this binding, while the item list, adapter and settings
     * launcher are read from the activity.
     */
    public final ActivityAiToolBinding binding;

    public final void onRetryClick(View it) {
        switch (release) {
            case 0: {
                Intrinsics.checkNotNullParameter(it, "it");
                try {
                    // Connectivity is checked again on every click, so a retry made after the
                    // network returns takes this path.
                    if (GalleryUtils.isInternetAvailable(this.activity)) {
                        LinearLayoutCompat noInternetConnection = (LinearLayoutCompat) this.binding.noInternetConnection;
                        Intrinsics.checkNotNullExpressionValue(noInternetConnection, "noInternetConnection");
                        noInternetConnection.setVisibility(8);
                        LinearLayoutCompat noDataFound = (LinearLayoutCompat) this.binding.noDataFound;
                        Intrinsics.checkNotNullExpressionValue(noDataFound, "noDataFound");
                        noDataFound.setVisibility(8);
                        // An empty item list means nothing has been loaded yet, so a full load is
                        // requested. Otherwise the items already held are shown again without
                        // fetching.
                        if (this.activity.items.isEmpty()) {
                            this.activity.loadAiTools();
                        } else {
                            RecyclerView recyclerView = (RecyclerView) this.binding.aiToolRecycler;
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "aiToolRecycler");
                            recyclerView.setVisibility(0);
                            LinearLayoutCompat noDataFoundView = (LinearLayoutCompat) this.binding.noDataFound;
                            Intrinsics.checkNotNullExpressionValue(noDataFoundView, "noDataFound");
                            noDataFoundView.setVisibility(8);
                            // With a null adapter the recycler is only made visible and nothing is
                            // refreshed.
                            androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.activity.adapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        RecyclerView recyclerView = (RecyclerView) this.binding.aiToolRecycler;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "aiToolRecycler");
                        recyclerView.setVisibility(8);
                        // Opens the generic system settings screen. If settingsLauncher is null,
                        // nothing opens but the views still switch to the offline state.
                        Intent intent = new Intent("android.settings.SETTINGS");
                        ActivityResultLauncher settingsLauncher = this.activity.settingsLauncher;
                        if (settingsLauncher != null) {
                            settingsLauncher.launch(intent, null);
                        }
                        // No-data is hidden on both paths, so it never shows together with the
                        // no-internet view.
                        LinearLayoutCompat noDataFound = (LinearLayoutCompat) this.binding.noDataFound;
                        Intrinsics.checkNotNullExpressionValue(noDataFound, "noDataFound");
                        noDataFound.setVisibility(8);
                        LinearLayoutCompat noInternetConnection = (LinearLayoutCompat) this.binding.noInternetConnection;
                        Intrinsics.checkNotNullExpressionValue(noInternetConnection, "noInternetConnection");
                        noInternetConnection.setVisibility(0);
                    }
                } catch (Exception e) {
                    System.out.println((Object) e.getMessage());
                }
                return;
            }
            // Same steps as release 0 but without the catch, so an exception here, for example
            // from the settings launch, reaches the caller.
            default: {
                Intrinsics.checkNotNullParameter(it, "it");
                if (GalleryUtils.isInternetAvailable(this.activity)) {
                    LinearLayoutCompat noInternetConnection = (LinearLayoutCompat) this.binding.noInternetConnection;
                    Intrinsics.checkNotNullExpressionValue(noInternetConnection, "noInternetConnection");
                    noInternetConnection.setVisibility(8);
                    LinearLayoutCompat noDataFound = (LinearLayoutCompat) this.binding.noDataFound;
                    Intrinsics.checkNotNullExpressionValue(noDataFound, "noDataFound");
                    noDataFound.setVisibility(8);
                    // Same rule as above: call loadAiTools when no items exist, otherwise show the
                    // list again and call notifyDataSetChanged.
                    if (this.activity.items.isEmpty()) {
                        this.activity.loadAiTools();
                    } else {
                        RecyclerView recyclerView = (RecyclerView) this.binding.aiToolRecycler;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "aiToolRecycler");
                        recyclerView.setVisibility(0);
                        LinearLayoutCompat noDataFoundView = (LinearLayoutCompat) this.binding.noDataFound;
                        Intrinsics.checkNotNullExpressionValue(noDataFoundView, "noDataFound");
                        noDataFoundView.setVisibility(8);
                        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.activity.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    RecyclerView recyclerView = (RecyclerView) this.binding.aiToolRecycler;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "aiToolRecycler");
                    recyclerView.setVisibility(8);
                    // Same offline handling as release 0: settings opens only when the launcher is
                    // set, and the no-internet view ends up VISIBLE.
                    Intent intent = new Intent("android.settings.SETTINGS");
                    ActivityResultLauncher settingsLauncher = this.activity.settingsLauncher;
                    if (settingsLauncher != null) {
                        settingsLauncher.launch(intent, null);
                    }
                    LinearLayoutCompat noDataFound = (LinearLayoutCompat) this.binding.noDataFound;
                    Intrinsics.checkNotNullExpressionValue(noDataFound, "noDataFound");
                    noDataFound.setVisibility(8);
                    LinearLayoutCompat noInternetConnection = (LinearLayoutCompat) this.binding.noInternetConnection;
                    Intrinsics.checkNotNullExpressionValue(noInternetConnection, "noInternetConnection");
                    noInternetConnection.setVisibility(0);
                }
            }
        }
    }

    public AiToolRetryClickHandler(AiToolActivity activity, ActivityAiToolBinding binding, int release) {
        super(1);
        this.release = release;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object p1) {
        // Both values route to onRetryClick, which does its own switch. An argument that is not a
        // View fails at the cast.
        switch (release) {
            case 0: {
                onRetryClick((View) p1);
                return Unit.INSTANCE;
            }
            default: {
                onRetryClick((View) p1);
                return Unit.INSTANCE;
            }
        }
    }
}
