package app.coroutine2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Runs a Room query loader off the main thread, cancellable through the given signal. */
object RoomQueryHelper {
    @JvmStatic
    suspend fun <T> execute(database: RoomDatabase, signal: CancellationSignal, loader: Callable<T>): T =
        CoroutinesRoom.execute(database, false, signal, loader)
}
