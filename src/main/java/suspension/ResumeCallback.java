package suspension;

/** The caller's continuation of a send. */
public interface ResumeCallback {
}
