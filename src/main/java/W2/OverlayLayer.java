package W2;

import com.amap.api.maps.model.BaseOverlay;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The overlay layer: the map delegate, the overlays by id (read from the bridge thread), the
 * overlay view and the task that redraws it.
 */
public final class OverlayLayer {

    public final AMapDelegate map;
    /**
     * Overlays are added and removed on the caller's thread and read from the bridge thread.
     */
    public final Map<String, BaseOverlay> overlays = new ConcurrentHashMap<>();
    public final OverlayView view;
    public final Runnable redraw;

    public OverlayLayer(AMapDelegate map, OverlayView overlayView) {
        this.map = map;
        this.view = overlayView;
        // Made once, so redraw() posts the same Runnable each time.
        this.redraw = overlayView::invalidate;
    }
}
