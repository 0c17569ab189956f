/*
 * Wraps the first keyframe of a list as a range whose bounds come straight from that keyframe. It
 * also remembers the last progress value it was asked about. The list must not be empty.
 */
package unnamed;

import java.util.List;

public final class KeyframeProgress implements FloatRange
{
    public final AnimationKeyframe keyframe;
    public float lastProgress;
    
    public KeyframeProgress(final List list) {
        // Starting at -1 means the first query with any other progress value reports a change.
        this.lastProgress = -1.0f;
        this.keyframe = (AnimationKeyframe)list.get(0);
    }
    
    @Override
    public final boolean isEmpty() {
        return false;
    }
    
    @Override
    public final boolean isCurrentFrame(final float n) {
        final float lastProgress = this.lastProgress;
        if (lastProgress == n) {
            return true;
        }
        this.lastProgress = n;
        return false;
    }
    
    @Override
    public final AnimationKeyframe getKeyframe() {
        return this.keyframe;
    }
    
    @Override
    public final boolean isFrameEnded(final float n) {
        return !this.keyframe.isStatic();
    }
    
    @Override
    public final float getEndProgress() {
        return this.keyframe.getEndProgress();
    }
    
    @Override
    public final float getStartProgress() {
        return this.keyframe.getStartProgress();
    }
}
