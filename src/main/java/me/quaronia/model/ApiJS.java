/*
 * Holds one server reply or request descriptor. result(JSONObject) fills request, status, msg and
 * result from a reply, and the success checks read the request flag it sets. The Gson-annotated
 * fields can also be filled by deserialization. Method, errorCode, key and input are set only
 * through constructors and setters.
 */
package me.quaronia.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiJS implements Serializable {

    @SerializedName("request")
    private int request;
    @SerializedName("msg")
    private String msg;
    @SerializedName("status")
    private int status;
    @SerializedName("result")
    private Object result;

    private String method;
    private int errorCode;
    private String key;
    private Object input;

    int statusClient;

    public ApiJS(String method) {
        this.method = method;
    }

    public ApiJS(int request, int status, Object result) {
        this.request = request;
        this.status = status;
        this.result = result;
    }

    public ApiJS(String method, int errorCode) {
        this.method = method;
        this.errorCode = errorCode;
    }

    public ApiJS(Object result) {
        this.result = result;
    }

    public ApiJS(Object input, String method) {
        this.input = input;
        this.method = method;
    }

    /**
     * getInt and getString throw JSONException if request, status or msg is missing, and any
     * fields already assigned keep their new values. result is copied only when its key is present
     * and not JSON null; otherwise the earlier value stays.
     */
    public void result(JSONObject jsonOBJ) throws JSONException {
        this.request = jsonOBJ.getInt("request");
        this.status = jsonOBJ.getInt("status");
        this.msg = jsonOBJ.getString("msg");
        if (jsonOBJ.has("result") && !jsonOBJ.isNull("result")) {
            this.result = jsonOBJ.get("result");
        }

        // statusClient depends on request alone: request 1 gives 100, and any other value, such as
        // 0 or 2, gives -100000.
        if (request == 1) {
            statusClient = 100;
        } else {
            statusClient = -100000;
        }
    }

    /**
     * isSuccess and getRequest give the same answer: true only when request equals 1.
     */
    public boolean isSuccess() {
        return request == 1;
    }

    public boolean getRequest() {
        return request == 1;
    }

    public void setRequest(int request) {
        this.request = request;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getInput() {
        return input;
    }

    public void setInput(Object input) {
        this.input = input;
    }

    public int getStatusClient() {
        return statusClient;
    }

    public void setStatusClient(int statusClient) {
        this.statusClient = statusClient;
    }
}
