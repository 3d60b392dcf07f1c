package com.norvelor.rqxxuwbpj;

/**
 * Answers a game message.
 */
public interface ReturnCallback {

    /**
     * Gets the reply to one game message; hideImage replies with an empty string.
     */
    void uiCallBack(String str);
}
