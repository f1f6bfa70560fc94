/*
 * Holds one ResponseConverterFactory, created along with this object, and forwards both response
 * and request conversion to it unchanged. Its results are therefore exactly those of that factory.
 */
package com.renvenia.jjxsw.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter for the server root (the upload endpoint): the same envelope rules as
 * ResponseConverterFactory, to which it delegates; the uploaded file's address comes back in msg.
 */
public class ResponseConverterFactory3 extends Converter.Factory {
    /**
     * One delegate per instance; create() makes a new instance, and so a new delegate, on every
     * call.
     */
    private final ResponseConverterFactory delegate = ResponseConverterFactory.create();

    public static ResponseConverterFactory3 create() {
        return new ResponseConverterFactory3();
    }

    private ResponseConverterFactory3() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return delegate.responseBodyConverter(type, annotations, retrofit);
    }

    /**
     * Request bodies are forwarded too, so whatever the delegate returns, including null for a
     * type it does not handle, is passed on as is.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
