/*
 * Contract to close a session, submit a request, or capture with a callback.
 */
package unnamed;

public interface CaptureSession {
    void close();

    void submitRequest(RequestConfig config);

    void capture(int i, RequestConfig config, ResultCallback callback);
}
