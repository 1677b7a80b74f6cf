package W2;

import com.amap.api.maps.model.BaseOverlay;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The overlay layer: b the map delegate, f the overlays by id (read from the bridge thread), g the
 * overlay view and h the task that redraws it.
 */
public final class S3_2 {

    public final K3_2 b;
    public final Map<String, BaseOverlay> f = new ConcurrentHashMap<>();
    public final O_2 g;
    public final Runnable h;

    public S3_2(K3_2 map, O_2 overlayView) {
        this.b = map;
        this.g = overlayView;
        this.h = overlayView::invalidate;
    }
}
