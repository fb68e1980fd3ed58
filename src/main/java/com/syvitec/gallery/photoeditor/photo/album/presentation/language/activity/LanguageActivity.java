/*
 * Builds the language list from the app_language_codes array, marks the stored language code (or
 * "en") as selected, and shows one row per code in a RecyclerView. The rows adapter and the done
 * and back listeners share the activity's fields: selectedLanguage, currentModel and currentIndex
 * are first set while the list is built, then updated on each tap. LanguageSelectListener type 0
 * handles the done button and type 1 handles the back button; both receive this activity.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.language.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.language.model.LanguageModel;

import java.util.ArrayList;
import java.util.Locale;

import app.ads.splash.AdBaseActivity;
import app.gallery.event.GalleryAction;
import app.prefs2.StringPref;
import app.viewholders.ItemViewHolder;
import app.viewstate.ViewState;
import language.actions.LanguageScreenAction;
import language.actions.LanguageSelectListener;

/**
 * The language screen. Reached from the splash on the first launch (source 0: the choice then
 * leads to onboarding) or from settings (FROM extra 1: the screen closes). The list shows the app
 * languages; the done button (LanguageSelectListener type 0) stores and applies the selected one.
 */
public final class LanguageActivity extends AdBaseActivity {
    /** Read by SettingsActionHandler before it starts this screen. */
    public static int requestCode = 0;

    /**
     * The code treats fourthView as the language list, fifthView as the back button and secondView
     * as the done button.
     */
    public ItemViewHolder binding;
    /**
     * Always the same object as currentModel once a row is selected. It stays null if no code in
     * the array matches the stored one.
     */
    public LanguageModel selectedLanguage;
    /**
     * currentModel and currentIndex point to the row now shown as selected, so that select can
     * clear that row before marking the next one.
     */
    public LanguageModel currentModel;
    public int currentIndex;
    /**
     * The FROM extra, or 0 when absent. Only 1 shows the back button.
     */
    public int source;
    public final ArrayList<LanguageModel> languages = new ArrayList<>();

    public LanguageActivity() {
        super(null);
    }

    @Override
    public void onEventReceived(GalleryAction event) {
    }

    /** Back (LanguageSelectListener type 1): from settings the launch-source check closes the screen. */
    @Override
    public void onContentReady() {
        new LanguageScreenAction(this, 5).invoke();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        binding = new ItemViewHolder((ConstraintLayout) view,
                (AppCompatImageView) view.findViewById(R.id.ivDone),
                view.findViewById(R.id.viewDivider),
                (LottieAnimationView) view.findViewById(R.id.lavFirstTime),
                (ConstraintLayout) view.findViewById(R.id.clToolbar),
                ViewState.bind(view.findViewById(R.id.rl_banner_ad)),
                (RecyclerView) view.findViewById(R.id.rvLanguage),
                (AppCompatTextView) view.findViewById(R.id.tvTitle),
                (RelativeLayout) view.findViewById(R.id.rlMain),
                (AppCompatImageView) view.findViewById(R.id.ivBack),
                view.findViewById(R.id.viewShadow));
        setContentView(view);
        source = getIntent().getIntExtra(getString(R.string.FROM), 0);

        StringPref stored = getPreferenceStore().getLanguageCode();
        // Falls back to "en" when no preference store entry exists or no value is stored.
        String current = stored != null ? stored.getOrDefault("en") : "en";
        String[] codes = getResources().getStringArray(R.array.app_language_codes);
        for (int i = 0; i < codes.length; i++) {
            Locale locale = Locale.forLanguageTag(codes[i]);
            // Each language is named in its own locale and in English, with its code's first
            // letter uppercased. For example, code "fr" gives "français", "French" and "F".
            LanguageModel model = new LanguageModel(i, locale.getDisplayName(locale), locale.getDisplayName(Locale.ENGLISH),
                    codes[i], codes[i].equals(current), codes[i].substring(0, 1).toUpperCase(locale), 0);
            // An exact match with the stored code. If the array held the same code twice, the last
            // match would become the selection.
            if (model.isSelected()) {
                currentModel = model;
                currentIndex = i;
                selectedLanguage = model;
            }
            languages.add(model);
        }

        RecyclerView list = (RecyclerView) binding.fourthView;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new Rows());

        View back = (View) binding.fifthView;
        // GONE rather than INVISIBLE, so the button takes no space in the layout.
        back.setVisibility(source == 1 ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> new LanguageSelectListener(this, 1).invoke(v));
        ((View) binding.secondView).setOnClickListener(v -> new LanguageSelectListener(this, 0).invoke(v));
    }

    /** The language rows (item_language); a tap selects the row's language. */
    private final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created just
            // to wrap the inflated row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LanguageModel model = languages.get(position);
            View row = holder.itemView;
            ((android.widget.TextView) row.findViewWithTag("binding_1")).setText(model.getLanguageName());
            ((android.widget.TextView) row.findViewWithTag("binding_2")).setText(model.getShortLanguageName());
            ((android.widget.TextView) row.findViewById(R.id.tv_image_flag)).setText(model.getImageText());
            // INVISIBLE keeps the check icon's space, so the row layout does not shift when the
            // selection moves.
            row.findViewById(R.id.iv_image_flag).setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);
            row.setBackgroundResource(model.isSelected() ? R.drawable.lang_select_bg : R.drawable.lang_unselcet_bg);
            // The position is read when the row is tapped, not taken from the bind call, because a
            // bound holder can later show a different position.
            row.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return languages.size();
        }

        /**
         * Unmarks the old row and marks the new one, and notifies only those two positions so only
         * they rebind. Tapping the row that is already selected unmarks it and marks it again,
         * leaving the same state.
         */
        private void select(int index) {
            // getBindingAdapterPosition returns -1 (NO_POSITION) while the holder has no adapter
            // position, so such taps are ignored.
            if (index < 0) return;
            if (currentModel != null) {
                currentModel.setSelected(false);
                notifyItemChanged(currentIndex);
            }
            currentModel = languages.get(index);
            currentModel.setSelected(true);
            currentIndex = index;
            selectedLanguage = currentModel;
            notifyItemChanged(index);
        }
    }
}
