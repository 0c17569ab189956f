/*
 * A themed switch preference that uses the animated material layout and keeps a PreferenceAnimator
 * in step with both binding and the checked value. Only the four-argument constructor assigns E;
 * the shorter ones chain into it through this(...), so every constructor path ends there.
 */
package com.welveto.module.preference

import android.content.Context
import android.util.AttributeSet

import app.dalsatix.passstore.R

import com.welveto.ui.widget.theme.preference.ThemeSwitchPreference

import unnamed.PreferenceAnimator
import unnamed.PreferenceItemHolder

class AnimateSwitchPreference : ThemeSwitchPreference {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
        : super(context, attrs, defStyleAttr, defStyleRes) {
        E = R.layout.preference_animated_material
    }

    /**
     * defStyleRes defaults to 0 before reaching the constructor that sets the layout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : this(context, attrs, defStyleAttr, 0)

    /**
     * With no style attribute given, switchPreferenceCompatStyle is used as the default.
     */
    constructor(context: Context, attrs: AttributeSet?)
        : this(context, attrs, R.attr.switchPreferenceCompatStyle)

    constructor(context: Context) : this(context, null)

    val animator = PreferenceAnimator(true) { v() }

    /**
     * The new checked value is forwarded to the animator after the superclass has handled it.
     */
    override fun P(z: Boolean) {
        super.P(z)
        animator.setChecked(z)
    }

    override fun z(holder: PreferenceItemHolder) {
        super.z(holder)
        animator.bind(holder)
    }
}
