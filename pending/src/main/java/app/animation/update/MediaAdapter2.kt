package app.animation.update

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.selvenor.custom.SquareCardLayout
import com.selvenor.model.AlbumModel
import com.selvenor.model.CommonModel
import com.selvenor.model.GalleryModel
import com.selvenor.utility.PreferenceStore
import com.google.android.material.imageview.ShapeableImageView
import com.syvitec.gallery.photoeditor.photo.album.R

import java.util.ArrayList

import app.scroll.ScrollLayoutParams
import app.gallery.task.loadThumbnail
import app.gallery.task.setOnClickAction
import app.flow.MultiActionLambda2
import app.ai.avatar.adapter.ActionDispatcher2
import app.binding.ShapeBuilder
import app.crop.binding.AlbumGridItemBinding
import app.gallery.adapter.ContentViewHolder
import app.gallery.holder.PresenterHolder
import app.gallery.holder2.ClickListener
import app.album.dialog.ActionHandler
import app.cleaner.main.SystemCleanerClickHandler
import app.reminder.PermissionDialogBinding
import app.gallery.result.ResultHandler
import app.map.callbacks.MapDataHandler
import app.player.PlaybackController
import app.views.ViewFinder

/**
 * One adapter serves four list kinds, fixed by the constructor used. source, items, secondary and
 * extra are untyped, and each method casts them according to viewType.
 */
class MediaAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which of the list kinds this adapter serves
    @JvmField
    public val viewType: Int
    @JvmField
    public val source: Any
    @JvmField
    public var items: Any?
    @JvmField
    public val secondary: Any
    @JvmField
    public val extra: Any

    // Type 2: location list
    constructor(
        activity: Activity,
        dataList: ArrayList<CommonModel>,
        handler: MapDataHandler
    ) {
        this.viewType = 2
        source = activity
        this.items = dataList
        secondary = handler
        // The lazy value is built on the first bind and reused for later rows. onBindViewHolder
        // casts that value to PreferenceStore.
        extra = lazy(ResultHandler(this, 23))
    }

    // Type 1: album list
    constructor(
        source: FragmentActivity,
        albumList: ArrayList<AlbumModel>,
        secondary: MultiActionLambda2,
        extra: ResultHandler
    ) {
        this.viewType = 1
        this.source = source
        this.items = albumList
        this.secondary = secondary
        this.extra = extra
    }

    // Type 3: titles, subtitles and icon resources
    constructor(
        source: ArrayList<String>,
        items: ArrayList<String>,
        secondary: ArrayList<Int>,
        extra: SystemCleanerClickHandler
    ) {
        this.viewType = 3
        this.source = source
        this.items = items
        this.secondary = secondary
        this.extra = extra
    }

    // Type 0: settings rows with optional subtitle and icon
    constructor(
        owner: GammaMatrix,
        titles: Array<String>,
        icons: Array<Drawable?>
    ) {
        this.viewType = 0
        extra = owner
        source = titles
        // Subtitles start as all null, one slot per title, and are filled later through setItem.
        items = arrayOfNulls<String>(titles.size)
        secondary = icons
    }

    companion object {

        @JvmStatic
        public fun roundTopCorners(adapter: MediaAdapter, imageView: ShapeableImageView) {
            // source must be an Activity, which holds only for the album and location list kinds.
            val activity = adapter.source as Activity
            val radius = activity.resources.getDimension(R.dimen._2sdp)
            val shapeBuilder = ShapeBuilder(imageView.shapeAppearanceModel)
            shapeBuilder.setBottomRightCornerSize(radius)
            shapeBuilder.setBottomLeftCornerSize(radius)
            shapeBuilder.setTopRightCornerSize(radius)
            imageView.shapeAppearanceModel = shapeBuilder.build()
        }

        @JvmStatic
        public fun roundBottomCorners(adapter: MediaAdapter, imageView: ShapeableImageView) {
            val activity = adapter.source as Activity
            val radius = activity.resources.getDimension(R.dimen._2sdp)
            val shapeBuilder = ShapeBuilder(imageView.shapeAppearanceModel)
            shapeBuilder.setBottomRightCornerSize(radius)
            shapeBuilder.setBottomLeftCornerSize(radius)
            shapeBuilder.setTopLeftCornerSize(radius)
            imageView.shapeAppearanceModel = shapeBuilder.build()
        }

        @JvmStatic
        public fun roundSideCorners(adapter: MediaAdapter, imageView: ShapeableImageView) {
            val activity = adapter.source as Activity
            val radius = activity.resources.getDimension(R.dimen._2sdp)
            val shapeBuilder = ShapeBuilder(imageView.shapeAppearanceModel)
            shapeBuilder.setBottomRightCornerSize(radius)
            shapeBuilder.setTopLeftCornerSize(radius)
            shapeBuilder.setTopRightCornerSize(radius)
            imageView.shapeAppearanceModel = shapeBuilder.build()
        }
    }
    /**
     * Valid only for the settings list, where items is an Array<String?>. position must be below
     * the number of titles.
     */
    fun setItem(position: Int, value: String?) {
        (items as Array<String?>)[position] = value
    }

    /**
     * Valid only when source is an Activity, that is, for the album and location lists.
     */
    fun getActivity(): Activity = source as Activity

    // Rows 0 and 1 are shown only when the player offers the needed commands
    fun hasAccess(position: Int): Boolean {
        // With no player, every row reports false, including positions past 1, so the whole list
        // collapses.
        val playerManager = (extra as GammaMatrix).player
            ?: return false

        return when (position) {
            // Row 0 needs command 13 and row 1 needs both 30 and 29; every other row is always
            // shown.
            0 -> (playerManager as PlaybackController).supports(13)
            1 -> (playerManager as PlaybackController).supports(30) &&
                    ((extra as GammaMatrix).player as PlaybackController).supports(29)
            else -> true
        }
    }

    /**
     * The settings and title lists count from source, so their other arrays must be at least that
     * long. The album and location lists count from items.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> (source as Array<*>).size
            1 -> (items as ArrayList<*>).size
            2 -> (items as ArrayList<*>).size
            else -> (source as ArrayList<*>).size
        }
    }

    /**
     * The viewType argument is ignored. Every row of one adapter uses the layout chosen by the
     * constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                // The settings list inflates from the owner's context rather than the parent's.
                val inflater = LayoutInflater.from((extra as GammaMatrix).context)
                val view = inflater.inflate(R.layout.exo_styled_settings_list_item, parent, false)
                ItemViewHolder(extra as GammaMatrix, view)
            }

            1 -> {
                val binding = AlbumGridItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                ContentViewHolder(this, binding)
            }

            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_location, parent, false)
                var missingId = R.id.bottomVerticalDivider
                val bottomVerticalDivider = ViewFinder.findChildViewById(R.id.bottomVerticalDivider, view)
                if (bottomVerticalDivider != null) {
                    missingId = R.id.count
                    val count = ViewFinder.findChildViewById(R.id.count, view) as AppCompatTextView?
                    if (count != null) {
                        missingId = R.id.mainLayout
                        val mainLayout = ViewFinder.findChildViewById(R.id.mainLayout, view) as SquareCardLayout?
                        if (mainLayout != null) {
                            missingId = R.id.otherAlbumLay
                            val otherAlbumLay = ViewFinder.findChildViewById(R.id.otherAlbumLay, view) as SquareCardLayout?
                            if (otherAlbumLay != null) {
                                missingId = R.id.otherThumb1
                                val otherThumb1 = ViewFinder.findChildViewById(R.id.otherThumb1, view) as ShapeableImageView?
                                if (otherThumb1 != null) {
                                    missingId = R.id.otherThumb2
                                    val otherThumb2 = ViewFinder.findChildViewById(R.id.otherThumb2, view) as ShapeableImageView?
                                    if (otherThumb2 != null) {
                                        missingId = R.id.otherThumb3
                                        val otherThumb3 = ViewFinder.findChildViewById(R.id.otherThumb3, view) as ShapeableImageView?
                                        if (otherThumb3 != null) {
                                            missingId = R.id.otherThumb4
                                            val otherThumb4 = ViewFinder.findChildViewById(R.id.otherThumb4, view) as ShapeableImageView?
                                            if (otherThumb4 != null) {
                                                missingId = R.id.thumbnail
                                                val thumbnail = ViewFinder.findChildViewById(R.id.thumbnail, view) as ShapeableImageView?
                                                if (thumbnail != null) {
                                                    missingId = R.id.title
                                                    val title = ViewFinder.findChildViewById(R.id.title, view) as AppCompatTextView?
                                                    if (title != null) {
                                                        missingId = R.id.topVerticalDivider
                                                        val topVerticalDivider = ViewFinder.findChildViewById(R.id.topVerticalDivider, view)
                                                        if (topVerticalDivider != null) {
                                                            // The binding is built only after all twelve views
                                                            // are found. Any gap falls through to the exception
                                                            // below.
                                                            val binding = ShapeBuilder(
                                                                view as LinearLayoutCompat,
                                                                bottomVerticalDivider,
                                                                count,
                                                                mainLayout,
                                                                otherAlbumLay,
                                                                otherThumb1,
                                                                otherThumb2,
                                                                otherThumb3,
                                                                otherThumb4,
                                                                thumbnail,
                                                                title,
                                                                topVerticalDivider
                                                            )
                                                            return PresenterHolder(this, binding)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // missingId always holds the ID of the lookup that failed, because it is set just
                // before each lookup, so this message names the first required view absent from
                // item_location.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                val binding = PermissionDialogBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                // The title list binds to this ItemViewHolder, which is distinct from the settings
                // ItemViewHolder used above.
                app.gallery.holder2.ItemViewHolder(this, binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val itemViewHolder = holder as ItemViewHolder
                if (hasAccess(position)) {
                    // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT. A row without
                    // access is sized 0 x 0 instead of being removed, so positions still match the
                    // titles array.
                    itemViewHolder.itemView.layoutParams = ScrollLayoutParams(-1, -2)
                } else {
                    itemViewHolder.itemView.layoutParams = ScrollLayoutParams(0, 0)
                }

                val title = (source as Array<String>)[position]
                itemViewHolder.title.text = title

                val subtitleText = (items as Array<String?>)[position]
                // A null subtitle hides the subtitle view. A non-null one shows it and sets the text.
                if (subtitleText == null) {
                    itemViewHolder.subtitle.visibility = View.GONE
                } else {
                    itemViewHolder.subtitle.visibility = View.VISIBLE
                    itemViewHolder.subtitle.text = subtitleText
                }

                val iconDrawable = (secondary as Array<Drawable?>)[position]
                if (iconDrawable == null) {
                    itemViewHolder.icon.visibility = View.GONE
                } else {
                    itemViewHolder.icon.visibility = View.VISIBLE
                    itemViewHolder.icon.setImageDrawable(iconDrawable)
                }
            }

            1 -> {
                val contentViewHolder = holder as ContentViewHolder
                // Each album row reads its AlbumModel by adapter position from items.
                val albumModel = (items as ArrayList<AlbumModel>)[position]

                // The create-album tile is found only by its title matching the localized
                // create_album string. Any album with that exact title gets the placeholder and
                // the create action.
                val isCreateAlbum = albumModel.title == contentViewHolder.owner.getActivity().getString(R.string.create_album)
                val binding = contentViewHolder.item

                if (isCreateAlbum) {
                    binding.thumbnail.setImageResource(R.drawable.ic_album_create_placeholder)
                    binding.albumTitle.text = albumModel.title
                    binding.count.visibility = View.GONE
                    binding.mainLayout.visibility = View.VISIBLE
                    binding.otherLayout.visibility = View.GONE
                    binding.selected.visibility = View.GONE

                    binding.root.setOnClickAction(
                        MultiActionLambda2(contentViewHolder.owner, 14)
                    )
                } else {
                    binding.mainLayout.visibility = View.VISIBLE

                    // An album with no entries keeps whatever the thumbnail view already shows.
                    // Otherwise its first entry is the cover, and its path and media type choose
                    // how it loads.
                    if (albumModel.data.isNotEmpty()) {
                        val filePath = (albumModel.data[0] as GalleryModel).filePath
                        val path = albumModel.path
                        val thumbnail = binding.thumbnail
                        loadThumbnail(
                            path,
                            filePath,
                            thumbnail,
                            (albumModel.data[0] as GalleryModel).mediaType,
                            contentViewHolder.owner.getActivity()
                        )
                    }

                    binding.otherLayout.visibility = View.GONE
                    binding.selected.visibility = View.GONE
                    binding.albumTitle.text = albumModel.title
                    // The count shown is the number of entries in the album's data list.
                    binding.count.text = albumModel.data.size.toString()
                    binding.count.visibility = View.VISIBLE

                    binding.root.setOnClickAction(
                        ActionDispatcher2(
                            10,
                            contentViewHolder.owner,
                            albumModel
                        )
                    )
                }
            }

            2 -> {
                val presenterHolder = holder as PresenterHolder
                // Each location's data entries are cast to GalleryModel for their file path and
                // media type.
                val commonModel = (items as ArrayList<CommonModel>)[position]
                val owner = presenterHolder.owner
                val binding = presenterHolder.binding

                // Three items per row across the screen width
                val screenWidth = ((owner.extra as Lazy<*>).value as PreferenceStore).screenWidth
                // The row width is split into three equal cells after taking off the _40sdp
                // margin. With no stored screen width, 720 is used: if _40sdp resolves to 120 px,
                // each cell is (720 - 120) / 3 = 200 px. toInt() drops any fraction.
                val itemWidth = ((screenWidth?.get(720) ?: 720) -
                        owner.getActivity().resources.getDimension(R.dimen._40sdp)) / 3
                binding.root.layoutParams.width = itemWidth.toInt()

                // With empty data no thumbnail or cell visibility is set here; only the title,
                // count and click action below are updated.
                if (commonModel.data.isNotEmpty()) {
                    if (commonModel.data.size > 3) {
                        // All four cells and both dividers are made visible again, because a
                        // recycled holder may have had some hidden by a shorter album.
                        binding.mainLayout.visibility = View.GONE
                        binding.otherAlbumLay.visibility = View.VISIBLE
                        binding.otherThumb1.visibility = View.VISIBLE
                        binding.topVerticalDivider.visibility = View.VISIBLE
                        binding.otherThumb2.visibility = View.VISIBLE
                        binding.otherThumb3.visibility = View.VISIBLE
                        binding.bottomVerticalDivider.visibility = View.VISIBLE
                        binding.otherThumb4.visibility = View.VISIBLE

                        loadThumbnail(
                            "",
                            (commonModel.data[0] as GalleryModel).filePath,
                            binding.otherThumb1,
                            (commonModel.data[0] as GalleryModel).mediaType,
                            owner.getActivity()
                        )
                        loadThumbnail(
                            "",
                            (commonModel.data[1] as GalleryModel).filePath,
                            binding.otherThumb2,
                            (commonModel.data[1] as GalleryModel).mediaType,
                            owner.getActivity()
                        )
                        loadThumbnail(
                            "",
                            (commonModel.data[2] as GalleryModel).filePath,
                            binding.otherThumb3,
                            (commonModel.data[2] as GalleryModel).mediaType,
                            owner.getActivity()
                        )
                        loadThumbnail(
                            "",
                            (commonModel.data[3] as GalleryModel).filePath,
                            binding.otherThumb4,
                            (commonModel.data[3] as GalleryModel).mediaType,
                            owner.getActivity()
                        )

                        roundTopCorners(owner, binding.otherThumb1)
                        roundBottomCorners(owner, binding.otherThumb2)
                        roundSideCorners(owner, binding.otherThumb3)

                        // Rounds every corner but bottom-right, the one corner the three helpers
                        // above always set.
                        val otherThumb4 = binding.otherThumb4
                        val radius = (owner.source as Activity).resources.getDimension(R.dimen._2sdp)
                        val shapeBuilder = ShapeBuilder(otherThumb4.shapeAppearanceModel)
                        shapeBuilder.setTopLeftCornerSize(radius)
                        shapeBuilder.setBottomLeftCornerSize(radius)
                        shapeBuilder.setTopRightCornerSize(radius)
                        otherThumb4.shapeAppearanceModel = shapeBuilder.build()
                    } else if (commonModel.data.size > 2) {
                        // With exactly three items only the first thumbnail is given weight 1; the
                        // bottom divider and fourth cell are hidden.
                        binding.mainLayout.visibility = View.GONE
                        binding.otherAlbumLay.visibility = View.VISIBLE
                        binding.topVerticalDivider.visibility = View.VISIBLE
                        binding.otherThumb2.visibility = View.VISIBLE
                        (binding.otherThumb1.layoutParams as LinearLayout.LayoutParams).weight = 1.0f
                        binding.bottomVerticalDivider.visibility = View.GONE
                        binding.otherThumb4.visibility = View.GONE

                        loadThumbnail(
                            "",
                            (commonModel.data[0] as GalleryModel).filePath,
                            binding.otherThumb1,
                            (commonModel.data[0] as GalleryModel).mediaType,
                            owner.getActivity()
                        )
                        loadThumbnail(
                            "",
                            (commonModel.data[1] as GalleryModel).filePath,
                            binding.otherThumb2,
                            (commonModel.data[1] as GalleryModel).mediaType,
                            owner.getActivity()
                        )
                        loadThumbnail(
                            "",
                            (commonModel.data[2] as GalleryModel).filePath,
                            binding.otherThumb3,
                            (commonModel.data[2] as GalleryModel).mediaType,
                            owner.getActivity()
                        )

                        roundTopCorners(owner, binding.otherThumb1)
                        roundBottomCorners(owner, binding.otherThumb2)
                        roundSideCorners(owner, binding.otherThumb3)
                    } else if (commonModel.data.size > 1) {
                        // With exactly two items, thumbnails 1 and 3 are stretched by weight 1 to
                        // fill the space left by the hidden cells.
                        binding.mainLayout.visibility = View.GONE
                        binding.otherAlbumLay.visibility = View.VISIBLE
                        binding.topVerticalDivider.visibility = View.GONE
                        binding.otherThumb2.visibility = View.GONE
                        binding.bottomVerticalDivider.visibility = View.GONE
                        binding.otherThumb4.visibility = View.GONE
                        (binding.otherThumb1.layoutParams as LinearLayout.LayoutParams).weight = 1.0f
                        (binding.otherThumb3.layoutParams as LinearLayout.LayoutParams).weight = 1.0f

                        loadThumbnail(
                            "",
                            (commonModel.data[0] as GalleryModel).filePath,
                            binding.otherThumb1,
                            (commonModel.data[0] as GalleryModel).mediaType,
                            owner.getActivity()
                        )
                        loadThumbnail(
                            "",
                            (commonModel.data[1] as GalleryModel).filePath,
                            binding.otherThumb3,
                            (commonModel.data[1] as GalleryModel).mediaType,
                            owner.getActivity()
                        )

                        roundTopCorners(owner, binding.otherThumb1)
                        roundSideCorners(owner, binding.otherThumb3)
                    } else {
                        // A single item uses the full-size thumbnail instead of the grid.
                        binding.mainLayout.visibility = View.VISIBLE
                        binding.otherAlbumLay.visibility = View.GONE

                        loadThumbnail(
                            "",
                            (commonModel.data[0] as GalleryModel).filePath,
                            binding.thumbnail,
                            (commonModel.data[0] as GalleryModel).mediaType,
                            owner.getActivity()
                        )
                    }
                }

                binding.title.text = commonModel.title
                binding.count.text = commonModel.data.size.toString()
                binding.root.setOnClickAction(
                    ActionHandler(5, owner, commonModel)
                )
            }

            else -> {
                val itemViewHolder = holder as app.gallery.holder2.ItemViewHolder
                // icon, title and subtitle lists are read at the same position, so all three must
                // be at least getItemCount() long.
                val binding = itemViewHolder.viewBinding
                val iconRes = itemViewHolder.owner.secondary as ArrayList<*>
                binding.icon.setImageResource((iconRes[position] as Number).toInt())
                binding.title.text = (itemViewHolder.owner.source as ArrayList<*>)[position] as CharSequence
                binding.subtitle.text = (itemViewHolder.owner.items as ArrayList<*>)[position] as CharSequence

                // Both clicks go to ClickListener with the same position. The last argument is 0
                // for the row itself and 1 for the remove button.
                binding.root.setOnClickAction(
                    ClickListener(itemViewHolder.owner, position, 0)
                )
                binding.btnRemove.setOnClickAction(
                    ClickListener(itemViewHolder.owner, position, 1)
                )
            }
        }
    }

    /**
     * Only settings rows have IDs, equal to their position. -1 is RecyclerView.NO_ID for every
     * other list kind.
     */
    override fun getItemId(position: Int): Long {
        return when (viewType) {
            0 -> position.toLong()
            else -> -1L
        }
    }
}
