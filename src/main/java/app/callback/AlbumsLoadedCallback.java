package app.callback;

import java.util.ArrayList;

import app.vault.scan.VaultMediaScanner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the vault's albums once the scanner has grouped them and publishes them on the
 * scanner's album list. kind is the caller's variant number.
 */
public final class AlbumsLoadedCallback implements Function1<ArrayList, Unit> {
    public final VaultMediaScanner scanner;
    public final int kind;

    public AlbumsLoadedCallback(VaultMediaScanner scanner, int kind) {
        this.scanner = scanner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ArrayList albums) {
        scanner.albumsLiveData.postValue(albums);
        return Unit.INSTANCE;
    }
}
