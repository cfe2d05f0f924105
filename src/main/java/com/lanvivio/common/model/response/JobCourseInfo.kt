/*
 * Course entry data: pic number, course name and online count.
 */
package com.lanvivio.common.model.response

data class JobCourseInfo(
    val pic: Int,
    val courseName: String,
    val onlineNum: String,
)
