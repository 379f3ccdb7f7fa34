package selection;

/** A select that asks a channel for its next element. */
public interface SelectRequest {
}
