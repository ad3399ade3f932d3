/*
 * Stand-in for the chat-robot SDK's send result, which no registry serves: whether the robot
 * took the message, and its error code and message when it did not.
 */
package com.dingtalk.chatbot;

public class SendResult {

    private boolean success;

    private Integer errorCode;

    private String errorMsg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "SendResult{success=" + success + ", errcode=" + errorCode + ", errmsg=" + errorMsg + "}";
    }
}
