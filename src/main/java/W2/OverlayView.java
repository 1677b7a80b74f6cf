package W2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * The view over the map page. It draws the info window, the title of one marker, above that
 * marker's point on the screen. The point is found by Web Mercator from the camera, with 256 px
 * tiles in the page's CSS pixels, north up.
 */
public final class OverlayView extends View {

    private final CameraState camera;
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint box = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * show and hide may run on any thread while onDraw runs on the main one, hence volatile and
     * postInvalidate.
     */
    private volatile Marker shown;

    public OverlayView(Context context, CameraState camera) {
        super(context);
        this.camera = camera;
        // Text size and padding are in dp: 14 dp text.
        float density = getResources().getDisplayMetrics().density;
        text.setColor(Color.WHITE);
        text.setTextSize(14 * density);
        text.setTextAlign(Paint.Align.CENTER);
        box.setColor(Color.argb(230, 33, 33, 33));
    }

    /**
     * Whether an info window is shown.
     */
    public boolean hasInfoWindow() {
        return shown != null;
    }

    public Marker shown() {
        return shown;
    }

    public void show(Marker marker) {
        shown = marker;
        postInvalidate();
    }

    public void hide() {
        shown = null;
        postInvalidate();
    }

    /**
     * The screen point of a position, in pixels from the view's top left.
     */
    private float[] toScreen(LatLng position) {
        // World width in pixels: at zoom 13 and density 2, 256 × 2 × 8192 = 4,194,304.
        double world = 256 * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
        LatLng center = camera.target;
        // mercatorX of -180, 0 and 180 is 0, 0.5 and 1; screen x grows eastwards from the centre.
        float x = getWidth() / 2f + (float) ((mercatorX(position.longitude) - mercatorX(center.longitude)) * world);
        float y = getHeight() / 2f + (float) ((mercatorY(position.latitude) - mercatorY(center.latitude)) * world);
        return new float[] {x, y};
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /**
     * mercatorY(0) is 0.5 and y grows southwards; at ±90° the log's argument is zero or infinite,
     * so y is infinite.
     */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Read once, since hide() may clear the field from another thread during the draw.
        Marker marker = shown;
        // A marker without a title shows no window.
        if (marker == null || marker.getTitle() == null) {
            return;
        }
        float padding = 8 * getResources().getDisplayMetrics().density;
        float[] point = toScreen(marker.getPosition());
        // The box bottom sits half a padding above the icon's top.
        float bottom = point[1] - marker.getHeightAboveAnchor() - padding / 2;
        float half = text.measureText(marker.getTitle()) / 2 + padding;
        float height = text.getTextSize() + 2 * padding;
        canvas.drawRoundRect(new RectF(point[0] - half, bottom - height, point[0] + half, bottom), padding, padding, box);
        // The baseline sits a padding plus the text descent above the box bottom, so the text is
        // inside the box.
        canvas.drawText(marker.getTitle(), point[0], bottom - padding - text.descent(), text);
    }
}
