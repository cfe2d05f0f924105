/*
 * Repository subclass of BaseRepository that adds no members of its own.
 */
package com.dormetor.enterprise.callingscanner.respository

import com.lanvivio.common.base.BaseRepository

class SmsRespository: BaseRepository() {
}
