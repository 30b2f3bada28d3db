/*
 * Holds one request's data: the URL and method code fixed at construction, the call and user agent
 * set later, and the rest read through accessor methods named like the fields.
 */
package com.dordevex.modsmcpe;

/**
 * One request for HttpExecutor. method is a code: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD,
 * 5 PATCH, 6 OPTIONS. directory and fileName are where downloadToFile writes the body.
 */
public class ApiRequest {
    public String url;
    public int method;
    public RequestBody body;
    public RequestBody requestBody;
    public Object tag;
    public HttpClient client;
    /**
     * Stays null until setCall attaches the call that runs this request.
     */
    public Call call;
    public String userAgent;
    public Headers headers;
    public String trafficTag;
    public ProgressListener cacheStrategy;
    public ProgressListener progressListener;
    public String directory;
    public String fileName;

    /**
     * Only url and method are set here; every other field starts null until assigned.
     */
    public ApiRequest(String url, int method) {
        this.url = url;
        this.method = method;
    }

    public String url() {
        return url;
    }

    public int method() {
        return method;
    }

    public RequestBody body() {
        return body;
    }

    public RequestBody requestBody() {
        return requestBody;
    }

    public Object tag() {
        return tag;
    }

    public HttpClient client() {
        return client;
    }

    public Call call() {
        return call;
    }

    /**
     * Replaces any call set before, so the request keeps only the last one.
     */
    public void setCall(Call call) {
        this.call = call;
    }

    public String userAgent() {
        return userAgent;
    }

    /**
     * A null user agent leaves the field unset, as it was after construction.
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public Headers headers() {
        return headers;
    }

    public String trafficTag() {
        return trafficTag;
    }

    public ProgressListener cacheStrategy() {
        return cacheStrategy;
    }

    public ProgressListener progressListener() {
        return progressListener;
    }

    public String directory() {
        return directory;
    }

    public String fileName() {
        return fileName;
    }
}
