/*
 * Base ViewModel that is its own coroutine scope: coroutines launched in it run on the main
 * dispatcher under one shared Job, and clearing the ViewModel cancels that Job and with it every
 * child coroutine.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public class MainViewModel extends ViewModel implements CoroutineScope
{
    public final Job scope = JobKt.Job(null);
    public final MutableLiveData store = new MutableLiveData();

    @Override
    protected void onCleared()
    {
        scope.cancel(null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        CoroutineDispatcher dispatcher = Dispatchers.getMain();
        Job reader = scope;
        // getClass here only acts as a null check on the dispatcher before it is combined with the
        // Job.
        dispatcher.getClass();
        return dispatcher.plus(reader);
    }
}
