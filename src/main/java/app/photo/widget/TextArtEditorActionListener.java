/*
 * Editor-action listener that always returns false, so the TextView's default handling runs for
 * every editor action.
 */
package app.photo.widget;

import android.view.KeyEvent;
import android.widget.TextView;

public final class TextArtEditorActionListener implements TextView.OnEditorActionListener {

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      int count = TextArtView.count;
      return false;
   }
}
