/*
 * Holds the fixed inputs of one resource request and the job built from them. updateKey rebuilds
 * the job when the layout key changes and reuses the earlier job otherwise.
 */
package unnamed;

import java.util.List;

public final class ResourceRequest {
    public final Text source;
    public final Paint2 target;
    public final int minSize;
    public final int maxSize;
    public final boolean enabled;
    public final int priority;
    public final ScreenDensity factory;
    public final ResourceListener listener;
    public final List interceptors;
    public ResourceJob currentJob;
    public LayoutKey lastKey;

    public ResourceRequest(Text text, Paint2 target, boolean enabled, int priority, ScreenDensity density, ResourceListener listener, List list) {
        this.source = text;
        this.target = target;
        // The size bounds are fixed at 1 and Integer.MAX_VALUE whatever the constructor receives.
        this.maxSize = Integer.MAX_VALUE;
        this.minSize = 1;
        this.enabled = enabled;
        this.priority = priority;
        this.factory = density;
        this.listener = listener;
        this.interceptors = list;
    }

    public final void updateKey(LayoutKey key) {
        ResourceJob j = this.currentJob;
        // A new job is built when none exists, when the key is a different object (compared by
        // reference, not equals) or when the current job reports stale; lastKey changes only then.
        if (j == null || key != this.lastKey || j.isStale()) {
            this.lastKey = key;
            Paint2 modifier = PaintResolver.createPaint(this.target, key);
            List interceptors = this.interceptors;
            ScreenDensity factory = this.factory;
            ResourceListener listener = this.listener;
            j = new ResourceJob(this.source, modifier, interceptors, factory, listener);
        }
        this.currentJob = j;
    }

    static {
        new ResourceRequestCompanion(0);
    }
}
