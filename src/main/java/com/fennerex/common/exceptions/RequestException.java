package com.fennerex.common.exceptions;

import java.io.IOException;
import java.lang.annotation.Annotation;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Converter;
/**
 * Unchecked wrapper that tags each request failure with a Kind. Only HTTP failures carry a body, a
 * response and a converter; the other kinds leave those null.
 */
public class RequestException extends RuntimeException {

    private final Kind kind;

    private final Retrofit converter; //can be null
    private final String body; //can be null
    private final Response response; //can be null

    RequestException(String message, String body, Response response, Kind kind, Throwable exception, Retrofit converter) {
        super(message, exception);
        this.body = body;
        this.response = response;
        this.kind = kind;
        this.converter = converter;
    }

    /**
     * An existing RequestException is returned as is, so wrapping again never nests it. Anything
     * else becomes UNEXPECTED.
     */
    public static RequestException wrap(Throwable throwable) {
        if (throwable instanceof RequestException){
            return (RequestException) throwable;
        } else {
            return fromUnexpected(throwable);
        }
    }

    public static RequestException fromHttp(String body, Response response, Retrofit converter) {
        // The message joins b(), the same value getStatusCode reports, with f().
        String message = response.code() + " " + response.message();
        return new RequestException(message, body, response, Kind.HTTP, null, converter);
    }

    public static RequestException fromNetwork(IOException exception) {
        return new RequestException(exception.getMessage(), null, null, Kind.NETWORK, exception, null);
    }

    public static RequestException fromUnexpected(Throwable exception) {
        return new RequestException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
    }

    /**
     * Returns null when there is no response, when errorBody() is null, or when conversion throws, so
     * callers cannot tell these cases apart.
     */
    @SuppressWarnings("unchecked")
    public <T> T getBody(Class<T> clazz) {
        if (response != null && response.errorBody() != null) {
            Converter converter = this.converter.responseBodyConverter(clazz, new Annotation[0]);
            try {
                return (T) converter.convert(response.errorBody());
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }
    public Kind getKind() {
        return kind;
    }

    public Response getResponse() {
        return response;
    }

    /**
     * -1 means there is no response, as for NETWORK and UNEXPECTED failures.
     */
    public int getStatusCode(){
        return response!=null?response.code():-1;
    }

    public enum Kind {
        /**
         * An IOException occurred while communicating to the server.
         */
        NETWORK,
        /**
         * An HTTP response was received from the server.
         */
        HTTP,
        /**
         * Any other error.
         */
        UNEXPECTED
    }
}
