/*
 * A themed list preference that sets E to the animated material layout in each of its four
 * constructors and passes every bound item holder to a PreferenceAnimator. Each constructor
 * delegates to the matching superclass constructor and then repeats the same assignment, so all of
 * them end with the same layout. The animator is built with false and a lambda that calls v().
 */
package com.welveto.module.preference

import android.content.Context
import android.util.AttributeSet

import app.dalsatix.passstore.R

import com.welveto.ui.widget.theme.preference.ThemeListPreference

import unnamed.PreferenceAnimator
import unnamed.PreferenceItemHolder

class AnimateListPreference : ThemeListPreference {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        E = R.layout.preference_animated_material
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        E = R.layout.preference_animated_material
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        E = R.layout.preference_animated_material
    }

    constructor(context: Context) : super(context) {
        E = R.layout.preference_animated_material
    }

    val animator = PreferenceAnimator(false) { v() }

    /**
     * The superclass binding runs first, so the animator receives the holder after the base
     * binding has already run on it.
     */
    override fun z(holder: PreferenceItemHolder) {
        super.z(holder)
        animator.bind(holder)
    }
}
