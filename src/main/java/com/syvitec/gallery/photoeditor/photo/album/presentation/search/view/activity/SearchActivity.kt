/*
 * Runs the search screen: it builds its view binding by looking up each required child of the
 * inflated layout, then feeds the view model's search results into a sectioned list and a color
 * palette array into a second list. Toolbar and color-pick clicks, editor actions and text changes
 * are handed to listener objects, and a background color-finding service is started if it is not
 * already running. The view model's ignoreUpdates flag is set while the screen is resumed and
 * cleared when it pauses. Select events rerun the search or reload everything, and gallery carrier
 * events prune a removed item from the shown sections. Resource release stops the service and
 * empties both adapters and the view model's lists.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.service.MemoriesColorFindService
import app.adapters.MultiViewAdapter
import app.ads.splash.AdBaseActivity
import app.views.ViewFinder
import app.gallery.viewmodel.UiActionHandler
import com.syvitec.gallery.photoeditor.photo.album.databinding.ActivitySearchBinding
import app.di3.ModuleDeclaration
import app.editor2.EditorActionListener
import app.gallery.event.GalleryAction
import app.gallery.event.GalleryCarrier
import app.gallery.event.SelectEvent
import app.viewmodel5.ViewModelFactoryLambda
import app.observer.FunctionObserver
import app.result.LaunchResultCallback
import search.actions.SearchClickListener
import search.actions.SearchResultUpdater
import search.actions.SearchDataLoader
import search.actions.SearchStartAction
import gallery.search.ui.SearchSectionAdapter
import app.gallery.task.GalleryUtils
import app.gallery.search.SearchViewModel
import app.animation.DispatchingTextWatcher
import app.widget.ToolbarBinding
import kotlinx.coroutines.launch

class SearchActivity : AdBaseActivity(null) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    /**
     * Forced once in onSetupComplete; after that, reading value returns the cached result without
     * running SearchStartAction again.
     */
    val deferredInit = lazy(SearchStartAction.INSTANCE)
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the view model is created on first
     * access with no locking; in this class every access comes from lifecycle or event callbacks.
     */
    val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryLambda(this, 18))

    /**
     * The factory result is cast, so a factory producing any other type fails here with
     * ClassCastException on first access.
     */
    fun getViewModel(): SearchViewModel = viewModelLazy.value as SearchViewModel
    fun getAppData() = preferenceStore
    lateinit var binding: ActivitySearchBinding
    @JvmField var searchAdapter: SearchSectionAdapter? = null
    @JvmField var colorAdapter: MultiViewAdapter? = null
    /**
     * Parsed once per instance at construction, before onCreate runs.
     */
    @JvmField var accentColor = Color.parseColor("#007AFF")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GalleryUtils.setupOrientation(this)
        // Each lookup stores its id in missingId before searching, so when a lookup returns null
        // the exception names exactly that view; return@inflate skips the throw once every view is
        // found.
        run inflate@{
            val view = layoutInflater.inflate(R.layout.activity_search, null, false)
            var missingId = R.id.colorLay
            val colorLay = ViewFinder.findChildViewById(R.id.colorLay, view) as LinearLayoutCompat?
            if (colorLay != null) {
                missingId = R.id.colorRecycler
                val colorRecycler = ViewFinder.findChildViewById(R.id.colorRecycler, view) as RecyclerView?
                if (colorRecycler != null) {
                    missingId = R.id.emptyLayout
                    val emptyLayout = ViewFinder.findChildViewById(R.id.emptyLayout, view) as LinearLayoutCompat?
                    if (emptyLayout != null) {
                        missingId = R.id.progressBar
                        val progressBar = ViewFinder.findChildViewById(R.id.progressBar, view) as FrameLayout?
                        if (progressBar != null) {
                            missingId = R.id.searchColorPick
                            val searchColorPick =
                                ViewFinder.findChildViewById(R.id.searchColorPick, view) as AppCompatImageView?
                            if (searchColorPick != null) {
                                missingId = R.id.searchRecycler
                                val searchRecycler =
                                    ViewFinder.findChildViewById(R.id.searchRecycler, view) as RecyclerView?
                                if (searchRecycler != null) {
                                    missingId = R.id.title
                                    val title = ViewFinder.findChildViewById(R.id.title, view) as AppCompatTextView?
                                    if (title != null) {
                                        missingId = R.id.toolBarLayout
                                        val toolBarLayout = ViewFinder.findChildViewById(R.id.toolBarLayout, view)
                                        if (toolBarLayout != null) {
                                            val toolBarBinding = ToolbarBinding.bind(toolBarLayout)
                                            // The root is cast to RelativeLayout, so the layout's
                                            // top-level element must be one or this cast throws.
                                            binding = ActivitySearchBinding(
                                                view as RelativeLayout,
                                                colorLay,
                                                colorRecycler,
                                                emptyLayout,
                                                progressBar,
                                                searchColorPick,
                                                searchRecycler,
                                                title,
                                                toolBarBinding,
                                                12
                                            )
                                            setContentView(binding.root)
                                            return@inflate
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; for example, if emptyLayout is absent,
            // missingId holds R.id.emptyLayout and the message names that resource.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        ((binding.toolBarLayout as ToolbarBinding).searchEdt as AppCompatEditText).hint =
            resources.getString(R.string.search)
        // The observer is bound to this activity's lifecycle and is removed explicitly in
        // onReleaseResources.
        getViewModel().searchResults.observe(this, FunctionObserver(29, SearchResultUpdater(this, 1)))
        // The adapter starts from the LiveData's current value, or an empty list when no results
        // have been posted yet.
        searchAdapter =
            SearchSectionAdapter(
                this,
                (getViewModel().searchResults.value as ArrayList<Any>?) ?: arrayListOf<Any>(),
                UiActionHandler(this, 21)
            )
        val searchRecycler = binding.searchRecycler as RecyclerView
        searchRecycler.layoutManager = LinearLayoutManager(this)
        searchRecycler.adapter = searchAdapter

        // setup color adapter
        colorAdapter = MultiViewAdapter(
            this,
            resources.getIntArray(R.array.search_color), SearchResultUpdater(this, 0)
        )
        (binding.colorRecycler as RecyclerView).adapter = colorAdapter
        // Runs after both adapters are attached, so the results it produces have a list to land
        // in.
        loadSearchResults()
        ((binding.toolBarLayout as ToolbarBinding).extra as AppCompatImageView)
            .setOnClickListener(SearchClickListener(this, 0))
        (binding.searchColorPick as AppCompatImageView).setOnClickListener(SearchClickListener(this, 1))
        ((binding.toolBarLayout as ToolbarBinding).searchEdt as AppCompatEditText).setOnEditorActionListener(
            EditorActionListener(
                this,
                1
            )
        )
        ((binding.toolBarLayout as ToolbarBinding).searchEdt as AppCompatEditText)
            .addTextChangedListener(DispatchingTextWatcher(this, 6))
        ((binding.toolBarLayout as ToolbarBinding).tertiary as AppCompatImageView)
            .setOnClickListener(SearchClickListener(this, 2))
        // A failure to check or start the service is only printed, so the screen still opens
        // without it.
        try {
            if (!GalleryUtils.isServiceRunning(this, MemoriesColorFindService::class.java)) {
                startService(Intent(this, MemoriesColorFindService::class.java))
            }
        } catch (e: Exception) {
            println(e.message)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set while the screen is in the foreground; onPause clears it before the superclass call.
        getViewModel().ignoreUpdates = true
    }

    override fun onPause() {
        getViewModel().ignoreUpdates = false
        super.onPause()
    }

    override fun onSetupComplete() {
        deferredInit.value
    }

    override fun onCleanup() {
        // The search screen's module (loaded by SearchStartAction) unloads with it.
        org.koin.core.context.unloadKoinModules(org.koin.dsl.module(false, ModuleDeclaration.level6::invoke))
    }

    /**
     * With text such as "cat" in the field, the only effect is clearing it; only when the field is
     * already empty does it focus the field, hide the keyboard and check the launch mode.
     */
    override fun onContentReady() {
        val searchEdt = (binding.toolBarLayout as ToolbarBinding).searchEdt as AppCompatEditText
        if (searchEdt.text.toString().length > 0) {
            searchEdt.setText("")
        } else {
            searchEdt.requestFocus()
            val imm =
                searchEdt.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Flag 0 requests no special hide behavior; the window token ties the request to the
            // field's window.
            imm.hideSoftInputFromWindow(searchEdt.windowToken, 0)
            GalleryUtils.checkLaunchMode(this, intent, LaunchResultCallback(this, 26))
        }
    }

    /**
     * The steps run in order inside one try, so an exception in any step skips all later ones and
     * is only printed; the recyclers' adapters are set to null after the adapter fields so the
     * views hold no reference to them.
     */
    override fun onReleaseResources() {
        try {
            if (GalleryUtils.isServiceRunning(this, MemoriesColorFindService::class.java)) {
                stopService(Intent(this, MemoriesColorFindService::class.java))
            }
            searchAdapter?.items?.clear()
            searchAdapter = null
            (binding.searchRecycler as RecyclerView).adapter = null
            colorAdapter?.items = intArrayOf()
            colorAdapter = null
            (binding.colorRecycler as RecyclerView).adapter = null
            // Both view model lists are cleared in place, so anything else holding the same list
            // instances also sees them empty.
            getViewModel().galleryModels.clear()
            (getViewModel().searchResults.value as ArrayList<*>?)?.clear()
            getViewModel().searchResults.removeObservers(this)
        } catch (e: Exception) {
            println(e.message)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onEventReceived(event: GalleryAction) {
        when (event) {
            is SelectEvent -> {
                // A null text becomes an empty string, and trimming means input of only spaces
                // counts as empty and reloads all results instead of searching.
                val search =
                    (((binding.toolBarLayout as ToolbarBinding).searchEdt as AppCompatEditText).text ?: "")
                        .toString().trim()
                if (search.isEmpty()) {
                    loadSearchResults()
                } else getViewModel().performSearch(this, search)

            }

            is GalleryCarrier -> {
                // remove the deleted item from every album, then drop albums and sections left empty
                searchAdapter?.items?.forEachIndexed { _, searchData ->
                    searchData.dataList.forEachIndexed { sectionIndex, albumModel ->
                        albumModel.data.filter { galleryModel ->
                            galleryModel.id == event.gallery.id
                        }.run {
                            // Only the first match in each album is removed, so if an album held
                            // the same id twice, one copy would remain.
                            if (isNotEmpty()) {
                                searchData.dataList[sectionIndex].data.remove(first())
                            }
                        }
                    }
                    // Albums left with no items after the removal are dropped from their section.
                    searchData.dataList.removeAll(searchData.dataList.filter { model ->
                        model.data.isEmpty()
                    })
                }
                // Sections whose album lists became empty are then dropped from the adapter, so no
                // empty headers remain.
                searchAdapter?.items?.let { items ->
                    items.removeAll(items.filter {
                        it.dataList.isEmpty()
                    })
                }
                // A full refresh is used because removals can touch several albums and sections at
                // different positions.
                searchAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows the progress overlay and starts SearchDataLoader on the IO scope, so loading does not
     * run on the main thread.
     */
    fun loadSearchResults() {
        (binding.progressBar as FrameLayout).visibility = View.VISIBLE
        // The loader is cast to a suspend lambda type so launch accepts it; the cast is unchecked
        // and only fails when invoked.
        @Suppress("UNCHECKED_CAST")
        GalleryUtils.ioScope.launch(block = SearchDataLoader(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
