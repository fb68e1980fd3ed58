/*
 * Holds the state of RecycleBinService.copyToRecycleBin between resumptions: the label, the last
 * result and the saved service, iterator and index. invokeSuspend stores the result and calls
 * copyToRecycleBin again with this same object, so the method picks up where it stopped.
 */
package app.gallery.find;

import com.syvitec.gallery.photoeditor.photo.album.service.RecycleBinService;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecycleBinContinuation extends ContinuationImpl {
    public RecycleBinService binService;
    public Iterator iterator;
    public Object result;
    public int savedIndex;
    public int label;
    public final RecycleBinService service;

    public RecycleBinContinuation(RecycleBinService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return RecycleBinService.copyToRecycleBin(this.service, null, this);
    }
}
