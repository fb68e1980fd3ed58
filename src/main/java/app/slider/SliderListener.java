package app.slider;

/** A listener of the editor's start-point seek bars: the value the thumb was moved to. */
public interface SliderListener {
    void onSliderValueChanged(double value);
}
