package W2;

/**
 * The map state: a the overlay layer, b the camera.
 */
public final class R3_2 {

    public final S3_2 a;
    public final T3_2 b;

    public R3_2(S3_2 overlayLayer, T3_2 camera) {
        this.a = overlayLayer;
        this.b = camera;
    }
}
