/*
 * Shows a News Hub screen. It binds its views, applies branding, title and color settings from a
 * ChatSession preference store, and then starts the first news page load through NewsHubLoader.
 * The preferences, the list callback and the page index and limit are static fields of
 * NewsHubLoader, so they are set before loadNews is called. Errors from settings or loading are
 * reported through MiretixEncoderUtil, and the activity keeps running. Scroll and click listeners
 * are attached last, once every view field is bound.
 */
package com.miretix;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import media.track.BaseActivity;
import app.callbacks4.ActionDispatcher;
import app.db.NewsHubListCallback;
import miretix.util2.MiretixEncoderUtil;
import app.newshub.NewsHubLoader;
import app.ads.view.ChatSession;
import app.ads.view.NewsHubClickListener;

public class NewsHubActivity extends BaseActivity {

    /**
     * Points to this activity and serves as the context for loader calls and error reports.
     */
    public NewsHubActivity activity;
    /**
     * Holds the runtime class name, which tags every error report sent from this screen.
     */
    public final String tag = this.getClass().getName();
    /**
     * The back button's listener gets this action code 0, and the miretix text gets code 1, so one
     * listener class can serve both.
     */
    public static final int DEFAULT_VALUE = 0;
    public ImageView backButton;
    public NestedScrollView alertScrollView;
    public ProgressBar alertProgressBar;
    public RecyclerView newsRecyclerView;
    public TextView poweredByText;
    public LinearLayout noDataLayout;
    public TextView toolbarTitle;
    public ProgressBar alertProgressBar1;
    public LinearLayout toolbarLayout;
    public TextView miretixText;
    public LinearLayout poweredByLayout;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newshub);
        activity = this;
        backButton = findViewById(R.id.iv_toolbar_back_button);
        alertScrollView = findViewById(R.id.idNestedSV_alert);
        alertProgressBar = findViewById(R.id.progress_bar_alert);
        alertProgressBar1 = findViewById(R.id.progress_bar_alert1);
        newsRecyclerView = findViewById(R.id.staticListData);
        poweredByText = findViewById(R.id.tv_powered_by);
        noDataLayout = findViewById(R.id.ll_no_data_found);
        toolbarTitle = findViewById(R.id.tv_toolbar);
        miretixText = findViewById(R.id.tv_miretix);
        toolbarLayout = findViewById(R.id.nh_toolbar);
        LinearLayout listItemEnd = findViewById(R.id.list_item_end);
        TextView footerText = findViewById(R.id.iz_footer_text);
        poweredByLayout = findViewById(R.id.linear_powered_by);
        NewsHubActivity context = this;
        try {
            NewsHubLoader.preferences = ChatSession.getInstance(context);

            if (NewsHubLoader.preferences != null) {
                // A branding value of exactly 1 shows the powered-by row. Any other value hides it
                // but keeps its space, because the view is set INVISIBLE rather than GONE, and it
                // also clears the row's background.
                if (NewsHubLoader.preferences.getInt("branding") == 1)
                    poweredByLayout.setVisibility(View.VISIBLE);
                else {
                    poweredByLayout.setVisibility(View.INVISIBLE);
                    poweredByLayout.setBackgroundColor(Color.TRANSPARENT);
                }

            }
        } catch (Exception e) {
            // A branding failure is reported only once. The first failure sets the
            // brandingVisibility flag, and later failures find the flag set and send nothing.
            if (NewsHubLoader.preferences.getBoolean("brandingVisibility")) {
            } else {
                NewsHubLoader.preferences.setBoolean("brandingVisibility", true);
                MiretixEncoderUtil.sendErrorReport(context, e.toString(), tag, "brandingVisibility");
            }
        }
        NewsHubLoader.preferences = ChatSession.getInstance(activity);
        NewsHubLoader.recyclerCallback = new NewsHubListCallback(activity, 1);
        // If the stored izPageNo is below 4, the limit is set to 4 and pageIndex keeps its current
        // static value. Otherwise both are reset to 0. For example, izPageNo 2 gives pageLimit 4,
        // and izPageNo 5 gives pageLimit 0 and pageIndex 0.
        if (NewsHubLoader.preferences.getInt("izPageNo") < 4) {
            NewsHubLoader.pageLimit = 4;
        } else {
            NewsHubLoader.pageLimit = 0;
            NewsHubLoader.pageIndex = 0;
        }
        try {
            // The loader receives both progress bars, the empty-state layout and the scroll view
            // so it can toggle them. The encoding and hashing exceptions it declares are reported
            // under "onCreate".
            NewsHubLoader.loadNews(activity, NewsHubLoader.pageIndex, NewsHubLoader.pageLimit, newsRecyclerView, alertProgressBar, alertProgressBar1,noDataLayout, alertScrollView);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            MiretixEncoderUtil.sendErrorReport(activity, e.toString(), tag, "onCreate");
        }


        String poweredByMessage = "News Hub Powered by ";

        SpannableString poweredByTextSpannable = new SpannableString(poweredByMessage);
        poweredByTextSpannable.setSpan(new StyleSpan(Typeface.NORMAL), 0, poweredByMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        poweredByText.setText(poweredByTextSpannable);

        NewsHubActivity currentActivity = activity;
        if (currentActivity != null) {
            try {

                String titleColor = NewsHubLoader.preferences.getString("titleColor");
                if (titleColor != null && !titleColor.isEmpty()) {
                    // Color.parseColor needs a leading '#', and stored colors may lack it, so
                    // "FF0000" becomes "#FF0000". A value that still can't be parsed throws and is
                    // caught below.
                    if (!titleColor.startsWith("#")) {
                        titleColor = "#" + titleColor;
                    }
                    toolbarTitle.setTextColor(Color.parseColor(titleColor));
                } else {
                    toolbarTitle.setTextColor(Color.WHITE);
                }

                if (!NewsHubLoader.preferences.getString("title").isEmpty()) {
                    String title = NewsHubLoader.preferences.getString("title");
                    // Titles longer than 20 characters are cut to their first 20. A 25-character
                    // title shows only characters 0 to 19.
                    if (title.length() > 20)
                        toolbarTitle.setText(title.substring(0, 20));
                    else
                        toolbarTitle.setText(title);
                } else {
                    toolbarTitle.setText("News Hub");
                }
                // If newsHubColor is empty, the toolbar keeps the background from its layout.
                if (!NewsHubLoader.preferences.getString("newsHubColor").isEmpty()) {
                    String newsHubColor = NewsHubLoader.preferences.getString("newsHubColor");
                    if (!newsHubColor.startsWith("#")) {
                        newsHubColor = "#" + newsHubColor;
                    }
                    toolbarLayout.setBackgroundColor(Color.parseColor(newsHubColor));
                }
            } catch (Exception e) {
                // Any failure in this block, such as a bad color, is logged under "setJsonData"
                // and skips the rest of the block. The listeners below are still attached.
                MiretixEncoderUtil.logError(currentActivity, e.toString(), tag, "setJsonData");
            }
        }

        // Scroll changes are handed to ActionDispatcher with action code 28.
        alertScrollView.setOnScrollChangeListener(new ActionDispatcher(this, 28));
        backButton.setOnClickListener(new NewsHubClickListener(this, DEFAULT_VALUE));

        miretixText.setOnClickListener(new NewsHubClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The activity is finished explicitly after the default back handling runs.
        finish();
    }
}
