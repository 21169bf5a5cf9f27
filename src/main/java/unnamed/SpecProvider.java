package unnamed;

/**
 * Singleton MotionSpecSource that returns the same spring spec, built with 1.0f and 1500.0f, for
 * every index.
 */
public final class SpecProvider implements MotionSpecSource {

    public static final SpecProvider instance = new SpecProvider();
    public static final SpringMotionSpec defaultSpec = new SpringMotionSpec(1.0f, 1500.0f);

    @Override
    public final MotionSpec get(int i) {
        return defaultSpec;
    }
}
