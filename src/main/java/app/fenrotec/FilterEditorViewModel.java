/*
 * Holds the state of a photo editor's adjustment and filter screens: four slider values in
 * LiveData with their ranges, the effect objects those values drive, and a fixed list of 25
 * preview filters with matching display names. The constructor builds every effect and filter
 * once. applyEffectValues, reached through applyChanges or applySelectedFilter, turns the current
 * slider values into effect levels. BatchFilterJob reads filters to render previews, and
 * loadFilters picks between a token fetch and a CommonUtils request depending on a stored token.
 * onCleared nulls the slider LiveData, so the adjustment methods must not run after it.
 */
package app.fenrotec;

import android.app.Activity;
import android.content.Context;

import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.common.CommonUtils;
import app.filters.ColorMatrixFilter;
import app.filters.FilterEffect;
import app.filters.FilterItem;
import app.filters.LuminanceFilter;
import app.filters.PosterizeFilter;
import app.filters.RgbFilter;
import app.filters.SharpenEffect;
import app.flow2.AvatarApi;
import app.gallery.task.GalleryUtils;
import androidx.lifecycle.MutableLiveData;
import app.model5.FiltersNavItemData;
import app.model5.SliderValue;
import app.prefs2.StringPref;
import app.ads.launch.ActivityProvider;
import app.viewmodel2.MainViewModel;

public final class FilterEditorViewModel extends MainViewModel {

    /**
     * Starts at 0; applyEffectValues compares it with the BRIGHTNESS, CONTRAST, SATURATION and
     * SHARPEN resource integers to pick which effect gets applied a second time.
     */
    public final MutableLiveData        selectedType;

    public final AvatarApi      host;
    public final MutableLiveData      loadingFlag;
    /**
     * Read-only list built once in the constructor; the filter at index i is labelled by
     * filterNames at index i.
     */
    public final List<FilterItem> filters;
    public final ArrayList<String>      filterNames;


    /**
     * Slider values for the four adjustments, scaled by 4/100 into effect levels in
     * applyEffectValues and set to null in onCleared.
     */
    public final MutableLiveData brightnessValue;
    public final MutableLiveData contrastValue;
    public final MutableLiveData sharpenValue;
    public final MutableLiveData saturationValue;
    public final SharpenEffect sharpenEffect;
    public final FilterEffect contrastEffect;
    public final FilterEffect saturationEffect;

    public final SliderValue brightnessRange;
    public final SliderValue contrastRange;
    public final SliderValue saturationRange;
    public final SliderValue exposureRange;

    public final FilterEffect brightnessEffect;
    public final FilterEffect minEffect;
    public final FilterEffect midEffect;
    public final FilterEffect maxEffect;
    public final SharpenEffect sharpenMax;
    /**
     * Emptied in onCleared; nothing in this class adds to it.
     */
    public ArrayList cachedResults;

    // The photo editor's tasks' names for the same values: the selected adjustment (pendingLoad),
    // the four adjustment effects and their values (ApplyAdjustmentsTask) and the filter names.
    public final MutableLiveData pendingLoad;
    public final FilterEffect currentFilePath;
    public final MutableLiveData scrollToTop;
    public final FilterEffect binding2;
    public final MutableLiveData optionType;
    public final FilterEffect countryCode;
    public final MutableLiveData isSingleSelect;
    public final SharpenEffect DEFAULT_TYPE;
    public final MutableLiveData isDeleteAction;
    public final ArrayList<String> intentSenderLauncher;

    public FilterEditorViewModel(AvatarApi host) {
        this.host = host;
        this.selectedType = new MutableLiveData(0);

        // Each range's third argument equals the start value of the matching LiveData below: 0 for
        // brightness, 25 for contrast and saturation, and 0 for exposureRange, which
        // getBrushFlowRange pairs with sharpenValue.
        this.brightnessRange = new SliderValue(-25f, 25f, 0f);
        this.contrastRange = new SliderValue(0f, 50f, 25f);
        this.saturationRange = new SliderValue(0f, 50f, 25f);
        this.exposureRange = new SliderValue(-25f, 25f, 0f);
        this.brightnessValue = new MutableLiveData(0.0f);
        this.contrastValue = new MutableLiveData(25.0f);
        this.sharpenValue = new MutableLiveData(0.0f);
        this.saturationValue = new MutableLiveData(25.0f);
        this.loadingFlag = new MutableLiveData(false);
        // Start levels agree with the start slider values under the 4/100 scale: 25 * 4 / 100 =
        // 1.0 for contrast and saturation, and 0 for brightness and sharpen, so the first
        // applyEffectValues call writes the levels they already hold.
        this.brightnessEffect = new FilterEffect(0.0f, 0);
        this.contrastEffect = new FilterEffect(1.0f, 1);
        this.saturationEffect = new FilterEffect(1.0f, 3);
        this.sharpenEffect = new SharpenEffect(0.0f);

        // These four carry the same value and type pairs as brightnessFilter, contrastFilter,
        // saturationFilter and sharpenFilter below, but they are separate objects and are not in
        // the filters list.
        this.minEffect = new FilterEffect(0.15f, 0);
        this.midEffect = new FilterEffect(1.6f, 1);
        this.maxEffect = new FilterEffect(1.8f, 3);
        this.sharpenMax = new SharpenEffect(2.0f);


// 1. normalFilter
        FilterEffect normalFilter = new FilterEffect(0.0f, 0);

// 2. brightnessFilter
        FilterEffect brightnessFilter = new FilterEffect(0.15f, 0);

// 3. contrastFilter
        FilterEffect contrastFilter = new FilterEffect(1.6f, 1);

// 4. saturationFilter
        FilterEffect saturationFilter = new FilterEffect(1.8f, 3);

// 5. exposureFilter
        FilterEffect exposureFilter = new FilterEffect(0.3f, 2);

        // The fragment shader multiplies the sampled red, green and blue by the three uniforms and
        // always writes alpha 1.0, so transparent pixels come out opaque.
        RgbFilter rgbFilter = new RgbFilter("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}",
                "  varying highp vec2 textureCoordinate;\n" +
                "  \n" +
                "  uniform sampler2D inputImageTexture;\n" +
                "  uniform highp float red;\n" +
                "  uniform highp float green;\n" +
                "  uniform highp float blue;\n" +
                "  \n" +
                "  void main()\n" +
                "  {\n" +
                "      highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "      \n" +
                "      gl_FragColor = vec4(textureColor.r * red, textureColor.g * green, textureColor.b * blue, 1.0);\n" +
                "  }\n");
        // With a shader that scales by red, green and blue as above, a pixel of 0.5 in every
        // channel comes out as 0.55, 0.65 and 0.8, blue raised most.
        rgbFilter.red = 1.1f; rgbFilter.green = 1.3f; rgbFilter.blue = 1.6f;


        SharpenEffect sharpenFilter = new SharpenEffect(2.0f);


        // The fragment shader rounds each channel, alpha included, to the nearest multiple of
        // 1/colorLevels: with 10 levels, 0.44 gives floor(4.4 + 0.5) / 10 = 0.4 and 0.47 gives
        // floor(5.2) / 10 = 0.5, so a channel can take 11 values from 0.0 to 1.0.
        PosterizeFilter posterizeFilter = new PosterizeFilter("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}",
                "varying highp vec2 textureCoordinate;\n" +
                        "\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform highp float colorLevels;\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "   highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "   \n" +
                        "   gl_FragColor = floor((textureColor * colorLevels) + vec4(0.5)) / colorLevels;\n" +
                        "}");
        posterizeFilter.levels = 10;

        // Built with the no-argument constructor, unlike the other matrix presets, which each pass
        // a leading float, an array of coefficients and 0.
        ColorMatrixFilter monochromeFilter = new ColorMatrixFilter();
        // The fragment shader replaces each colour with its dot product against W and keeps the
        // original alpha: pure red (1, 0, 0) becomes grey 0.2125, and pure green becomes 0.7154,
        // the largest weight.
        LuminanceFilter luminanceFilter = new LuminanceFilter("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}",
                "precision highp float;\n" +
                        "\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "\n" +
                        "// Values from \"Graphics Shaders: Theory and Practice\" by Bailey and Cunningham\n" +
                        "const highp vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "    lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "    float luminance = dot(textureColor.rgb, W);\n" +
                        "    \n" +
                        "    gl_FragColor = vec4(vec3(luminance), textureColor.a);\n" +
                        "}");


        // How each preset's array is laid out and applied, and what the leading float and trailing
        // 0 do, is decided inside ColorMatrixFilter, so entries must be edited against that class.
        ColorMatrixFilter retroFilter = new ColorMatrixFilter(1f, new float[] {
                1, 0, 0, 0, 0,
                1, 0.2f, 0, 0.1f,
                0.1f, 1, 0, 1,
                0, 0, 1 }, 0);

        ColorMatrixFilter justFilter = new ColorMatrixFilter(0.9f, new float[] {
                0.4f, 0.6f, 0.5f, 0, 0,
                0.4f, 1, 0, 0.05f,
                0.1f, 0.4f, 0.4f, 1,
                1, 1, 1 }, 0);

        ColorMatrixFilter humeFilter = new ColorMatrixFilter(1f, new float[] {
                1.25f, 0, 0.2f, 0, 0,
                1, 0.2f, 0, 0,
                0.3f, 1, 0.3f, 0,
                0, 0, 1 }, 0);

        ColorMatrixFilter desertFilter = new ColorMatrixFilter(1f, new float[] {
                0.6f, 0.4f, 0.2f, 0.05f, 0,
                0.8f, 0.3f, 0.05f, 0.3f,
                0.3f, 0.5f, 0.08f, 0,
                0, 0, 1 }, 0);

        ColorMatrixFilter oldTimesFilter = new ColorMatrixFilter(1f, new float[] {
                1, 0.05f, 0, 0, -.2f,
                1.1f, -.2f, .11f, .2f,
                0, 1, 0, 0,
                0, 0, 1 }, 0);

        ColorMatrixFilter limoFilter = new ColorMatrixFilter(1f, new float[] {
                1, 0, 0.08f, 0, 0.4f,
                1, 0, 0, 0,
                0, 1, 0.1f, 0,
                0, 0, 1 }, 0);

        ColorMatrixFilter solarFilter = new ColorMatrixFilter(1f, new float[] {
                1.5f, 0, 0, 0, 0,
                1, 0, 0, 0,
                0, 1, 0, 0,
                0, 0, 1 }, 0);

        ColorMatrixFilter neutronFilter = new ColorMatrixFilter(1f, new float[] {
                0, 1, 0, 0, 0,
                1, 0, 0, 0,
                0, .6f, 1, 0,
                0, 0, 1 }, 0);

        ColorMatrixFilter milkFilter = new ColorMatrixFilter(1f, new float[] {
                0, 1, 0, 0, 0,
                1, 0, 0, 0,
                0, .64f, .5f, 0,
                0, 0, 1 }, 0);

        ColorMatrixFilter clueFilter = new ColorMatrixFilter(1f, new float[] {
                0, 0, 1, 0, 0,
                0, 1, 0, 0,
                0, 1, 0, 0,
                0, 0, 1 }, 0);

        ColorMatrixFilter muliFilter = new ColorMatrixFilter(1f, new float[] {
                1, 0, 0, 0, 1,
                0, 0, 0, 1,
                0, 0, 0, 0,
                0, 0, 1 }, 0);

        ColorMatrixFilter classicFilters = new ColorMatrixFilter(1f, new float[] {
                0.7630f, 0.0000f, 0.2062f, 0.0000f, 0.0000f,
                0.9416f, 0.0000f, 0.0000f, 0.1623f,
                0.2614f, 0.8052f, 0.0000f, 0.0000f, 0.0000f, 0.0000f, 1 }, 0);

        ColorMatrixFilter atomFilter = new ColorMatrixFilter(1f, new float[] {
                0.5162f, 0.3799f, 0.3247f, 0.0000f, 0.0390f,
                1, 0, 0,   -0.4773f,
                0.4610f, 1, 0, 0, 0, 0,
                1 }, 0);

        ColorMatrixFilter marsFilter = new ColorMatrixFilter(1f, new float[] {
                0.0000f, 0.0000f, 0.5183f, 0.3183f, 0.0000f,
                0.5497f, 0.5416f, 0.0000f, 0.5237f,
                0.5269f, 0.0000f, 0.0000f, 0, 0, 0, 1 }, 0);

        ColorMatrixFilter yeliFilter = new ColorMatrixFilter(1f, new float[] {
                1, -.3831f, 0.3883f, 0, 0,
                1, 0.2000f, 0, -0.1961f, 0,
                1, 0, 0, 0, 0, 1 }, 0);

        // Names in the same order as the filter list below
        this.filterNames = CollectionsKt.arrayListOf("normalFilter", "brightnessFilter", "contrastFilter", "saturationFilter", "exposureFilter", "retroFilter", "rgbFilter", "posterizeFilter", "justFilter", "humeFilter", "limoFilter", "solarFilter", "neutronFilter", "milkFilter", "classicFilters", "atomFilter", "yeliFilter", "marsFilter", "desertFilter", "oldTimesFilter", "monochromeFilter", "sharpenFilter", "clueFilter", "luminanceFilter", "muliFilter");

        // Both lists hold 25 entries in the same order; adding, removing or moving a filter needs
        // the same change in filterNames, or labels shift onto the wrong preview.
        List<FilterItem> filterList = CollectionsKt.listOf(normalFilter, brightnessFilter, contrastFilter, saturationFilter, exposureFilter, retroFilter, rgbFilter, posterizeFilter, justFilter, humeFilter, limoFilter, solarFilter, neutronFilter, milkFilter, classicFilters, atomFilter, yeliFilter, marsFilter, desertFilter, oldTimesFilter, monochromeFilter, sharpenFilter, clueFilter, luminanceFilter, muliFilter);

        this.filters = filterList;

        this.cachedResults = new ArrayList<>();

        // These assignments make aliases, not copies: each field points at the same object as its
        // source, so a value set through pendingLoad is seen through selectedType and the reverse.
        this.pendingLoad = this.selectedType;
        this.currentFilePath = this.brightnessEffect;
        this.scrollToTop = this.brightnessValue;
        this.binding2 = this.contrastEffect;
        this.optionType = this.contrastValue;
        this.countryCode = this.saturationEffect;
        this.isSingleSelect = this.saturationValue;
        this.DEFAULT_TYPE = this.sharpenEffect;
        this.isDeleteAction = this.sharpenValue;
        // intentSenderLauncher is the same ArrayList as filterNames, so a change to either list
        // shows in both.
        this.intentSenderLauncher = this.filterNames;
    }

    /**
     * Converts each slider value to a level by multiplying by 4 and dividing by 100, stores it in
     * the effect's value field and calls apply with that effect's own type. Contrast 25 gives 1.0,
     * contrast 50 gives 2.0 and brightness -25 gives -1.0. All four effects are updated on every
     * call, whichever adjustment is selected.
     */
    public final void applyEffectValues(Context context) {

        // Unboxing needs non-null values; after onCleared has set these LiveData values to null,
        // this line throws NullPointerException.
        float brightnessVal = ((Number) this.brightnessValue.getValue()).floatValue(), contrastVal = ((Number)
                this.contrastValue.getValue()).floatValue();
        float saturationVal = ((Number) this.saturationValue.getValue()).floatValue();
        float sharpenVal = ((Number) this.sharpenValue.getValue()).floatValue();
        float brightnessLevel = brightnessVal * (float)4 / (float)100;
        FilterEffect fieldBrightness = this.brightnessEffect;
        fieldBrightness.value = brightnessLevel;
        fieldBrightness.apply(brightnessLevel, fieldBrightness.type);
        float contrastLevel = contrastVal * (float)4 / (float)100;
        FilterEffect constrastBrightness = this.contrastEffect;
        constrastBrightness.value = contrastLevel;
        constrastBrightness.apply(contrastLevel, constrastBrightness.type);
        float saturationLevel = saturationVal * (float)4 / (float)100;
        FilterEffect saturationBrightness = this.saturationEffect;
        saturationBrightness.value = saturationLevel;
        saturationBrightness.apply(saturationLevel, saturationBrightness.type);
        float sharpenLevel = sharpenVal * (float)4 / (float)100;
        SharpenEffect sharpenBrightness = this.sharpenEffect;
        sharpenBrightness.value = sharpenLevel;
        sharpenBrightness.apply(sharpenLevel, sharpenBrightness.type);
        // The effect of the selected adjustment then gets the same level applied once more; a type
        // matching none of the four resource integers skips this step, and a null type throws on
        // unboxing.
        int type = ((Number) this.selectedType.getValue()).intValue();
        // The type numbers come from integer resources rather than constants, so whatever sets
        // selectedType must use the same resource values.
        if (type == context.getResources().getInteger(R.integer.BRIGHTNESS)) {
            FilterEffect selectedBrightness = this.brightnessEffect;
            selectedBrightness.value = brightnessLevel;
            selectedBrightness.apply(brightnessLevel, selectedBrightness.type);
        } else if (type == context.getResources().getInteger(R.integer.CONTRAST)) {
            FilterEffect selectedContrast = this.contrastEffect;
            selectedContrast.value = contrastLevel;
            selectedContrast.apply(contrastLevel, selectedContrast.type);
        } else if (type == context.getResources().getInteger(R.integer.SATURATION)) {
            FilterEffect selectedSaturation = this.saturationEffect;
            selectedSaturation.value = saturationLevel;
            selectedSaturation.apply(saturationLevel, selectedSaturation.type);
        } else if (type == context.getResources().getInteger(R.integer.SHARPEN)) {
            SharpenEffect selectedSharpen = this.sharpenEffect;
            selectedSharpen.value = sharpenLevel;
            selectedSharpen.apply(sharpenLevel, selectedSharpen.type);
        }

    }

    /** The photo editor's form: the app's API client comes from Koin. */
    public FilterEditorViewModel(Activity activity) {
        // The lookup goes through Koin's global container, which must already be started with an
        // AvatarApi definition when this constructor runs.
        this((AvatarApi) org.koin.java.KoinJavaComponent.get(AvatarApi.class));
    }

    // The photo editor's names for the four adjustments' values and ranges, and for the selected
    // adjustment (pendingLoad).
    public final MutableLiveData getBrushSize() {
        return brightnessValue;
    }

    public final MutableLiveData getBrushOpacity() {
        return contrastValue;
    }

    public final MutableLiveData getBrushHardness() {
        return saturationValue;
    }

    public final MutableLiveData getBrushFlow() {
        return sharpenValue;
    }

    public final SliderValue getBrushSizeRange() {
        return brightnessRange;
    }

    public final SliderValue getBrushOpacityRange() {
        return contrastRange;
    }

    public final SliderValue getBrushHardnessRange() {
        return saturationRange;
    }

    public final SliderValue getBrushFlowRange() {
        return exposureRange;
    }

    /**
     * Both applyChanges and applySelectedFilter only delegate to applyEffectValues, so they share
     * its precondition that onCleared has not yet run.
     */
    public final void applyChanges(Context context) {
        applyEffectValues(context);
    }

    /** The adjust tools' name for applyEffectValues (ApplyAdjustmentSuspend). */
    public final void applySelectedFilter(Context context) {
        applyEffectValues(context);
    }

    @Override
    public final void onCleared() {
        // The lifecycle library calls onCleared on the main thread, which LiveData.setValue
        // requires.
        super.onCleared();
        this.selectedType.setValue(null);
        this.brightnessValue.setValue(null);
        this.contrastValue.setValue(null);
        this.sharpenValue.setValue(null);
        this.saturationValue.setValue(null);
        // The list is emptied in place rather than replaced, so any other holder of the same
        // reference also sees it empty.
        this.cachedResults.clear();
    }


    /**
     * Does nothing when GalleryUtils reports no connection. With a non-empty stored token it
     * launches TokenFetchSuspend in this view model's coroutine scope. A missing token preference
     * or an empty token goes instead to CommonUtils.requestOrRun with an ActivityActionCallback
     * built from this view model, the activity and 1.
     */
    public final void loadFilters(Activity activity) {
        PreferenceStore prefManager = ActivityProvider.getInstance(activity);

        if (GalleryUtils.isInternetAvailable(activity)) {
            // Get existing token
            StringPref apiToken = prefManager.getApiToken();
            String validToken = null;
            if (apiToken != null) {
                // getOrDefault("") turns an unset preference into an empty string, so an absent
                // preference object and an unset value both reach the else branch below.
                validToken = apiToken.getOrDefault("");
            }

            if (validToken != null && !validToken.isEmpty()) {

                // Read when the launch is made and passed into TokenFetchSuspend, so the coroutine
                // gets the time of the request rather than of its own start.
                long currentTime = System.currentTimeMillis();

                BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TokenFetchSuspend(this, prefManager, activity, currentTime, null));
            } else {
                CommonUtils.requestOrRun(activity, this.host, new ActivityActionCallback(this, activity, 1), ParameterCheckLambda.INSTANCE_ONE);
            }
        }


    }

}
