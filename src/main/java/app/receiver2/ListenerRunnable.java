/*
 * Packs one deferred callback into a Runnable: constructors store a target, a payload, an int
 * argument and a kind, and run() switches on kind to cast the objects and deliver the argument.
 * Kinds 5 and 6 come from dedicated constructors; the four-argument constructors take kind from
 * the caller, and kinds outside 0 to 6 reach the bottom-sheet branch.
 */
package app.receiver2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import app.actions.AlbumActionDialogBuilder;
import app.deferred.DeferredTask;
import emoji.InitCallback;
import app.futures.AlbumClickListener;
import app.futures.AlbumsHelper;
import app.holder.ControllerHolder;
import app.loader.DbUtil;
import app.navigation.ClickHandler;
import app.permissions.TextEditDialog;
import app.playback.PlaybackController;

public final class ListenerRunnable implements Runnable {
    // Selects which action run() performs
    public int kind;
    public final Object target;
    public final Object payload;
    public final int argument;

    /**
     * The list is copied, so later changes to the caller's list do not change which callbacks run.
     */
    public ListenerRunnable(List copy, int value, Throwable exception) {
        kind = 5;
        DbUtil.checkNotNull(copy, "initCallbacks cannot be null");
        this.payload = new ArrayList(copy);
        this.argument = value;
        this.target = exception;
    }

    /**
     * Wraps the checked callback in a one-element list.
     */
    public ListenerRunnable(InitCallback initCallback, int value) {
        this(
                Arrays.asList(DbUtil.checkNotNull(initCallback, "initCallback cannot be null")),
                value,
                null);
    }

    @Override
    public final void run() {
        int format;

        switch (kind) {
            // Kind 6 reads the owner from payload and the Intent from target, the reverse of the
            // generic constructors.
            case 6:
                ((AlbumActionDialogBuilder) payload)
                        .onResult(argument, (Intent) target);
                break;
            case 5:
                List list = (List) payload;
                int len = list.size();

                // Only an argument of 1 calls onFailure on each callback; any other value, such as
                // 0, calls onSuccess.
                if (argument != 1) {
                    for (int i = 0; i < len; i++) {
                        ((InitCallback) list.get(i)).onSuccess();
                    }
                } else {
                    for (int i = 0; i < len; i++) {
                        ((InitCallback) list.get(i)).onFailure();
                    }
                }
                break;
            case 4:
                PlaybackController activity = (PlaybackController) ((ControllerHolder) payload).controller;
                if (activity != null) {
                    activity.handle(argument);
                }
                break;
            case 3:
                String[] aCollector = (String[]) payload;
                // Entry i is PackageManager's check of name i for this package, PERMISSION_GRANTED
                // or PERMISSION_DENIED.
                int[] grantResults = new int[aCollector.length];
                Activity hostActivity = (Activity) target;
                PackageManager pckManager = hostActivity.getPackageManager();
                String activityName = hostActivity.getPackageName();
                int permCount = aCollector.length;
                for (int i = 0; i < permCount; i++) {
                    format = pckManager.checkPermission(aCollector[i], activityName);
                    grantResults[i] = format;
                }
                ((TextEditDialog) hostActivity).onRequestPermissionsResult(argument, aCollector, grantResults);
                break;
            case 2:
                // Store one finished future's value and complete the list once all are done
                AlbumClickListener listFuture = (AlbumClickListener) target;
                Future delegateFuture = (DeferredTask) payload;
                AtomicInteger integer = listFuture.remaining;
                ArrayList comparator = listFuture.values;
                // If the combined future already finished or dropped its values, nothing is
                // stored; that is accepted only when allMustSucceed is set, and the break leaves
                // the count untouched.
                if (listFuture
                        .isDone()
                        || comparator == null) {
                    DbUtil.checkState(
                            listFuture.allMustSucceed, "Future was done before all dependencies completed");
                    break;
                }
                try {
                    DbUtil.checkState(delegateFuture.isDone(), "Tried to set value from future which is not done");
                    // Storing at this dependency's index keeps results in input order however
                    // completions interleave.
                    comparator.set(argument, AlbumsHelper.getUninterruptibly(delegateFuture));
                } catch (CancellationException exc) {
                    // Cancellation and failures end the combined future only in allMustSucceed
                    // mode.
                    if (listFuture.allMustSucceed) {
                        listFuture.cancel(false);
                    }
                } catch (ExecutionException ex) {
                    if (listFuture.allMustSucceed) {
                        listFuture.completer.setException(ex.getCause());
                    }
                } catch (RuntimeException ex2) {
                    if (listFuture.allMustSucceed) {
                        listFuture.completer.setException(ex2);
                    }
                }   catch (Error err) {
                    // An Error fails the combined future in either mode.
                    listFuture.completer.setException(err);
                } finally {
                    // The count drops even after a failure: with 3 dependencies the third call
                    // reaches 0 and publishes a copy of values.
                    int remaining = integer.decrementAndGet();

                    DbUtil.checkState(remaining >= 0, "Less than 0 remaining futures");
                    if (remaining == 0) {
                        ArrayList collector = listFuture.values;
                        if (collector != null) {
                            listFuture.completer.set(new ArrayList(collector));
                        } else {
                            DbUtil.checkState(listFuture
                                    .isDone(), null);
                        }
                    }
                }
                break;
            case 1:
                ((ClickHandler) target).callback.onNavigationEvent(argument, (Bundle) payload);
                break;
            case 0:
                ResultReceiver resultReceiver = (ResultReceiver) target;
                // Kind 0 hands the result code and Bundle to the receiver on whatever thread runs
                // this task.
                resultReceiver.HISPj7KHQ7(argument, (Bundle) payload);
                break;
            // Any other kind, negative or above 6, calls OooOooO with the View payload, the
            // argument and false.
            default:
                ((BottomSheetBehavior) target).OooOooO((View) payload, argument, false);
        }
    }

    /**
     * Owner becomes target and data becomes payload; kind 0, for example, needs a ResultReceiver
     * owner and Bundle data.
     */
    public ListenerRunnable(Object owner, int value, Object data, int kind) {
        this.kind = kind;
        this.target = owner;
        this.argument = value;
        this.payload = data;
    }

    /**
     * Stores owner as payload and the Intent as target, as the kind-6 branch reads them.
     */
    public ListenerRunnable(Object owner, Intent intent, int value) {
        this.kind = 6;
        this.payload = owner;
        this.target = intent;
        this.argument = value;
    }

    public ListenerRunnable(int value, ArrayList callbacks) {
        this(callbacks, value, null);
    }

    public ListenerRunnable(Object owner, Object data, int value, int kind) {
        this.kind = kind;
        this.target = owner;
        this.payload = data;
        this.argument = value;
    }
}
