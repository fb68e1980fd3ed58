/*
 * Routes a tap on a news row to one of the AlleRiaAdapter's two callbacks and passes it the row's
 * ProcessedText. The callback is chosen by the classId fixed at construction: 0 goes to
 * onMoreClick, while 1 and any other value go to onItemClick.
 */
package app.album.adapter;

import android.view.View;

import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText;

import kotlin.jvm.internal.Intrinsics;

public final class NewsClickListener implements View.OnClickListener {
    public final int classId;
    public final AlleRiaAdapter owner;
    public final ProcessedText newsData;

    /**
     * The adapter and the row are stored as given; they are only checked for null when a click
     * arrives.
     */
    public NewsClickListener(AlleRiaAdapter adapter, ProcessedText processedText, int classId) {
        this.classId = classId;
        this.owner = adapter;
        this.newsData = processedText;
    }

    @Override
    public final void onClick(View view) {
        int id = this.classId;
        ProcessedText newsData = this.newsData;
        AlleRiaAdapter this$0 = this.owner;
        switch (id) {
            case 0:
                // A null owner or row makes Intrinsics throw a NullPointerException before any
                // callback is invoked.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(newsData, "$newsData");
                this$0.onMoreClick.invoke(newsData);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(newsData, "$newsData");
                this$0.onItemClick.invoke(newsData);
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(newsData, "$newsData");
                this$0.onItemClick.invoke(newsData);
                return;
        }
    }
}
