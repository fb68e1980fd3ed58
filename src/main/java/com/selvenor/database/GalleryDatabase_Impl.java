/*
 * Room implementation of GalleryDatabase. It builds the invalidation tracker for images_table and
 * vault_table and an open helper from the DatabaseConfiguration. It creates one GalleryDao and one
 * VaultDao on first request and clears both tables on demand. It declares no auto-migrations.
 */
package com.selvenor.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.gallery.dao.GalleryDao;
import app.dao.VaultDao;
import app.tasks.OpenHelperDelegate;

public final class GalleryDatabase_Impl extends GalleryDatabase {
   public volatile GalleryDao imageDao;
   public volatile VaultDao vaultDao;

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // Both maps are empty, so there are no shadow tables and no views: the tracker watches just
      // the two named tables.
      HashMap<String, String> map = new HashMap<>(0);
      HashMap<String, Set<String>> map1 = new HashMap<>(0);
      return new InvalidationTracker(this, map, map1, new String[]{"images_table", "vault_table"});
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // RoomOpenHelper compares the two identity hashes with the stored schema on open; the
      // delegate gets this database as its Host, whose onOpened starts the invalidation tracker.
      RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenHelperDelegate(this, 5, 1), "104fdd8a4a5f9cb79e45706e66d8e3f6", "727eddbdfcdc2ec2ab2261e5f900bde9");
      SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
      _builder.name(config.name);
      _builder.callback(_openCallback);
      SupportSQLiteOpenHelper.Configuration _configuration = _builder.build();
      // The helper comes from the configured factory, so the SQLite implementation is chosen by
      // whoever builds the configuration.
      return config.sqliteOpenHelperFactory.create(_configuration);
   }

   @Override
   public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      // No auto-migrations are generated; the MIGRATION_ constants live on GalleryDatabase.
      ArrayList<Migration> list = new ArrayList<>();
      return list;
   }

   @Override
   public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      // Both DAOs are registered, and neither lists any type converters it depends on.
      HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
      map.put(GalleryDao.class, Collections.emptyList());
      map.put(VaultDao.class, Collections.emptyList());
      return map;
   }

   /** Empties both tables in one transaction, then reclaims the space. */
   @Override
   public final void clearAllTables() {
      // Room rejects calls made on the main thread unless the database was built to allow them.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         // Both DELETEs commit together or are both rolled back.
         super.beginTransaction();
         _db.execSQL("DELETE FROM `images_table`");
         _db.execSQL("DELETE FROM `vault_table`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // The checkpoint runs in finally, so the deleted rows are flushed from the write-ahead
         // log into the main file before VACUUM; the returned cursor is closed at once.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction
         // is still open.
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   public static final int DATABASE_VERSION = 0;

   @Override
   public final GalleryDao imageDao() {
      // Double-checked locking on the volatile field: if two threads both see null, one creates
      // the DAO inside the lock, the other finds it non-null there, and both return the same
      // instance.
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
   public final VaultDao vaultDao() {
      // Same double-checked pattern as imageDao, guarded by the same lock.
      if (vaultDao != null) {
         return vaultDao;
      } else {
         synchronized(this) {
            if (vaultDao == null) {
               vaultDao = new VaultDao(this);
            }

            return vaultDao;
         }
      }
   }
}
