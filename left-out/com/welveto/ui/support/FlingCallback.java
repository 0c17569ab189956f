/*
 * An empty callback subclass that FlingBehavior installs on its base behavior.
 */
package com.welveto.ui.support;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingCallback extends AppBarLayout.Behavior.a {
}
