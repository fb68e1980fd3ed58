package graphics.path;

/**
 * Turns an SVG elliptical arc (from its start and end points, radii, rotation and flags) into cubic
 * curves on a path sink: the ellipse's centre is worked out from the end points (radii too small to
 * reach are scaled up), and the arc is cut into pieces of at most a quarter turn.
 */
public final class ArcHelper {
    private ArcHelper() {
    }

    public static void appendArc(float x0, float y0, float rx, float ry, float rotation, boolean largeArc,
            boolean sweep, float x1, float y1, PathSink target) {
        if (x0 == x1 && y0 == y1) {
            return;
        }
        if (rx == 0f || ry == 0f) {
            target.lineTo(x1, y1);
            return;
        }
        double a = Math.abs(rx);
        double b = Math.abs(ry);
        double theta = Math.toRadians(rotation);
        double cos = Math.cos(theta);
        double sin = Math.sin(theta);
        // Both points in the unit circle's frame of the (unrotated, unscaled) ellipse.
        double x0p = (x0 * cos + y0 * sin) / a;
        double y0p = (-x0 * sin + y0 * cos) / b;
        double x1p = (x1 * cos + y1 * sin) / a;
        double y1p = (-x1 * sin + y1 * cos) / b;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double xm = (x0p + x1p) / 2;
        double ym = (y0p + y1p) / 2;
        double dsq = dx * dx + dy * dy;
        double disc = 1.0 / dsq - 0.25;
        if (disc < 0.0) {
            // The points are further apart than the diameter: the radii grow just enough.
            float adjust = (float) (Math.sqrt(dsq) / 1.99999);
            appendArc(x0, y0, rx * adjust, ry * adjust, rotation, largeArc, sweep, x1, y1, target);
            return;
        }
        double s = Math.sqrt(disc);
        double cx;
        double cy;
        if (largeArc == sweep) {
            cx = xm - s * dy;
            cy = ym + s * dx;
        } else {
            cx = xm + s * dy;
            cy = ym - s * dx;
        }
        double eta0 = Math.atan2(y0p - cy, x0p - cx);
        double eta1 = Math.atan2(y1p - cy, x1p - cx);
        double sweepAngle = eta1 - eta0;
        if (sweep != (sweepAngle >= 0)) {
            sweepAngle += sweepAngle > 0 ? -2 * Math.PI : 2 * Math.PI;
        }
        cx *= a;
        cy *= b;
        double centreX = cx * cos - cy * sin;
        double centreY = cx * sin + cy * cos;
        arcToCurves(target, centreX, centreY, a, b, x0, y0, theta, eta0, sweepAngle);
    }

    private static void arcToCurves(PathSink target, double cx, double cy, double a, double b, double e1x,
            double e1y, double theta, double start, double sweep) {
        int pieces = (int) Math.ceil(Math.abs(sweep * 4 / Math.PI));
        double cos = Math.cos(theta);
        double sin = Math.sin(theta);
        double eta1 = start;
        double ep1x = -a * cos * Math.sin(eta1) - b * sin * Math.cos(eta1);
        double ep1y = -a * sin * Math.sin(eta1) + b * cos * Math.cos(eta1);
        double step = sweep / pieces;
        for (int i = 0; i < pieces; i++) {
            double eta2 = eta1 + step;
            double sinE2 = Math.sin(eta2);
            double cosE2 = Math.cos(eta2);
            double e2x = cx + a * cos * cosE2 - b * sin * sinE2;
            double e2y = cy + a * sin * cosE2 + b * cos * sinE2;
            double ep2x = -a * cos * sinE2 - b * sin * cosE2;
            double ep2y = -a * sin * sinE2 + b * cos * cosE2;
            double tanHalf = Math.tan((eta2 - eta1) / 2);
            double alpha = Math.sin(eta2 - eta1) * (Math.sqrt(4 + 3 * tanHalf * tanHalf) - 1) / 3;
            target.cubicTo((float) (e1x + alpha * ep1x), (float) (e1y + alpha * ep1y),
                    (float) (e2x - alpha * ep2x), (float) (e2y - alpha * ep2y), (float) e2x, (float) e2y);
            eta1 = eta2;
            e1x = e2x;
            e1y = e2y;
            ep1x = ep2x;
            ep1y = ep2y;
        }
    }
}
