package m1;

import java.util.ArrayList;
import java.util.List;

/** A source whose state Y holds the list b. */
public class q_2 {
    public static class State {
        public List<Object> b = new ArrayList<>();
    }

    public State Y = new State();

    public State b() {
        return Y;
    }
}
