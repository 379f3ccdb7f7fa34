/*
 * A plain mutable record of a title, a category, start and end times, and a byte payload.
 */
package metadata;

public class Message {
    public String title;
    public String category;
    public long startTime;
    public long endTime;
    public byte[] data;
}
