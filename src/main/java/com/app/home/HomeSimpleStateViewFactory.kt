/*
 * Builds the SimpleStateView for a StateLayout through its public (Context) constructor, using the
 * layout's context.
 */
package com.app.home

import android.content.Context
import android.view.View
import com.c.ui.state.SimpleStateView
import com.c.ui.state.StateLayout

class HomeSimpleStateViewFactory(
    private val layout: StateLayout
) : () -> View {

    override fun invoke() =
        SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(layout.context)

}
