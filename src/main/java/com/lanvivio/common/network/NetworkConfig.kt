/*
 * Holds the base API URL, which must be assigned before ServerApi is provided.
 */
package com.lanvivio.common.network

class NetworkConfig {
    companion object {
        public lateinit var httpApiUrl : String
    }
}
