/*
 * Field-less marker event, posted after a device update returns code 0.
 */
package belmevo.app.e.request;

/**
 * 设备信息更新成功事件。
 */
public class DeviceUpdatedEvent {
    public DeviceUpdatedEvent() {

    }
}
