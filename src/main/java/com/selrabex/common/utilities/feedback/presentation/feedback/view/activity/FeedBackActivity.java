/*
 * Runs the help-and-feedback screen. onCreate builds the binding by hand, wires the category list
 * and image previews to FeedbackAction handlers, observes the view model's category and error
 * LiveData, and then starts the first category load. The view model is created lazily and shared
 * by every getter, and the token loader db is built from its api. Picker results go to
 * FeedbackResultHandler, and back handling, from the button or the base class hook, goes to
 * FeedbackTaskAction.
 */
package com.selrabex.common.utilities.feedback.presentation.feedback.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.ViewModelInitializer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.FeedbackCategoryData;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;

import app.result.ResultObserver;
import com.selvenor.utility.PreferenceStore;
import app.ads.splash.AdBaseActivity;
import app.binding.TemplateBinding;
import app.feedback.FeedbackAction;
import app.feedback.FeedbackClickListener;
import app.feedback.FeedbackPreviewAdapter;
import app.feedback.FeedbackResultHandler;
import app.feedback.FeedbackTaskAction;
import app.feedback.submit.SettingsViewModel;
import app.flow2.AvatarApi;
import app.gallery.event.GalleryAction;
import app.reels.ChoiceAdapter;
import org.koin.java.KoinJavaComponent;

/**
 * Help and feedback: loads the feedback categories from the server, lets the user pick a category
 * (and sub-category), write a message and attach up to five images, then sends it (FeedbackAction
 * kinds: 0 category changed, 1 image removed, 2 back, 3 add images, 4 sub-category, 5 submit).
 */
public final class FeedBackActivity extends AdBaseActivity {
    public static final int requestCode = 0;

    public TemplateBinding binding;
    private SettingsViewModel viewModel;
    /**
     * The list handed to the category ChoiceAdapter when it is created; the submit step reads it
     * through getSubCatgroyList.
     */
    public ArrayList<FeedbackCategoryData> categories = new ArrayList<>();
    public ChoiceAdapter choiceAdapter;
    /** The same adapter as choiceAdapter, under the name the category loader reads. */
    public ChoiceAdapter categoryAdapter;
    public RecyclerView.Adapter<?> feedbackPreviewAdapter;
    public Dialog progressDialog;
    public String lastInput = "";
    /** The chosen sub-category's id. */
    public String feedbackId = "";
    /**
     * Final, so getImageList returns the same list object for the activity's whole life.
     */
    public final ArrayList<String> compressedPaths = new ArrayList<>();
    /** The token loader: the stored server token, or a new one from the server. */
    public ResultObserver db;

    /**
     * Registered while the activity is being constructed, since registerForActivityResult must be
     * called before the activity reaches STARTED; picked images come back through
     * FeedbackResultHandler kind 1.
     */
    private final ActivityResultLauncher<Intent> imagePicker = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> new FeedbackResultHandler(this, 1).onActivityResult(result));
    private final ActivityResultLauncher<Intent> storageSettings = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> new FeedbackResultHandler(this, 0).onActivityResult(result));

    public FeedBackActivity() {
        super("FeedBackActivity");
    }

    /** The view model, under the name the submit step (ContinuationDispatch kind 9) reads. */
    public final SettingsViewModel getFeedbackHelper() {
        return getViewModel();
    }

    public final PreferenceStore getFeedBackRepo() {
        return getPreferenceStore();
    }

    /** The loaded categories, under the name the submit step reads. */
    public final ArrayList<FeedbackCategoryData> getSubCatgroyList() {
        return categories;
    }

    /** The chosen sub-category's id (empty when none). */
    public final String getSubCategory() {
        return feedbackId;
    }

    /** The images to send (the compressed copies). */
    public final ArrayList<String> getImageList() {
        return compressedPaths;
    }

    public final SettingsViewModel getViewModel() {
        // Built on first use with an initializer factory that takes AvatarApi from Koin. Call it
        // only once the activity is attached (from onCreate on), because the provider needs the
        // activity's view model store. The provider keeps the instance across configuration
        // changes; the field only skips the lookup.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, ViewModelProvider.Factory.from(new ViewModelInitializer<>(SettingsViewModel.class,
                    extras -> new SettingsViewModel(KoinJavaComponent.get(AvatarApi.class))))).get(SettingsViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_feed_back, null, false);
        // The binding is assembled by hand from activity_feed_back, so the argument order decides
        // which field holds which view; the casts below of extraView and contentView to
        // RecyclerView depend on that order.
        binding = new TemplateBinding((RelativeLayout) root, (AppCompatImageView) root.findViewById(R.id.feedbackBack),
                (AppCompatTextView) root.findViewById(R.id.feedbackTitle), (AppCompatTextView) root.findViewById(R.id.feedbackSubCategory),
                (RecyclerView) root.findViewById(R.id.feedbackCategories), (AppCompatTextView) root.findViewById(R.id.feedbackSubCategoryLabel),
                (RecyclerView) root.findViewById(R.id.feedbackImages), (LinearLayoutCompat) root.findViewById(R.id.feedbackImagesLayout),
                (RelativeLayout) root.findViewById(R.id.feedbackProgress), (AppCompatTextView) root.findViewById(R.id.feedbackSubmit),
                (LinearLayoutCompat) root.findViewById(R.id.feedbackForm), (LinearLayoutCompat) root.findViewById(R.id.feedbackAddImages),
                (AppCompatEditText) root.findViewById(R.id.feedbackText));
        setContentView(root);
        // Needs the view model's api, so it is created after the view model and before any
        // category load, which receives it.
        db = new ResultObserver(this, getViewModel().api);

        choiceAdapter = new ChoiceAdapter(categories, new FeedbackClickListener(new FeedbackAction(this, 0)));
        categoryAdapter = choiceAdapter;
        RecyclerView categoryList = (RecyclerView) binding.extraView;
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryList.setAdapter(choiceAdapter);

        // Previews scroll horizontally. The adapter starts from the view model's current
        // selectedImages value and gets a remove action and an add action, the add action being
        // the same kind as the add-images button.
        feedbackPreviewAdapter = new FeedbackPreviewAdapter(getViewModel().selectedImages.getValue(), new FeedbackAction(this, 1), new FeedbackAction(this, 3));
        RecyclerView previews = (RecyclerView) binding.contentView;
        previews.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        previews.setAdapter(feedbackPreviewAdapter);

        // Back, sub-category and submit use FeedbackAction kinds 2, 4 and 5 through method
        // references; the add-images view is cast to View because the binding keeps it under a
        // general type.
        binding.primaryIcon.setOnClickListener(new FeedbackAction(this, 2)::onClick);
        ((View) binding.trailingView).setOnClickListener(new FeedbackAction(this, 3)::onClick);
        binding.descriptionView.setOnClickListener(new FeedbackAction(this, 4)::onClick);
        binding.footerView.setOnClickListener(new FeedbackAction(this, 5)::onClick);

        // Kind 6 is not a click: it takes each category list the view model posts.
        FeedbackAction onCategories = new FeedbackAction(this, 6);
        getViewModel().categoriesLiveData.observe(this, onCategories::invoke);
        // On a failed load, the view that reloadFeedback shows is hidden again and a not-available
        // toast appears; the error message itself is not shown.
        getViewModel().errorLiveData.observe(this, message -> {
            binding.secondaryView.setVisibility(View.GONE);
            showMessage(this, getString(R.string.feedback_feed_back_cat_not_available));
        });
        reloadFeedback();
    }

    /** Loads the categories again (after a network error, or on start). */
    public final void reloadFeedback() {
        // When offline, only a toast appears and no request is sent, so a later call is needed to
        // retry.
        if (!isNetworkAvailable(this)) {
            showMessage(this, getString(R.string.feedback_network_not_available));
            return;
        }
        binding.secondaryView.setVisibility(View.VISIBLE);
        // Sends the stored app language code, with an empty default when none is stored.
        getViewModel().loadCategories(this, db, getPreferenceStore().getLanguageCode().get(""));
    }

    /** Storage access is there: lets the user pick images. */
    public final void pickImages() {
        openImagePicker();
    }

    public final void openImagePicker() {
        // Accepts any image type and several at once; the five-image limit is not checked here.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        imagePicker.launch(Intent.createChooser(pick, getString(R.string.choose_one)));
    }

    /** The compressed images are ready: sends the feedback with its text. */
    public final void onSubmitted() {
        // Only makes the secondary view visible, the same view reloadFeedback shows before a
        // request.
        binding.secondaryView.setVisibility(View.VISIBLE);
    }

    public final void onBackClicked() {
        new FeedbackTaskAction(this, 1).invoke();
    }

    @Override
    public void onContentReady() {
        // Follows the same path as the back button, so both ways of leaving share
        // FeedbackTaskAction kind 1.
        onBackClicked();
    }

    @Override
    public void onEventReceived(GalleryAction event) {
    }

    public static void showMessage(FeedBackActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(FeedBackActivity activity, String message) {
        showMessage(activity, message);
    }

    /** Online over cellular, Wi-Fi or Ethernet. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        // With no active network the capabilities come back null and the result is false.
        return caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }
}
