/*
 * Stand-in for the Getui push SDK's com.igexin.sdk.PushManager (the SDK is not served). No push connection is made:
 * it records the alias bound to this client and the feedback sent for delivered messages. deliver hands the app's
 * registered GTIntentService a message or a client id by starting it, as the push service does.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PushManager {
    private static final PushManager instance = new PushManager();
    private boolean initialized;
    private String alias;
    private final List<String> feedbacks = new ArrayList<>();
    private Context context;
    private Class<? extends GTIntentService> serviceClass;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        initialized = true;
    }

    /** The service (the one the app's manifest declares) that messages are handed to. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        this.context = context;
        this.serviceClass = serviceClass;
    }

    /** What the push service does when a message (GTIntentService.EXTRA_MESSAGE) or the client id (EXTRA_CLIENT_ID) arrives. */
    public void deliver(String extra, Serializable value) {
        context.startService(new Intent(context, serviceClass).putExtra(extra, value));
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
