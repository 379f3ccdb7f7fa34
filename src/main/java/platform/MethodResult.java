package platform;

/** The reply of one method call, under the name the platform channels use. */
public interface MethodResult extends embedding.Result {
}
