package com.selvenor.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.config.ConfigurationFactory;
import app.coroutine2.CloseableHolder;
import app.coroutine2.DbConfiguration;
import app.coroutine2.OpenHelper;
import app.gallery.dao.GalleryDao;
import app.gallery.dao.VaultController;
import app.sqlite.SupportConfiguration;
import app.sqlite.SupportOpenHelper;
import app.tasks.OpenHelperDelegate;

public final class GalleryDatabase_Impl extends GalleryDatabase {
   /**
    * Volatile so the unlocked read in each getter sees a fully constructed DAO.
    */
   public volatile GalleryDao imageDao;
   public volatile VaultController vaultDao;

   @Override
   public final CloseableHolder createInvalidationTracker() {
      HashMap map = new HashMap<>(0);
      HashMap map1 = new HashMap<>(0);
      return new CloseableHolder(this, map, map1, new String[]{"images_table", "vault_table"});
   }

   @Override
   public final SupportOpenHelper createOpenHelper(DbConfiguration config) {
      OpenHelper _openCallback = new OpenHelper(config, new OpenHelperDelegate(this, 5, 1), "104fdd8a4a5f9cb79e45706e66d8e3f6", "727eddbdfcdc2ec2ab2261e5f900bde9");
      SupportConfiguration _builder = ConfigurationFactory.builder(config.context);
      _builder.name = config.name;
      _builder.callback = _openCallback;
      SupportConfiguration _configuration = _builder.build();
      return config.factory.create(_configuration);
   }

   /**
    * There are no auto migrations; this always returns a new, empty, mutable list.
    */
   @Override
   public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
      ArrayList list = new ArrayList<>();
      return list;
   }

   @Override
   public final Set getAutoMigrationSpecs() {
      return new HashSet<>();
   }

   @Override
   public final Map getDaoDependencies() {
      // Both DAOs are registered, and neither lists any dependencies.
      HashMap map = new HashMap<>();
      map.put(GalleryDao.class, Collections.emptyList());
      map.put(VaultController.class, Collections.emptyList());
      return map;
   }

   public static final int DATABASE_VERSION = 0;

   @Override
   public final GalleryDao imageDao() {
      // Double-checked locking: fast unlocked read, then a recheck under the lock, so only one DAO
      // is ever created.
      if (imageDao != null) {
         return this.imageDao;
      } else {
         synchronized(this) {
            if (this.imageDao == null) {
               this.imageDao = new GalleryDao(this);
            }

            GalleryDao dao = this.imageDao;
            return dao;
         }
      }
   }

   @Override
   public final VaultController vaultDao() {
      // Same double-checked pattern as imageDao, and it uses the same lock on this.
      if (vaultDao != null) {
         return vaultDao;
      } else {
         synchronized(this) {
            if (vaultDao == null) {
               vaultDao = new VaultController(this);
            }

            return vaultDao;
         }
      }
   }
}
