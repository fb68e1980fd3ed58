package com.example.inshortnews.features.languageselection.imagedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.imagedetails.ImageDetailsAction
import app.imagedetails.ImageDetailsLoader
import com.example.inshortnews.features.languageselection.alleria.custom.SeeMoreTextView
import com.example.inshortnews.features.languageselection.alleria.custom.ZoomImageView
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.launch

/**
 * The news image's full view, opened by the feed's image tap with the extras image_url and
 * image_content and the shared element "newsImage": the image in a zoomable view (a swipe away
 * closes the screen), the article's text below it, coloured from the image's palette.
 */
class ImageDetailsActivity : AppCompatActivity() {

    /** The views of activity_image_details that the image's collector and palette listener use. */
    class Binding(@JvmField val root: View) {
        @JvmField val zoomImageView: View = root.findViewById<View>(R.id.zoomImageView)!!
        @JvmField val relativeLayout: View = root.findViewById<View>(R.id.relativeLayout)!!
        @JvmField val descriptionText: View = root.findViewById<View>(R.id.descriptionText)!!
    }

    lateinit var binding: Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(LayoutInflater.from(this).inflate(R.layout.activity_image_details, null))
        setContentView(binding.root)
        val imageView = binding.zoomImageView as ZoomImageView
        ViewCompat.setTransitionName(imageView, "newsImage")
        imageView.swipeToDismissEnabled = true
        imageView.onDismiss = ImageDetailsAction(this, 0)
        (binding.descriptionText as SeeMoreTextView).setContent(intent.getStringExtra("image_content") ?: "")
        val imageUrl = intent.getStringExtra("image_url") ?: return
        lifecycleScope.launch { ImageDetailsLoader(this@ImageDetailsActivity, imageUrl).load() }
    }

    /** Back runs the shared-element transition back to the feed's image. */
    fun performImageAction() {
        supportFinishAfterTransition()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        ImageDetailsAction(this, 1).invoke()
    }
}
