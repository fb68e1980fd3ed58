/*
 * Reacts to observed values for a search screen, choosing one of three behaviours from the kind
 * code set at construction. Kind 0 takes a Boolean and switches between the search panel and the
 * scroll content with animations, resetting search state first. Kind 1 takes a topics Result and,
 * on success with data, rebuilds the image, text and topic pager adapters and attaches them to the
 * view pagers. Other kinds take a news search Result and fill the search list or show a no-results
 * message built from the query. All branches write to the fragment's fields and to the binding
 * passed in.
 */
package app.image;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.coroutine2.TaskRunnable2;
import app.gallery.dao.GalleryDao;
import app.result.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.prefs.AppPreferences;
import app.result.ErrorState;
import app.result.ExceptionState;
import app.result.LoadingState;
import app.result.SuccessState;
import app.topics.ImagePagerAdapter;
import app.topics.SearchAdapter;
import app.topics.TopicPagerAdapter;

import com.example.inshortnews.features.languageselection.alleria.custom.CustomViewPager;
import com.example.inshortnews.features.languageselection.alleria.models.NewsData;
import com.example.inshortnews.features.languageselection.alleria.models.TopicItem;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Collection;

public final class TopicsResultObserver extends Lambda implements Function1 {
    // 0: search layout toggle, 1: topics result, otherwise: news search result
    public final int kind;
    public final SearchFragment fragment;

    /**
     * Fixes kind to 1, so this instance only handles topic results.
     */
    public TopicsResultObserver(GalleryDao galleryDao, SearchFragment searchFragment) {
        super(1);
        kind = 1;
        binding = galleryDao;
        fragment = searchFragment;
    }

    /**
     * Lets the caller choose the kind; values other than 0 and 1 fall to the news search branch.
     */
    public TopicsResultObserver(SearchFragment searchFragment, GalleryDao galleryDao, int i) {
        super(1);
        kind = i;
        fragment = searchFragment;
        binding = galleryDao;
    }

    /**
     * Binding captured at construction; most view writes go through it, though a few lookups read
     * fragment.binding instead.
     */
    public final GalleryDao binding;

    /**
     * The argument must be a non-null Boolean for kind 0, since onResult0 unboxes it, and a Result
     * for any other kind; every path returns Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                onResult0((Boolean) obj);
                return Unit.INSTANCE;
            case 1:
                onResult((Result) obj);
                return Unit.INSTANCE;
            default:
                onResult((Result) obj);
                return Unit.INSTANCE;
        }
    }

    public final void onResult(final Result result) {
        // Error, exception and loading states fall into empty branches in both cases, so only a
        // SuccessState changes the UI.
        boolean isError = result instanceof ErrorState;
        SearchFragment searchFragment = fragment;
        GalleryDao binding2 = binding;
        switch (kind) {
            case 1:
                if (isError) {
                } else if (result instanceof ExceptionState) {
                } else if (result instanceof LoadingState) {
                } else if (result instanceof SuccessState) {
                    // The success data is taken as a collection of TopicItem; an empty one only
                    // disables the confirm button and leaves the current pagers as they are.
                    if (!((Collection) ((SuccessState) result).getData()).isEmpty()) {
                        ((AppCompatTextView) binding2.confirmButton).setEnabled(true);
                        // Clears and notifies the previous adapters; the image and text ones are
                        // then discarded for new instances, while the topic adapter keeps its
                        // instance and is refilled.
                        ImagePagerAdapter imagePagerAdapter = fragment.reelAdapter;
                        if (imagePagerAdapter != null) {
                            imagePagerAdapter.getFragments().clear();
                            imagePagerAdapter.getTitles().clear();
                            imagePagerAdapter.notifyDataSetChanged();
                        }
                        app.topics.TextPagerAdapter textPageAdapter = fragment.textPagerAdapter;
                        if (textPageAdapter != null) {
                            textPageAdapter.getFragments().clear();
                            textPageAdapter.getTitles().clear();
                        }
                        TopicPagerAdapter topicPagerAdapter0 = fragment.selectedIndex;
                        if (topicPagerAdapter0 != null) {
                            topicPagerAdapter0.getFragments().clear();
                            topicPagerAdapter0.getTitles().clear();
                            topicPagerAdapter0.getItems().clear();
                            topicPagerAdapter0.notifyDataSetChanged();
                        }
                        ImagePagerAdapter imagePagerAdapter2 = fragment.reelAdapter;
                        if (imagePagerAdapter2 != null) {
                            imagePagerAdapter2.notifyDataSetChanged();
                        }
                        app.topics.TextPagerAdapter textPageAdapter2 = fragment.textPagerAdapter;
                        if (textPageAdapter2 != null) {
                            textPageAdapter2.notifyDataSetChanged();
                        }
                        // searchFragment and fragment are the same object, so this and the next
                        // assignment replace both adapters on the fragment; the image adapter is
                        // tied to the binding's topics pager.
                        searchFragment.reelAdapter = new ImagePagerAdapter(
                                fragment.requireActivity(),
                                fragment.getChildFragmentManager(),
                                ((CustomViewPager) fragment.binding.topicsViewPager)
                        );
                        fragment.textPagerAdapter = new app.topics.TextPagerAdapter(
                                fragment.getChildFragmentManager(),
                                fragment.requireActivity()
                        );
                        // A topic reaches the adapters only when its image URL is non-null,
                        // keeping page positions aligned across them; with three topics of which
                        // one lacks a URL, each non-null adapter gets two pages, at positions 0
                        // and 1.
                        for (TopicItem topicItem : (ArrayList<TopicItem>) ((SuccessState) result).getData()) {
                            if (topicItem.getImageUrl() != null) {
                                ImagePagerAdapter imagePagerAdapter3 = fragment.reelAdapter;
                                if (imagePagerAdapter3 != null) {
                                    // The image page records its URL as the title and the topic as
                                    // its item, in step with the fragment list.
                                    ImageFragment imageFragment = new ImageFragment();
                                    String imageUrl = topicItem.getImageUrl();
                                    imagePagerAdapter3.getFragments().add(imageFragment);
                                    imagePagerAdapter3.getTitles().add(imageUrl);
                                    imagePagerAdapter3.getItems().add(topicItem);
                                }
                                app.topics.TextPagerAdapter textPageAdapter3 = fragment.textPagerAdapter;
                                if (textPageAdapter3 != null) {
                                    textPageAdapter3.addFragment(new NewsscreenFragment(), topicItem.getLabel());
                                }
                                // selectedIndex is not recreated here; it was emptied above, so
                                // items are appended to an empty list.
                                TopicPagerAdapter topicPagerAdapter = fragment.selectedIndex;
                                if (topicPagerAdapter != null) {
                                    HotTopicFragment hotTopicFragment = new HotTopicFragment();
                                    topicPagerAdapter.getFragments().add(hotTopicFragment);
                                    topicPagerAdapter.getTitles().add("");
                                    topicPagerAdapter.getItems().add(topicItem);
                                }
                                LayoutInflater layoutInflater = (LayoutInflater) fragment.requireActivity().getSystemService("layout_inflater");
                                if (layoutInflater != null) {
                                    layoutInflater.inflate(R.layout.custom_tab, null, false);
                                }
                            }
                        }
                        ((CustomViewPager) binding2.topicsViewPager).setAdapter(fragment.reelAdapter);
                        ((ViewPager) binding2.textViewPager).setAdapter(fragment.textPagerAdapter);
                        // Adapters are notified after being attached, so the pagers read the
                        // freshly filled lists.
                        ImagePagerAdapter imagePagerAdapter4 = fragment.reelAdapter;
                        if (imagePagerAdapter4 != null) {
                            imagePagerAdapter4.notifyDataSetChanged();
                        }
                        app.topics.TextPagerAdapter textPageAdapter4 = fragment.textPagerAdapter;
                        if (textPageAdapter4 != null) {
                            textPageAdapter4.notifyDataSetChanged();
                        }
                        TopicPagerAdapter topicPagerAdapter2 = fragment.selectedIndex;
                        if (topicPagerAdapter2 != null) {
                            topicPagerAdapter2.notifyDataSetChanged();
                        }
                        // Posts TaskRunnable2 with code 5 to the main looper after 500 ms, handing
                        // it the binding, this result and the fragment, so it runs after the
                        // pagers have been attached above.
                        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable2(5, binding2, result, fragment), 500);
                    } else {
                        ((AppCompatTextView) binding2.confirmButton).setEnabled(false);
                    }
                }
                return;
            default:
                if (isError) {
                } else if (result instanceof ExceptionState) {
                } else if (result instanceof LoadingState) {
                } else if (result instanceof SuccessState) {
                    // Search results arrive as NewsData; its inner list replaces the search
                    // adapter's items even when empty, so an empty result also clears the previous
                    // list.
                    SearchAdapter searchAdapter = searchFragment.topicsFragment;
                    if (searchAdapter != null) {
                        searchAdapter.setItems(((NewsData) ((SuccessState) result).getData()).getData());
                    }
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE: a non-empty list shows the
                    // recycler and hides the no-results layout, an empty one does the reverse.
                    if (!((NewsData) ((SuccessState) result).getData()).getData().isEmpty()) {
                        ((RecyclerView) binding2.recyclerView).setVisibility(0);
                        ((LinearLayoutCompat) binding2.noResultsLayout).setVisibility(8);
                        ((AppCompatImageView) binding2.searchIcon).setVisibility(0);
                        ((AppCompatImageView) binding2.clearIcon).setVisibility(8);
                    } else {
                        ((RecyclerView) binding2.recyclerView).setVisibility(8);
                        ((LinearLayoutCompat) binding2.noResultsLayout).setVisibility(0);
                        AppCompatTextView noResultsText = (AppCompatTextView) binding2.noResultsText;
                        // editable stays null if the fragment's binding or its search field is
                        // null, and string concatenation then writes the word null in place of the
                        // query.
                        Editable editable = null;
                        String message;
                        // English puts the query after the label, other languages before it
                        if ("english".equals(((AppPreferences) searchFragment.preferences.getValue()).settings.language)) {
                            String string = searchFragment.getString(R.string.no_results_for);
                            GalleryDao fragmentBinding = searchFragment.binding;
                            if (fragmentBinding != null) {
                                AppCompatEditText searchEditText = (AppCompatEditText) fragmentBinding.searchEditText;
                                if (searchEditText != null) {
                                    editable = searchEditText.getText();
                                }
                            }
                            // With the query cats this gives the label, a space, then cats in
                            // double quotes.
                            message = string + " \"" + editable + "\"";
                        } else {
                            GalleryDao fragmentBinding = searchFragment.binding;
                            if (fragmentBinding != null) {
                                AppCompatEditText searchEditText = (AppCompatEditText) fragmentBinding.searchEditText;
                                if (searchEditText != null) {
                                    editable = searchEditText.getText();
                                }
                            }
                            String string = searchFragment.getString(R.string.no_results_for);
                            // Same parts reversed: cats in double quotes, a space, then the label.
                            message = "\"" + editable + "\" " + string;
                        }
                        noResultsText.setText(message);
                        ((AppCompatImageView) binding2.searchIcon).setVisibility(0);
                        ((AppCompatImageView) binding2.clearIcon).setVisibility(8);
                    }
                }
                return;
        }
    }

    /**
     * Resets search state on every toggle: the adapter gets a fresh empty list, the query is
     * blanked and the no-results text returns to its default before either animation runs.
     */
    private final void onResult0(Boolean bool) {
        SearchAdapter searchAdapter = fragment.topicsFragment;
        if (searchAdapter != null) {
            searchAdapter.setItems(new ArrayList());
        }
        ((AppCompatEditText) binding.searchEditText).setText("");
        ((AppCompatTextView) binding.noResultsText).setText(fragment.getString(R.string.no_results_found));
        // True opens the search panel: the scroll view slides down by its own measured height and
        // fades out in 100 ms, while the panel fades in over 500 ms and returns to translation 0
        // in 200 ms; the no-results layout replaces the list.
        if (bool.booleanValue()) {

            ((LinearLayoutCompat) binding.searchLayout).setVisibility(0);
            ((ScrollView) binding.scrollView).animate().translationY((float) ((ScrollView) binding.scrollView).getMeasuredHeight()).setDuration(500).start();
            ((ScrollView) binding.scrollView).animate().alpha(0.0f).setDuration(100).start();
            ((LinearLayoutCompat) binding.searchLayout).animate().alpha(1.0f).setDuration(500).start();
            ((LinearLayoutCompat) binding.searchLayout).animate().translationY(0.0f).setDuration(200).start();
            ((RecyclerView) binding.recyclerView).setVisibility(8);
            ((LinearLayoutCompat) binding.noResultsLayout).setVisibility(0);
            ((AppCompatImageView) binding.searchIcon).setVisibility(0);
            ((AppCompatImageView) binding.clearIcon).setVisibility(8);

        } else {
            // False closes the panel: the keyboard is hidden when the fragment's binding, search
            // field and input manager are all present, then the scroll view is shown and the panel
            // slides up by its measured height, fading out in 100 ms, while the scroll content
            // fades in over 500 ms and returns to translation 0 in 200 ms.
            GalleryDao v3 = fragment.binding;
            AppCompatEditText searchEditText = v3 != null ? (AppCompatEditText) v3.searchEditText : null;
            if (searchEditText != null) {
                Object systemService = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The instanceof check makes a null or unexpected service skip the hiding step
                // instead of throwing.
                InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                }
            }

            ((ScrollView) binding.scrollView).setVisibility(0);
            ((LinearLayoutCompat) binding.searchLayout).animate().translationY((float) (-((LinearLayoutCompat) fragment.binding.searchLayout).getMeasuredHeight())).setDuration(500).start();
            ((LinearLayoutCompat) binding.searchLayout).animate().alpha(0.0f).setDuration(100).start();
            ((ScrollView) binding.scrollView).animate().alpha(1.0f).setDuration(500).start();
            ((ScrollView) binding.scrollView).animate().translationY(0.0f).setDuration(200).start();
        }
    }
}
