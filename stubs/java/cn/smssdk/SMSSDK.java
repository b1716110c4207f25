// Plain stand-in for SMSSDK: no SMS is sent here; asking for a code reports it as sent to every
// registered handler at once.
package cn.smssdk;

import android.content.Context;

import java.util.ArrayList;

public class SMSSDK {

    public static final int RESULT_COMPLETE = -1;
    public static final int EVENT_GET_SUPPORTED_COUNTRIES = 1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final ArrayList<EventHandler> handlers = new ArrayList<>();

    public static void initSDK(Context context, String appKey, String appSecret) {
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        for (EventHandler handler : new ArrayList<>(handlers)) {
            handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
        }
    }
}
