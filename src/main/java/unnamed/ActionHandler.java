package unnamed;

public interface ActionHandler extends ValueSource {
    /**
     * Receives one BatteryListener action; it declares nothing else.
     */
    void handle(BatteryListener action);
}
