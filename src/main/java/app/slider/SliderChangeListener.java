package app.slider;

import com.google.android.material.slider.Slider;

/** A Material slider's value changes (the editor's brush size and opacity sliders). */
public interface SliderChangeListener extends Slider.OnChangeListener {
}
