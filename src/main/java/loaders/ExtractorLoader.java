package loaders;

import java.lang.reflect.Constructor;

/** Finds the constructor of an extension extractor; ClassNotFoundException when it isn't there. */
public interface ExtractorLoader {
    Constructor getConstructor() throws ReflectiveOperationException;
}
