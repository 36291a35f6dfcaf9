/*
 * Field-less marker event that UserManager posts from clear and updateUser.
 */
package belmevo.app.e.request;

/**
 * 当前用户变更时发送本事件。
 */
public class UserChangedEvent {

    public UserChangedEvent() {
    }
}
