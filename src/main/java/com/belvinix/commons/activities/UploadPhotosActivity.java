/*
 * An Android screen that inflates its layout, checks that each listed child view is present, and
 * then shows the layout with a toolbar title and two click handlers. The result launcher is
 * registered when the object is built, and its results go to UploadResultCallback. onCreate checks
 * the views, builds the binding, wires UploadClickListener to the back and select buttons, and
 * finally reads the category id from the launching intent. onResume and onDestroy pass the
 * activity to ViewFinder. onDestroy then clears the binding, so any code that reads it must allow
 * for null.
 */
package com.belvinix.commons.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import androidx.activity.result.contract.ActivityResultContracts;
import app.camera.UploadResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import app.views.ViewFinder;
import app.gallery.result.ImageSourceDialogFragment;
import app.binding.ButtonContentBinding;
import app.gallery.event.GalleryAction;
import app.ads.splash.AdBaseActivity;
import app.camera.UploadClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.binding2.EditorToolbarBinding;
import app.gallery.task.GalleryUtils;

public final class UploadPhotosActivity extends AdBaseActivity {
    /**
     * Set to 0 in the static initializer at the end of the class; nothing in this class reads it.
     */
    public static final int $stable;
    /** Read by UploadClickListener; the screen has no other flag. */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Null until onCreate has checked every view, and null again after onDestroy; code outside
     * onCreate must not assume it is set.
     */
    public ButtonContentBinding binding;
    public ImageSourceDialogFragment uploadHelper;
    /**
     * Assigned as the last step of onCreate; it stays null when the activity has no intent or the
     * intent lacks the extra.
     */
    public String categoryId;
    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires. Results arrive in an
     * UploadResultCallback that holds this activity. Nothing in this class launches it.
     */
    public final ActivityResultLauncher photoPickerLauncher = (ActivityResultLauncher) this.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new UploadResultCallback(this)
    );

    public UploadPhotosActivity() {
        super(null);
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
        // The event is only checked for null, which throws; no event changes any state here.
        Intrinsics.checkNotNullParameter(event, "event");
    }

    @Override
    public final void onContentReady() {
        // Whenever the base class reports content ready, the screen closes.
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = this.getLayoutInflater();
        // A null parent and attachToRoot false make inflate return the layout's own root, which
        // the code later uses as the content view.
        View view = inflater.inflate(R.layout.activity_upload_photos, null, false);
        // Every view of the layout must be present; the first missing one is reported by its resource name.
        int id;
        // The normal path ends at the return inside the block; any break skips to the throw below
        // it. For example, if clDetails3 is absent, id is R.id.clDetails3 and the message names
        // that view's full resource name, in the "package:id/clDetails3" form that getResourceName
        // returns.
        missingView:
        {
            id = R.id.btnSelectImage;
            // Only this button, the included toolbar and the root are kept for the binding; every
            // other lookup just checks that the view is present.
            AppCompatButton btnSelectImage = (AppCompatButton) ViewFinder.findChildViewById(R.id.btnSelectImage, view);
            if (btnSelectImage == null) break missingView;
            id = R.id.clDetails1;
            // Each cast runs before the null test, so a view of the wrong class throws
            // ClassCastException rather than taking the missing-view path.
            if ((LinearLayoutCompat) ViewFinder.findChildViewById(R.id.clDetails1, view) == null) break missingView;
            id = R.id.clDetails2;
            if ((LinearLayoutCompat) ViewFinder.findChildViewById(R.id.clDetails2, view) == null) break missingView;
            id = R.id.clDetails3;
            if ((LinearLayoutCompat) ViewFinder.findChildViewById(R.id.clDetails3, view) == null) break missingView;
            id = R.id.clDetails4;
            if ((LinearLayoutCompat) ViewFinder.findChildViewById(R.id.clDetails4, view) == null) break missingView;
            id = R.id.clDetails5;
            if ((LinearLayoutCompat) ViewFinder.findChildViewById(R.id.clDetails5, view) == null) break missingView;
            id = R.id.clDetails6;
            if ((LinearLayoutCompat) ViewFinder.findChildViewById(R.id.clDetails6, view) == null) break missingView;
            id = R.id.clGoodPhotos;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.clGoodPhotos, view) == null) break missingView;
            id = R.id.clGroupPhoto;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.clGroupPhoto, view) == null) break missingView;
            id = R.id.clLowQuality;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.clLowQuality, view) == null) break missingView;
            id = R.id.clNotGood1;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.clNotGood1, view) == null) break missingView;
            id = R.id.clNotGood2;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.clNotGood2, view) == null) break missingView;
            id = R.id.clNotGood3;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.clNotGood3, view) == null) break missingView;
            id = R.id.clNotGoodPhotos1;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.clNotGoodPhotos1, view) == null) break missingView;
            id = R.id.clNotGoodPhotos2;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.clNotGoodPhotos2, view) == null) break missingView;
            id = R.id.clSelectedImages1;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.clSelectedImages1, view) == null) break missingView;
            id = R.id.clSelectedImages2;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.clSelectedImages2, view) == null) break missingView;
            id = R.id.clSelectedImages3;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.clSelectedImages3, view) == null) break missingView;
            id = R.id.clSideFace;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.clSideFace, view) == null) break missingView;
            id = R.id.clSubType1;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.clSubType1, view) == null) break missingView;
            id = R.id.clSubType2;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.clSubType2, view) == null) break missingView;
            id = R.id.clSubType3;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.clSubType3, view) == null) break missingView;
            id = R.id.clTopView;
            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.clTopView, view) == null) break missingView;
            id = R.id.imgCoveredFace;
            if ((ShapeableImageView) ViewFinder.findChildViewById(R.id.imgCoveredFace, view) == null) break missingView;
            id = R.id.imgDistanceShot;
            if ((ShapeableImageView) ViewFinder.findChildViewById(R.id.imgDistanceShot, view) == null) break missingView;
            id = R.id.imgGroupPhoto;
            if ((ShapeableImageView) ViewFinder.findChildViewById(R.id.imgGroupPhoto, view) == null) break missingView;
            id = R.id.imgLighting;
            if ((ShapeableImageView) ViewFinder.findChildViewById(R.id.imgLighting, view) == null) break missingView;
            id = R.id.imgLowQuality;
            if ((ShapeableImageView) ViewFinder.findChildViewById(R.id.imgLowQuality, view) == null) break missingView;
            id = R.id.imgNo1;
            if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.imgNo1, view) == null) break missingView;
            id = R.id.imgNo2;
            if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.imgNo2, view) == null) break missingView;
            id = R.id.imgNo3;
            if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.imgNo3, view) == null) break missingView;
            id = R.id.imgNo4;
            if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.imgNo4, view) == null) break missingView;
            id = R.id.imgNo5;
            if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.imgNo5, view) == null) break missingView;
            id = R.id.imgNo6;
            if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.imgNo6, view) == null) break missingView;
            id = R.id.imgSelected1;
            if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.imgSelected1, view) == null) break missingView;
            id = R.id.imgSelected2;
            if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.imgSelected2, view) == null) break missingView;
            id = R.id.imgSelected3;
            if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.imgSelected3, view) == null) break missingView;
            id = R.id.imgSelectedImage1;
            if ((ShapeableImageView) ViewFinder.findChildViewById(R.id.imgSelectedImage1, view) == null) break missingView;
            id = R.id.imgSelectedImage2;
            if ((ShapeableImageView) ViewFinder.findChildViewById(R.id.imgSelectedImage2, view) == null) break missingView;
            id = R.id.imgSelectedImage3;
            if ((ShapeableImageView) ViewFinder.findChildViewById(R.id.imgSelectedImage3, view) == null) break missingView;
            id = R.id.imgSideFace;
            if ((ShapeableImageView) ViewFinder.findChildViewById(R.id.imgSideFace, view) == null) break missingView;
            id = R.id.imgcheck1;
            if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.imgcheck1, view) == null) break missingView;
            id = R.id.imgcheck2;
            if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.imgcheck2, view) == null) break missingView;
            id = R.id.imgcheck3;
            if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.imgcheck3, view) == null) break missingView;
            id = R.id.includeLayout;
            View includeLayout = ViewFinder.findChildViewById(R.id.includeLayout, view);
            if (includeLayout == null) break missingView;
            // The toolbar binding is created before the remaining checks; if a later view is
            // missing, it is dropped along with everything else when the exception is thrown.
            EditorToolbarBinding toolbarBinding = EditorToolbarBinding.bind(includeLayout);
            // The cast is unchecked, so the layout root must be a ConstraintLayout or this line
            // throws ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.scrollView;
            if ((ScrollView) ViewFinder.findChildViewById(R.id.scrollView, view) == null) break missingView;
            id = R.id.tvCoveredFace;
            if ((AppCompatTextView) ViewFinder.findChildViewById(R.id.tvCoveredFace, view) == null) break missingView;
            id = R.id.tvDistanceShote;
            if ((AppCompatTextView) ViewFinder.findChildViewById(R.id.tvDistanceShote, view) == null) break missingView;
            id = R.id.tvGoodPhotos;
            if ((AppCompatTextView) ViewFinder.findChildViewById(R.id.tvGoodPhotos, view) == null) break missingView;
            id = R.id.tvGroupPhoto;
            if ((AppCompatTextView) ViewFinder.findChildViewById(R.id.tvGroupPhoto, view) == null) break missingView;
            id = R.id.tvLighting;
            if ((AppCompatTextView) ViewFinder.findChildViewById(R.id.tvLighting, view) == null) break missingView;
            id = R.id.tvLowQuality;
            if ((AppCompatTextView) ViewFinder.findChildViewById(R.id.tvLowQuality, view) == null) break missingView;
            id = R.id.tvNotGoodPhotos;
            if ((AppCompatTextView) ViewFinder.findChildViewById(R.id.tvNotGoodPhotos, view) == null) break missingView;
            id = R.id.tvSideFace;
            if ((AppCompatTextView) ViewFinder.findChildViewById(R.id.tvSideFace, view) == null) break missingView;
            id = R.id.tvTitle;
            if ((AppCompatTextView) ViewFinder.findChildViewById(R.id.tvTitle, view) == null) break missingView;
            id = R.id.tvTitle2;
            if ((AppCompatTextView) ViewFinder.findChildViewById(R.id.tvTitle2, view) == null) break missingView;
            id = R.id.tvTitle3;
            if ((AppCompatTextView) ViewFinder.findChildViewById(R.id.tvTitle3, view) == null) break missingView;

            this.binding = new ButtonContentBinding(root, btnSelectImage, toolbarBinding);
            // The layout becomes the content view only after every check has passed, so a partly
            // valid layout is never shown.
            this.setContentView(root);
            ButtonContentBinding currentBinding = this.binding;
            // The binding was assigned two lines above, so this branch runs whenever control
            // reaches it.
            if (currentBinding != null) {
                EditorToolbarBinding toolbar = currentBinding.content;
                toolbar.titleText.setText(this.getString(R.string.upload_photos));
                AppCompatImageView backButton = toolbar.backButton;
                // Throws if the toolbar binding's back button field is null; the label passed is
                // the name used in the message.
                Intrinsics.checkNotNullExpressionValue(backButton, "backBtn");
                // The second argument tells the shared listener class which button was clicked: 0
                // for back here and 1 for select below. What each value does is decided inside
                // UploadClickListener.
                GalleryUtils.setOnClickAction(backButton, new UploadClickListener(this, 0));
                AppCompatButton selectButton = currentBinding.button;
                Intrinsics.checkNotNullExpressionValue(selectButton, "btnSelectImage");
                GalleryUtils.setOnClickAction(selectButton, new UploadClickListener(this, 1));
            }

            Intent intent = this.getIntent();
            // The extra's key comes from a string resource through GalleryUtils, so the activity
            // that starts this screen must store the category id under that same key string.
            this.categoryId = intent != null ? intent.getStringExtra(GalleryUtils.getStringRes(this, R.string.key_category_id)) : null;
            return;
        }
        // Reached only through a break, so the view has already been inflated and id names the
        // first view found missing.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing here stops onCreate before setContentView, so a layout missing a view is never
        // displayed.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The toolbar's back button: the screen closes. */
    public final void onUploadClick() {
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so the base class finishes its teardown before ViewFinder
        // is told that this activity is going away.
        ViewFinder.release(this);
        // Clearing the field keeps a destroyed activity from holding on to its views; a callback
        // that arrives later sees null.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Paired with the release call in onDestroy; ViewFinder gets the activity each time it
        // comes back to the foreground.
        ViewFinder.resume(this);
    }

    static {
        // The only assignment of $stable.
        $stable = 0;
    }
}
