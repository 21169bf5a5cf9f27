/*
 * Battery callback contract: three notifications default to no-ops, while implementers must supply
 * getting and setting the charging flag.
 */
package unnamed;

public interface BatteryListener {
    default void onBatteryStateChanged(BatteryStatus status) {}
    default void onBatteryEvent(Rect2 rect) {}
    default void onBatteryLevelChanged(BatteryStatus status) {}

    boolean isCharging();

    void setCharging(boolean charging);
}
