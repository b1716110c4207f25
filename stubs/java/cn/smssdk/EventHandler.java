// Plain stand-in for SMSSDK's EventHandler: receives what SMSSDK reports.
package cn.smssdk;

public abstract class EventHandler {

    public abstract void afterEvent(int event, int result, Object data);
}
