package com.norvelor.rqxxuwbpj;

/**
 * The game's ad callback.
 */
public interface pirz {

    void onGgShow();

    /**
     * True after a reward video played to its end; an insert closes with false.
     */
    void onClose(boolean b);

    void onClick();

    /**
     * errMsg joins the code and the message, as in "1002,empty position id".
     */
    void onFailed(String errMsg);

    void onCompleteAward();
}
