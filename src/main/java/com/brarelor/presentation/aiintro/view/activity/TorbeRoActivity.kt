/*
 * Shows an intro screen for one AI photo tool, chosen by the AI_TYPE intent extra, then passes the
 * user on to that tool. onCreate reads the extras into fields, picks the title and description for
 * the type, and shows either a Compose before/after comparison or, for caption generation only, a
 * Lottie animation. AiPreview builds the comparison from PreviewImage and the two label
 * composables, which both draw through drawLabel. The Continue button runs the shared action,
 * which launches the picker through selectMediaLauncher or, when the screen was started for a
 * result, calls handBackTool. aiType must be read from the intent before the Compose content is
 * set, because AiPreview reads it when it composes.
 */
package com.brarelor.presentation.aiintro.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ads.splash.AdBaseActivity
import app.callbacks.SwitchingCallback
import app.flow.MultiActionLambda
import app.gallery.event.GalleryAction
import app.views.ViewFinder
import app.gallery.task.GalleryUtils.Companion.loadLottieAnimation
import app.gallery.task.setOnClickAction as setOnSafeClickListener
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivityTorbeRoBinding
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.layout.ContentScale
import beforeafter.BeforeAfter
import beforeafter.BeforeAfterLabelOrder
import beforeafter.BeforeAfterOverlayStyle
import androidx.compose.ui.Alignment

/**
 * Extends AdBaseActivity; of the base hooks, it ignores every GalleryAction and closes itself when
 * onContentReady is called.
 */
class TorbeRoActivity : AdBaseActivity(null) {
    /**
     * Nullable, but set in onCreate before any view is touched, so the later safe calls only
     * matter if a view is missing from the layout.
     */
    var binding: ActivityTorbeRoBinding? = null
    private var isFullScreen = false
    @JvmField var dataFrom: String? = null
    @JvmField var isPremium: Boolean = false


    /**
     * Empty until onCreate, and an empty value matches none of the tool strings, so every type
     * switch falls through to its blur-background default.
     */
    @JvmField var aiType = ""
    @JvmField var aiSubType = ""

    /** The name the shown intro is recorded under: the tool's type, which its callers look up. */
    val introName: String get() = aiType

    /** The tool (a cartoon style's sub type) that Continue's event names. */
    val toolName: String get() = aiSubType

    /** Started for a result: Continue hands the tool back instead of opening its picker. */
    val isFromResult: Boolean get() = callingActivity != null


    /**
     * Read from the intent on first access only; NONE skips locking, so it should only be touched
     * from the main thread.
     */
    private val gaData by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras
    }

    override fun onEventReceived(event: GalleryAction) {}

    override fun onContentReady() {
        finish()
    }

    /**
     * Registration happens as a field initializer because `registerForActivityResult` must be
     * called before the activity reaches STARTED. The picker's photo goes on to the tool's screen
     * (SwitchingCallback 14), which closes this screen.
     */
    @JvmField val selectMediaLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SwitchingCallback(this, 14) as ActivityResultCallback<ActivityResult>)

    /**
     * Crop scales the image until it covers the whole area and trims the overflow, so both sides
     * of the comparison fill the same bounds whatever their aspect ratio.
     */
    @Composable
    fun PreviewImage(bitmap: ImageBitmap) {
        Image(
            bitmap = bitmap,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Composable
    fun AiPreview() {
        // Matched by string equality against resource values at composition time, top to bottom;
        // each drawable must be a bitmap resource or the BitmapDrawable cast fails.
        val before = when (aiType) {
            getString(R.string.IMAGE_ENHANCE_AI) ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_photo_enhancement_before, null) as BitmapDrawable).bitmap.asImageBitmap()
            getString(R.string.REMOVE_BACKGROUND_AI) ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_remove_bg_before, null) as BitmapDrawable).bitmap.asImageBitmap()
            getString(R.string.MAGIC_ERASER_AI) ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_magic_eraser_before, null) as BitmapDrawable).bitmap.asImageBitmap()
            getString(R.string.CARTOONIZE_AI) ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_cartoonize_before, null) as BitmapDrawable).bitmap.asImageBitmap()
            getString(R.string.FACE_ENHANCEMENT_AI) ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_face_enhancement_before, null) as BitmapDrawable).bitmap.asImageBitmap()
            getString(R.string.EXPOSURE_ENHANCEMENT_AI) ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_exposure_enhancement_before, null) as BitmapDrawable).bitmap.asImageBitmap()
            getString(R.string.ADJUST_LIGHTS_AI) ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_light_enhancement_before, null) as BitmapDrawable).bitmap.asImageBitmap()
            getString(R.string.REMOVE_BLUR_AI) ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_remove_blur_before, null) as BitmapDrawable).bitmap.asImageBitmap()
            getString(R.string.COLOR_SPLASH_AI) ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_color_splash_before, null) as BitmapDrawable).bitmap.asImageBitmap()
            else ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_blur_bg_before, null) as BitmapDrawable).bitmap.asImageBitmap()
        }

        // Uses the same keys in the same order as before, so each tool gets a matching pair; any
        // new tool needs a branch in both switches.
        val after = when (aiType) {
            getString(R.string.IMAGE_ENHANCE_AI) ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_photo_enhancement_after, null) as BitmapDrawable).bitmap.asImageBitmap()
            getString(R.string.REMOVE_BACKGROUND_AI) ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_remove_bg_after, null) as BitmapDrawable).bitmap.asImageBitmap()
            getString(R.string.MAGIC_ERASER_AI) ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_magic_eraser_after, null) as BitmapDrawable).bitmap.asImageBitmap()
            getString(R.string.CARTOONIZE_AI) ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_cartoonize_after, null) as BitmapDrawable).bitmap.asImageBitmap()
            getString(R.string.FACE_ENHANCEMENT_AI) ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_face_enhancement_after, null) as BitmapDrawable).bitmap.asImageBitmap()
            getString(R.string.EXPOSURE_ENHANCEMENT_AI) ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_exposure_enhancement_after, null) as BitmapDrawable).bitmap.asImageBitmap()
            getString(R.string.ADJUST_LIGHTS_AI) ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_light_enhancement_after, null) as BitmapDrawable).bitmap.asImageBitmap()
            getString(R.string.REMOVE_BLUR_AI) ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_remove_blur_after, null) as BitmapDrawable).bitmap.asImageBitmap()
            getString(R.string.COLOR_SPLASH_AI) ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_color_splash_after, null) as BitmapDrawable).bitmap.asImageBitmap()
            else ->
                (LocalContext.current.resources.getDrawable(R.drawable.iv_blur_bg_after, null) as BitmapDrawable).bitmap.asImageBitmap()
        }

        // Arguments are passed by position, so their meaning follows the order of the
        // BeforeAfterOverlayStyle constructor.
        val config = BeforeAfterOverlayStyle(
            Color(0xFFFFFFFF),
            2,
            Color.White,
            CircleShape
        )

        // Also positional: the two PreviewImage lambdas are the before and after content, and the
        // next two draw their labels inside the BoxScope.
        BeforeAfter.Layout(
            Modifier.fillMaxSize(),
            false,
            null,
            config,
            { PreviewImage(before) },
            { PreviewImage(after) },
            { BeforeLabel() },
            { AfterLabel() },
            true
        )
    }


    /**
     * Both direction branches give the same result, so the alignment depends only on
     * labelPosition; with the default order the label sits at TopStart, which Compose mirrors to
     * the right in right-to-left layouts.
     */
    @Composable
    fun BoxScope.BeforeLabel(
        text: String = resources.getString(R.string.before),
        labelTextColor: Color = Color.White,
        labelBackgroundColor: Color = Color.Black,
        margins: Float = 2f,
        paddings: Float = 2f,
        textSize: TextUnit = 22.sp,
        labelPosition: BeforeAfterLabelOrder = BeforeAfterLabelOrder.BeforeAfter
    ) {
        // Passed on to drawLabel, which uses it to move the box to the right edge of its canvas.
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        val alignment = if (isRtl) {
            if (labelPosition != BeforeAfterLabelOrder.BeforeAfter) Alignment.TopEnd else Alignment.TopStart
        } else {
            if (labelPosition != BeforeAfterLabelOrder.BeforeAfter) Alignment.TopEnd else Alignment.TopStart
        }
        Canvas(
            modifier = Modifier.padding(10.dp).align(alignment)
        ) {
            drawLabel(text, isRtl, textSize, labelTextColor, labelBackgroundColor, margins, paddings)
        }
    }

    /**
     * The mirror of BeforeLabel: with the default order it goes to TopEnd, the opposite corner
     * from the Before label.
     */
    @Composable
    fun BoxScope.AfterLabel(
        text: String = resources.getString(R.string.after),
        labelTextColor: Color = Color.White,
        labelBackgroundColor: Color = Color.Black,
        margins: Float = 2f,
        paddings: Float = 2f,
        textSize: TextUnit = 22.sp,
        labelPosition: BeforeAfterLabelOrder = BeforeAfterLabelOrder.BeforeAfter
    ) {
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        val alignment = if (isRtl) {
            if (labelPosition != BeforeAfterLabelOrder.BeforeAfter) Alignment.TopStart else Alignment.TopEnd
        } else {
            if (labelPosition != BeforeAfterLabelOrder.BeforeAfter) Alignment.TopStart else Alignment.TopEnd
        }
        Canvas(
            modifier = Modifier.padding(10.dp).align(alignment)
        ) {
            drawLabel(text, isRtl, textSize, labelTextColor, labelBackgroundColor, margins, paddings)
        }
    }

    // Draws the label text over a filled box, anchored to the end side for right-to-left layouts
    private fun androidx.compose.ui.graphics.drawscope.DrawScope.drawLabel(
        text: String,
        isRtl: Boolean,
        textSize: TextUnit,
        labelTextColor: Color,
        labelBackgroundColor: Color,
        margins: Float,
        paddings: Float
    ) {
        // A new Paint is built on each draw; textSize.toPx() turns sp into pixels with the current
        // density and font scale, so 22.sp at density 2 and font scale 1 gives 44px.
        val paint = Paint().apply {
            isAntiAlias = true
            color = labelTextColor.toArgb()
            this.textSize = textSize.toPx()
        }
        // Both values are in dp, so the box keeps its proportions across screen densities; at
        // density 2 the default 2f gives 4px each.
        val padding = paddings.dp.toPx()
        val margin = margins.dp.toPx()
        // The box is the text width plus padding on both sides; for text 60px wide and 4px
        // padding, boxWidth is 68 and boxHeight is 44 + 8 = 52.
        val boxWidth = paint.measureText(text) + padding * 2
        val boxHeight = paint.textSize + padding * 2
        // In right-to-left layouts the box is pushed against the right edge: on a 200px wide
        // canvas with a 4px margin, left is 200 - 68 - 4 = 128; otherwise left is the 4px margin.
        val left = if (isRtl) size.width - boxWidth - margin else margin
        drawRect(
            color = labelBackgroundColor,
            topLeft = Offset(left, margin),
            size = Size(boxWidth, boxHeight)
        )
        // drawText takes a baseline, not a top, so the text is drawn one text size below the
        // padded top edge of the box.
        drawIntoCanvas { canvas ->
            canvas.nativeCanvas.drawText(text, left + padding, margin + padding + paint.textSize, paint)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before setContentView so that the root view and all child views exist for the
        // code below.
        binding = ActivityTorbeRoBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Each extra has a fallback: false for the flags, an empty string for the two types, and
        // null for DATAFROM.
        isFullScreen = intent.getBooleanExtra(getString(R.string.IS_FULL_SCREEN), false)
        aiType = intent.getStringExtra(getString(R.string.AI_TYPE)) ?: ""
        dataFrom = intent.getStringExtra(getString(R.string.DATAFROM))
        isPremium = intent.getBooleanExtra(getString(R.string.IS_PREMIUM), false)
        aiSubType = intent.getStringExtra(getString(R.string.AI_SUB_TYPE)) ?: ""

        // Runs after aiType is read; the caption generator has its own title here even though it
        // has no before/after images.
        when (aiType) {
            getString(R.string.IMAGE_ENHANCE_AI) -> {
                binding?.aiTittle?.text = getString(R.string.photo_enhancement_intro_title)
                binding?.aiSubTittle?.text = getString(R.string.photo_enhancement_intro_desc)
            }

            getString(R.string.REMOVE_BACKGROUND_AI) -> {
                binding?.aiTittle?.text = getString(R.string.bg_remover_intro_title)
                binding?.aiSubTittle?.text = getString(R.string.bg_remover_intro_desc)
            }

            getString(R.string.MAGIC_ERASER_AI) -> {
                binding?.aiTittle?.text = getString(R.string.magice_eraser_intro_title)
                binding?.aiSubTittle?.text = getString(R.string.magice_eraser_intro_desc)
            }

            getString(R.string.CARTOONIZE_AI) -> {
                binding?.aiTittle?.text = getString(R.string.cartoonize_intro_title)
                binding?.aiSubTittle?.text = getString(R.string.cartoonize_intro_desc)
            }

            getString(R.string.FACE_ENHANCEMENT_AI) -> {
                binding?.aiTittle?.text = getString(R.string.face_enhancement_intro_title)
                binding?.aiSubTittle?.text = getString(R.string.face_enhancement_intro_desc)
            }

            getString(R.string.EXPOSURE_ENHANCEMENT_AI) -> {
                binding?.aiTittle?.text = getString(R.string.exposure_enhancement_intro_title)
                binding?.aiSubTittle?.text = getString(R.string.exposure_enhancement_intro_desc)
            }

            getString(R.string.ADJUST_LIGHTS_AI) -> {
                binding?.aiTittle?.text = getString(R.string.low_light_enhancement_intro_title)
                binding?.aiSubTittle?.text = getString(R.string.low_light_enhancement_intro_desc)
            }

            getString(R.string.REMOVE_BLUR_AI) -> {
                binding?.aiTittle?.text = getString(R.string.remove_blur_intro_title)
                binding?.aiSubTittle?.text = getString(R.string.remove_blur_intro_desc)
            }

            getString(R.string.COLOR_SPLASH_AI) -> {
                binding?.aiTittle?.text = getString(R.string.color_splash_intro_title)
                binding?.aiSubTittle?.text = getString(R.string.color_splash_intro_desc)
            }

            getString(R.string.GENERATE_CAPTION_AI) -> {
                binding?.aiTittle?.text = getString(R.string.caption_generator_intro_title)
                binding?.aiSubTittle?.text = getString(R.string.caption_generator_intro_desc)
            }

            else -> {
                binding?.aiTittle?.text = getString(R.string.blur_background_intro_title)
                binding?.aiSubTittle?.text = getString(R.string.blur_background_intro_desc)
            }
        }

        // Full screen only changes the Continue button's text; otherwise the layout's own label
        // stays.
        if (isFullScreen) {
            binding?.btnContinue?.text = getString(R.string.continues)
        }

        // Every type except caption generation gets the before/after comparison, which is why
        // AiPreview needs no caption branch.
        if (aiType != getString(R.string.GENERATE_CAPTION_AI)) {
            binding?.composeView?.visibility = View.VISIBLE
            binding?.aiLottie?.visibility = View.GONE
            // The Lottie view is hidden and stopped so it does not keep animating behind the
            // Compose view.
            binding?.aiLottie?.cancelAnimation()


            // AiPreview is composed after aiType is set above, so it picks the image pair for the
            // current tool.
            binding?.composeView?.setContent {
                AiPreview()
            }
        } else {
            // The animation is loaded before playAnimation is called, then the Compose view is
            // hidden in its place.
            loadLottieAnimation(binding?.aiLottie,
                this,
                "caption_gen_ani",
                true
            )
            binding?.aiLottie?.playAnimation()
            binding?.composeView?.visibility = View.GONE
            binding?.aiLottie?.visibility = View.VISIBLE
        }

        // Continue (MultiActionLambda 9) records the intro and opens the tool's picker, or hands the
        // tool back to a caller that asked for a result (handBackTool).
        binding?.btnContinue?.setOnSafeClickListener { MultiActionLambda(this, 9).invoke(it) }

        // Safe to force-unwrap here because binding was set at the top of onCreate.
        ViewCompat.setOnApplyWindowInsetsListener(binding?.root!!) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The root is padded by the system bar insets so content clears the status and
            // navigation bars; the insets are returned unconsumed so child views still receive
            // them.
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * Returns the same AI type, sub type, source and premium flag it was started with, so the
     * caller can open the tool itself; IS_FULL_SCREEN is not passed back.
     */
    fun handBackTool() {
        val data = Intent().apply {
            putExtra(
                getString(R.string.AI_TYPE),
                aiType
            )
            putExtra(
                getString(R.string.DATAFROM),
                dataFrom
            )
            putExtra(
                getString(R.string.AI_SUB_TYPE),
                aiSubType
            )
            putExtra(
                getString(R.string.IS_PREMIUM),
                isPremium
            )
        }
        // The result is set before finish so that it is delivered to the calling activity.
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onDestroy() {
        // Released before super.onDestroy, while the activity is still in a usable state; it is
        // paired with the resume call in onResume.
        ViewFinder.release(this@TorbeRoActivity)
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        // Called on every resume after the base class has resumed, including the first one after
        // onCreate.
        ViewFinder.resume(this@TorbeRoActivity)
    }
}
