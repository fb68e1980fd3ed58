/*
 * A click listener bound to one NewsHubActivity; onClick either finishes that activity or starts a
 * view intent for a referral link built for the running app.
 */
package app.ads.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.miretix.NewsHubActivity;

import app.util.Logger;

// typ 0 closes the news hub, any other value opens the getting-started page.
 public final class NewsHubClickListener implements View.OnClickListener {

public final NewsHubActivity Data;
public final int typ;

        public NewsHubClickListener(NewsHubActivity NewsHubActivity, int i) {
        this.typ=i;
        this.Data = NewsHubActivity;

        }

@Override
public void onClick(View view) {

        switch (typ) {
        default:

                int value = NewsHubActivity.DEFAULT_VALUE;
                // The app's package name becomes the utm_campaign value, so for package
                // com.example.app the link ends in utm_campaign=com.example.app.
                String url = "https://www.pushvendor.example/campaign/getting-started?utm_source=referral&utm_medium=news_hub&utm_campaign=" + Logger.getPackageNameSafe(view.getContext());
                Uri uri = Uri.parse(url);
                // The intent is started from the stored activity, not from the clicked view's
                // context.
                Data.startActivity(new Intent(Intent.ACTION_VIEW, uri));

                break;

        case 0:
                int value2 = NewsHubActivity.DEFAULT_VALUE;
                Data.finish();

                break;

        }

        }
        }
