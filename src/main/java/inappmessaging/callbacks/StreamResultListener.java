/*
 * Bridges a Tasks API result into a MessageSink: success values and failures each go, with the
 * sink, to a static InAppMessageStreamManager method. One instance can be registered as both
 * listeners to cover both outcomes of one task.
 */
package inappmessaging.callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import app.stream.MessageSink;

public final class StreamResultListener implements OnSuccessListener, OnFailureListener {
    public final MessageSink sink;

    public StreamResultListener(MessageSink messageSink) {
        this.sink = messageSink;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        InAppMessageStreamManager.R7N8DF4OVS(this.sink, exc);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        InAppMessageStreamManager.OooO0Oo(this.sink, obj);
    }
}
