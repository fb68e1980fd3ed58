/*
 * Converts a TextBlock item to its text, substituting an empty string when the text is null.
 */
package app.norlalia;

import com.google.android.gms.internal.mlkit_vision_text_common.zzu;

import app.text.model.TextBlock;

public final class TextExtractor implements zzu {
   public static final TextExtractor INSTANCE = new TextExtractor();

   @Override
   public Object zza(Object item) {
      // Any item that is not a TextBlock throws ClassCastException.
      item = ((TextBlock)item).text;
      Object text;
      if (item == null) {
         text = "";
      } else {
         text = item;
      }

      return text;
   }
}
