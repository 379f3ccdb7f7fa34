package spec;

/** Settings of a channel a flow is collected into. */
public class ChannelSpec {
}
