package app.transform;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import app.overlay.OverlayLayer;

/**
 * 覆盖层绘制器
 * <p>
 * 实现OverlayLayer接口，draw 为空实现。
 */
public final class OverlayDrawer implements OverlayLayer {
    
    /**
     * overlay视图
     */
    public final View view;
    
    /**
     * 边界矩形
     */
    public final RectF bounds = new RectF();
    
    /**
     * 构造函数
     *
     * @param view overlay视图
     */
    public OverlayDrawer(View view) {
        // The view is stored as given. draw leaves the canvas unchanged, so this layer paints
        // nothing itself.
        this.view = view;
    }
    
    /**
     * 绘制overlay内容
     * <p>
     * 空实现，不做任何绘制。
     *
     * @param canvas 绘制画布
     */
    @Override
    public final void draw(Canvas canvas) {
    }

    /** Called before the view draws its own content: the layer draws what lies under it. */
    public final void beforeChildDraw(Canvas canvas) {
        draw(canvas);
    }
}
