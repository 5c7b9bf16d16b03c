/*
 * Checked exception carrying a server error message, which the subscribers' onError methods
 * recognize.
 */
package rabbit.mvvm.library.http;

/**
 * 服务器异常封装
 */
public class ServerException extends Exception {
    public ServerException(String detailMessage) {
        super(detailMessage);
    }
}
