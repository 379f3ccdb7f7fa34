package messenger;

import embedding.Result;

/** Stand-in for the Flutter side's end of one method call: records the reply it gets. */
public class Reply implements Result {
    public String kind;
    public Object value;
    public String code;
    public String message;
    public Object details;

    @Override
    public void success(Object result) {
        kind = "success";
        value = result;
    }

    @Override
    public void error(String code, String message, Object details) {
        kind = "error";
        this.code = code;
        this.message = message;
        this.details = details;
    }

    @Override
    public void notImplemented() {
        kind = "notImplemented";
    }

    @Override
    public String toString() {
        if ("success".equals(kind)) {
            return "success " + value;
        }
        return "error".equals(kind) ? "error " + code + " " + message + " " + details : String.valueOf(kind);
    }
}
