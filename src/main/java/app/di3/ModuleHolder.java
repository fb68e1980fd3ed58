/*
 * Builds one Koin module at class load from ModuleDeclaration's level15 definitions.
 */
package app.di3;

import org.koin.core.module.Module;

abstract public class   ModuleHolder {
   public static final Module module;

   static {
      Module it = new Module(false);
      ModuleDeclaration.level15.invoke(it);
      module=it;
   }


}
