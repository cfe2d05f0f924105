/*
 * Declares HttpRequest as a class with no members.
 */
package com.lanvivio.common.network.http

class HttpRequest {
}
