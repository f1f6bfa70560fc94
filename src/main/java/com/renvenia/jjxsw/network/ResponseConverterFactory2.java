/*
 * Turns every reply into a BaseResponse whatever type Retrofit asks for. The body is read whole as
 * a string and parsed only to look for an error code. It is then passed on unparsed as the data,
 * with code 200, and callers parse the string themselves.
 */
package com.renvenia.jjxsw.network;

import android.text.TextUtils;

import com.common.base.rx.BaseResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter for WeChat's sns API, whose replies are bare JSON: the whole body becomes the data (a
 * String) of a code-200 BaseResponse. A reply with a non-zero "errcode" fails with its "errmsg".
 */
public class ResponseConverterFactory2 extends Converter.Factory {

    public static ResponseConverterFactory2 create() {
        return new ResponseConverterFactory2();
    }

    private ResponseConverterFactory2() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The cast ignores the requested type, so only service methods whose result is
        // BaseResponse can use this factory.
        return (Converter<ResponseBody, BaseResponse>) value -> {
            String body;
            try {
                // The body can be read only once; the finally block closes it even when reading
                // fails.
                body = value.string();
            } finally {
                value.close();
            }
            JsonElement json;
            try {
                // A body that is not JSON is not an error here: json becomes null and the body is
                // still returned as data.
                json = new JsonParser().parse(body);
            } catch (RuntimeException e) {
                json = null;
            }
            if (json != null && json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                JsonElement errcode = object.get("errcode");
                // An absent or "0" errcode counts as success. {"errcode":5,"errmsg":"bad"} throws
                // "bad", and without an errmsg the message embeds the element's JSON form, so the
                // string code "x" appears as "x" with quotes.
                if (errcode != null && errcode.isJsonPrimitive() && !"0".equals(errcode.getAsString())) {
                    JsonElement errmsg = object.get("errmsg");
                    String msg = errmsg != null && errmsg.isJsonPrimitive() ? errmsg.getAsString() : null;
                    throw new RuntimeException(TextUtils.isEmpty(msg) ? "微信授权失败(" + errcode + ")" : msg);
                }
            }
            BaseResponse response = new BaseResponse();
            response.setCode(200);
            response.setData(body);
            return response;
        };
    }
}
