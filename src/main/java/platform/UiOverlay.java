/*
 * Two overlay regions, each paired with its string name on the wire.
 */
package platform;

public enum UiOverlay {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    public final String wireName;

    UiOverlay(String wireName) {
        this.wireName = wireName;
    }
}
