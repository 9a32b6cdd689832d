/*
 * Holds a server reply made of a result code, a message and data, and fills itself from a JSON
 * string. parserObject keeps whatever value sits under data. The typed variants keep that value
 * only when org.json produced the matching Java type. Every parser reads resultCode and msg the
 * same way, prints parse failures instead of throwing, and returns this.
 */
package com.calmeria.ouryue.farmersorder.component.net;

import com.geekdroid.common.componet.retrofit.IResponse;

import org.json.JSONObject;

public class Response<T> implements IResponse<T> {
    private T data;
    /**
     * Default message, kept until a parse replaces it.
     */
    public String msg = "服务器繁忙,请稍后重试!";
    public int resultCode = 0;

    @Override
    public T getContent() {
        return data;
    }

    public void setContent(T content) {
        this.data = content;
    }

    @Override
    public int getCode() {
        return this.resultCode;
    }

    public void setCode(int code) {
        this.resultCode = code;
    }

    @Override
    public boolean isSuccess() {
        // Both 200 and 205 count as success; any other code does, including the default 0.
        return this.resultCode == 200 || this.resultCode == 205;
    }

    @Override
    public String getMessage() {
        return this.msg;
    }

    public void setMsg(String message) {
        this.msg = message;
    }

    @Override
    public Response<T> parserObject(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // optInt yields 0 and optString an empty string when the key is missing, so a
            // successful parse replaces the defaults even when the keys are absent.
            this.resultCode = jsonObject.optInt("resultCode");
            this.msg = jsonObject.optString("msg");
            jsonObject.opt("data");

            Object o = jsonObject.opt("data");
            // Erasure means this unchecked cast checks nothing, so a wrong T fails only where the
            // caller uses the value; nested objects stay as JSONObject or JSONArray.
            this.data = (T) o;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    @Override
    public Response<T> parserObject2String(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            this.resultCode = jsonObject.optInt("resultCode");
            this.msg = jsonObject.optString("msg");

            Object o = jsonObject.opt("data");
            if (o instanceof String) {
                // Only a String value is taken; a number or object under data leaves data
                // unchanged.
                this.data = (T) jsonObject.opt("data").toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public IResponse<T> parserObject2Integer(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            this.resultCode = jsonObject.optInt("resultCode");
            this.msg = jsonObject.optString("msg");
            Object o = jsonObject.opt("data");
            // org.json reads a whole number such as 7 as an Integer, so this branch accepts it.
            if (o instanceof Integer) {
                this.data = (T) jsonObject.opt("data");
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
        return this;

    }

    @Override
    public IResponse<T> parserObject2Boolean(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            this.resultCode = jsonObject.optInt("resultCode");
            this.msg = jsonObject.optString("msg");
            Object o = jsonObject.opt("data");
            if (o instanceof Boolean) {
                this.data = (T) jsonObject.opt("data");
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
        return this;
    }

    @Override
    public IResponse<T> parserObject2Double(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            this.resultCode = jsonObject.optInt("resultCode");
            this.msg = jsonObject.optString("msg");
            Object o = jsonObject.opt("data");
            // Only a value with a fraction or exponent, such as 2.5, is read as a Double; 2
            // arrives as an Integer and is skipped.
            if (o instanceof Double) {
                this.data = (T) jsonObject.opt("data");
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
        return this;
    }

    @Override
    public IResponse<T> parserObject2Long(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            this.resultCode = jsonObject.optInt("resultCode");
            this.msg = jsonObject.optString("msg");
            Object o = jsonObject.opt("data");
            // Only whole numbers beyond int range come back as a Long, so a small value such as 7
            // is an Integer and leaves data unchanged.
            if (o instanceof Long) {
                this.data = (T) jsonObject.opt("data");
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
        return this;
    }
}
