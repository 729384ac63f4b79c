/*
 * Stand-in for the Getui push SDK's com.igexin.sdk.PushManager (the SDK is not served). No push connection is made:
 * it records the alias bound to this client and the feedback sent for delivered messages. Messages reach the app by
 * starting its GTIntentService with them (see GTIntentService).
 */
package com.igexin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
    private static final PushManager instance = new PushManager();
    private boolean initialized;
    private String alias;
    private final List<String> feedbacks = new ArrayList<>();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        initialized = true;
    }

    /** The service is the one the app's manifest declares; messages are handed to it by starting it. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
    }

    /** Returns whether the request was taken, that is whether the SDK was initialized. */
    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return initialized;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (alias != null && alias.equals(this.alias)) {
            this.alias = null;
        }
        return initialized;
    }

    /** The alias bound now, or null. */
    public String getAlias() {
        return alias;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        feedbacks.add(taskId + "/" + messageId + "/" + actionId);
        return initialized;
    }

    /** The feedback sent so far, each as "taskId/messageId/actionId". */
    public List<String> getFeedbacks() {
        return feedbacks;
    }
}
