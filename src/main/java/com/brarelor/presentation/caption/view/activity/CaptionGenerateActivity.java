/*
 * Shows an image given by file path, a list of captions restored from a stored preference, and
 * good/bad quality feedback buttons. onCreate inflates the layout and looks up each required child
 * view in turn. It builds the binding from them, or throws with the resource name of the first one
 * missing. It then reads the file path from the launching Intent, styles the toolbar, wires click
 * listeners and fills the adapter's list from JSON. The binding, the captions list and the quality
 * flags are shared by onCreate, the feedback-event handler and the click listeners. The lazily
 * created view model is used in onCleanup to build a Koin module that is then loaded.
 */
package com.brarelor.presentation.caption.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.splash.AdBaseActivity;
import app.binding.ActivityAiToolBinding;
import app.binding2.EditorToolbarBinding;
import app.camera.ViewModelProducer;
import app.caption.action.CaptionActionRunnable;
import app.caption.action.CaptionClickListener;
import app.caption.action.CallbackEventAction;
import caption.adapter.CaptionAdapter;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;
import app.views.ViewFinder;
import app.flow.MultiActionLambda;
import app.gallery.event.EnabledEvent;
import app.gallery.event.GalleryAction;
import app.gallery.task.GalleryUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import app.like.GenerateState;
import app.prefs2.StringPref;
import androidx.core.view.ViewCompat;
import com.selvenor.common.GsonKt;
import com.selvenor.custom.SquareCardLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.reflect.TypeToken;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.util.ArrayList;

public final class CaptionGenerateActivity extends AdBaseActivity {
    /**
     * Null until onCreate has found every required view; the feedback handler checks for null, so
     * events arriving earlier leave the views alone.
     */
    public ActivityAiToolBinding binding;
    public final Lazy lazyHelper;
    /**
     * Created on the first getValue() with LazyThreadSafetyMode.NONE, which does no locking, so it
     * has to be first read from a single thread; onCleanup is where it is read.
     */
    public final Lazy viewModel;
    /**
     * The same list object is given to the adapter in onCreate; the restore step refills it in
     * place and then calls notifyDataSetChanged.
     */
    public final ArrayList captions;
    /**
     * Stays empty until onCreate copies the Intent extra, and stays empty if that extra is absent.
     */
    public String filePath;
    public CaptionAdapter captionAdapter;
    /**
     * Starts true and is set true again when an enabled EnabledEvent arrives; a disabled event
     * leaves it unchanged.
     */
    public boolean showGoodQuality;
    public boolean isProcessing;
    /**
     * Mirrors the enabled flag of the most recent EnabledEvent.
     */
    public boolean isGoodQuality;

    public CaptionGenerateActivity() {
        super(null);
        this.lazyHelper = LazyKt.lazy(CallbackEventAction.INSTANCE);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProducer(this, 10));
        this.captions = new ArrayList();
        this.filePath = "";
        this.showGoodQuality = true;
    }

    @Override
    public final void onEventReceived(@NonNull GalleryAction event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only EnabledEvent is handled; any other GalleryAction is ignored. Enabled swaps the
        // bad-quality button to its clicked drawable and restores the good-quality button's normal
        // drawable. Disabled only restores the bad-quality drawable and leaves the good-quality
        // image as it was.
        if (event instanceof EnabledEvent) {
            this.isGoodQuality = ((EnabledEvent) event).enabled;
            if (this.isGoodQuality) {
                ActivityAiToolBinding binding = this.binding;
                if (binding != null) {
                    AppCompatImageView imgBadQuality = (AppCompatImageView) binding.imgBadQuality;
                    if (imgBadQuality != null) {
                        imgBadQuality.setImageResource(R.drawable.img_caption_bad_quality_click);
                    }
                }

                this.showGoodQuality = true;
                binding = this.binding;
                if (binding != null) {
                    AppCompatImageView imgGoodQuality = (AppCompatImageView) binding.imgGoodQuality;
                    if (imgGoodQuality != null) {
                        imgGoodQuality.setImageResource(R.drawable.img_caption_good_quality);
                    }
                }
            } else {
                ActivityAiToolBinding binding = this.binding;
                if (binding != null) {
                    AppCompatImageView imgBadQuality = (AppCompatImageView) binding.imgBadQuality;
                    if (imgBadQuality != null) {
                        imgBadQuality.setImageResource(R.drawable.img_caption_bad_quality);
                    }
                }
            }
        }

    }

    @Override
    public final void onCleanup() {
        GenerateState state = (GenerateState) this.viewModel.getValue();
        Intrinsics.checkNotNullParameter(state, "viewModel");
        // Reading the view model here forces its creation. The action built from it runs on the
        // fresh module before loadKoinModules receives that module.
        MultiActionLambda action = new MultiActionLambda(state, 4);
        Module event = new Module(false);
        action.invoke(event);
        DefaultContextExtKt.loadKoinModules(event);
    }

    @Override
    public final void onContentReady() {
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        GalleryUtils.checkLaunchSource(this, intent, new CaptionActionRunnable(this, 1));
    }

    @Override
    public final void onSetupComplete() {
        // The value is read and discarded only to force the lazy helper built from
        // CallbackEventAction.INSTANCE to be created at this point.
        this.lazyHelper.getValue();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached; setContentView attaches it later. The root
        // has to be a RelativeLayout, because it is cast to one when the binding is built.
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_caption_generate, null, false);
        // switchIdx always holds the ID of the view being looked up, so a null lookup falls out of
        // the nested ifs to the throw below with that ID. For example, a layout without rv_caption
        // fails with that resource name after the first five views were found.
        int switchIdx = R.id.feedback_view;
        LinearLayoutCompat feedbackView = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.feedback_view, rootView);
        if (feedbackView != null) {
            switchIdx = R.id.img_bad_quality;
            AppCompatImageView imgBadQuality = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_bad_quality, rootView);
            if (imgBadQuality != null) {
                switchIdx = R.id.img_edit_image;
                SquareCardLayout imgEditImage = (SquareCardLayout) ViewFinder.findChildViewById(R.id.img_edit_image, rootView);
                if (imgEditImage != null) {
                    switchIdx = R.id.img_good_quality;
                    AppCompatImageView imgGoodQuality = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_good_quality, rootView);
                    if (imgGoodQuality != null) {
                        switchIdx = R.id.processCaptionImg;
                        ShapeableImageView processCaptionImg = (ShapeableImageView) ViewFinder.findChildViewById(R.id.processCaptionImg, rootView);
                        if (processCaptionImg != null) {
                            switchIdx = R.id.rv_caption;
                            RecyclerView rvCaption = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_caption, rootView);
                            if (rvCaption != null) {
                                switchIdx = R.id.toolbar_layout;
                                View toolbarView = ViewFinder.findChildViewById(R.id.toolbar_layout, rootView);
                                if (toolbarView != null) {
                                    // The toolbar is an included layout, bound as a whole with
                                    // EditorToolbarBinding.bind rather than view by view.
                                    EditorToolbarBinding toolbarLayout = EditorToolbarBinding.bind(toolbarView);
                                    switchIdx = R.id.txt_feedBack;
                                    AppCompatTextView txtFeedBack = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txt_feedBack, rootView);
                                    if (txtFeedBack != null) {
                                        ActivityAiToolBinding newBinding = new ActivityAiToolBinding((RelativeLayout) rootView, feedbackView, imgBadQuality, imgEditImage, imgGoodQuality, processCaptionImg, rvCaption, toolbarLayout, txtFeedBack, 3);
                                        this.binding = newBinding;
                                        this.setContentView(newBinding.getRoot());
                                        // The extra's key comes from a string resource, so the
                                        // sender has to use the same resource value; a missing
                                        // extra leaves filePath empty.
                                        String filePathExtra = this.getIntent().getStringExtra(this.getResources().getString(R.string.FILE_PATH));
                                        Object obj;
                                        if (filePathExtra == null) {
                                            obj = "";
                                        } else {
                                            obj = filePathExtra;
                                        }

                                        this.filePath = (String) obj;
                                        this.getIntent().getStringExtra(this.getResources().getString(R.string.DATAFROM));
                                        ActivityAiToolBinding currentBinding = this.binding;
                                        EditorToolbarBinding toolbar;
                                        TextView titleText;
                                        if (currentBinding != null && (toolbar = (EditorToolbarBinding) currentBinding.toolbarLayout) != null) {
                                            titleText = toolbar.titleText;
                                        } else {
                                            titleText = null;
                                        }
                                        if (titleText != null) {
                                            titleText.setText(this.getResources().getString(R.string.captions_toolbar));
                                        }

                                        currentBinding = this.binding;
                                        if (currentBinding != null) {
                                            EditorToolbarBinding toolbarBinding = (EditorToolbarBinding) currentBinding.toolbarLayout;
                                            if (toolbarBinding != null) {
                                                AppCompatImageView backButton = toolbarBinding.backButton;
                                                if (backButton != null) {
                                                    backButton.setImageResource(R.drawable.caption_tool_bar_image);
                                                }
                                            }
                                        }

                                        currentBinding = this.binding;
                                        if (currentBinding != null) {
                                            EditorToolbarBinding toolbarBinding = (EditorToolbarBinding) currentBinding.toolbarLayout;
                                            if (toolbarBinding != null) {
                                                View contentLayout = (View) toolbarBinding.contentLayout;
                                                if (contentLayout != null) {
                                                    // Zero elevation removes the shadow the toolbar's
                                                    // content layout would otherwise cast.
                                                    ViewCompat.setElevation(contentLayout, 0.0F);
                                                }
                                            }
                                        }

                                        currentBinding = this.binding;
                                        View toolbarDivider;
                                        if (currentBinding != null && (toolbar = (EditorToolbarBinding) currentBinding.toolbarLayout) != null) {
                                            toolbarDivider = toolbar.toolbarDivider;
                                        } else {
                                            toolbarDivider = null;
                                        }
                                        if (toolbarDivider != null) {
                                            // 8 is View.GONE: the divider is hidden and takes no
                                            // layout space.
                                            toolbarDivider.setVisibility(8);
                                        }

                                        currentBinding = this.binding;
                                        if (currentBinding != null) {
                                            AppCompatImageView captionImage = (ShapeableImageView) currentBinding.processCaptionImg;
                                            if (captionImage != null) {
                                                // setImageURI decodes the file on the calling main
                                                // thread, since no loading is deferred here.
                                                File file = new File(this.filePath);
                                                captionImage.setImageURI(Uri.fromFile(file));
                                            }
                                        }

                                        // Each listener gets this activity and a distinct index: 0
                                        // for the back button, 1 for bad quality and 2 for good
                                        // quality.
                                        currentBinding = this.binding;
                                        if (currentBinding != null) {
                                            ((EditorToolbarBinding) currentBinding.toolbarLayout).backButton.setOnClickListener(new CaptionClickListener(this, 0));
                                            ((AppCompatImageView) currentBinding.imgBadQuality).setOnClickListener(new CaptionClickListener(this, 1));
                                            ((AppCompatImageView) currentBinding.imgGoodQuality).setOnClickListener(new CaptionClickListener(this, 2));
                                        }

                                        // The adapter receives the captions field itself and a
                                        // CaptionActionRunnable with value 0. It is attached to
                                        // rv_caption while the list is still empty and is
                                        // refreshed after the restore below.
                                        CaptionAdapter adapter = new CaptionAdapter(this, this.captions, new CaptionActionRunnable(this, 0));
                                        this.captionAdapter = adapter;
                                        currentBinding = this.binding;
                                        if (currentBinding != null) {
                                            RecyclerView captionList = (RecyclerView) currentBinding.rvCaption;
                                            if (captionList != null) {
                                                captionList.setAdapter(adapter);
                                            }
                                        }

                                        // Restore previously saved captions (stored as a JSON list of strings)
                                        String savedCaptions = "";
                                        // A missing preference and a null value both leave
                                        // savedCaptions empty, which skips parsing.
                                        StringPref captionsPref = this.getPreferenceStore().getCaptions();
                                        if (captionsPref != null) {
                                            String value = captionsPref.getValue();
                                            if (value != null) {
                                                savedCaptions = value;
                                            }
                                        }

                                        ArrayList parsedCaptions;
                                        if (savedCaptions.length() > 0) {
                                            // Gson reads the text as ArrayList<String>; for
                                            // example, ["Sunny day","At the beach"] gives two
                                            // captions. Malformed JSON throws, and a stored JSON
                                            // null yields null, which the following check rejects
                                            // with an exception.
                                            Object parsed = GsonKt.getGson().fromJson(savedCaptions, new TypeToken<ArrayList<String>>() {
                                            }.getType());
                                            Intrinsics.checkNotNullExpressionValue(parsed, "to(...)");
                                            parsedCaptions = (ArrayList) parsed;
                                        } else {
                                            parsedCaptions = new ArrayList();
                                        }

                                        // Replaces rather than appends, so the list matches
                                        // exactly what was stored; the adapter is then told that
                                        // the whole data set changed.
                                        this.captions.clear();
                                        this.captions.addAll(parsedCaptions);
                                        RecyclerView.Adapter listAdapter = this.captionAdapter;
                                        if (listAdapter != null) {
                                            listAdapter.notifyDataSetChanged();
                                        }

                                        // Returning here skips the missing-view throw that ends
                                        // the method.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed; getResourceName turns the numeric switchIdx into a
        // readable name for the message.
        String resourceName = rootView.getResources().getResourceName(switchIdx);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // ViewFinder.release runs before the base teardown, mirroring onResume, where
        // ViewFinder.resume runs after the base resume.
        ViewFinder.release(this);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ViewFinder.resume(this);
    }

    public static final int DEFAULT_FLAGS = 0;

    /** The toolbar's back button: the same as the system back (AdBaseActivity hands it to onContentReady). */
    public final void onBackClicked() {
        onContentReady();
    }
}
