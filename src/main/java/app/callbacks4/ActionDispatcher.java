package app.callbacks4;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;
import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;
import com.miretix.NewsHubActivity;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import app.editor.actions.DismissDialog;
import app.gallery.util.MediaUtilsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.gallery.task.GalleryUtils;
import app.newshub.NewsHubLoader;
import miretix.util2.MiretixEncoderUtil;

/**
 * Activity results by kind. Kind 0: back from the device settings that the blur editor's offline
 * dialog opened; once online, the blur starts again. Kind 1 (AlbumObserver's 1): the same for the
 * colorize screen, whose offline dialog closes as the colorize job starts again (DismissDialog).
 * Kind 28 (AlbumObserver's scroll form): the news hub's list scrolled to its end loads the next page
 * while fewer than four pages were loaded and a network is connected.
 */
public final class ActionDispatcher implements ActivityResultCallback<ActivityResult>, NestedScrollView.OnScrollChangeListener {
    public final Object target;
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        NewsHubActivity newsHubActivity = (NewsHubActivity) target;
        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
            if (NewsHubLoader.preferences.getInt("izPageNo") < 4 && GalleryUtils.isInternetAvailable(newsHubActivity)) {
                NewsHubLoader.pageIndex++;
                newsHubActivity.alertProgressBar.setVisibility(android.view.View.VISIBLE);
                try {
                    NewsHubLoader.loadNews(newsHubActivity, NewsHubLoader.pageIndex, NewsHubLoader.pageLimit, newsHubActivity.newsRecyclerView, newsHubActivity.alertProgressBar, newsHubActivity.alertProgressBar1, newsHubActivity.noDataLayout, newsHubActivity.alertScrollView);
                    return;
                } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
                    MiretixEncoderUtil.sendErrorReport(newsHubActivity, e.toString(), newsHubActivity.tag, "onCreate");
                    return;
                }
            }
            newsHubActivity.alertProgressBar.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 1) {
            ColorizeActivity colorizeActivity = (ColorizeActivity) target;
            if (GalleryUtils.isInternetAvailable(colorizeActivity)) {
                BuildersKt.launch(MediaUtilsKt.getOrCreateScope(colorizeActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissDialog(colorizeActivity, null));
            }
            return;
        }
        BlurEditActivity activity = (BlurEditActivity) target;
        if (GalleryUtils.isInternetAvailable(activity)) {
            BlurEditActivity.startBlurJob(activity);
        }
    }
}
