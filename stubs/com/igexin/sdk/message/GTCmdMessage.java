/*
 * Stand-in for the Getui push SDK's com.igexin.sdk.message.GTCmdMessage (the SDK is not served):
 * the result of a command, named by its action code.
 */
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
    private final int action;

    public GTCmdMessage(String appid, String pkgName, String clientId, int action) {
        super(appid, pkgName, clientId);
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
