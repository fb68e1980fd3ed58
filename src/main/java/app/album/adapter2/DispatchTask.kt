/*
 * Holds one callable that switches on an integer kind to run one of many unrelated actions against
 * an untyped payload: hiding views, stopping background find services, refreshing an adapter,
 * fetching preference stores, building serialization descriptors and listing classpath roots.
 * invoke is the entry point; kinds 0 to 6 and 15 go through invokeUnit and yield Unit, kinds 14
 * and 16 go through collectEntries, and the others return a value directly. Every branch casts
 * payload to the type that branch expects, so a DispatchTask whose payload does not match its kind
 * fails with ClassCastException when invoked. Kind 16 carries most of the logic: it reads the
 * class loader's resources and parses the ZIP end records and central directory of each jar to
 * index its entries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.album.adapter2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.view.View
import app.adapter.ItemAdapter
import app.common.ActivityHolder
import app.event.PlacesFoundEvent
import com.selvenor.utility.PreferenceStore
import com.syvitec.gallery.photoeditor.photo.album.service.AnimatedFindService
import com.syvitec.gallery.photoeditor.photo.album.service.MemoriesColorFindService
import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService
import com.syvitec.gallery.photoeditor.photo.album.service.PlaceFindService
import com.belrito.presentation.vaultforgot.view.activity.VaultForgotPasswordActivity
import com.zenlavex.service.FloatingViewService
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.internal.Lambda
import oOOO0O0O.OooO0O0.Oooo0oO
import oOOO0O0O.o000O0oo.Ooooo00
import oOOO0O0O.oO00oO0.OooOO0O
import oOOO0O0O.oO00oO0.OooOOoo
import oOOO0O0O.oO00oO0.OooOoo0
import oOOO0O0O.oO0OOOOo.OooOOOO
import oOOO0O0O.oO0OOOo0.OooO0oo
import app.flow.core.OooOooO
import oOOO0O0O.ooOOoOoO.OooO

/**
 * Runs one of several small actions selected by [kind] on [payload].
 */
class DispatchTask(@JvmField val payload: Any, @JvmField val kind: Int) : Lambda<Any>(0), () -> Any {

    /**
     * Routes by kind; any kind not listed, including negatives, falls to the last branch, which
     * casts payload again and can throw.
     */
    override operator fun invoke(): Any {
        when (kind) {
            // These kinds only cause side effects, so the result is always Unit no matter which
            // action ran.
            0, 1, 2, 3, 4, 5, 6, 15 -> {
                invokeUnit()
                return Unit
            }

            7 -> {
                // Kinds 7 and 8 differ only in what is passed to getInstance: the holder's
                // activity for 7, the floating view service itself for 8.
                return PreferenceStore.getInstance((payload as ActivityHolder).activity)
            }

            8 -> {
                return PreferenceStore.getInstance(payload as FloatingViewService)
            }

            9 -> {
                // The bare cast smart-casts payload to Array<*> for the call below, or throws if
                // payload is not an array.
                payload as Array<*>
                return oOOO0O0O.o00OoO0o.OooOoo0.o00Oo0(payload)
            }

            10 -> {
                return payload
            }

            11 -> {
                val serializer = payload as oOOO0O0O.oO00o00O.R7N8DF4OVS
                // The descriptor is given the serial name "kotlinx.serialization.Polymorphic", an
                // empty array of element descriptors and a builder lambda that captures the
                // serializer with kind 11.
                val descriptor = OooOooO.cWbN6pumKk(
                    "kotlinx.serialization.Polymorphic",
                    oOOO0O0O.oO0OOoOO.eyd3OXAZgV.HISPj7KHQ7,
                    arrayOfNulls<oOOO0O0O.oO0OOoOO.cWbN6pumKk>(0),
                    app.player.factory.Wja3o2vx62(serializer, 11)
                )
                return oOOO0O0O.oO0OOoOO.Wja3o2vx62(descriptor, serializer.HISPj7KHQ7)
            }

            12 -> {
                val descriptor = payload as oOOO0O0O.oO0OOoOO.SJowARcXwM
                return oOOO0O0O.oO0OoOo0.BsUTWEAMAI.DxDJysLV5r(descriptor, descriptor.OooO0O0)
            }

            13 -> {
                val holder = payload as Ooooo00
                return (holder.R7N8DF4OVS as oOOO0O0O.oO00o0o0.BsUTWEAMAI).R7N8DF4OVS()
            }

            14, 16 -> {
                return collectEntries()
            }

            17 -> {
                return payload as oOOO0O0O.oO00oOo0.Wja3o2vx62
            }

            else -> {
                // Builds a debug string that embeds the payload's toString after a "| >>
                // parameters" prefix.
                return "| >> parameters ${payload as oOOO0O0O.oO00ooOo.HISPj7KHQ7} "
            }
        }
    }

    fun invokeUnit() {
        when (kind) {
            0 -> {
                // Hides the bound layout's root with GONE, so it takes no space in the layout.
                val view: View = (payload as BindingHolder).binding.root
                view.visibility = View.GONE
            }

            1 -> {
                val view = payload as AnimatedFindService
                // The job is cancelled before the reference is cleared; finishScan then runs with
                // findJob already null.
                view.findJob?.cancel()
                view.findJob = null
                view.finishScan()
            }

            2 -> {
                val view = payload as ItemAdapter
                view.notifyDataSetChanged()
            }

            3 -> {
                val view = payload as MemoriesColorFindService
                view.findJob?.cancel()
                view.findJob = null
                // findJob was set to null on the line above, so this check passes and the service
                // stops itself.
                if (view.findJob == null) {
                    view.stopSelf()
                }
            }

            4 -> {
                val view = payload as MomentFindService
                view.findJob?.cancel()
                view.findJob = null
                if (view.findJob == null) {
                    view.stopSelf()
                }
                // coroutine launch; mask 3 leaves context and start at their defaults
                app.gallery.task.OooO0O0.OooO0Oo.launch(
                    block = app.gallery.find.OooO0o(2, null) as suspend CoroutineScope.() -> Unit
                )
            }

            5 -> {
                val view = payload as PlaceFindService
                // The found event is posted only when at least one place was collected, and it is
                // posted before the job is cancelled and the service stops.
                if (view.placeList.isNotEmpty()) {
                    app.concurrent.EventBus.getDefault().post(PlacesFoundEvent())
                }
                view.findJob?.cancel()
                view.findJob = null
                if (view.findJob == null) {
                    view.stopSelf()
                }
            }

            6 -> {
                val view = payload as VaultForgotPasswordActivity
                // Hides the loading overlay inside the activity's binding.
                val view1: View = view.binding.loadingLayout.root
                view1.visibility = View.GONE
            }

            else -> {
                // Only kind 15 reaches this branch from invoke, because invoke sends kinds 7 and
                // up elsewhere.
                val view = payload as OooO0oo
                try {
                    view.o000OOo.ping(false, 2, 0)
                } catch (e: IOException) {
                    // An IOException from ping is handed to the payload's own handler and not
                    // rethrown; other exception types still propagate.
                    view.eyd3OXAZgV(e)
                }
            }
        }
    }

    /**
     * Called by invoke for kinds 14 and 16; every other kind takes the else branch and is treated
     * as 16.
     */
    fun collectEntries(): List<*> {
        when (kind) {
            14 -> {
                val view = payload as OooOOOO
                // Each element is cast to X509Certificate, so one element of any other type makes
                // the whole call throw.
                return (view.HISPj7KHQ7() as Iterable<*>).map { it as X509Certificate }
            }

            else -> {
                val view = payload as oOOO0O0O.oO0OoooO.BsUTWEAMAI
                val loader = view.eyd3OXAZgV
                val fileSystem = view.DxDJysLV5r
                // set2 collects one pair per directory root on the classpath: the same file system
                // object paired with that directory resolved as a path.
                val set2 = ArrayList<Pair<*, *>>()
                // getResources("") lists classpath roots; only "file" URLs become entries, and jar
                // or other URLs are skipped here and picked up by the manifest scan below.
                for (url in Collections.list(loader.getResources(""))) {
                    val item = if (url!!.protocol == "file") {
                        val resolve = oOOO0O0O.oO00o0oo.OyIbF7L6XB.OooO0o(File(url.toURI()))
                        Pair(fileSystem, resolve)
                    } else {
                        null
                    }
                    if (item != null) {
                        set2.add(item)
                    }
                }
                val set3 = ArrayList<Pair<*, *>>()
                // Each jar on the classpath is found through its META-INF/MANIFEST.MF resource,
                // whose URL has the form jar:file:...!/META-INF/MANIFEST.MF.
                for (url in Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    var item: Pair<*, *>? = null
                    if (urlString.startsWith("jar:file:", false)) {
                        val suffixStart = urlString.lastIndexOf("!")
                        if (suffixStart != -1) {
                            // substring(4, suffixStart) removes the leading "jar:" and everything
                            // from the last "!"; for example
                            // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives "file:/a/b.jar".
                            val resolve = oOOO0O0O.oO00o0oo.OyIbF7L6XB.OooO0o(
                                File(URI.create(urlString.substring(4, suffixStart)))
                            )
                            val fileHandle: OooOO0O = fileSystem.OyIbF7L6XB(resolve)
                            val zipFileSystem: OooOoo0
                            try {
                                // In the ZIP format the end-of-central-directory record is at
                                // least 22 bytes, so the search starts 22 bytes before the end; a
                                // file of 1000 bytes starts at 978, and a file under 22 bytes is
                                // rejected.
                                var scanOffset = fileHandle.eyd3OXAZgV() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.eyd3OXAZgV())
                                }
                                // The scan goes back at most 65536 bytes below its starting
                                // offset, and never below 0; for a 1000-byte file stopOffset is 0,
                                // and for a 100000-byte file it is 99978 - 65536 = 34442.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                var eocdSource: OooOOoo
                                var diskNumber = 0
                                var centralDirectoryDisk = 0
                                var diskEntryCount = 0L
                                var totalEntryCount = 0L
                                // scan backwards for the end of central directory signature
                                while (true) {
                                    eocdSource = oOOO0O0O.oO00o00.HISPj7KHQ7.cWbN6pumKk(
                                        app.album.adapter2.BsUTWEAMAI(scanOffset)
                                    )
                                    var found = false
                                    try {
                                        // The four header shorts are read unsigned by masking with
                                        // 0xffff, so a stored -1 becomes 65535 instead of a
                                        // negative count.
                                        if (eocdSource.readIntLe() == 101010256) {
                                            diskNumber = eocdSource.readShortLe().toInt() and 0xffff
                                            centralDirectoryDisk = eocdSource.readShortLe().toInt() and 0xffff
                                            diskEntryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                            totalEntryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                            found = true
                                        }
                                    } catch (e: Throwable) {
                                        // The source is closed before rethrowing so a failed read
                                        // does not leave it open; when the signature is found the
                                        // source stays open because the next block keeps reading
                                        // from it.
                                        eocdSource.close()
                                        throw e
                                    }
                                    if (found) {
                                        break
                                    }
                                    eocdSource.close()
                                    scanOffset += -1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }
                                var eocdRecord: Oooo0oO
                                try {
                                    // Only single-disk archives are accepted: both disk numbers
                                    // must be 0 and the entry count on this disk must equal the
                                    // total.
                                    if (diskEntryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips four bytes, then reads the central directory offset as
                                    // an unsigned 32-bit value by masking with 0xffffffff.
                                    eocdSource.skip(4L)
                                    val centralDirectoryOffset = eocdSource.readIntLe().toLong() and 0xffffffffL
                                    val commentByteCount = eocdSource.readShortLe().toInt() and 0xffff
                                    eocdRecord = Oooo0oO(diskEntryCount, centralDirectoryOffset, commentByteCount)
                                    // Consumes as UTF-8 text the number of bytes held in the
                                    // record's DxDJysLV5r, after the fixed fields.
                                    eocdSource.readUtf8(eocdRecord.DxDJysLV5r.toLong())
                                } catch (e: Throwable) {
                                    eocdSource.close()
                                    throw e
                                }
                                eocdSource.close()

                                // optional zip64 end of central directory locator
                                val zip64LocatorOffset = scanOffset - 20
                                // The locator is looked for 20 bytes before the end record, and
                                // only when that offset is above zero, so an archive whose end
                                // record starts at offset 20 or less is never treated as zip64.
                                if (zip64LocatorOffset > 0L) {
                                    val locatorSource = oOOO0O0O.oO00o00.HISPj7KHQ7.cWbN6pumKk(
                                        app.album.adapter2.BsUTWEAMAI(zip64LocatorOffset)
                                    )
                                    try {
                                        if (locatorSource.readIntLe() == 117853008) {
                                            val eocdDisk = locatorSource.readIntLe()
                                            val zip64EocdOffset = locatorSource.readLongLe()
                                            // After the disk number and the zip64 record offset,
                                            // the total disk count must be exactly 1 and the disk
                                            // number 0, or the archive is rejected as spanned.
                                            if (locatorSource.readIntLe() != 1 || eocdDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            val zip64Source = oOOO0O0O.oO00o00.HISPj7KHQ7.cWbN6pumKk(
                                                app.album.adapter2.BsUTWEAMAI(zip64EocdOffset)
                                            )
                                            val zip64Record: Oooo0oO
                                            try {
                                                val signature = zip64Source.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected "
                                                                + oOOO0O0O.OooOoOO.cWbN6pumKk.OooOo(101075792)
                                                                + " but was "
                                                                + oOOO0O0O.OooOoOO.cWbN6pumKk.OooOo(signature)
                                                    )
                                                }
                                                // Skips the 12 bytes that precede the disk numbers;
                                                // after the entry counts, 8 more bytes are skipped
                                                // before the 64-bit central directory offset is
                                                // read.
                                                zip64Source.skip(12L)
                                                val zip64DiskNumber = zip64Source.readIntLe()
                                                val zip64CentralDirectoryDisk = zip64Source.readIntLe()
                                                val zip64EntryCount = zip64Source.readLongLe()
                                                // The entry count on this disk and the total are
                                                // read one after the other and must match, with both
                                                // disk numbers 0, or the archive counts as spanned.
                                                if (zip64EntryCount != zip64Source.readLongLe()
                                                    || zip64DiskNumber != 0 || zip64CentralDirectoryDisk != 0
                                                ) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                zip64Source.skip(8L)
                                                val zip64CentralDirectoryOffset = zip64Source.readLongLe()
                                                // The zip64 record takes its entry count and
                                                // directory offset from the 64-bit fields but keeps
                                                // the first record's DxDJysLV5r, and then replaces
                                                // eocdRecord.
                                                zip64Record = Oooo0oO(
                                                    zip64EntryCount,
                                                    zip64CentralDirectoryOffset,
                                                    eocdRecord.DxDJysLV5r
                                                )
                                            } catch (e: Throwable) {
                                                try {
                                                    zip64Source.close()
                                                } catch (e1: Throwable) {
                                                    // If closing also fails, the close error is passed
                                                    // to this helper with the original error, and the
                                                    // original error is the one rethrown.
                                                    miretix.util.OooO0o0.OooOOo(e, e1)
                                                }
                                                throw e
                                            }
                                            zip64Source.close()
                                            eocdRecord = zip64Record
                                        }
                                    } catch (e: Throwable) {
                                        try {
                                            locatorSource.close()
                                        } catch (e1: Throwable) {
                                            miretix.util.OooO0o0.OooOOo(e, e1)
                                        }
                                        throw e
                                    }
                                    locatorSource.close()
                                }

                                // read the central directory entries
                                val entries = ArrayList<oOOO0O0O.oO0OoooO.R7N8DF4OVS>()
                                val centralDirectorySource = oOOO0O0O.oO00o00.HISPj7KHQ7.cWbN6pumKk(
                                    app.album.adapter2.BsUTWEAMAI(eocdRecord.eyd3OXAZgV)
                                )
                                try {
                                    val entryCount = eocdRecord.Wja3o2vx62
                                    var index = 0L
                                    while (index < entryCount) {
                                        val entry = oOOO0O0O.OooOoOO.cWbN6pumKk.OoooO0(centralDirectorySource)
                                        // A local header at or after the central directory offset
                                        // cannot be valid, so the whole jar is rejected instead of
                                        // skipping the entry.
                                        if (entry.SJowARcXwM >= eocdRecord.eyd3OXAZgV) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        if (oOOO0O0O.oO00o0oo.OyIbF7L6XB.BsUTWEAMAI(entry.HISPj7KHQ7)) {
                                            entries.add(entry)
                                        }
                                        index += 1L
                                    }
                                } catch (e: Throwable) {
                                    try {
                                        centralDirectorySource.close()
                                    } catch (e1: Throwable) {
                                        miretix.util.OooO0o0.OooOOo(e, e1)
                                    }
                                    throw e
                                }
                                centralDirectorySource.close()
                                // The kept entries are turned into an index, and that index, the
                                // jar path and the base file system build the per-jar file system.
                                val entryIndex = oOOO0O0O.OooOoOO.cWbN6pumKk.OooO0oO(entries)
                                zipFileSystem = OooOoo0(resolve, fileSystem, entryIndex)
                            } catch (e: Throwable) {
                                try {
                                    // On any failure while parsing, the jar's file handle is
                                    // closed before the error propagates, so that jar adds nothing
                                    // to set3.
                                    fileHandle.Wja3o2vx62()
                                } catch (e1: Throwable) {
                                    miretix.util.OooO0o0.OooOOo(e, e1)
                                }
                                throw e
                            }
                            try {
                                fileHandle.Wja3o2vx62()
                            } catch (e: Throwable) {
                                // a failed close is ignored once the index is built
                            }
                            // Each successfully indexed jar is paired with the fixed value
                            // BsUTWEAMAI.R7N8DF4OVS, while directory roots in set2 are paired with
                            // their own path.
                            item = Pair(zipFileSystem, oOOO0O0O.oO0OoooO.BsUTWEAMAI.R7N8DF4OVS)
                        }
                    }
                    if (item != null) {
                        set3.add(item)
                    }
                }
                // Jar pairs are passed first and directory pairs second; a jar whose manifest URL
                // does not start with "jar:file:" or has no "!" is left out.
                return OooO.OoooOO0(set3, set2)
            }
        }
    }
}
