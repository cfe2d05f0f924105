/*
 * Network request state events, each subclass keyed separately.
 */
package com.lanvivio.common.evenbus

sealed class SysEvent : BusEvent() {
    class NetReqLoading : SysEvent()
    class NetReqSuccess : SysEvent()
    class NetReqFail : SysEvent()
    class NetworkError : SysEvent()
}
