package com.galtadex.huanghk.http.response;

import java.io.Serializable;

/**
 * The server's JSON envelope: {success, errCode, message, id, total_page, data}. A page of rows
 * nests as BaseRsp<BaseRsp<List<X>>>. id echoes the row a cart or address action touched.
 */
public class BaseRsp<T> implements Serializable {

    public T data;
    public int total_page;
    public boolean success;
    public String message;
    public int errCode;
    public String id;

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
