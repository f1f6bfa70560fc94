/*
 * Retrofit converter factory built on Gson. Requests are written as UTF-8 JSON. Each response body
 * is first read as text and parsed as a BaseResponse envelope, whose code selects the success,
 * token-failure or error path. On success, if the data field's JSON shape disagrees with the
 * declared generic argument, it is replaced by an empty value of the declared shape. The patched
 * envelope is then re-serialized before the final parse. Failures leave the converter as
 * exceptions.
 */
package com.renvenia.jjxsw.network;

import android.text.TextUtils;
import android.util.Log;

import com.common.base.rx.BaseResponse;
import com.common.base.rx.RxManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ResponseConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static ResponseConverterFactory create() {
        // The default Gson applies this date pattern to Date fields in both directions, for
        // request bodies and parsed responses.
        return create(new GsonBuilder().setDateFormat("yyyy-MM-dd hh:mm:ss").create());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static ResponseConverterFactory create(Gson gson) {
        return new ResponseConverterFactory(gson);
    }

    private final Gson gson;

    private ResponseConverterFactory(Gson gson) {
        // Rejecting null here means the converters built below never need their own null check on
        // gson.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // No type or annotation is filtered out, so this factory supplies a response converter for
        // every return type it is asked about.
        return new ResponseConverterFactory.GsonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is resolved here, so each convert call only has to write with it.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseConverterFactory.GsonRequestBodyConverter<>(gson, adapter);
    }

    class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
        private final Charset UTF_8 = Charset.forName("UTF-8");

        private final Gson gson;
        private final TypeAdapter<T> adapter;

        GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            // The writer encodes to UTF-8, matching the charset declared in MEDIA_TYPE.
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the JsonWriter also flushes the OutputStreamWriter; without it, characters
            // still held in the writer would be missing from the bytes read out of the buffer.
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }


    public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private Gson gson = null;
        private Type type = null;


        public GsonResponseBodyConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // string() consumes the whole body, so every step below works on this one copy of the
            // text.
            String response = value.string();
            // A blank, [] or {} body yields a bare BaseResponse whose only set field is code 200,
            // cast to T whatever the declared type, so callers of such endpoints must accept a
            // BaseResponse.
            if (TextUtils.isEmpty(response) || "[]".equals(response) || "{}".equals(response)) {
                BaseResponse localResult = new BaseResponse();
                localResult.setCode(200);
                return (T) localResult;
            }

            TypeToken token = TypeToken.get(type);
            if (token.getRawType().equals(String.class)) {
                // 特殊处理直接返回当前 JSON 字符串的场景
                return (T) response;
            }
            // code 200 为成功，401 和 2001 为 token 失效，其余状态码作为 ServerException 处理
            BaseResponse temp = gson.fromJson(response, BaseResponse.class);

            if (temp.getCode() == 200) {
                // 200 然后 data==null，直接按目标类型解析
                String realData = null;
                if (temp.getData() == null) {
                    T t = gson.fromJson(response, type);
                    return t;
                } else if (type instanceof ParameterizedType) {
                    // The first type argument is taken as the declared type of data; for example,
                    // BaseResponse<List<Item>> gives List<Item>.
                    Type realsType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    // 声明为String类型但data不是String时，置为空字符串
                    if (realsType == String.class) {
                        if (!(temp.getData() instanceof String)) {
                            realData = "";
                            temp.setData("");
                        }
                    } else if (realsType.toString().startsWith(List.class.getName())) {
                        // 声明为List类型但data不是List时，置为空列表
                        if (!(temp.getData() instanceof List)) {
                            realData = "[]";
                            // Example: List<Item> was declared but data arrived as a string or
                            // object; data becomes an empty list, and realData records that a
                            // rewrite happened.
                            temp.setData(gson.fromJson("[]", realsType));
                        }
                    } else {
                        // 声明为对象类型但data是String或List时，置为空对象
                        if (temp.getData() instanceof String || temp.getData() instanceof List) {
                            realData = "{}";
                            temp.setData(gson.fromJson(realData, realsType));
                        }
                    }
                }
                // realData only signals that data was replaced. When it is set, the patched
                // envelope is re-serialized and parsed into the declared type; otherwise the
                // original text is parsed untouched.
                return gson.fromJson(realData == null ? response : gson.toJson(temp), type);
            } else if (temp.getCode() == 401) {
                Log.e("重新登陆", "convert: ==========重新登陆");
                // Before failing, a token-error event is posted so listeners can react; code 2001
                // below throws the same exception without posting this event.
                RxManager mRxManager = new RxManager();
                mRxManager.post("EVENT_ERROR_TOKEN", "重新登陆");
                TokenException exception = new TokenException(temp.getMessage());
                throw exception;
            } else if (temp.getCode() == 2001) {
                TokenException exception = new TokenException(temp.getMessage());
                throw exception;
            } else {
                try {
                    // The exception is built as code:message, caught at once, and replaced by a
                    // RuntimeException that holds only the message, so what leaves convert carries
                    // no code prefix.
                    ServerException exception = new ServerException(temp.getCode() + ":" + temp.getMessage());
                    throw exception;
                } catch (ServerException e) {
                    e.printStackTrace();
                    throw new RuntimeException(temp.getMessage());
                } finally {
                    // This close in finally runs only on this error branch.
                    value.close();
                }
            }
        }
    }
}
