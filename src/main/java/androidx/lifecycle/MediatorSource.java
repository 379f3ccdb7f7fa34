package androidx.lifecycle;

/** A mediator's source entry: hands the source's values to its observer. */
public class MediatorSource implements Observer {
    public final Observer observer;

    public MediatorSource(LiveData source, Observer observer) {
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        observer.onChanged(value);
    }
}
