package org.apache.tika.embedder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ExternalEmbedder {
    /** Copies every byte of in to out. */
    public static void a(InputStream in, OutputStream out) throws IOException {
        in.transferTo(out);
    }
}
