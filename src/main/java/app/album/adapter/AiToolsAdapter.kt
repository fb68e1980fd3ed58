/*
 * Shows AI tool cards in a RecyclerView in one of two modes: as a list of sections held in
 * dataList, or as the items of a single AiToolData section. In section mode, each section type
 * selects a banner holder. Slider types instead get a nested grid, whose adapter is a new
 * item-mode instance of this class built at bind time. In both modes, each card's still image,
 * gif, Lottie animation or looping ExoPlayer video is loaded through setSectionMedia or
 * setItemMedia, which keep per-adapter caches of players and loaded positions. Players play and
 * pause with the host activity through lifecycle callbacks registered on attach, are released on
 * detach or when the activity is destroyed, and every tap reports an AiData to onClickAi.
 */
package app.album.adapter

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.common.ResourceUtils
import app.gallery.task.GalleryUtils
import app.gallery.task.ImageUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.selvenor.custom.shimmer.ShimmerFrameLayout
import com.selvenor.model.AiToolData
import com.selvenor.utility.PreferenceStore
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.databinding.ItemAiFullBannerBinding
import com.syvitec.gallery.photoeditor.photo.album.databinding.ItemAiMediumBannerBinding
import com.syvitec.gallery.photoeditor.photo.album.databinding.ItemAiSliderBinding
import com.syvitec.gallery.photoeditor.photo.album.databinding.ItemAiSmallBannerBinding
import com.syvitec.gallery.photoeditor.photo.album.databinding.ItemArtifyImageBinding
import java.util.HashSet
import java.util.LinkedHashMap
import kotlin.math.roundToInt

/**
 * There is no primary constructor. The three-argument constructor makes an item-mode adapter for
 * one section, and the two-argument one makes a section-mode adapter. Each fixes viewMode and the
 * view-type codes for the life of the instance, so one instance never switches modes.
 */
class AiToolsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: list of sections, 1: items of a single section
    private val viewMode: Int
    /**
     * Used for resources, for building players and as the identity the lifecycle callbacks compare
     * with `===`. Because of that check, pause, resume and destroy events from other activities of
     * the same application are ignored.
     */
    private val activity: Activity
    // Section data in item mode; the nested items adapter in section mode
    var data: Any? = null
    /**
     * Sections shown in section mode; this list is not read in item mode. getItemViewType and
     * onBindViewHolder cast each element to AiToolData, so adding any other type fails with
     * ClassCastException when that position is laid out.
     */
    val dataList = ArrayList<Any>()
    /** The section list under the name the screen's loader (AiToolDataLoader) fills it by. */
    @JvmField
    val items: ArrayList<Any> = dataList
    /**
     * Handed unchanged to every nested adapter built for slider sections, so taps at both levels
     * reach the same handler.
     */
    @JvmField val onClickAi: ((AiData) -> Unit)
    /**
     * View-type codes. Section mode leaves itemON at 0 and sets the others to 1, 2 and 3; item
     * mode sets them to 1, 2, 3 and 4. getItemViewType returns one of these fields, and
     * onCreateViewHolder and onBindViewHolder match against the same fields. The four values must
     * therefore stay distinct within a mode, but their actual numbers do not matter.
     */
    private var itemON: Int = 0
    private val itemONP: Int
    private val itemOTB: Int
    private val itemOTh: Int
    /**
     * Points at the player most recently created or reused by either media method. Reading it
     * before any video has been set up throws UninitializedPropertyAccessException.
     */
    lateinit var exoPlayer: ExoPlayer
    /**
     * Adapter positions whose media has already been set up. setSectionMedia records every
     * position it handles, while setItemMedia records only video positions, and the item-mode bind
     * skips media loading for recorded positions. releasePlayers empties it.
     */
    private val loadedPositions = HashSet<Int>()
    /**
     * One ExoPlayer per position that has shown a video, keyed by this adapter's positions.
     * Insertion order is kept, and the map is walked as a whole to play, pause or release every
     * player together.
     */
    private val players = LinkedHashMap<Int, ExoPlayer>()
    // Pauses this screen's players while it is paused and releases them when it is destroyed
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        // Restarts every cached player when this activity comes back to the foreground, including
        // players whose views have scrolled away.
        override fun onActivityResumed(a: Activity) {
            if (a === activity) players.values.forEach { it.play() }
        }
        // Pauses all cached players while this activity is not in front, so none of them keep
        // playing in the background.
        override fun onActivityPaused(a: Activity) {
            if (a === activity) players.values.forEach { it.pause() }
        }
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        // The callback removes itself first, so the application no longer holds a reference to
        // this adapter. It then releases all players, which covers an adapter that is never
        // detached from its RecyclerView.
        override fun onActivityDestroyed(a: Activity) {
            if (a === activity) {
                a.application.unregisterActivityLifecycleCallbacks(this)
                releasePlayers()
            }
        }
    }
    // Item size in item mode; last animated position in section mode
    private var itemWidth = -1
    /**
     * Built on first access; in the shown code, only the item-mode constructor reads it.
     */
    private val prefs by lazy {
        PreferenceStore.getInstance(activity)
    }

    /**
     * Builds the adapter for one section's items and computes itemWidth once from the screen
     * width. Every item-mode sizing branch in onBindViewHolder is derived from that value.
     */
    constructor(
        activity: Activity,
        data: AiToolData,
        onClickAi: ((AiData) -> Unit)
    ) {
        viewMode = 1
        this.activity = activity
        this.data = data
        this.onClickAi = onClickAi
        itemON = 1
        itemONP = 2
        itemOTB = 3
        itemOTh = 4
        // Screen width in pixels. read is given 720 as its default, and 720 is also used when
        // screenWidth itself is null.
        var itemw = prefs.screenWidth?.read(720) ?: 720
        // One _6sdp gap is subtracted per grid column; a null sectionGridCount counts as one
        // column.
        var gap = activity.resources.getDimension(R.dimen._6sdp).toInt()
        var columnsCount = data.sectionGridCount ?: 1
        // Takes the width left after the gaps and a _10sdp margin, then halves it with integer
        // division. Example with a 720 px screen, _6sdp at 12 px, two columns and _10sdp at 20 px:
        // (720 - 24 - 20) / 2 = 338 px. The halving does not depend on the column count, so three
        // columns give (720 - 36 - 20) / 2 = 332.
        itemWidth = (itemw - gap * columnsCount - activity.resources.getDimension(R.dimen._10sdp).toInt()) / 2

    }

    /**
     * data stays null here until a slider section is bound and its nested adapter is stored in it.
     * itemON keeps its default of 0, which is the code for full banners and unknown section types.
     */
    constructor(activity: Activity, onClickAi: ((AiData) -> Unit)) {
        viewMode = 0
        this.activity = activity
        this.onClickAi = onClickAi
        itemONP = 1
        itemOTB = 2
        itemOTh = 3
    }

    override fun getItemCount(): Int {
        // Section mode shows one row per section.
        return when (viewMode) {
            0 -> dataList.size
            else -> {
                // Item mode shows the section's items, capped by sectionDataLimit. A limit of 6
                // with 10 items gives 6, and a limit of 12 with 10 items gives 10. A null limit
                // counts as 0, so a section without a limit shows no items. A null item list also
                // gives 0.
                val toolData = data as AiToolData
                val sectionDataLimit = toolData.sectionDataLimit ?: 0
                if (sectionDataLimit < (toolData.data?.size ?: 0))
                    sectionDataLimit
                else toolData.data?.size ?: 0
            }
        }
    }

    /**
     * Each holder receives this adapter, and the bind code reaches activity, onClickAi and the
     * media methods through it. The same view-type codes therefore build different holders
     * depending on viewMode.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewMode) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                // itemON has no branch of its own here, so full banners and unknown section types
                // land in the else branch and get the full-banner layout.
                return when (viewType) {
                    itemONP -> ItemViewHolderMedium(
                        this, ItemAiMediumBannerBinding.inflate(inflater, parent, false)
                    )

                    itemOTB -> SectionSliderViewHolder(
                        this, ItemAiSliderBinding.inflate(inflater, parent, false)
                    )

                    itemOTh -> AiToolViewHolder(
                        this, ItemAiSmallBannerBinding.inflate(inflater, parent, false)
                    )

                    else -> CategoryViewHolder2(
                        this, ItemAiFullBannerBinding.inflate(inflater, parent, false)
                    )
                }
            }

            else -> {
                // Every item-mode holder inflates the same layout; the holder class only decides
                // which sizing branch onBindViewHolder runs for it.
                val binding = ItemArtifyImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return when (viewType) {
                    itemONP -> ItemViewHolderMediumSlider(this, binding)

                    itemOTB -> ItemViewHolderBigSlider(this, binding)

                    itemOTh -> ItemViewHolderSmall(this, binding)

                    else -> ItemViewHolderDefault(this, binding)
                }
            }
        }
    }

    /**
     * Maps section-type strings to view-type codes by comparing each against a string resource
     * through ResourceUtils. The same string maps to different codes in the two modes.
     */
    override fun getItemViewType(position: Int): Int {
        when (viewMode) {
            0 -> {
                // Section mode decides per position from that section's own type. All four slider
                // types share itemOTB and get a nested list, and types that match nothing fall
                // back to the full-banner code.
                val dataItem = dataList[position] as AiToolData
                return if (ResourceUtils.equalsString(
                        activity, R.string.FULL_BANNER, dataItem.sectionType
                    )
                ) {
                    itemON
                } else if (ResourceUtils.equalsString(
                        activity, R.string.MEDIUM_BANNER, dataItem.sectionType
                    )
                ) {
                    itemONP
                } else if (ResourceUtils.equalsString(
                        activity, R.string.BIG_SLIDER_TRIO, dataItem.sectionType
                    ) ||
                    ResourceUtils.equalsString(
                        activity, R.string.MEDIUM_SLIDER, dataItem.sectionType
                    ) ||
                    ResourceUtils.equalsString(
                        activity, R.string.SMALL_SLIDER, dataItem.sectionType
                    ) ||
                    ResourceUtils.equalsString(
                        activity, R.string.BIG_SLIDER, dataItem.sectionType
                    )
                ) {
                    itemOTB
                } else if (ResourceUtils.equalsString(
                        activity, R.string.SMALL_BANNER, dataItem.sectionType
                    )
                ) {
                    itemOTh
                } else {
                    itemON
                }
            }

            else -> {
                // Item mode decides from the one section's type, so every position in an item-mode
                // adapter has the same view type. MEDIUM_SLIDER and unknown types get the default
                // holder, SMALL_SLIDER the medium-slider holder, BIG_SLIDER the big-slider holder
                // and BIG_SLIDER_TRIO the small holder.
                val dataItem = data as AiToolData
                return if (ResourceUtils.equalsString(
                        activity, R.string.MEDIUM_SLIDER, dataItem.sectionType
                    )
                ) {
                    itemON
                } else if (ResourceUtils.equalsString(
                        activity, R.string.SMALL_SLIDER, dataItem.sectionType
                    )
                ) {
                    itemONP
                } else if (ResourceUtils.equalsString(
                        activity, R.string.BIG_SLIDER, dataItem.sectionType
                    )
                ) {
                    itemOTB
                } else if (ResourceUtils.equalsString(
                        activity, R.string.BIG_SLIDER_TRIO, dataItem.sectionType
                    )
                ) {
                    itemOTh
                } else {
                    itemON
                }
            }
        }
    }

    /**
     * Section mode fills a banner or a nested grid from the section at this position. Item mode
     * fills one card from the tool at this position and sizes it from itemWidth and the section's
     * orientation. Each branch checks the holder class as well as the view type, so a holder of an
     * unexpected class is left untouched instead of being cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (viewMode) {
            0 -> {
                // The section model itself carries isDataLoaded, so new model objects put into
                // dataList are animated again on their first bind.
                val item = dataList[position] as AiToolData
                // The flag lives on the section model, so each section is animated only on its
                // first bind. Every bind sets the holder's content.
                val firstBind = !item.isDataLoaded
                run {
                    item.isDataLoaded = true
                    when (getItemViewType(position)) {
                        itemON -> {
                            if (holder is CategoryViewHolder2) {
                                // Nothing is set for a section whose item list is null or empty,
                                // so a recycled holder keeps whatever it showed before.
                                if (item.data != null && item.data?.isNotEmpty() == true) {
                                    val adapter = holder.context
                                    val binding = holder.binding
                                    // The banner shows only the section's first item. position
                                    // keys the player cache of this outer adapter, so each banner
                                    // position owns at most one player.
                                    adapter.setSectionMedia(
                                        item.data?.firstOrNull()?.video_thumbnail,
                                        position,
                                        item.data?.firstOrNull()?.viewType,
                                        item.data?.firstOrNull()?.preview,
                                        binding.aiBgImage,
                                        binding.aiBgLottie,
                                        binding.playerView,
                                        binding.shimmerMain,
                                        R.drawable.ai_full_banner_placeholder
                                    )
                                    if (!item.sectionTitle.isNullOrEmpty()) {
                                        binding.sectionTitle.visibility = View.VISIBLE
                                        binding.sectionTitle.text = item.sectionTitle
                                    } else {
                                        binding.sectionTitle.visibility = View.GONE
                                    }
                                    // Title, description and the bottom overlay appear only when
                                    // the first item's textFromJson is true; null counts as false
                                    // and hides them all.
                                    if ((item.data?.firstOrNull()?.textFromJson) == true) {
                                        binding.bannerTitle.text = item.data?.firstOrNull()?.name
                                        binding.bannerDescription.text = item.data?.firstOrNull()?.description
                                        binding.bannerTitle.visibility = View.VISIBLE
                                        binding.bannerDescription.visibility = View.VISIBLE
                                        binding.bottomTransparent.visibility = View.VISIBLE
                                        // The button appears only when the first item has a
                                        // non-empty buttonText; otherwise it is hidden even though
                                        // the other texts show.
                                        if (!item.data?.firstOrNull()?.buttonText.isNullOrEmpty()) {
                                            val colors = intArrayOf(
                                                Color.parseColor("#00E0FF"),
                                                Color.parseColor("#DB1DD3"),
                                                Color.parseColor("#EB4EDB"),
                                                Color.parseColor("#1F72EE")
                                            )
                                            val positions = floatArrayOf(0.0f, 0.33f, 0.66f, 1.0f)

                                            // Builds a horizontal gradient from x 0 to the button
                                            // text's width, measured with the button's paint as it
                                            // is at this point. The four colours sit at 0, one
                                            // third, two thirds and the end, and CLAMP extends the
                                            // end colours past those bounds. Tying the end point
                                            // to the text width spreads the whole colour run
                                            // across the label.
                                            val gradient = LinearGradient(
                                                0f,
                                                0f,
                                                binding.btnTryNow.paint.measureText(item.data?.firstOrNull()?.buttonText),
                                                0f,
                                                colors,
                                                positions,
                                                Shader.TileMode.CLAMP
                                            )
                                            // A fresh TextPaint carries the font, size and shader.
                                            // set then copies all of its attributes onto the
                                            // button's own paint, replacing whatever the layout
                                            // had set on that paint. Typeface.create accepts a
                                            // null family and falls back to the default bold face.
                                            val paint = TextPaint()
                                            paint.typeface = Typeface.create(
                                                ResourcesCompat.getFont(adapter.activity, R.font.if_inter_bold),
                                                Typeface.BOLD
                                            )
                                            paint.shader = gradient
                                            paint.textSize = adapter.activity.resources.getDimension(R.dimen._16ssp)
                                            binding.btnTryNow.paint.set(paint)
                                            binding.btnTryNow.visibility = View.VISIBLE
                                        } else {
                                            binding.btnTryNow.visibility = View.GONE
                                        }
                                    } else {
                                        binding.bannerTitle.visibility = View.GONE
                                        binding.bannerDescription.visibility = View.GONE
                                        binding.btnTryNow.visibility = View.GONE
                                        binding.bottomTransparent.visibility = View.GONE
                                    }
                                    try {
                                        // Color.parseColor throws IllegalArgumentException for
                                        // strings it cannot parse. The catch only prints the
                                        // message, leaving the background and padding as they
                                        // were.
                                        if (item.backgroundColor != null && item.backgroundColor!!.isNotEmpty()) {
                                            binding.root.setBackgroundColor(Color.parseColor(item.backgroundColor))
                                            // Coloured sections get _3sdp of top and bottom
                                            // padding so the colour shows around the banner;
                                            // sections without a colour get no padding change
                                            // here.
                                            binding.root.setPadding(
                                                0,
                                                adapter.activity.resources.getDimension(R.dimen._3sdp).toInt(),
                                                0,
                                                adapter.activity.resources.getDimension(R.dimen._3sdp).toInt()
                                            )
                                        }
                                    } catch (e: Exception) {
                                        println(e.message)
                                    }
                                    // A tap reports the first item's ai_id together with the whole
                                    // section model.
                                    GalleryUtils.setOnSafeClickListener(binding.root) {
                                        adapter.onClickAi.invoke(
                                            AiData(
                                                id = item.data?.firstOrNull()?.ai_id,
                                                data = item
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        // Follows the full-banner steps with its own placeholder. It shows the
                        // title only, with no description, overlay or button.
                        itemONP -> {
                            if (holder is ItemViewHolderMedium) {
                                if (item.data != null && item.data?.isNotEmpty() == true) {
                                    val adapter = holder.context
                                    val binding = holder.binding
                                    adapter.setSectionMedia(
                                        item.data?.firstOrNull()?.video_thumbnail,
                                        position,
                                        item.data?.firstOrNull()?.viewType,
                                        item.data?.firstOrNull()?.preview,
                                        binding.aiBgImage,
                                        binding.aiBgLottie,
                                        binding.playerView,
                                        binding.shimmerMain,
                                        R.drawable.ai_medium_banner_placeholder
                                    )
                                    if (!item.sectionTitle.isNullOrEmpty()) {
                                        binding.sectionTitle.visibility = View.VISIBLE
                                        binding.sectionTitle.text = item.sectionTitle
                                    } else {
                                        binding.sectionTitle.visibility = View.GONE
                                    }
                                    if ((item.data?.firstOrNull()?.textFromJson) == true) {
                                        binding.bannerTitle.text = item.data?.firstOrNull()?.name
                                        binding.bannerTitle.visibility = View.VISIBLE
                                    } else {
                                        binding.bannerTitle.visibility = View.GONE
                                    }
                                    try {
                                        if (item.backgroundColor != null && item.backgroundColor!!.isNotEmpty()) {
                                            binding.root.setBackgroundColor(Color.parseColor(item.backgroundColor))
                                            binding.root.setPadding(
                                                0,
                                                adapter.activity.resources.getDimension(R.dimen._3sdp).toInt(),
                                                0,
                                                adapter.activity.resources.getDimension(R.dimen._3sdp).toInt()
                                            )
                                        }
                                    } catch (e: Exception) {
                                        println(e.message)
                                    }
                                    GalleryUtils.setOnSafeClickListener(binding.root) {
                                        adapter.onClickAi.invoke(
                                            AiData(
                                                id = item.data?.firstOrNull()?.ai_id,
                                                data = item
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        // Slider sections show a nested grid instead of a single banner. The
                        // grid's items are bound by an item-mode adapter that is built fresh on
                        // every bind of this row.
                        itemOTB -> {
                            if (holder is SectionSliderViewHolder) {
                                if (item.data != null && item.data?.isNotEmpty() == true) {
                                    val binding = holder.binding
                                    if (!item.sectionTitle.isNullOrEmpty()) {
                                        binding.sectionTitle.visibility = View.VISIBLE
                                        binding.sectionTitle.text = item.sectionTitle
                                    } else {
                                        binding.sectionTitle.visibility = View.GONE
                                    }
                                    val adapter = holder.context
                                    // Storing the nested adapter in this outer adapter's data
                                    // means data holds the adapter of the most recently bound
                                    // slider row. Setting a new adapter on moreAiRecycle makes
                                    // RecyclerView call onDetachedFromRecyclerView on the old one,
                                    // which releases the old adapter's players.
                                    adapter.data = AiToolsAdapter(adapter.activity, item, adapter.onClickAi)
                                    // Only the exact string "horizontal" gives a horizontal grid;
                                    // null or any other value is vertical. A null sectionGridCount
                                    // means a single span.
                                    val manager = GridLayoutManager(
                                        adapter.activity,
                                        item.sectionGridCount ?: 1,
                                        if (item.sectionOrientation != "horizontal") RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
                                        false
                                    )
                                    binding.moreAiRecycle.layoutManager = manager
                                    // The view cache is sized to the section's item count, so item
                                    // views that scroll off stay cached and are reused at the same
                                    // position without a rebind.
                                    binding.moreAiRecycle.setItemViewCacheSize(item.data?.size ?: 0)
                                    binding.moreAiRecycle.adapter = adapter.data as AiToolsAdapter
                                    // Per-item spans apply only when isSpanNeeded is true, and a
                                    // position without an item or without a span takes 1. A span
                                    // larger than the grid's span count makes GridLayoutManager
                                    // throw during layout.
                                    if (item.isSpanNeeded == true) {
                                        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                            override fun getSpanSize(position: Int): Int =
                                                item.data?.getOrNull(position)?.span ?: 1
                                        }
                                    }
                                    val context: Context = adapter.activity
                                    // Inner padding is _5sdp left and right and _2sdp top and
                                    // bottom, set on every bind whatever the background.
                                    binding.moreAiRecycle.setPadding(
                                        context.resources.getDimension(R.dimen._5sdp).toInt(),
                                        context.resources.getDimension(R.dimen._2sdp).toInt(),
                                        context.resources.getDimension(R.dimen._5sdp).toInt(),
                                        context.resources.getDimension(R.dimen._2sdp).toInt()
                                    )
                                    try {
                                        // The parse is guarded by the same catch as the banners,
                                        // so an unparsable colour also skips the margins and the
                                        // title colour change.
                                        if (item.backgroundColor != null && item.backgroundColor!!.isNotEmpty()) {
                                            binding.root.setBackgroundColor(Color.parseColor(item.backgroundColor))
                                            binding.root.setPadding(
                                                0,
                                                context.resources.getDimension(R.dimen._3sdp).toInt(),
                                                0,
                                                context.resources.getDimension(R.dimen._3sdp).toInt()
                                            )
                                            // The item view's layout params are taken from the
                                            // RecyclerView that inflated it, and
                                            // RecyclerView.LayoutParams is a MarginLayoutParams.
                                            // Setting _3sdp top and bottom margins separates
                                            // coloured slider sections from their neighbours.
                                            val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                                            params.setMargins(
                                                0,
                                                context.resources.getDimension(R.dimen._3sdp).toInt(),
                                                0,
                                                context.resources.getDimension(R.dimen._3sdp).toInt()
                                            )
                                            binding.root.layoutParams = params
                                            // The title uses the onlyBlack colour resource on
                                            // coloured backgrounds and the black colour resource
                                            // otherwise.
                                            binding.sectionTitle.setTextColor(
                                                ContextCompat.getColor(context, R.color.onlyBlack)
                                            )
                                        } else {
                                            binding.sectionTitle.setTextColor(
                                                ContextCompat.getColor(context, R.color.black)
                                            )
                                        }
                                    } catch (e: Exception) {
                                        println(e.message)
                                    }
                                }
                            }
                        }

                        // Follows the banner steps with the medium-slider placeholder, showing the
                        // title and bottom overlay together when textFromJson is true.
                        itemOTh -> {
                            if (holder is AiToolViewHolder) {
                                if (item.data != null && item.data?.isNotEmpty() == true) {
                                    val adapter = holder.context
                                    val binding = holder.binding
                                    adapter.setSectionMedia(
                                        item.data?.firstOrNull()?.video_thumbnail,
                                        position,
                                        item.data?.firstOrNull()?.viewType,
                                        item.data?.firstOrNull()?.preview,
                                        binding.aiBgImage,
                                        binding.aiBgLottie,
                                        binding.playerView,
                                        binding.shimmerMain,
                                        R.drawable.ai_medium_slider_placeholder
                                    )
                                    if (!item.sectionTitle.isNullOrEmpty()) {
                                        binding.sectionTitle.visibility = View.VISIBLE
                                        binding.sectionTitle.text = item.sectionTitle
                                    } else {
                                        binding.sectionTitle.visibility = View.GONE
                                    }
                                    if ((item.data?.firstOrNull()?.textFromJson) == true) {
                                        binding.bannerTitle.text = item.data?.firstOrNull()?.name
                                        binding.bannerTitle.visibility = View.VISIBLE
                                        binding.bottomTransparent.visibility = View.VISIBLE
                                    } else {
                                        binding.bannerTitle.visibility = View.GONE
                                        binding.bottomTransparent.visibility = View.GONE
                                    }
                                    try {
                                        if (item.backgroundColor != null && item.backgroundColor!!.isNotEmpty()) {
                                            binding.root.setBackgroundColor(Color.parseColor(item.backgroundColor))
                                            binding.root.setPadding(
                                                0,
                                                adapter.activity.resources.getDimension(R.dimen._3sdp).toInt(),
                                                0,
                                                adapter.activity.resources.getDimension(R.dimen._3sdp).toInt()
                                            )
                                        }
                                    } catch (e: Exception) {
                                        println(e.message)
                                    }
                                    GalleryUtils.setOnSafeClickListener(binding.root) {
                                        adapter.onClickAi.invoke(
                                            AiData(
                                                id = item.data?.firstOrNull()?.ai_id,
                                                data = item
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Runs only on a section's first bind. The animation is chosen by comparing
                    // the position with the last animated section position, which is kept in
                    // itemWidth and starts at -1. Binding sections 0, 1 and 2 in that order gives
                    // anim_zoom_in_avatar each time and leaves itemWidth at 2. A section first
                    // bound later at position 1 then gets anim_zoom_in_avatar_null.
                    if (firstBind) holder.itemView
                        .startAnimation(
                            AnimationUtils.loadAnimation(
                                activity, if (position > itemWidth) R.anim.anim_zoom_in_avatar else R.anim.anim_zoom_in_avatar_null
                            )
                        )
                    // Recorded after the choice above, so each comparison is made against the
                    // previously animated section rather than the current one.
                    if (firstBind) itemWidth = position
                }
            }

            else -> {
                // In item mode, data is the single section passed to the constructor.
                val toolData = data as AiToolData
                // get throws IndexOutOfBoundsException for a position past the list, but
                // getItemCount never exceeds the list size. A null list binds nothing.
                toolData.data?.get(position)?.let { tool ->
                    when (getItemViewType(position)) {
                        itemON -> {
                            if (holder is ItemViewHolderDefault) {
                                val adapter = holder.context
                                val binding = holder.binding
                                // Media is set up only for positions not yet in loadedPositions.
                                // setItemMedia records only videos, so images, gifs and Lottie
                                // reload on every bind, while a video's player is set up once per
                                // position.
                                if (!adapter.loadedPositions.contains(position)) {
                                    adapter.setItemMedia(
                                        tool.video_thumbnail,
                                        position,
                                        tool.viewType,
                                        tool.preview,
                                        binding.aiBgImage,
                                        binding.aiBgLottie,
                                        binding.playerView,
                                        binding.shimmerMain,
                                        R.drawable.ai_medium_slider_placeholder
                                    )
                                }
                                if ((tool.textFromJson) == true) {
                                    binding.bannerTitle.text = tool.name
                                    binding.bannerTitle.visibility = View.VISIBLE
                                    binding.bottomTransparent.visibility = View.VISIBLE
                                } else {
                                    binding.bannerTitle.visibility = View.GONE
                                    binding.bottomTransparent.visibility = View.GONE
                                }
                                // The stroke view shows for default, big and small cards and is
                                // hidden for medium-slider cards.
                                binding.moreAiStroke.visibility = View.VISIBLE
                                var layoutParams = binding.root.layoutParams
                                // Horizontal default cards are itemWidth minus _10sdp wide and
                                // _200sdp tall, with a _7sdp right margin between cards. For
                                // example, itemWidth 338 with _10sdp at 20 px gives a width of
                                // 318.
                                if ((((adapter.data as AiToolData).sectionOrientation == "horizontal"))) {
                                    layoutParams.width = adapter.itemWidth - (adapter.activity.resources.getDimension(
                                        R.dimen._10sdp
                                    ).toInt())
                                    layoutParams.height = (adapter.activity.resources.getDimension(
                                        R.dimen._200sdp
                                    )
                                        .toInt())
                                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                                        layoutParams.rightMargin =
                                            (adapter.activity.resources.getDimension(R.dimen._7sdp)).toInt()
                                    }
                                } else {
                                    // Vertical default cards are square, itemWidth on each side.
                                    layoutParams.width = adapter.itemWidth
                                    layoutParams.height = adapter.itemWidth
                                }
                                binding.root.layoutParams = layoutParams
                                // The tap reports the tool's own ai_id. adapter.data is the
                                // section model here, because this is an item-mode adapter.
                                GalleryUtils.setOnSafeClickListener(binding.root) {
                                    adapter.onClickAi.invoke(
                                        AiData(
                                            id = tool.ai_id,
                                            data = adapter.data as AiToolData
                                        )
                                    )
                                }
                            }
                        }

                        // Medium-slider cards: fixed sizes when horizontal, width-based sizes when
                        // vertical.
                        itemONP -> {
                            if (holder is ItemViewHolderMediumSlider && toolData.data != null) {
                                val adapter = holder.context
                                val binding = holder.binding
                                if (!adapter.loadedPositions.contains(position)) {
                                    val imgPath = tool.video_thumbnail
                                    adapter.setItemMedia(
                                        imgPath,
                                        position,
                                        tool.viewType,
                                        tool.preview,
                                        binding.aiBgImage,
                                        binding.aiBgLottie,
                                        binding.playerView,
                                        binding.shimmerMain,
                                        R.drawable.ai_small_slider_placeholder
                                    )
                                }
                                if ((tool.textFromJson) == true) {
                                    binding.bannerTitle.text = tool.name
                                    binding.bannerTitle.visibility = View.VISIBLE
                                    binding.bottomTransparent.visibility = View.VISIBLE
                                } else {
                                    binding.bannerTitle.visibility = View.GONE
                                    binding.bottomTransparent.visibility = View.GONE
                                }
                                binding.moreAiStroke.visibility = View.GONE
                                var layoutParams = binding.root.layoutParams
                                if ((((adapter.data as AiToolData).sectionOrientation == "horizontal"))) {
                                    // Horizontal medium-slider cards have a fixed size of _90sdp
                                    // by _120sdp, independent of itemWidth.
                                    layoutParams.width = (adapter.activity.resources.getDimension(
                                        R.dimen._90sdp
                                    )).toInt()
                                    layoutParams.height = (adapter.activity.resources.getDimension(
                                        R.dimen._120sdp
                                    )).toInt()
                                } else {
                                    layoutParams.width = adapter.itemWidth
                                    // Vertical cards are itemWidth wide and 1.25 times as tall,
                                    // truncated: 338 gives 422.5, which becomes 422.
                                    layoutParams.height = (adapter.itemWidth * 1.25).toInt()
                                }
                                binding.root.layoutParams = layoutParams
                                GalleryUtils.setOnSafeClickListener(binding.root) {
                                    adapter.onClickAi.invoke(
                                        AiData(
                                            id = tool.ai_id,
                                            data = adapter.data as AiToolData
                                        )
                                    )
                                }
                            }
                        }

                        itemOTB -> {
                            if (holder is ItemViewHolderBigSlider && toolData.data != null) {
                                val adapter = holder.context
                                val binding = holder.binding
                                if (!adapter.loadedPositions.contains(position)) {
                                    // The placeholder follows orientation: the big-slider drawable
                                    // for horizontal grids and the medium-slider drawable
                                    // otherwise.
                                    val placeholder =
                                        if ((adapter.data as AiToolData).sectionOrientation == "horizontal") R.drawable.ai_big_slider_placeholder else R.drawable.ai_medium_slider_placeholder
                                    val imgPath = tool.video_thumbnail
                                    adapter.setItemMedia(
                                        imgPath,
                                        position,
                                        tool.viewType,
                                        tool.preview,
                                        binding.aiBgImage,
                                        binding.aiBgLottie,
                                        binding.playerView,
                                        binding.shimmerMain,
                                        placeholder
                                    )
                                }

                                if ((tool.textFromJson) == true) {
                                    binding.bannerTitle.text = tool.name
                                    binding.bannerTitle.visibility = View.VISIBLE
                                    binding.bottomTransparent.visibility = View.VISIBLE
                                } else {
                                    binding.bannerTitle.visibility = View.GONE
                                    binding.bottomTransparent.visibility = View.GONE
                                }
                                binding.moreAiStroke.visibility = View.VISIBLE
                                var layoutParams = binding.root.layoutParams
                                if ((((adapter.data as AiToolData).sectionOrientation == "horizontal"))) {
                                    // Horizontal big cards have a fixed size of _250sdp by
                                    // _170sdp.
                                    layoutParams.width = (adapter.activity.resources.getDimension(
                                        R.dimen._250sdp
                                    )).toInt()
                                    layoutParams.height = (adapter.activity.resources.getDimension(
                                        R.dimen._170sdp
                                    ))
                                        .toInt()
                                } else {
                                    layoutParams.width = adapter.itemWidth
                                    // Vertical big cards are 1.5 times as tall as wide, rounded
                                    // with ties going up: 338 gives 507, and 335 gives 502.5,
                                    // which rounds to 503.
                                    layoutParams.height =
                                        ((adapter.itemWidth * 1.5).roundToInt())
                                }
                                binding.root.layoutParams = layoutParams
                                GalleryUtils.setOnSafeClickListener(binding.root) {
                                    adapter.onClickAi.invoke(
                                        AiData(
                                            id = tool.ai_id,
                                            data = adapter.data as AiToolData
                                        )
                                    )
                                }
                            }
                        }

                        // Small cards follow BIG_SLIDER_TRIO sections, and each tool's span
                        // decides whether a card is square or stretched.
                        itemOTh -> {
                            if (holder is ItemViewHolderSmall && toolData.data != null) {
                                val adapter = holder.context
                                val binding = holder.binding
                                if (!adapter.loadedPositions.contains(position)) {
                                    val imgPath = tool.video_thumbnail
                                    adapter.setItemMedia(
                                        imgPath,
                                        position,
                                        tool.viewType,
                                        tool.preview,
                                        binding.aiBgImage,
                                        binding.aiBgLottie,
                                        binding.playerView,
                                        binding.shimmerMain,
                                        R.drawable.ai_big_slider_placeholder
                                    )
                                }
                                if ((tool.textFromJson) == true) {
                                    binding.bannerTitle.text = tool.name
                                    binding.bannerTitle.visibility = View.VISIBLE
                                    binding.bottomTransparent.visibility = View.VISIBLE
                                } else {
                                    binding.bannerTitle.visibility = View.GONE
                                    binding.bottomTransparent.visibility = View.GONE
                                }
                                binding.moreAiStroke.visibility = View.VISIBLE
                                var layoutParams = binding.root.layoutParams
                                if ((((adapter.data as AiToolData).sectionOrientation == "horizontal"))) {
                                    // Horizontal: the width is fixed at itemWidth. A span of 1
                                    // makes the card square; any other span, including null, gives
                                    // MATCH_PARENT height so the card fills the rows its span
                                    // covers.
                                    layoutParams.width = adapter.itemWidth
                                    layoutParams.height = if (tool.span?.toInt() == 1) adapter.itemWidth
                                    else ViewGroup.LayoutParams.MATCH_PARENT
                                } else {
                                    // Vertical: the same rule with width and height swapped, so a
                                    // card with a span other than 1 fills the columns it spans.
                                    layoutParams.height = adapter.itemWidth
                                    layoutParams.width = if (tool.span?.toInt() == 1) adapter.itemWidth
                                    else ViewGroup.LayoutParams.MATCH_PARENT
                                }
                                binding.root.layoutParams = layoutParams
                                GalleryUtils.setOnSafeClickListener(binding.root) {
                                    adapter.onClickAi.invoke(
                                        AiData(
                                            id = tool.ai_id,
                                            data = adapter.data as AiToolData
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Callbacks are registered only while the adapter is attached, so the application holds this
     * adapter only for that time.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * Detaching drops the callbacks and frees every player. This also happens to a nested adapter
     * when a slider row is rebound with a new one.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        activity.application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        releasePlayers()
    }

    /**
     * Releases each player's decoders and resources. Clearing loadedPositions as well means the
     * next bind treats every position as new and builds fresh players.
     */
    private fun releasePlayers() {
        players.values.forEach { it.release() }
        players.clear()
        loadedPositions.clear()
    }

    // Loads a section's banner media; video players are cached per position
    fun setSectionMedia(
        bannerName: String?,
        position: Int,
        viewType: String?,
        preview: String?,
        ivImage: AppCompatImageView,
        lottieGif: LottieAnimationView,
        playerView: PlayerView,
        shimmerLayoutMYC: ShimmerFrameLayout,
        placeholder: Int,
    ) {
        // viewType selects which media view is shown. Any other value, including null, changes no
        // views, but the position is still recorded at the end.
        when (viewType) {
            "lottie" -> {
                // The preview is first loaded into the image view with the placeholder, and that
                // view stays visible while the Lottie composition downloads.
                ImageUtils.loadGif(ivImage, preview, placeholder)
                // Detaching the player keeps a recycled PlayerView from still showing another
                // position's video.
                playerView.player = null
                playerView.visibility = View.GONE
                ivImage.visibility = View.VISIBLE
                // fromUrl loads asynchronously. On success, the animation view replaces the image
                // and starts; on failure, the animation view is cleared and the image stays.
                val task = LottieCompositionFactory.fromUrl(lottieGif.context, preview)
                task.addListener { composition ->
                    lottieGif.visibility = View.VISIBLE
                    ivImage.visibility = View.GONE
                    lottieGif.setComposition(composition)
                    lottieGif.playAnimation()
                }
                task.addFailureListener { _ ->
                    lottieGif.setImageResource(0)
                    ivImage.visibility = View.VISIBLE
                }
                shimmerLayoutMYC.visibility = View.VISIBLE
                lottieGif.playAnimation()
                shimmerLayoutMYC.visibility = View.GONE
            }

            "gif" -> {
                ImageUtils.loadGif(ivImage, preview, placeholder)
                playerView.player = null
                playerView.visibility = View.GONE
                lottieGif.visibility = View.GONE
                shimmerLayoutMYC.visibility = View.GONE
                ivImage.visibility = View.VISIBLE
            }

            "image" -> {
                ImageUtils.loadPlaceholder(ivImage, preview, placeholder, 2)
                playerView.player = null
                playerView.visibility = View.GONE
                lottieGif.visibility = View.GONE
                shimmerLayoutMYC.visibility = View.GONE
                ivImage.visibility = View.VISIBLE
            }

            "video" -> {
                // The shimmer is shown while the player is set up and hidden again at the end of
                // this branch.
                shimmerLayoutMYC.visibility = View.VISIBLE
                lottieGif.visibility = View.GONE
                // bannerName holds the video_thumbnail and is loaded into the image view, which
                // stays visible alongside the PlayerView.
                ImageUtils.loadPlaceholder(ivImage, bannerName, placeholder, 2)
                ivImage.visibility = View.VISIBLE
                playerView.visibility = View.VISIBLE
                // The first call for a position builds a player that loops the one item
                // (REPEAT_MODE_ONE) and starts as soon as it is prepared. Later calls reuse
                // players[position], which expects that position's first recorded call to have
                // been a video.
                if (!loadedPositions.contains(position)) {
                    loadedPositions.add(position)
                    val player = ExoPlayer.Builder(activity).build()
                    // preview must be non-null for videos; the `!!` throws NullPointerException
                    // otherwise.
                    player.setMediaItem(MediaItem.fromUri(preview!!))
                    player.repeatMode = Player.REPEAT_MODE_ONE
                    player.playWhenReady = true
                    player.prepare()
                    exoPlayer = player
                    playerView.player = player
                    players[position] = exoPlayer
                } else {
                    exoPlayer = players[position]!!
                    playerView.player = players[position]
                }
                // play is called on both paths, so a reused player that was paused starts again
                // when its view is bound.
                exoPlayer.play()
                shimmerLayoutMYC.visibility = View.GONE
            }
        }
        // Every handled position is recorded whatever its type, so the section-mode bind can tell
        // which banner media has already been set up.
        loadedPositions.add(position)
    }

    // Loads the media of a single item inside a section
    fun setItemMedia(
        bannerName: String?,
        position: Int,
        viewType: String?,
        preview: String?,
        ivImage: AppCompatImageView,
        lottieGif: LottieAnimationView,
        playerView: PlayerView,
        shimmerLayoutMYC: ShimmerFrameLayout,
        placeholder: Int,
    ) {
        // Has the same branches as setSectionMedia, with two differences: only the video branch
        // records the position, and the shimmer is hidden immediately for videos.
        when (viewType) {
            "lottie" -> {
                // The image view shows the preview with the placeholder until the composition
                // arrives.
                ImageUtils.loadGif(ivImage, preview, placeholder)
                playerView.player = null
                playerView.visibility = View.GONE
                ivImage.visibility = View.VISIBLE
                // Same asynchronous swap as in setSectionMedia: success shows and starts the
                // animation, and failure keeps the image.
                val task = LottieCompositionFactory.fromUrl(lottieGif.context, preview)
                task.addListener { composition ->
                    lottieGif.visibility = View.VISIBLE
                    ivImage.visibility = View.GONE
                    lottieGif.setComposition(composition)
                    lottieGif.playAnimation()
                }
                task.addFailureListener { _ ->
                    lottieGif.setImageResource(0)
                    ivImage.visibility = View.VISIBLE
                }
                shimmerLayoutMYC.visibility = View.VISIBLE
                lottieGif.playAnimation()
                shimmerLayoutMYC.visibility = View.GONE
            }

            "gif" -> {
                // Hides the player and animation views so a recycled card that showed a video or
                // Lottie now shows only the gif.
                ImageUtils.loadGif(ivImage, preview, placeholder)
                playerView.player = null
                playerView.visibility = View.GONE
                ivImage.visibility = View.VISIBLE
                shimmerLayoutMYC.visibility = View.GONE
                lottieGif.visibility = View.GONE
            }

            "image" -> {
                ImageUtils.loadPlaceholder(ivImage, preview, placeholder, 2)
                playerView.player = null
                playerView.visibility = View.GONE
                ivImage.visibility = View.VISIBLE
                lottieGif.visibility = View.GONE
                shimmerLayoutMYC.visibility = View.GONE
            }

            "video" -> {
                // The thumbnail goes into the image view, which stays visible next to the
                // PlayerView.
                ImageUtils.loadPlaceholder(ivImage, bannerName, placeholder, 2)
                ivImage.visibility = View.VISIBLE
                shimmerLayoutMYC.visibility = View.GONE
                playerView.visibility = View.VISIBLE
                // Creates the looping, autoplaying player once per position and records the
                // position. Later calls take the cached player, which must exist for that
                // position.
                if (!loadedPositions.contains(position)) {
                    loadedPositions.add(position)
                    val player = ExoPlayer.Builder(activity).build()
                    // A null preview throws NullPointerException at the `!!`.
                    player.setMediaItem(MediaItem.fromUri(preview!!))
                    player.repeatMode = Player.REPEAT_MODE_ONE
                    player.playWhenReady = true
                    player.prepare()
                    exoPlayer = player
                    playerView.player = player
                    players[position] = exoPlayer
                } else {
                    exoPlayer = players[position]!!
                    playerView.player = players[position]
                }
                // Starts or resumes the player selected above, which exoPlayer now also
                // references.
                exoPlayer.play()
            }
        }
    }

}
