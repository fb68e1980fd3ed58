/*
 * Fills a reel page for one news article from the `ProcessedText` in `text` and wires click
 * handlers onto its views. onCreateView inflates the binding and sets the title, content,
 * source-and-age line, author line and subtitle. It then attaches the listeners and loads the
 * image with Glide. Each onResume starts `BookmarkStatusLoader` on `appScope` while `text` is set,
 * and showBookmarkState hands a result to `BookmarkUpdateTask`. `text` and `isSelected` are never
 * assigned in this class, so they must be set before the view is created.
 */
package app.topic.ui

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsLogger
import app.avatar.ui.ClickDispatcher
import androidx.core.content.ContextCompat
import app.topic.ui.TopicReelBinding as AlbumGridItemBinding
import app.utils.appScope as applicationScope
import app.gallery.task.isFragmentAlive
import app.gallery.task.GalleryUtils.Companion.openUrlInChrome
import app.fragment.BaseEventFragment
import app.gallery.click.ActionClickListener as ActionClickListener2
import app.news.repository.NewsViewModel as TopicViewModel
import app.gallery.event.GalleryAction
import app.scan.ScanState
import ad.display.AdDisplayHelper
import com.selvenor.model.AdInListDataModel
import com.bumptech.glide.Glide
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText
import com.example.inshortnews.features.languageselection.topics.TopicActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class TopicReelFragment : BaseEventFragment() {

    val viewModel: TopicViewModel by viewModel()
    /**
     * Null until onCreateView inflates it; every `binding!!` below relies on that inflation having
     * happened first.
     */
    @JvmField var binding: AlbumGridItemBinding? = null
    /**
     * When this is null at onCreateView, only the bottom divider is set and the bare root is
     * returned.
     */
    @JvmField var text: ProcessedText? = null
    /**
     * Read once in onCreateView, so changing it later does not update `albumType`.
     */
    @JvmField var isSelected = false
    @JvmField
    var activity: Activity? = null
    var currentIndex = -1

    /**
     * Every `GalleryAction` is ignored here.
     */
    override fun onEvent(event: GalleryAction) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through the fragment's own `layoutInflater` with no container, so the root is
        // not attached to a parent here.
        binding = AlbumGridItemBinding.inflate(layoutInflater)
        binding?.bottomDivider?.visibility = View.VISIBLE
        text?.let { textdata ->

            if(textdata.hasAds == true){
                binding?.otherThumbs?.first?.visibility = View.VISIBLE
            }
            else{
                binding?.otherThumbs?.first?.visibility = View.GONE
            }
            binding?.albumType?.isSelected = isSelected
            val imageUrl = textdata.imageUrl
            val data = textdata.processedText
            // Only the text views wait on this check; the listeners and image below are set up
            // either way.
            if (isFragmentAlive()) {
                binding?.count?.text = textdata.title
                binding?.topDivider?.text = textdata.content
                // The host must be a `TopicActivity`, or this cast throws; the local also hides
                // the `activity` field.
                val activity = requireActivity() as TopicActivity
                // The label is "from" text, source name, " / ", then the result of the lambda
                // invoked right after its closing brace.
                binding?.albumTitle?.text = getString(R.string.from) + text!!.sourceName + " / " + {
                    // A null `createdAt` becomes the string "null", which `parse` cannot read, so
                    // it throws; no try block surrounds this code.
                    val time = text?.createdAt.toString()
                    // The 'Z' is matched as a literal, and the UTC zone makes the parsed instant
                    // UTC.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val pastTime = dateFormat.parse(time)  // Convert the string to a date
                    val currentTime = Calendar.getInstance().time  // Get the current time

                    // A timestamp in the future gives a negative gap, which passes `< 30` and
                    // shows "few seconds ago".
                    val timeDifferenceInMillis = currentTime.time - pastTime.time
                    // Each step truncates. For example, 5,400,000 ms gives 5400 s, then 90 min,
                    // then 1 h, so "few hours ago" is shown.
                    val timeDifferenceInSeconds = timeDifferenceInMillis / 1000
                    val timeDifferenceInMinutes = timeDifferenceInSeconds / 60
                    val timeDifferenceInHours = timeDifferenceInMinutes / 60
                    val timeDifferenceInDays = timeDifferenceInHours / 24

                    // The first matching branch wins, so days 8 to 13 never reach the 8..31
                    // branch. For example, 10 days gives 10 / 7 = 1 and "1 week ago", 20 days
                    // gives "2 weeks ago", and 32 days or more falls to the months label.
                    val timeLabel = when {
                        timeDifferenceInSeconds < 30 -> getString(R.string.few_seconds_ago)
                        // For example, a 45 s gap gives "45 " followed by the `seconds_go` string.
                        timeDifferenceInSeconds < 60 -> "${timeDifferenceInSeconds} ${getString(R.string.seconds_go)}"
                        timeDifferenceInMinutes < 30 -> getString(R.string.few_minutes_ago)
                        timeDifferenceInMinutes < 60 -> "${timeDifferenceInMinutes} ${getString(R.string.minutes_ago)}"
                        timeDifferenceInHours < 6 -> getString(R.string.few_hours_ago)
                        timeDifferenceInHours < 24 -> "${timeDifferenceInHours} ${getString(R.string.hours_ago)}"
                        timeDifferenceInDays < 3 -> getString(R.string.few_days_ago)
                        timeDifferenceInDays < 7 -> getString(R.string.few_days_ago)
                        timeDifferenceInDays in 7 until 14 -> "${(timeDifferenceInDays / 7).toInt()} ${getString(R.string.week_ago)}"
                        timeDifferenceInDays in 8..31 -> "${(timeDifferenceInDays / 7).toInt()} ${getString(R.string.weeks_ago)}"
                        else -> getString(R.string.few_months_ago)
                    }
                    (timeLabel)
                }.invoke()
                // `authorName` fills the format argument of this string; a null name is passed as
                // it is.
                binding?.countLabel?.text = getString(
                    R.string.tap_to_read_the_article_by,
                    text?.authorName
                )
                binding?.subtitle?.text = text?.subtitle
            }

            /**
             * set click listeners.
             */
            binding!!.bottomDivider.visibility = View.VISIBLE
            // A fresh `ScanState` is made on each view creation and is given only to the thumbnail
            // listener.
            val scanState = ScanState()
            binding!!.thumbnail.setOnClickListener(
                ActionClickListener2(
                    1,
                    scanState,
                    binding!!,
                    this
                )
            )
            // `imageUrl` and `processedText` are captured now, so later changes to `text` do not
            // reach this listener.
            binding!!.shareImage.setOnClickListener(
                ActionClickListener2(
                    2,
                    this,
                    imageUrl,
                    data
                )
            )
            // These three views share one listener class and differ only by the second argument:
            // 0, 1 and 2.
            binding!!
                .grid.setOnClickListener(NewsItemClickListener(this, NO_OFFSET))
            binding!!
                .count.setOnClickListener(NewsItemClickListener(this, 1))
            binding!!
                .otherThumbCover.setOnClickListener(
                    NewsItemClickListener(
                        this,
                        2
                    )
                )
            binding!!.albumType.setOnClickListener(
                ClickDispatcher(
                    10,
                    this,
                    binding!!
                )
            )
            // Glide errors thrown while starting the load are caught and only printed to standard
            // output.
            try {
                if (!imageUrl.isNullOrEmpty()) {
                    if (binding?.shareImage != null) {

                        Glide.with(requireContext())

                            .load(text?.imageUrl)
                            .into(binding?.shareImage!!)
                    }
                }

            } catch (e: Exception) {
                println(e.message)
            }


        }
        // The root is returned even when `text` was null.
        return binding!!.root
    }


    override fun onResume() {
        super.onResume()
        // Launched on `appScope` rather than this fragment's `lifecycleScope`.
        applicationScope.launch {
            // Runs on every resume, but only while an article is set.
            text?.let { bookmarkText ->
                BookmarkStatusLoader(this@TopicReelFragment).load()
            }
        }
    }

    /** The article shown on this page, as the bookmark loader reads it. */
    val currentText: ProcessedText? get() = text

    /** The saved state of the article on its bookmark and title (BookmarkUpdateTask never suspends). */
    fun showBookmarkState(bookmarked: Boolean) {
        BookmarkUpdateTask(this, bookmarked, null).invokeSuspend(Unit)
    }
    fun showTopicAd(model: AdInListDataModel?) {
        // These two visibility changes happen before the alive check, so they apply even when no
        // ad is drawn.
        binding?.otherThumbs?.first?.visibility = View.VISIBLE
        binding?.titleLabel?.visibility = View.GONE
        if (isFragmentAlive()) {
            // `otherThumbs.second` must be non-null, or the `!!` throws before the ad helper runs.
            AdDisplayHelper.showNativeAdInList(
                requireActivity(),
                resources.getString(R.string.REEL_SCREEN_ACT_EVENT),
                model, true,
                6,
                binding?.otherThumbs?.second!!, null,
                136
            )
        }

    }

    fun openSourceUrl () {
        // The event is logged before the checks, so it is recorded even when no link opens.
        AnalyticsLogger.logEvent(null, resources.getString(R.string.POPULAR_TOPIC_STRIP_EVENT))
        if (isFragmentAlive() && context != null) {
            // A null `sourceUrl` becomes `Uri.parse("")`, an empty Uri, which is still passed to
            // the browser call.
            openUrlInChrome(
                requireActivity(),
                Uri.parse(text?.sourceUrl ?: ""),
                ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
            )
        }
    }

        companion object {
            /**
             * The offset given to the `grid` listener; `count` and `otherThumbCover` pass 1 and 2.
             */
            const val NO_OFFSET = 0
        }
    }
