/*
 * Gender choices; declaration order fixes the ordinals, with Unknown at 0.
 */
package com.c.data

enum class Gender {
    Unknown, Male, Female
}
