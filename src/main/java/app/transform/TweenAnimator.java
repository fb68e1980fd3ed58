/*
 * Drives a float from startValue to targetValue over duration milliseconds with
 * accelerate-decelerate easing, timed against elapsedRealtime. Callers set startValue, targetValue
 * and startTime, clear finished, then call update once per frame and read currentValue. Once
 * finished is true, update does nothing.
 */
package app.transform;

import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.PathUtils.EventNameBuilder;

/**
 * Tween动画器
 * <p>
 * 提供简单的时间驱动插值动画。使用AccelerateDecelerateInterpolator实现平滑的加速减速效果。
 * 使用SystemClock.elapsedRealtime()作为时间源。
 */
public final class TweenAnimator {
    
    /**
     * 当前插值结果
     */
    public float currentValue;
    
    /**
     * 目标值
     */
    public float targetValue;
    
    /**
     * 动画开始时间（elapsedRealtime）
     */
    public long startTime;
    
    /**
     * 起始值
     */
    public float startValue;
    
    /**
     * 动画是否已完成
     */
    public boolean finished = true;
    
    /**
     * 动画时长（毫秒）
     */
    public long duration = 250;
    
    /**
     * 插值器，控制动画的加速减速效果
     */
    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    
    /**
     * 更新动画状态
     * <p>
     * 根据当前时间和持续时间计算插值，完成时将当前值设为目标值。
     */
    public final void update() {
        if (finished) {
            return;
        }
        
        long currentTime = SystemClock.elapsedRealtime();
        long elapsed = currentTime - startTime;
        
        // This check runs before the division, so a duration of 0 finishes at once instead of
        // dividing by zero, and the final frame lands exactly on targetValue.
        if (elapsed >= duration) {
            finished = true;
            currentValue = targetValue;
            return;
        }
        
        float rawFraction = (float) elapsed / (float) duration;
        float easedFraction = interpolator.getInterpolation(rawFraction);
        currentValue = EventNameBuilder.interpolate(targetValue, startValue, easedFraction, startValue);
    }
    
}
