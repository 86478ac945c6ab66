/*
 * Makes com.row's SectionItem available under the com.section package.
 */
package com.section

typealias SectionItem = com.row.SectionItem
