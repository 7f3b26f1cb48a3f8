/*
 * Custom View that keeps committed strokes in an offscreen ARGB bitmap and draws that bitmap with
 * the stroke in progress on top. onTouchEvent grows a Path from finger down to finger up. On up,
 * the path is drawn into the bitmap through strokeCanvas with the Paint as it stands at that
 * moment, so colour, pattern, width and eraser settings apply to the whole stroke. onSizeChanged
 * creates the bitmap, so it must run before any touch, clear or draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The coloring surface. The picture is its background; a finger draws strokes over it in the
 * current colour or pattern and width, and the eraser clears strokes back to the picture.
 */
public class DrawingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap strokes;
    private Canvas strokeCanvas;
    private boolean erasing;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(20);
        paint.setColor(Color.BLACK);
    }

    public void setPathColor(int color) {
        // The shader is dropped first, because a set shader takes precedence over the colour.
        paint.setShader(null);
        paint.setColor(color);
    }

    /** Paints with the drawable resource of that name, repeated. */
    public void setPattern(String name) {
        int id = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        Bitmap tile = BitmapFactory.decodeResource(getResources(), id);
        // The shader replaces the colour but still uses the paint's alpha, so opaque black keeps
        // the tile fully visible.
        paint.setColor(Color.BLACK);
        paint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public void setEraser(boolean on) {
        erasing = on;
        // CLEAR makes each pixel the stroke covers transparent in the stroke bitmap, which lets
        // the picture beneath show through again.
        paint.setXfermode(on ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    /** Clears every stroke; the picture stays. */
    public void clear() {
        // strokes is null until onSizeChanged has run.
        strokes.eraseColor(Color.TRANSPARENT);
        invalidate();
    }

    /** The picture with the strokes over it, as it shows. */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the background first and then onDraw, so the result holds the picture, the
        // committed strokes and any non-eraser stroke in progress.
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Old strokes are copied at the top-left corner, so a larger size keeps them all and a
        // smaller one crops them.
        Bitmap previous = strokes;
        strokes = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        strokeCanvas = new Canvas(strokes);
        if (previous != null) {
            strokeCanvas.drawBitmap(previous, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(strokes, 0, 0, null);
        // An eraser stroke is not previewed; its effect appears only once it is committed on lift.
        if (!erasing) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down, move and up are handled; other actions, such as cancel, return false and
        // leave the path as it is.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                // The finished path is committed into strokes and then reset for the next stroke.
                strokeCanvas.drawPath(path, paint);
                path.reset();
                break;
            default:
                return false;
        }
        invalidate();
        // Returning true for ACTION_DOWN is what makes the view receive the later move and up
        // events.
        return true;
    }
}
