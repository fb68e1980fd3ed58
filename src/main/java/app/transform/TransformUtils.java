/*
 * Math helpers for view transforms. lerp blends two floats. applyInterpolatedTransform builds an
 * in-between TransformState from a start and an end state by blending zoom, rotation and centre
 * shift. transformRect maps an integer Rect through a Matrix. The static temp objects are scratch
 * space shared by every call, so a caller must not keep a value in tempRectF across another call
 * here.
 */
package app.transform;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import app.PathUtils.EventNameBuilder;
import fullview.gesture.TransformState;

/**
 * 变换工具类
 * <p>
 * 提供变换相关的数学计算与矩阵操作，包括线性插值、状态插值以及矩形变换。
 * 本类为纯静态工具类，所有方法均为静态方法。
 */
public abstract class TransformUtils {
    
    // 共享的临时对象
    public static final Matrix tempMatrix1 = new Matrix();
    public static final Matrix tempMatrix2 = new Matrix();
    public static final RectF tempRectF = new RectF();
    
    /**
     * 线性插值
     *
     * @param start    起始值
     * @param end      结束值
     * @param fraction 插值因子（0.0-1.0）
     *
     * @return 插值结果
     */
    public static float lerp(float start, float end, float fraction) {
        return EventNameBuilder.interpolate(end, start, fraction, start);
    }
    
    /**
     * 应用插值后的状态变换
     * <p>
     * 在两个状态之间进行插值，并应用到目标状态。
     * 插值包括缩放、旋转和平移三个维度，支持最短路径旋转。
     *
     * @param target 目标状态（插值结果）
     * @param startState 起始状态
     * @param startCenterX 起始中心 X
     * @param startCenterY 起始中心 Y
     * @param endState 结束状态
     * @param endCenterX 结束中心 X
     * @param endCenterY 结束中心 Y
     * @param fraction 插值因子（0.0-1.0）
     */
    public static void applyInterpolatedTransform(TransformState target, TransformState startState,
                                                   float startCenterX, float startCenterY,
                                                   TransformState endState, float endCenterX, float endCenterY,
                                                   float fraction) {
        // 复制起始状态
        target.set(startState);
        
        // 插值缩放
        if (!TransformState.nearlyEqual(startState.zoom, endState.zoom)) {
            // Zoom is blended only when the two values differ beyond nearlyEqual's tolerance.
            // Zooming pivots on the start centre, and the translation added later moves that pivot
            // toward the end centre.
            float scale = lerp(startState.zoom, endState.zoom, fraction);
            target.zoomTo(scale, startCenterX, startCenterY);
        }
        
        // 插值旋转（使用最短旋转路径）
        float angle = Float.NaN;
        float startRotate = startState.rotation;
        float endRotate = endState.rotation;
        
        // For example, start 170 and end -170 differ by 340, so both are shifted into the 0 to 360
        // range as 170 and 190. Fraction 0.5 then gives 180, instead of sweeping back through 0.
        if (Math.abs(startRotate - endRotate) <= 180) {
            if (!TransformState.nearlyEqual(startRotate, endRotate)) {
                angle = lerp(startRotate, endRotate, fraction);
            }
        } else {
            // 取模后再计算最短路径
            if (startRotate < 0) {
                startRotate += 360;
            }
            if (endRotate < 0) {
                endRotate += 360;
            }
            if (!TransformState.nearlyEqual(startRotate, endRotate)) {
                angle = lerp(startRotate, endRotate, fraction);
            }
        }
        
        // NaN means the rotation did not change, so the rotation copied from startState is left as
        // it is.
        if (!Float.isNaN(angle)) {
            target.rotateTo(angle, startCenterX, startCenterY);
        }
        
        // 插值平移
        float translateX = lerp(0, endCenterX - startCenterX, fraction);
        float translateY = lerp(0, endCenterY - startCenterY, fraction);
        
        // 应用平移
        target.matrix.postTranslate(
            TransformState.toOffset(translateX),
            TransformState.toOffset(translateY)
        );
        
        // 应用变换
        target.applyChanges(false, false);
    }
    
    /**
     * 根据矩阵变换矩形区域
     * <p>
     * 使用给定的变换矩阵转换矩形边界，结果写入目标矩形。
     *
     * @param matrix 变换矩阵
     * @param rect   目标矩形（输入输出）
     */
    public static void transformRect(Matrix matrix, Rect rect) {
        RectF tempRect = tempRectF;
        tempRect.set(rect);
        matrix.mapRect(tempRect);
        // The int casts truncate toward zero, so a left edge of 1.7 becomes 1 and a right edge of
        // 10.9 becomes 10; edges are not rounded outward.
        rect.set(
            (int) tempRect.left,
            (int) tempRect.top,
            (int) tempRect.right,
            (int) tempRect.bottom
        );
    }
}
