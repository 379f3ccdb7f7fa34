package media;

/** A video format. */
public class FlowCollectorWrapper {
}
