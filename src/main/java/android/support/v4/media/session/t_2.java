package android.support.v4.media.session;

/** A loose holder: each user keeps its own collaborator in r or t. */
public class t_2 {
    public Object r;
    public Object t;
}
