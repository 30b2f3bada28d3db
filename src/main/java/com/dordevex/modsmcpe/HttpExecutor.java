/*
 * Runs synchronous HTTP calls described by an ApiRequest and measures them. Each of the three
 * request paths builds an HttpRequest, passes it through applyHeaders, and stores a call on the
 * request: either on the shared static client, or on the request's own client rebuilt with the
 * shared cache. It then executes that call on the calling thread and reports elapsed time and byte
 * counts to TrafficReporter. The static client and userAgent are shared by all callers, and
 * initCache, addInterceptor and setClient replace the client only for calls made afterwards. An
 * IOException surfaces as NetworkException.
 */
package com.dordevex.modsmcpe;

import android.content.Context;
import android.net.TrafficStats;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class HttpExecutor {
   /**
    * During class initialisation this field is still null, so getClient falls through to
    * createClient, giving 60-second timeouts and no configured cache.
    */
   public static HttpClient client = getClient();
   public static String userAgent = null;

   public static void addInterceptor(RequestInterceptor.Listener listener) {
      RequestInterceptor interceptor = new RequestInterceptor();
      interceptor.setListener(listener);
      // Builds on the current client, so interceptors from earlier calls stay in place and each
      // call stacks one more.
      client = getClient().newBuilder().addInterceptor(interceptor).build();
   }

   public static void setClient(HttpClient newClient) {
      client = newClient;
   }

   public static HttpResponse executeCached(final ApiRequest request) throws NetworkException {
      try {
         HttpRequest.Builder builder = new HttpRequest.Builder().url(request.url());
         applyHeaders(builder, request);
         RequestBody requestBody = null;
         // Codes 0 to 6 mean GET, POST, PUT, DELETE, HEAD, PATCH and OPTIONS; only the
         // body-carrying cases fill requestBody, so the others report an upload size of -1.
         switch(request.method()) {
         case 0:
            builder = builder.get();
            break;
         case 1:
            requestBody = request.body();
            builder = builder.post(requestBody);
            break;
         case 2:
            requestBody = request.body();
            builder = builder.put(requestBody);
            break;
         case 3:
            requestBody = request.body();
            builder = builder.delete(requestBody);
            break;
         case 4:
            builder = builder.head();
            break;
         case 5:
            requestBody = request.body();
            builder = builder.patch(requestBody);
            break;
         case 6:
            builder = builder.method("OPTIONS", null);
         }

         if (request.tag() != null) {
            builder.tag(request.tag());
         }

         HttpRequest httpRequest = builder.build();
         // The request's own client is rebuilt with the static client's cache so cached responses
         // are shared by both kinds of call.
         if (request.client() != null) {
            request.setCall(request.client().newBuilder().cache(client.cache()).build().newCall(httpRequest));
         } else {
            request.setCall(client.newCall(httpRequest));
         }

         long start = System.currentTimeMillis();
         long rxBefore = TrafficStats.getTotalRxBytes();
         HttpResponse response = request.call().execute();
         long elapsed = System.currentTimeMillis() - start;
         if (response.cacheResponse() == null) {
            long rxAfter = TrafficStats.getTotalRxBytes();
            // Received bytes are the change in the device-wide counter, for example 10000 then
            // 14096 gives 4096; if either reading is UNSUPPORTED, the body's declared length is
            // used instead.
            long bytes = rxBefore != TrafficStats.UNSUPPORTED && rxAfter != TrafficStats.UNSUPPORTED ? rxAfter - rxBefore : response.body().contentLength();
            NetworkStats.instance().record(bytes, elapsed);
            // Upload size is the body length, or -1 when the body is absent or empty; false marks
            // a response fetched from the network.
            TrafficReporter.report(request.trafficTag(), elapsed, requestBody != null && requestBody.contentLength() != 0L ? requestBody.contentLength() : -1L, response.body().contentLength(), false);
         } else if (request.trafficTag() != null) {
            // With no network response the cache answered alone, so zero bytes are reported both
            // ways.
            if (response.networkResponse() == null) {
               TrafficReporter.report(request.trafficTag(), elapsed, 0L, 0L, true);
            } else {
               TrafficReporter.report(request.trafficTag(), elapsed, requestBody != null && requestBody.contentLength() != 0L ? requestBody.contentLength() : -1L, 0L, true);
            }
         }

         return response;
      } catch (IOException e) {
         throw new NetworkException(e);
      }
   }

   public static void setUserAgent(String agent) {
      userAgent = agent;
   }

   public static HttpClient getClient() {
      return client == null ? createClient() : client;
   }

   public static HttpClient createClient() {
      return (new HttpClient()).newBuilder().connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).build();
   }

   public static void initCache(Context context) {
      client = (new HttpClient()).newBuilder().cache(TrafficReporter.createCache(context, 10485760, "cache_an")).connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).build();
   }

   /**
    * Always sends a POST whose body is wrapped in a CacheControlInterceptor with the request's
    * cache strategy. requestBody() must be non-null, since its length is read before wrapping and
    * that length is reported as the upload size. Reports only when a traffic tag is set and never
    * records NetworkStats.
    */
   public static HttpResponse executeWithCacheControl(final ApiRequest request) throws NetworkException {
      try {
         HttpRequest.Builder builder = new HttpRequest.Builder().url(request.url());
         applyHeaders(builder, request);
         RequestBody requestBody = request.requestBody();
         long bytes = requestBody.contentLength();
         builder = builder.post(new CacheControlInterceptor(requestBody, request.cacheStrategy()));
         if (request.tag() != null) {
            builder.tag(request.tag());
         }

         HttpRequest httpRequest = builder.build();
         if (request.client() != null) {
            request.setCall(request.client().newBuilder().cache(client.cache()).build().newCall(httpRequest));
         } else {
            request.setCall(client.newCall(httpRequest));
         }

         long start = System.currentTimeMillis();
         HttpResponse response = request.call().execute();
         long elapsed = System.currentTimeMillis() - start;
         if (request.trafficTag() != null) {
            if (response.cacheResponse() == null) {
               TrafficReporter.report(request.trafficTag(), elapsed, bytes, response.body().contentLength(), false);
            } else if (response.networkResponse() == null) {
               TrafficReporter.report(request.trafficTag(), elapsed, 0L, 0L, true);
            } else {
               // A zero-length body is reported as -1, as executeCached does for an empty body.
               TrafficReporter.report(request.trafficTag(), elapsed, bytes == 0L ? -1L : bytes, 0L, true);
            }
         }

         return response;
      } catch (IOException e) {
         throw new NetworkException(e);
      }
   }

   /**
    * GET download whose response body is replaced, in a network interceptor, by a
    * ProgressResponseBody tied to the request's progress listener, then written by
    * TrafficReporter.writeToFile into directory/fileName.
    */
   public static HttpResponse downloadToFile(final ApiRequest request) throws NetworkException {
      HttpResponse response;
      try {
         HttpRequest.Builder builder = new HttpRequest.Builder().url(request.url());
         applyHeaders(builder, request);
         builder = builder.get();
         if (request.tag() != null) {
            builder.tag(request.tag());
         }

         HttpRequest httpRequest = builder.build();
         if (request.client() != null) {
            request.setCall(request.client().newBuilder().cache(client.cache()).addNetworkInterceptor(new Interceptor() {
               @Override
               public HttpResponse intercept(Interceptor.Chain chain) throws IOException {
                  HttpResponse originalResponse = chain.proceed(chain.request());
                  return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(), request.progressListener())).build();
               }
            }).build().newCall(httpRequest));
         } else {
            // Without a request client, a copy of the static client gets the interceptor, leaving
            // the shared client unchanged.
            request.setCall(client.newBuilder().addNetworkInterceptor(new Interceptor() {
               @Override
               public HttpResponse intercept(Interceptor.Chain chain) throws IOException {
                  HttpResponse originalResponse = chain.proceed(chain.request());
                  return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(), request.progressListener())).build();
               }
            }).build().newCall(httpRequest));
         }

         long start = System.currentTimeMillis();
         long rxBefore = TrafficStats.getTotalRxBytes();
         response = request.call().execute();
         // The file is written before elapsed is taken, so the reported time includes the disk
         // write.
         TrafficReporter.writeToFile(response, request.directory(), request.fileName());
         long elapsed = System.currentTimeMillis() - start;
         if (response.cacheResponse() == null) {
            long rxAfter = TrafficStats.getTotalRxBytes();
            long bytes = rxBefore != TrafficStats.UNSUPPORTED && rxAfter != TrafficStats.UNSUPPORTED ? rxAfter - rxBefore : response.body().contentLength();
            NetworkStats.instance().record(bytes, elapsed);
            TrafficReporter.report(request.trafficTag(), elapsed, -1L, response.body().contentLength(), false);
         } else if (request.trafficTag() != null) {
            TrafficReporter.report(request.trafficTag(), elapsed, -1L, 0L, true);
         }
      } catch (IOException e) {
         try {
            // Any IOException in the try block deletes the file at the target path so no partial
            // download remains; a failure while deleting is only printed, and the original error
            // is still thrown.
            File file = new File(request.directory()+ File.separator + request.fileName());
            if (file.exists()) {
               file.delete();
            }
         } catch (Exception e1) {
            e1.printStackTrace();
         }

         throw new NetworkException(e);
      }

      return response;
   }

   /**
    * The request's own User-Agent wins; otherwise the static one is copied into the request so the
    * check after the bulk headers sees it.
    */
   public static void applyHeaders(HttpRequest.Builder builder, ApiRequest request) {
      if (request.userAgent() != null) {
         builder.header("User-Agent", request.userAgent());
      } else if (userAgent != null) {
         request.setUserAgent(userAgent);
         builder.header("User-Agent", userAgent);
      }

      Headers headers = request.headers();
      if (headers != null) {
         builder.headers(headers);
         // After the request's header set is applied, the User-Agent is added again unless that
         // set already names one.
         if (request.userAgent() != null && !headers.names().contains("User-Agent")) {
            builder.header("User-Agent", request.userAgent());
         }
      }

   }
}
