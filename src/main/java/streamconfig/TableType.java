/*
 * Enumerates table kinds; its only constant names the capture-session tables.
 */
package streamconfig;

public enum TableType {
    CAPTURE_SESSION_TABLES
}
