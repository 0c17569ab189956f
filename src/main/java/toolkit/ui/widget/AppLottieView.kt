/*
 * Lottie animation view with a helper that tints the whole animation with one color filter.
 */
package toolkit.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.value.LottieValueCallback
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath

class AppLottieView : LottieAnimationView {
    var initAnim = false
    var setTintList = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    fun setAnimateImageTintList(colorRes: Int) {
        // The "**" key path matches every layer, so the filter built from the given int applies to
        // all content.
        addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
            LottieValueCallback<android.graphics.ColorFilter>(SimpleColorFilter(colorRes))
        )
    }
}
