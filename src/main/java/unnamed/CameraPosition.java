package unnamed;

/** Where a camera sits, as CameraHardwareManager.describeCamera decides it. */
public enum CameraPosition {
    MAIN,
    ULTRA_WIDE,
    TELEPHOTO,
    FRONT
}
