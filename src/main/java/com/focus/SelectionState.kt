/*
 * Lets com.focus code use com.selection.SelectionState by the same name.
 */
package com.focus

typealias SelectionState = com.selection.SelectionState
