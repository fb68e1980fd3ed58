package com.syvitec.gallery.photoeditor.photo.album.presentation.moments.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityMomentsBinding;
import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService;

import java.util.ArrayList;

import ad.display.AdDisplayHelper;
import app.ads.splash.AdBaseActivity;
import app.di3.ModuleDeclaration;
import app.events.SearchFinishedEvent;
import app.gallery.dao.GalleryDao;
import app.gallery.event.GalleryAction;
import app.gallery.task.GalleryUtils;
import app.gallery.viewmodel.UiActionHandler;
import app.memories.MemoryAlbumViewModel;
import app.topic.ui.ActionLambda;
import gallery.search.ui.SearchSubAdapter;

/**
 * The moments: one album per label that the moment search (MomentFindService, ML labelling) gave
 * the photos, largest first. Opening the screen starts the search when it is not running (its end,
 * SearchFinishedEvent, groups them again); the
 * albums are grouped from the labelled rows (MemoryAlbumViewModel) and shown by ActionLambda 21;
 * a moment opens its photos in the media list (UiActionHandler 20).
 */
public final class MomentsActivity extends AdBaseActivity {
    public ActivityMomentsBinding binding;
    public SearchSubAdapter adapter;
    /** Set once the first albums are shown (loadMoments then runs once). */
    public boolean scanStarted;
    public boolean bannerLoaded;
    private MemoryAlbumViewModel viewModel;

    public MomentsActivity() {
        super(null);
    }

    public final MemoryAlbumViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = org.koin.java.KoinJavaComponent.get(MemoryAlbumViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's view model module is loaded as it opens.
        org.koin.core.context.DefaultContextExtKt.loadKoinModules(org.koin.dsl.ModuleDSLKt.module(false, ModuleDeclaration.level10));
        binding = ActivityMomentsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.toolBarLayout.titleText.setText(R.string.moment);
        binding.toolBarLayout.backButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        binding.toolBarLayout.closeButton.setVisibility(View.GONE);
        binding.toolBarLayout.selectAllText.setVisibility(View.GONE);
        binding.toolBarLayout.proButton.setVisibility(View.GONE);
        adapter = new SearchSubAdapter(this, new ArrayList(), 3, false, new UiActionHandler(this, 20));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
        getViewModel().albumsLiveData.observe(this, albums -> new ActionLambda(this, 21).invoke(albums));
        if (!GalleryUtils.isServiceRunning(this, MomentFindService.class)) {
            startService(new Intent(this, MomentFindService.class));
        }
        refreshMoments();
    }

    /** Groups the labelled photos into moment albums again (on the IO scope; the view model posts them). */
    public final void refreshMoments() {
        binding.progressBar.setVisibility(View.VISIBLE);
        MemoryAlbumViewModel model = getViewModel();
        new Thread(() -> {
            GalleryDao dao = model.database.imageDao();
            boolean labelled = false;
            for (int offset = 0; ; offset += 400) {
                ArrayList page = dao.getImagesByMemories(offset, "%");
                for (Object row : page) {
                    labelled |= !((GalleryModel) row).getMemoriesList().isEmpty();
                    model.addPending((GalleryModel) row);
                }
                if (page.size() < 400) {
                    break;
                }
            }
            model.flushPending();
            // Nothing labelled: the view model posts nothing, so the empty list is posted here.
            if (!labelled) {
                model.albumsLiveData.postValue(new ArrayList());
            }
        }).start();
    }

    /**
     * The moments search has ended (NotifyCoroutine): its labels are grouped again, in a new view
     * model (a factory's), which groups from none rather than onto the albums shown.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void onSearchFinished(SearchFinishedEvent event) {
        getViewModel().albumsLiveData.removeObservers(this);
        viewModel = null;
        getViewModel().albumsLiveData.observe(this, albums -> new ActionLambda(this, 21).invoke(albums));
        refreshMoments();
    }

    /** The moments are shown: the banner below them loads once (not for ad-free users). */
    public final void loadMoments() {
        if (bannerLoaded) {
            return;
        }
        bannerLoaded = true;
        AdDisplayHelper.loadBannerAd(this, getString(R.string.MOMENT_ALBUM_EVENT), null, false, !GalleryUtils.isAdFree(this),
                binding.bannerLayout.adContainer, false, null, false, false, null, null, 0x2 | 0x80 | 0x400 | 0x800);
    }

    @Override
    public void onEventReceived(GalleryAction event) {
    }

    @Override
    public void onContentReady() {
        finishActivity(this);
    }
}
