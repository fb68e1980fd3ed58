package app.editor.actions;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Kind 7: the slideshow's music. Of the stored music list (paths or addresses), the first that
 * a MediaPlayer can open is prepared; null when none can.
 */
public final class LoadMusicTask implements Function0<MediaPlayer> {
    public final int kind;
    public final ArrayList<?> musicList;
    public final Context context;

    public LoadMusicTask(int kind, ArrayList<?> musicList, Context context) {
        this.kind = kind;
        this.musicList = musicList;
        this.context = context;
    }

    @Override
    public MediaPlayer invoke() {
        for (Object item : musicList) {
            if (item == null) {
                continue;
            }
            MediaPlayer player = MediaPlayer.create(context, Uri.parse(String.valueOf(item)));
            if (player != null) {
                return player;
            }
        }
        return null;
    }
}
