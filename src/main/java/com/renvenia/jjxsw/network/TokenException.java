/*
 * Unchecked exception that RxSubscriber handles as an expired login.
 */
package com.renvenia.jjxsw.network;

public class TokenException extends RuntimeException{
    public TokenException(String detailMessage){
        super(detailMessage);
    }
}
