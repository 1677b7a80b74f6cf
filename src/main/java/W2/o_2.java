package W2;

/**
 * The map delegate; the one implementation is K3_2.
 */
public interface o_2 {
}
