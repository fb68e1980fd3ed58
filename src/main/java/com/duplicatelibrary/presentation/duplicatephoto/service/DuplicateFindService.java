package com.duplicatelibrary.presentation.duplicatephoto.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.DuplicateGalleryModel;
import com.selvenor.model.GalleryModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;

import app.duplicate.DuplicateScanner;
import app.gallery.dao.GalleryDao;
import app.gallery.task.GalleryUtils;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Finds images of equal content. DuplicateScanner reads the images not hashed yet and the groups
 * already found; loadDuplicates then hashes each new image's bytes (MD5) and puts images with the
 * same hash in one group (the id of the group's first image), which the duplicates screen lists.
 */
public final class DuplicateFindService extends Service {
    /** Images hashed so far in the current run, for the progress shown to the user. */
    public static int maxCount;

    public GalleryDatabase database;
    public ExecutorService executor;
    public int processedCount;
    public ArrayList<GalleryModel> imageList = new ArrayList<>();
    /** Group id -> (hash, images of the group). */
    public final HashMap<Long, Pair<String, ArrayList<DuplicateGalleryModel>>> groupMap = new HashMap<>();
    /** Hashed images that have no duplicate yet. */
    public ArrayList<DuplicateGalleryModel> singleImages = new ArrayList<>();
    public Job scanJob;
    public Job loadJob;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (scanJob == null) {
            scanJob = BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DuplicateScanner(this, null));
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (executor != null) {
            executor.shutdownNow();
        }
        if (scanJob != null) {
            scanJob.cancel((CancellationException) null);
            scanJob = null;
        }
        super.onDestroy();
    }

    /**
     * Hashes the images of list one after another, groups equal hashes with the groups and single
     * images found before, then runs onDone.
     */
    public final void loadDuplicates(Context context, int hashedBefore, ArrayList<GalleryModel> list, Function0<?> onDone) {
        maxCount = hashedBefore + list.size();
        GalleryDao dao = database != null ? database.imageDao() : null;
        HashMap<String, Long> groupByHash = new HashMap<>();
        for (java.util.Map.Entry<Long, Pair<String, ArrayList<DuplicateGalleryModel>>> entry : groupMap.entrySet()) {
            groupByHash.put(entry.getValue().getFirst(), entry.getKey());
        }
        HashMap<String, DuplicateGalleryModel> singleByHash = new HashMap<>();
        for (DuplicateGalleryModel single : singleImages) {
            singleByHash.put(single.getDuplicateHash(), single);
        }
        for (GalleryModel model : list) {
            if (!model.getDuplicateHash().isEmpty()) {
                // Hashed by an earlier scan: it is already in groupMap or singleImages.
                continue;
            }
            String hash = contentHash(new File(model.getFilePath()));
            processedCount++;
            if (hash == null || dao == null) {
                continue;
            }
            Long group = groupByHash.get(hash);
            if (group == null) {
                DuplicateGalleryModel first = singleByHash.remove(hash);
                if (first == null) {
                    dao.updateDuplicateHash(model.getId(), hash, false);
                    singleByHash.put(hash, new DuplicateGalleryModel(model.getId(), model.getFilePath(), false, hash, 0L));
                    continue;
                }
                group = first.getId();
                dao.updateDuplicateHash(first.getId(), hash, true);
                dao.updateDuplicateGroup(first.getId(), group);
                groupByHash.put(hash, group);
            }
            dao.updateDuplicateHash(model.getId(), hash, true);
            dao.updateDuplicateGroup(model.getId(), group);
        }
        onDone.invoke();
    }

    /** MD5 of the file's bytes, or null when the file cannot be read. */
    static String contentHash(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
