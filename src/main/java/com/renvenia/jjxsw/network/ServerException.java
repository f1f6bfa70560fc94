/*
 * Unchecked exception whose message RxSubscriber parses as code:message.
 */
package com.renvenia.jjxsw.network;

public class ServerException extends RuntimeException {
    public ServerException(String detailMessage){
        super(detailMessage);
    }
}
