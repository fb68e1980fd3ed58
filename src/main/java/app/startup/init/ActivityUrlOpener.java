/*
 * Adapts a six-argument function call to CursorUtil.callbackForIntent: it casts each argument to
 * its expected type, requires the context, activity name and URL to be non-null, and returns
 * whatever that call returns.
 */
package app.startup.init;

import android.content.Context;

import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import shared.article.ArticleInfo;
import shared.navigation.CursorUtil;

public final class ActivityUrlOpener extends Lambda implements Function6 {
   /**
    * Shared instance with arity 6, matching the six parameters that invoke takes.
    */
   public static final ActivityUrlOpener INSTANCE = new ActivityUrlOpener(6);

   public ActivityUrlOpener(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
      Context context = (Context) p1;
      String activityName = (String) p2;
      String webUrl = (String) p3;
      // Unboxing throws if either flag is null, while the ArticleInfo argument is passed through
      // unchecked.
      boolean firstFlag = (Boolean) p4;
      ArticleInfo helper = (ArticleInfo) p5;
      boolean secondFlag = (Boolean) p6;
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(activityName, "activityName");
      Intrinsics.checkNotNullParameter(webUrl, "webUrl");
      return CursorUtil.callbackForIntent(context, activityName, webUrl, firstFlag, helper, secondFlag);
   }
}
