package face.detection;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.face.Face;
import app.face.FaceLandmark;
import app.face.FaceLandmarks;
import app.vision.BitmapInput;
import face.detection.options.FaceDetectorOptions;

/**
 * Stand-in for ML Kit's face detector client (ML Kit face detection is not served; no model is
 * shipped). It finds faces by skin colour: the image's pixels (on a grid of at most 160 cells a side)
 * whose YCbCr chroma lies in the usual skin range are joined into connected regions, and a region at
 * least minFaceSize of the image's width and height that fills most of its box is a face. Its
 * landmarks (landmark mode ALL) are the non-skin spots inside it: the eyes in the upper band left and
 * right of the middle, the mouth's corners and bottom in the lower band, the nose base between the
 * eyes' line and the mouth; its contours (contour mode ALL) are the region's outline and the eyes' spots; the pose comes from the eyes. Detection runs
 * off the main thread, as ML Kit's does.
 */
public final class FaceDetectionModule implements OptionalModuleApi {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final int GRID = 160;

    public final FaceDetectorOptions options;

    public FaceDetectionModule(FaceDetectorOptions options) {
        this.options = options;
    }

    @Override
    public Feature[] getOptionalFeatures() {
        return new Feature[]{new Feature("face_detection", 1L)};
    }

    public Task<List<Face>> detect(BitmapInput input) {
        Bitmap bitmap = input.getBitmap();
        return Tasks.call(WORKER, () -> find(bitmap));
    }

    static boolean isSkin(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        double cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b;
        double cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b;
        double y = 0.299 * r + 0.587 * g + 0.114 * b;
        return y > 60 && cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
    }

    List<Face> find(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int step = Math.max(1, (Math.max(width, height) + GRID - 1) / GRID);
        int gw = width / step;
        int gh = height / step;
        boolean[][] skin = new boolean[gw][gh];
        for (int x = 0; x < gw; x++) {
            for (int y = 0; y < gh; y++) {
                skin[x][y] = isSkin(bitmap.getPixel(x * step + step / 2, y * step + step / 2));
            }
        }
        int[][] region = new int[gw][gh];
        List<Face> faces = new ArrayList<>();
        int next = 0;
        for (int x = 0; x < gw; x++) {
            for (int y = 0; y < gh; y++) {
                if (!skin[x][y] || region[x][y] != 0) {
                    continue;
                }
                next++;
                List<int[]> cells = fill(skin, region, x, y, next);
                Face face = toFace(skin, region, cells, next, step, width, height);
                if (face != null) {
                    faces.add(face);
                }
            }
        }
        return faces;
    }

    private static List<int[]> fill(boolean[][] skin, int[][] region, int x0, int y0, int id) {
        List<int[]> cells = new ArrayList<>();
        ArrayDeque<int[]> queue = new ArrayDeque<>();
        queue.add(new int[]{x0, y0});
        region[x0][y0] = id;
        while (!queue.isEmpty()) {
            int[] c = queue.poll();
            cells.add(c);
            int[][] around = {{c[0] + 1, c[1]}, {c[0] - 1, c[1]}, {c[0], c[1] + 1}, {c[0], c[1] - 1}};
            for (int[] n : around) {
                if (n[0] >= 0 && n[1] >= 0 && n[0] < skin.length && n[1] < skin[0].length && skin[n[0]][n[1]] && region[n[0]][n[1]] == 0) {
                    region[n[0]][n[1]] = id;
                    queue.add(n);
                }
            }
        }
        return cells;
    }

    private Face toFace(boolean[][] skin, int[][] region, List<int[]> cells, int id, int step, int width, int height) {
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = -1, bottom = -1;
        for (int[] c : cells) {
            left = Math.min(left, c[0]);
            right = Math.max(right, c[0]);
            top = Math.min(top, c[1]);
            bottom = Math.max(bottom, c[1]);
        }
        int boxW = right - left + 1;
        int boxH = bottom - top + 1;
        if (boxW * step < options.minFaceSize * width || boxH * step < options.minFaceSize * height
                || cells.size() < 0.5 * boxW * boxH) {
            return null;
        }
        Face face = new Face(new Rect(left * step, top * step, (right + 1) * step, (bottom + 1) * step));
        // The spots inside the face: cells of no region lying between the face's own cells on their row.
        List<int[]> spots = new ArrayList<>();
        for (int y = top; y <= bottom; y++) {
            int first = -1, last = -1;
            for (int x = left; x <= right; x++) {
                if (region[x][y] == id) {
                    if (first < 0) {
                        first = x;
                    }
                    last = x;
                }
            }
            for (int x = first + 1; x < last; x++) {
                if (region[x][y] != id) {
                    spots.add(new int[]{x, y});
                }
            }
        }
        float midX = (left + right) / 2f;
        PointF leftEye = centre(spots, left, midX, top + 0.15f * boxH, top + 0.55f * boxH, step);
        PointF rightEye = centre(spots, midX, right + 1, top + 0.15f * boxH, top + 0.55f * boxH, step);
        if (leftEye != null && rightEye != null) {
            // The head's pose from the eyes: their line's tilt (roll), their middle's offset from
            // the face's middle (yaw) and their height against the usual 40% of the face (pitch).
            Rect box = face.boundingBox;
            face.roll = (float) Math.toDegrees(Math.atan2(rightEye.y - leftEye.y, rightEye.x - leftEye.x));
            face.yaw = ((leftEye.x + rightEye.x) / 2 - box.exactCenterX()) / box.width() * 90;
            face.pitch = ((leftEye.y + rightEye.y) / 2 - (box.top + 0.4f * box.height())) / box.height() * 90;
        }
        if (options.landmarkMode == FaceDetectorOptions.ALL) {
            List<int[]> mouth = new ArrayList<>();
            for (int[] s : spots) {
                if (s[1] >= top + 0.6f * boxH && s[1] <= top + 0.95f * boxH) {
                    mouth.add(s);
                }
            }
            put(face, FaceLandmark.LEFT_EYE, leftEye);
            put(face, FaceLandmark.RIGHT_EYE, rightEye);
            if (!mouth.isEmpty()) {
                int[] l = mouth.get(0), r = mouth.get(0), b = mouth.get(0);
                for (int[] s : mouth) {
                    l = s[0] < l[0] ? s : l;
                    r = s[0] > r[0] ? s : r;
                    b = s[1] > b[1] ? s : b;
                }
                put(face, FaceLandmark.MOUTH_LEFT, point(l, step));
                put(face, FaceLandmark.MOUTH_RIGHT, point(r, step));
                put(face, FaceLandmark.MOUTH_BOTTOM, point(b, step));
                if (leftEye != null && rightEye != null) {
                    float eyesY = (leftEye.y + rightEye.y) / 2;
                    float mouthTop = point(mouth.get(0), step).y;
                    for (int[] s : mouth) {
                        mouthTop = Math.min(mouthTop, point(s, step).y);
                    }
                    put(face, FaceLandmark.NOSE_BASE, new PointF((leftEye.x + rightEye.x) / 2, eyesY + (mouthTop - eyesY) * 2 / 3));
                }
            }
        }
        if (options.contourMode == FaceDetectorOptions.ALL) {
            List<PointF> outline = new ArrayList<>();
            for (int[] c : cells) {
                boolean edge = c[0] == 0 || c[1] == 0 || c[0] == skin.length - 1 || c[1] == skin[0].length - 1
                        || region[c[0] - 1][c[1]] != id || region[c[0] + 1][c[1]] != id
                        || region[c[0]][c[1] - 1] != id || region[c[0]][c[1] + 1] != id;
                if (edge) {
                    outline.add(point(c, step));
                }
            }
            float cx = face.boundingBox.exactCenterX();
            float cy = face.boundingBox.exactCenterY();
            outline.sort((a, b) -> Double.compare(Math.atan2(a.y - cy, a.x - cx), Math.atan2(b.y - cy, b.x - cx)));
            face.landmarks.put(FaceLandmarks.FACE, new FaceLandmarks(FaceLandmarks.FACE, outline));
            // The eyes' contours: the spots of each eye's band.
            List<PointF> leftEyeSpots = new ArrayList<>();
            List<PointF> rightEyeSpots = new ArrayList<>();
            for (int[] c : spots) {
                if (c[1] >= top + 0.15f * boxH && c[1] <= top + 0.55f * boxH) {
                    (c[0] < midX ? leftEyeSpots : rightEyeSpots).add(point(c, step));
                }
            }
            face.landmarks.put(FaceLandmarks.LEFT_EYE, new FaceLandmarks(FaceLandmarks.LEFT_EYE, leftEyeSpots));
            face.landmarks.put(FaceLandmarks.RIGHT_EYE, new FaceLandmarks(FaceLandmarks.RIGHT_EYE, rightEyeSpots));
        }
        return face;
    }

    private static void put(Face face, int type, PointF position) {
        if (position != null) {
            face.landmarkPoints.put(type, new FaceLandmark(type, position));
        }
    }

    private static PointF point(int[] cell, int step) {
        return new PointF(cell[0] * step + step / 2f, cell[1] * step + step / 2f);
    }

    /** The centre of the spots in a band of the face, or null with none. */
    private static PointF centre(List<int[]> spots, float fromX, float toX, float fromY, float toY, int step) {
        float sx = 0, sy = 0;
        int n = 0;
        for (int[] s : spots) {
            if (s[0] >= fromX && s[0] < toX && s[1] >= fromY && s[1] <= toY) {
                sx += s[0];
                sy += s[1];
                n++;
            }
        }
        return n == 0 ? null : new PointF(sx / n * step + step / 2f, sy / n * step + step / 2f);
    }
}
