/*
 * Parses a reply body into the type Retrofit asked for, and turns errCode 9527 into an
 * IllegalArgumentException with message "Token_refresh", the message TokenRefreshHandler retries
 * on. The body is read into a byte array once so it can be parsed twice: if full parsing fails on
 * bad syntax, only errCode is taken into a new BaseRsp whose data is null.
 */
package com.galtadex.huanghk.http.converter;

import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    @Override
    public T convert(ResponseBody value) throws IOException {
        return fromResponseBody(value);
    }

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public T fromResponseBody(ResponseBody responseBody) throws IOException {
        T result = null;
        // bytes() consumes the body, so the fallback parse must use this array rather than the
        // ResponseBody.
        byte[] resp = responseBody.bytes();
        JsonReader jsonReader = null, jsonReaderError = null;
        try {
            Reader reader = new InputStreamReader(new ByteArrayInputStream(resp),"UTF-8");
            jsonReader = gson.newJsonReader(reader);
            result = adapter.read(jsonReader);
            LogUtils.logError("test","-------errCode   jsonReader  "+((BaseRsp)result).errCode);
            // The IllegalArgumentException thrown here is not a JsonSyntaxException, so it skips
            // the fallback below and leaves the method after finally closes the reader.
            checkTokenExpired(result);

        } catch (JsonSyntaxException jexp) {
            // 解析失败时只读取errCode
            Reader reader = new InputStreamReader(new ByteArrayInputStream(resp),"UTF-8");
            jsonReaderError = gson.newJsonReader(reader);
            BaseRsp baseRsp = new BaseRsp();
            baseRsp.data = null;
            jsonReaderError.beginObject();
            // Walks the top-level fields, keeping errCode and skipping every other value whole,
            // nested objects included; nextString also accepts a JSON number, e.g. 9527 is read as
            // "9527" and then becomes the Integer 9527.
            while (jsonReaderError.hasNext()) {
                String name = jsonReaderError.nextName();
                if("errCode".equals(name)){
                    baseRsp.errCode = Integer.valueOf(jsonReaderError.nextString());
                }else{
                    jsonReaderError.skipValue();
                }
            }
            jsonReaderError.endObject();
            result = (T) baseRsp;
            LogUtils.logError("test","-------errCode  errorJsonReader   "+baseRsp.errCode);

            checkTokenExpired(result);
        }finally {
            if(jsonReader!=null)
                jsonReader.close();  //close原始的jsonreader
            if(jsonReaderError!=null)  //close err jsonreader
                jsonReaderError.close();
        }
        return result;
    }


    /**
     * 检查Token是否过期
     */
    private void checkTokenExpired(Object result) {
        if (result instanceof BaseRsp && 9527 == ((BaseRsp)result).errCode) {
            throw new IllegalArgumentException("Token_refresh");
        }

    }
}
