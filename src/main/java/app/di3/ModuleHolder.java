package app.di3;

import app.module.EventKey;

abstract public class   ModuleHolder {
   public static final EventKey module;

   static {
      EventKey it = new EventKey(false);
      // Runs once at class load, so level15's three bindings are declared before module is
      // published.
      ModuleDeclaration.level15.invoke(it);
      module=it;
   }


}
