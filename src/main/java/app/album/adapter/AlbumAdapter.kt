/*
 * Feeds a RecyclerView grid of albums, capping the rows at a limit read once at construction from
 * remote config and turning the last capped row into an "other albums" collage of up to four
 * covers. Each full bind first drops duplicate file paths from the album's media list. It then
 * sets the cover, title, count, type icon and selection checkbox, and attaches click and
 * long-click handlers that receive this adapter. Selection state lives in public fields that
 * callers read and change, and a SELECT_CHANGE payload refreshes the cell only through the
 * holder's bind. Three helpers shape collage tiles by rounding three of their four corners.
 */
package app.album.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.album.task.AlbumActionLambda
import app.album.task.AlbumsFragmentLambda
import app.album.adapter.AlbumViewHolder2 as AlbumViewHolder
import app.album.adapter.AlbumLongClickListener2 as AlbumLongClickListener
import app.binding.ShapeModelBuilder
import app.callback.AlbumActionCallback
import app.callback.AlbumClickCallback
import app.click.AlbumClickAction
import androidx.core.content.ContextCompat
import app.gallery.task.ImageUtils
import app.gallery.task.setOnClickAction
import app.loader.MediaFileUtils
import app.remoteconfig2.RemoteConfigProvider

import com.selvenor.model.AlbumModel
import com.selvenor.model.GalleryModel
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.syvitec.gallery.photoeditor.photo.album.R

class AlbumAdapter(
    activity: FragmentActivity,
    @JvmField var albums: ArrayList<AlbumModel>,
    itemClickListener: AlbumsFragmentLambda,
    actionCallback: AlbumActionLambda,
) : RecyclerView.Adapter<AlbumViewHolder>() {
    @JvmField val activity: Activity = activity
    /**
     * Accepted only because AlbumsFragmentLambda is a subtype of AlbumClickCallback; the same
     * holds for AlbumActionLambda and AlbumActionCallback on the next field.
     */
    val itemClickListener: AlbumClickCallback = itemClickListener
    @JvmField val actionCallback: AlbumActionCallback = actionCallback
    /**
     * Fixed at 0; getItemCount and onBindViewHolder compare it with 0 to choose the capped layout
     * that has the collage cell.
     */
    @JvmField val layoutMode: Int = 0
    // The Java callers (AlbumsFragment and its lambdas) read the selection state as fields: the
    // select-mode flag as isSelectionMode, the selected albums also as selectedItems, and the
    // in-list ad slot the fragment places (nativeAdPosition after headerCount rows, shifted to a
    // row start by paddingCount).
    @JvmField var isSelectionMode = false
    /**
     * Kotlin-side view of the same flag: reading or writing it goes straight through
     * isSelectionMode, so there is only one selection state.
     */
    var selectionMode: Boolean
        get() = isSelectionMode
        set(value) { isSelectionMode = value }
    @JvmField val selectedAlbums: ArrayList<AlbumModel> = ArrayList<AlbumModel>()
    /**
     * The same list instance as selectedAlbums, not a copy, so items added or removed through
     * either name show up in both.
     */
    @JvmField val selectedItems: ArrayList<AlbumModel> = selectedAlbums
    fun getSelectedAlbums(): ArrayList<AlbumModel> = selectedAlbums
    @JvmField val headerCount = 0
    @JvmField var nativeAdPosition = 0
    @JvmField var paddingCount = 0
    /**
     * The 6 here is overwritten in init. This var is the cap that getItemCount and the collage
     * logic read, while initialLimit keeps the configured value.
     */
    @JvmField var displayLimit: Int = 6;
    @JvmField var cachedCount = 0

    /**
     * Assigned once in init to the same value as displayLimit, and not reassigned afterwards.
     */
    @JvmField val initialLimit: Int

    init {
        // Number of albums shown before the "other albums" cell: remote config first, local defaults second.
        var limit = 6
        try {
            // The remote config key name is itself a string resource.
            val key = activity.resources.getString(R.string.home_other_albums_at_position)
            var value = RemoteConfigProvider.getRemoteConfig().getString(key)
            // A blank remote value falls back to the local defaults map. If that map is null or
            // lacks the key, the string stays empty and toInt throws.
            if (value.isEmpty()) {
                value = MediaFileUtils.remoteConfigDefaults?.get(key) ?: ""
            }
            // Any parse failure lands in the catch and leaves limit at 6: "8" gives 8, while "" or
            // "abc" gives 6.
            limit = value.toInt()
        } catch (e: Exception) {
            println(e.message)
        }
        this.displayLimit = limit
        this.initialLimit = limit
    }

    /**
     * Caps the rows at displayLimit: with a limit of 6, ten albums give 6 rows and four albums
     * give 4. Albums past the cap get no cell of their own and appear only in the collage.
     */
    override fun getItemCount(): Int {
        return if (this.layoutMode == 0) {
            if (this.albums.size > this.displayLimit) {
                this.displayLimit
            } else this.albums.size
        } else this.albums.size
    }

    /**
     * Partial-bind path. An empty payload list falls through to the library default, which calls
     * the two-argument onBindViewHolder for a full rebind.
     */
    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is checked, against the SELECT_CHANGE integer resource. A
            // match refreshes the cell through holder.bind alone, and any other payload leaves it
            // untouched.
            if (payloads[0] == activity.resources.getInteger(R.integer.SELECT_CHANGE)) {
                holder.bind(albums[position])
            }
        }
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val item = albums[position]

        val original = item.data
        // Keeps the first entry for each filePath and writes the result back into the model, so
        // the change outlives this bind: paths a, b, a become a, b, and the count shown later is
        // 2.
        val seen = mutableSetOf<String>()
        val unique = mutableListOf<GalleryModel>()
        for (d in original) {
            if (seen.add(d.filePath)) unique.add(d)
        }
        item.data = ArrayList(unique)
        // The holder carries the adapter it was given in onCreateViewHolder. The local activity
        // here hides the class property of the same name.
        val adapter = holder.adapter
        val activity = adapter.activity
        with(holder.binding) {

            // Colors are set on every bind because a recycled view may still hold another album's
            // state.
            albumTitle.setTextColor(
                ContextCompat.getColor(
                    holder.adapter.activity,
                    R.color.dialog_color
                )
            )
            titleCount.setTextColor(
                ContextCompat.getColor(
                    holder.adapter.activity,
                    R.color.grayTitle
                )
            )

            // The video and favorites aggregates show their own type icon. Any other album shows
            // the pin icon only when it is both public and pinned, and hides the icon otherwise.
            if (item.type == activity.resources.getInteger(R.integer.ALL_VIDEO) || item.type == activity.resources.getInteger(
                    R.integer.ALL_FAVORITE
                )
            ) {
                albumType.visibility = View.VISIBLE
                if (item.type == activity.resources.getInteger(R.integer.ALL_VIDEO))
                    albumType.setImageResource(R.drawable.ic_common_video)
                else if (item.type == activity.resources.getInteger(R.integer.ALL_FAVORITE))
                    albumType.setImageResource(R.drawable.ic_common_fav)
            } else {
                if (item.isPublic && item.isPin) {
                    albumType.visibility = View.VISIBLE
                    albumType.setImageResource(R.drawable.ic_pin)
                } else {
                    albumType.visibility = View.GONE
                }
            }

            // The click action captures this bind's position, binding, item and adapter, and each
            // bind replaces it.
            root.setOnClickAction(AlbumClickAction(position, holder.binding, item, adapter))
            if (adapter.layoutMode == 0) {
                if (adapter.albums.size > adapter.displayLimit) {
                    // The last visible cell stands for the remaining albums and shows their covers as a collage.
                    if (position == adapter.displayLimit - 1) {
                        // The collage cell hides the checkbox and count, so it shows no selection
                        // box even in selection mode.
                        selected.visibility = View.GONE
                        titleCount.visibility = View.GONE
                        albumTitle.text = activity.getString(R.string.other_albums)

                        // The collage variant depends on how many albums lie past the cap. With a
                        // limit of 6 the collage sits at index 5, and 9 or more albums give four
                        // tiles, exactly 8 give three, and exactly 7 give two. Each variant reads
                        // ahead only as far as its count guarantees, so position + 3, + 2 and + 1
                        // stay inside the list.
                        if (adapter.albums.size > (adapter.displayLimit + 2)) {
                            mainLayout.visibility = View.GONE
                            otherLayout.visibility = View.VISIBLE
                            albumCount.visibility = View.VISIBLE
                            // The badge value is size minus limit minus 2; with 20 albums and a
                            // limit of 6 it reads "12+".
                            albumCount.text = (adapter.albums.size - adapter.displayLimit - 2).toString() + "+"

                            otherThumb1.visibility = View.VISIBLE
                            topVerticalDivider.visibility = View.VISIBLE
                            otherThumb2.visibility = View.VISIBLE
                            otherThumb3.visibility = View.VISIBLE
                            otherThumb4.visibility = View.VISIBLE
                            bottomVerticalDivider.visibility = View.VISIBLE
                            otherThumb4Cover.visibility = View.VISIBLE
                            // Each tile rounds three corners and leaves one as it was: otherThumb1
                            // keeps bottom-right, otherThumb2 top-right, otherThumb3 top-left, and
                            // otherThumb4 (just below) bottom-left.
                            adapter.applyBottomCornerRadius(otherThumb1)
                            adapter.applyLeftCornerRadius(otherThumb2)
                            adapter.applyRightCornerRadius(otherThumb3)
                            // otherThumb4 is shaped inline because none of the three helpers
                            // leaves bottom-left alone.
                            val size = activity.resources.getDimension(R.dimen._2sdp)
                            val builder = ShapeModelBuilder(otherThumb4.shapeAppearanceModel)
                            builder.setBottomRightRadius(size)
                            builder.setTopLeftRadius(size)
                            builder.setTopRightRadius(size)
                            otherThumb4.setShapeAppearanceModel(builder.build())
                            // The collage starts with this album's own first item, then the first
                            // item of each following album. An album with no media gets no new
                            // cover on its tile.
                            if (item.data.isNotEmpty()) {
                                ImageUtils.updateAlbumCover(
                                    item.path,
                                    item.data[0].filePath,
                                    otherThumb1,
                                    item.data[0].mediaType,
                                    activity
                                )
                            }
                            if (adapter.albums[position + 1].data.isNotEmpty()) {
                                ImageUtils.updateAlbumCover(
                                    adapter.albums[position + 1].path,
                                    adapter.albums[position + 1].data[0].filePath,
                                    otherThumb2,
                                    adapter.albums[position + 1].data[0].mediaType,
                                    activity
                                )
                            }
                            if (adapter.albums[position + 2].data.isNotEmpty()) {
                                ImageUtils.updateAlbumCover(
                                    adapter.albums[position + 2].path,
                                    adapter.albums[position + 2].data[0].filePath,
                                    otherThumb3,
                                    adapter.albums[position + 2].data[0].mediaType,
                                    activity
                                )
                            }
                            if (adapter.albums[position + 3].data.isNotEmpty()) {
                                ImageUtils.updateAlbumCover(
                                    adapter.albums[position + 3].path,
                                    adapter.albums[position + 3].data[0].filePath,
                                    otherThumb4,
                                    adapter.albums[position + 3].data[0].mediaType,
                                    activity
                                )
                            }

                        } else if (adapter.albums.size > (adapter.displayLimit + 1)) {

                            // Three-tile variant: the badge is hidden, and the fourth tile and its
                            // divider are taken away.
                            mainLayout.visibility = View.GONE
                            albumCount.visibility = View.GONE
                            otherLayout.visibility = View.VISIBLE

                            otherThumb1.visibility = View.VISIBLE
                            topVerticalDivider.visibility = View.VISIBLE
                            otherThumb2.visibility = View.VISIBLE
                            otherThumb3.visibility = View.VISIBLE

                            // The cast assumes otherThumb3 sits in a LinearLayout; any other
                            // parent type throws ClassCastException here.
                            otherThumb3.layoutParams.let {
                                (it as LinearLayout.LayoutParams).weight = 1f
                            }

                            // INVISIBLE rather than GONE keeps the fourth tile's space in the
                            // layout while hiding it.
                            otherThumb4.visibility = View.INVISIBLE
                            bottomVerticalDivider.visibility = View.GONE
                            otherThumb4Cover.visibility = View.GONE

                            adapter.applyBottomCornerRadius(otherThumb1)
                            adapter.applyLeftCornerRadius(otherThumb2)
                            adapter.applyRightCornerRadius(otherThumb3)

                            if (item.data.isNotEmpty()) {
                                ImageUtils.updateAlbumCover(
                                    item.path,
                                    item.data[0].filePath,
                                    otherThumb1,
                                    item.data[0].mediaType,
                                    activity
                                )
                            }

                            if (adapter.albums[position + 1].data.isNotEmpty()) {
                                ImageUtils.updateAlbumCover(
                                    adapter.albums[position + 1].path,
                                    adapter.albums[position + 1].data[0].filePath,
                                    otherThumb2,
                                    adapter.albums[position + 1].data[0].mediaType,
                                    activity
                                )
                            }

                            if (adapter.albums[position + 2].data.isNotEmpty()) {
                                ImageUtils.updateAlbumCover(
                                    adapter.albums[position + 2].path,
                                    adapter.albums[position + 2].data[0].filePath,
                                    otherThumb3,
                                    adapter.albums[position + 2].data[0].mediaType,
                                    activity
                                )
                            }
                        } else if (adapter.albums.size > adapter.displayLimit) {
                            // Two-tile variant: only otherThumb1 and otherThumb3 stay visible,
                            // with both dividers and the badge removed.
                            mainLayout.visibility = View.GONE
                            albumCount.visibility = View.GONE
                            otherLayout.visibility = View.VISIBLE

                            otherThumb1.visibility = View.VISIBLE
                            otherThumb3.visibility = View.VISIBLE

                            bottomVerticalDivider.visibility = View.GONE
                            otherThumb4Cover.visibility = View.GONE

                            // Both visible tiles get weight 1; in a LinearLayout, equal weights
                            // split the leftover space evenly.
                            otherThumb1.layoutParams.let {
                                (it as LinearLayout.LayoutParams).weight = 1f
                            }
                            otherThumb3.layoutParams.let {
                                (it as LinearLayout.LayoutParams).weight = 1f
                            }

                            topVerticalDivider.visibility = View.GONE
                            otherThumb2.visibility = View.GONE
                            otherThumb4.visibility = View.GONE

                            adapter.applyBottomCornerRadius(otherThumb1)
                            adapter.applyRightCornerRadius(otherThumb3)

                            if (item.data.isNotEmpty()) {
                                ImageUtils.updateAlbumCover(
                                    item.path,
                                    item.data[0].filePath,
                                    otherThumb1,
                                    item.data[0].mediaType,
                                    activity
                                )
                            }

                            // The second cover goes to otherThumb3, not otherThumb2, because
                            // otherThumb2 is hidden in this variant.
                            if (adapter.albums[position + 1].data.isNotEmpty()) {
                                ImageUtils.updateAlbumCover(
                                    adapter.albums[position + 1].path,
                                    adapter.albums[position + 1].data[0].filePath,
                                    otherThumb3,
                                    adapter.albums[position + 1].data[0].mediaType,
                                    activity
                                )

                            }
                        } else {
                            mainLayout.visibility = View.VISIBLE
                            otherLayout.visibility = View.GONE
                            albumCount.visibility = View.GONE
                            if (item.data.isNotEmpty()) {
                                ImageUtils.updateAlbumCover(
                                    item.path,
                                    item.data[0].filePath,
                                    thumbnail,
                                    item.data[0].mediaType,
                                    activity
                                )
                            }
                        }
                    } else {
                        // Regular cell before the collage: the cover comes from the first
                        // deduplicated item, or Glide loads a placeholder drawable when the album
                        // has no media.
                        if (item.data.isNotEmpty()) {
                            ImageUtils.updateAlbumCover(
                                item.path,
                                item.data[0].filePath,
                                thumbnail,
                                item.data[0].mediaType,
                                activity
                            )
                        } else {
                            Glide.with(thumbnail)
                                .load(R.drawable.image_loading_albums)
                                .into(thumbnail)
                        }
                        mainLayout.visibility = View.VISIBLE
                        otherLayout.visibility = View.GONE

                        albumTitle.text = item.title
                        titleCount.visibility = View.VISIBLE
                        // The count comes from the list deduplicated above, not from the raw media
                        // list.
                        titleCount.text = item.data.size.toString()
                        albumCount.visibility = View.GONE

                        // The checkbox appears only in selection mode and only for public albums.
                        // It shows as checked when selectedAlbums contains this item by the list's
                        // equality check.
                        if (!adapter.selectionMode) {
                            selected.visibility = View.GONE
                        } else {
                            if (item.isPublic) {
                                selected.visibility = View.VISIBLE
                                if (adapter.selectedAlbums.contains(
                                        item
                                    )
                                ) {
                                    selected.setImageResource(R.drawable.ic_check)
                                } else {
                                    selected.setImageResource(R.drawable.ic_un_check)
                                }
                            } else selected.visibility = View.GONE
                        }
                    }
                } else {
                    // Album count is within the cap: every row is a regular cell, bound the same
                    // way as the non-collage rows above.
                    if (item.data.isNotEmpty()) {
                        ImageUtils.updateAlbumCover(
                            item.path,
                            item.data[0].filePath,
                            thumbnail,
                            item.data[0].mediaType,
                            activity
                        )
                    } else {
                        Glide.with(thumbnail)
                            .load(R.drawable.image_loading_albums)
                            .into(thumbnail)
                    }
                    mainLayout.visibility = View.VISIBLE
                    otherLayout.visibility = View.GONE


                    albumTitle.text = item.title
                    titleCount.visibility = View.VISIBLE
                    titleCount.text = item.data.size.toString()
                    albumCount.visibility = View.GONE

                    if (!adapter.selectionMode) {
                        selected.visibility = View.GONE
                    } else {
                        if (item.isPublic) {
                            selected.visibility = View.VISIBLE
                            if (adapter.selectedAlbums.contains(
                                    item
                                )
                            ) {
                                selected.setImageResource(R.drawable.ic_check)
                            } else {
                                selected.setImageResource(R.drawable.ic_un_check)
                            }
                        } else selected.visibility = View.GONE
                    }
                }
            } else {
                // Non-zero layout mode: no cap and no collage, so each album is bound as a regular
                // cell.
                if (item.data.isNotEmpty()) {
                    ImageUtils.updateAlbumCover(
                        item.path,
                        item.data[0].filePath,
                        thumbnail,
                        item.data[0].mediaType,
                        activity
                    )
                } else {
                    Glide.with(thumbnail)
                        .load(R.drawable.image_loading_albums)
                        .into(thumbnail)
                }
                mainLayout.visibility = View.VISIBLE
                otherLayout.visibility = View.GONE

                albumTitle.text = item.title
                titleCount.visibility = View.VISIBLE
                titleCount.text = item.data.size.toString()
                albumCount.visibility = View.GONE

                if (!adapter.selectionMode) {
                    selected.visibility = View.GONE
                } else {
                    if (item.isPublic) {
                        selected.visibility = View.VISIBLE
                        if (adapter.selectedAlbums.contains(item)) {
                            selected.setImageResource(R.drawable.ic_check)
                        } else {
                            selected.setImageResource(R.drawable.ic_un_check)
                        }
                    } else selected.visibility = View.GONE
                }
            }


            // The long-click handler gets the same position, binding, item and adapter as the
            // click action.
            root.setOnLongClickListener(AlbumLongClickListener(position, holder.binding, item, adapter))
        }
        // Called last, after every view is set; the SELECT_CHANGE payload path makes this same
        // call on its own.
        holder.bind(item)
    }

    /**
     * The holder keeps a reference to this adapter, which onBindViewHolder reads back as
     * holder.adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val binding = AlbumGridViews.inflate(LayoutInflater.from(parent.context), parent)
        return AlbumViewHolder(this, binding)
    }

    /**
     * Starts from the view's current shape, then sets bottom-left, top-left and bottom-right to
     * the _2sdp dimension, leaving top-right as it was.
     */
    fun applyLeftCornerRadius(view: ShapeableImageView) {
        var cornerSize = activity.resources.getDimension(R.dimen._2sdp)
        val builder = ShapeModelBuilder(view.shapeAppearanceModel)
        builder.setBottomLeftRadius(cornerSize)
        builder.setTopLeftRadius(cornerSize)
        builder.setBottomRightRadius(cornerSize)

        view.setShapeAppearanceModel(builder.build())

    }

    /**
     * Starts from the current shape and sets bottom-left, bottom-right and top-right to _2sdp;
     * top-left keeps its existing size.
     */
    fun applyRightCornerRadius(view: ShapeableImageView) {
        var cornerSize = activity.resources.getDimension(R.dimen._2sdp)
        val builder = ShapeModelBuilder(view.shapeAppearanceModel)
        builder.setBottomLeftRadius(cornerSize)
        builder.setBottomRightRadius(cornerSize)
        builder.setTopRightRadius(cornerSize)

        view.setShapeAppearanceModel(builder.build())

    }

    /**
     * Sets bottom-left, top-left and top-right to _2sdp on top of the current shape; bottom-right
     * keeps whatever size the existing shape model had.
     */
    fun applyBottomCornerRadius(view: ShapeableImageView) {
        var cornerSize = activity.resources.getDimension(R.dimen._2sdp)
        val builder = ShapeModelBuilder(view.shapeAppearanceModel)
        builder.setBottomLeftRadius(cornerSize)
        builder.setTopLeftRadius(cornerSize)
        builder.setTopRightRadius(cornerSize)

        view.setShapeAppearanceModel(builder.build())
    }
}
