/*
 * Carries the context and link that Navigator.openRoute offers to its registered link handlers in
 * turn.
 */
package com.navigation

import android.content.Context
import android.net.Uri

class LinkRequest(@JvmField val context: Context, @JvmField val uri: Uri)
