package app.transform;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;

import fullview.gesture.GravityParams;

/**
 * 重力计算工具类
 * <p>
 * 这是纯静态工具类，不包含任何实例字段。
 * 所有方法都是static的，只使用方法参数和静态临时对象。
 * 提供各种重力计算方法，用于内容对齐时的位置计算。
 */
public abstract class GravityUtils {
    
    /**
     * 临时 Matrix 对象
     */
    public static final Matrix tempMatrix = new Matrix();
    
    /**
     * 临时 RectF 对象
     */
    public static final RectF tempRectF = new RectF();
    
    /**
     * 临时 Rect 对象
     */
    public static final Rect tempRect = new Rect();
    
    /**
     * 临时 Rect 结果对象，用于存储计算结果
     */
    public static final Rect tempRectResult = new Rect();
    
    /**
     * 根据重力计算内容在视图中的位置
     * <p>
     * 计算重力对应的点坐标，用于内容对齐。
     *
     * @param params 重力参数
     * @param out 输出点坐标
     */
    public static void computeGravityPoint(GravityParams params, Point out) {
        // Bounds go into tempRectResult because computeGravityBounds uses tempRect as its
        // container. That leaves tempRect free to take the result afterwards.
        Rect tempRect = tempRectResult;
        computeGravityBounds(params, tempRect);
        Rect resultRect = GravityUtils.tempRect;
        // With a zero-size box Gravity.apply yields a single point: bounds 0,0,100,50 with CENTER
        // give left 50, top 25.
        Gravity.apply(params.getGravity(), 0, 0, tempRect, resultRect);
        out.set(resultRect.left, resultRect.top);
    }
    
    /**
     * 应用带矩阵变换的重力
     * <p>
     * 在考虑矩阵变换的情况下计算重力位置。
     *
     * @param matrix 变换矩阵
     * @param params 重力参数
     * @param outBounds 输出边界矩形
     */
    public static void applyGravityWithMatrix(Matrix matrix, GravityParams params, Rect outBounds) {
        RectF tempRect = tempRectF;
        tempRect.set(0, 0, params.imageWidth, params.imageHeight);
        matrix.mapRect(tempRect);
        // The placed size comes from the mapped bounding box, rounded. For example, 100x50 content
        // scaled by 1.5 gives 150x75, and the same content rotated 90 degrees gives 50x100.
        int transformedWidth = Math.round(tempRect.width());
        int transformedHeight = Math.round(tempRect.height());
        int containerWidth = params.viewWidth;
        int containerHeight = params.viewHeight;
        Rect rect = GravityUtils.tempRect;
        rect.set(0, 0, containerWidth, containerHeight);
        Gravity.apply(
            params.getGravity(),
            transformedWidth,
            transformedHeight,
            rect,
            outBounds
        );
    }
    
    /**
     * 计算重力边界
     * <p>
     * 计算重力对应的边界矩形。
     *
     * @param params 重力参数
     * @param outBounds 输出边界矩形
     */
    public static void computeGravityBounds(GravityParams params, Rect outBounds) {
        Rect tempRect = GravityUtils.tempRect;
        tempRect.set(0, 0, params.viewWidth, params.viewHeight);
        // Without useAlternate the placed size equals the container, so the result fills it
        // whatever the gravity.
        int transformedWidth = params.hasFixedSize ? params.minWidth : params.viewWidth;
        int transformedHeight = params.hasFixedSize ? params.minHeight : params.viewHeight;
        Gravity.apply(
            params.getGravity(),
            transformedWidth,
            transformedHeight,
            tempRect,
            outBounds
        );
    }

    /** The gravity point, under the name the viewer's adapter calls. */
    public static void computePoint(GravityParams params, Point out) {
        computeGravityPoint(params, out);
    }
}
