/*
 * Root type extended by the sealed event families posted on the bus.
 */
package com.lanvivio.common.evenbus

open class BusEvent
