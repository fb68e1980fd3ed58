package app.livedata;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/** A LiveData of one list (the loaded albums or media) that the view models post and the screens observe. */
public class ListLiveData extends MutableLiveData<ArrayList<Object>> {
}
