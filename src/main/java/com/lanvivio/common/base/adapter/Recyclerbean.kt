/*
 * Pairs a value with an Int type tag; both fields are mutable.
 */
package com.lanvivio.common.base.adapter

class Recyclerbean<T>(var bean: T, var type: Int) {
}
