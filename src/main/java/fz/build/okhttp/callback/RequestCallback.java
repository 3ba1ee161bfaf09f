package fz.build.okhttp.callback;

/**
 * Result of a request, called on the main thread. T is the type the response body is parsed into,
 * taken from the type argument of the (anonymous) subclass.
 */
public abstract class RequestCallback<T> {

    /**
     * Called on the main thread with whatever Gson produced for the body.
     */
    public abstract void onResponse(T result);

    /**
     * Transport failure, an HTTP status other than 2xx (code is the status then), or a body that
     * does not parse.
     */
    public abstract void onError(String msg, int code, Exception e);
}
