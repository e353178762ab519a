/*
 * Serializer contract: a default value, reading from a stream with CorruptionException on bad
 * input, and writing to a stream.
 */
package app.datastore;

import androidx.datastore.core.CorruptionException;

import app.coroutines.Continuation;

import java.io.InputStream;
import java.io.OutputStream;

public interface DataSerializer {

    Object getDefaultValue();

    Object readFrom(InputStream input, Continuation continuation)  throws CorruptionException;

    Object writeTo(Object data, OutputStream output, Continuation continuation);
}
