/*
 * App events; bus and with register one live data per subclass.
 */
package com.lanvivio.common.evenbus

sealed class NormalEvent : BusEvent() {
    class LoginOut : NormalEvent()
    class RefreshUserinfo : NormalEvent()
    class LoginIn : NormalEvent()
    class JumpCourse : NormalEvent()
    class GuideFinish : NormalEvent()
    class AcceptInvite : NormalEvent()
    class BackRefresh : NormalEvent()
}
