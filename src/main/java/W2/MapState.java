package W2;

/**
 * The map state: the overlay layer and the camera.
 */
public final class MapState {

    public final OverlayLayer overlayLayer;
    /**
     * The same CameraState the OverlayView draws from.
     */
    public final CameraState camera;

    public MapState(OverlayLayer overlayLayer, CameraState camera) {
        this.overlayLayer = overlayLayer;
        this.camera = camera;
    }
}
